/*
 * Groups allowed file extensions into four string lists parsed from the JSON keys image, video,
 * audio and document. The object is parcelled as four string lists in that fixed order. The Parcel
 * constructor reads them back in the same order.
 */
package norrizo.app.Models.AppConfig;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class FileExtensionData implements Parcelable {
    /**
     * Each list starts null and stays null when its key is missing from the JSON, so users of
     * these lists meet null as well as empty.
     */
    @SerializedName("image")
    public ArrayList<String> image=null;
    @SerializedName("video")
    public ArrayList<String> video=null;
    @SerializedName("audio")
    public ArrayList<String> audio=null;
    @SerializedName("document")
    public ArrayList<String> document=null;


    public ArrayList<String> getAudio() {
        return audio;
    }

    public ArrayList<String> getDocument() {
        return document;
    }

    public ArrayList<String> getImage() {
        return image;
    }

    public ArrayList<String> getVideo() {
        return video;
    }

    public void setAudio(ArrayList<String> audio) {
        this.audio = audio;
    }

    public void setDocument(ArrayList<String> document) {
        this.document = document;
    }

    public void setImage(ArrayList<String> image) {
        this.image = image;
    }

    public void setVideo(ArrayList<String> video) {
        this.video = video;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order image, video, audio, document must match the constructor. Swapping two lines
        // on one side only would, for example, put video extensions into the image field without
        // any error, since all four are string lists.
        dest.writeStringList(this.image);
        dest.writeStringList(this.video);
        dest.writeStringList(this.audio);
        dest.writeStringList(this.document);
    }

    /**
     * The only constructor takes a Parcel. createStringArrayList keeps a list that was written as
     * null as null.
     */
    public FileExtensionData(Parcel in) {
        this.image = in.createStringArrayList();
        this.video = in.createStringArrayList();
        this.audio = in.createStringArrayList();
        this.document = in.createStringArrayList();
    }

    public static final Creator<FileExtensionData> CREATOR = new Creator<FileExtensionData>() {
        @Override
        public FileExtensionData createFromParcel(Parcel source) {
            return new FileExtensionData(source);
        }

        @Override
        public FileExtensionData[] newArray(int size) {
            return new FileExtensionData[size];
        }
    };
}
