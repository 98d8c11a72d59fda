/*
 * Wraps a single TrialModelData taken from the "job_schedule_module" JSON key and passes it
 * through Parcels by nesting: writeParcelable stores the inner object with its class name, and
 * readParcelable rebuilds it using TrialModelData's class loader. The getter and setter use a
 * different name from the field but read and write that same field.
 */
package norrizo.app.Models.LoginModel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class TrialDetails implements Parcelable {

    @SerializedName("job_schedule_module")
    public TrialModelData jobScheduleTrial;

    public TrialDetails(Parcel in) {
        // A null jobScheduleTrial written by writeParcelable reads back as null here.
        jobScheduleTrial = in.readParcelable(TrialModelData.class.getClassLoader());
    }

    public static final Creator<TrialDetails> CREATOR = new Creator<TrialDetails>() {
        @Override
        public TrialDetails createFromParcel(Parcel in) {
            return new TrialDetails(in);
        }

        @Override
        public TrialDetails[] newArray(int size) {
            return new TrialDetails[size];
        }
    };

    public TrialModelData getJobScheduleModule() {
        return jobScheduleTrial;
    }

    public void setJobScheduleModule(TrialModelData jobScheduleTrial) {
        this.jobScheduleTrial = jobScheduleTrial;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(jobScheduleTrial, flags);
    }
}
