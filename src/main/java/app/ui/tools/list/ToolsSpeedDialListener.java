/*
 * Handles the tools speed-dial menu by matching the selected action's id and starting the matching
 * screen from the ToolsFragment. Most options start an activity and then close the dial. Check-in
 * goes through ToolsFragment.launchCheckIn, and the tag-buying option opens a web view inside
 * HomeActivity. Every known id returns true, and unknown ids return false.
 */
package app.ui.tools.list;

import android.content.Intent;

import com.leinardi.android.speeddial.SpeedDialView;

import norrizo.app.Activities.HomeActivity;
import norrizo.app.Activities.Tools.AddToolActivity;
import norrizo.app.Activities.Tools.CheckOutToolsActivityList;
import norrizo.app.Activities.Tools.ToolsCheckActivityList;
import norrizo.app.Fragments.Tools.Listing.ToolsFragment;
import norrizo.app.Models.WebdataModel;
import norrizo.app.R;

import androidx.navigation.Navigation;

import com.leinardi.android.speeddial.SpeedDialActionItem;

import app.session.AppConfig;

/**
 * Click listener for the tools speed dial actions
 */
public class ToolsSpeedDialListener implements SpeedDialView.OnActionSelectedListener {

    public final ToolsFragment fragment;
    public final SpeedDialView speedDial;

    public ToolsSpeedDialListener(ToolsFragment fragment, SpeedDialView speedDial) {
        this.fragment = fragment;
        this.speedDial = speedDial;
    }

    @Override
    public boolean onActionSelected(SpeedDialActionItem actionItem) {
        switch (actionItem.getId()) {
            case R.id.quick_check_tools_option:
                fragment.startActivity(new Intent(fragment.getActivity(), ToolsCheckActivityList.class));
                speedDial.close();
                return true;
            
            case R.id.check_in_tools_option:
                // Unlike the other options, this one does not call speedDial.close() here.
                ToolsFragment.launchCheckIn(fragment, AppConfig.getInstance().checkInToolsCode);
                return true;
            
            case R.id.check_out_tools_option:
                fragment.startActivity(new Intent(fragment.getActivity(), CheckOutToolsActivityList.class));
                speedDial.close();
                return true;
            
            case R.id.add_tools_option:
                fragment.startActivity(new Intent(fragment.getActivity(), AddToolActivity.class));
                speedDial.close();
                return true;
            
            case R.id.buy_tools_tags_option:
                // The web view opens only when fragment.getActivity() is a HomeActivity, but speedDial.close()
                // runs either way.
                if (fragment.getActivity() instanceof HomeActivity) {
                    // The web-view target comes from the signed-in user's details in the
                    // fragment's userSession.
                    WebdataModel webdataModel = fragment.userSession.getUserDetails().getWeb_view_urls().getBuy_tool_tags();
                    // The web view opens through the nav_host_fragment controller of the hosting
                    // HomeActivity.
                    HomeActivity.openWebViewFromContext(
                            fragment.context, 
                            Navigation.findNavController(fragment.getActivity(), R.id.nav_host_fragment), 
                            webdataModel
                    );
                }
                speedDial.close();
                return true;
            
            default:
                // Returning false reports that this listener did not handle the action.
                return false;
        }
    }
}
