/*
 * Holds one entry of a referral list (name, email, register date and earned coins, all strings).
 * Gson fills it from JSON, and it can be passed between Android components as a Parcelable.
 * writeToParcel and the Parcel constructor must handle the four fields in the same order. CREATOR
 * is what Android uses to rebuild single instances and arrays from a Parcel.
 */
package norrizo.app.Models.UserDetails;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class YourReferralListModel implements Parcelable {

    @SerializedName("name")
    public String name;

    @SerializedName("email")
    public String email;

    @SerializedName("register_date")
    public String register_date;

    @SerializedName("earned_coins")
    public String earned_coins;

    /**
     * Reads in the order name, email, register_date, earned_coins. Changing this order without
     * changing writeToParcel to match would put values into the wrong fields.
     */
    public YourReferralListModel(Parcel in) {
        name = in.readString();
        email = in.readString();
        register_date = in.readString();
        earned_coins = in.readString();
    }

    public static final Creator<YourReferralListModel> CREATOR = new Creator<YourReferralListModel>() {
        @Override
        public YourReferralListModel createFromParcel(Parcel in) {
            return new YourReferralListModel(in);
        }

        @Override
        public YourReferralListModel[] newArray(int size) {
            return new YourReferralListModel[size];
        }
    };

    public String getEarned_coins() {
        return earned_coins;
    }

    public String getEmail() {
        return email;
    }

    public String getName() {
        return name;
    }

    public String getRegister_date() {
        return register_date;
    }

    public void setEarned_coins(String earned_coins) {
        this.earned_coins = earned_coins;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setRegister_date(String register_date) {
        this.register_date = register_date;
    }

    /**
     * Gson uses a no-argument constructor when one exists, so this lets it create an instance
     * before it fills the fields.
     */
    public YourReferralListModel() {

    }

    @Override
    public int describeContents() {
        // 0 declares that no file descriptors are among the written contents.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(email);
        dest.writeString(register_date);
        dest.writeString(earned_coins);
    }
}
