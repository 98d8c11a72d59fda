/*
 * Holds plan limits and feature switches from the other_permission part of the login response,
 * mapped by Gson. Every value, counts included, is kept as a raw string with a plain getter and
 * setter. Callers must parse the counts and interpret the flags themselves. A missing key leaves
 * its field null. The class implements neither Parcelable nor Serializable.
 */
package norrizo.app.Models.LoginModel;

import com.google.gson.annotations.SerializedName;

public class OtherPermission {
    /**
     * Count limits are strings. Integer.parseInt throws on null or non-numeric text, so check the
     * value before parsing it.
     */
    @SerializedName(value = "no_of_nontooltags_tools_allowed")
    public String noOfNontooltagsToolsAllowed;

    @SerializedName(value = "no_of_supplies_stores_allowed")
    public String noOfSuppliesStoresAllowed;

    /**
     * Switch fields like this one are strings too, and the code defines no fixed set of values for
     * them.
     */
    @SerializedName(value = "quick_book_sync")
    public String quickBookSync;

    @SerializedName(value = "no_of_payment_gateway_integrations_allowed")
    public String noOfPaymentGatewayIntegrationsAllowed;

    @SerializedName(value = "custom_branding_module")
    public String customBrandingModule;

    @SerializedName(value = "custom_smtp")
    public String customSmtp;

    @SerializedName(value = "notification_push_mobile")
    public String notificationPushMobile;

    /**
     * The staff ceiling for the plan, again stored as text that needs parsing before any
     * comparison.
     */
    @SerializedName(value = "no_of_staff_allowed_in_plan")
    public String noOfStaffAllowedInPlan;

    public String getNoOfNontooltagsToolsAllowed() {
        return noOfNontooltagsToolsAllowed;
    }

    public void setNoOfNontooltagsToolsAllowed(String noOfNontooltagsToolsAllowed) {
        this.noOfNontooltagsToolsAllowed = noOfNontooltagsToolsAllowed;
    }

    public String getNoOfSuppliesStoresAllowed() {
        return noOfSuppliesStoresAllowed;
    }

    public void setNoOfSuppliesStoresAllowed(String noOfSuppliesStoresAllowed) {
        this.noOfSuppliesStoresAllowed = noOfSuppliesStoresAllowed;
    }

    public String getQuickBookSync() {
        return quickBookSync;
    }

    public void setQuickBookSync(String quickBookSync) {
        this.quickBookSync = quickBookSync;
    }

    public String getNoOfPaymentGatewayIntegrationsAllowed() {
        return noOfPaymentGatewayIntegrationsAllowed;
    }

    public void setNoOfPaymentGatewayIntegrationsAllowed(String noOfPaymentGatewayIntegrationsAllowed) {
        this.noOfPaymentGatewayIntegrationsAllowed = noOfPaymentGatewayIntegrationsAllowed;
    }

    public String getCustomBrandingModule() {
        return customBrandingModule;
    }

    public void setCustomBrandingModule(String customBrandingModule) {
        this.customBrandingModule = customBrandingModule;
    }

    public String getCustomSmtp() {
        return customSmtp;
    }

    public void setCustomSmtp(String customSmtp) {
        this.customSmtp = customSmtp;
    }

    public String getNotificationPushMobile() {
        return notificationPushMobile;
    }

    public void setNotificationPushMobile(String notificationPushMobile) {
        this.notificationPushMobile = notificationPushMobile;
    }

    public String getNoOfStaffAllowedInPlan() {
        return noOfStaffAllowedInPlan;
    }

    public void setNoOfStaffAllowedInPlan(String noOfStaffAllowedInPlan) {
        this.noOfStaffAllowedInPlan = noOfStaffAllowedInPlan;
    }
}
