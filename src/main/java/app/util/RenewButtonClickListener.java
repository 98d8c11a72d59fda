package app.util;

import android.view.View;

import norrizo.app.Activities.HomeActivity;
import norrizo.app.Models.NotificationModules.NavigatorData;

/**
 * The renew button of the package-expiry dialog: opens the renew link through the home screen's
 * navigation. The dialog itself stays open.
 */
public class RenewButtonClickListener implements View.OnClickListener {
    public final HomeActivity activity;
    public final NavigatorData renewLinkNavigationData;

    public RenewButtonClickListener(HomeActivity activity, NavigatorData renewLinkNavigationData) {
        this.activity = activity;
        this.renewLinkNavigationData = renewLinkNavigationData;
    }

    @Override
    public void onClick(View v) {
        activity.navigateTo(renewLinkNavigationData);
    }
}
