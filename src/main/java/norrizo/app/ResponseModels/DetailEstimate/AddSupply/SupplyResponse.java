package norrizo.app.ResponseModels.DetailEstimate.AddSupply;

import com.google.gson.annotations.SerializedName;

/**
 * Reply of the add-supply call: the created supply sits under "data".
 */
public class SupplyResponse {
    @SerializedName("data")
    public AddSupplyData data;

    public AddSupplyData getData() {
        return data;
    }
}
