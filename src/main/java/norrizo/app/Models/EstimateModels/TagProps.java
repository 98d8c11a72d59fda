/*
 * A Parcelable holder for two strings, background and text, which Gson reads from the JSON keys of
 * the same names. Instances move through a Parcel in a fixed order: background first, then text.
 */
package norrizo.app.Models.EstimateModels;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class TagProps implements Parcelable {

    @SerializedName("background")
    public String background;
    @SerializedName("text")
    public String text;

    /**
     * The only constructor takes a Parcel and reads background before text, the same order
     * writeToParcel uses.
     */
    public TagProps(Parcel in) {
        background = in.readString();
        text = in.readString();
    }

    public static final Creator<TagProps> CREATOR = new Creator<TagProps>() {
        @Override
        public TagProps createFromParcel(Parcel in) {
            return new TagProps(in);
        }

        @Override
        public TagProps[] newArray(int size) {
            return new TagProps[size];
        }
    };

    public String getBackground() {
        return background;
    }

    public String getText() {
        return text;
    }

    public void setBackground(String background) {
        this.background = background;
    }

    public void setText(String text) {
        this.text = text;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(background);
        dest.writeString(text);
    }
}
