package norrizo.app.Models.Ideas;

import h.j.c.y.b;

import java.util.ArrayList;

/**
 * Request body for adding an idea. Each id is held as a String, not a number.
 */
public class AddIdeaRequest {

    @b("idea_id")
    public String ideaId;
    @b("type")
    public String type;
    @b("tenant_id")
    public String tenantId;
    @b("staff_id")
    public String staffId;
    @b("content")
    public String content;
    @b("departments")
    public ArrayList<String> departments = null;
    @b("file_ids")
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
