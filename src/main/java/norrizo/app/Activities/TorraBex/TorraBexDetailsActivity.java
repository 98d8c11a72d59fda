/*
 * Loads one record by its post_inspection_id, shows its header fields and a tabbed pager of detail
 * fragments, and offers mail, SMS, PDF, status-change and delete actions. A shared AppState flag,
 * reloadRequired, gates the fetch in onResume: onCreate sets it, a successful load clears it, and
 * a successful status change or delete sets it again. Every network reply comes back through
 * onMessage or onError with the integer code the request was sent with, and the switch there
 * decides what follows. bindDetails needs the loaded model, and the first-run walkthrough relies
 * on the tab order that buildTabs produces. Choices from the more-actions sheet arrive in onBundle
 * under their own set of codes.
 */
package norrizo.app.Activities.TorraBex;

import android.content.Context;
import android.content.DialogInterface;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupMenu;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewpager.widget.ViewPager;

import com.getkeepsafe.taptargetview.TapTarget;
import com.getkeepsafe.taptargetview.TapTargetSequence;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import norrizo.app.Activities.Email.EmailActivity;
import norrizo.app.Activities.Email.SmsActivity;
import norrizo.app.Models.TorraBex.PostInspDetailsResponseModel;
import norrizo.app.Models.ShowCaseState;
import norrizo.app.R;

import app.torrabex.listeners.TorraBexDetailsCallback;
import app.torrabex.listeners.TorraBexDetailsMenuListener;
import app.inspection.TorraBexDetailsFragment;
import app.inspection.AreaListFragment;
import app.inspection.PostInspMoreActionsSheet;
import app.estimate.details.ChangeRequestFragment;
import app.notes.NotesFragment;
import app.callbacks.BundleCallback;
import app.callbacks.ConfirmCallback;
import app.network2.NetworkCaller;
import app.network2.NetworkCallerResponseCallback;
import app.network2.TorraBexStatusChangeCallback;
import app.network2.TorraBexDetailsLoadCallback;
import app.session.AppConfig;
import app.session.AppPreferences;
import app.session.AppState;
import app.pager.ViewPagerItemAdapter;
import app.tab.TabItem;
import app.events.ErrorListener;
import app.network.ApiClient;
import app.network.ApiService;
import app.util.CommonUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as the ErrorListener for its own NetworkCaller, as the ConfirmCallback whose onConfirm
 * sends the delete, and as the BundleCallback whose onBundle dispatches actions by position code.
 */
