/*
 * Holds the summary of one expense as shown in a list, filled from JSON by Gson and passed between
 * Android components as a Parcelable. All ten values are strings. The Parcel constructor and
 * writeToParcel must keep the same field order for an instance to survive the trip through a
 * Parcel.
 */
package norrizo.app.Models.Expense;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class ExpenseListModel implements Parcelable {
    @SerializedName("expense_id")
    public String expenseId;
    @SerializedName("category_name")
    public String categoryName;
    @SerializedName("expense_name")
    public String expenseName;
    @SerializedName("currency")
    public String currency;
    @SerializedName("amount")
    public String amount;
    @SerializedName("customer")
    public String customer;
    @SerializedName("reimburse")
    public String reimburse;
    @SerializedName("date")
    public String date;
    /**
     * The JSON key "time_ago" is stored in the field named duration, and getDuration and
     * setDuration work on that field.
     */
    @SerializedName("time_ago")
    public String duration;
    @SerializedName("added_by")
    public String addedBy;

    /**
     * Reads the ten strings in the order writeToParcel wrote them. A Parcel has no field names, so
     * reordering either side shifts every later value into the wrong field.
     */
    public ExpenseListModel(Parcel in) {
        expenseId = in.readString();
        categoryName = in.readString();
        expenseName = in.readString();
        currency = in.readString();
        amount = in.readString();
        customer = in.readString();
        reimburse = in.readString();
        date = in.readString();
        duration = in.readString();
        addedBy = in.readString();
    }

    /**
     * Android finds this field by the name CREATOR to rebuild instances and arrays of this class
     * from a Parcel.
     */
    public static final Creator<ExpenseListModel> CREATOR = new Creator<ExpenseListModel>() {
        @Override
        public ExpenseListModel createFromParcel(Parcel in) {
            return new ExpenseListModel(in);
        }

        @Override
        public ExpenseListModel[] newArray(int size) {
            return new ExpenseListModel[size];
        }
    };

    public String getExpenseId() {
        return expenseId;
    }

    public void setExpenseId(String expenseId) {
        this.expenseId = expenseId;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public String getExpenseName() {
        return expenseName;
    }

    public void setExpenseName(String expenseName) {
        this.expenseName = expenseName;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getCustomer() {
        return customer;
    }

    public void setCustomer(String customer) {
        this.customer = customer;
    }

    public String getReimburse() {
        return reimburse;
    }

    public void setReimburse(String reimburse) {
        this.reimburse = reimburse;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public String getAddedBy() {
        return addedBy;
    }

    public void setAddedBy(String addedBy) {
        this.addedBy = addedBy;
    }

    /**
     * Returns 0 because only strings are written, so there are no file descriptors to declare.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(expenseId);
        parcel.writeString(categoryName);
        parcel.writeString(expenseName);
        parcel.writeString(currency);
        parcel.writeString(amount);
        parcel.writeString(customer);
        parcel.writeString(reimburse);
        parcel.writeString(date);
        parcel.writeString(duration);
        parcel.writeString(addedBy);
    }
}
