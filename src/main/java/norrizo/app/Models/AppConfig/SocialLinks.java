/*
 * Holds six social media link strings parsed from JSON, one per network, and makes them
 * parcelable. writeToParcel writes the strings in the order facebook, instagram, linkedin,
 * twitter, pinterest, youtube. The Parcel constructor, called through CREATOR, reads them in that
 * same order. The getters and setters only read and replace the public fields.
 */
package norrizo.app.Models.AppConfig;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class SocialLinks implements Parcelable {
    /**
     * A key absent from the JSON leaves its field null, and writeString and readString carry that
     * null through a parcel unchanged.
     */
    @SerializedName("facebook")
    public String facebook;
    @SerializedName("instagram")
    public String instagram;
    @SerializedName("linkedin")
    public String linkedin;
    @SerializedName("twitter")
    public String twitter;
    @SerializedName("pinterest")
    public String pinterest;
    @SerializedName("youtube")
    public String youtube;

    /**
     * Reads must follow the write order exactly. Because all six values are strings, a mismatch
     * would not fail but would silently put one network's link into another's field.
     */
    public SocialLinks(Parcel in) {
        facebook = in.readString();
        instagram = in.readString();
        linkedin = in.readString();
        twitter = in.readString();
        pinterest = in.readString();
        youtube = in.readString();
    }

    public String getFacebook() {
        return facebook;
    }

    public String getInstagram() {
        return instagram;
    }

    public String getLinkedin() {
        return linkedin;
    }

    public String getPinterest() {
        return pinterest;
    }

    public String getTwitter() {
        return twitter;
    }

    public String getYoutube() {
        return youtube;
    }

    public void setFacebook(String facebook) {
        this.facebook = facebook;
    }

    public void setInstagram(String instagram) {
        this.instagram = instagram;
    }

    public void setLinkedin(String linkedin) {
        this.linkedin = linkedin;
    }

    public void setPinterest(String pinterest) {
        this.pinterest = pinterest;
    }

    public void setTwitter(String twitter) {
        this.twitter = twitter;
    }

    public void setYoutube(String youtube) {
        this.youtube = youtube;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.facebook);
        dest.writeString(this.instagram);
        dest.writeString(this.linkedin);
        dest.writeString(this.twitter);
        dest.writeString(this.pinterest);
        dest.writeString(this.youtube);
    }

    /**
     * Parcel rebuilds SocialLinks through this CREATOR, including when AppConfigModel reads its
     * socialMediaLinks field.
     */
    public static final Creator<SocialLinks> CREATOR = new Creator<SocialLinks>() {
        @Override
        public SocialLinks createFromParcel(Parcel source) {
            return new SocialLinks(source);
        }

        @Override
        public SocialLinks[] newArray(int size) {
            return new SocialLinks[size];
        }
    };
}
