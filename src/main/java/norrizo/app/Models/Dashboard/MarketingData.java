/*
 * Gson fills this marketing entry from JSON, with an image address under image_url and navigation
 * data under link_navigation_data. The accessors only read or replace those two public fields.
 */
package norrizo.app.Models.Dashboard;

import norrizo.app.Models.NotificationModules.NavigatorData;

import com.google.gson.annotations.SerializedName;

public class MarketingData {

    @SerializedName("image_url")
    public String imageUrl;
    @SerializedName("link_navigation_data")
    public NavigatorData linkNavigationData;

    public String getImageUrl() {
        return imageUrl;
    }
    public NavigatorData getLinkNavigationData() {
        return linkNavigationData;
    }
    public void setImageUrl(String iamge_url) {
        this.imageUrl = iamge_url;
    }
    public void setLinkNavigationData(NavigatorData data) {
        this.linkNavigationData = data;
    }

}
