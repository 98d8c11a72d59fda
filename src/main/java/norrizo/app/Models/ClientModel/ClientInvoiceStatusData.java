/*
 * Holds the fields of an estimate, invoice, post-inspection or payment record as plain strings
 * mapped by Gson from JSON keys, and moves them between Android components as a Parcelable.
 * Amounts, totals and dates stay text, so callers must parse them before any arithmetic or date
 * comparison. writeToParcel and the Parcel constructor handle the same twenty-five strings in the
 * same order, with the camelCase fields and payment_due_date in matching slots on both sides.
 */
package norrizo.app.Models.ClientModel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class ClientInvoiceStatusData implements Parcelable {

    @SerializedName("id")
    public String id;
    @SerializedName("title")
    public String title;
    /**
     * estimate_no, invoice_no and post_inspection_no are strings, so leading zeros or letters in a
     * number survive unchanged.
     */
    @SerializedName("estimate_no")
    public String estimate_no;
    @SerializedName("job_number")
    public String job_number;
    @SerializedName("start_date")
    public String start_date;
    @SerializedName("estimate_type")
    public String estimate_type;
    @SerializedName("type")
    public String type;
    @SerializedName("estimate_date")
    public String estimate_date;
    /**
     * If the JSON sends total as a number such as 12.5, Gson's String handling still stores the
     * text "12.5", so no rounding or conversion happens here.
     */
    @SerializedName("total")
    public String total;
    @SerializedName("currency_symbol")
    public String currency_symbol;
    @SerializedName("invoice_no")
    public String invoice_no;
    @SerializedName("invoice_date")
    public String invoice_date;
    @SerializedName("post_inspection_no")
    public String post_inspection_no;
    @SerializedName("post_inspection_date")
    public String post_inspection_date;
    @SerializedName("post_inspection_title")
    public String post_inspection_title;
    /**
     * tasks arrives as one string field; Gson fails on a JSON array or object at this key, since
     * the field type is String.
     */
    @SerializedName("tasks")
    public String tasks;
    @SerializedName("invoice_id")
    public String invoice_id;
    @SerializedName("client_name")
    public String client_name;
    @SerializedName("payment_date")
    public String payment_date;
    @SerializedName("amount")
    public String amount;
    /**
     * The JSON key payment_mode fills the camelCase field paymentMode; renaming the field keeps
     * the mapping, while changing the annotation moves it to another key.
     */
    @SerializedName("payment_mode")
    public String paymentMode;
    @SerializedName("payment_mode_name")
    public String paymentModeName;
    @SerializedName("note")
    public String note;
    /**
     * transaction_id maps to transactionId in the same way as payment_mode above.
     */
    @SerializedName("transaction_id")
    public String transactionId;

    /**
     * Last in both the parcel read order and the write order; a new field must be appended at the
     * end of both methods to keep earlier slots in place.
     */
    @SerializedName("payment_due_date")
    public String payment_due_date;

    /**
     * Each readString returns the value stored by the matching writeString, including null, so
     * fields that were null before parcelling are null after.
     */
    public ClientInvoiceStatusData(Parcel in) {
        id = in.readString();
        title = in.readString();
        estimate_no = in.readString();
        job_number = in.readString();
        start_date = in.readString();
        estimate_type = in.readString();
        type = in.readString();
        estimate_date = in.readString();
        total = in.readString();
        currency_symbol = in.readString();
        invoice_no = in.readString();
        invoice_date = in.readString();
        post_inspection_no = in.readString();
        post_inspection_date = in.readString();
        post_inspection_title = in.readString();
        tasks = in.readString();
        invoice_id = in.readString();
        client_name = in.readString();
        payment_date = in.readString();
        amount = in.readString();
        // paymentMode and paymentModeName are the 21st and 22nd strings, the same positions
        // writeToParcel uses; swapping them on one side would silently exchange their values,
        // since both are strings.
        paymentMode = in.readString();
        paymentModeName = in.readString();
        note = in.readString();
        transactionId = in.readString();
        payment_due_date = in.readString();
    }

    /**
     * Android finds this public static CREATOR field by name; createFromParcel delegates to the
     * Parcel constructor and newArray builds typed arrays.
     */
    public static final Creator<ClientInvoiceStatusData> CREATOR = new Creator<ClientInvoiceStatusData>() {
        @Override
        public ClientInvoiceStatusData createFromParcel(Parcel in) {
            return new ClientInvoiceStatusData(in);
        }

        @Override
        public ClientInvoiceStatusData[] newArray(int size) {
            return new ClientInvoiceStatusData[size];
        }
    };

    /**
     * The accessors below read and write the public fields directly, without conversion or checks;
     * the payment mode, note, transaction and due-date fields have getters only and are set
     * through the fields themselves.
     */
    public String getAmount() {
        return amount;
    }

    public String getClient_name() {
        return client_name;
    }

    public String getCurrency_symbol() {
        return currency_symbol;
    }

    public String getEstimate_date() {
        return estimate_date;
    }

    public String getEstimate_no() {
        return estimate_no;
    }

    public String getEstimate_type() {
        return estimate_type;
    }

    public String getId() {
        return id;
    }

    public String getInvoice_date() {
        return invoice_date;
    }

    public String getInvoice_id() {
        return invoice_id;
    }

    public String getInvoice_no() {
        return invoice_no;
    }

    public String getJob_number() {
        return job_number;
    }

    public String getNote() {
        return note;
    }

    public String getPaymentMode() {
        return paymentMode;
    }

    public String getPaymentModeName() {
        return paymentModeName;
    }

    public String getPayment_date() {
        return payment_date;
    }

    public String getPayment_due_date() {
        return payment_due_date;
    }

    public String getPost_inspection_date() {
        return post_inspection_date;
    }

    public String getPost_inspection_no() {
        return post_inspection_no;
    }

    public String getPost_inspection_title() {
        return post_inspection_title;
    }

    public String getStart_date() {
        return start_date;
    }

    public String getTasks() {
        return tasks;
    }

    public String getTitle() {
        return title;
    }

    public String getTotal() {
        return total;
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

    public void setClient_name(String client_name) {
        this.client_name = client_name;
    }

    public void setCurrency_symbol(String currency_symbol) {
        this.currency_symbol = currency_symbol;
    }

    public void setEstimate_date(String estimate_date) {
        this.estimate_date = estimate_date;
    }

    public void setEstimate_no(String estimate_no) {
        this.estimate_no = estimate_no;
    }

    public void setEstimate_type(String estimate_type) {
        this.estimate_type = estimate_type;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setInvoice_date(String invoice_date) {
        this.invoice_date = invoice_date;
    }

    public void setInvoice_id(String invoice_id) {
        this.invoice_id = invoice_id;
    }

    public void setInvoice_no(String invoice_no) {
        this.invoice_no = invoice_no;
    }

    public void setJob_number(String job_number) {
        this.job_number = job_number;
    }

    public void setPayment_date(String payment_date) {
        this.payment_date = payment_date;
    }

    public void setPost_inspection_date(String post_inspection_date) {
        this.post_inspection_date = post_inspection_date;
    }

    public void setPost_inspection_no(String post_inspection_no) {
        this.post_inspection_no = post_inspection_no;
    }

    public void setPost_inspection_title(String post_inspection_title) {
        this.post_inspection_title = post_inspection_title;
    }

    public void setStart_date(String start_date) {
        this.start_date = start_date;
    }

    public void setTasks(String tasks) {
        this.tasks = tasks;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * Returns zero, so no special contents such as file descriptors are reported.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the twenty-five strings in exactly the order the Parcel constructor reads them;
     * changing one side alone shifts every later value into the wrong field.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {

        dest.writeString(id);
        dest.writeString(title);
        dest.writeString(estimate_no);
        dest.writeString(job_number);
        dest.writeString(start_date);
        dest.writeString(estimate_type);
        dest.writeString(type);
        dest.writeString(estimate_date);
        dest.writeString(total);
        dest.writeString(currency_symbol);
        dest.writeString(invoice_no);
        dest.writeString(invoice_date);
        dest.writeString(post_inspection_no);
        dest.writeString(post_inspection_date);
        dest.writeString(post_inspection_title);
        dest.writeString(tasks);
        dest.writeString(invoice_id);
        dest.writeString(client_name);
        dest.writeString(payment_date);
        dest.writeString(amount);
        dest.writeString(paymentMode);
        dest.writeString(paymentModeName);
        dest.writeString(note);
        dest.writeString(transactionId);
        dest.writeString(payment_due_date);
    }
}
