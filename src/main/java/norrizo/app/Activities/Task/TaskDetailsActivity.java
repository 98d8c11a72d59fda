/*
 * Shows one task, lets the user mark it complete, start or stop its timer, and open edit or delete
 * options. The task id comes from the intent in onStart. onResume then posts a details request
 * when the screen is online and AppState.refreshRequired is set. A good reply stores the task,
 * fills the header through bindTaskDetails, and rebuilds the tabs and the first-run showcase.
 * Later actions post to the shared LeadNetworkCaller and come back by request code. Timer replies
 * set the refresh flag and call onResume again, so the same fetch path reloads the screen.
 */
package norrizo.app.Activities.Task;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.getkeepsafe.taptargetview.TapTarget;
import com.getkeepsafe.taptargetview.TapTargetSequence;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import norrizo.app.Models.ShowCaseState;
import norrizo.app.Models.TaksModels.TaskDetails.TaskDetailsResponse;
import norrizo.app.Models.TaksModels.TaskDetails.TaskDetailsTask;
import norrizo.app.R;

import app.util.CommonUtils;

import app.task.TaskDetailsCallback;
import app.task.TaskDetailsMenuListener;
import app.ui.binding.EmptyStateBinding;
import app.core.binding.TaskDetailsBinding;
import app.callbacks.BundleCallback;
import app.events.ErrorListener;
import app.notes.NotesFragment;
import app.task.more.TaskMoreActionSheet;
import app.task.details.ShowTaskDetailsFragment;
import app.timelog2.TimeLogEntryFragment;
import app.core.LocationTracker;
import app.network2.LeadNetworkCaller;
import app.pager.ViewPagerItemAdapter;
import app.session.AppConfig;
import app.session.AppPreferences;
import app.session.AppState;
import app.session.BooleanResultCallback;
import app.session.NetworkStateReceiver;
import app.tab.TabItem;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Screen for a single task, identified by the "task_id" intent extra. Network replies come back
 * through onMessage and onError, keyed by the request code they were posted with. Actions from
 * the more-actions sheet arrive through onBundle, and network-state changes arrive through
 * onResult.
 */
public class TaskDetailsActivity extends AppCompatActivity implements ErrorListener, View.OnClickListener, BundleCallback, BooleanResultCallback {

    /**
     * Built by hand in onCreate from views that onCreate has already checked, so later code can
     * use its fields without null checks.
     */
    public TaskDetailsBinding binding;

    public String logTag = "ClientProfileActivity";

    public LeadNetworkCaller taskRequester;
    public AppPreferences userSession;

    /**
     * Read from the intent only while still null, so later onStart calls keep the first value. It
     * is sent as the task_id of every details request.
     */
    public String taskId = null;
    /**
     * Null until a details reply parses fully. The mark-complete and more-actions clicks do
     * nothing while it is null, and onBundle reads it without a check.
     */
    public TaskDetailsTask task = null;
    public ShowCaseState showCaseState;

