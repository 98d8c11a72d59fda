/*
 * Holds one area of a detail estimate as Gson maps it to and from JSON: its id, type, name and
 * list of TasksItem, each tied to a key by @SerializedName. The fields are public, so the getters
 * and setters are a second route to the same state.
 */
package norrizo.app.Models.CreateDetailEstimateRequestModel.DetailEstimateRequestModel;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AreaListItem{

	@SerializedName("area_id")
	public String areaId;

	@SerializedName("type")
	public String type;

	@SerializedName("tasks")
	public List<TasksItem> tasks;

	public String getAreaId(){
		return areaId;
	}

	public String getName(){
		return name;
	}

	public List<TasksItem> getTasks(){
		return tasks;
	}

	public String getType(){
		return type;
	}

	@SerializedName("name")
	public String name;

	/**
	 * Takes name first, unlike the field order; areaId and type are both String, so swapping them
	 * compiles without error.
	 */
	public AreaListItem(String name, String areaId, String type, List<TasksItem> tasks) {
		this.name = name;
		this.areaId = areaId;
		this.type = type;
		this.tasks = tasks;
	}

	public void setAreaId(String areaId) {
		this.areaId = areaId;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setTasks(List<TasksItem> tasks) {
		this.tasks = tasks;
	}

	public void setType(String type) {
		this.type = type;
	}

	@Override
	public String toString(){
		// tasks may be null here, because it is concatenated directly. The other fields print
		// as "null" when unset.
		return 
			"AreaListItem{" + 
			"name = '" + name + '\'' +
			",area_id = '" + areaId + '\'' +
			",type = '" + type + '\'' +
			",tasks = '" + tasks + '\'' +
			"}";
		}
}
