/*
 * Request body for editing a job's title, description and invoice reminder, identified by
 * tenant_id, staff_id and job_id. Gson serializes the six String fields under their snake_case
 * keys. As a Parcelable, the object can be handed between Android components. writeToParcel writes
 * the six fields in declaration order, and the Parcel constructor reads them back in that order,
 * so the two must change together.
 */
package norrizo.app.Models.JobSchedule;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class EditJobRequestModel  implements Parcelable {

    @SerializedName("tenant_id")
    public String tenantId;
    @SerializedName("staff_id")
    public String staffId;
    @SerializedName("job_id")
    public String jobId;
    @SerializedName("title")
    public String title;
    @SerializedName("description")
    public String description;
    /**
     * The reminder is kept as a String and sent exactly as set.
     */
    @SerializedName("invoice_reminder")
    public String invoiceReminder;

    public String getDescription() {
        return description;
    }

    public String getInvoiceReminder() {
        return invoiceReminder;
    }

    public String getJobId() {
        return jobId;
    }

    public String getStaffId() {
        return staffId;
    }

    public String getTenantId() {
        return tenantId;
    }

    public String getTitle() {
        return title;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setInvoiceReminder(String invoiceReminder) {
        this.invoiceReminder = invoiceReminder;
    }

    public void setJobId(String jobId) {
        this.jobId = jobId;
    }

    public void setStaffId(String staffId) {
        this.staffId = staffId;
    }

    public void setTenantId(String tenantId) {
        this.tenantId = tenantId;
    }

    public void setTitle(String title) {
        this.title = title;
    }


    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order is the parcel layout. For example, the fourth string written is the title,
        // and the Parcel constructor must read it fourth.
        dest.writeString(this.tenantId);
        dest.writeString(this.staffId);
        dest.writeString(this.jobId);
        dest.writeString(this.title);
        dest.writeString(this.description);
        dest.writeString(this.invoiceReminder);
    }

    /**
     * The empty constructor lets callers build the request with the setters, and Gson can create
     * instances through it.
     */
    public EditJobRequestModel() {
    }

    /**
     * Reads the six strings in exactly the order writeToParcel wrote them. Null values come back
     * as null.
     */
    public EditJobRequestModel(Parcel in) {
        this.tenantId = in.readString();
        this.staffId = in.readString();
        this.jobId = in.readString();
        this.title = in.readString();
        this.description = in.readString();
        this.invoiceReminder = in.readString();
    }

    /**
     * Android looks up this field by the name CREATOR to rebuild instances from a Parcel.
     */
    public static final Parcelable.Creator<EditJobRequestModel> CREATOR = new Parcelable.Creator<EditJobRequestModel>() {
        @Override
        public EditJobRequestModel createFromParcel(Parcel source) {
            return new EditJobRequestModel(source);
        }

        @Override
        public EditJobRequestModel[] newArray(int size) {
            // Only allocates the array, so every slot starts as null.
            return new EditJobRequestModel[size];
        }
    };
}
