/*
 * Pairs a display_name label with a value string, both bound by Gson annotations. The accessors
 * only read and write those two fields, and toString prints both in that order.
 */
package norrizo.app.ResponseModels.LeadDetails.GetConversationType;

import com.google.gson.annotations.SerializedName;

public class GetConversationTypeDataItem {

	@SerializedName("display_name")
	public String displayName;

	@SerializedName("value")
	public String value;

	public String getDisplayName(){
		return displayName;
	}

	public String getValue(){
		return value;
	}

	public void setDisplayName(String displayName) {
		this.displayName = displayName;
	}

	public void setValue(String value) {
		this.value = value;
	}

	@Override
 	public String toString(){
		return 
			"DataItem{" + 
			"display_name = '" + displayName + '\'' + 
			",value = '" + value + '\'' + 
			"}";
		}
}
