package norrizo.app.Models.LoginModel;

import com.google.gson.annotations.SerializedName;

/**
 * One company account (tenant) from the tenant search: its id and the owner's name, e-mail and
 * company. A key missing from the JSON leaves its field null.
 */
public class TenantModel {
    @SerializedName(value = "tenant_id")
    public String tenantId;

    @SerializedName(value = "name")
    public String name;

    @SerializedName(value = "email")
    public String email;

    @SerializedName(value = "company_name")
    public String company;

    public String getTenantId() {
        return tenantId;
    }

    public String getName() {
        return name;
    }

    public String getEmail() {
        return email;
    }

    public String getCompany() {
        return company;
    }
}
