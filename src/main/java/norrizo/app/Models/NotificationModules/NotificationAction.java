/*
 * One action on a notification: a label to show, and a NavigatorData that gives where the action
 * leads. Gson fills both from JSON, and either one is null when its key is missing.
 */
package norrizo.app.Models.NotificationModules;

import com.google.gson.annotations.SerializedName;

public class NotificationAction {
    @SerializedName("label")
    public String label;
    @SerializedName("link_navigation_data")
    public NavigatorData linkNavigationData;

    public String getLabel() {
        return label;
    }

    public NavigatorData getLinkNavigationData() {
        return linkNavigationData;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setLinkNavigationData(NavigatorData linkNavigationData) {
        this.linkNavigationData = linkNavigationData;
    }
}
