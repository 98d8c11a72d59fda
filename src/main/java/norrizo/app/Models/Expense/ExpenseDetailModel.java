/*
 * Holds the full record of one expense as read from JSON through Gson's @SerializedName keys, and
 * carries it between Android components as a Parcelable. Every value except the tax list is kept
 * as a String, including amounts, dates and the two yes/no flags. The Parcel constructor and
 * writeToParcel must read and write the same fields in the same order, and CREATOR connects that
 * constructor to Android's unparcelling. The boolean accessors for tax inclusion and billability
 * translate between the stored string form and true/false.
 */
package norrizo.app.Models.Expense;

import android.os.Parcel;
import android.os.Parcelable;

import norrizo.app.Models.TaxModel;

import com.google.gson.annotations.SerializedName;
import app.util.CommonUtils;

import java.util.ArrayList;

public class ExpenseDetailModel implements Parcelable {

    /**
     * The annotation values here define the JSON key names. Renaming a Java field is harmless, but
     * changing an annotation value stops Gson from filling that field.
     */
    @SerializedName("expense_id")
    public String expenseId;
    @SerializedName("created_at")
    public String createdAt;
    @SerializedName("created_by")
    public String createdBy;
    @SerializedName("receipt_name")
    public String receiptName;
    @SerializedName("receipt_link")
    public String receiptLink;
    @SerializedName("expense_name")
    public String expenseName;
    @SerializedName("description")
    public String description;
    @SerializedName("expense_category")
    public String expenseCategory;

    @SerializedName("expense_category_description")
    public String expense_category_description;
    @SerializedName("expense_category_id")
    public String expenseCategoryId;
    @SerializedName("expense_date")
    public String expenseDate;
    @SerializedName("currency")
    public String currency;
    /**
     * Amounts stay as the strings received, so any parsing, arithmetic or formatting is left to
     * the code that reads them.
     */
    @SerializedName("expense_amount")
    public String expenseAmount;
    @SerializedName("total_amount")
    public String total_amount;
    @SerializedName("reimburse_to_name")
    public String reimburseToName;
    @SerializedName("reimburse_id")
    public String reimburseId;
    @SerializedName("client_name")
    public String clientName;
    @SerializedName("client_city")
    public String clientCity;
    @SerializedName("client_country")
    public String clientCountry;
    @SerializedName("client_id")
    public String clientId;
    @SerializedName("project_name")
    public String projectName;
    @SerializedName("project_id")
    public String projectId;
    /**
     * Stored as a string flag. Read it through getIsTaxIncluded and write it through either
     * setIsTaxIncluded overload.
     */
    @SerializedName("is_tax_included")
    public String isTaxIncluded;
    /**
     * Filled by Gson from the "taxes" JSON array and parcelled element by element with
     * TaxModel.CREATOR. It stays null when the JSON has no such key and nothing sets it.
     */
    @SerializedName("taxes")
    public ArrayList<TaxModel> taxes;
    @SerializedName("payment_mode_id")
    public String paymentModeId;
    @SerializedName("payment_mode_name")
    public String paymentModeName;
    @SerializedName("reference_no")
    public String referenceNo;
    /**
     * The JSON key is "billable" while the field is named isBillable. The boolean getter and both
     * setters below work on this field.
     */
    @SerializedName("billable")
    public String isBillable;

    @SerializedName("invoice_id")
    public String invoice_id;
    @SerializedName("invoice_no")
    public String invoice_no;
    @SerializedName("expense_pdf_link")
    public String expense_pdf_link;

    /**
     * Each getter and setter only reads or writes the matching public field, so direct field
     * access and the accessors always see the same value.
     */
    public String getInvoice_id() {
        return invoice_id;
    }

    public void setInvoice_id(String invoice_id) {
        this.invoice_id = invoice_id;
    }

    public String getInvoice_no() {
        return invoice_no;
    }

    public void setInvoice_no(String invoice_no) {
        this.invoice_no = invoice_no;
    }

    public String getExpense_pdf_link() {
        return expense_pdf_link;
    }

    public void setExpense_pdf_link(String expense_pdf_link) {
        this.expense_pdf_link = expense_pdf_link;
    }

