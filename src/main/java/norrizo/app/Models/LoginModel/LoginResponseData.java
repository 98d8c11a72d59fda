/*
 * Holds the account, company, token and settings data that Gson maps from a login response, with
 * each field bound to its JSON key by @SerializedName. The object can also be passed between
 * Android components as a Parcelable. writeToParcel emits fields in a fixed sequence and the
 * Parcel constructor reads them back in exactly that sequence, so the two must change together.
 * Nested objects go through their own Parcelable code and lists through typed-list calls. Four
 * settings objects are carried as JSON strings and rebuilt with Gson. The accessors return or
 * replace the public fields without further logic.
 */
package norrizo.app.Models.LoginModel;

import android.os.Parcel;
import android.os.Parcelable;

import norrizo.app.Models.Attachments.ProConfigModel;
import norrizo.app.Models.Contract.ContractModel;
import norrizo.app.Models.NotificationModules.NavigatorData;
import norrizo.app.Models.PaymentModes;
import norrizo.app.Models.TaxModel;
import norrizo.app.Models.UpdatedUserPermissions;
import norrizo.app.Models.WebUrls;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Implements both Serializable and Parcelable. Gson fills the public fields directly, so the
 * getters and setters are just other routes to the same state.
 */
public class LoginResponseData implements Serializable , Parcelable {

    /**
     * A primitive, so a response without is_registered leaves this false rather than null.
     */
    @SerializedName("is_registered")
    public boolean isRegistered;

    @SerializedName("signup_state")
    public String signUpState;

    @SerializedName("alias")
    public String alias;

    @SerializedName("profile_picture")
    public String profile_picture;

    @SerializedName("company_logo")
    public String company_logo;

    @SerializedName("tenant_id")
    public String tenant_id;

    @SerializedName("user_id")
    public String user_id;

    @SerializedName("is_tenant")
    public boolean is_tenant;

    /**
     * Arrives as a string, unlike the boolean is_tenant, so any check on it compares text rather
     * than testing a flag.
     */
    @SerializedName("is_admin")
    public String is_admin;

    /**
     * A primitive flag that is parceled as a single byte along with the other booleans.
     */
    @SerializedName("claimed_directory_listing")
    public boolean claimedDirectoryListing;

    /**
     * Nested object that stays null when the key is absent and is parceled through its own
     * Parcelable code.
     */
    @SerializedName("package_expiry_details")
    public PackageExpiryDetails package_expiry_details;

    @SerializedName("email")
    public String email;

    @SerializedName("phonenumber")
    public String phonenumber;

    @SerializedName("first_name")
    public String first_name;

    @SerializedName("last_name")
    public String last_name;

    @SerializedName("industry")
    public String industry;

    @SerializedName("company_size")
    public String company_size;

    @SerializedName("company_name")
    public String company_name;

    @SerializedName("tenant_first_name")
    public String tenant_first_name;

    @SerializedName("tenant_last_name")
    public String tenant_last_name;

    @SerializedName("tenant_full_name")
    public String tenant_full_name;

    @SerializedName("company_role")
    public String company_role;

    @SerializedName("years_in_business")
    public String years_in_business;

    @SerializedName("how_found_cp")
    public String how_found_cp;

    /**
     * The token and its prefix are stored as separate fields, and nothing in this class joins
     * them.
     */
    @SerializedName("api_token")
    public String api_token;

    @SerializedName("api_token_prefix")
    public String api_token_prefix;

    @SerializedName("webview_token")
    public String webview_token;

    @SerializedName("webview_token_prefix")
    public String webview_token_prefix;

    /**
     * The balance arrives as text, and this class does no numeric parsing of it.
     */
    @SerializedName("my_rewards_balance")
    public String my_rewards_balance;

    /**
     * The JSON key user_permissions_updated lands in a field with a shorter name.
     */
    @SerializedName("user_permissions_updated")
    public UpdatedUserPermissions updatedPermission;

    @SerializedName("pro_configurations")
    public ProConfigModel pro_configurations;

    /**
     * The JSON key has a cp_ prefix that the field name drops. getMemberShipNavigationData returns
     * this field.
     */
    @SerializedName("cp_membership_link_navigation_data")
    public NavigatorData membership_link_navigation_data;

    @SerializedName("show_pro_or_upgrade")
    public ShowProPatch show_pro_or_upgrade;

    /**
     * Null when the response has no taxes key. The parcel code writes and restores a null list as
     * null.
     */
    @SerializedName("taxes")
    public ArrayList<TaxModel> taxes;

    /**
     * Three fields share the ModuleSettings type: this one for estimates, and the next two for
     * detail estimates and invoices.
     */
    @SerializedName("estimate_settings")
    public ModuleSettings estimateSettings;

    @SerializedName(value = "detail_estimate_settings")
    public ModuleSettings detailEstimateSettings;

