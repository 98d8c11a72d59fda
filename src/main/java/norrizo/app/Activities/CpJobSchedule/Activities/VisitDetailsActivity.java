/*
 * Shows one job visit loaded from the server and lets the user act on it: mark it complete or
 * cancelled, start and stop a visit timer, and follow up after completion with another visit or an
 * invoice. onResume posts the detail request when the device is online and the shared AppState
 * refreshRequired flag is set. The reply reaches onMessage, which stores the parsed visit in
 * visitDetails and binds it into the header, status button and tabs. Every other action posts a
 * request tagged with an int code, and onMessage switches on that code. Most success paths set
 * refreshRequired and call onResume again, so the screen reloads from the server rather than
 * patching views.
 */
package norrizo.app.Activities.CpJobSchedule.Activities;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.PopupMenu;
import android.widget.Toast;

import norrizo.app.Activities.Invoice.AddInvoiceActivity;
import norrizo.app.Controller.VisitPopUpController;
import norrizo.app.Dialogs.VisitCompleteDialog;
import norrizo.app.Models.Invoice.ForNewInvoicingDetail;
import norrizo.app.Models.JobSchedule.ClockInOutData;
import norrizo.app.Models.JobSchedule.InvoicingDataHolder;
import norrizo.app.Models.JobSchedule.JobCompletePopupDetails;
import norrizo.app.Models.JobSchedule.VisitDetailsResponseModel;
import norrizo.app.R;
import norrizo.app.databinding.ActivityVisitDetailsBinding;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import app.util.CommonUtils;

