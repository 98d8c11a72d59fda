/*
 * Maps a staff record from JSON through @SerializedName and carries it between Android components
 * as a Parcelable. The nullable isTenant flag is stored in one byte, 0 for null, 1 for true and 2
 * for false, so the reader can tell a missing value from false. writeToParcel and the Parcel
 * constructor must keep the same field order.
 */
package norrizo.app.Models.LoginModel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class LoginStaffModel implements Parcelable {
    @SerializedName(value = "tenant_id")
    public String tenantId;

    /**
     * The JSON key id is mapped to userId, not to a field called id.
     */
    @SerializedName(value = "id")
    public String userId;

    public Boolean getIsTenant() {
        return isTenant;
    }

    @SerializedName(value = "is_tenant")
    public Boolean isTenant;

    @SerializedName(value = "firstname")
    public String firstName;

    @SerializedName(value = "lastname")
    public String lastName;

    @SerializedName(value = "phonenumber")
    public String phonenumber;

    @SerializedName(value = "profile_picture")
    public String profilePicture;

    /**
     * Builds a minimal entry: the id goes to userId and the whole name to firstName. lastName,
     * tenantId, isTenant, phonenumber and profilePicture stay null.
     */
    public LoginStaffModel(String staffId, String staffName) {
        this.userId = staffId;
        this.firstName = staffName;
    }

    public LoginStaffModel() {

    }

    /**
     * Reads in the same order writeToParcel writes: tenantId, userId, the flag byte, then the four
     * strings.
     */
    public LoginStaffModel(Parcel in) {
        tenantId = in.readString();
        userId = in.readString();
        byte tmpIsTenant = in.readByte();
        // For example, byte 2 is not 0, so the result is 2 == 1, which is false. Byte 0 gives null
        // and byte 1 gives true.
        isTenant = tmpIsTenant == 0 ? null : tmpIsTenant == 1;
        firstName = in.readString();
        lastName = in.readString();
        phonenumber = in.readString();
        profilePicture = in.readString();
    }

    public static final Creator<LoginStaffModel> CREATOR = new Creator<LoginStaffModel>() {
        @Override
        public LoginStaffModel createFromParcel(Parcel in) {
            return new LoginStaffModel(in);
        }

        @Override
        public LoginStaffModel[] newArray(int size) {
            return new LoginStaffModel[size];
        }
    };

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public String getPhonenumber() {
        return phonenumber;
    }

    public String getTenantId() {
        return tenantId;
    }

    public String getUserId() {
        return userId;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public void setIsTenant(Boolean isTenant) {
        this.isTenant = isTenant;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public void setPhonenumber(String phonenumber) {
        this.phonenumber = phonenumber;
    }

    public void setTenantId(String tenantId) {
        this.tenantId = tenantId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(tenantId);
        parcel.writeString(userId);
        // Writes 0 for null, 1 for true and 2 for false, the codes the Parcel constructor decodes.
        parcel.writeByte((byte) (isTenant == null ? 0 : isTenant ? 1 : 2));
        parcel.writeString(firstName);
        parcel.writeString(lastName);
        parcel.writeString(phonenumber);
        parcel.writeString(profilePicture);
    }
}
