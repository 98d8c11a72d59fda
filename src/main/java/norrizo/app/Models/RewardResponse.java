package norrizo.app.Models;

import norrizo.app.Models.RewardModule.RewardModule;

import com.google.gson.annotations.SerializedName;

/**
 * A reply whose "data" object may carry reward points to animate. Null when the reply has no
 * "data" key.
 */
public class RewardResponse extends CommonResponse {

    @SerializedName("data")
    public RewardModule data;

    public RewardModule getData() {
        return data;
    }
}
