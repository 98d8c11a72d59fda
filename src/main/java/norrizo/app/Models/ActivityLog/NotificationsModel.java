/*
 * Holds one notification record read from JSON, with each field filled from the key named in its
 * @SerializedName annotation rather than from the Java field name. So linkType, linkValue and
 * intentValue come from link_type, link_value and intent_value. Every value is kept as a String
 * except link_navigation_data, which is a nested NavigatorData object. The getters and setters
 * only read and replace the public fields, so callers may use either. Implementing Serializable
 * lets the record be written with Java serialization.
 */
package norrizo.app.Models.ActivityLog;

import norrizo.app.Models.NotificationModules.NavigatorData;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class NotificationsModel implements Serializable {



    /**
     * The annotation string is what must match the incoming JSON key. Renaming the Java field is
     * harmless to parsing, but changing the annotation leaves the field null whenever the payload
     * still uses the old key.
     */
    @SerializedName("date")
    public String date;
    @SerializedName("description")
    public String description;
    @SerializedName("from_fullname")
    public String from_fullname;
    @SerializedName("fromuserid")
    public String fromuserid;
    @SerializedName("full_date")
    public String full_date;
    @SerializedName("id")
    public String id;
    /**
     * The read flag is kept as text, not as a boolean, so any check on it compares strings; it is
     * null when the key is absent.
     */
    @SerializedName("isread")
    public String isread;
    @SerializedName("notification_icon")
    public String notification_icon;

    @SerializedName("link_type")
    public String linkType;
    @SerializedName("link_value")
    public String linkValue;
    @SerializedName("intent_value")
    public String intentValue;

    /**
     * Parsed from its own nested JSON object; it stays null when the key is missing, so code that
     * navigates from a notification has to allow for that.
     */
    @SerializedName("link_navigation_data")
    public NavigatorData link_navigation_data;

    public String getDate() {
        return date;
    }

    public String getDescription() {
        return description;
    }

    public String getFrom_fullname() {
        return from_fullname;
    }

    public String getFromuserid() {
        return fromuserid;
    }

    public String getFull_date() {
        return full_date;
    }

    public String getId() {
        return id;
    }

    public String getIntentValue() {
        return intentValue;
    }

    public String getIsread() {
        return isread;
    }

    public String getLinkType() {
        return linkType;
    }

    public String getLinkValue() {
        return linkValue;
    }

    public NavigatorData getLink_navigation_data() {
        return link_navigation_data;
    }

    public String getNotification_icon() {
        return notification_icon;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setFrom_fullname(String from_fullname) {
        this.from_fullname = from_fullname;
    }

    public void setFromuserid(String fromuserid) {
        this.fromuserid = fromuserid;
    }

    public void setFull_date(String full_date) {
        this.full_date = full_date;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIntentValue(String intentValue) {
        this.intentValue = intentValue;
    }

    public void setIsread(String isread) {
        this.isread = isread;
    }

    public void setLinkType(String linkType) {
        this.linkType = linkType;
    }

    public void setLinkValue(String linkValue) {
        this.linkValue = linkValue;
    }

    public void setLink_navigation_data(NavigatorData link_navigation_data) {
        this.link_navigation_data = link_navigation_data;
    }

    public void setNotification_icon(String notification_icon) {
        this.notification_icon = notification_icon;
    }

    /**
     * Builds a debug string of the eleven String fields, from id through intentValue;
     * link_navigation_data is not part of it. A field that was never set prints as the text null
     * inside quotes, for example id='null'.
     */
    @Override
    public String toString() {
        return "NotificationsModel{" +
                "id='" + id + '\'' +
                ", isread='" + isread + '\'' +
                ", fromuserid='" + fromuserid + '\'' +
                ", from_fullname='" + from_fullname + '\'' +
                ", description='" + description + '\'' +
                ", date='" + date + '\'' +
                ", full_date='" + full_date + '\'' +
                ", notification_icon='" + notification_icon + '\'' +
                ", linkType='" + linkType + '\'' +
                ", linkValue='" + linkValue + '\'' +
                ", intentValue='" + intentValue + '\'' +
                '}';
    }
}
