/*
 * Holds a term contract's id, title and description as strings filled by Gson, and can be passed
 * through a Parcel. The Parcel layout is three strings in the order id, title, description, and
 * the reading constructor and writeToParcel must keep exactly that order. The id is kept as text,
 * not as a number.
 */
package norrizo.app.Models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class ContractDetails implements Parcelable {
    @SerializedName("term_contracts_id")
    public String termContractsId;
    @SerializedName("term_contracts_title")
    public String termContractsTitle;
    @SerializedName("term_contracts_description")
    public String termContractsDescription;

    /**
     * Reads the fields in the same order that writeToParcel writes them; swapping two lines would
     * put a title into the id field, for example.
     */
    public ContractDetails(Parcel in) {
        termContractsId = in.readString();
        termContractsTitle = in.readString();
        termContractsDescription = in.readString();
    }

    /**
     * Android uses this creator to rebuild single objects and typed arrays from a Parcel.
     */
    public static final Creator<ContractDetails> CREATOR = new Creator<ContractDetails>() {
        @Override
        public ContractDetails createFromParcel(Parcel in) {
            return new ContractDetails(in);
        }

        @Override
        public ContractDetails[] newArray(int size) {
            return new ContractDetails[size];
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
        // The writing order here is the contract for the Parcel constructor above.
        dest.writeString(termContractsId);
        dest.writeString(termContractsTitle);
        dest.writeString(termContractsDescription);
    }
}
