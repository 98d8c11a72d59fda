/*
 * Describes one area within an inspection request: its ids, name, type, task list and an isExtend
 * flag. Gson maps it to and from JSON, and it implements both Serializable and Parcelable so it
 * can travel in intents or bundles either way. TorraBexRequest sends a list of these as item_list,
 * and the tasks inside are parceled through AreaTaskModel's CREATOR.
 */
package norrizo.app.Models.TorraBex.Request;

import android.os.Parcel;
import android.os.Parcelable;

import norrizo.app.Models.TorraBex.AreaTaskModel;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class AreaRequestModel implements Serializable, Parcelable {
    @SerializedName("area_id")
    public String areaId;
    @SerializedName("area")
    public String area;
    @SerializedName("type")
    public String type;
    @SerializedName("tasks")
    public ArrayList<AreaTaskModel> tasks = null;
    @SerializedName("id")
    public String ID;
    @SerializedName("isExtend")
    public boolean isExtend = false;

    public AreaRequestModel() {
    }

    public String getArea() {
        return area;
    }

    public String getAreaId() {
        return areaId;
    }

    public String getID() {
        return ID;
    }

    public ArrayList<AreaTaskModel> getTasks() {
        return tasks;
    }

    public String getType() {
        return type;
    }

    public boolean isExtend() {
        return isExtend;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public void setAreaId(String areaId) {
        this.areaId = areaId;
    }

    public void setExtend(boolean extend) {
        isExtend = extend;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    public void setTasks(ArrayList<AreaTaskModel> tasks) {
        this.tasks = tasks;
    }

    public void setType(String type) {
        this.type = type;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.ID);
        dest.writeString(this.areaId);
        dest.writeString(this.area);
        dest.writeString(this.type);
        dest.writeTypedList(this.tasks);
        // The flag is stored as one byte, 1 for true and 0 for false; the read side treats any
        // nonzero byte as true.
        dest.writeByte(this.isExtend ? (byte) 1 : (byte) 0);
    }

    /**
     * Reads fields in exactly the order writeToParcel wrote them: ID, areaId, area, type, tasks,
     * then the flag byte.
     */
    public AreaRequestModel(Parcel in) {
        this.ID = in.readString();
        this.areaId = in.readString();
        this.area = in.readString();
        this.type = in.readString();
        this.tasks = in.createTypedArrayList(AreaTaskModel.CREATOR);
        this.isExtend = in.readByte() != 0;
    }

    public static final Creator<AreaRequestModel> CREATOR = new Creator<AreaRequestModel>() {
        @Override
        public AreaRequestModel createFromParcel(Parcel source) {
            return new AreaRequestModel(source);
        }

        @Override
        public AreaRequestModel[] newArray(int size) {
            return new AreaRequestModel[size];
        }
    };
}