public class TorraBexDetailsActivity extends AppCompatActivity implements
        ErrorListener,
        View.OnClickListener,
        ConfirmCallback,
        BundleCallback {
    public String tag = TorraBexDetailsActivity.class.getName();
    /**
     * Captured during field initialisation, so it always refers to this activity instance.
     */
    public Context context = TorraBexDetailsActivity.this;
    /**
     * Stays empty unless a post_inspection_id extra is supplied, and is sent as-is in the details
     * request.
     */
    public String torraBexId = "";

    public View settingsButton, mailButton, moreActionButton;
    public AppCompatTextView nameText, titleText, clientNameText, staffNameText, statusText, createdOnText, inspectionDateText;
    public AppPreferences session;

    /**
     * Network
     */
    public ApiService apiService;
    /**
     * Built with this activity for both arguments; the load, status and delete callbacks each
     * receive it together with the request code that onMessage switches on.
     */
    public NetworkCaller presenter;


    /**
     * Tabs Data
     */
    public TabLayout tabLayout;
    public ViewPager viewPager;

    /**
     * Data Objects
     */
    public PostInspDetailsResponseModel torraBexDetails;
    /**
     * Read from preferences in bindDetails; its post-inspection flag decides whether the
     * walkthrough runs.
     */
    public ShowCaseState showCaseState;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_post_inspection_details);
        // Set before onResume, which follows onCreate in the lifecycle, so the first resume always
        // fetches the details whatever state the shared flag was left in.
        AppState.getInstance().reloadRequired = true;
        // Order matters: views must exist before initValues attaches listeners, and session and
        // apiService must exist before onResume builds the request.
        initViews();
        initNetworking();
        initValues();
    }

    private void initViews() {
        settingsButton = findViewById(R.id.img_setting);
        nameText = findViewById(R.id.txt_name);
        titleText = findViewById(R.id.txt_title);
        clientNameText = findViewById(R.id.txt_client_name);
        staffNameText = findViewById(R.id.txt_createdBy);
        statusText = findViewById(R.id.txt_status);
        createdOnText = findViewById(R.id.txt_createdOn);
        inspectionDateText = findViewById(R.id.txt_post_inspection_date);
        mailButton = findViewById(R.id.btn_mail);
        moreActionButton = findViewById(R.id.btn_moreAction);

        tabLayout = findViewById(R.id.estimate_tabs);
        viewPager = findViewById(R.id.view_pager_estimate);

    }

    private void initNetworking() {
        session = new AppPreferences(TorraBexDetailsActivity.this);
        apiService = ApiClient.getRetrofit(TorraBexDetailsActivity.this).create(ApiService.class);
        presenter = new NetworkCaller(this, this);
    }

    private void initValues() {

        // If the extra is absent, torraBexId stays empty and the request is still sent with
        // an empty id. Only an extra that is present but empty closes the screen.
        if (getIntent().hasExtra("post_inspection_id")) {
            torraBexId = getIntent().getStringExtra("post_inspection_id");
            if (TextUtils.isEmpty(torraBexId)) {
                Toast.makeText(context, "Empty TorraBex Id", Toast.LENGTH_SHORT).show();
                // finish only schedules the close; the method carries on and still attaches the
                // click listeners below.
                finish();
            }
        }

        findViewById(R.id.img_back).setOnClickListener(this);
        settingsButton.setOnClickListener(this);
        mailButton.setOnClickListener(this);
        moreActionButton.setOnClickListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // After a successful load the flag is false, so returning from the mail or SMS screen does
        // not refetch unless the flag was set again; after a failure it stays true and the next
        // resume, or Retry, sends the request again.
        if (AppState.getInstance().reloadRequired) {
            HashMap<String, String> param = new HashMap<>();
            param.put("tenant_id", session.getUserDetails().getTenant_id());
            param.put("post_inspection_id", torraBexId);
            apiService.getTorraBexDetails(
                    ApiClient.getHeaders(context, true), param).enqueue(new TorraBexDetailsLoadCallback(presenter, 545454));
        }
    }

    // Request codes: 545454 loads the details, 45556 changes the status, 50000 deletes.
    @Override
    public void onMessage(String data, int responseCode) {
        switch (responseCode) {
            case 545454:
                try {
                    Log.e(tag, ": " + data);
                    JSONObject jsonObject = new JSONObject(data);
                    String success = jsonObject.optString("success");
                    if (success.equalsIgnoreCase("true")) {
                        // Cleared only on success; a reply whose success is anything other than
                        // true leaves it set, so the data is requested again on the next resume.
                        AppState.getInstance().reloadRequired = false;
                        // The data member is read as text and parsed again, so it must hold a JSON
                        // object; anything else raises JSONException and binding is skipped.
                        JSONObject jsonObject1 = new JSONObject(jsonObject.optString("data"));
                        // Gson maps the nested post_inspection_details JSON text into the model,
                        // which bindDetails and buildTabs then read.
                        torraBexDetails = new Gson().fromJson(
                                jsonObject1.optString("post_inspection_details"), PostInspDetailsResponseModel.class);
                        Log.d(tag,torraBexDetails.toString());
                        bindDetails(torraBexDetails);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                } finally {
                    // Runs on every outcome, including success. showRetryDialog does nothing once
                    // torraBexDetails holds a model, so only an unloaded screen gets the
                    // prompt.
                    showRetryDialog();
                }
                break;
            case 45556:
                try {
                    Log.e(tag, ": " + data);
                    JSONObject jsonObject = new JSONObject(data);
                    String success = jsonObject.optString("success");
                    if (success.equalsIgnoreCase("true")) {
                        // Setting the flag and calling onResume directly reuses the normal load
                        // path, so the header, status colours and tabs are rebuilt from fresh
                        // data.
                        AppState.getInstance().reloadRequired = true;
                        onResume();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            case 50000:
                try {
                    Log.e(tag, "POST inspection Response: " + data);
                    JSONObject jsonObject = new JSONObject(data);
                    String success = jsonObject.optString("success");
                    if (success.equalsIgnoreCase("true")) {
                        Toast.makeText(context, jsonObject.optString("message"), Toast.LENGTH_SHORT).show();
                        // Sets the shared reload flag and closes the screen; a reply without
                        // success only shows the server message and the screen stays open.
                        AppState.getInstance().reloadRequired = true;
                        TorraBexDetailsActivity.this.finish();
                    } else {
                        Toast.makeText(context, jsonObject.optString("message"), Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    /**
     * Only a failed details load prompts the user; failed status changes and deletes produce no
     * feedback here.
     */
    @Override
    public void onError(Throwable error, int responseCode) {
        switch (responseCode) {
            case 545454:
                showRetryDialog();
                break;
        }
    }

    /**
     * Shows nothing once a model has loaded. The message depends on connectivity at the moment of
     * the call; Retry goes through onResume, which sends the request only while reloadRequired is
     * still true, and back leaves the screen.
     */
    public final void showRetryDialog() {
        if (torraBexDetails == null) {
            CommonUtils.showAlertDialog(
                    context,
                    !CommonUtils.isNetworkConnected(context) ?
                            getString(R.string.Nointernet) :
                            "Something went wrong, Try again later!",
                    "Retry", "back",
                    (dialog, which) -> {

                        switch (which) {
                            case DialogInterface.BUTTON_POSITIVE:
                                onResume();
                                break;
                            case DialogInterface.BUTTON_NEGATIVE:
                                onBackPressed();
                                break;
                        }
                    }
                    , false
            );
        }
    }

    public final void bindDetails(PostInspDetailsResponseModel torraBexDetails) {
        // Shown when the user may delete or edit, so delete allowed with edit denied still shows
        // it; the popup then hides the denied items.
        settingsButton.setVisibility((AppConfig.getInstance().canDeleteTorraBex
                || AppConfig.getInstance().canEditTorraBex) ? View.VISIBLE : View.GONE);

        // TextUtils.isEmpty covers both null and empty, so a missing field is shown as an empty
        // string.
        nameText.setText(TextUtils.isEmpty(torraBexDetails.getTorraBexNumber()) ?
                "" : torraBexDetails.getTorraBexNumber());
        titleText.setText(TextUtils.isEmpty(torraBexDetails.getTorraBexTitle()) ?
                "" : torraBexDetails.getTorraBexTitle());
        nameText.setText(TextUtils.isEmpty(torraBexDetails.getTorraBexNumber()) ?
                "" : torraBexDetails.getTorraBexNumber());
        clientNameText.setText(TextUtils.isEmpty(torraBexDetails.getClientName()) ?
                "" : torraBexDetails.getClientName());
        staffNameText.setText(TextUtils.isEmpty(torraBexDetails.getStaffName()) ?
                "" : torraBexDetails.getStaffName());
        inspectionDateText.setText(TextUtils.isEmpty(torraBexDetails.getTorraBexDate()) ?
                "" : torraBexDetails.getTorraBexDate());
        createdOnText.setText(TextUtils.isEmpty(torraBexDetails.getCreated_on()) ?
                "" : torraBexDetails.getCreated_on());

        // Status text and colours are applied only when tag properties exist; without them the
        // status view is left as it was.
        if (torraBexDetails.getTagProps() != null) {
            statusText.setText(TextUtils.isEmpty(torraBexDetails.getTorraBexStatus()) ?
                    "" : torraBexDetails.getTorraBexStatus());
            // Colours come without a leading hash, so FF0000 becomes #FF0000; a value
            // Color.parseColor cannot read makes it throw IllegalArgumentException.
            statusText.setBackgroundTintList(ColorStateList.valueOf(
                    Color.parseColor(
                            new StringBuilder("#").append(torraBexDetails.getTagProps().getBackground()).toString())));
            statusText.setTextColor(ColorStateList.valueOf(
                    Color.parseColor(
                            new StringBuilder("#").append(torraBexDetails.getTagProps().getText()).toString())));
            // INVISIBLE rather than GONE keeps the status view's space in the layout when the text
            // is empty.
            statusText.setVisibility(!statusText.getText().toString().isEmpty() ? View.VISIBLE : View.INVISIBLE);
        }
        // With requested changes there are four tabs (Details, Inspection, Requested Changes,
        // Notes) and the strip scrolls; without them three tabs share the width in fixed mode.
        // Each buildTabs call builds a new list and new fragments.
        if (buildTabs().size() >= 4)
            tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        else
            tabLayout.setTabMode(TabLayout.MODE_FIXED);

        // Keeps every page alive: four tabs give a limit of 3, three tabs a limit of 2.
        viewPager.setOffscreenPageLimit(buildTabs().size() - 1);
        viewPager.setAdapter(new ViewPagerItemAdapter(getSupportFragmentManager(), buildTabs()));
        tabLayout.setupWithViewPager(viewPager);
        // Read after the tabs are attached, because the walkthrough below targets tab views that
        // setupWithViewPager creates.
        showCaseState = session.getShowCaseState();

        if (!showCaseState.getPost_insp_details()) {
            // The first child of a TabLayout is the strip holding the tab views, so child 1 is the
            // Inspection tab.
            ViewGroup vg = ((ViewGroup) tabLayout.getChildAt(0));

            View inspectionTab = vg.getChildAt(1);
            // Notes sits at index 3 when the Requested Changes tab was added and at 2 otherwise,
            // mirroring the condition in buildTabs.
            View notesTab = vg.getChildAt(CommonUtils.isNotEmptyList(torraBexDetails.getRequestChanges()) ? 3 : 2);

            TapTargetSequence dialog = new TapTargetSequence(TorraBexDetailsActivity.this);
            // Targets are shown in the order listed: mail, more actions, Inspection tab, Notes
            // tab, settings; only the first three carry ids (1, 2 and 5).
            dialog.targets(
                    TapTarget.forView(
                            mailButton,
                            "Mail",
                            "You can send a post-inspection to your client by tapping here.").id(1)
                            .dimColor(R.color.grey_80)
                            .outerCircleColor(R.color.red)
                            .drawShadow(true)
                            .targetRadius(50)
                            .titleTextColor(android.R.color.white)
                            .descriptionTextColor(android.R.color.white)
                            .transparentTarget(true)
                            .cancelable(true),

                    TapTarget.forView(
                            moreActionButton,
                            "More Option",
                            "You can also download as a PDF or change the status by tapping here.").id(2)
                            .dimColor(R.color.grey_80)
                            .outerCircleColor(R.color.red)
                            .drawShadow(true)
                            .targetRadius(50)
                            .titleTextColor(android.R.color.white)
                            .descriptionTextColor(android.R.color.white)
                            .transparentTarget(true)
                            .cancelable(true),

                    TapTarget.forView(
                            inspectionTab,
                            "Inspection",
                            "To edit the post inspection, you can tap the Inspection tab.").id(5)
                            .dimColor(R.color.grey_80)
                            .outerCircleColor(R.color.red)
                            .drawShadow(true)
                            .targetRadius(50)
                            .titleTextColor(android.R.color.white)
                            .descriptionTextColor(android.R.color.white)
                            .transparentTarget(true)
                            .cancelable(true),

                    TapTarget.forView(
                            notesTab,
                            "Notes",
                            "If any notes are required, you can do it from the notes tab.")
                            .dimColor(R.color.grey_80)
                            .outerCircleColor(R.color.red)
                            .drawShadow(true)
                            .targetRadius(50)
                            .titleTextColor(android.R.color.white)
                            .descriptionTextColor(android.R.color.white)
                            .transparentTarget(true)
                            .cancelable(true),

                    TapTarget.forView(
                            settingsButton,
                            "Options",
                            "Finally, you can edit the settings or delete the post inspection here. .")
                            .dimColor(R.color.grey_80)
                            .outerCircleColor(R.color.red)
                            .drawShadow(true)
                            .targetRadius(50)
                            .titleTextColor(android.R.color.white)
                            .descriptionTextColor(android.R.color.white)
                            .transparentTarget(true)
                            .cancelable(true)
            );
            dialog.listener(new TorraBexDetailsCallback(TorraBexDetailsActivity.this));
            dialog.start();
        }
    }

    /**
     * Order is Details, Inspection, optional Requested Changes, then Notes. bindDetails picks tab
     * views by these positions, so reordering here breaks the walkthrough targets. Call only after
     * torraBexDetails has loaded, since it is read directly.
     */
    public final List<TabItem> buildTabs() {
        ArrayList<TabItem> tabs = new ArrayList<>();
        // One Bundle object serves the first two fragments, and when requested changes exist the
        // same object gains the Change_request list before it is handed to ChangeRequestFragment.
        Bundle bundle = new Bundle();
        bundle.putParcelable("pi_details", torraBexDetails);

        TorraBexDetailsFragment detailsF = new TorraBexDetailsFragment();
        detailsF.setArguments(bundle);
        tabs.add(new TabItem(detailsF, "Details"));

        AreaListFragment inspectionF = new AreaListFragment();
        inspectionF.setArguments(bundle);
        tabs.add(new TabItem(inspectionF, "Inspection"));

        if (CommonUtils.isNotEmptyList(torraBexDetails.getRequestChanges())) {
            bundle.putParcelableArrayList("Change_request", torraBexDetails.getRequestChanges());
            ChangeRequestFragment fragment = ChangeRequestFragment.newInstance(bundle);
            tabs.add(new TabItem(fragment, "REQUESTED CHANGES"));
        }

        // Notes get their own arguments built from the record id and a type string, not the shared
        // bundle.
        NotesFragment notesF = NotesFragment.newInstance(
                NotesFragment.createArguments(torraBexDetails.getTorraBexId(), "post_inspection"));
        tabs.add(new TabItem(notesF, "NOTES"));
        return tabs;
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                onBackPressed();
                break;
            case R.id.img_setting:
                // The menu is rebuilt on every tap, so the permission flags are read afresh each
                // time.
                PopupMenu popup = new PopupMenu(TorraBexDetailsActivity.this, settingsButton);
                popup.getMenuInflater().inflate(R.menu.client_option_menu, popup.getMenu());
                // If any lookup or visibility call throws, the remaining calls are skipped and the
                // menu shows those items as inflated.
                try {
                    popup.getMenu().findItem(R.id.action_delete).setVisible(AppConfig.getInstance().canDeleteTorraBex);
                    popup.getMenu().findItem(R.id.action_edit).setVisible(AppConfig.getInstance().canEditTorraBex);
                    popup.getMenu().findItem(R.id.action_duplicate).setVisible(AppConfig.getInstance().canCreateTorraBex);
                } catch (Exception ignored) {
                }
                popup.setOnMenuItemClickListener(new TorraBexDetailsMenuListener(TorraBexDetailsActivity.this));
                popup.show();
                break;
            case R.id.btn_mail:
                // Does nothing until the details have loaded.
                if (torraBexDetails == null) break;
                EmailActivity.start(TorraBexDetailsActivity.this, "Post Inspection", "post_inspection",
                        torraBexDetails.getTorraBexId());
                break;
            case R.id.btn_moreAction:
                Bundle bundle = new Bundle();
                // The whole model goes under the post_inspection_id key; before the load finishes
                // it is null.
                bundle.putParcelable("post_inspection_id", torraBexDetails);
                PostInspMoreActionsSheet f = new PostInspMoreActionsSheet();
                f.setArguments(bundle);
                // The sheet gets this activity as its actionApi.
                f.actionApi = TorraBexDetailsActivity.this;
                f.show(getSupportFragmentManager(), "TorraBexMoreActionFragment");
                break;
        }
    }

    @Override
    public void onBundle(int position, Bundle bundle) {
        PostInspDetailsResponseModel responseModel;
        switch (position) {
            case 10000:
                CommonUtils.showConfirmationDialog(
                        TorraBexDetailsActivity.this,
                        "Are you sure you want to change the status of post inspection?",
                        new ConfirmCallback() {
                            @Override
                            public void onConfirm() {
                                changeStatus("unmark_cancelled");
                            }
                        }
                );
                break;
            case 50000:
                CommonUtils.showConfirmationDialog(
                        TorraBexDetailsActivity.this,
                        "Are you sure you want to change the status of post inspection?",
                        new ConfirmCallback() {
                            @Override
                            public void onConfirm() {
                                changeStatus("mark_cancelled");
                            }
                        }
                );
                break;
            case 4343:
                responseModel = torraBexDetails;
                // Returns without action when nothing has loaded yet.
                if (responseModel == null) return;

                CommonUtils.openGoogleDoc(TorraBexDetailsActivity.this, responseModel.getPdf_download());
                break;
            case 5454:
                responseModel = torraBexDetails;
                if (responseModel == null) return;

                SmsActivity.start(TorraBexDetailsActivity.this, "Post Inspection", "post_inspection",
                        responseModel.getTorraBexId());
                break;
        }
    }

    @Override
    public void onConfirm() {
        JsonObject param = new JsonObject();
        param.addProperty("tenant_id", session.getUserDetails().getTenant_id());
        param.addProperty("staff_id", session.getUserDetails().getUser_id());
        param.addProperty("post_inspection_id", torraBexDetails.getTorraBexId());
        apiService.deleteTorraBex(ApiClient.getHeaders(context, true), param).enqueue(new NetworkCallerResponseCallback(presenter, 50000));
    }

    /**
     * mark_status is the value posted as status; onBundle passes mark_cancelled or
     * unmark_cancelled. A successful reply (code 45556) makes onMessage reload the details.
     */
    public void changeStatus(String mark_status) {
        JsonObject param = new JsonObject();
        param.addProperty("tenant_id", session.getUserDetails().getTenant_id());
        param.addProperty("staff_id", session.getUserDetails().getUser_id());
        param.addProperty("post_inspection_id", torraBexDetails.getTorraBexId());
        param.addProperty("status", mark_status);
        apiService.changeTorraBexStatus(ApiClient.getHeaders(context, true), param).enqueue(new TorraBexStatusChangeCallback(presenter, 45556));
    }
}
