/*
 * Groups invoice entries under a status: Gson fills the id, the status label, a list of
 * ClientInvoiceStatusData entries and the tag properties from JSON. It is not Parcelable, so it
 * cannot be put into a Parcel the way the other models are.
 */
package norrizo.app.Models.ClientModel;

import norrizo.app.Models.EstimateModels.TagProps;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class ClientInvoiceListModel {
   
   @SerializedName("id") public String id;
   @SerializedName("status") public String status;
   /**
    * Null when the JSON omits the key, since Gson leaves absent fields unset.
    */
   @SerializedName("status_data") public ArrayList<ClientInvoiceStatusData> status_data;
   @SerializedName("tag_props") public TagProps tag_props;

    public String getId() {
        return id;
    }

    public String getStatus() {
        return status;
    }

    public ArrayList<ClientInvoiceStatusData> getStatus_data() {
        return status_data;
    }

    public TagProps getTag_props() {
        return tag_props;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setStatus_data(ArrayList<ClientInvoiceStatusData> status_data) {
        this.status_data = status_data;
    }

    public void setTag_props(TagProps tag_props) {
        this.tag_props = tag_props;
    }
}
