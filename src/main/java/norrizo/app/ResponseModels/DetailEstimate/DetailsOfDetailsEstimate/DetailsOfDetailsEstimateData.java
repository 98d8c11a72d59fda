/*
 * Wraps a single estimate found under the JSON key "estimate" and parcels it by nesting the
 * estimate's own Parcelable form. Unparceling goes through readParcelable to the estimate's
 * CREATOR, which then reads every estimate field in order.
 */
package norrizo.app.ResponseModels.DetailEstimate.DetailsOfDetailsEstimate;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * This class , gives the Raw Data
 */
public class DetailsOfDetailsEstimateData implements Parcelable {
    @SerializedName("estimate")
    public DetailsOfDetailsEstimate estimate;

    public DetailsOfDetailsEstimateData(Parcel in) {
        // Uses the class loader of DetailsOfDetailsEstimate to resolve the class name stored by
        // writeParcelable. An estimate written as null comes back as null.
        estimate = in.readParcelable(DetailsOfDetailsEstimate.class.getClassLoader());
    }

    public static final Creator<DetailsOfDetailsEstimateData> CREATOR =
            new Creator<DetailsOfDetailsEstimateData>() {
                @Override
                public DetailsOfDetailsEstimateData createFromParcel(Parcel in) {
                    return new DetailsOfDetailsEstimateData(in);
                }

                @Override
                public DetailsOfDetailsEstimateData[] newArray(int size) {
                    return new DetailsOfDetailsEstimateData[size];
                }
            };

    public DetailsOfDetailsEstimate getEstimate() {
        return estimate;
    }

    public void setEstimate(DetailsOfDetailsEstimate estimate) {
        this.estimate = estimate;
    }

    @Override
    public String toString() {
        return new StringBuilder("Data{estimate = '").append(estimate).append('\'')
                .append("}")
                .toString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This is the only value in this object's parcel. The flags are forwarded to the nested
        // estimate.
        dest.writeParcelable(estimate, flags);
    }
}
