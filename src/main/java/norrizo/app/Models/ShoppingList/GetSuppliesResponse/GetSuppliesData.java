/*
 * Carries one page of supply items, the page count and the details to show when the list is empty.
 * Gson fills it from JSON, and Parcelable lets it travel inside a Parcel. writeToParcel writes
 * supplies, pageCount and emptyDataDetails in that order, and the Parcel constructor reads them
 * back in the same order, so the two must always change together.
 */
package norrizo.app.Models.ShoppingList.GetSuppliesResponse;

import android.os.Parcel;
import android.os.Parcelable;

import norrizo.app.Models.Emptyscreen.EmptyScreenData;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class GetSuppliesData implements Parcelable {

    @SerializedName("page_count")
    public int pageCount;

    @SerializedName("supplies")
    public ArrayList<GetSuppliesItem> supplies;

    @SerializedName("empty_data_details")
    public EmptyScreenData emptyDataDetails;

    public GetSuppliesData(Parcel in) {
        // Uses GetSuppliesItem.CREATOR to rebuild each item; a list written as null comes back as
        // null, not as an empty list.
        supplies = in.createTypedArrayList(GetSuppliesItem.CREATOR);
        pageCount = in.readInt();
        // The class loader lets the Parcel find EmptyScreenData's CREATOR; a null written in
        // writeToParcel is read back as null.
        emptyDataDetails = in.readParcelable(EmptyScreenData.class.getClassLoader());
    }

    public static final Creator<GetSuppliesData> CREATOR = new Creator<GetSuppliesData>() {
        @Override
        public GetSuppliesData createFromParcel(Parcel in) {
            return new GetSuppliesData(in);
        }

        @Override
        public GetSuppliesData[] newArray(int size) {
            return new GetSuppliesData[size];
        }
    };

    public EmptyScreenData getEmptyDataDetails() {
        return emptyDataDetails;
    }


    public int getPageCount() {
        return pageCount;
    }

    public ArrayList<GetSuppliesItem> getSupplies() {
        return supplies;
    }

    public void setPageCount(int pageCount) {
        this.pageCount = pageCount;
    }

    public void setSupplies(ArrayList<GetSuppliesItem> supplies) {
        this.supplies = supplies;
    }


    @Override
    public int describeContents() {
        // Zero, since no file descriptors or other special objects are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeTypedList(supplies);
        parcel.writeInt(pageCount);
        // Passes the write flags on to the nested object's own writeToParcel.
        parcel.writeParcelable(emptyDataDetails,i);
    }
}
