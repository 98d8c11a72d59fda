/*
 * Holds one id, name and tenant id triple. Gson fills it from the JSON keys named in the
 * annotations, and it can be passed between Android components through a Parcel. writeToParcel and
 * the Parcel constructor must handle the same three strings in the same order, and CREATOR routes
 * Parcel reads to that constructor.
 */
package norrizo.app.ResponseModels.LeadDetails.GetStatusSource;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class GetStatusSourceDataItem implements Parcelable {
    @SerializedName("tenant_id")
    public String tenantId;
    @SerializedName("name")
    public String name;
    @SerializedName("id")
    public String id;

    public GetStatusSourceDataItem(String tenantId, String name, String id) {
        this.tenantId = tenantId;
        this.name = name;
        this.id = id;
    }

    /**
     * Reads tenantId, name, id in exactly the order writeToParcel writes them. A Parcel carries no
     * field names, so swapping two reads would put, for example, the id into name.
     */
    public GetStatusSourceDataItem(Parcel in) {
        tenantId = in.readString();
        name = in.readString();
        id = in.readString();
    }

    /**
     * Required by Parcelable; SourceStatusData uses it through createTypedArrayList to rebuild
     * both of its item lists.
     */
    public static final Creator<GetStatusSourceDataItem> CREATOR = new Creator<GetStatusSourceDataItem>() {
        @Override
        public GetStatusSourceDataItem createFromParcel(Parcel in) {
            return new GetStatusSourceDataItem(in);
        }

        @Override
        public GetStatusSourceDataItem[] newArray(int size) {
            return new GetStatusSourceDataItem[size];
        }
    };

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getTenantId() {
        return tenantId;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setTenantId(String tenantId) {
        this.tenantId = tenantId;
    }

    @Override
    public String toString() {
        // Labels each value with its JSON key, for example DataItem{tenant_id = 'x',name = 'y',id
        // = 'z'}.
        return
                "DataItem{" +
                        "tenant_id = '" + tenantId + '\'' +
                        ",name = '" + name + '\'' +
                        ",id = '" + id + '\'' +
                        "}";
    }

    @Override
    public int describeContents() {
        // Returns 0 because the object holds only strings and no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(tenantId);
        dest.writeString(name);
        dest.writeString(id);
    }
}
