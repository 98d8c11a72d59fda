/*
 * Describes one supplier category from JSON, using snake_case fields that match the keys, and is
 * Parcelable so it can be handed between Android components. Every value is a String, is_active
 * and datecreated included, so neither the flag nor the date is interpreted here. The no-argument
 * constructor leaves all fields null for callers that fill them afterwards, while the Parcel
 * constructor restores the six strings that writeToParcel wrote, in the same order.
 */
package norrizo.app.Models.Supplies;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class SupplierCategoriesModel implements Parcelable {

    @SerializedName("id")
    public String id;
    @SerializedName("tenant_id")
    public String tenant_id;
    @SerializedName("name")
    public String name;
    @SerializedName("is_active")
    public String is_active;
    @SerializedName("addedfrom")
    public String addedfrom;
    @SerializedName("datecreated")
    public String datecreated;

    /**
     * Leaves every field null; values are set afterwards through the setters or the public fields.
     */
    public SupplierCategoriesModel() {
    }


    /**
     * Reads id, tenant_id, name, is_active, addedfrom and datecreated in that order, matching
     * writeToParcel exactly; any mismatch would shift values into the wrong fields without an
     * error.
     */
    public SupplierCategoriesModel(Parcel in) {
        id = in.readString();
        tenant_id = in.readString();
        name = in.readString();
        is_active = in.readString();
        addedfrom = in.readString();
        datecreated = in.readString();
    }

    /**
     * Android uses createFromParcel to rebuild a category from a Parcel, and newArray to allocate
     * a typed array when a list of categories is unparcelled.
     */
    public static final Creator<SupplierCategoriesModel> CREATOR = new Creator<SupplierCategoriesModel>() {
        @Override
        public SupplierCategoriesModel createFromParcel(Parcel in) {
            return new SupplierCategoriesModel(in);
        }

        @Override
        public SupplierCategoriesModel[] newArray(int size) {
            return new SupplierCategoriesModel[size];
        }
    };

    public String getAddedfrom() {
        return addedfrom;
    }

    public String getDatecreated() {
        return datecreated;
    }

    public String getId() {
        return id;
    }

    /**
     * Returns the raw string from JSON; what counts as active is up to the caller.
     */
    public String getIs_active() {
        return is_active;
    }

    public String getName() {
        return name;
    }

    public String getTenant_id() {
        return tenant_id;
    }

    public void setAddedfrom(String addedfrom) {
        this.addedfrom = addedfrom;
    }

    public void setDatecreated(String datecreated) {
        this.datecreated = datecreated;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIs_active(String is_active) {
        this.is_active = is_active;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setTenant_id(String tenant_id) {
        this.tenant_id = tenant_id;
    }

    /**
     * Zero, because only strings are written and no file descriptors are included.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(id);
        parcel.writeString(tenant_id);
        parcel.writeString(name);
        parcel.writeString(is_active);
        parcel.writeString(addedfrom);
        parcel.writeString(datecreated);
    }
}
