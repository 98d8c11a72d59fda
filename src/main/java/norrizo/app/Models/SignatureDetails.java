/*
 * Holds signature display data, filled by Gson from JSON and carried between components as a
 * Parcelable. This data is two show flags held as strings, two signature image URLs and three
 * alert texts. The Parcel constructor and writeToParcel handle the seven strings in their
 * declaration order, so the two methods stay in step only if both keep that order.
 */
package norrizo.app.Models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class SignatureDetails implements Parcelable {

    /**
     * The show flags are strings, not booleans, so any text the JSON sends is kept as it is and
     * callers compare the values themselves.
     */
    @SerializedName("show_authorize_signature")
    public String showAuthorizeSignature;

    @SerializedName("show_client_signature")
    public String showClientSignature;

    /**
     * The URLs are stored without any check of their format.
     */
    @SerializedName("authorize_signature_url")
    public String authorizeSignatureUrl;

    @SerializedName("client_signature_url")
    public String clientSignatureUrl;

    /**
     * The three alert strings are carried like the other fields and are read back in declaration
     * order.
     */
    @SerializedName("clear_signature_alert")
    public String clearSignatureAlert;

    @SerializedName("edit_signature_alert")
    public String editSignatureAlert;

    @SerializedName("no_signature_alert")
    public String noSignatureAlert;


    /**
     * Reads the seven strings in the order writeToParcel writes them; a null that was written
     * comes back null.
     */
    public SignatureDetails(Parcel in) {
        showAuthorizeSignature = in.readString();
        showClientSignature = in.readString();
        authorizeSignatureUrl = in.readString();
        clientSignatureUrl = in.readString();
        clearSignatureAlert = in.readString();
        editSignatureAlert = in.readString();
        noSignatureAlert = in.readString();
    }

    /**
     * The static CREATOR that Android looks up to rebuild instances; newArray only allocates an
     * array of nulls of the given size.
     */
    public static final Creator<SignatureDetails> CREATOR = new Creator<SignatureDetails>() {
        @Override
        public SignatureDetails createFromParcel(Parcel in) {
            return new SignatureDetails(in);
        }

        @Override
        public SignatureDetails[] newArray(int size) {
            return new SignatureDetails[size];
        }
    };

    public String getAuthorizeSignatureUrl() {
        return authorizeSignatureUrl;
    }

    public String getClearSignatureAlert() {
        return clearSignatureAlert;
    }

    public String getClientSignatureUrl() {
        return clientSignatureUrl;
    }

    public String getEditSignatureAlert() {
        return editSignatureAlert;
    }

    public String getNoSignatureAlert() {
        return noSignatureAlert;
    }

    public String getShowAuthorizeSignature() {
        return showAuthorizeSignature;
    }

    public String getShowClientSignature() {
        return showClientSignature;
    }

    public void setAuthorizeSignatureUrl(String authorizeSignatureUrl) {
        this.authorizeSignatureUrl = authorizeSignatureUrl;
    }

    public void setClientSignatureUrl(String clientSignatureUrl) {
        this.clientSignatureUrl = clientSignatureUrl;
    }

    public void setShowAuthorizeSignature(String showAuthorizeSignature) {
        this.showAuthorizeSignature = showAuthorizeSignature;
    }

    public void setShowClientSignature(String showClientSignature) {
        this.showClientSignature = showClientSignature;
    }

    /**
     * Returns 0 because only strings are written and no file descriptors go into the Parcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * A new field must be written and read at the same position here and in the Parcel
     * constructor, or every later string shifts.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(showAuthorizeSignature);
        parcel.writeString(showClientSignature);
        parcel.writeString(authorizeSignatureUrl);
        parcel.writeString(clientSignatureUrl);
        parcel.writeString(clearSignatureAlert);
        parcel.writeString(editSignatureAlert);
        parcel.writeString(noSignatureAlert);
    }

}
