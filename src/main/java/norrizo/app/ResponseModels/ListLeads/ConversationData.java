/*
 * Gson-only holder for a conversation list and its empty-screen details. Unlike its neighbours it
 * is not Parcelable, so it cannot be put in a Parcel as is.
 */
package norrizo.app.ResponseModels.ListLeads;

import norrizo.app.Models.Emptyscreen.EmptyScreenData;
import norrizo.app.ResponseModels.LeadDetails.GetConversationList.GetConversationDataItem;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class ConversationData {
    @SerializedName("empty_data_details")
    public EmptyScreenData emptyDataDetails;
    /**
     * Stays null when the JSON has no list key, so callers must check for null before iterating.
     */
    @SerializedName("list")
    public ArrayList<GetConversationDataItem> list = null;

    public EmptyScreenData getEmptyDataDetails() {
        return emptyDataDetails;
    }

    public ArrayList<GetConversationDataItem> getList() {
        return list;
    }

    public void setEmptyDataDetails(EmptyScreenData emptyDataDetails) {
        this.emptyDataDetails = emptyDataDetails;
    }

    /**
     * Replaces the reference itself; the previous list is not copied or cleared.
     */
    public void setList(ArrayList<GetConversationDataItem> list) {
        this.list = list;
    }
}
