/*
 * Shows the reward dialog when the reward data asks for it, and otherwise reports dismissal at
 * once, so callers continue the same way in both cases.
 */
package app.core;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import norrizo.app.Models.RewardModule.RewardModule;

import androidx.fragment.app.FragmentManager;

import app.dashboard.RewardDialogFragment;

public class RewardDialogHelper {

    public static void showRewardAnimation(Context context, FragmentManager fragmentManager, RewardModule rewardData, RewardDialogFragment.DismissListener listener) {
        // The flag must equal "1" ignoring case. Null data, an empty flag or any other value take
        // the else branch, which needs a non-null listener.
        if (rewardData != null
                && !TextUtils.isEmpty(rewardData.getIsRewardAnimationToShow())
                && rewardData.getIsRewardAnimationToShow().equalsIgnoreCase("1")) {
            Bundle args = new Bundle();
            args.putParcelable("reward_data", rewardData.getReward());
            RewardDialogFragment addPointDialog = new RewardDialogFragment();
            addPointDialog.setArguments(args);
            addPointDialog.dismissListener = listener;
            addPointDialog.show(fragmentManager, "PointsAddedDialogFragment");
        } else {
            listener.onDismissed();
        }
    }
}