    /**
     * Every request in this activity is posted with this activity as listener, so the request code
     * is the only way to tell replies apart. Codes not listed here are ignored.
     */
    @Override
    public void onMessage(String message, int requestCode) {
        switch (requestCode) {
            // Replies to start-timer (1030) and stop-timer (8030) both go to showResultMessage,
            // which reloads the task when the reply reports success.
            case 1030:
                showResultMessage(message);
                break;
            case 2340:
                // For 2340, a successful common response closes the screen.
                if (CommonUtils.handleCommonResponse(this, message, true)) {
                    finish();
                }
                break;
            case 28382:
                if (CommonUtils.handleCommonResponse(this, message, true)) {
                    // The button is repainted at once and its listener is removed, so a second tap
                    // cannot post the status change again.
                    binding.markCompleteButton.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(
                            R.color.txt_main_black)));

                    binding.markCompleteButton.setTextColor(getResources().getColor(R.color.white));
                    binding.markCompleteButton.setText("Marked  Completed");
                    binding.markCompleteButton.setOnClickListener(null);

                    //Re-Fetch
                    refreshTaskDetails();
                }
                break;
            case 23445:
                // Passes false where the other codes pass true. Any failure here, including an
                // exception from parsing or binding, ends in the empty state.
                if (CommonUtils.handleCommonResponse(this, message, false)) {
                    try {
                        Gson gson = new Gson();
                        TaskDetailsResponse response = gson.fromJson(message, TaskDetailsResponse.class);

                        // All four checks are needed: a reply can report success yet have no data
                        // or no task, and that case shows the empty state as well.
                        if (response != null && response.isSuccess() && response.getData() != null && response.getData().getTask() != null) {

                            this.task = response.getData().getTask(); //Store

                            binding.hasTaskDetails.setVisibility(View.VISIBLE);
                            binding.noData.root.setVisibility(View.GONE);

                            bindTaskDetails(response.getData().getTask());

                            // Runs after every successful fetch, so each refresh gets a fresh
                            // adapter and new fragment instances.
                            setupTabsAndShowcase(response.getData().getTask());
                            // Clearing the flag stops later onResume calls from fetching again
                            // until something sets it back to true.
                            AppState.getInstance().refreshRequired = false;
                        }
                        else {
                            showNoDetails();
                        }

                    } catch (Exception e) {
                        // The exception text is added with no separator, so it runs straight into
                        // the fixed message.
                        Log.d(logTag, new StringBuilder("ExtractDataForDetailsOfTask: ")
                            .append("Error Extracting details of task")
                            .append(e.getLocalizedMessage())
                                .toString());

                        showNoDetails();
                    }
                }
                else {
                    showNoDetails();
                }
                break;
            case 8030:
                showResultMessage(message);
                break;
        }
    }

    /**
     * Tabs are always built in the order Details, Notes, then Time Logs. Time Logs is left out
     * only when hasTimeLogs is true and isTimeLogsAllowed is false. Notes are keyed by taskId with
     * the "task" type, not by the task object. Each call creates new fragment instances.
     */
    public final List<TabItem> buildTabs(TaskDetailsTask task) {
        //set fragments
        List<TabItem> pageItemList = new ArrayList<>();
        // Only the Time Logs fragment gets this bundle. The Details fragment takes the task
        // through its constructor instead.
        Bundle bundle = new Bundle();
        bundle.putParcelable("Task", task);

        //Show task Details
        ShowTaskDetailsFragment detailsFragment = new ShowTaskDetailsFragment(task);
        // Tab titles appear exactly as given here, so only Notes is in capitals.
        pageItemList.add(new TabItem(detailsFragment, "Details"));

        //Get notes
        NotesFragment notesFragment = NotesFragment.newInstance(NotesFragment.createArguments(taskId, "task"));
        pageItemList.add(new TabItem(notesFragment, "NOTES"));

        //Only show time logs when they are not restricted or are allowed
        if(!AppConfig.getInstance().hasTimeLogs || (AppConfig.getInstance().hasTimeLogs && AppConfig.getInstance().isTimeLogsAllowed)) {
            //TimeLog
            Fragment timeLogFragment = new TimeLogEntryFragment();
            timeLogFragment.setArguments(bundle);
            pageItemList.add(new TabItem(timeLogFragment, "Time Logs"));
        }

        return pageItemList;
    }

    /**
     * Wires the pager and tabs to the given task, then runs the one-time guided tour of the header
     * buttons if the stored showcase state has not marked this screen as seen.
     */
    public final void setupTabsAndShowcase(TaskDetailsTask task) {
        // A limit of tab count minus one keeps every page alive: three tabs give a limit of 2, two
        // tabs give 1. buildTabs is called separately for the count and for the adapter, so each
        // call makes its own fragments.
        binding.viewPager.setOffscreenPageLimit(buildTabs(task).size() - 1);
        binding.viewPager.setAdapter(new ViewPagerItemAdapter(getSupportFragmentManager(), buildTabs(task)));
        binding.tabLayout.setupWithViewPager(binding.viewPager);

        //Load session if null
        if(userSession == null) {
            // The session is normally created in onCreate. This guard covers a call that comes
            // before it.
            userSession = new AppPreferences(this);
        }

        showCaseState = userSession.getShowCaseState();
        // The tour runs only while the stored task_details flag is false. Updating that flag after
        // the tour is left to TaskDetailsCallback.
        if (!showCaseState.getTask_details()) {
            TapTargetSequence sequence = new TapTargetSequence(this);

            // The three targets are shown in the order they are added: mark complete, more
            // actions, then settings. Each can be dismissed.
            sequence.targets(TapTarget.forView(
                    binding.markCompleteButton,
                    "Mark Complete",
                    "To change the status or mark as completed, tap here."
            )
                    .dimColor(R.color.grey_80)
                    .outerCircleColor(R.color.red)
                    .drawShadow(true)
                    .targetRadius(50)
                    .titleTextColor(android.R.color.white)
                    .descriptionTextColor(android.R.color.white)
                    .transparentTarget(true)
                    .cancelable(true));

            sequence.targets(TapTarget.forView(
                    binding.moreActionButton,
                    "More Actions",
                    "To log the time for this task, tap here."
            )
                    .dimColor(R.color.grey_80)
                    .outerCircleColor(R.color.red)
                    .drawShadow(true)
                    .targetRadius(50)
                    .titleTextColor(android.R.color.white)
                    .descriptionTextColor(android.R.color.white)
                    .transparentTarget(true)
                    .cancelable(true));

            sequence.targets(TapTarget.forView(
                    binding.settingsButton,
                    "Edit/Delete",
                    "To edit the task settings or delete the task, tap here."
            )
                    .dimColor(R.color.grey_80)
                    .outerCircleColor(R.color.red)
                    .drawShadow(true)
                    .targetRadius(50)
                    .titleTextColor(android.R.color.white)
                    .descriptionTextColor(android.R.color.white)
                    .transparentTarget(true)
                    .cancelable(true));

            // The callback is given this activity and receives the sequence events.
            sequence.listener(new TaskDetailsCallback(this));

            sequence.start();
        }
    }

    @Override
    public void onClick(View view) {
        // The settings and more-actions buttons are wired in onCreate. The mark-complete button is
        // wired only by bindTaskDetails, when the status is not complete.
        switch (view.getId()) {
            case R.id.btn_mark_complete:
                if (this.task != null) {
                    LeadNetworkCaller leadCaller = LeadNetworkCaller.INSTANCE;

                    JsonObject params = new JsonObject();
                    params.addProperty("tenant_id", userSession.getTenantId());
                    params.addProperty("task_id", this.task.getId());
                    params.addProperty("status", "complete");
                    params.addProperty("staff_id", userSession.getStaffId());

                    // The flag lives on the shared singleton, so it stays set for later requests
                    // from any screen.
                    leadCaller.loggingEnabled = true;
                    // Posted with 28382. On success onMessage disables the button and refetches;
                    // on failure onError shows a toast.
                    leadCaller.postLead(this, this,
                            "https://api.worksite.example/api/task-update-status",
                            params,
                            28382);
                }
                break;
            case R.id.btn_moreAction:
                if (task != null) {
                    Bundle bundle = new Bundle();
                    // The sheet reads the task under the key "tasks". Setting presenter to this
                    // activity routes the sheet's clock-in and clock-out choices to onBundle.
                    bundle.putParcelable("tasks", task);
                    TaskMoreActionSheet taskMoreActionSheet = new TaskMoreActionSheet();
                    taskMoreActionSheet.setArguments(bundle);
                    taskMoreActionSheet.presenter = this;
                    taskMoreActionSheet.show(getSupportFragmentManager(), "InvoiceMoreActionFragment");
                }
                break;
            case R.id.img_setting:
                PopupMenu menu = new PopupMenu(this, view);
                MenuInflater menuInflater = menu.getMenuInflater();
                menuInflater.inflate(R.menu.client_option_menu, menu.getMenu());
                // findItem returns null if the inflated menu lacks an item. The call on that null
                // throws, and the catch swallows it, leaving the rest of the menu as inflated.
                try {
                    menu.getMenu().findItem(R.id.action_delete).setVisible(AppConfig.getInstance().canDeleteTask);
                    menu.getMenu().findItem(R.id.action_edit).setVisible(AppConfig.getInstance().canEditTask);
                } catch (Exception ignored) {
                }
                // Edit and delete choices are handled by TaskDetailsMenuListener, which is given
                // this activity.
                menu.setOnMenuItemClickListener(new TaskDetailsMenuListener(this));
                menu.show();
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Each required view is looked up and checked before the binding is built. A missing id
        // fails at once, with an exception that names it, rather than failing later at first use.
        super.onCreate(savedInstanceState);

        // Inflate the layout
        View root = getLayoutInflater().inflate(R.layout.activity_task_details, null, false);

// Find views by ID
        AppCompatButton markCompleteButton = root.findViewById(R.id.btn_mark_complete);
        if (markCompleteButton == null) {
            throw new NullPointerException("Missing required view with ID: btnMarkComplete");
        }

        AppCompatButton moreActionButton = root.findViewById(R.id.btn_moreAction);
        if (moreActionButton == null) {
            throw new NullPointerException("Missing required view with ID: btnMoreAction");
        }

        ConstraintLayout constraintLayout = root.findViewById(R.id.constraintLayout);
        if (constraintLayout == null) {
            throw new NullPointerException("Missing required view with ID: constraintLayout");
        }

        View divider = root.findViewById(R.id.divider);
        if (divider == null) {
            throw new NullPointerException("Missing required view with ID: divider");
        }

        FrameLayout frame = root.findViewById(R.id.frame);
        if (frame == null) {
            throw new NullPointerException("Missing required view with ID: frame");
        }

        ConstraintLayout hasTaskDetails = root.findViewById(R.id.has_task_details);
        if (hasTaskDetails == null) {
            throw new NullPointerException("Missing required view with ID: hasTaskDetails");
        }

        AppCompatImageView backButton = root.findViewById(R.id.img_back);
        if (backButton == null) {
            throw new NullPointerException("Missing required view with ID: imgBack");
        }

        AppCompatImageView settingsButton = root.findViewById(R.id.img_setting);
        if (settingsButton == null) {
            throw new NullPointerException("Missing required view with ID: imgSetting");
        }

        LinearLayout linearLayout5 = root.findViewById(R.id.linearLayout5);
        if (linearLayout5 == null) {
            throw new NullPointerException("Missing required view with ID: linearLayout5");
        }

        LinearLayoutCompat linearLayoutCompat11 = root.findViewById(R.id.linearLayoutCompat11);
        if (linearLayoutCompat11 == null) {
            throw new NullPointerException("Missing required view with ID: linearLayoutCompat11");
        }

        // No Data View
        View noDataView = root.findViewById(R.id.no_data);
        if (noDataView == null) {
            throw new NullPointerException("Missing required view with ID: noData");
        }
        EmptyStateBinding noDataBinding = EmptyStateBinding.bind(noDataView);

        RelativeLayout rlActionbar = root.findViewById(R.id.rl_actionbar);
        if (rlActionbar == null) {
            throw new NullPointerException("Missing required view with ID: rlActionbar");
        }

        AppCompatTextView txtDueDate = root.findViewById(R.id.txt_due_date);
        if (txtDueDate == null) {
            throw new NullPointerException("Missing required view with ID: txtDueDate");
        }

        AppCompatTextView txtDueDateLabel = root.findViewById(R.id.txt_due_date_label);
        if (txtDueDateLabel == null) {
            throw new NullPointerException("Missing required view with ID: txtDueDateLabel");
        }

        AppCompatTextView txtName = root.findViewById(R.id.txt_name);
        if (txtName == null) {
            throw new NullPointerException("Missing required view with ID: txtName");
        }

        AppCompatTextView txtStartedDate = root.findViewById(R.id.txt_started_date);
        if (txtStartedDate == null) {
            throw new NullPointerException("Missing required view with ID: txtStartedDate");
        }

        AppCompatTextView txtStartedOnLabel = root.findViewById(R.id.txt_started_on_label);
        if (txtStartedOnLabel == null) {
            throw new NullPointerException("Missing required view with ID: txtStartedOnLabel");
        }

        AppCompatTextView txtStatus = root.findViewById(R.id.txt_status);
        if (txtStatus == null) {
            throw new NullPointerException("Missing required view with ID: txtStatus");
        }

        AppCompatTextView txtTitle = root.findViewById(R.id.txt_title);
        if (txtTitle == null) {
            throw new NullPointerException("Missing required view with ID: txtTitle");
        }

        TabLayout userProfileTabs = root.findViewById(R.id.userProfileTabs);
        if (userProfileTabs == null) {
            throw new NullPointerException("Missing required view with ID: userProfileTabs");
        }

        ViewPager viewPagerProfile = root.findViewById(R.id.view_pager_profile);
        if (viewPagerProfile == null) {
            throw new NullPointerException("Missing required view with ID: viewPagerProfile");
        }


        // The root is cast to FrameLayout, so the layout's top-level view must be a FrameLayout or
        // this cast throws.
        binding = new TaskDetailsBinding(
                (android.widget.FrameLayout) root,
                markCompleteButton,
                moreActionButton,
                constraintLayout,
                divider,
                frame,
                hasTaskDetails,
                backButton,
                settingsButton,
                linearLayout5,
                linearLayoutCompat11,
                noDataBinding,
                rlActionbar,
                txtDueDate,
                txtDueDateLabel,
                txtName,
                txtStartedDate,
                txtStartedOnLabel,
                txtStatus,
                txtTitle,
                userProfileTabs,
                viewPagerProfile
        );


// Set the content view
        setContentView(binding.getRoot());

        binding.backButton.setOnClickListener(v -> getOnBackPressedDispatcher().onBackPressed());

        // The settings button shows if either permission is granted. The popup then hides
        // whichever of its two items is not allowed.
        binding.settingsButton.setVisibility(AppConfig.getInstance().canDeleteTask || AppConfig.getInstance().canEditTask ? View.VISIBLE : View.GONE);
        binding.constraintLayout.setVisibility(AppConfig.getInstance().showTimer ? View.VISIBLE : View.GONE);
        // The timer panel and the more-actions button both follow the same showTimer setting.
        binding.moreActionButton.setVisibility(AppConfig.getInstance().showTimer ? View.VISIBLE : View.GONE);

        taskRequester = LeadNetworkCaller.INSTANCE;
        userSession = new AppPreferences(this);

        binding.settingsButton.setOnClickListener(this);
        binding.moreActionButton.setOnClickListener(this);

        //Set refresh required
        AppState.getInstance().refreshRequired = true;
    }

    @Override
    public void onResume() {
        super.onResume();

        // Offline, nothing is fetched and the flag stays set. onResult calls onResume again when
        // the network state changes, so the fetch can run once the device is back online.
        if (CommonUtils.isNetworkConnected(this)) {
            if (AppState.getInstance().refreshRequired) {
                //Fetch Task
                refreshTaskDetails();
            }
        }
    }

    /**
     * Runs before onResume, so taskId is set by the time onResume posts the first details request.
     */
    @Override
    public void onStart() {
        super.onStart();

        //Receive Network Events
        NetworkStateReceiver.INSTANCE.receiverListener = this;

        Intent intent = getIntent();

        if (intent.hasExtra("task_id") && taskId == null) {
            taskId = intent.getStringExtra("task_id");
        }
    }

    @Override
    public void onStop() {
        super.onStop();

        // Tracking is stopped whenever the screen leaves the foreground.
        LocationTracker.INSTANCE.stopTracking(userSession);

        // Stop receiving network events until the screen starts again.
        if (NetworkStateReceiver.INSTANCE.receiverListener == this) {
            NetworkStateReceiver.INSTANCE.receiverListener = null;
        }
    }

    //Fetch Task Details
    public final void refreshTaskDetails() {
        // Posted with 23445 and handled in onMessage; a failure shows the empty state through
        // onError. A null taskId is sent as JSON null.
        LeadNetworkCaller leadCaller = this.taskRequester;
        leadCaller.loggingEnabled = true; //Set logging

        //Params
        JsonObject params = new JsonObject();
        // addProperty with a null String stores JSON null rather than leaving the key out.
        params.addProperty("task_id", this.taskId);
        params.addProperty("tenant_id", userSession.getTenantId());
        params.addProperty("staff_id", userSession.getStaffId());

        leadCaller.postLead(this, this,
                "https://api.worksite.example/api/task-details",
                params,
                23445);
    }

    /**
     * Hides the details area and shows the shared empty-state view with a fixed message.
     */
    public final void showNoDetails() {
        binding.hasTaskDetails.setVisibility(View.GONE);
        binding.noData.root.setVisibility(View.VISIBLE);
        binding.noData.statusText.setText("No Details For Task");
    }

    /**
     * Fills the header from the fetched task. Any exception thrown here, such as a null isAnytime
     * value or a bad colour string, reaches the catch in onMessage, which shows the empty state.
     */
    public final void bindTaskDetails(TaskDetailsTask taskDetails) {
        binding.name.setText(taskDetails.getName());
        // Times are appended only when isAnytime is "0". Example: due text D and end time T give
        // "D T", while an isAnytime of "1" gives "D " with a trailing space. The start date works
        // the same way with the start time.
        binding.dueDate.setText(String.format("%s %s", taskDetails.getDueDate(), taskDetails.getIsAnytime().equalsIgnoreCase("0") ? taskDetails.getEndTime() : ""));
        binding.startedDate.setText(String.format("%s %s", taskDetails.getStartDate(), taskDetails.getIsAnytime().equalsIgnoreCase("0") ? taskDetails.getStartTime() : ""));
        binding.status.setText(taskDetails.getStatus());

        // Colours apply only when the tag properties exist and both strings are non-empty.
        // Otherwise the status keeps its layout colours.
        if (taskDetails.getTagProps() != null
                && CommonUtils.isNotEmptyString(taskDetails.getTagProps().getBackground())
                && CommonUtils.isNotEmptyString(taskDetails.getTagProps().getText())) {
            // The server gives hex without a leading '#'. Example: "FF0000" becomes "#FF0000".
            // Color.parseColor throws IllegalArgumentException on a malformed value.
            int textColor = Color.parseColor(new StringBuilder("#").append(taskDetails.getTagProps().getText()).toString());
            int bgColor = Color.parseColor(new StringBuilder("#").append(taskDetails.getTagProps().getBackground()).toString());

            binding.status.setTextColor(ColorStateList.valueOf(textColor));
            binding.status.setBackgroundTintList(ColorStateList.valueOf(bgColor));
        }

        // The match is case-sensitive and partial, so "Completed" counts but "complete" does not.
        if (taskDetails.getStatus().contains("Complete")) {
            binding.markCompleteButton.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(
                    R.color.txt_grey)));

            binding.markCompleteButton.setTextColor(getResources().getColor(R.color.white));
            binding.markCompleteButton.setText("Marked  Completed");
        }
        else {
            //Set click listener
            binding.markCompleteButton.setOnClickListener(this);
        }
    }

    @Override
    public void onError(Throwable throwable, int requestCode) {
        switch (requestCode) {
            case 23445:
                showNoDetails();
                break;
            case 28382:
                Toast.makeText(this, "Something went wrong, Try again later!", Toast.LENGTH_SHORT).show();
                break;
        }
    }

    /**
     * Builds the same three fields that refreshTaskDetails sends. The activity's userSession must
     * already be set.
     */
    public static JsonObject buildTaskParams(TaskDetailsActivity activity) {
        JsonObject params = new JsonObject();
        TaskDetailsActivity taskDetailsActivity = activity;
        params.addProperty("task_id", taskDetailsActivity.taskId);
        params.addProperty("tenant_id", taskDetailsActivity.userSession.getTenantId());
        params.addProperty("staff_id", taskDetailsActivity.userSession.getStaffId());
        return params;
    }

    @Override
    public void onBundle(int actionCode, Bundle bundle) {
        switch (actionCode) {
            case 122112:   //clock in
                JsonObject params = new JsonObject();
                params.addProperty("tenant_id", userSession.getTenantId());
                params.addProperty("staff_id", userSession.getStaffId());
                params.addProperty("clock_in_latitude", userSession.getLatitude());
                params.addProperty("clock_in_longitude", userSession.getLongitude());

                params.addProperty("task_id", task.getId());
                params.addProperty("is_for_task", "1");
                LeadNetworkCaller.INSTANCE.postLead(this,this, "https://api.worksite.example/api/start-timer",params,1030);
                break;
            case 505050:  //clock out
                JsonObject params1 = new JsonObject();
                // Stopping uses the timer id held on the fetched task. The note is always sent as
                // an empty string.
                params1.addProperty("timer_id", task.getTimer_id());
                params1.addProperty("tenant_id", userSession.getTenantId());
                params1.addProperty("staff_id", userSession.getStaffId());
                params1.addProperty("clock_out_latitude", userSession.getLatitude());
                params1.addProperty("clock_out_longitude", userSession.getLongitude());
                params1.addProperty("task_id", task.getId());
                params1.addProperty("is_for_task", "1");
                params1.addProperty("note", "");
                LeadNetworkCaller.INSTANCE.postLead(this,this,"https://api.worksite.example/api/stop-timer",params1,8030);
                break;
        }
    }

    /**
     * Logs and parses a timer reply. On success it sets the refresh flag and calls onResume, which
     * refetches when online. The server message is shown as a toast either way, and is empty if
     * the key is missing. Malformed JSON is only printed, with no toast.
     */
    public final void showResultMessage(String response){
        try {
            Log.e(logTag, ": "+response);
            JSONObject jsonObject = new JSONObject(response);
            if(jsonObject.optString("success").equalsIgnoreCase("true")){
                AppState.getInstance().refreshRequired = true;
                onResume();
            }
            Toast.makeText(this, jsonObject.optString("message"), Toast.LENGTH_LONG).show();
        }catch (JSONException e){
            e.printStackTrace();
        }
    }

    @Override
    public void onResult(boolean isError) {
        // A false value re-enters onResume, which fetches only while refreshRequired is still set.
        if(isError){
            Toast.makeText(this, "Internet Connection Lost", Toast.LENGTH_LONG).show();
        }else {
            onResume();
        }
    }
}
