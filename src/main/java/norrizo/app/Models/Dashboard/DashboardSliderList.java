/*
 * Carries one dashboard slider item that Gson reads from JSON: display text, an image and link
 * details (type, value, navigation data and intent value). Each JSON key is bound to a field
 * through @SerializedName. Every field is public, so the getters and setters are only one way to
 * reach the same state. Serializable lets the whole item pass through Java serialization.
 */
package norrizo.app.Models.Dashboard;

import norrizo.app.Models.NotificationModules.NavigatorData;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class DashboardSliderList implements Serializable {

    @SerializedName("id")
    public String id;
    @SerializedName("title")
    public String title;
    @SerializedName("subtitle")
    public String subtitle;
    @SerializedName("text")
    public String text;
    @SerializedName("image")
    public String image;
    @SerializedName("link_type")
    public String link_type;
    @SerializedName("link_value")
    public String link_value;
    /**
     * The JSON key link_navigation_data lands in link_data, so the field name and its key differ
     * here. Under Java serialization a non-null NavigatorData is written too, so that type must
     * itself be serializable.
     */
    @SerializedName("link_navigation_data")
    public NavigatorData link_data;
    @SerializedName("intent_value")
    public String intent_value;

    public String getId() {
        return id;
    }

    public String getImage() {
        return image;
    }

    public String getIntent_value() {
        return intent_value;
    }

    public NavigatorData getLink_data() {
        return link_data;
    }

    public String getLink_type() {
        return link_type;
    }

    public String getLink_value() {
        return link_value;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getText() {
        return text;
    }

    public String getTitle() {
        return title;
    }


    public void setId(String id) {
        this.id = id;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setIntent_value(String intent_value) {
        this.intent_value = intent_value;
    }

    public void setLink_data(NavigatorData link_data) {
        this.link_data = link_data;
    }

    public void setLink_type(String link_type) {
        this.link_type = link_type;
    }

    public void setLink_value(String link_value) {
        this.link_value = link_value;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
