/*
 * Represents one task row of the list reply: names, dates, status and ids, all as strings, plus a
 * nested ListTaskTagProps. Gson fills it from JSON keys. For passing between components,
 * writeToParcel and the Parcel constructor move the ten fields in one shared order that differs
 * from the declaration order. The CREATOR lets ListTaskData rebuild a typed list of these items.
 */
package norrizo.app.Models.TaksModels.ListTasks;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class ListTaskTasksItem implements Parcelable {
	@SerializedName("created_by")
	public String createdBy;
	@SerializedName("due_date")
	public String dueDate;
	@SerializedName("tag_props")
	public ListTaskTagProps tagProps;
	@SerializedName("start_date")
	public String startDate;
	@SerializedName("time_ago")
	public String timeAgo;
	@SerializedName("client_name")
	public String clientName;
	@SerializedName("id")
	public String id;
	@SerializedName("name")
	public String name;
	@SerializedName("status")
	public String status;
	@SerializedName("tenant_id")
	public String tenantId;

	/**
	 * The reads must follow writeToParcel exactly: tenantId, timeAgo, name, dueDate, tagProps, id,
	 * clientName, createdBy, startDate, status. A new field has to be added at the same position
	 * in both places.
	 */
	public ListTaskTasksItem(Parcel parcel){
		tenantId=parcel.readString();
		timeAgo=parcel.readString();
		name=parcel.readString();
		dueDate=parcel.readString();
		// readParcelable uses the ListTaskTagProps class loader to find its CREATOR. A tag written
		// as null comes back as null.
		tagProps=parcel.readParcelable(ListTaskTagProps.class.getClassLoader());
		id=parcel.readString();
		clientName=parcel.readString();
		createdBy = parcel.readString();
		startDate = parcel.readString();
		status = parcel.readString();
	}

	public String getClientName() {
		return clientName;
	}

	public String getCreatedBy() {
		return createdBy;
	}

	public String getDueDate() {
		return dueDate;
	}

	public String getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	public String getStartDate() {
		return startDate;
	}

	public String getStatus() {
		return status;
	}

	public ListTaskTagProps getTagProps() {
		return tagProps;
	}

	public String getTenantId(){
		return tenantId;
	}

	public String getTimeAgo(){
		return timeAgo;
	}

	public void setClientName(String clientName) {
		this.clientName = clientName;
	}

	public void setCreatedBy(String createdBy) {
		this.createdBy = createdBy;
	}

	public void setDueDate(String dueDate) {
		this.dueDate = dueDate;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setStartDate(String startDate) {
		this.startDate = startDate;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public void setTagProps(ListTaskTagProps tagProps) {
		this.tagProps = tagProps;
	}

	public void setTenantId(String tenantId){
		this.tenantId=tenantId;
	}

	public void setTimeAgo(String timeAgo){
		this.timeAgo=timeAgo;
	}

	@Override
	public int describeContents(){
		return 0;
	}

	@Override
	public void writeToParcel(Parcel parcel,int i){
		parcel.writeString(tenantId);
		parcel.writeString(timeAgo);
		parcel.writeString(name);
		parcel.writeString(dueDate);
		// writeParcelable records the tag's class name before its two strings, so the reader can
		// locate the right CREATOR.
		parcel.writeParcelable(tagProps,i);
		parcel.writeString(id);
		parcel.writeString(clientName);

		parcel.writeString(createdBy);
		parcel.writeString(startDate);
		parcel.writeString(status);
	}

	public static final Creator<ListTaskTasksItem> CREATOR=new Creator<ListTaskTasksItem>(){
		@Override
		public ListTaskTasksItem createFromParcel(Parcel parcel){
			return new ListTaskTasksItem(parcel);
		}

		@Override
		public ListTaskTasksItem[] newArray(int i){
			return new ListTaskTasksItem[i];
		}
	};
}
