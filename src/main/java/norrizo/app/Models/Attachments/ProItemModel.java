/*
 * Holds the display data for one configurable feature: two messages, a tag title, tag and text
 * colours, and a count. Gson fills it from the JSON keys given in each @SerializedName. It is
 * parcelled as six strings, so the Parcel constructor must read them in the same order that
 * writeToParcel writes them.
 */
package norrizo.app.Models.Attachments;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class ProItemModel implements Parcelable {

    @SerializedName("outside_message")
    public String outsideMessage;
    @SerializedName("inside_message")
    public String insideMessage;
    @SerializedName("tag_color")
    public String tagColor;
    @SerializedName("text_color")
    public String text_color;
    @SerializedName("tag_title")
    public String tagTitle;
    /**
     * Kept as a String exactly as the JSON gives it; a caller needing a number must parse it and
     * handle null or non-numeric text.
     */
    @SerializedName("count")
    public String count;

    /**
     * The no-argument constructor lets Gson create the object before it assigns fields, and it
     * lets callers build an empty item.
     */
    public ProItemModel() {
    }

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public String getOutsideMessage() {
        return outsideMessage;
    }

    public void setOutsideMessage(String outsideMessage) {
        this.outsideMessage = outsideMessage;
    }

    public String getInsideMessage() {
        return insideMessage;
    }

    public void setInsideMessage(String insideMessage) {
        this.insideMessage = insideMessage;
    }

    public String getTagColor() {
        return tagColor;
    }

    public void setTagColor(String tagColor) {
        this.tagColor = tagColor;
    }

    public String getTagTitle() {
        return tagTitle;
    }

    public void setTagTitle(String tagTitle) {
        this.tagTitle = tagTitle;
    }

    public String getText_color() {
        return text_color;
    }

    /**
     * The read order must mirror writeToParcel: outsideMessage, insideMessage, tagColor,
     * text_color, tagTitle, count. Any mismatch would swap values between fields.
     */
    public ProItemModel(Parcel in) {
        outsideMessage = in.readString();
        insideMessage = in.readString();
        tagColor = in.readString();
        text_color = in.readString();
        tagTitle = in.readString();
        count = in.readString();
    }

    public static final Creator<ProItemModel> CREATOR = new Creator<ProItemModel>() {
        @Override
        public ProItemModel createFromParcel(Parcel in) {
            return new ProItemModel(in);
        }

        @Override
        public ProItemModel[] newArray(int size) {
            return new ProItemModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(outsideMessage);
        dest.writeString(insideMessage);
        dest.writeString(tagColor);
        dest.writeString(text_color);
        dest.writeString(tagTitle);
        dest.writeString(count);
    }
}
