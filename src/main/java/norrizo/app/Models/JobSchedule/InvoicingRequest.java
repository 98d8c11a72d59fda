/*
 * Holds an invoicing request: tenant, staff and job ids, a list of job visit ids, and an amount
 * with its type, named for JSON by Gson and passed between Android components as a Parcelable. The
 * two-argument constructor fills only amount and amountType. The ids and the visit list stay null
 * until the setters or direct writes to the public fields supply them. writeToParcel and the
 * Parcel constructor share one fixed order, tenant_id, staff_id, jobId, jobVisitIds, amount,
 * amountType, which differs from the field declaration order.
 */
package norrizo.app.Models.JobSchedule;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class InvoicingRequest implements Parcelable {
    @SerializedName("job_id")
    public String jobId;
    @SerializedName("staff_id")
    public String staff_id;
    @SerializedName("tenant_id")
    public String tenant_id;
    @SerializedName("amount_type")
    public String amountType;
    @SerializedName("amount")
    public String amount;
    @SerializedName("job_visit_ids")
    public ArrayList<String> jobVisitIds = null;

    /**
     * Reads in exactly the order writeToParcel writes. Reordering only one side shifts every later
     * value into the wrong field; for example, amount would receive amountType's string.
     */
    public InvoicingRequest(Parcel in) {
        tenant_id = in.readString();
        staff_id = in.readString();
        jobId = in.readString();
        jobVisitIds = in.createStringArrayList();
        amount = in.readString();
        amountType = in.readString();
    }

    public static final Creator<InvoicingRequest> CREATOR = new Creator<InvoicingRequest>() {
        @Override
        public InvoicingRequest createFromParcel(Parcel in) {
            return new InvoicingRequest(in);
        }

        @Override
        public InvoicingRequest[] newArray(int size) {
            return new InvoicingRequest[size];
        }
    };

    /**
     * The amount is kept as a string, so no numeric parsing or range check happens here.
     */
    public InvoicingRequest(String amount, String amountType){
        this.amount =  amount;
        this.amountType = amountType;
    }

    public String getAmount() {
        return amount;
    }

    public String getAmountType() {
        return amountType;
    }

    public String getJobId() {
        return jobId;
    }

    public ArrayList<String> getJobVisitIds() {
        return jobVisitIds;
    }

    public String getStaff_id() {
        return staff_id;
    }

    public String getTenant_id() {
        return tenant_id;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setAmountType(String amountType) {
        this.amountType = amountType;
    }

    public void setJobId(String jobId) {
        this.jobId = jobId;
    }

    public void setJobVisitIds(ArrayList<String> jobVisitIds) {
        this.jobVisitIds = jobVisitIds;
    }

    public void setStaff_id(String staff_id) {
        this.staff_id = staff_id;
    }

    public void setTenant_id(String tenant_id) {
        this.tenant_id = tenant_id;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(tenant_id);
        dest.writeString(staff_id);
        dest.writeString(jobId);
        // A null jobVisitIds is written as a null list and read back as null by
        // createStringArrayList, not as an empty list.
        dest.writeStringList(jobVisitIds);
        dest.writeString(amount);
        dest.writeString(amountType);
    }
}
