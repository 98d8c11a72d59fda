/*
 * Holds three strings read by Gson from "estimate", "detail_estimate" and "invoice", and parcels
 * all three. writeToParcel writes estimate, detailEstimate, invoice in that order and the Parcel
 * constructor reads them in the same order, so a new field must be added at the same position in
 * both.
 */
package norrizo.app.Models.LoginModel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class TaxConfig implements Parcelable {

    @SerializedName("estimate")
    public String estimate;

    @Override
    public int describeContents() {
        return 0;
    }

    public String getDetailEstimate() {
        return detailEstimate;
    }

    @SerializedName("detail_estimate")
    public String detailEstimate;

    public String getEstimate() {
        return estimate;
    }

    public String getInvoice() {
        return invoice;
    }

    @SerializedName("invoice")
    public String invoice;

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(estimate);
        dest.writeString(detailEstimate);
        dest.writeString(invoice);
    }

    public TaxConfig() {
    }

    /**
     * A null string written by writeString reads back as null, so values absent from the JSON stay
     * null after a round trip.
     */
    public TaxConfig(Parcel in) {
        estimate = in.readString();
        detailEstimate = in.readString();
        invoice = in.readString();
    }

    public static final Creator<TaxConfig> CREATOR = new Creator<TaxConfig>() {
        @Override
        public TaxConfig createFromParcel(Parcel source) {
            return new TaxConfig(source);
        }

        @Override
        public TaxConfig[] newArray(int size) {
            return new TaxConfig[size];
        }
    };
}