    @SerializedName(value = "invoice_settings")
    public ModuleSettings invoiceSetting;

    @SerializedName(value = "default_contract_for_estimate")
    public ContractModel contract_for_estimate;

    @SerializedName(value = "default_contract_for_invoice")
    public ContractModel contract_for_invoice;

    /**
     * The field name starts with a capital T. getTask and setTask are its accessors.
     */
    @SerializedName(value = "tasks")
    public TasksDefaults Task;

    @SerializedName(value = "detail_estimates")
    public DetailEstimateSettings detail_estimates;

    @SerializedName(value = "other_permission")
    public OtherPermission otherPermission;

    /**
     * Gson reads either key, the primary name with its trailing space or the plain alternate.
     * Serializing the object back writes the primary name.
     */
    @SerializedName(value = "show_intro_video ", alternate = {"show_intro_video"})
    public boolean showIntroVideo;

    @SerializedName(value = "update_app_popup")
    public AppUpdateConfig updateAppPopup;

    @SerializedName(value = "trial_details")
    public TrialDetails trialDetails;

    @SerializedName(value = "payment_modes")
    public ArrayList<PaymentModes> paymentModes;

    @SerializedName(value = "web_view_urls")
    public WebUrls web_view_urls;

    /**
     * Gson can build instances through this constructor. Every field keeps its Java default until
     * JSON or a setter assigns it.
     */
    public LoginResponseData() {
    }

    public String getAlias() {
        return alias;
    }

    public String getCompany_logo() {
        return company_logo;
    }

    public String getCompany_name() {
        return company_name;
    }

    public String getCompany_size() {
        return company_size;
    }

    public String getEmail() {
        return email;
    }

    public String getFirst_name() {
        return first_name;
    }

    public String getIndustry() {
        return industry;
    }

    public String getLast_name() {
        return last_name;
    }

    public String getPhonenumber() {
        return phonenumber;
    }

    public String getProfile_picture() {
        return profile_picture;
    }

    public String getSignUpState() {
        return signUpState;
    }

    public String getTenant_id() {
        return tenant_id;
    }

    public String getUser_id() {
        return user_id;
    }

    public boolean isRegistered() {
        return isRegistered;
    }

    public String getTenant_first_name() {
        return tenant_first_name;
    }

    public String getTenant_last_name() {
        return tenant_last_name;
    }

    public String getTenant_full_name() {
        return tenant_full_name;
    }

    /**
     * Returns the same field as isTenant(); both accessors read is_tenant.
     */
    public boolean getIs_tenant() {
        return is_tenant;
    }

    public String getYears_in_business() {
        return years_in_business;
    }


    public String getHow_found_cp() {
        return how_found_cp;
    }

    public String getApi_token_prefix() {
        return api_token_prefix;
    }


    public String getApi_token() {
        return api_token;
    }


    public String getWebview_token_prefix() {
        return webview_token_prefix;
    }


    public String getWebview_token() {
        return webview_token;
    }

    /**
     * Replaces only the token; api_token_prefix keeps the value that was received.
     */
    public void setApi_token(String api_token) {
        this.api_token = api_token;
    }


    public ArrayList<TaxModel> getTaxes() {
        return taxes;
    }

    public void setTaxes(ArrayList<TaxModel> taxes) {
        this.taxes = taxes;
    }

    public boolean isTenant() {
        return is_tenant;
    }

    public void setIs_tenant(boolean is_tenant) {
        this.is_tenant = is_tenant;
    }

    public ProConfigModel getPro_configurations() {
        return pro_configurations;
    }

    public void setPro_configurations(ProConfigModel pro_configurations) {
        this.pro_configurations = pro_configurations;
    }

    public String getCompany_role() {
        return company_role;
    }

    public void setCompany_role(String company_role) {
        this.company_role = company_role;
    }

    public String getMy_rewards_balance() {
        return my_rewards_balance;
    }


    public PackageExpiryDetails getPackage_expiry_details() {
        return package_expiry_details;
    }


    public NavigatorData getMemberShipNavigationData() {
        return membership_link_navigation_data;
    }


    public ShowProPatch getShow_pro_or_upgrade() {
        return show_pro_or_upgrade;
    }


    public ModuleSettings getEstimateSettings() {
        return estimateSettings;
    }

    public String getIs_admin() {
        return is_admin;
    }

    public ModuleSettings getDetailEstimateSettings() {

        return detailEstimateSettings;
    }

    public ModuleSettings getInvoiceSetting() {
        return invoiceSetting;
    }

    /**
     * The invoice default contract comes from default_contract_for_invoice, and the estimate
     * counterpart follows below. Either can be null if its key is missing.
     */
    public ContractModel getDefaultContract_for_invoice() {
        return contract_for_invoice;
    }


