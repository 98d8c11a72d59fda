/*
 * Describes one named area of an estimate with its id and the tasks under it. Gson fills it from
 * JSON, and it is parceled as an element of the estimate's areas list. The Parcel constructor
 * reads the name, the area id and the tasks in the order writeToParcel writes them, and the tasks
 * nest a further Parcelable type through its own CREATOR.
 */
package norrizo.app.ResponseModels.DetailEstimate.DetailsOfDetailsEstimate;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * This class , gives the Raw Data
 */
public class DetailsOfDetailsEstimateAreasItem implements Parcelable {
    @SerializedName("name")
    public String name;
    @SerializedName("area_id")
    public String areaId;
    /**
     * Stays null when the JSON has no "tasks" key, and a null list survives parceling as null.
     */
    @SerializedName("tasks")
    public List<DetailsOfDetailsEstimateTasksItem> tasks;

    /**
     * Reads in the same order as writeToParcel. The tasks list is rebuilt element by element with
     * the CREATOR of the task item class.
     */
    public DetailsOfDetailsEstimateAreasItem(Parcel in) {
        name = in.readString();
        areaId = in.readString();
        tasks = in.createTypedArrayList(DetailsOfDetailsEstimateTasksItem.CREATOR);
    }

    /**
     * createTypedArrayList in DetailsOfDetailsEstimate calls this CREATOR to build each area in
     * its list.
     */
    public static final Creator<DetailsOfDetailsEstimateAreasItem> CREATOR =
            new Creator<DetailsOfDetailsEstimateAreasItem>() {
                @Override
                public DetailsOfDetailsEstimateAreasItem createFromParcel(Parcel in) {
                    return new DetailsOfDetailsEstimateAreasItem(in);
                }

                @Override
                public DetailsOfDetailsEstimateAreasItem[] newArray(int size) {
                    return new DetailsOfDetailsEstimateAreasItem[size];
                }
            };

    public String getAreaId() {
        return areaId;
    }

    public String getName() {
        return name;
    }

    public List<DetailsOfDetailsEstimateTasksItem> getTasks() {
        return tasks;
    }

    public void setAreaId(String areaId) {
        this.areaId = areaId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setTasks(List<DetailsOfDetailsEstimateTasksItem> tasks) {
        this.tasks = tasks;
    }

    @Override
    public String toString() {
        // The tasks list prints between quotes through the list's own toString, which includes
        // each task's text.
        return new StringBuilder("AreasItem{name = '").append(name).append('\'')
                .append(",area_id = '").append(areaId).append('\'')
                .append(",tasks = '").append(tasks).append('\'')
                .append("}")
                .toString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(areaId);
        // Written last to match the final read in the constructor.
        dest.writeTypedList(tasks);
    }
}
