/*
 * Carries the id, title and description strings of a term contract, which Gson fills from the JSON
 * keys term_contracts_id, term_contracts_title and term_contracts_description. The object is
 * Parcelable, and both directions use the same three-string layout: id, then title, then
 * description. The id stays a string, so callers that need a number must parse it themselves.
 */
package norrizo.app.Models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class ContractDetailsModel implements Parcelable {
    @SerializedName("term_contracts_id")
    public String termContractsId;
    @SerializedName("term_contracts_title")
    public String termContractsTitle;
    @SerializedName("term_contracts_description")
    public String termContractsDescription;

    /**
     * The field order must match writeToParcel, because Parcel reads values by position, not by
     * name.
     */
    public ContractDetailsModel(Parcel in) {
        termContractsId = in.readString();
        termContractsTitle = in.readString();
        termContractsDescription = in.readString();
    }

    /**
     * Android uses this creator to rebuild single objects and typed arrays from a Parcel.
     */
    public static final Creator<ContractDetailsModel> CREATOR = new Creator<ContractDetailsModel>() {
        @Override
        public ContractDetailsModel createFromParcel(Parcel in) {
            return new ContractDetailsModel(in);
        }

        @Override
        public ContractDetailsModel[] newArray(int size) {
            return new ContractDetailsModel[size];
        }
    };

    public String getTermContractsDescription() {
        return termContractsDescription;
    }

    public String getTermContractsId() {
        return termContractsId;
    }

    public String getTermContractsTitle() {
        return termContractsTitle;
    }

    public void setTermContractsDescription(String termContractsDescription) {
        this.termContractsDescription = termContractsDescription;
    }

    public void setTermContractsId(String termContractsId) {
        this.termContractsId = termContractsId;
    }

    public void setTermContractsTitle(String termContractsTitle) {
        this.termContractsTitle = termContractsTitle;
    }

    @Override
    public int describeContents() {
        // Zero means the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Any reordering here must also be made in the Parcel constructor.
        dest.writeString(termContractsId);
        dest.writeString(termContractsTitle);
        dest.writeString(termContractsDescription);
    }
}
