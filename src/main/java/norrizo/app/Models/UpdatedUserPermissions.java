/*
 * Groups one PermissionModel per app area, such as clients, invoices or staff, as Gson reads them
 * from a JSON object, and carries the whole set between Android components as a Parcelable. Each
 * area is a public field with a plain getter, and a key missing from the JSON leaves its field
 * null. writeToParcel and the Parcel constructor walk all 22 fields in one fixed order, and only
 * that shared order lets the reader put each value back into the right field.
 */
package norrizo.app.Models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Also Serializable, so the object can travel through Java serialization; that works only if every
 * non-null PermissionModel held here is serializable too.
 */
public class UpdatedUserPermissions implements Serializable, Parcelable {

    @SerializedName("client_module")
    public PermissionModel client_module;

    @SerializedName("estimate_module")
    public PermissionModel estimate_module;

    @SerializedName("invoice_module")
    public PermissionModel invoice_module;

    @SerializedName("payments")
    public PermissionModel payments;

    @SerializedName("products_services_module")
    public PermissionModel products_services_module;

    @SerializedName("expense_module")
    public PermissionModel expense_module;

    @SerializedName("task_module")
    public PermissionModel task_module;

    @SerializedName("post_inspection_module")
    public PermissionModel post_inspection_module;

    @SerializedName("to_do_module")
    public PermissionModel to_do_module;

    @SerializedName("shoppinglist_module")
    public PermissionModel shoppinglist_module;

    @SerializedName("tools_module")
    public PermissionModel tools_module;

    /**
     * The JSON key "suppliers_supplies_module" lands in supplies_module, so a search by key name
     * will not find this field.
     */
    @SerializedName("suppliers_supplies_module")
    public PermissionModel supplies_module;

    @SerializedName("timelog_module")
    public PermissionModel timelog_module;

    @SerializedName("mileage_logs")
    public PermissionModel mileage_logs;

    /**
     * Filled from the "directory_module" key, though the field is named directory_cp_club.
     */
    @SerializedName("directory_module")
    public PermissionModel directory_cp_club;

    @SerializedName("leads_module")
    public PermissionModel leads_module;

    /**
     * Filled from "buy_leads"; the field name adds a _module suffix that the key lacks.
     */
    @SerializedName("buy_leads")
    public PermissionModel buy_leads_module;

    @SerializedName("announcements_module")
    public PermissionModel announcements_module;

    @SerializedName("miscellaneous_module")
    public PermissionModel miscellaneous_module;

    @SerializedName("staff_module")
    public PermissionModel staff_module;

    @SerializedName("term_contracts_module")
    public PermissionModel term_contracts_module;

    @SerializedName("job_schedule_module")
    public PermissionModel job_schedule_module;

    public PermissionModel getAnnouncements_module() {
        return announcements_module;
    }
    /**
     * Returns term_contracts_module; this getter's name does not follow its field name, unlike
     * most getters here.
     */
    public PermissionModel getContracts() {
        return term_contracts_module;
    }

    public PermissionModel getBuy_leads_module() {
        return buy_leads_module;
    }

    public PermissionModel getClient_module() {
        return client_module;
    }

    public PermissionModel getDirectory_cp_club() {
        return directory_cp_club;
    }

    public PermissionModel getEstimate_module() {
        return estimate_module;
    }

    public PermissionModel getExpense_module() {
        return expense_module;
    }

    public PermissionModel getInvoice_module() {
        return invoice_module;
    }

    /**
     * Returns job_schedule_module; the camel-case getter name differs from the field's underscore
     * name.
     */
    public PermissionModel getJobScheduleModule() {
        return job_schedule_module;
    }

    public PermissionModel getLeads_module() {
        return leads_module;
    }

    public PermissionModel getMileage_logs() {
        return mileage_logs;
    }

    public PermissionModel getMiscellaneous_module() {
        return miscellaneous_module;
    }

    public PermissionModel getPayments() {
        return payments;
    }

    public PermissionModel getPost_inspection_module() {
        return post_inspection_module;
    }

    public PermissionModel getProducts_services_module() {
        return products_services_module;
    }

    public PermissionModel getShoppinglist_module() {
        return shoppinglist_module;
    }

    public PermissionModel getStaff_module() {
        return staff_module;
    }

    public PermissionModel getSupplies_module() {
        return supplies_module;
    }

    public PermissionModel getTask_module() {
        return task_module;
    }

    public PermissionModel getTimelog_module() {
        return timelog_module;
    }

