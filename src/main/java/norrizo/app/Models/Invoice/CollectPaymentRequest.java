/*
 * Carries a payment against an invoice as a Gson-mapped request, each value under its
 * @SerializedName key. It records which invoice, how much, by what mode and when, plus a note, a
 * transaction reference, and the tenant and staff ids. All values are strings with no validation,
 * and the accessors only read and write the public fields.
 */
package norrizo.app.Models.Invoice;

import com.google.gson.annotations.SerializedName;

public class CollectPaymentRequest {

    @SerializedName("payment_id")
    public String paymentId;
    @SerializedName("type")
    public String type;
    @SerializedName("invoice_id")
    public String invoiceId;
    @SerializedName("payment_mode")
    public String paymentMode;
    /**
     * The amount is text, so the caller decides its format and decimal precision. Nothing here
     * converts it or checks its range.
     */
    @SerializedName("amount")
    public String amount;
    @SerializedName("date")
    public String date;
    @SerializedName("note")
    public String note;
    /**
     * transactionId, like every other field here, is null until set. Gson by default leaves null
     * fields out of the JSON rather than writing null.
     */
    @SerializedName("transaction_id")
    public String transactionId;
    @SerializedName("tenant_id")
    public String tenantId;
    @SerializedName("staff_id")
    public String staffId;

    public String getAmount() {
        return amount;
    }

    public String getDate() {
        return date;
    }

    public String getInvoiceId() {
        return invoiceId;
    }

    public String getNote() {
        return note;
    }

    public String getPaymentId() {
        return paymentId;
    }

    public String getPaymentMode() {
        return paymentMode;
    }

    public String getStaffId() {
        return staffId;
    }

    public String getTenantId() {
        return tenantId;
    }

    public String getTransactionId() {
        return transactionId;
    }

    public String getType() {
        return type;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setInvoiceId(String invoiceId) {
        this.invoiceId = invoiceId;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public void setPaymentId(String paymentId) {
        this.paymentId = paymentId;
    }

    public void setPaymentMode(String paymentMode) {
        this.paymentMode = paymentMode;
    }

    public void setStaffId(String staffId) {
        this.staffId = staffId;
    }

    public void setTenantId(String tenantId) {
        this.tenantId = tenantId;
    }

    public void setTransactionId(String transactionId) {
        this.transactionId = transactionId;
    }

    public void setType(String type) {
        this.type = type;
    }

}
