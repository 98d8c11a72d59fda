/*
 * A tools screen: a tabbed pager with one ToolsListFragment per filter, and a speed-dial button
 * whose entries depend on AppConfig permissions and whose selections go to ToolsSpeedDialListener.
 * onViewCreated binds the views, hides the no-permission view, builds the dial, sets the alert
 * text and wires the pager, and the options menu shows search, which opens ToolsSearchActivity.
 * launchCheckIn is a static entry point. With staff permission it shows a CheckOutConfirmDialog
 * carrying a ToolCheckInOutCondition and a CheckInResultListener. Without it, it starts
 * CheckInToolsActivityList directly for the current user. Either way it then closes the dial.
 */
package norrizo.app.Fragments.Tools.Listing;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;
import com.leinardi.android.speeddial.SpeedDialActionItem;
import com.leinardi.android.speeddial.SpeedDialView;

import norrizo.app.Activities.Tools.CheckInToolsActivityList;
import norrizo.app.Activities.Tools.ToolsSearchActivity;
import norrizo.app.Models.ToolsManagement.ToolCheckInOutCondition;
import norrizo.app.R;

import app.pager.ViewPagerItemAdapter;
import app.session.AppConfig;
import app.session.AppPreferences;
import app.tab.TabItem;
import app.tools.CheckOutConfirmDialog;
import app.ui.tools.list.CheckInResultListener;
import app.ui.tools.list.ToolsListFragment;
import app.ui.tools.list.ToolsSpeedDialListener;

import java.util.ArrayList;
import java.util.List;

public class ToolsFragment extends Fragment implements View.OnClickListener {

    public Context context;
    public View rootView;
    public View noPermissionView;
    public TabLayout tabLayout;
    public ViewPager viewPager;
    public SpeedDialView speedDialView;
    public AppPreferences userSession;

    public ToolsFragment() {
    }

