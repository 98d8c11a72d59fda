package norrizo.app.Models.LogoService;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class LatestOrderDetails implements Parcelable {

    public static final Creator<LatestOrderDetails> CREATOR = new Creator() {
        @Override
        public Object createFromParcel(Parcel parcel) {
            return new LatestOrderDetails(parcel);
        }

        @Override
        public Object[] newArray(int i) {
            return new LatestOrderDetails[i];
        }
    };
    
    @SerializedName("status")
    public Status status;
    @SerializedName("order_no")
    public String orderNo;
    @SerializedName("order_id")
    public String orderId;
    @SerializedName("order_description")
    public String orderDescription;

    /**
     * Reads in writeToParcel's order; status comes back null if null was written, because
     * readParcelable returns null on the null marker.
     */
    public LatestOrderDetails(Parcel in) {
        this.orderId = in.readString();
        this.orderNo = in.readString();
        this.status = (Status) in.readParcelable(Status.class.getClassLoader());
        this.orderDescription = in.readString();
    }

    public String getOrderDescription() {
        return this.orderDescription;
    }

    public String getOrderId() {
        return this.orderId;
    }

    public String getOrderNo() {
        return this.orderNo;
    }

    public Status getStatus() {
        return this.status;
    }

    public void setOrderDescription(String orderDescription) {
        this.orderDescription = orderDescription;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public void setStatus(Status status) {
        this.status = status;
    }

    public int describeContents() {
        return 0;
    }

    /**
     * The status is written between the two string pairs, so the reader must call readParcelable
     * at exactly that point or the following string would be read from the wrong bytes.
     */
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(this.orderId);
        parcel.writeString(this.orderNo);
        // Writes the Status class name and then its fields, so the reader can rebuild it using
        // Status's class loader.
        parcel.writeParcelable(this.status, i);
        parcel.writeString(this.orderDescription);
    }
}
