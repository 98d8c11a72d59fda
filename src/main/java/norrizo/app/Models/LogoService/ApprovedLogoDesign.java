/*
 * Holds one approved logo design: its image URL plus the order number, date and ID, all as
 * strings. Gson fills it from JSON keys such as logo_url, and it can move between Android
 * components as a Parcelable. The Parcel constructor reads the four strings in exactly the order
 * writeToParcel writes them, so adding or moving a field means changing both together.
 */
package norrizo.app.Models.LogoService;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class ApprovedLogoDesign implements Parcelable {

    /**
     * Rebuilds instances from a Parcel and allocates arrays of them; DesignServiceResponse passes
     * it to createTypedArrayList to restore approvedLogoDesigns.
     */
    public static final Creator<ApprovedLogoDesign> CREATOR = new Creator() {
        @Override
        public Object createFromParcel(Parcel parcel) {
            return new ApprovedLogoDesign(parcel);
        }

        @Override
        public Object[] newArray(int i) {
            return new ApprovedLogoDesign[i];
        }
    };
    
    @SerializedName("logo_url")
    public String logoUrl;
    @SerializedName("order_no")
    public String orderNo;
    @SerializedName("order_date")
    public String orderDate;
    @SerializedName("order_id")
    public String orderId;

    /**
     * Reads logoUrl, orderNo, orderDate and orderId in write order; a string written as null reads
     * back as null.
     */
    public ApprovedLogoDesign(Parcel in) {
        this.logoUrl = in.readString();
        this.orderNo = in.readString();
        this.orderDate = in.readString();
        this.orderId = in.readString();
    }

    public String getLogoUrl() {
        return this.logoUrl;
    }

    public String getOrderDate() {
        return this.orderDate;
    }

    public String getOrderId() {
        return this.orderId;
    }

    public String getOrderNo() {
        return this.orderNo;
    }

    public void setLogoUrl(String logoUrl) {
        this.logoUrl = logoUrl;
    }

    public void setOrderDate(String orderDate) {
        this.orderDate = orderDate;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Since all four fields are strings, swapping two writes would not fail but would silently
     * exchange their values on the reading side.
     */
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(this.logoUrl);
        parcel.writeString(this.orderNo);
        parcel.writeString(this.orderDate);
        parcel.writeString(this.orderId);
    }
}