import app.jobschedule.listeners.VisitDetailsCountriesTypeToken;
import app.jobschedule.listeners.VisitDetailsMenuListener;
import app.jobschedule.listeners.VisitDetailsArchiveCallback;
import app.jobs.views.VisitDetailsFragment;
import app.jobs.views.VisitActionsSheet;
import app.dialog.InvoiceDialog;
import app.timelog2.TimeLogEntryFragment;
import app.callbacks.BundleCallback;
import app.network2.LeadNetworkCaller;
import app.session.AppConfig;
import app.session.AppPreferences;
import app.session.AppState;
import app.pager.ViewPagerItemAdapter;
import app.tab.TabItem;
import app.events.ErrorListener;
import app.notes.NotesFragment;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class VisitDetailsActivity extends AppCompatActivity implements View.OnClickListener, ErrorListener, BundleCallback {
    /**
     * Intent extra key for the visit id. When the extra is absent, visitId keeps its initial
     * value.
     */
    public static String VISIT_ID_KEY = "visit_id";
    public String TAG = VisitDetailsActivity.class.getName();
    /**
     * Null until a 6546 reply parses. The click handlers check it for null. updateVisitStatus,
     * startTimer, updateClockInOutData, updateJobStatus and the onBundle stop-timer path read it
     * directly, so they need a loaded visit.
     */
    public VisitDetailsResponseModel visitDetails;
    public ActivityVisitDetailsBinding binding;
    /**
     * Sent as job_visit_id on every detail request.
     */
    public String visitId = "2";
    public Context context = this;
    public View settingsView;
    /**
     * Supplies tenant, staff and location values to every request. It is assigned in onCreate,
     * before any onResume or click can use it.
     */
    public AppPreferences session;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Sets the flag so the first onResume actually fetches the visit.
        AppState.getInstance().refreshRequired = true;
        binding = ActivityVisitDetailsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        if (getIntent().hasExtra(VISIT_ID_KEY))
            visitId = getIntent().getStringExtra(VISIT_ID_KEY);

        // Kept in a field because the options PopupMenu uses it as its anchor.
        settingsView = findViewById(R.id.img_setting);
        settingsView.setOnClickListener(this);
        binding.btnMoreAction.setOnClickListener(this);

        session = new AppPreferences(VisitDetailsActivity.this);

        findViewById(R.id.img_back).setOnClickListener(this);
        settingsView.setOnClickListener(this);
        binding.btnStopTimer.setOnClickListener(this);
        binding.btnStartTimer.setOnClickListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Both conditions must hold. Otherwise no request is sent and the screen keeps whatever it
        // last bound.
        if (CommonUtils.isNetworkConnected(this) && AppState.getInstance().refreshRequired) {
            JsonObject params = new JsonObject();
            params.addProperty("tenant_id", session.getTenantId());
            params.addProperty("staff_id", session.getStaffId());
            params.addProperty("job_visit_id", visitId);

            LeadNetworkCaller.INSTANCE.loggingEnabled = true;
            // Code 6546 routes the reply to the first branch of onMessage and routes a failure to
            // the retry dialog in onError.
            LeadNetworkCaller.INSTANCE.postLeadWithCallback(context, this, "get-visit-details", params, 6546);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_back:
                onBackPressed();
                break;
            case R.id.btn_stopTimer:
                // The tap is ignored until a visit with clock data is loaded.
                if (visitDetails != null && visitDetails.getClockInOutData() != null)
                    stopTimer(visitDetails.getClockInOutData());
                break;
            case R.id.btn_moreAction:
                // The sheet gets the visit as a parcel. Its choices come back through onBundle as
                // int codes.
                if (visitDetails != null) {
                    Bundle bundle = new Bundle();
                    bundle.putParcelable("visit_details", visitDetails);

                    VisitActionsSheet actionsSheet = new VisitActionsSheet();
                    actionsSheet.setArguments(bundle);
                    actionsSheet.setOnBundleCallback(this);
                    actionsSheet.show(getSupportFragmentManager(),"VisitMoreActionFragment");
                }
                break;
            case R.id.btn_startTimer:
                if (visitDetails != null)
                    startTimer();
                break;
            case R.id.img_setting:
                // Item taps go to VisitDetailsMenuListener, which is given this activity.
                PopupMenu popupMenu = new PopupMenu(VisitDetailsActivity.this, settingsView);
                popupMenu.getMenuInflater().inflate(R.menu.client_option_menu, popupMenu.getMenu());
                AppPreferences session = new AppPreferences(context);
                popupMenu.setOnMenuItemClickListener(new VisitDetailsMenuListener(VisitDetailsActivity.this));
                popupMenu.show();
                break;
            // bindVisitDetails attaches this button's listener only for visits that are neither
            // complete nor cancelled, and the 56465 handler removes it, so this case only fires
            // for an open visit.
            case R.id.btn_update_status:
                updateVisitStatus("completed");
        }
    }

    /**
     * Needs visitDetails to be loaded, because the visit id is read from it. The reply to a
     * completion comes back as code 56465 and opens the completion dialog. Other replies are
     * handled by handleJsonResponse.
     */
    public final void updateVisitStatus(String op) {
        JsonObject params = new JsonObject();
        params.addProperty("tenant_id", session.getTenantId());
        params.addProperty("staff_id", session.getStaffId());
        params.addProperty("job_visit_id",visitDetails.getJobVisitId());
        params.addProperty("status",op);
        LeadNetworkCaller.INSTANCE.loggingEnabled = true;
        // For example, onBundle code 1010 sends "cancelled", which travels under code 1030. Its
        // reply then only toasts and reloads, without the completion dialog.
        LeadNetworkCaller.INSTANCE.postLeadWithCallback(this, this, "update-visit-status", params, "completed".equals(op) ? 56465 : 1030);
    }

    /**
     * Clocks in against this visit rather than a task: is_for_visit is "1" and is_for_task is "0"
     * with an empty task id. Location comes from the session. A successful 1030 reply triggers a
     * reload.
     */
    public final void startTimer() {
        JsonObject requestParams = new JsonObject();
        requestParams.addProperty("tenant_id", session.getTenantId());
        requestParams.addProperty("staff_id", session.getStaffId());
        requestParams.addProperty("is_for_visit", "1");
        requestParams.addProperty("visit_id", visitDetails.getJobVisitId());
        requestParams.addProperty("is_for_task", "0");
        requestParams.addProperty("task_id", "");
        requestParams.addProperty("clock_in_latitude", session.getLatitude());
        requestParams.addProperty("clock_in_longitude", session.getLongitude());
        LeadNetworkCaller.INSTANCE.postLeadWithCallback(this, this, "https://api.jobs.example/api/start-timer", requestParams, 1030);
    }

    /**
     * Acts only while no visit has been loaded. After a good load, the finally in the 6546 branch
     * shows nothing. Retry calls onResume, which repeats the fetch under the same network and flag
     * conditions.
     */
    public final void showRetryDialog() {
        if (visitDetails == null) {
            CommonUtils.showAlertDialog(this, !CommonUtils.isNetworkConnected(this) ? getString(R.string.Nointernet) : "Something went wrong, Try again later!", "Retry", "back", (dialog, which) -> {
                switch (which) {
                    case DialogInterface.BUTTON_POSITIVE: //retry
                        VisitDetailsActivity.this.onResume();
                        break;
                    case DialogInterface.BUTTON_NEGATIVE: //back
                        onBackPressed();
                        break;
                }
            }, false);
        }
    }

    /**
     * Details and Time Logs share one bundle holding the visit. The condition reduces to "not
     * restricted, or allowed". With restrictTimeLogs true and allowTimeLogs false you get two
     * tabs, Details and NOTES. Every other combination gives three.
     */
    public final List<TabItem> buildTabFragments() {
        List<TabItem> fragments = new ArrayList<>();
        Bundle bundle = new Bundle();
        bundle.putParcelable("visit_details", visitDetails);

        VisitDetailsFragment detailsFragment = new VisitDetailsFragment();
        detailsFragment.setArguments(bundle);
        fragments.add(new TabItem(detailsFragment, "Details"));

        if (!AppConfig.getInstance().restrictTimeLogs || (AppConfig.getInstance().restrictTimeLogs && AppConfig.getInstance().allowTimeLogs)) {
            TimeLogEntryFragment fragment = new TimeLogEntryFragment();
            fragment.setArguments(bundle);
            fragments.add(new TabItem(fragment, "Time Logs"));
        }

        // Notes are keyed by the visit id with the type "visit".
        NotesFragment notesFragment = NotesFragment.newInstance(NotesFragment.createArguments(visitDetails.getJobVisitId(), "visit"));
        fragments.add(new TabItem(notesFragment, "NOTES"));

        return fragments;
    }

    @SuppressLint("SetTextI18n")
    public final void bindVisitDetails(VisitDetailsResponseModel visitDetails) {

        binding.txtHeader.setText(CommonUtils.nullToEmpty("Visit"));
        binding.txtVisitName.setText(CommonUtils.nullToEmpty(visitDetails.getClientName()));
        binding.txtVisitDate.setText(CommonUtils.nullToEmpty(visitDetails.getScheduleDate()));
        binding.txtStatus.setText(CommonUtils.nullToEmpty(visitDetails.getStatus()));

        // The tag colours are hex digits without the "#", so "#" is prepended. For example,
        // "FF0000" becomes "#FF0000". Color.parseColor throws IllegalArgumentException on text
        // that is not a valid colour.
        if (visitDetails.getStatusTagProp() != null) {
            binding.txtStatus.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#" + visitDetails.getStatusTagProp().getBackground())));
            binding.txtStatus.setTextColor(ColorStateList.valueOf(Color.parseColor("#" + visitDetails.getStatusTagProp().getText())));
            // INVISIBLE rather than GONE keeps the label's space in the layout when the status
            // text is empty.
            binding.txtStatus.setVisibility(!binding.txtStatus.getText().toString().isEmpty() ? View.VISIBLE : View.INVISIBLE);
        }

        // contains() matches substrings, so "Completed" also counts. getStatus must be non-null
        // here, because nullToEmpty above only guards the displayed text.
        if (visitDetails.getStatus().contains("Complete")) {
            binding.btnUpdateStatus.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.txt_grey)));
            binding.btnUpdateStatus.setTextColor(getResources().getColor(R.color.white));
            binding.btnUpdateStatus.setText("Marked  Completed");
        } else if (visitDetails.getStatus().contains("Cancelled")) {
            binding.btnUpdateStatus.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.salmon)));
            binding.btnUpdateStatus.setTextColor(getResources().getColor(R.color.white));
            binding.btnUpdateStatus.setText("Marked  Cancelled");
        } else {
            // This is the only place the update button gets a listener, so completed and cancelled
            // visits leave it without one from this method.
            binding.btnUpdateStatus.setOnClickListener(this);
            binding.btnUpdateStatus.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.white)));
            binding.btnUpdateStatus.setTextColor(getResources().getColor(R.color.red));
            binding.btnUpdateStatus.setText("Mark Complete");
        }

        // ACTION_DIAL only opens the dialer with the number filled in. A SecurityException from
        // startActivity is shown as a toast instead of crashing.
        binding.btnCall.setOnClickListener(view -> {
            String uri = "tel:" + visitDetails.getClientPhonenumber();
            Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse(uri));

            try {
                startActivity(intent);
            } catch (SecurityException s) {
                Toast.makeText(VisitDetailsActivity.this, s.getMessage(), Toast.LENGTH_LONG).show();
            }
        });

        // The street is URI-encoded so spaces and symbols survive as the query. A null street
        // gives an empty query.
        binding.goToLocation.setOnClickListener(view -> {
            // Create a Uri from an intent string. Use the result to create an Intent.
            String uri = "http://maps.google.co.in/maps?q=" + Uri.encode(CommonUtils.nullToEmpty(visitDetails.getPropertyStreet()));
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
            context.startActivity(intent);
        });

        // Four or more tabs use tab mode 2, fewer use mode 1. buildTabFragments runs twice: the
        // first list is only counted, and the adapter receives a second, separate set of
        // fragments.
        if (buildTabFragments().size() >= 4)
            binding.jobTabs.setTabMode(2);
        else
            binding.jobTabs.setTabMode(1);
        binding.viewPagerJobs.setAdapter(new ViewPagerItemAdapter(getSupportFragmentManager(), buildTabFragments()));
        binding.jobTabs.setupWithViewPager(binding.viewPagerJobs);

        // Closes the progress dialog that the 6546 branch opens just before binding.
        CommonUtils.dismissProgressDialog();
    }

    /**
     * The timer id and visit id come from the clock data, not from visitDetails. The note is left
     * empty. A successful 8030 reply reloads the screen.
     */
    public final void stopTimer(ClockInOutData clockInOutData) {
        JsonObject requestParams = new JsonObject();
        requestParams.addProperty("timer_id", clockInOutData.getTimerId());
        requestParams.addProperty("tenant_id", session.getTenantId());
        requestParams.addProperty("staff_id", session.getStaffId());
        requestParams.addProperty("is_for_visit", "1");
        requestParams.addProperty("visit_id", clockInOutData.getVisitId());
        requestParams.addProperty("note", "");
        requestParams.addProperty("clock_out_latitude", session.getLatitude());
        requestParams.addProperty("clock_out_longitude", session.getLongitude());
        LeadNetworkCaller.INSTANCE.postLeadWithCallback(this, this, "https://api.jobs.example/api/stop-timer", requestParams, 8030);
    }

    /**
     * finish() removes this screen, so backing out of the invoice screen does not return here.
     */
    public final void openAddInvoice(ForNewInvoicingDetail forNewInvoicingDetail) {
        Intent intent = new Intent(VisitDetailsActivity.this, AddInvoiceActivity.class);
        intent.putExtra("invoice_bundle", forNewInvoicingDetail);
        context.startActivity(intent);
        finish();
    }

    @Override
    public void onMessage(String response, int req) {
        switch (req) {
            case 6546:
                try {
                    Log.e(TAG, ":" + response);
                    JSONObject jsonObject = new JSONObject(response);
                    if (jsonObject.optString("success").equalsIgnoreCase("true")) {
                        // data is re-parsed from its string form, which works whether the server
                        // nests an object or a JSON string.
                        JSONObject response_obj = new JSONObject(jsonObject.optString("data"));
                        visitDetails = new Gson().fromJson(response_obj.optString("visit_details"), VisitDetailsResponseModel.class);
                        if (visitDetails != null) {
                            CommonUtils.showProgressDialog(VisitDetailsActivity.this);
                            Log.d(TAG, visitDetails.toString());
                            bindVisitDetails(visitDetails);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                } finally {
                    // The finally runs after parse errors and after success=false too.
                    // showRetryDialog then appears only if no visit has ever been loaded.
                    showRetryDialog();
                }
                break;

            // Reads invoice_data from data and, if it parses, opens the add-invoice screen for it.
            case 6465:
                try {
                    Log.e(TAG, ":" + response);
                    JSONObject jsonObject = new JSONObject(response);
                    if (jsonObject.optString("success").equalsIgnoreCase("true")) {
                        JSONObject data = new JSONObject(jsonObject.optString("data"));
                        ForNewInvoicingDetail invoicingDetail = new Gson().fromJson(data.optString("invoice_data"), ForNewInvoicingDetail.class);
                        if (invoicingDetail != null) {
                            Log.d(TAG, invoicingDetail.toString());
                            openAddInvoice(invoicingDetail);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;

            // Mark Done logic
            case 56465:
                try {
                    Log.e(TAG, "deleteExpense: " + response);
                    JSONObject jsonObject = new JSONObject(response);
                    if (jsonObject.optString("success").equalsIgnoreCase("true")) {
                        JSONObject responseObj = new JSONObject(jsonObject.optString("data"));

                        JobCompletePopupDetails popupDetails = new Gson().fromJson(responseObj.optString("popup"), JobCompletePopupDetails.class);

                        Bundle bundle = new Bundle();
                        bundle.putParcelable(VisitCompleteDialog.popupDetailKey, popupDetails);
                        // visitDetails is set here, because updateVisitStatus already read its
                        // visit id to send this request.
                        bundle.putString("job_id", visitDetails.getJobId());

                        VisitCompleteDialog completeDialog = new VisitCompleteDialog();
                        completeDialog.setArguments(bundle);
                        // Each key of the completion dialog's buttons leads to a follow-up.
                        // invoice_later does nothing, and close_job only shows a toast.
                        completeDialog.setCallback(btnKey -> {
                            switch (btnKey) {
                                case schedule_next_visit:
                                    if (visitDetails != null)
                                        startActivity(new Intent(this, NewVisitActivity.class)
                                                .putExtra("job_id", visitDetails.getJobId())
                                                .putExtra("details_for_new", visitDetails));
                                    break;
                                case generate_invoice:
                                    Bundle bundle1 = new Bundle();
                                    ArrayList<String> visitIds = new ArrayList<>();
                                    visitIds.add(visitDetails.getJobVisitId());
                                    // The holder carries the title, a one-item list with this
                                    // visit's id, the job id and the total visit count from the
                                    // popup.
                                    bundle1.putParcelable("INVOICE_DATA", new InvoicingDataHolder(visitDetails.getTitle(),
                                            visitIds, visitDetails.getJobId(), popupDetails.getTotalVisits()));

                                    InvoiceDialog dialog = new InvoiceDialog();
                                    dialog.setArguments(bundle1);
                                    // Same steps as openAddInvoice: open the invoice screen with
                                    // the chosen detail, then close this one.
                                    dialog.setInvoiceCallback(forNewInvoicingDetail -> {
                                        Intent intent = new Intent(VisitDetailsActivity.this, AddInvoiceActivity.class);
                                        intent.putExtra("invoice_bundle", forNewInvoicingDetail);
                                        context.startActivity(intent);
                                        finish();
                                    });
                                    dialog.show(getSupportFragmentManager(), VisitCompleteDialog.class.getName());

                                    break;
                                // Sets the flag before onResume so the reload is not skipped.
                                case Update_Screen:
                                    AppState.getInstance().refreshRequired = true;
                                    onResume();
                                    break;
                                case invoice_later:
                                    break;
                                case close_job:
                                    Toast.makeText(context, "show archive Options", Toast.LENGTH_SHORT).show();
                            }
                        });
                        completeDialog.show(getSupportFragmentManager(), VisitCompleteDialog.class.getName());

                        // When handleCommonResponse returns true, the button is greyed and its
                        // listener removed so a second completion cannot be sent, and then the
                        // screen reloads.
                        if (CommonUtils.handleCommonResponse(VisitDetailsActivity.this, response, true)) {
                            binding.btnUpdateStatus.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.txt_grey)));
                            binding.btnUpdateStatus.setTextColor(getResources().getColor(R.color.white));
                            binding.btnUpdateStatus.setText("Marked Completed");
                            binding.btnUpdateStatus.setOnClickListener(null);

                            onResume();
                        }
                    } else
                        Toast.makeText(this, jsonObject.optString("message"), Toast.LENGTH_SHORT).show();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Runs after the try in every outcome. On success it toasts the message and calls
                // onResume once more.
                handleJsonResponse(response);
                break;

            // Reply to updateJobStatus. A status of "select_archive_option" means the server wants
            // an archive choice. Otherwise the job update is done and the screen reloads. The
            // message toast shows whether or not the call succeeded.
            case 65465:
                try {
                    Log.e(TAG, ": " + response);
                    JSONObject jsonObject = new JSONObject(response);
                    if (jsonObject.optString("success").equalsIgnoreCase("true")) {
                        JSONObject data = new JSONObject(jsonObject.optString("data"));

                        if (data.optString("status").equalsIgnoreCase("select_archive_option")) {
                            // The options list is parsed as a raw ArrayList, whose element type
                            // comes from the token class.
                            ArrayList archiveOptions = new Gson().fromJson(data.optString("archive_options"), new VisitDetailsCountriesTypeToken(this).getType());
                            // The chosen option is handled by VisitDetailsArchiveCallback, which
                            // is given this activity.
                            VisitPopUpController.showArchiveOptionPopup(this, archiveOptions, new VisitDetailsArchiveCallback(this));
                        } else {
                            AppState.getInstance().refreshRequired = true;
                            onResume();
                        }
                    }
                    Toast.makeText(this, jsonObject.optString("message"), Toast.LENGTH_LONG).show();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;

            // Stop-timer and status or start-timer replies share the generic handling.
            case 8030:
                handleJsonResponse(response);
                break;

            case 1030:
                handleJsonResponse(response);
                break;
            // On success, shows the message, sets the shared refresh flag and closes this screen.
            // On failure, only the message is shown.
            case 2340:
                try {
                    Log.e(TAG, "deleteExpense: " + response);
                    JSONObject jsonObject = new JSONObject(response);
                    if (jsonObject.optString("success").equalsIgnoreCase("true")) {
                        Toast.makeText(this, jsonObject.optString("message"), Toast.LENGTH_SHORT).show();
                        AppState.getInstance().refreshRequired = true;
                        finish();
                    } else
                        Toast.makeText(this, jsonObject.optString("message"), Toast.LENGTH_SHORT).show();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    /**
     * Edits the loaded clock data in place without any request. It does nothing when the visit has
     * no clock data.
     */
    public void updateClockInOutData(boolean visit, String id) {
        if (visitDetails.getClockInOutData() != null) {
            visitDetails.getClockInOutData().setIsTimerForVisit(visit);
            visitDetails.getClockInOutData().setVisitId(id);
        }
    }

    /**
     * On success, sets the flag and calls onResume to refetch. The message toast shows either way,
     * and is empty when no "message" exists. A reply that is not JSON is only printed, with no
     * toast.
     */
    public final void handleJsonResponse(String response) {
        try {
            Log.e(TAG, ": " + response);
            JSONObject jsonObject = new JSONObject(response);
            if (jsonObject.optString("success").equalsIgnoreCase("true")) {
                AppState.getInstance().refreshRequired = true;
                onResume();
            }
            Toast.makeText(VisitDetailsActivity.this, jsonObject.optString("message"), Toast.LENGTH_LONG).show();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onError(Throwable e, int request) {
        // Only a failed detail load offers a retry. Errors for other codes are not acted on here.
        if (request == 6546)
            showRetryDialog();
    }

    @Override
    public void onBundle(int request, Bundle bundle) {
        // Codes come from the actions sheet. The bundle is not read. Stopping needs a loaded visit
        // with clock data.
        switch (request) {
            case 1010: //mark cancelled
                updateVisitStatus("cancelled");
                break;
            case 2121: // un mark cancelled
                updateVisitStatus("unmark_cancelled");
                break;
            case 122112: // start timer
                startTimer();
                break;
            case 505050:// stop timer
                stopTimer(visitDetails.getClockInOutData());
                break;
        }
    }

    /**
     * Works on the given activity's session and loaded visit, and sets the status for the whole
     * job. archive_option carries the chosen option. The reply comes back as 65465, which may ask
     * for an archive option first.
     */
    public static void updateJobStatus(VisitDetailsActivity activity, String op, String payload) {
        JsonObject params = new JsonObject();
        params.addProperty("tenant_id", activity.session.getTenantId());
        params.addProperty("staff_id", activity.session.getStaffId());
        params.addProperty("job_id", activity.visitDetails.getJobId());
        params.addProperty("status", op);
        params.addProperty("archive_option", payload);
        LeadNetworkCaller.INSTANCE.postLeadWithCallback(activity, activity, "update-job-status", params, 65465);
    }
}