    public String getExpense_category_description() {
        return expense_category_description;
    }

    public void setExpense_category_description(String expense_category_description) {
        this.expense_category_description = expense_category_description;
    }

    public String getTotal_amount() {
        return total_amount;
    }

    public void setTotal_amount(String total_amount) {
        this.total_amount = total_amount;
    }

    public String getClientCity() {
        return clientCity;
    }

    public void setClientCity(String clientCity) {
        this.clientCity = clientCity;
    }

    public String getClientCountry() {
        return clientCountry;
    }

    public void setClientCountry(String clientCountry) {
        this.clientCountry = clientCountry;
    }

    /**
     * Turns the string flag into a boolean by delegating the test to CommonUtils.isTrueValue, so
     * the spellings that count as true are decided there.
     */
    public boolean getIsTaxIncluded() {
        return CommonUtils.isTrueValue(isTaxIncluded);

    }

    /**
     * Writes "1" for true and "0" for false rather than a boolean, keeping the field a String like
     * the value Gson fills in.
     */
    public void setIsTaxIncluded(boolean taxIncluded) {
        if (taxIncluded) isTaxIncluded = "1";
        else isTaxIncluded = "0";
    }

    public boolean getIsBillable() {
        return CommonUtils.isTrueValue(isBillable);
    }

    /**
     * Uses the same "1"/"0" encoding as setIsTaxIncluded(boolean), applied to the billable flag.
     */
    public void setIsBillable(boolean billable) {
        if (billable) isBillable = "1";
        else isBillable = "0";
    }

    /**
     * Stores the raw string unchanged, with no conversion, so getIsTaxIncluded alone decides how
     * the value is read.
     */
    public void setIsTaxIncluded(String isTaxIncluded) {
        this.isTaxIncluded = isTaxIncluded;
    }

    public void setIsBillable(String isBillable) {
        this.isBillable = isBillable;
    }

    /**
     * Rebuilds an instance from a Parcel written by writeToParcel. Parcel values carry no names,
     * so each read must sit at the same position as its matching write; a single shift would put
     * every later string into the wrong field.
     */
    public ExpenseDetailModel(Parcel in) {
        expenseId = in.readString();
        createdAt = in.readString();
        createdBy = in.readString();
        receiptName = in.readString();
        receiptLink = in.readString();
        expenseName = in.readString();
        description = in.readString();
        expenseCategory = in.readString();
        expense_category_description = in.readString();
        expenseCategoryId = in.readString();
        expenseDate = in.readString();
        currency = in.readString();
        expenseAmount = in.readString();
        total_amount = in.readString();
        reimburseToName = in.readString();
        reimburseId = in.readString();
        clientName = in.readString();
        clientCity = in.readString();
        clientCountry = in.readString();
        clientId = in.readString();
        projectName = in.readString();
        projectId = in.readString();
        isTaxIncluded = in.readString();
        // createTypedArrayList pairs with writeTypedList in writeToParcel. A null list written
        // there comes back as null here, and each element is rebuilt through TaxModel.CREATOR.
        taxes = in.createTypedArrayList(TaxModel.CREATOR);
        paymentModeId = in.readString();
        paymentModeName = in.readString();
        referenceNo = in.readString();
        isBillable = in.readString();
        invoice_id = in.readString();
        invoice_no = in.readString();
        expense_pdf_link = in.readString();
    }

    /**
     * Android looks up this field by the name CREATOR to unparcel the class and to build arrays of
     * it, so the field must stay public, static and keep that name.
     */
    public static final Creator<ExpenseDetailModel> CREATOR = new Creator<ExpenseDetailModel>() {
        @Override
        public ExpenseDetailModel createFromParcel(Parcel in) {
            return new ExpenseDetailModel(in);
        }

        @Override
        public ExpenseDetailModel[] newArray(int size) {
            return new ExpenseDetailModel[size];
        }
    };

    public String getExpenseId() {
        return expenseId;
    }