    public ContractModel getDefaultContract_for_estimate() {
        return contract_for_estimate;
    }

    public void setProfile_picture(String profile_picture) {
        this.profile_picture = profile_picture;
    }

    public TasksDefaults getTask() {
        return Task;
    }

    public void setTask(TasksDefaults task) {
        Task = task;
    }

    public OtherPermission getOtherPermission() {
        return otherPermission;
    }

    public void setOtherPermission(OtherPermission otherPermission) {
        this.otherPermission = otherPermission;
    }

    public UpdatedUserPermissions getUpdatedPermission() {
        return updatedPermission;
    }

    public void setUpdatedPermission(UpdatedUserPermissions updatedPermission) {
        this.updatedPermission = updatedPermission;
    }

    public void setMy_rewards_balance(String my_rewards_balance) {
        this.my_rewards_balance = my_rewards_balance;
    }

    public void setCompany_logo(String company_logo) {
        this.company_logo = company_logo;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setPhonenumber(String phonenumber) {
        this.phonenumber = phonenumber;
    }

    public void setFirst_name(String first_name) {
        this.first_name = first_name;
    }

    public void setLast_name(String last_name) {
        this.last_name = last_name;
    }

    public void setIndustry(String industry) {
        this.industry = industry;
    }

    public void setCompany_size(String company_size) {
        this.company_size = company_size;
    }

    public void setCompany_name(String company_name) {
        this.company_name = company_name;
    }

    public void setYears_in_business(String years_in_business) {
        this.years_in_business = years_in_business;
    }

    public void setHow_found_cp(String how_found_cp) {
        this.how_found_cp = how_found_cp;
    }

    public void setTenant_id(String tenant_id) {
        this.tenant_id = tenant_id;
    }

    public WebUrls getWeb_view_urls() {
        return web_view_urls;
    }

    public void setWeb_view_urls(WebUrls web_view_urls) {
        this.web_view_urls = web_view_urls;
    }

    public boolean isShowIntroVideo() {
        return showIntroVideo;
    }

    /**
     * No file descriptors are written, so the contents mask is 0.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // The write sequence must match the Parcel constructor field for field. If one write is
        // shifted or missing, every later read takes the wrong value or type. Booleans are written
        // as a single byte, 1 for true and 0 for false.
        parcel.writeByte((byte) (isRegistered ? 1 : 0));
        parcel.writeString(signUpState);
        parcel.writeString(alias);
        parcel.writeString(profile_picture);
        parcel.writeString(company_logo);
        parcel.writeString(tenant_id);
        parcel.writeString(user_id);
        parcel.writeByte((byte) (is_tenant ? 1 : 0));
        // showIntroVideo is written here, straight after is_tenant, rather than at its declaration
        // position. The reader takes it from the same slot.
        parcel.writeByte((byte) (showIntroVideo ? 1 : 0));
        parcel.writeString(is_admin);
        parcel.writeByte((byte) (claimedDirectoryListing ? 1 : 0));
        // A null nested object is written as a null marker, and readParcelable returns null for
        // it.
        parcel.writeParcelable(package_expiry_details , i);
        parcel.writeString(email);
        parcel.writeString(phonenumber);
        parcel.writeString(first_name);
        parcel.writeString(last_name);
        parcel.writeString(industry);
        parcel.writeString(company_size);
        parcel.writeString(company_name);
        parcel.writeString(tenant_first_name);
        parcel.writeString(tenant_last_name);
        parcel.writeString(tenant_full_name);
        parcel.writeString(company_role);
        parcel.writeString(years_in_business);
        parcel.writeString(how_found_cp);
        parcel.writeString(api_token);
        parcel.writeString(api_token_prefix);
        parcel.writeString(webview_token);
        parcel.writeString(webview_token_prefix);
        parcel.writeString(my_rewards_balance);
        // The flags argument i is passed on to each nested writeParcelable call.
        parcel.writeParcelable(updatedPermission , i);
        parcel.writeParcelable(pro_configurations , i);
        parcel.writeParcelable(membership_link_navigation_data , i);
        parcel.writeParcelable(show_pro_or_upgrade , i);
        // writeTypedList records a null list as a negative length, so the reader can tell null
        // apart from an empty list.
        parcel.writeTypedList(taxes);
        parcel.writeParcelable(contract_for_estimate , i);
        parcel.writeParcelable(contract_for_invoice , i);
        parcel.writeParcelable(Task , i);
        parcel.writeParcelable(updateAppPopup , i);
        parcel.writeParcelable(trialDetails,i);
        parcel.writeTypedList(paymentModes);
        parcel.writeParcelable(web_view_urls,i);
        // The module settings are not Parcelable, so they travel as their JSON.
        parcel.writeString(new Gson().toJson(estimateSettings));
        // Gson writes a null field as the text null, and fromJson turns that back into null on the
        // reading side.
        parcel.writeString(new Gson().toJson(detailEstimateSettings));
        parcel.writeString(new Gson().toJson(invoiceSetting));
        // detail_estimates has its own DetailEstimateSettings type but takes the same JSON route
        // as the three module settings.
        parcel.writeString(new Gson().toJson(detail_estimates));
    }

    public boolean isClaimedDirectoryListing() {
        return claimedDirectoryListing;
    }

    /**
     * Rebuilds the object from a parcel produced by writeToParcel, reading in the same order.
     * Android calls it through CREATOR.
     */
    public LoginResponseData(Parcel in) {
        // Any nonzero byte reads as true, and writeToParcel only writes 0 or 1.
        isRegistered = in.readByte() != 0;
        signUpState = in.readString();
        alias = in.readString();
        profile_picture = in.readString();
        company_logo = in.readString();
        tenant_id = in.readString();
        user_id = in.readString();
        is_tenant = in.readByte() != 0;
        showIntroVideo = in.readByte() != 0;
        is_admin = in.readString();
        claimedDirectoryListing = in.readByte() != 0;
        // Passing the expected type's class loader lets the parcel find and instantiate the nested
        // class by name.
        package_expiry_details = in.readParcelable(PackageExpiryDetails.class.getClassLoader());
        email = in.readString();
        phonenumber = in.readString();
        first_name = in.readString();
        last_name = in.readString();
        industry = in.readString();
        company_size = in.readString();
        company_name = in.readString();
        tenant_first_name = in.readString();
        tenant_last_name = in.readString();
        tenant_full_name = in.readString();
        company_role = in.readString();
        years_in_business = in.readString();
        how_found_cp = in.readString();
        api_token = in.readString();
        api_token_prefix = in.readString();
        webview_token = in.readString();
        webview_token_prefix = in.readString();
        my_rewards_balance = in.readString();
        updatedPermission = in.readParcelable(UpdatedUserPermissions.class.getClassLoader());
        pro_configurations = in.readParcelable(ProConfigModel.class.getClassLoader());
        membership_link_navigation_data = in.readParcelable(NavigatorData.class.getClassLoader());
        show_pro_or_upgrade = in.readParcelable(ShowProPatch.class.getClassLoader());
        // Returns null if a null list was written. Otherwise it builds a new list whose elements
        // are created by TaxModel.CREATOR.
        taxes = in.createTypedArrayList(TaxModel.CREATOR);
        contract_for_estimate = in.readParcelable(ContractModel.class.getClassLoader());
        contract_for_invoice = in.readParcelable(ContractModel.class.getClassLoader());
        Task = in.readParcelable(TasksDefaults.class.getClassLoader());
        updateAppPopup = in.readParcelable(AppUpdateConfig.class.getClassLoader());
        trialDetails = in.readParcelable(TrialDetails.class.getClassLoader());
        paymentModes = in.createTypedArrayList(PaymentModes.CREATOR);
        web_view_urls = in.readParcelable(WebUrls.class.getClassLoader());
        // Each string is the JSON written by writeToParcel, and the text null yields null. For
        // example, the JSON {"tax_type":"global"} gives a ModuleSettings with taxType set to
        // global and its other fields null.
        estimateSettings = new Gson().fromJson(in.readString(), ModuleSettings.class);
        detailEstimateSettings = new Gson().fromJson(in.readString(), ModuleSettings.class);
        invoiceSetting = new Gson().fromJson(in.readString(), ModuleSettings.class);
        detail_estimates = new Gson().fromJson(in.readString(), DetailEstimateSettings.class);


    }

    /**
     * Entry point the framework uses for unparceling. createFromParcel delegates to the Parcel
     * constructor, and newArray allocates an array of null slots of the requested size.
     */
    public static final Parcelable.Creator<LoginResponseData> CREATOR = new Parcelable.Creator<LoginResponseData>() {
        @Override
        public LoginResponseData createFromParcel(Parcel in) {
            return new LoginResponseData(in);
        }

        @Override
        public LoginResponseData[] newArray(int size) {
            return new LoginResponseData[size];
        }
    };

    public DetailEstimateSettings getDetail_estimates() {
        return detail_estimates;
    }

    public void setDetail_estimates(DetailEstimateSettings detail_estimates) {
        this.detail_estimates = detail_estimates;
    }

    public AppUpdateConfig getUpdateAppPopup() {
        return updateAppPopup;
    }

    public TrialDetails getTrialDetails() {
        return trialDetails;
    }

    public ArrayList<PaymentModes> getPaymentModes() {
        return paymentModes;
    }

    /**
     * Replaces the list reference, so later parceling writes the new list.
     */
    public void setPaymentModes(ArrayList<PaymentModes> paymentModes) {
        this.paymentModes = paymentModes;
    }
}
