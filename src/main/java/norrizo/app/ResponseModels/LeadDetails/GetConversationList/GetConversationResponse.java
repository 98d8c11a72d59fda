package norrizo.app.ResponseModels.LeadDetails.GetConversationList;

import norrizo.app.ResponseModels.ListLeads.ConversationData;

import com.google.gson.annotations.SerializedName;

/**
 * The "get-lead-conversations" answer: success flag, message and the conversation list under data.
 */
public class GetConversationResponse {

	@SerializedName("success")
	public boolean success;

	@SerializedName("message")
	public String message;

	@SerializedName("data")
	public ConversationData data;

	public boolean isSuccess(){
		return success;
	}

	public String getMessage(){
		return message;
	}

	public ConversationData getData(){
		return data;
	}
}
