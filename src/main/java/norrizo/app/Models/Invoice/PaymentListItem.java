/*
 * Holds one payment row as Gson maps it from JSON, with every value kept as a String, including
 * amounts and dates, so nothing here parses or formats numbers. The object can also be handed
 * between Android components as a Parcelable. writeToParcel writes the twelve fields in a fixed
 * order, and the Parcel constructor, reached through CREATOR, reads them back in that same order.
 * Any field that is added, removed or reordered must change in both places together, or values
 * shift into the wrong fields on the receiving side.
 */
package norrizo.app.Models.Invoice;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class PaymentListItem implements Parcelable {

    /**
     * Each annotation value is the JSON key Gson reads and writes. The Java field name can be
     * renamed freely, but changing the string breaks the match with the payload.
     */
    @SerializedName("payment_id")
    public String paymentId;
    @SerializedName("invoice_id")
    public String invoiceId;
    @SerializedName("invoice_number")
    public String invoiceNumber;
    @SerializedName("payment_mode")
    public String paymentMode;
    @SerializedName("payment_mode_name")
    public String paymentModeName;
    @SerializedName("note")
    public String note;
    @SerializedName("transaction_id")
    public String transactionId;
    /**
     * The amount stays text, so any arithmetic needs the caller to parse it first. It stays null
     * when the key is absent from the JSON.
     */
    @SerializedName("amount")
    public String amount;
    @SerializedName("date")
    public String date;
    @SerializedName("due_date")
    public String due_date;
    /**
     * pending_amount and is_reward_animation_to_show have getters or public access only. They are
     * filled from JSON or a Parcel, not through setters.
     */
    @SerializedName("pending_amount")
    public String pending_amount;
    /**
     * This is a String rather than a boolean, so whatever text the JSON holds is passed on
     * unchanged. It is the last value in the parcel layout.
     */
    @SerializedName("is_reward_animation_to_show")
    public String is_reward_animation_to_show;


    public String getAmount() {
        return amount;
    }

    public String getDate() {
        return date;
    }

    public String getDue_date() {
        return due_date;
    }

    public String getInvoiceId() {
        return invoiceId;
    }

    public String getInvoiceNumber() {
        return invoiceNumber;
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

    public String getPaymentModeName() {
        return paymentModeName;
    }

    public String getPending_amount() {
        return pending_amount;
    }

    public String getTransactionId() {
        return transactionId;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setDue_date(String due_date) {
        this.due_date = due_date;
    }

    public void setInvoiceId(String invoiceId) {
        this.invoiceId = invoiceId;
    }

    public void setInvoiceNumber(String invoiceNumber) {
        this.invoiceNumber = invoiceNumber;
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

    public void setPaymentModeName(String paymentModeName) {
        this.paymentModeName = paymentModeName;
    }

    public void setTransactionId(String transactionId) {
        this.transactionId = transactionId;
    }


    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor, which is the only special content
        // this value reports.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This sequence is the parcel layout, and the Parcel constructor must read in the
        // identical order. writeString accepts null and readString returns it as null, so absent
        // values survive the round trip.
        dest.writeString(this.paymentId);
        dest.writeString(this.invoiceId);
        dest.writeString(this.invoiceNumber);
        dest.writeString(this.paymentMode);
        dest.writeString(this.paymentModeName);
        dest.writeString(this.note);
        dest.writeString(this.transactionId);
        dest.writeString(this.amount);
        dest.writeString(this.date);
        dest.writeString(this.due_date);
        dest.writeString(this.pending_amount);
        dest.writeString(is_reward_animation_to_show);
    }

    /**
     * The empty constructor lets callers build an instance field by field, and Gson can create
     * instances through it.
     */
    public PaymentListItem() {
    }

    /**
     * Reads the fields in exactly the order writeToParcel wrote them. The twelfth read fills
     * is_reward_animation_to_show.
     */
    public PaymentListItem(Parcel in) {
        this.paymentId = in.readString();
        this.invoiceId = in.readString();
        this.invoiceNumber = in.readString();
        this.paymentMode = in.readString();
        this.paymentModeName = in.readString();
        this.note = in.readString();
        this.transactionId = in.readString();
        this.amount = in.readString();
        this.date = in.readString();
        this.due_date = in.readString();
        this.pending_amount = in.readString();
        this.is_reward_animation_to_show = in.readString();
    }

    /**
     * Android looks up this public static final field by the name CREATOR to rebuild instances
     * from a Parcel, so it must keep that name and modifiers.
     */
    public static final Creator<PaymentListItem> CREATOR = new Creator<PaymentListItem>() {
        @Override
        public PaymentListItem createFromParcel(Parcel source) {
            return new PaymentListItem(source);
        }

        @Override
        public PaymentListItem[] newArray(int size) {
            // Only allocates the array, so every slot starts as null.
            return new PaymentListItem[size];
        }
    };
}
