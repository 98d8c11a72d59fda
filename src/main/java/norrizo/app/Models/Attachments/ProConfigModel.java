/*
 * Carries per-feature configuration from the server: eight ProItemModel entries, one for each JSON
 * key such as tools_module or no_of_invoice_files_allowed, filled by Gson. Each entry holds its
 * own messages, tag styling and a count string, so a feature's limits and labels are read from its
 * ProItemModel rather than from this class. The whole set is passed between Android components as
 * a Parcelable. Each entry is written with writeParcelable, in the declaration order, and read
 * back in that same order by the Parcel constructor. An entry that is null on writing comes back
 * null, which covers a feature the server omitted.
 */
package norrizo.app.Models.Attachments;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class ProConfigModel implements Parcelable {
    @SerializedName("tools_module")
    public ProItemModel tools_module;
    /**
     * The four no_of_* entries describe estimate and invoice image and file allowances; any
     * numeric limit sits in the entry's count field as a String, so callers must parse it.
     */
    @SerializedName("no_of_estimate_images_allowed")
    public ProItemModel noOfEstimateImagesAllowed;
    @SerializedName("no_of_estimate_files_allowed")
    public ProItemModel noOfEstimateFilesAllowed;
    @SerializedName("no_of_invoice_images_allowed")
    public ProItemModel noOfInvoiceImagesAllowed;
    @SerializedName("no_of_invoice_files_allowed")
    public ProItemModel noOfInvoiceFilesAllowed;
    @SerializedName("timelog_module")
    public ProItemModel timelog_module;
    @SerializedName("term_contracts_module")
    public ProItemModel term_contracts_module;
    @SerializedName("quick_book_sync")
    public ProItemModel quick_book_sync;

    public ProItemModel getTools_module() {
        return tools_module;
    }

    public void setTools_module(ProItemModel tools_module) {
        this.tools_module = tools_module;
    }

    public ProItemModel getNoOfEstimateImagesAllowed() {
        return noOfEstimateImagesAllowed;
    }

    public void setNoOfEstimateImagesAllowed(ProItemModel noOfEstimateImagesAllowed) {
        this.noOfEstimateImagesAllowed = noOfEstimateImagesAllowed;
    }

    public ProItemModel getNoOfEstimateFilesAllowed() {
        return noOfEstimateFilesAllowed;
    }

    public void setNoOfEstimateFilesAllowed(ProItemModel noOfEstimateFilesAllowed) {
        this.noOfEstimateFilesAllowed = noOfEstimateFilesAllowed;
    }

    public ProItemModel getNoOfInvoiceImagesAllowed() {
        return noOfInvoiceImagesAllowed;
    }

    public void setNoOfInvoiceImagesAllowed(ProItemModel noOfInvoiceImagesAllowed) {
        this.noOfInvoiceImagesAllowed = noOfInvoiceImagesAllowed;
    }

    public ProItemModel getNoOfInvoiceFilesAllowed() {
        return noOfInvoiceFilesAllowed;
    }

    public void setNoOfInvoiceFilesAllowed(ProItemModel noOfInvoiceFilesAllowed) {
        this.noOfInvoiceFilesAllowed = noOfInvoiceFilesAllowed;
    }

    public ProItemModel getTimelog_module() {
        return timelog_module;
    }

    public void setTimelog_module(ProItemModel timelog_module) {
        this.timelog_module = timelog_module;
    }

    public ProItemModel getTerm_contracts_module() {
        return term_contracts_module;
    }

    public void setTerm_contracts_module(ProItemModel term_contracts_module) {
        this.term_contracts_module = term_contracts_module;
    }

    public ProItemModel getQuick_book_sync() {
        return quick_book_sync;
    }

    /**
     * The eight reads must stay in the same sequence as writeToParcel. Inserting a new entry in
     * only one of the two methods would hand every later field the wrong ProItemModel, for example
     * the timelog data would land in term_contracts_module.
     */
    public ProConfigModel(Parcel in) {
        // ProItemModel's class loader is passed so readParcelable can resolve the nested type.
        tools_module = in.readParcelable(ProItemModel.class.getClassLoader());
        noOfEstimateImagesAllowed = in.readParcelable(ProItemModel.class.getClassLoader());
        noOfEstimateFilesAllowed = in.readParcelable(ProItemModel.class.getClassLoader());
        noOfInvoiceImagesAllowed = in.readParcelable(ProItemModel.class.getClassLoader());
        noOfInvoiceFilesAllowed = in.readParcelable(ProItemModel.class.getClassLoader());
        timelog_module = in.readParcelable(ProItemModel.class.getClassLoader());
        term_contracts_module = in.readParcelable(ProItemModel.class.getClassLoader());
        quick_book_sync = in.readParcelable(ProItemModel.class.getClassLoader());
    }

    public static final Creator<ProConfigModel> CREATOR = new Creator<ProConfigModel>() {
        @Override
        public ProConfigModel createFromParcel(Parcel in) {
            return new ProConfigModel(in);
        }

        @Override
        public ProConfigModel[] newArray(int size) {
            return new ProConfigModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Order here defines the parcel layout: tools_module first, quick_book_sync last.
        dest.writeParcelable(tools_module, flags);
        dest.writeParcelable(noOfEstimateImagesAllowed, flags);
        dest.writeParcelable(noOfEstimateFilesAllowed, flags);
        dest.writeParcelable(noOfInvoiceImagesAllowed, flags);
        dest.writeParcelable(noOfInvoiceFilesAllowed, flags);
        dest.writeParcelable(timelog_module, flags);
        dest.writeParcelable(term_contracts_module, flags);
        dest.writeParcelable(quick_book_sync, flags);
    }
}
