/*
 * Wraps the single "status" object of a response body; toString nests the AddStateStatus text
 * inside quotes, or 'null' when it is absent.
 */
package norrizo.app.ResponseModels.LeadDetails.AddLeadDetailsState;

import com.google.gson.annotations.SerializedName;

public class AddStateData {

	@SerializedName("status")
	public AddStateStatus status;

	public AddStateStatus getStatus(){
		return status;
	}

	public void setStatus(AddStateStatus status) {
		this.status = status;
	}

	@Override
 	public String toString(){
		return 
			"Data{" + 
			"status = '" + status + '\'' + 
			"}";
		}
}
