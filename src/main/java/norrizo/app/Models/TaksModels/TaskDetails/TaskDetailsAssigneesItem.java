/*
 * Represents one assignee in a task's details: names, picture, ids and where the assignment came
 * from, all kept as strings as Gson reads them. It is Parcelable. The Parcel constructor and
 * writeToParcel both follow the declaration order of the eight fields, so the two sides line up
 * field by field.
 */
package norrizo.app.Models.TaksModels.TaskDetails;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class TaskDetailsAssigneesItem implements Parcelable {


	@SerializedName("firstname")
	public String firstname;
	@SerializedName("full_name")
	public String fullName;
	@SerializedName("assigned_from")
	public String assignedFrom;
	/**
	 * This is held as a String, not a boolean, so any flag meaning must be read from its text by
	 * the caller.
	 */
	@SerializedName("is_assigned_from_contact")
	public String isAssignedFromContact;
	@SerializedName("id")
	public String id;
	@SerializedName("assigneeid")
	public String assigneeid;
	@SerializedName("lastname")
	public String lastname;
	@SerializedName("profile_picture")
	public String profile_picture;

	/**
	 * Reads the eight strings in exactly the order writeToParcel writes them. Inserting a field on
	 * one side only would shift every value after it.
	 */
	public TaskDetailsAssigneesItem(Parcel parcel){
		firstname=parcel.readString();
		fullName=parcel.readString();
		assignedFrom=parcel.readString();
		isAssignedFromContact=parcel.readString();
		id=parcel.readString();
		assigneeid=parcel.readString();
		lastname=parcel.readString();
		profile_picture=parcel.readString();
	}

	public String getAssignedFrom(){
		return assignedFrom;
	}

	public String getAssigneeid(){
		return assigneeid;
	}

	public String getFirstname(){
		return firstname;
	}

	public String getFullName(){
		return fullName;
	}

	public String getId(){
		return id;
	}

	public String getIsAssignedFromContact(){
		return isAssignedFromContact;
	}

	public String getLastname(){
		return lastname;
	}

	public String getProfile_picture(){
		return profile_picture;
	}

	public void setAssignedFrom(String assignedFrom){
		this.assignedFrom = assignedFrom;
	}

	public void setAssigneeid(String assigneeid){
		this.assigneeid = assigneeid;
	}

	public void setFirstname(String firstname){
		this.firstname = firstname;
	}

	public void setFullName(String fullName){
		this.fullName = fullName;
	}

	public void setId(String id){
		this.id = id;
	}

	public void setIsAssignedFromContact(String isAssignedFromContact){
		this.isAssignedFromContact = isAssignedFromContact;
	}

	public void setLastname(String lastname){
		this.lastname = lastname;
	}

	public void setProfile_picture(String profile_picture){
		this.profile_picture = profile_picture;
	}

	@Override
	public int describeContents(){
		return 0;
	}

	@Override
	public void writeToParcel(Parcel parcel,int i){
		// Any of these may be null: writeString records a null and readString returns null, so
		// values missing from the JSON survive the round trip.
		parcel.writeString(firstname);
		parcel.writeString(fullName);
		parcel.writeString(assignedFrom);
		parcel.writeString(isAssignedFromContact);
		parcel.writeString(id);
		parcel.writeString(assigneeid);
		parcel.writeString(lastname);
		parcel.writeString(profile_picture);
	}

	public static final Creator<TaskDetailsAssigneesItem> CREATOR=new Creator<TaskDetailsAssigneesItem>(){
		@Override
		public TaskDetailsAssigneesItem createFromParcel(Parcel parcel){
			return new TaskDetailsAssigneesItem(parcel);
		}

		@Override
		public TaskDetailsAssigneesItem[] newArray(int i){
			return new TaskDetailsAssigneesItem[i];
		}
	};
}
