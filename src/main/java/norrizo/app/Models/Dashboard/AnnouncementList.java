/*
 * Holds one announcement entry that Gson fills from JSON. Its getters and setters only read or
 * replace the public fields, and Serializable lets Java serialization write the whole object.
 */
package norrizo.app.Models.Dashboard;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class AnnouncementList implements Serializable {
    @SerializedName("name")
    public String name;
    @SerializedName("date_created")
    public String date_created;
    @SerializedName("announcementid")
    public String announcementid;

    public String getAnnouncementid() {
        return announcementid;
    }

    /**
     * The creation date stays the raw JSON string, and nothing here parses it or checks its
     * format.
     */
    public String getDate_created() {
        return date_created;
    }

    public String getName() {
        return name;
    }

    public void setAnnouncementid(String announcementid) {
        this.announcementid = announcementid;
    }

    public void setDate_created(String date_created) {
        this.date_created = date_created;
    }

    public void setName(String name) {
        this.name = name;
    }
}
