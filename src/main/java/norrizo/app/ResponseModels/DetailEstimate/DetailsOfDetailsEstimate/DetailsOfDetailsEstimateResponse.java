/*
 * Carries the decoded reply of an estimate-details request: Gson fills data, success and message
 * from the JSON keys named in the annotations, and the Parcelable methods let the whole reply,
 * nested data included, be passed between Android components. The Parcel constructor and
 * writeToParcel must stay in step, because a Parcel is read back strictly by position.
 */
package norrizo.app.ResponseModels.DetailEstimate.DetailsOfDetailsEstimate;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class DetailsOfDetailsEstimateResponse implements Parcelable{

	@SerializedName("data")
	public DetailsOfDetailsEstimateData data;

	@SerializedName("success")
	public boolean success;

	@SerializedName("message")
	public String message;

	public DetailsOfDetailsEstimateResponse(Parcel in) {
		data = in.readParcelable(DetailsOfDetailsEstimateData.class.getClassLoader());
		// success travels as a single byte written as 1 or 0, and any nonzero byte reads back as
		// true.
		success = in.readByte() != 0;
		message = in.readString();
	}

	public static final Creator<DetailsOfDetailsEstimateResponse> CREATOR = new Creator<DetailsOfDetailsEstimateResponse>() {
		@Override
		public DetailsOfDetailsEstimateResponse createFromParcel(Parcel in) {
			return new DetailsOfDetailsEstimateResponse(in);
		}

		@Override
		public DetailsOfDetailsEstimateResponse[] newArray(int size) {
			return new DetailsOfDetailsEstimateResponse[size];
		}
	};

	public DetailsOfDetailsEstimateData getData(){
		return data;
	}

	public String getMessage(){
		return message;
	}

	public boolean isSuccess(){
		return success;
	}

	public void setData(DetailsOfDetailsEstimateData data) {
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
	public void writeToParcel(Parcel dest, int flags) {
		// Writing data first, then the byte, then message mirrors the read order in the Parcel
		// constructor.
		dest.writeParcelable(data, flags);
		dest.writeByte((byte) (success ? 1 : 0));
		dest.writeString(message);
	}
}
