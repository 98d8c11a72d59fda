/*
 * Holds one image attached to a task, an id plus the file_url JSON value stored in image_path,
 * usable through Gson, Java serialization or Android Parcel.
 */
package norrizo.app.Models.TorraBex;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class TaskImageModel implements Serializable, Parcelable {
    /**
     * The JSON key file_url lands in image_path, and the accessors for it are named getImage and
     * setImage rather than after the field.
     */
    @SerializedName("file_url")
    public String image_path;
    @SerializedName("id")
    public String id;


    public TaskImageModel(String id, String image_path) {
        this.id = id;
        this.image_path = image_path;
    }

    public String getId() {
        return id;
    }

    public String getImage() {
        return image_path;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImage(String Image) {
        image_path = Image;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.image_path);
    }

    /**
     * Reads id before image_path, mirroring writeToParcel even though the fields are declared the
     * other way round.
     */
    public TaskImageModel(Parcel in) {
        this.id = in.readString();
        this.image_path = in.readString();
    }

    public static final Creator<TaskImageModel> CREATOR = new Creator<TaskImageModel>() {
        @Override
        public TaskImageModel createFromParcel(Parcel source) {
            return new TaskImageModel(source);
        }

        @Override
        public TaskImageModel[] newArray(int size) {
            return new TaskImageModel[size];
        }
    };
}
