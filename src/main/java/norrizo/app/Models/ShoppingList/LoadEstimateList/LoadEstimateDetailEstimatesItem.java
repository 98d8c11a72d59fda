/*
 * Describes one entry in a list of estimates: id, title, estimate number and client name, all as
 * strings filled by Gson from the annotated JSON keys. The accessors only read or replace these
 * fields, and toString prints them under their JSON key names.
 */
package norrizo.app.Models.ShoppingList.LoadEstimateList;

import com.google.gson.annotations.SerializedName;

public class LoadEstimateDetailEstimatesItem{

	@SerializedName("client_name")
	public String clientName;

	@SerializedName("estimate_no")
	public String estimateNo;

	@SerializedName("id")
	public String id;

	@SerializedName("title")
	public String title;

	public String getClientName(){
		return clientName;
	}

	public String getEstimateNo(){
		return estimateNo;
	}

	public String getId(){
		return id;
	}

	public String getTitle(){
		return title;
	}

	public void setClientName(String clientName) {
		this.clientName = clientName;
	}

	public void setEstimateNo(String estimateNo) {
		this.estimateNo = estimateNo;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	@Override
 	public String toString(){
		return 
			"DetailEstimatesItem{" + 
			"id = '" + id + '\'' + 
			",title = '" + title + '\'' + 
			",estimate_no = '" + estimateNo + '\'' + 
			",client_name = '" + clientName + '\'' + 
			"}";
		}
}
