/*
 * Gson model of a user's profile record: identity, contact, company and tenant fields, plus a
 * nested DetailEstimateSettings object. Every field except detail_estimates is a String, and each
 * field can be reached as a public field or through a getter and setter pair. The class is
 * Serializable, so it can be put into an Intent or Bundle. It is marked @Deprecated, so code that
 * uses it gets compiler warnings.
 */
package norrizo.app.Models.UserDetails;

import norrizo.app.Models.LoginModel.DetailEstimateSettings;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@Deprecated
public class UserDetailsResponseData implements Serializable {

    @SerializedName("user_id")
    public String user_id;

    @SerializedName("last_name")
    public String last_name;

    @SerializedName("tenant_id")
    public String tenant_id;

    /**
     * Kept as text, so any yes/no meaning has to be read from the string's contents rather than
     * from a boolean.
     */
    @SerializedName("is_tenant")
    public String is_tenant;

    @SerializedName("email")
    public String email;

    /**
     * Java serialization of this object works only if DetailEstimateSettings is itself
     * Serializable or this field is null. Otherwise writing the object throws
     * NotSerializableException.
     */
    @SerializedName("detail_estimates")
    public DetailEstimateSettings detail_estimates;

    @SerializedName("company_size")
    public String company_size;

    @SerializedName("company_role")
    public String company_role;

    /**
     * The key is phonenumber, with no underscore unlike the other keys, so the JSON must use
     * exactly that spelling.
     */
    @SerializedName("phonenumber")
    public String phonenumber;

    @SerializedName("industry")
    public String industry;

    @SerializedName("years_in_business")
    public String years_in_business;

    @SerializedName("first_name")
    public String first_name;

    @SerializedName("how_found_cp")
    public String how_found_cp;

    public String getCompany_role() {
        return company_role;
    }

    public String getCompany_size() {
        return company_size;
    }

    /**
     * Returns the stored nested object itself, so changes made through it show up in this record.
     */
    public DetailEstimateSettings getDetail_estimates() {
        return detail_estimates;
    }

    public String getEmail() {
        return email;
    }

    public String getFirst_name() {
        return first_name;
    }

    public String getHow_found_cp() {
        return how_found_cp;
    }

    public String getIndustry() {
        return industry;
    }

    public String getIs_tenant() {
        return is_tenant;
    }

    public String getLast_name() {
        return last_name;
    }

    public String getPhonenumber() {
        return phonenumber;
    }

    public String getTenant_id() {
        return tenant_id;
    }

    public String getUser_id() {
        return user_id;
    }

    public String getYears_in_business() {
        return years_in_business;
    }

    public void setCompany_role(String company_role) {
        this.company_role = company_role;
    }

    public void setCompany_size(String company_size) {
        this.company_size = company_size;
    }

    public void setDetail_estimates(DetailEstimateSettings detail_estimates) {
        this.detail_estimates = detail_estimates;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setFirst_name(String first_name) {
        this.first_name = first_name;
    }

    public void setHow_found_cp(String how_found_cp) {
        this.how_found_cp = how_found_cp;
    }

    public void setIndustry(String industry) {
        this.industry = industry;
    }

    public void setIs_tenant(String is_tenant) {
        this.is_tenant = is_tenant;
    }

    public void setLast_name(String last_name) {
        this.last_name = last_name;
    }

    public void setPhonenumber(String phonenumber) {
        this.phonenumber = phonenumber;
    }

    public void setTenant_id(String tenant_id) {
        this.tenant_id = tenant_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public void setYears_in_business(String years_in_business) {
        this.years_in_business = years_in_business;
    }
}
