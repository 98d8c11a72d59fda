/*
 * Gson model for a reward response: a nested RewardDetail object plus the
 * is_reward_animation_to_show value, which is kept as the raw JSON string rather than converted to
 * a boolean.
 */
package norrizo.app.Models.RewardModule;

import com.google.gson.annotations.SerializedName;

public class RewardModule {
    @SerializedName("reward")
    public RewardDetail reward;
    @SerializedName("is_reward_animation_to_show")
    public String isRewardAnimationToShow;

    public String getIsRewardAnimationToShow() {
        return isRewardAnimationToShow;
    }

    public RewardDetail getReward() {
        return reward;
    }

    public void setIsRewardAnimationToShow(String isRewardAnimationToShow) {
        this.isRewardAnimationToShow = isRewardAnimationToShow;
    }

    public void setReward(RewardDetail reward) {
        this.reward = reward;
    }
}
