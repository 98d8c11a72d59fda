package norrizo.app.Models.JobSchedule;

import h.j.c.y.b;

/**
 * Request to close a job. Status and archive option are free Strings, so the caller sets their
 * valid values and nothing here checks them.
 */
public class CloseJobRequest {
    @b("tenant_id")
    public String tenantId;
    @b("status")
    public String status;
    @b("job_id")
    public String jobId;
    @b("archive_option")
    public String archiveOption;
    @b("staff_id")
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
