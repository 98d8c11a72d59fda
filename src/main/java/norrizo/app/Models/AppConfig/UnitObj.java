package norrizo.app.Models.AppConfig;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * A unit of measure for line items, with its singular and plural names. The id "none" stands for
 * no unit.
 */
public class UnitObj implements Parcelable {

    @SerializedName("id")
    public String id;
    @SerializedName("name")
    public String name;
    @SerializedName("plural_name")
    public String pluralName;
    @SerializedName("tool_tip")
    public String toolTip;

    /**
     * No unit: the id is "none" (as EditableLineItemsAdapter reads a line without one), the names stay
     * null.
     */
    public UnitObj() {
        id = "none";
    }

    /**
     * Reads id, name, then pluralName, the order writeToParcel writes them.
     */
    public UnitObj(Parcel in) {
        id = in.readString();
        name = in.readString();
        pluralName = in.readString();
    }

    public static final Creator<UnitObj> CREATOR = new Creator<UnitObj>() {
        @Override
        public UnitObj createFromParcel(Parcel in) {
            return new UnitObj(in);
        }

        @Override
        public UnitObj[] newArray(int size) {
            return new UnitObj[size];
        }
    };

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPluralName() {
        return pluralName;
    }

    public String getToolTip() {
        return toolTip;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(name);
        dest.writeString(pluralName);
    }
}
