/*
 * Groups four attachment files (light logo, dark logo, insurance and license) under JSON keys that
 * Gson maps, and passes them between components as a Parcelable. Each file is an AttachedFileModel
 * written as a nested Parcelable, so writeToParcel and the Parcel constructor must keep the same
 * four-slot order. Any slot may be null: writeParcelable records a null marker for it, and
 * readParcelable returns null for that marker. Because of this, a partly filled request survives
 * the round trip with its empty slots still empty.
 */
package norrizo.app.Models.Attachments;

import android.os.Parcel;
import android.os.Parcelable;

import norrizo.app.Models.NotesModel.AttachedFileModel;

import com.google.gson.annotations.SerializedName;

public class LogoRequestModel implements Parcelable {
    public LogoRequestModel() {
    }

    @SerializedName("logo_light")
    public AttachedFileModel logo_light;

    @SerializedName("logo_dark")
    public AttachedFileModel logo_dark;

    @SerializedName("insurance")
    public AttachedFileModel insurance;

    @SerializedName("license")
    public AttachedFileModel license;

    public AttachedFileModel getLogo_light() {
        return logo_light;
    }

    public void setLogo_light(AttachedFileModel logo_light) {
        this.logo_light = logo_light;
    }

    public AttachedFileModel getLogo_dark() {
        return logo_dark;
    }

    public void setLogo_dark(AttachedFileModel logo_dark) {
        this.logo_dark = logo_dark;
    }

    public AttachedFileModel getInsurance() {
        return insurance;
    }

    public void setInsurance(AttachedFileModel insurance) {
        this.insurance = insurance;
    }

    public AttachedFileModel getLicense() {
        return license;
    }

    public void setLicense(AttachedFileModel license) {
        this.license = license;
    }

    public LogoRequestModel(Parcel in) {
        // Reading through AttachedFileModel's class loader lets the nested objects be recreated;
        // the four reads follow the write order light, dark, insurance, license.
        logo_light = in.readParcelable(AttachedFileModel.class.getClassLoader());
        logo_dark = in.readParcelable(AttachedFileModel.class.getClassLoader());
        insurance = in.readParcelable(AttachedFileModel.class.getClassLoader());
        license = in.readParcelable(AttachedFileModel.class.getClassLoader());
    }

    public static final Creator<LogoRequestModel> CREATOR = new Creator<LogoRequestModel>() {
        @Override
        public LogoRequestModel createFromParcel(Parcel in) {
            return new LogoRequestModel(in);
        }

        @Override
        public LogoRequestModel[] newArray(int size) {
            return new LogoRequestModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The flags are passed through unchanged to each nested write.
        dest.writeParcelable(logo_light, flags);
        dest.writeParcelable(logo_dark, flags);
        dest.writeParcelable(insurance, flags);
        dest.writeParcelable(license, flags);
    }
}