    public void setExpenseId(String expenseId) {
        this.expenseId = expenseId;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public String getCreatedBy() {
        return createdBy;
    }

    public void setCreatedBy(String createdBy) {
        this.createdBy = createdBy;
    }

    public String getReceiptName() {
        return receiptName;
    }

    public void setReceiptName(String receiptName) {
        this.receiptName = receiptName;
    }

    public String getReceiptLink() {
        return receiptLink;
    }

    public void setReceiptLink(String receiptLink) {
        this.receiptLink = receiptLink;
    }

    public String getExpenseName() {
        return expenseName;
    }

    public void setExpenseName(String expenseName) {
        this.expenseName = expenseName;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getExpenseCategory() {
        return expenseCategory;
    }

    public void setExpenseCategory(String expenseCategory) {
        this.expenseCategory = expenseCategory;
    }

    public String getExpenseCategoryId() {
        return expenseCategoryId;
    }

    public void setExpenseCategoryId(String expenseCategoryId) {
        this.expenseCategoryId = expenseCategoryId;
    }

    public String getExpenseDate() {
        return expenseDate;
    }

    public void setExpenseDate(String expenseDate) {
        this.expenseDate = expenseDate;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public String getExpenseAmount() {
        return expenseAmount;
    }

    public void setExpenseAmount(String expenseAmount) {
        this.expenseAmount = expenseAmount;
    }

    public String getReimburseToName() {
        return reimburseToName;
    }

    public void setReimburseToName(String reimburseToName) {
        this.reimburseToName = reimburseToName;
    }

    public String getReimburseId() {
        return reimburseId;
    }

    public void setReimburseId(String reimburseId) {
        this.reimburseId = reimburseId;
    }

    public String getClientName() {
        return clientName;
    }

    public void setClientName(String clientName) {
        this.clientName = clientName;
    }

    public String getClientId() {
        return clientId;
    }

    public void setClientId(String clientId) {
        this.clientId = clientId;
    }

    public String getProjectName() {
        return projectName;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    public String getProjectId() {
        return projectId;
    }

    public void setProjectId(String projectId) {
        this.projectId = projectId;
    }

    public ArrayList<TaxModel> getTaxes() {
        return taxes;
    }

    public void setTaxes(ArrayList<TaxModel> taxes) {
        this.taxes = taxes;
    }

    public String getPaymentModeId() {
        return paymentModeId;
    }

    public void setPaymentModeId(String paymentModeId) {
        this.paymentModeId = paymentModeId;
    }

    public String getPaymentModeName() {
        return paymentModeName;
    }

    public void setPaymentModeName(String paymentModeName) {
        this.paymentModeName = paymentModeName;
    }

    public String getReferenceNo() {
        return referenceNo;
    }

    public void setReferenceNo(String referenceNo) {
        this.referenceNo = referenceNo;
    }

    /**
     * Leaves every field null, for code that builds a model and then fills it through the setters
     * or fields.
     */
    public ExpenseDetailModel() {
    }

    /**
     * Returns 0, declaring that what writeToParcel writes has no special contents such as file
     * descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(expenseId);
        parcel.writeString(createdAt);
        parcel.writeString(createdBy);
        parcel.writeString(receiptName);
        parcel.writeString(receiptLink);
        parcel.writeString(expenseName);
        parcel.writeString(description);
        parcel.writeString(expenseCategory);
        parcel.writeString(expense_category_description);
        parcel.writeString(expenseCategoryId);
        parcel.writeString(expenseDate);
        parcel.writeString(currency);
        parcel.writeString(expenseAmount);
        parcel.writeString(total_amount);
        parcel.writeString(reimburseToName);
        parcel.writeString(reimburseId);
        parcel.writeString(clientName);
        parcel.writeString(clientCity);
        parcel.writeString(clientCountry);
        parcel.writeString(clientId);
        parcel.writeString(projectName);
        parcel.writeString(projectId);
        parcel.writeString(isTaxIncluded);
        // writeTypedList writes the list size, or -1 for a null list, and then writes each
        // TaxModel through its own writeToParcel.
        parcel.writeTypedList(taxes);
        parcel.writeString(paymentModeId);
        parcel.writeString(paymentModeName);
        parcel.writeString(referenceNo);
        parcel.writeString(isBillable);
        parcel.writeString(invoice_id);
        parcel.writeString(invoice_no);
        parcel.writeString(expense_pdf_link);

    }
}
