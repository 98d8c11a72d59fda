/*
 * Holds the fields of a task add-or-edit request, each mapped by @SerializedName to a snake_case
 * JSON key for Gson, and also carries the same data between Android components as a Parcelable.
 * Four constructors fill different subsets of the fields; anything a constructor skips stays null,
 * or 0 for the ints, until a setter assigns it. writeToParcel and the Parcel constructor must move
 * fields in the same order, and CREATOR is what the platform calls to rebuild an instance from a
 * Parcel.
 */
package norrizo.app.Models.TaksModels.AddEditTasks;

import android.os.Parcel;
import android.os.Parcelable;

import norrizo.app.Models.TaksModels.AddEditTasks.StaffList.StaffListDataItem;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * Fields are public and also have getters and setters, so callers may use either; the JSON keys
 * come from the annotations, not the Java names, so renaming a field leaves the request unchanged
 * while renaming a key does not.
 */
public class AddEditTaskRequest implements Parcelable {

	@SerializedName("staff_id")
	public int staffId;

	@SerializedName("zip")
	public String zip;

	@SerializedName("tenant_id")
	public int tenantId;

	@SerializedName("property_id")
	public String propertyId;

	@SerializedName("rel_id")
	public String relId;

	/**
	 * Only the two constructors that take a team member list, or setTeamMember, fill this; after
	 * the other two constructors it is null.
	 */
	@SerializedName("team_member")
	public List<String> teamMember;

	/**
	 * The Java name Taskname differs from its JSON key "name"; getTaskname and setTaskname work on
	 * this field.
	 */
	@SerializedName("name")
	public String Taskname;

	@SerializedName("street_2")
	public String street2;

	@SerializedName("country_id")
	public String countryId;

	@SerializedName("due_date")
	public String dueDate;

	@SerializedName("street_1")
	public String street1;

	@SerializedName("state")
	public String state;

	@SerializedName("country_name")
	public String countryName;

	@SerializedName("client_id")
	public String clientId;

	@SerializedName("end_time")
	public String endTime;

	@SerializedName("rel_type")
	public String relType;

	@SerializedName("type")
	public String type;

	@SerializedName("city")
	public String city;

	@SerializedName("priority")
	public String priority;

	@SerializedName("description")
	public String description;

	@SerializedName("start_date")
	public String startDate;

	/**
	 * Kept as a String rather than a boolean, so the JSON value is whatever text the caller passed
	 * in.
	 */
	@SerializedName("is_anytime")
	public String isAnytime;

	@SerializedName("client_name")
	public String clientName;

	@SerializedName("start_time")
	public String startTime;

	@SerializedName("rel_name")
	public String relName;
	@SerializedName("task_id")
	public String taskId;
	@SerializedName("rel_type_name")
	public String relTypeName;
	public ArrayList<StaffListDataItem> staffListResponse;

	/**
	 * Sets the staff list plus relName and relTypeName, but not type or teamMember, which stay
	 * null. The parameters run priority then clientName, the reverse of the next constructor; both
	 * are Strings, so swapped arguments compile without any error.
	 */
	public AddEditTaskRequest(int tenantId, String zip, String city, String dueDate, String endTime,
							  String description, String taskId, String relId, String clientId, String propertyId,
							  String startTime, String street1, int staffId, String taskName,
							  String relType, String isAnytime, String state, String countryId,
							  String startDate, String countryName, String priority, String clientName,
							  String relName, String relTypeName,
							  ArrayList<StaffListDataItem> staffRestObject) {
		this.tenantId = tenantId;
		this.zip = zip;
		this.city = city;
		this.dueDate = dueDate;
		this.endTime = endTime;
		this.description = description;
		this.relId = relId;
		this.clientId = clientId;
		this.propertyId = propertyId;
		this.startTime = startTime;
		this.street1 = street1;
		this.staffId = staffId;
		// street2 is set to an empty string rather than left null, since this constructor takes no
		// street2 argument.
		this.street2 = "";
		this.Taskname = taskName;
		this.relType = relType;
		this.isAnytime = isAnytime;
		this.state = state;
		this.countryId = countryId;
		this.startDate = startDate;
		this.countryName = countryName;
		this.clientName = clientName;
		this.priority = priority;
		this.taskId =  taskId;
		this.relName = relName;
		this.relTypeName = relTypeName;
		this.staffListResponse = staffRestObject;
	}

