/*
 * Holds one gallery item's id, link, title, description, upload flag and local path. Gson fills it
 * from the JSON keys of the same names, or the two-argument constructor builds it. It is passed
 * between Android components as a Parcelable. writeToParcel and the Parcel constructor must agree
 * on field order: four strings, one byte, then one more string, read back in the exact sequence
 * written.
 */
package norrizo.app.Models.BusinessGallery;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class GalleryFile implements Parcelable{

    
    @SerializedName("id")
    public String id;
    @SerializedName("link")
    public String link;
    @SerializedName("title")
    public String title;
    @SerializedName("description")
    public String description;
    @SerializedName("isUploaded")
    public boolean isUploaded=false;
    @SerializedName("realPath")
    public String realPath;

    

    public GalleryFile(Parcel in) {
        id = in.readString();
        link = in.readString();
        title = in.readString();
        description = in.readString();
        // The flag travels as one byte, 1 for true and 0 for false; any non-zero byte reads back
        // as true.
        isUploaded = in.readByte() != 0;
        realPath = in.readString();
    }

    /**
     * Android finds this public static CREATOR field by name to rebuild instances, and newArray
     * supplies typed arrays for parcelled arrays and lists.
     */
    public static final Creator<GalleryFile> CREATOR = new Creator<GalleryFile>() {
        @Override
        public GalleryFile createFromParcel(Parcel in) {
            return new GalleryFile(in);
        }

        @Override
        public GalleryFile[] newArray(int size) {
            return new GalleryFile[size];
        }
    };

    public String getDesc() {
        return description;
    }

    public String getId() {
        return id;
    }

    public String getLink() {
        return link;
    }

    public String getRealPath() {
        return realPath;
    }


    public String getTitle() {
        return title;
    }

    public boolean isUploaded() {
        return isUploaded;
    }



    public void setDesc(String desc) {
        this.description = desc;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public void setRealPath(String realPath) {
        this.realPath = realPath;
    }


    public void setTitle(String title) {
        this.title = title;
    }

    public void setUploaded(boolean uploaded) {
        isUploaded = uploaded;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(link);
        dest.writeString(title);
        dest.writeString(description);
        dest.writeByte((byte) (isUploaded ? 1 : 0));
        dest.writeString(realPath);
    }
    /**
     * Builds an item from only the upload flag and a path; id, link, title and description stay
     * null until set.
     */
    public  GalleryFile(boolean isUploaded, String path) {
       this.isUploaded=isUploaded;
       this.realPath=path;
    }


}
