package norrizo.app.Models.TaksModels.AddEditTasks.GetRelationList;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * One record a task can be related to, picked from the relation list and handed back to the
 * calling screen in the "RelationData" extra.
 */
public class RelationDataItem implements Parcelable {

	@SerializedName("name")
	public String name;

	public RelationDataItem(Parcel in) {
		name = in.readString();
	}

	public static final Creator<RelationDataItem> CREATOR = new Creator<RelationDataItem>() {
		@Override
		public RelationDataItem createFromParcel(Parcel in) {
			return new RelationDataItem(in);
		}

		@Override
		public RelationDataItem[] newArray(int size) {
			return new RelationDataItem[size];
		}
	};

	public String getName() {
		return name;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(name);
	}
}
