package norrizo.app.Models.Miscellaneous;

import norrizo.app.Models.NotificationModules.NavigatorData;

import com.google.gson.annotations.SerializedName;

public class MiscellaneousModel {
    @SerializedName("icon")
    public String icon;
    @SerializedName("intent_value")
    public String intentValue;
    @SerializedName("extra_data")
    public String extraData;
    @SerializedName("link_value")
    public String linkValue;
    @SerializedName("text")
    public String text;
    @SerializedName("link_type")
    public String linkType;
    @SerializedName("title")
    public String title;
    /**
     * The Java name link_data differs from the JSON key link_navigation_data. Gson follows the
     * annotation, so renaming the field leaves parsing unchanged, while changing the key string
     * breaks it.
     */
    @SerializedName("link_navigation_data")
    public NavigatorData link_data;

    /**
     * Every field starts null until Gson or a setter fills it.
     */
    public MiscellaneousModel() {
    }

    public String getExtraData() {
        return this.extraData;
    }

    public String getIcon() {
        return this.icon;
    }

    public String getIntentValue() {
        return this.intentValue;
    }

    public String getLinkType() {
        return this.linkType;
    }

    public String getLinkValue() {
        return this.linkValue;
    }

    public NavigatorData getLink_data() {
        return this.link_data;
    }

    public String getText() {
        return this.text;
    }

    public String getTitle() {
        return this.title;
    }

    public void setExtraData(String extraData) {
        this.extraData = extraData;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setIntentValue(String intentValue) {
        this.intentValue = intentValue;
    }

    public void setLinkType(String linkType) {
        this.linkType = linkType;
    }

    public void setLinkValue(String linkValue) {
        this.linkValue = linkValue;
    }

    public void setLink_data(NavigatorData navigatorData) {
        this.link_data = navigatorData;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