    /**
     * Tab order is WITH ME, AVAILABLE, an optional IN USE, then ALL, and each tab is a new
     * ToolsListFragment whose arguments carry the filter key. For example, without
     * canViewToolsInUse the list holds 3 tabs, and with it 4.
     */
    public final List<TabItem> createTabs() {

        Bundle bundle = new Bundle();

        //Setup Adapter
        List<TabItem> fragments = new ArrayList<>();

        fragments.add(new TabItem(ToolsListFragment.newInstance(ToolsListFragment.newArguments("with_me")),"WITH ME"));

        fragments.add(new TabItem(ToolsListFragment.newInstance(ToolsListFragment.newArguments("available")),"AVAILABLE"));

        if (AppConfig.getInstance().canViewToolsInUse) {
            fragments.add(new TabItem(ToolsListFragment.newInstance(ToolsListFragment.newArguments("in_use")),"IN USE"));
        }
        fragments.add(new TabItem(ToolsListFragment.newInstance(ToolsListFragment.newArguments("all")),"ALL"));


        return fragments;

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {


        return inflater.inflate(R.layout.fragment_tools, container, false);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Needed so that onCreateOptionsMenu runs and shows the search item.
        setHasOptionsMenu(true);
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_search:
                ToolsSearchActivity.start(getActivity());
                return true;

        }
        // Returns false for other items so the host can handle them.
        return false;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {

        rootView = view;
        context = view.getContext();
        // A new preferences object is made on every view creation, replacing any earlier one.
        userSession = new AppPreferences(context);


        speedDialView = (SpeedDialView) rootView.findViewById(R.id.speedDial);

        noPermissionView = rootView.findViewById(R.id.no_permission);

        // Hidden here regardless of permissions.
        noPermissionView.setVisibility(View.GONE);


        tabLayout = rootView.findViewById(R.id.tools_tabs);
        viewPager = rootView.findViewById(R.id.view_pager_tools);


        speedDialView.setMainFabClosedIconColor(getResources().getColor(R.color.white));
        speedDialView.setMainFabOpenedIconColor(getResources().getColor(R.color.white));

        // Each action is inserted at index getActionItems().size(), which appends it, so dial
        // order follows these calls. With both permissions the order is Add Tool 0, check out 1,
        // check in 2, Tool Check 3, Buy Tool Tag 4, and with neither it is Tool Check 0, Buy Tool
        // Tag 1.
        if (AppConfig.getInstance().canAddTools)
            speedDialView.addActionItem(
                    new SpeedDialActionItem.Builder(R.id.add_tools_option, R.drawable.tools_add_tool_fab)
                            .setFabBackgroundColor(getResources().getColor(R.color.fab_color))
                            .setFabSize(FloatingActionButton.SIZE_NORMAL)
                            .setFabImageTintColor(getResources().getColor(R.color.white))
                            .setLabel("Add Tool")
                            .setLabelClickable(false)
                            .setLabelColor(Color.WHITE)
                            .setLabelBackgroundColor(getResources().getColor(R.color.grey_85))
                            .create(), speedDialView.getActionItems().size(), true);

        // Check out and check in are added together under one permission.
        if (AppConfig.getInstance().canCheckInOutTools) {
            speedDialView.addActionItem(
                    new SpeedDialActionItem.Builder(R.id.check_out_tools_option, R.drawable.tools_check_out_fab)

                            .setFabBackgroundColor(getResources().getColor(R.color.fab_color))
                            .setFabSize(FloatingActionButton.SIZE_NORMAL)
                            .setLabel(R.string.check_out_label)
                            .setLabelClickable(false)
                            .setLabelColor(Color.WHITE)
                            .setLabelBackgroundColor(getResources().getColor(R.color.grey_85))
                            .create(), speedDialView.getActionItems().size(), true);

            speedDialView.addActionItem(
                    new SpeedDialActionItem.Builder(R.id.check_in_tools_option, R.drawable.tools_check_in_fab)
                            .setFabBackgroundColor(getResources().getColor(R.color.fab_color))
                            .setFabImageTintColor(getResources().getColor(R.color.white))
                            .setFabSize(FloatingActionButton.SIZE_NORMAL)
                            .setLabel(R.string.check_in_label)
                            .setLabelClickable(false)
                            .setLabelColor(Color.WHITE)
                            .setLabelBackgroundColor(getResources().getColor(R.color.grey_85))
                            .create(), speedDialView.getActionItems().size(), true);

        }

        // Tool Check and Buy Tool Tag are added regardless of permissions.
        speedDialView.addActionItem(
                new SpeedDialActionItem.Builder(R.id.quick_check_tools_option, R.drawable.tools_quick_check_fab)
                        .setFabBackgroundColor(getResources().getColor(R.color.fab_color))
                        .setFabImageTintColor(getResources().getColor(R.color.white))
                        .setLabel("Tool Check")
                        .setFabSize(FloatingActionButton.SIZE_NORMAL)
                        .setLabelClickable(false)
                        .setLabelColor(Color.WHITE)
                        .setLabelBackgroundColor(getResources().getColor(R.color.grey_85))
                        .create(), speedDialView.getActionItems().size(), true);

        speedDialView.addActionItem(
                new SpeedDialActionItem.Builder(R.id.buy_tools_tags_option, R.drawable.tools_buy_tool_tag_fab)
                        .setFabBackgroundColor(getResources().getColor(R.color.fab_color))
                        .setFabImageTintColor(getResources().getColor(R.color.white))
                        .setLabel("Buy Tool Tag")
                        .setFabSize(FloatingActionButton.SIZE_NORMAL)
                        .setLabelClickable(false)
                        .setLabelColor(Color.WHITE)
                        .setLabelBackgroundColor(getResources().getColor(R.color.grey_85))
                        .create(), speedDialView.getActionItems().size(), true);

        // The listener receives this fragment and the dial, and it handles what each selected
        // action does.
        speedDialView.setOnActionSelectedListener(new ToolsSpeedDialListener(ToolsFragment.this,speedDialView));


        TextView alertTextView = rootView.findViewById(R.id.tvAlert);
        // The format string's placeholder is filled with "Tools".
        alertTextView.setText(String.format(getString(R.string.accesAlertText), "Tools"));

        tabLayout.setTabMode(TabLayout.MODE_FIXED);
        // The second call overrides this one and keeps every page alive: 3 tabs give a limit of 2,
        // and 4 tabs give 3. The list built for the count is used only for its size, while the
        // adapter gets a separate list from another createTabs call.
        viewPager.setOffscreenPageLimit(3);
        viewPager.setOffscreenPageLimit(createTabs().size() - 1);
        ViewPagerItemAdapter adapter = new ViewPagerItemAdapter(getChildFragmentManager(), createTabs());
        viewPager.setAdapter(adapter);
        tabLayout.setupWithViewPager(viewPager);
    }

    @Override
    public void onClick(View v) {


    }

    /**
     * The fragment's context and speedDialView must already be set, which happens only once
     * onViewCreated has run.
     */
    public static void launchCheckIn(ToolsFragment fragment, boolean is_for_puller) {

        Activity activity = fragment.getActivity();
        Intent intent = new Intent(activity, CheckInToolsActivityList.class);
        Bundle CheckInData = new Bundle();
        ToolCheckInOutCondition toolCheckInOutCondition = new ToolCheckInOutCondition();
        toolCheckInOutCondition.setButtonTitle("confirm");
        toolCheckInOutCondition.setHasForStaffPermission(AppConfig.getInstance().hasToolsStaffPermission);
        // The title text depends on the staff permission.
        toolCheckInOutCondition.setTitle(AppConfig.getInstance().hasToolsStaffPermission ? "CheckIn the Tools for" : "Are you Sure want to checkout?");
        CheckInData.putParcelable("INSTRUCTION_DATA", toolCheckInOutCondition);

        if (AppConfig.getInstance().hasToolsStaffPermission) {


            // The prepared intent goes to CheckInResultListener together with the fragment,
            // instead of being started here.
            CheckOutConfirmDialog dialog = new CheckOutConfirmDialog(
                    CheckInData,
                    new CheckInResultListener(fragment, intent)
            );

            // Shown through the child fragment manager under the dialog's own logTag.
            dialog.show(fragment.getChildFragmentManager(), dialog.logTag);

        } else {
            // The bundle is replaced, so the condition object is not sent on this path; the extras
            // mark a non-staff check-in for the current user's id under the name "Myself".
            CheckInData = new Bundle();
            CheckInData.putBoolean("is_for_staff", false);
            CheckInData.putString("staff_id", new AppPreferences(fragment.context).getUserDetails().getUser_id());
            CheckInData.putString("staff_name", "Myself");
            intent.putExtra("CheckInData", CheckInData);
            fragment.startActivity(intent);


        }


        // Closes the dial after either path.
        fragment.speedDialView.close();


    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);

        MenuItem searchItem = menu.findItem(R.id.action_search);

        // Always visible on this screen, so the search action in onOptionsItemSelected can be
        // reached.
        searchItem.setVisible(true);

    }


}
