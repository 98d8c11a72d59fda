package app.navigation;

import android.os.Bundle;
import android.util.Log;

import androidx.navigation.NavController;

import norrizo.app.Activities.CommonNavigator.DeepLinkingActivity;

import g.u.j_2;

public class DeepLinkNavListener implements NavController.b { // NOPMD
    public DeepLinkNavListener(DeepLinkingActivity activity) {
    }

    @Override
    public void a(NavController controller, j_2 destination, Bundle arguments) {
        // String concatenation logs a null destination as "null" instead of throwing; the
        // constructor ignores its activity.
        Log.d(DeepLinkingActivity.TAG, "" + destination);
    }
}
