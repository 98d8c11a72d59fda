/*
 * Holds the fields of an idea request body for Gson to write as JSON. Each public field is mapped
 * by @SerializedName to a snake_case key, and the getters and setters only read and write those
 * same fields, so callers may also assign them directly.
 */
package norrizo.app.Models.Ideas;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class AddIdeaRequest {

    @SerializedName("idea_id")
    public String ideaId;
    @SerializedName("type")
    public String type;
    @SerializedName("tenant_id")
    public String tenantId;
    @SerializedName("staff_id")
    public String staffId;
    @SerializedName("content")
    public String content;
    /**
     * Starts as null rather than an empty list. Unless a caller sets a list, Gson's default
     * settings leave the departments key out of the output instead of sending an empty array.
     */
    @SerializedName("departments")
    public ArrayList<String> departments = null;
    /**
     * Has the same null default as departments: with no list set, file_ids is omitted by default
     * Gson serialization.
     */
    @SerializedName("file_ids")
    public ArrayList<String> fileIds = null;

    public String getContent() {
        return content;
    }

    public ArrayList<String> getDepartments() {
        return departments;
    }

    public ArrayList<String> getFileIds() {
        return fileIds;
    }

    public String getIdeaId() {
        return ideaId;
    }

    public String getStaffId() {
        return staffId;
    }

    public String getTenantId() {
        return tenantId;
    }

    public String getType() {
        return type;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setDepartments(ArrayList<String> departments) {
        this.departments = departments;
    }

    public void setFileIds(ArrayList<String> fileIds) {
        this.fileIds = fileIds;
    }

    public void setIdeaId(String ideaId) {
        this.ideaId = ideaId;
    }

    public void setStaffId(String staffId) {
        this.staffId = staffId;
    }

    public void setTenantId(String tenantId) {
        this.tenantId = tenantId;
    }

    public void setType(String type) {
        this.type = type;
    }
}
