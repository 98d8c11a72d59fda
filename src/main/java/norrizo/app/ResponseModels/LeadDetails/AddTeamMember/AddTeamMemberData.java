/*
 * Wraps the "user_details" object and reuses GetTeamMemberDataItem from the team-members package,
 * so both responses share one user shape; toString nests that item's text inside quotes.
 */
package norrizo.app.ResponseModels.LeadDetails.AddTeamMember;

import norrizo.app.ResponseModels.LeadDetails.GetTeamMembersResponse.GetTeamMemberDataItem;

import com.google.gson.annotations.SerializedName;

public class AddTeamMemberData {

	@SerializedName("user_details")
	public GetTeamMemberDataItem userDetails;

	public GetTeamMemberDataItem getUserDetails(){
		return userDetails;
	}

	public void setUserDetails(GetTeamMemberDataItem userDetails) {
		this.userDetails = userDetails;
	}

	@Override
 	public String toString(){
		return 
			"Data{" + 
			"user_details = '" + userDetails + '\'' + 
			"}";
		}
}
