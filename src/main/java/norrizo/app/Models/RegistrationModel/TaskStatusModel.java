/*
 * Plain Gson model pairing a status id with its status_name, built directly through the
 * two-argument constructor or filled from JSON; it is not Parcelable.
 */
package norrizo.app.Models.RegistrationModel;

import com.google.gson.annotations.SerializedName;

public class TaskStatusModel {
    @SerializedName("id")
    public String id;
    @SerializedName("status_name")
    public String status_name;

    /**
     * Fixed status strings shared as constants; nothing in this class compares against them.
     */
    public final static String StateFound = "Found";
    public final static String StateNotFound = "Not In Custody";

    public TaskStatusModel(String id, String status_name) {
        this.id = id;
        this.status_name = status_name;
    }

    public String getId() {
        return id;
    }

    public String getStatus_name() {
        return status_name;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setStatus_name(String status_name) {
        this.status_name = status_name;
    }
}
