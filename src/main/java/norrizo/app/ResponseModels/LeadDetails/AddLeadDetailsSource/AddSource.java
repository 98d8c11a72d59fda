/*
 * Describes one lead source bound from JSON, with Gson's SerializedName annotations mapping each
 * key onto a public String field, such as tenant_id onto tenantId. The getters and setters only
 * read and write those fields, and toString prints them for logging, starting with tenant_id.
 */
package norrizo.app.ResponseModels.LeadDetails.AddLeadDetailsSource;

import com.google.gson.annotations.SerializedName;

public class AddSource {

	@SerializedName("color")
	public String color;

	@SerializedName("name")
	public String name;

	@SerializedName("id")
	public String id;

	/**
	 * isdefault and statusorder are kept as text exactly as bound; nothing in this class turns
	 * them into a flag or a number.
	 */
	@SerializedName("isdefault")
	public String isdefault;

	@SerializedName("statusorder")
	public String statusorder;

	@SerializedName("tenant_id")
	public String tenantId;

	public String getColor(){
		return color;
	}

	public String getId(){
		return id;
	}

	public String getIsdefault(){
		return isdefault;
	}

	public String getName(){
		return name;
	}

	public String getStatusorder(){
		return statusorder;
	}

	public String getTenantId(){
		return tenantId;
	}

	public void setColor(String color) {
		this.color = color;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setIsdefault(String isdefault) {
		this.isdefault = isdefault;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setStatusorder(String statusorder) {
		this.statusorder = statusorder;
	}

	public void setTenantId(String tenantId) {
		this.tenantId = tenantId;
	}

	@Override
 	public String toString(){
		return 
			"Source{" + 
			"tenant_id = '" + tenantId + '\'' + 
			",color = '" + color + '\'' + 
			",name = '" + name + '\'' + 
			",id = '" + id + '\'' + 
			",isdefault = '" + isdefault + '\'' + 
			",statusorder = '" + statusorder + '\'' + 
			"}";
		}
}
