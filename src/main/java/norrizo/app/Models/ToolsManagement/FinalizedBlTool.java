/*
 * Pairs a tag string, an availability flag and a ToolsListItem with a ProtocolContext, and passes
 * the first three between Android components as a Parcelable. writeToParcel writes toolTag, the
 * flag and the nested item in that order, and the Parcel constructor reads them back in the same
 * order through CREATOR. An object rebuilt from a Parcel therefore has mtperipheral null until
 * setMtPeripheral is called.
 */
package norrizo.app.Models.ToolsManagement;

import android.os.Parcel;
import android.os.Parcelable;

import app.beacon.frame.ProtocolContext;
import com.google.gson.annotations.SerializedName;

public class FinalizedBlTool implements Parcelable {

    @SerializedName("is_available")
    public boolean isAvailable;

    @SerializedName("tool_tag")
    public String toolTag;

    @SerializedName("mt_peripheral")
    public ProtocolContext mtperipheral;

    @SerializedName("available_tool")
    public ToolsListItem availableTool;

    // mtperipheral is not part of the parcel
    public FinalizedBlTool(Parcel in) {
        toolTag = in.readString();
        // The flag travels as one byte: writeToParcel stores 1 for true and 0 for false, and any
        // non-zero byte reads back as true.
        isAvailable = in.readByte() != 0;
        // The nested item is read with ToolsListItem's class loader, and a null availableTool
        // written by writeParcelable comes back as null.
        availableTool = in.readParcelable(ToolsListItem.class.getClassLoader());
    }

    public ToolsListItem getAvailableTool() {
        return availableTool;
    }

    public ProtocolContext getMtperipheral() {
        return mtperipheral;
    }

    public String getToolTag() {
        return toolTag;
    }

    public boolean isAvailable() {
        return isAvailable;
    }

    public void setAvailable(boolean available) {
        isAvailable = available;
    }

    public void setAvailableTool(ToolsListItem toolsListItem) {
        this.availableTool = toolsListItem;
    }

    public void setMtPeripheral(ProtocolContext mtPeripheral) {
        this.mtperipheral = mtPeripheral;
    }

    public void setToolTag(String toolTag) {
        this.toolTag = toolTag;
    }

    /**
     * Leaves isAvailable false and every reference field null, for callers that fill the object
     * through the setters.
     */
    public FinalizedBlTool() {

    }

    public FinalizedBlTool(String toolTag, boolean isAvailable, ToolsListItem toolsListItem, ProtocolContext peripheral) {
        this.toolTag = toolTag;
        this.isAvailable = isAvailable;
        this.availableTool = toolsListItem;
        this.mtperipheral = peripheral;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int i) {
        dest.writeString(this.toolTag);
        dest.writeByte((byte) (isAvailable ? 1 : 0));
        dest.writeParcelable(this.availableTool, i);
    }

    public static final Creator<FinalizedBlTool> CREATOR = new Creator<FinalizedBlTool>() {
        @Override
        public FinalizedBlTool createFromParcel(Parcel in) {
            return new FinalizedBlTool(in);
        }

        @Override
        public FinalizedBlTool[] newArray(int size) {
            return new FinalizedBlTool[size];
        }
    };

}
