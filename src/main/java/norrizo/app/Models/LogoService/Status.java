package norrizo.app.Models.LogoService;

import android.os.Parcel;
import android.os.Parcelable;

import norrizo.app.Models.EstimateModels.TagProps;

import com.google.gson.annotations.SerializedName;

public class Status implements Parcelable {

    public static final Creator<Status> CREATOR = new Creator() {
        @Override
        public Object createFromParcel(Parcel parcel) {
            return new Status(parcel);
        }

        @Override
        public Object[] newArray(int i) {
            return new Status[i];
        }
    };
    
    @SerializedName("tag_prop")
    public TagProps tagProp;
    @SerializedName("display_name")
    public String displayName;
    @SerializedName("code")
    public String code;

    /**
     * tagProp is restored with readParcelable and TagProps's class loader, matching the
     * writeParcelable call; it is null when null was written.
     */
    public Status(Parcel in) {
        this.code = in.readString();
        this.displayName = in.readString();
        this.tagProp = (TagProps) in.readParcelable(TagProps.class.getClassLoader());
    }

    public String getCode() {
        return this.code;
    }

    public String getDisplayName() {
        return this.displayName;
    }

    public TagProps getTagProp() {
        return this.tagProp;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public void setTagProp(TagProps tagProps) {
        this.tagProp = tagProps;
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(this.code);
        parcel.writeString(this.displayName);
        parcel.writeParcelable(this.tagProp, i);
    }
}
