/*
 * Request body for closing a job, serialized by Gson into five string keys: tenant_id, status,
 * job_id, archive_option and staff_id. There is no logic and there are no defaults. Every value,
 * including status and archive_option, is sent exactly as the caller sets it, and any field left
 * unset stays null.
 */
package norrizo.app.Models.JobSchedule;

import com.google.gson.annotations.SerializedName;

public class CloseJobRequest {
    @SerializedName("tenant_id")
    public String tenantId;
    /**
     * status is free text; this class does not restrict it to any set of values.
     */
    @SerializedName("status")
    public String status;
    @SerializedName("job_id")
    public String jobId;
    @SerializedName("archive_option")
    public String archiveOption;
    @SerializedName("staff_id")
    public String staffId;

    public String getArchiveOption() {
        return archiveOption;
    }

    public String getJobId() {
        return jobId;
    }

    public String getStaffId() {
        return staffId;
    }

    public String getStatus() {
        return status;
    }

    public String getTenantId() {
        return tenantId;
    }

    public void setArchiveOption(String archiveOption) {
        this.archiveOption = archiveOption;
    }

    public void setJobId(String jobId) {
        this.jobId = jobId;
    }

    public void setStaffId(String staffId) {
        this.staffId = staffId;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTenantId(String tenantId) {
        this.tenantId = tenantId;
    }
}