	/**
	 * Like the first constructor but also takes type, and leaves staffListResponse and teamMember
	 * null; here clientName comes before priority.
	 */
	public AddEditTaskRequest(int tenantId, String zip, String city, String dueDate, String endTime,
							  String description, String taskId, String relId, String type, String clientId,
							  String propertyId, String startTime, String street1, int staffId, String taskName,
							  String relType, String isAnytime, String state, String countryId,
							  String startDate, String countryName, String clientName, String priority,
							  String relName, String relTypeName) {
		this.tenantId = tenantId;
		this.zip = zip;
		this.city = city;
		this.dueDate = dueDate;
		this.endTime = endTime;
		this.description = description;
		this.taskId = taskId;
		this.relId = relId;
		this.type = type;
		this.clientId = clientId;
		this.propertyId = propertyId;
		this.startTime = startTime;
		this.street1 = street1;
		this.staffId = staffId;
		this.street2 = "";
		this.Taskname = taskName;
		this.relType = relType;
		this.isAnytime = isAnytime;
		this.state = state;
		this.countryId = countryId;
		this.startDate = startDate;
		this.countryName = countryName;
		this.clientName = clientName;
		this.priority = priority;
		this.relName = relName;
		this.relTypeName = relTypeName;
	}


	public int getStaffId() {
		return staffId;
	}

	public String getZip() {
		return zip;
	}

	public int getTenantId() {
		return tenantId;
	}

	public String getPropertyId() {
		return propertyId;
	}

	public String getRelId() {
		return relId;
	}

	public List<String> getTeamMember() {
		return teamMember;
	}

	public String getTaskname() {
		return Taskname;
	}

	public String getStreet2() {
		return street2;
	}

	public String getCountryId() {
		return countryId;
	}

	public String getDueDate() {
		return dueDate;
	}

	public String getStreet1() {
		return street1;
	}

	public String getState() {
		return state;
	}

	public String getCountryName() {
		return countryName;
	}

	public String getClientId() {
		return clientId;
	}

	public String getEndTime() {
		return endTime;
	}

	public String getRelType() {
		return relType;
	}

	public String getType() {
		return type;
	}

	public String getCity() {
		return city;
	}

	public String getPriority() {
		return priority;
	}

	public String getDescription() {
		return description;
	}

	public String getStartDate() {
		return startDate;
	}

	public String getIsAnytime() {
		return isAnytime;
	}

	public String getClientName() {
		return clientName;
	}

	public String getStartTime() {
		return startTime;
	}

	public String getRelName() {
		return relName;
	}

	public String getTaskId() {
		return taskId;
	}

	public ArrayList<StaffListDataItem> getStaffListResponse() {
		return staffListResponse;
	}

	public void setStaffId(int staffId) {
		this.staffId = staffId;
	}

	public void setZip(String zip) {
		this.zip = zip;
	}

	public void setTenantId(int tenantId) {
		this.tenantId = tenantId;
	}

	public void setPropertyId(String propertyId) {
		this.propertyId = propertyId;
	}

	public void setRelId(String relId) {
		this.relId = relId;
	}

	public void setTeamMember(List<String> teamMember) {
		this.teamMember = teamMember;
	}

	public void setTaskname(String taskname) {
		Taskname = taskname;
	}

	public void setStreet2(String street2) {
		this.street2 = street2;
	}

	public void setCountryId(String countryId) {
		this.countryId = countryId;
	}

	public void setDueDate(String dueDate) {
		this.dueDate = dueDate;
	}

	public void setStreet1(String street1) {
		this.street1 = street1;
	}

	public void setState(String state) {
		this.state = state;
	}

	public void setCountryName(String countryName) {
		this.countryName = countryName;
	}

	public void setClientId(String clientId) {
		this.clientId = clientId;
	}

	public void setEndTime(String endTime) {
		this.endTime = endTime;
	}

	public void setRelType(String relType) {
		this.relType = relType;
	}

	public void setType(String type) {
		this.type = type;
	}

	public void setCity(String city) {
		this.city = city;
	}

