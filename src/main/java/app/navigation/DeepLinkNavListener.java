/*
 * Logs each navigation destination change under DeepLinkingActivity.TAG; the activity passed in is
 * not kept.
 */
package app.navigation;

import android.os.Bundle;
import android.util.Log;

import androidx.navigation.NavController;

import norrizo.app.Activities.CommonNavigator.DeepLinkingActivity;

import androidx.navigation.NavDestination;

public class DeepLinkNavListener implements NavController.OnDestinationChangedListener { // NOPMD
    public DeepLinkNavListener(DeepLinkingActivity activity) {
    }

    @Override
    public void onDestinationChanged(NavController controller, NavDestination destination, Bundle arguments) {
        // Joining with "" logs the destination's toString() form, or "null" when it is null.
        Log.d(DeepLinkingActivity.TAG, "" + destination);
    }
}
