/*
 * Wraps one ProductServiceLineItem together with estimate and tenant ids, as the JSON keys item,
 * estimate_id and tenant_id. The item is written as a nested object through its own annotations.
 */
package norrizo.app.Models.EstimateModels;

import com.google.gson.annotations.SerializedName;

public class UpdateEstimateLineItemRequest {

    @SerializedName("item")
    public ProductServiceLineItem item;
    @SerializedName("estimate_id")
    public String estimateId;
    @SerializedName("tenant_id")
    public String tenantId;

    public String getEstimateId() {
        return estimateId;
    }

    public ProductServiceLineItem getItem() {
        return item;
    }

    public String getTenantId() {
        return tenantId;
    }

    public void setEstimateId(String estimateId) {
        this.estimateId = estimateId;
    }

    public void setItem(ProductServiceLineItem item) {
        this.item = item;
    }

    public void setTenantId(String tenantId) {
        this.tenantId = tenantId;
    }
}