	public void setPriority(String priority) {
		this.priority = priority;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public void setStartDate(String startDate) {
		this.startDate = startDate;
	}

	public void setIsAnytime(String isAnytime) {
		this.isAnytime = isAnytime;
	}

	public void setClientName(String clientName) {
		this.clientName = clientName;
	}

	public void setStartTime(String startTime) {
		this.startTime = startTime;
	}

	public void setRelName(String relName) {
		this.relName = relName;
	}

	public void setTaskId(String taskId) {
		this.taskId = taskId;
	}

	public void setStaffListResponse(ArrayList<StaffListDataItem> staffListResponse) {
		this.staffListResponse = staffListResponse;
	}

	/**
	 * The platform finds this static field by the name CREATOR to rebuild instances;
	 * createFromParcel hands the Parcel to the Parcel constructor.
	 */
	public static final Creator<AddEditTaskRequest> CREATOR = new Creator<AddEditTaskRequest>() {
		@Override
		public AddEditTaskRequest createFromParcel(Parcel in) {
			return new AddEditTaskRequest(in);
		}

		@Override
		public AddEditTaskRequest[] newArray(int size) {
			// Only allocates the array; every slot starts as null.
			return new AddEditTaskRequest[size];
		}
	};

	/**
	 * Takes the team member list, an explicit street2 and a taskId, but leaves relName,
	 * relTypeName and staffListResponse null. Parameter street maps to street1 and state_name maps
	 * to state.
	 */
	public AddEditTaskRequest(int tenantId, String zip, String city, List<String> team_member, String due_date, String end_time, String description, String taskid, String rel_id, String type, String clientid, String propertyid, String start_time, String street, int staffid, String street2, String name, String rel_type, String is_anytime, String state_name, String countryid, String start_date, String country_name, String client_name, String priority) {
		this.tenantId = tenantId;
		this.zip = zip;
		this.city = city;
		this.teamMember = team_member;
		this.dueDate = due_date;
		this.endTime = end_time;
		this.description = description;
		this.taskId = taskid;
		this.relId = rel_id;
		this.type = type;
		this.clientId = clientid;
		this.propertyId = propertyid;
		this.startTime = start_time;
		this.street1 = street;
		this.staffId = staffid;
		this.street2 = street2;
		this.Taskname = name;
		this.relType = rel_type;
		this.isAnytime = is_anytime;
		this.state = state_name;
		this.countryId = countryid;
		this.startDate = start_date;
		this.countryName = country_name;
		this.clientName = client_name;
		this.priority = priority;

	}

	/**
	 * Same as the previous constructor without a taskId parameter, so taskId stays null; relName,
	 * relTypeName and the staff list are left null too.
	 */
	public AddEditTaskRequest(int tenantId, String zip, String city, List<String> teamMember, String dueDate, String endTime, String description, String relId, String type, String clientId, String propertyId, String startTime, String street1, int staffId, String street2, String taskname, String relType, String isAnytime, String state, String countryId, String startDate, String countryName, String clientName, String priority) {
		this.tenantId = tenantId;
		this.zip = zip;
		this.city = city;
		this.teamMember = teamMember;
		this.dueDate = dueDate;
		this.endTime = endTime;
		this.description = description;
		this.relId = relId;
		this.type = type;
		this.clientId = clientId;
		this.propertyId = propertyId;
		this.startTime = startTime;
		this.street1 = street1;
		this.staffId = staffId;
		this.street2 = street2;
		this.Taskname = taskname;
		this.relType = relType;
		this.isAnytime = isAnytime;
		this.state = state;
		this.countryId = countryId;
		this.startDate = startDate;
		this.countryName = countryName;
		this.clientName = clientName;
		this.priority = priority;
	}


	/**
	 * Parcel data carries no keys, so fields are read in exactly the order writeToParcel writes
	 * them. Adding, removing or reordering a field on only one side shifts every later value into
	 * the wrong field.
	 */
	public AddEditTaskRequest(Parcel in) {
		tenantId = in.readInt();
		zip = in.readString();
		city = in.readString();
		// createStringArrayList returns null when writeStringList wrote a null list, so a null
		// teamMember comes back null, not empty.
		teamMember = in.createStringArrayList();
		dueDate = in.readString();
		endTime = in.readString();
		description = in.readString();
		taskId = in.readString();
		relId = in.readString();
		type = in.readString();
		clientId = in.readString();
		propertyId = in.readString();
		startTime = in.readString();
		street1 = in.readString();
		staffId = in.readInt();
		street2 = in.readString();
		Taskname = in.readString();
		relType = in.readString();
		relName = in.readString();
		relTypeName = in.readString();
		isAnytime = in.readString();
		state = in.readString();
		countryId = in.readString();
		startDate = in.readString();
		countryName = in.readString();
		clientName = in.readString();
		priority = in.readString();
		// Each element is rebuilt through StaffListDataItem.CREATOR, so that class's own read and
		// write must also agree; a null list written by writeTypedList comes back as null.
		staffListResponse = in.createTypedArrayList(StaffListDataItem.CREATOR);
	}

	@Override
	public int describeContents() {
		// Returns 0 because no field holds a file descriptor.
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// Write order must match the Parcel constructor read for read: ints for tenantId and
		// staffId, strings for the rest, and the two lists at their matching positions.
		dest.writeInt(tenantId);
		dest.writeString(zip);
		dest.writeString(city);
		dest.writeStringList(teamMember);
		dest.writeString(dueDate);
		dest.writeString(endTime);
		dest.writeString(description);
		dest.writeString(taskId);
		dest.writeString(relId);
		dest.writeString(type);
		dest.writeString(clientId);
		dest.writeString(propertyId);
		dest.writeString(startTime);
		dest.writeString(street1);
		dest.writeInt(staffId);
		dest.writeString(street2);
		dest.writeString(Taskname);
		dest.writeString(relType);
		dest.writeString(relName);
		dest.writeString(relTypeName);
		dest.writeString(isAnytime);
		dest.writeString(state);
		dest.writeString(countryId);
		dest.writeString(startDate);
		dest.writeString(countryName);
		dest.writeString(clientName);
		dest.writeString(priority);
		dest.writeTypedList(staffListResponse);
	}
}
