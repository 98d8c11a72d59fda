/*
 * Wraps a SourceStatusData payload together with a success flag and a message. Gson fills it from
 * the data, success and message keys, and it can move through a Parcel. Its only constructor reads
 * from a Parcel. That read order must match writeToParcel: data, then the success byte, then the
 * message.
 */
package norrizo.app.ResponseModels.LeadDetails.GetStatusSource;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class GetStatusSourceResponse implements Parcelable {
    @SerializedName("data")
    public SourceStatusData data;
    @SerializedName("success")
    public boolean success;
    @SerializedName("message")
    public String message;

    public GetStatusSourceResponse(Parcel in) {
        data = in.readParcelable(SourceStatusData.class.getClassLoader());
        success = in.readByte() != 0;
        message = in.readString();
    }

    public static final Creator<GetStatusSourceResponse> CREATOR = new Creator<GetStatusSourceResponse>() {
        @Override
        public GetStatusSourceResponse createFromParcel(Parcel in) {
            return new GetStatusSourceResponse(in);
        }

        @Override
        public GetStatusSourceResponse[] newArray(int size) {
            return new GetStatusSourceResponse[size];
        }
    };

    public SourceStatusData getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Writes in the same order the constructor reads. Inserting a field here without also
        // inserting it there would shift every value after it.
        parcel.writeParcelable(data, i);
        parcel.writeByte((byte) (success ? 1 : 0));
        parcel.writeString(message);
    }
}
