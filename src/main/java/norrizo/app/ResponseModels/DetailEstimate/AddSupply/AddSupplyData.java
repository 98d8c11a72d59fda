/*
 * Holds the data part of an add-supply response as Gson fills it from JSON: an int flag read from
 * the key "is_reward_animation_to_show" and the supply object itself. The accessors read and
 * replace the two public fields directly, and toString prints both for logging.
 */
package norrizo.app.ResponseModels.DetailEstimate.AddSupply;

import norrizo.app.Models.Supplies.SuppliesModel;

import com.google.gson.annotations.SerializedName;

/**
 * This class , gives the Raw Data
 */
public class AddSupplyData {
    /**
     * Kept as the int the JSON sends, with no conversion to boolean; when the key is missing, the
     * field keeps its default of 0.
     */
    @SerializedName("is_reward_animation_to_show")
    public int isRewardAnimationToShow;
    @SerializedName("supply")
    public SuppliesModel supply;


    public int getIsRewardAnimationToShow() {
        return isRewardAnimationToShow;
    }

    public SuppliesModel getSupply() {
        return supply;
    }

    public void setIsRewardAnimationToShow(int isRewardAnimationToShow) {
        this.isRewardAnimationToShow = isRewardAnimationToShow;
    }

    public void setSupply(SuppliesModel supply) {
        this.supply = supply;
    }


    @Override
    public String toString() {
        // A null supply prints as the word null between the quotes; otherwise the text comes from
        // the supply's own toString.
        return new StringBuilder("Data{is_reward_animation_to_show = '")
                .append(isRewardAnimationToShow).append('\'')
                .append(",supply = '").append(supply).append('\'')
                .append("}")
                .toString();
    }
}
