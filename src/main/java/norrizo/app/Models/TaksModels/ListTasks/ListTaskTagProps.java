/*
 * Holds the background and text values for a task's tag, which Gson reads from tag_props and nests
 * inside ListTaskTasksItem. It is Parcelable so it can travel inside that item's Parcel. The two
 * strings are written and read back in the same order, background first.
 */
package norrizo.app.Models.TaksModels.ListTasks;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class ListTaskTagProps implements Parcelable {

	@SerializedName("background")
	public String background;
	@SerializedName("text")
	public String text;

	public ListTaskTagProps(Parcel parcel){
		background=parcel.readString();
		text=parcel.readString();
	}

	public String getBackground(){
		return background;
	}

	public String getText(){
		return text;
	}

	public void setBackground(String background){
		this.background=background;
	}

	public void setText(String text){
		this.text=text;
	}

	public static final Creator<ListTaskTagProps> CREATOR=new Creator<ListTaskTagProps>(){
		@Override
		public ListTaskTagProps createFromParcel(Parcel in){
			return new ListTaskTagProps(in);
		}

		@Override
		public ListTaskTagProps[] newArray(int size){
			return new ListTaskTagProps[size];
		}
	};

	@Override
	public int describeContents(){
		return 0;
	}

	@Override
	public void writeToParcel(Parcel parcel,int i){
		// The order matters: swapping these two lines without changing the constructor would put
		// the text value into background.
		parcel.writeString(background);
		parcel.writeString(text);
	}
}
