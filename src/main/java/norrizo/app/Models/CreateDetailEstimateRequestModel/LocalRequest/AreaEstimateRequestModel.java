/*
 * Groups the tasks of one area of an estimate so the group can go to JSON through Gson and between
 * Android components as a Parcelable. writeToParcel and the Parcel constructor handle the same
 * fields in the same order: the strings first, then the task list through
 * AreaEstimateTaskModel.CREATOR, then isExtend as a byte. Callers edit the task list in place with
 * the add, remove and replace methods, which all act on the tasks field.
 */
package norrizo.app.Models.CreateDetailEstimateRequestModel.LocalRequest;

import android.os.Parcel;
import android.os.Parcelable;

import norrizo.app.Models.CreateDetailEstimateRequestModel.AreaEstimateTaskModel;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class AreaEstimateRequestModel implements Serializable, Parcelable {

	@SerializedName("id")
	public String ID;

	@SerializedName("area_id")
	public String areaId;

	@SerializedName("area")
	public String area;

	@SerializedName("type")
	public String type;

	/**
	 * Starts true. Gson builds this class through its no-argument constructor, so the default
	 * holds when the JSON has no isExtend key.
	 */
	@SerializedName("isExtend")
	public boolean isExtend = true;

	public String getEstimate_id() {
		return estimate_id;
	}

	public void setEstimate_id(String estimate_id) {
		this.estimate_id = estimate_id;
	}

	public String estimate_id;
	public boolean isExtend() {
		return isExtend;
	}

	public void setExtend(boolean extend) {
		isExtend = extend;
	}

	@SerializedName("tasks")
	public ArrayList<AreaEstimateTaskModel> tasks = new ArrayList<>();

	public AreaEstimateRequestModel() {
	}

	/**
	 * Reads must follow the write order in writeToParcel exactly, so a new field has to go in at
	 * the same place in both. A byte of 0 reads as false and any other value as true.
	 */
	public AreaEstimateRequestModel(Parcel in) {
		ID = in.readString();
		areaId = in.readString();
		area = in.readString();
		type = in.readString();
		estimate_id = in.readString();
		tasks = in.createTypedArrayList(AreaEstimateTaskModel.CREATOR);
		isExtend = in.readByte() != 0;
	}

	public static final Creator<AreaEstimateRequestModel> CREATOR = new Creator<AreaEstimateRequestModel>() {
		@Override
		public AreaEstimateRequestModel createFromParcel(Parcel in) {
			return new AreaEstimateRequestModel(in);
		}

		@Override
		public AreaEstimateRequestModel[] newArray(int size) {
			return new AreaEstimateRequestModel[size];
		}
	};

	public String getAreaId() {
		return areaId;
	}

	public void setAreaId(String areaId) {
		this.areaId = areaId;
	}

	public String getArea() {
		return area;
	}

	public void setArea(String area) {
		this.area = area;
	}

	public String getID() {
		return ID;
	}

	public void setID(String ID) {
		this.ID = ID;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public ArrayList<AreaEstimateTaskModel> getTasks() {
		return tasks;
	}

	public void setTasks(ArrayList<AreaEstimateTaskModel> tasks) {
		this.tasks = tasks;
	}

	public void addTask(AreaEstimateTaskModel task) {
		tasks.add(task);
	}

	public void removeTask(AreaEstimateTaskModel task) {
		tasks.remove(task);
	}

	/**
	 * This overload removes by index and throws IndexOutOfBoundsException for a position out of
	 * range. The object overload removes the first element equal to task and does nothing if there
	 * is none.
	 */
	public void removeTask(int position) {
		tasks.remove(position);
	}

	/**
	 * The new task is put back at position, so the list order is kept. A
	 * position out of range throws before anything is added.
	 */
	public void replaceTask(int position, AreaEstimateTaskModel task) {
		tasks.remove(position);
		tasks.add(position, task);
	}

	public AreaEstimateRequestModel(String areaId, String area, ArrayList<AreaEstimateTaskModel> tasks) {
		this.ID = ID;
		this.areaId = areaId;
		this.area = area;
		this.type = type;
		this.tasks = tasks;
	}

	/**
	 * The first argument is stored in estimate_id.
	 */
	public AreaEstimateRequestModel(String ID,String areaId, String area, ArrayList<AreaEstimateTaskModel> tasks) {
		this.estimate_id = ID;
		this.areaId = areaId;
		this.area = area;
		this.type = type;
		this.tasks = tasks;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(ID);
		dest.writeString(areaId);
		dest.writeString(area);
		dest.writeString(type);
		dest.writeString(estimate_id);
		// A null task list is written as null, and createTypedArrayList then gives null back on
		// the reading side.
		dest.writeTypedList(tasks);
		dest.writeByte((byte) (isExtend ? 1 : 0));
	}

}
