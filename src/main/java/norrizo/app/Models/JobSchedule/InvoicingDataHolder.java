/*
 * Holds a client name, job id, visit count and list of visit ids, filled by Gson from the
 * annotated JSON keys and passed between Android components as a Parcelable. writeToParcel and the
 * Parcel constructor must handle the four values in the same order: clientName, visitIds, jobId,
 * visitCount. The parcel stores no field names, so any difference in that order puts values into
 * the wrong fields.
 */
package norrizo.app.Models.JobSchedule;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class InvoicingDataHolder implements Parcelable {

    public String getClientName() {
        return clientName;
    }

    public String getJobId() {
        return jobId;
    }

    public String getVisitCount() {
        return visitCount;
    }

    public ArrayList<String> getVisitIds() {
        return visitIds;
    }

    public void setClientName(String clientName) {
        this.clientName = clientName;
    }

    public void setJobId(String jobId) {
        this.jobId = jobId;
    }

    public void setVisitCount(String visitCount) {
        this.visitCount = visitCount;
    }

    public void setVisitIds(ArrayList<String> visitIds) {
        this.visitIds = visitIds;
    }

    @SerializedName("client_name")
    public String clientName;
    /**
     * A list written as null by writeStringList comes back as null from createStringArrayList, so
     * readers of visitIds must allow for null.
     */
    @SerializedName("visit_ids")
    public ArrayList<String> visitIds = null;
    /**
     * Gson matches keys case-sensitively, so this field fills only from a key spelled exactly
     * "Job_id".
     */
    @SerializedName("Job_id")
    public String jobId;
    @SerializedName("visitCount")
    public String visitCount;
    public InvoicingDataHolder(Parcel in) {
        clientName = in.readString();
        visitIds = in.createStringArrayList();
        jobId = in.readString();
        visitCount = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(clientName);
        dest.writeStringList(visitIds);
        dest.writeString(jobId);
        dest.writeString(visitCount);
    }

    /**
     * Stores the caller's list reference itself, so later changes to that list show through
     * getVisitIds.
     */
    public InvoicingDataHolder(String clientName, ArrayList<String> visitIds,
                               String jobId, String visitCount){
        this.clientName = clientName;
        this.visitIds = visitIds;
        this.jobId = jobId;
        this.visitCount = visitCount;

    }
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android calls this to rebuild instances from a Parcel; createFromParcel delegates to the
     * Parcel constructor.
     */
    public static final Creator<InvoicingDataHolder> CREATOR = new Creator<InvoicingDataHolder>() {
        @Override
        public InvoicingDataHolder createFromParcel(Parcel in) {
            return new InvoicingDataHolder(in);
        }

        @Override
        public InvoicingDataHolder[] newArray(int size) {
            return new InvoicingDataHolder[size];
        }
    };




}
