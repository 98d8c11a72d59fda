package norrizo.app.ResponseModels.ListLeads;

import com.google.gson.annotations.SerializedName;

/**
 * Envelope of the "get-leads" answer: a success flag, a message and the leads list.
 */
public class ListLeadResponse {

    @SerializedName("data")
    public LeadsData data;

    @SerializedName("success")
    public boolean success;

    @SerializedName("message")
    public String message;

    public LeadsData getData() {
        return data;
    }

    public boolean isSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }
}
