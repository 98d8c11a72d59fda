package norrizo.app.ResponseModels.LeadDetails.GetConversationList;

import norrizo.app.Models.EstimateModels.TagProps;

import com.google.gson.annotations.SerializedName;

/**
 * One conversation of a lead, as listed by "get-lead-conversations": who wrote it, when, its type
 * (with the type's display name and icon) and its status chip.
 */
public class GetConversationDataItem {

	@SerializedName("conversation_icon")
	public String conversationIcon;

	@SerializedName("type")
	public String type;

	@SerializedName("type_name")
	public String typeName;

	@SerializedName("firstname")
	public String firstname;

	@SerializedName("lastname")
	public String lastname;

	@SerializedName("conversation_date")
	public String conversationDate;

	@SerializedName("conversation")
	public String conversation;

	@SerializedName("status_name")
	public String statusName;

	@SerializedName("tag_props")
	public TagProps tagProps;

	public String getConversation_icon(){
		return conversationIcon;
	}

	public String getType(){
		return type;
	}

	public String getType_name(){
		return typeName;
	}

	public String getFirstname(){
		return firstname;
	}

	public String getLastname(){
		return lastname;
	}

	public String getConversationDate(){
		return conversationDate;
	}

	public String getConversation(){
		return conversation;
	}

	public String getStatusName(){
		return statusName;
	}

	public TagProps getTagProps(){
		return tagProps;
	}
}
