/*
 * Opens the membership screen through DeepLinkingActivity, reading the fragment's context and
 * stored user details only when the upgrade button is tapped.
 */
package app.client.ui;

import android.view.View;

import norrizo.app.Activities.CommonNavigator.DeepLinkingActivity;

public class MembershipClickListener implements View.OnClickListener {
    public final ClientJobsFragment fragment;
    public MembershipClickListener(ClientJobsFragment fragment) { this.fragment = fragment; }

    @Override
    public void onClick(final View view) {
        DeepLinkingActivity.start(fragment.context, fragment.session.getUserDetails().getMemberShipNavigationData());
    }
}
