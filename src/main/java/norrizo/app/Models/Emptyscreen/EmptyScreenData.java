/*
 * Gson fills it from server JSON, and it passes between screens as a Parcelable. ButtonData is
 * parceled inside it and in turn carries a NavigatorData, so rebuilding it reads three strings and
 * then two nested parcelables. Each constructor reads its fields in the same order its
 * writeToParcel writes them.
 */
package norrizo.app.Models.Emptyscreen;

import android.os.Parcel;
import android.os.Parcelable;

import norrizo.app.Models.NotificationModules.NavigatorData;

import com.google.gson.annotations.SerializedName;

/**
 * What a list shows when it has nothing to show: a title, a description, an image (a ".json" URL
 * is a Lottie animation) and an optional button that follows a server link.
 */
public class EmptyScreenData implements Parcelable {

    @SerializedName("title")
    public String title;
    @SerializedName("description")
    public String description;
    @SerializedName("image")
    public String image;
    /**
     * Null when the screen has no button.
     */
    @SerializedName("button_data")
    public ButtonData buttonData;

    /**
     * Reads the fields in the order writeToParcel writes them.
     */
    public EmptyScreenData(Parcel in) {
        title = in.readString();
        description = in.readString();
        image = in.readString();
        // Read with ButtonData's class loader so its CREATOR can be found; a null that was written
        // reads back as null, which keeps the no-button case.
        buttonData = in.readParcelable(ButtonData.class.getClassLoader());
    }

    public static final Creator<EmptyScreenData> CREATOR = new Creator<EmptyScreenData>() {
        @Override
        public EmptyScreenData createFromParcel(Parcel in) {
            return new EmptyScreenData(in);
        }

        @Override
        public EmptyScreenData[] newArray(int size) {
            return new EmptyScreenData[size];
        }
    };

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getImage() {
        return image;
    }

    public ButtonData getButtonData() {
        return buttonData;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeString(description);
        dest.writeString(image);
        // Written last to match the constructor's read; writeParcelable accepts null, so a screen
        // without a button parcels too.
        dest.writeParcelable(buttonData, flags);
    }

    /**
     * The empty screen's button: its label and where it leads.
     */
    public static class ButtonData implements Parcelable {

        @SerializedName("title")
        public String title;
        @SerializedName("link_navigation_data")
        public NavigatorData linkNavigationData;

        /**
         * Reads title, then the link data, in the order writeToParcel writes them.
         */
        public ButtonData(Parcel in) {
            title = in.readString();
            // NavigatorData's class loader is passed so its CREATOR resolves; a null link written
            // by writeToParcel comes back null.
            linkNavigationData = in.readParcelable(NavigatorData.class.getClassLoader());
        }

        public static final Creator<ButtonData> CREATOR = new Creator<ButtonData>() {
            @Override
            public ButtonData createFromParcel(Parcel in) {
                return new ButtonData(in);
            }

            @Override
            public ButtonData[] newArray(int size) {
                return new ButtonData[size];
            }
        };

        public String getTitle() {
            return title;
        }

        public NavigatorData getLinkNavigationData() {
            return linkNavigationData;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(title);
            // Must stay after the title to match the constructor; swapping the two lines would
            // misread the parcel.
            dest.writeParcelable(linkNavigationData, flags);
        }
    }
}
