/*
 * Wraps the "lead_details" object of a response. toString nests GetLeadDetails, which has no
 * toString of its own here, so it prints Object's default class-and-hash text.
 */
package norrizo.app.ResponseModels.LeadDetails.GetLeadDetails;

import com.google.gson.annotations.SerializedName;

public class GetLeadDetailsData {

	@SerializedName("lead_details")
	public GetLeadDetails leadDetails;

	public GetLeadDetails getLeadDetails(){
		return leadDetails;
	}

	public void setLeadDetails(GetLeadDetails leadDetails) {
		this.leadDetails = leadDetails;
	}

	@Override
 	public String toString(){
		return 
			"Data{" + 
			"lead_details = '" + leadDetails + '\'' + 
			"}";
		}
}
