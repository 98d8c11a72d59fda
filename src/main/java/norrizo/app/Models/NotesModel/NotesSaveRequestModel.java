/*
 * Request body for saving a note, built by callers through setters and turned into JSON by Gson
 * under the snake_case keys. With Gson's default settings, fields left null are left out of the
 * JSON. That includes note_id, so its presence decides what the server receives.
 */
package norrizo.app.Models.NotesModel;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class NotesSaveRequestModel {

    @SerializedName("type")
    public String type;
    @SerializedName("description")
    public String description;
    @SerializedName("rel_id")
    public String rel_id;
    @SerializedName("tenant_id")
    public String tenant_id;
    @SerializedName("rel_type")
    public String rel_type;
    @SerializedName("staff_id")
    public String staff_id;
    /**
     * Serialized as a JSON array of strings.
     */
    @SerializedName("file_ids")
    public ArrayList<String> file_ids;
    @SerializedName("note_id")
    public String note_id;

    public void setDescription(String description) {
        this.description = description;
    }

    public void setFile_ids(ArrayList<String> file_ids) {
        this.file_ids = file_ids;
    }

    public void setNote_id(String note_id) {
        this.note_id = note_id;
    }

    public void setRel_id(String rel_id) {
        this.rel_id = rel_id;
    }

    public void setRel_type(String rel_type) {
        this.rel_type = rel_type;
    }

    public void setStaff_id(String staff_id) {
        this.staff_id = staff_id;
    }

    public void setTenant_id(String tenant_id) {
        this.tenant_id = tenant_id;
    }

    public void setType(String type) {
        this.type = type;
    }
}
