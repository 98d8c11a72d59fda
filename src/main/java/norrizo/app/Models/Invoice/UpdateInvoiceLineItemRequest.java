/*
 * Request body that Gson turns into JSON with three keys: tenant_id, invoice_id and item. The item
 * is serialized as a nested object from ProductServiceLineItem. There is no logic, so callers fill
 * the fields through the setters or directly before sending.
 */
package norrizo.app.Models.Invoice;

import norrizo.app.Models.EstimateModels.ProductServiceLineItem;

import com.google.gson.annotations.SerializedName;

public class UpdateInvoiceLineItemRequest {

    @SerializedName("tenant_id")
    public String tenantId;
    @SerializedName("invoice_id")
    public String invoice_id;
    @SerializedName("item")
    public ProductServiceLineItem item;

    public String getInvoice_id() {
        return invoice_id;
    }

    public ProductServiceLineItem getItem() {
        return item;
    }

    public String getTenantId() {
        return tenantId;
    }

    public void setInvoice_id(String invoice_id) {
        this.invoice_id = invoice_id;
    }

    public void setItem(ProductServiceLineItem item) {
        this.item = item;
    }

    public void setTenantId(String tenantId) {
        this.tenantId = tenantId;
    }

}
