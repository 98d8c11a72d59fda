/*
 * Wraps one task-list reply from the server: a success flag, a message and the ListTaskData
 * payload, filled by Gson through the SerializedName keys. As a Parcelable it can be handed
 * between Android components. The nested data is written with writeParcelable, so its own CREATOR
 * rebuilds it on the other side.
 */
package norrizo.app.Models.TaksModels.ListTasks;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class ListTaksResponse implements Parcelable {
	@SerializedName("data")
	public ListTaskData data;
	@SerializedName("success")
	public boolean success;
	@SerializedName("message")
	public String message;

	/**
	 * Reads the success byte, the message and then the data, the same three values writeToParcel
	 * writes, in the same order.
	 */
	public ListTaksResponse(Parcel in) {
		success = in.readByte() != 0;
		message = in.readString();
		// The ListTaskData class loader lets readParcelable find that class's CREATOR. A data
		// value written as null reads back as null.
		data = in.readParcelable(ListTaskData.class.getClassLoader());
	}
	public ListTaskData getData(){
		return data;
	}

	public String getMessage(){
		return message;
	}

	public boolean isSuccess(){
		return success;
	}

	public void setData(ListTaskData data) {
		this.data = data;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public void setSuccess(boolean success) {
		this.success = success;
	}

	@Override
 	public String toString(){
		// Every value is quoted, so a null message prints as 'null'. Because ListTaskData does not
		// override toString, data prints as the default class-and-hash text.
		StringBuilder sb = new StringBuilder()
			.append("Response{")
			.append("data = '").append(data).append('\'')
			.append(",success = '").append(success).append('\'')
			.append(",message = '").append(message).append('\'')
			.append("}");
		return sb.toString();
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeByte((byte) (success ? 1 : 0));
		dest.writeString(message);
		dest.writeParcelable(data, flags);
	}

	public static final Creator<ListTaksResponse> CREATOR = new Creator<ListTaksResponse>() {
		@Override
		public ListTaksResponse createFromParcel(Parcel in) {
			return new ListTaksResponse(in);
		}

		@Override
		public ListTaksResponse[] newArray(int size) {
			return new ListTaksResponse[size];
		}
	};
}
