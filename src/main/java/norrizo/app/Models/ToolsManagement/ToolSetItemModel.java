/*
 * Describes one item inside a tool set, with id, local_id, name and quantity as strings, filled by
 * Gson and parcelled as part of ToolDetailModel's toolSetItems list. writeToParcel and the Parcel
 * constructor both use the order local_id, id, name, quantity, which differs from declaration
 * order.
 */
package norrizo.app.Models.ToolsManagement;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class ToolSetItemModel implements Parcelable {
    @SerializedName("id")
    public String id= "";

    @SerializedName("local_id")
    public String local_id= "";

    @SerializedName("name")
    public String name;

    @SerializedName("quantity")
    public String quantity;

    public ToolSetItemModel() {

    }

    public String getId() {
        return id;
    }
    public String getLocal_id() {
        return local_id;
    }

    public String getName() {
        return name;
    }

    public String getQuantity() {
        return quantity;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLocal_id(String local_id) {
        this.local_id = local_id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setQuantity(String quantity) {
        this.quantity = quantity;
    }

    public static final Creator<ToolSetItemModel> CREATOR = new Creator<ToolSetItemModel>() {
        @Override
        public ToolSetItemModel createFromParcel(Parcel in) {
            return new ToolSetItemModel(in);
        }

        @Override
        public ToolSetItemModel[] newArray(int size) {
            return new ToolSetItemModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(local_id);
        parcel.writeString(id);
        parcel.writeString(name);
        parcel.writeString(quantity);
    }

    /**
     * Must mirror writeToParcel. Because ToolDetailModel embeds these items, an extra or missing
     * read here would also shift every field that ToolDetailModel reads after the list.
     */
    public ToolSetItemModel(Parcel in) {
        local_id = in.readString();
        id = in.readString();
        name = in.readString();
        quantity = in.readString();
    }

}
