/*
 * Wraps a shopping list details reply made of a success flag, a message and a nested data object,
 * which Gson fills through the @SerializedName keys. In a Parcel the values go out as data, then
 * success, then message, and the Parcel constructor reads them back in that same order.
 */
package norrizo.app.Models.ShoppingList.ShoppingListDetails;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ShoppingListDetailsResponse implements Parcelable, Serializable {

	@SerializedName("data")
	public ShoppingListDetailsData data;

	@SerializedName("success")
	public boolean success;

	@SerializedName("message")
	public String message;

	public ShoppingListDetailsResponse(Parcel in) {
		// The nested type's class loader is passed so Android can instantiate it, and a null that
		// writeParcelable stored comes back as null.
		data = in.readParcelable(ShoppingListDetailsData.class.getClassLoader());
		// success travels as a byte, 1 for true and 0 for false, and any non-zero byte reads back
		// as true.
		success = in.readByte() != 0;
		message = in.readString();
	}

	public static final Creator<ShoppingListDetailsResponse> CREATOR = new Creator<ShoppingListDetailsResponse>() {
		@Override
		public ShoppingListDetailsResponse createFromParcel(Parcel in) {
			return new ShoppingListDetailsResponse(in);
		}

		@Override
		public ShoppingListDetailsResponse[] newArray(int size) {
			return new ShoppingListDetailsResponse[size];
		}
	};

	public ShoppingListDetailsData getData() {
		return data;
	}

	public String getMessage() {
		return message;
	}

	public boolean isSuccess() {
		return success;
	}

	public void setData(ShoppingListDetailsData data) {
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
		return 
			"Response{" +
			"data = '" + data + '\'' + 
			",success = '" + success + '\'' + 
			",message = '" + message + '\'' + 
			"}";
		}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel parcel, int i) {
		// The flags are handed on so the nested object is written under the same conditions as
		// this one.
		parcel.writeParcelable(data, i);
		parcel.writeByte((byte) (success ? 1 : 0));
		parcel.writeString(message);
	}
}