    public PermissionModel getTo_do_module() {
        return to_do_module;
    }

    public PermissionModel getTools_module() {
        return tools_module;
    }

    /**
     * Used by Gson and by callers that fill the fields by hand; every permission starts null.
     */
    public UpdatedUserPermissions() {
    }

    /**
     * Reads the 22 permissions back in exactly the order writeToParcel wrote them; each read uses
     * PermissionModel's class loader to find its CREATOR, and a null written for an absent area
     * comes back as null. Reordering, adding or removing a line here without the matching change
     * in writeToParcel moves values into the wrong fields, e.g. swapping the first two reads would
     * put the estimate permissions into client_module.
     */
    public UpdatedUserPermissions(Parcel in) {
        client_module = in.readParcelable(PermissionModel.class.getClassLoader());
        estimate_module = in.readParcelable(PermissionModel.class.getClassLoader());
        invoice_module = in.readParcelable(PermissionModel.class.getClassLoader());
        payments = in.readParcelable(PermissionModel.class.getClassLoader());
        products_services_module = in.readParcelable(PermissionModel.class.getClassLoader());
        expense_module = in.readParcelable(PermissionModel.class.getClassLoader());
        task_module = in.readParcelable(PermissionModel.class.getClassLoader());
        post_inspection_module = in.readParcelable(PermissionModel.class.getClassLoader());
        to_do_module = in.readParcelable(PermissionModel.class.getClassLoader());
        shoppinglist_module = in.readParcelable(PermissionModel.class.getClassLoader());
        tools_module = in.readParcelable(PermissionModel.class.getClassLoader());
        supplies_module = in.readParcelable(PermissionModel.class.getClassLoader());
        timelog_module = in.readParcelable(PermissionModel.class.getClassLoader());
        mileage_logs = in.readParcelable(PermissionModel.class.getClassLoader());
        directory_cp_club = in.readParcelable(PermissionModel.class.getClassLoader());
        leads_module = in.readParcelable(PermissionModel.class.getClassLoader());
        buy_leads_module = in.readParcelable(PermissionModel.class.getClassLoader());
        announcements_module = in.readParcelable(PermissionModel.class.getClassLoader());
        miscellaneous_module = in.readParcelable(PermissionModel.class.getClassLoader());
        staff_module = in.readParcelable(PermissionModel.class.getClassLoader());
        term_contracts_module = in.readParcelable(PermissionModel.class.getClassLoader());
        job_schedule_module = in.readParcelable(PermissionModel.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes in declaration order; writeParcelable records a null marker for an absent area,
        // so the reader sees the same 22 slots whether or not the JSON held every key.
        dest.writeParcelable(client_module, flags);
        dest.writeParcelable(estimate_module, flags);
        dest.writeParcelable(invoice_module, flags);
        dest.writeParcelable(payments, flags);
        dest.writeParcelable(products_services_module, flags);
        dest.writeParcelable(expense_module, flags);
        dest.writeParcelable(task_module, flags);
        dest.writeParcelable(post_inspection_module, flags);
        dest.writeParcelable(to_do_module, flags);
        dest.writeParcelable(shoppinglist_module, flags);
        dest.writeParcelable(tools_module, flags);
        dest.writeParcelable(supplies_module, flags);
        dest.writeParcelable(timelog_module, flags);
        dest.writeParcelable(mileage_logs, flags);
        dest.writeParcelable(directory_cp_club, flags);
        dest.writeParcelable(leads_module, flags);
        dest.writeParcelable(buy_leads_module, flags);
        dest.writeParcelable(announcements_module, flags);
        dest.writeParcelable(miscellaneous_module, flags);
        dest.writeParcelable(staff_module, flags);
        dest.writeParcelable(term_contracts_module, flags);
        dest.writeParcelable(job_schedule_module, flags);
    }

    @Override
    public int describeContents() {
        // Zero means no file descriptors are carried.
        return 0;
    }

    /**
     * Android's Parcelable contract needs this static field to rebuild instances and arrays from a
     * Parcel; it delegates to the Parcel constructor.
     */
    public static final Creator<UpdatedUserPermissions> CREATOR = new Creator<UpdatedUserPermissions>() {
        @Override
        public UpdatedUserPermissions createFromParcel(Parcel in) {
            return new UpdatedUserPermissions(in);
        }

        @Override
        public UpdatedUserPermissions[] newArray(int size) {
            return new UpdatedUserPermissions[size];
        }
    };
}
