/*
 * Describes one team member: tenant and user ids, admin and tenant flags, phone, names and email.
 * Gson fills it from the snake_case keys in the annotations. It is parceled as strings, with the
 * two flags stored as single bytes. StaffData rebuilds a list of these through CREATOR, so any
 * change to the field order here must be made in both the Parcel constructor and writeToParcel.
 */
package norrizo.app.ResponseModels.LeadDetails.GetTeamMembersResponse;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class GetTeamMemberDataItem implements Parcelable {
    @SerializedName("tenant_id")
    public String tenantId;

    /**
     * Parsed from the JSON key is_admin and parceled as one byte, not as a string.
     */
    @SerializedName("is_admin")
    public boolean isAdmin;

    @SerializedName("is_tenant")
    public boolean isTenant;

    @SerializedName("user_id")
    public String userId;

    /**
     * The JSON key is phonenumber in one word, and the field keeps that spelling.
     */
    @SerializedName("phonenumber")
    public String phonenumber;

    @SerializedName("last_name")
    public String lastName;

    @SerializedName("first_name")
    public String firstName;

    @SerializedName("email")
    public String email;

    /**
     * Reads eight values: tenantId, isAdmin byte, isTenant byte, userId, phonenumber, lastName,
     * firstName, email. For an admin who is not a tenant, the two bytes are 1 then 0, and they sit
     * between the first and second strings. Reading them elsewhere would shift every later field.
     */
    public GetTeamMemberDataItem(Parcel in) {
        tenantId = in.readString();
        isAdmin = in.readByte() != 0;
        isTenant = in.readByte() != 0;
        userId = in.readString();
        phonenumber = in.readString();
        lastName = in.readString();
        firstName = in.readString();
        email = in.readString();
    }

    /**
     * Used by StaffData's createTypedArrayList to rebuild each staff entry from the Parcel.
     */
    public static final Creator<GetTeamMemberDataItem> CREATOR = new Creator<GetTeamMemberDataItem>() {
        @Override
        public GetTeamMemberDataItem createFromParcel(Parcel in) {
            return new GetTeamMemberDataItem(in);
        }

        @Override
        public GetTeamMemberDataItem[] newArray(int size) {
            return new GetTeamMemberDataItem[size];
        }
    };

    public String getEmail() {
        return email;
    }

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

    /**
     * The getter name doubles the prefix (isIsAdmin) because the field itself is called isAdmin;
     * isIsTenant below follows the same pattern.
     */
    public boolean isIsAdmin() {
        return isAdmin;
    }

    public boolean isIsTenant() {
        return isTenant;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    /**
     * Only changes the in-memory value; nothing here re-sends it to the server.
     */
    public void setIsAdmin(boolean isAdmin) {
        this.isAdmin = isAdmin;
    }

    public void setIsTenant(boolean isTenant) {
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
    public String toString() {
        // Quotes the booleans like the strings, so an admin prints as is_admin = 'true'. A null
        // string field prints as 'null'.
        return
                "DataItem{" +
                        "tenant_id = '" + tenantId + '\'' +
                        ",is_admin = '" + isAdmin + '\'' +
                        ",is_tenant = '" + isTenant + '\'' +
                        ",user_id = '" + userId + '\'' +
                        ",phonenumber = '" + phonenumber + '\'' +
                        ",last_name = '" + lastName + '\'' +
                        ",first_name = '" + firstName + '\'' +
                        ",email = '" + email + '\'' +
                        "}";
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are held.
        return 0;
    }

    /**
     * Mirrors the constructor: strings through writeString, and the flags converted to 1 or 0
     * bytes at positions two and three.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(tenantId);
        dest.writeByte((byte) (isAdmin ? 1 : 0));
        dest.writeByte((byte) (isTenant ? 1 : 0));
        dest.writeString(userId);
        dest.writeString(phonenumber);
        dest.writeString(lastName);
        dest.writeString(firstName);
        dest.writeString(email);
    }
}
