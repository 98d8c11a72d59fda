/*
 * Gson-mapped label, visibility value and navigation target. show arrives as a string rather than
 * a boolean, so callers compare its text.
 */
package norrizo.app.Models.LoginModel;

import norrizo.app.Models.NotificationModules.NavigatorData;

import com.google.gson.annotations.SerializedName;

public class NavigationPatchDetails {

    @SerializedName("text")
    public String text;
    @SerializedName("show")
    public String show;
    @SerializedName("link_navigation_data")
    public NavigatorData linkNavigationData;

    public NavigatorData getLinkNavigationData() {
        return linkNavigationData;
    }

    public String getShow() {
        return show;
    }

    public String getText() {
        return text;
    }
}
