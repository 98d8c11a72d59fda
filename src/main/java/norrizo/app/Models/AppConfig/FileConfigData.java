/*
 * Describes the upload limits for one file section, exactly as the JSON gave them. These are the
 * allowed file types, the allowed extensions grouped by media kind in FileExtensionData, and the
 * allowed count, size and total count as strings. The object is parcelled field by field, and
 * writeToParcel and the Parcel constructor keep the same five-step order.
 */
package norrizo.app.Models.AppConfig;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class FileConfigData implements Parcelable {
    @SerializedName("allowed_file_type")
    public ArrayList<String> allowedFileType=null;
    @SerializedName("allowed_file_extention")
    public FileExtensionData allowedFileExtention;

    /**
     * Count, size and total count are strings, not numbers, so any limit check has to parse them
     * first; no size unit is fixed by this class.
     */
    @SerializedName("allowed_file_count")
    public String allowedFileCount;
    @SerializedName("allowed_file_size")
    public String allowedFileSize;
    @SerializedName("total_file_count")
    public String totalFileCount;

    public String getAllowedFileCount() {
        return allowedFileCount;
    }

    public FileExtensionData getAllowedFileExtention() {
        return allowedFileExtention;
    }

    public String getAllowedFileSize() {
        return allowedFileSize;
    }

    public ArrayList<String> getAllowedFileType() {
        return allowedFileType;
    }

    public String getTotalFileCount() {
        return totalFileCount;
    }

    public void setAllowedFileCount(String allowedFileCount) {
        this.allowedFileCount = allowedFileCount;
    }

    public void setAllowedFileExtention(FileExtensionData allowedFileExtention) {
        this.allowedFileExtention = allowedFileExtention;
    }

    public void setAllowedFileSize(String allowedFileSize) {
        this.allowedFileSize = allowedFileSize;
    }

    public void setAllowedFileType(ArrayList<String> allowedFileType) {
        this.allowedFileType = allowedFileType;
    }

    public void setTotalFileCount(String totalFileCount) {
        this.totalFileCount = totalFileCount;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order (type list, extension object, count, size, total) is the read order in
        // the Parcel constructor. Changing one side alone shifts every later read onto the wrong
        // value.
        dest.writeStringList(this.allowedFileType);
        dest.writeParcelable(this.allowedFileExtention, flags);
        dest.writeString(this.allowedFileCount);
        dest.writeString(this.allowedFileSize);
        dest.writeString(this.totalFileCount);
    }

    public FileConfigData() {
    }

    /**
     * createStringArrayList turns a list written as null back into null and an empty list into an
     * empty list, so absent and empty stay distinct after parcelling.
     */
    public FileConfigData(Parcel in) {
        this.allowedFileType = in.createStringArrayList();
        // The class loader lets readParcelable find FileExtensionData's CREATOR; a null written by
        // writeParcelable is read back as null.
        this.allowedFileExtention = in.readParcelable(FileExtensionData.class.getClassLoader());
        this.allowedFileCount = in.readString();
        this.allowedFileSize = in.readString();
        this.totalFileCount = in.readString();
    }

    public static final Creator<FileConfigData> CREATOR = new Creator<FileConfigData>() {
        @Override
        public FileConfigData createFromParcel(Parcel source) {
            return new FileConfigData(source);
        }

        @Override
        public FileConfigData[] newArray(int size) {
            return new FileConfigData[size];
        }
    };
}
