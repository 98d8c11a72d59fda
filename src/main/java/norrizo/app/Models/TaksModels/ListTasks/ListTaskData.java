/*
 * Holds one page of tasks from the task-list reply: the tasks, the page count and the empty-state
 * details. Gson fills it by key. The Parcel constructor and writeToParcel move the same three
 * values in the same order, with tasks sent as a typed list of ListTaskTasksItem.
 */
package norrizo.app.Models.TaksModels.ListTasks;

import android.os.Parcel;
import android.os.Parcelable;

import norrizo.app.Models.Emptyscreen.EmptyScreenData;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class ListTaskData implements Parcelable {

	@SerializedName("page_count")
	public int pageCount;
	@SerializedName("empty_data_details")
	public EmptyScreenData empty_data_details;
	@SerializedName("tasks")
	public ArrayList<ListTaskTasksItem> tasks;


	public ListTaskData(Parcel parcel) {
		// createTypedArrayList reads the element count written by writeTypedList and builds each
		// element through ListTaskTasksItem.CREATOR. A list written as null comes back as null
		// rather than empty.
		tasks=parcel.createTypedArrayList(ListTaskTasksItem.CREATOR);
		pageCount = parcel.readInt();
		empty_data_details=parcel.readParcelable(EmptyScreenData.class.getClassLoader());

	}

	public EmptyScreenData getEmpty_data_details() {
		return empty_data_details;
	}

	public int getPageCount(){
		return pageCount;
	}

	public ArrayList<ListTaskTasksItem> getTasks(){
		return tasks;
	}

	public void setPageCount(int pageCount){
		this.pageCount=pageCount;
	}

	public void setTasks(ArrayList<ListTaskTasksItem> tasks){
		this.tasks=tasks;
	}


	public static final Creator<ListTaskData> CREATOR=new Creator<ListTaskData>(){
		@Override
		public ListTaskData createFromParcel(Parcel parcel){
			return new ListTaskData(parcel);
		}

		@Override
		public ListTaskData[] newArray(int i){
			return new ListTaskData[i];
		}
	};

	@Override
	public int describeContents(){
		return 0;
	}

	@Override
	public void writeToParcel(Parcel parcel,int i){
		parcel.writeTypedList(tasks);
		parcel.writeInt(pageCount);
		parcel.writeParcelable(empty_data_details,i);
	}
}
