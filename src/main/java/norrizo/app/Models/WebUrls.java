/*
 * Groups 14 link entries, each a WebdataModel, that Gson reads from JSON keys such as "help",
 * "terms_of_use" or "forget_password", and passes them between Android components as a Parcelable.
 * writeToParcel and the Parcel constructor handle all 14 entries in one shared order, and the
 * reader depends on that order to refill each field correctly. An entry absent from the JSON stays
 * null and is carried through the parcel as null.
 */
package norrizo.app.Models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class WebUrls implements Parcelable {
    @SerializedName("directory")
    public WebdataModel directory;

    @SerializedName("tools")
    public WebdataModel tools;

    /**
     * Filled from the "mileage_log" key; this field, cpUpdates and quickBooksSync use camel case
     * while their keys use underscores.
     */
    @SerializedName("mileage_log")
    public WebdataModel mileageLog;

    @SerializedName("buy_leads_url")
    public WebdataModel buy_leads_url;

    @SerializedName("settings_url")
    public WebdataModel settings_url;

    @SerializedName("view_profile")
    public WebdataModel view_profile;

    @SerializedName("cp_updates")
    public WebdataModel cpUpdates;

    /**
     * Filled from "quickbooks_sync"; note the capital B in the field name when searching.
     */
    @SerializedName("quickbooks_sync")
    public WebdataModel quickBooksSync;

    @SerializedName("staff_module")
    public WebdataModel staff_module;

    @SerializedName("buy_tool_tags")
    public WebdataModel buy_tool_tags;

    @SerializedName("terms_of_use")
    public WebdataModel terms_of_use;

    @SerializedName("forget_password")
    public WebdataModel forget_password;

    @SerializedName("privacy_policy")
    public WebdataModel privacy_policy;

    @SerializedName("help")
    public WebdataModel help;

    public WebdataModel getBuy_leads_url() {
        return buy_leads_url;
    }

    public WebdataModel getBuy_tool_tags() {
        return buy_tool_tags;
    }

    public WebdataModel getCpUpdates() {
        return cpUpdates;
    }

    public WebdataModel getDirectory() {
        return directory;
    }

    public WebdataModel getForget_password() {
        return forget_password;
    }

    public WebdataModel getHelp() {
        return help;
    }

    public WebdataModel getMileageLog() {
        return mileageLog;
    }

    public WebdataModel getPrivacy_policy() {
        return privacy_policy;
    }

    public WebdataModel getQuickBooksSync() {
        return quickBooksSync;
    }

    public WebdataModel getSettings_url() {
        return settings_url;
    }

    public WebdataModel getStaff_module() {
        return staff_module;
    }

    public WebdataModel getTerms_of_use() {
        return terms_of_use;
    }

    public WebdataModel getTools() {
        return tools;
    }

    public WebdataModel getView_profile() {
        return view_profile;
    }

    /**
     * Only directory, mileageLog, tools and view_profile have setters; the other entries are
     * changed through their public fields.
     */
    public void setDirectory(WebdataModel directory) {
        this.directory = directory;
    }

    public void setMileageLog(WebdataModel mileageLog) {
        this.mileageLog = mileageLog;
    }

    public void setTools(WebdataModel tools) {
        this.tools = tools;
    }

    public void setView_profile(WebdataModel view_profile) {
        this.view_profile = view_profile;
    }

    /**
     * The only constructor; it rebuilds an instance from a Parcel by reading the 14 entries in the
     * same order writeToParcel writes them, each through WebdataModel's class loader so its
     * CREATOR is found. A read out of step shifts the rest, e.g. dropping the tools read would
     * load the tools entry into mileageLog and move every later field by one.
     */
    public WebUrls(Parcel in) {
        directory = in.readParcelable(WebdataModel.class.getClassLoader());
        tools = in.readParcelable(WebdataModel.class.getClassLoader());
        mileageLog = in.readParcelable(WebdataModel.class.getClassLoader());
        buy_leads_url = in.readParcelable(WebdataModel.class.getClassLoader());
        settings_url = in.readParcelable(WebdataModel.class.getClassLoader());
        view_profile = in.readParcelable(WebdataModel.class.getClassLoader());
        cpUpdates = in.readParcelable(WebdataModel.class.getClassLoader());
        quickBooksSync = in.readParcelable(WebdataModel.class.getClassLoader());
        staff_module = in.readParcelable(WebdataModel.class.getClassLoader());
        buy_tool_tags = in.readParcelable(WebdataModel.class.getClassLoader());
        terms_of_use = in.readParcelable(WebdataModel.class.getClassLoader());
        forget_password = in.readParcelable(WebdataModel.class.getClassLoader());
        privacy_policy = in.readParcelable(WebdataModel.class.getClassLoader());
        help = in.readParcelable(WebdataModel.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes in declaration order; writeParcelable stores a null marker for any absent entry,
        // so the slot count stays at 14 and the reader stays aligned.
        dest.writeParcelable(directory, flags);
        dest.writeParcelable(tools, flags);
        dest.writeParcelable(mileageLog, flags);
        dest.writeParcelable(buy_leads_url, flags);
        dest.writeParcelable(settings_url, flags);
        dest.writeParcelable(view_profile, flags);
        dest.writeParcelable(cpUpdates, flags);
        dest.writeParcelable(quickBooksSync, flags);
        dest.writeParcelable(staff_module, flags);
        dest.writeParcelable(buy_tool_tags, flags);
        dest.writeParcelable(terms_of_use, flags);
        dest.writeParcelable(forget_password, flags);
        dest.writeParcelable(privacy_policy, flags);
        dest.writeParcelable(help, flags);
    }

    @Override
    public int describeContents() {
        // No file descriptors are carried, so zero.
        return 0;
    }

    /**
     * Android looks up this static field by name to recreate instances; it forwards to the Parcel
     * constructor.
     */
    public static final Creator<WebUrls> CREATOR = new Creator<WebUrls>() {
        @Override
        public WebUrls createFromParcel(Parcel in) {
            return new WebUrls(in);
        }

        @Override
        public WebUrls[] newArray(int size) {
            return new WebUrls[size];
        }
    };
}
