/*
 * Holds one contract template, made of an id, a title, a description and two default markers, as
 * parsed by Gson from the annotated JSON keys. The noContract flag is an extra boolean that starts
 * false. It can be passed between Android components as a Parcelable, and the Parcel constructor
 * and writeToParcel must keep the same field order.
 */
package norrizo.app.Models.Contract;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class ContractModel implements Parcelable {

    /**
     * The initializer runs whenever the no-argument constructor is used, and Gson uses that
     * constructor, so the flag stays false when the JSON has no no_contract key.
     */
    @SerializedName("no_contract")
    public boolean noContract = false;

    @SerializedName("id")
    public String id;
    @SerializedName("title")
    public String title;

    @SerializedName("description")
    public String description;

    /**
     * Both default markers are kept as the raw strings from the JSON and are not parsed into
     * booleans here.
     */
    @SerializedName("is_default_for_invoice")
    public String isDefaultForInvoice;

    @SerializedName("is_default_for_estimate")
    public String isDefaultForEstimate;

    public ContractModel() {
    }

    /**
     * Reads the five strings first and the flag byte last. This mirrors writeToParcel, even though
     * noContract is declared first among the fields. Any nonzero byte becomes true.
     */
    public ContractModel(Parcel in) {
        id = in.readString();
        title = in.readString();
        description = in.readString();
        isDefaultForInvoice = in.readString();
        isDefaultForEstimate = in.readString();
        noContract = in.readByte() != 0;
    }

    /**
     * Android looks up this CREATOR by name when it unparcels a ContractModel.
     */
    public static final Creator<ContractModel> CREATOR = new Creator<ContractModel>() {
        @Override
        public ContractModel createFromParcel(Parcel in) {
            return new ContractModel(in);
        }

        @Override
        public ContractModel[] newArray(int size) {
            return new ContractModel[size];
        }
    };

    public String getDescription() {
        return description;
    }

    public String getId() {
        return id;
    }

    public String getIsDefaultForEstimate() {
        return isDefaultForEstimate;
    }

    public String getIsDefaultForInvoice() {
        return isDefaultForInvoice;
    }

    public String getTitle() {
        return title;
    }

    public boolean isNoContract() {
        return noContract;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIsDefaultForEstimate(String isDefaultForEstimate) {
        this.isDefaultForEstimate = isDefaultForEstimate;
    }

    public void setIsDefaultForInvoice(String isDefaultForInvoice) {
        this.isDefaultForInvoice = isDefaultForInvoice;
    }

    public void setNoContract(boolean noContract) {
        this.noContract = noContract;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(id);
        parcel.writeString(title);
        parcel.writeString(description);
        parcel.writeString(isDefaultForInvoice);
        parcel.writeString(isDefaultForEstimate);
        // The boolean is encoded as a single byte, 1 for true and 0 for false, to match the byte
        // the Parcel constructor reads back.
        parcel.writeByte((byte) (noContract ? 1 : 0));
    }
}
