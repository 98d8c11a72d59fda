/*
 * Fetches one job from the server whenever the screen resumes while the shared
 * AppState.refreshRequired flag is set. On a successful reply it stores the job in jobDetails,
 * shows the title and status and rebuilds the tab pager. Every other action reads jobDetails, so
 * the settings menu, more-actions sheet and visit invoicing do nothing until a load has succeeded.
 * Status changes go through updateJobStatus; their replies either open the archive-option popup or
 * raise the flag and reload. All network replies share onMessage and are told apart by request
 * code.
 */
package norrizo.app.Activities.CpJobSchedule.Activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.PopupMenu;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import norrizo.app.Activities.Email.EmailActivity;
import norrizo.app.Activities.Invoice.AddInvoiceActivity;
import norrizo.app.Controller.VisitPopUpController;
import norrizo.app.Models.JobSchedule.InvoicingDataHolder;
import norrizo.app.Models.JobSchedule.JobDetailsResponseModel;
import norrizo.app.R;

import app.callbacks.BundleCallback;
import app.client.ui.ClientInvoicesFragment;
import app.client.ui.ClientPaymentsFragment;
import app.events.ErrorListener;
import app.dialog.InvoiceDialog;
import app.jobs.views.JobDetailsFragment;
import app.jobs.views.JobMoreActionsSheet;
import app.jobs.views.VisitToInvoiceDialog;
import app.jobs.views.VisitsFragment;
import app.jobschedule.listeners.JobDetailsArchiveCallback;
import app.jobschedule.listeners.JobDetailsCountriesTypeToken;
import app.jobschedule.listeners.JobDetailsMenuListener;
import app.network2.LeadNetworkCaller;
import app.notes.NotesFragment;
import app.pager.ViewPagerItemAdapter;
import app.session.AppConfig;
import app.session.AppPreferences;
import app.session.AppState;
import app.tab.TabItem;
import app.util.CommonUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Screen for one job: loads the job given under EXTRA_JOB_ID in onResume, shows its title and
 * status, and its Details, Visits, Invoices, Payments and Notes tabs. The settings menu edits,
 * duplicates or deletes the job; "More actions" (JobMoreActionsSheet) closes, holds or resumes it or
 * mails the client, and archiving asks for an archive option when the server wants one; "Invoice
 * visits" invoices completed visits.
 */
public class JobDetailsActivity extends AppCompatActivity implements View.OnClickListener, ErrorListener, BundleCallback {
    /** The job id extra/argument. Callers use all four names for this one key. */
    public static final String EXTRA_JOB_ID = "job_id";
    public static final String C = EXTRA_JOB_ID;
    public static final String JOB_ID_KEY = EXTRA_JOB_ID;
    public static final String KEY_JOB_ID = EXTRA_JOB_ID;

    public String TAG = JobDetailsActivity.class.getName();
    public JobDetailsResponseModel jobDetails;
    public String jobId;
    /**
     * Field initializers run after the superclass constructor, so this holds the activity itself;
     * it is passed as the Context for the load request.
     */
    public Context context = this;
    public AppPreferences session;
    public View settingsView;
    public TextView titleText;
    public TextView statusText;
    public TabLayout jobTabs;
    public ViewPager viewPager;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The first onResume loads the job.
        AppState.getInstance().refreshRequired = true;
        setContentView(R.layout.activity_job_details);
        jobId = getIntent().getStringExtra(EXTRA_JOB_ID);
        session = new AppPreferences(this);

        titleText = findViewById(R.id.txt_job_title);
        statusText = findViewById(R.id.txt_status);
        jobTabs = findViewById(R.id.job_tabs);
        viewPager = findViewById(R.id.view_pager_jobs);
        settingsView = findViewById(R.id.img_setting);
        settingsView.setOnClickListener(this);
        findViewById(R.id.img_back).setOnClickListener(this);
        findViewById(R.id.btn_moreAction).setOnClickListener(this);
        findViewById(R.id.btn_invoice_visits).setOnClickListener(this);
        ((TextView) findViewById(R.id.txt_header)).setText("Job");
    }

    @Override
    public void onResume() {
        super.onResume();
        // Offline, nothing is sent and the flag stays set, so the next resume tries again. The
        // flag is cleared only after a job is parsed in onMessage.
        if (CommonUtils.isNetworkConnected(this) && AppState.getInstance().refreshRequired) {
            JsonObject params = new JsonObject();
            params.addProperty("tenant_id", session.getTenantId());
            params.addProperty("staff_id", session.getStaffId());
            params.addProperty("job_id", jobId);
            // The reply is handled under 7546 in onMessage.
            LeadNetworkCaller.INSTANCE.postLeadWithCallback(context, this, "get-job-details", params, 7546);
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.img_back) {
            onBackPressed();
        } else if (id == R.id.img_setting && jobDetails != null) {
            PopupMenu popupMenu = new PopupMenu(this, settingsView);
            popupMenu.getMenuInflater().inflate(R.menu.client_option_menu, popupMenu.getMenu());
            // Duplicating opens the add-job form, so it is offered to those who may add jobs.
            popupMenu.getMenu().findItem(R.id.action_duplicate).setVisible(AppConfig.getInstance().canAddJob);
            // Menu choices go to JobDetailsMenuListener, which is given this activity.
            popupMenu.setOnMenuItemClickListener(new JobDetailsMenuListener(this));
            popupMenu.show();
        } else if (id == R.id.btn_moreAction && jobDetails != null) {
            // The sheet's choices come back through onBundle.
            Bundle bundle = new Bundle();
            bundle.putParcelable("Job_details", jobDetails);
            JobMoreActionsSheet sheet = new JobMoreActionsSheet();
            sheet.setArguments(bundle);
            sheet.actionPresenter = this;
            sheet.show(getSupportFragmentManager(), "JobMoreActionsSheet");
        } else if (id == R.id.btn_invoice_visits && jobDetails != null) {
            openVisitsToInvoice();
        }
    }

    /**
     * Invoices completed visits: the picked visits go to InvoiceDialog, whose invoicing details open
     * the new invoice.
     */
    public final void openVisitsToInvoice() {
        Bundle bundle = new Bundle();
        // The visit picker gets the job id under "JOB_ID", a different key from the job_id used by
        // the tabs.
        bundle.putString("JOB_ID", jobDetails.getJobId());
        VisitToInvoiceDialog visitsDialog = new VisitToInvoiceDialog();
        visitsDialog.setArguments(bundle);
        // Runs once visits are picked. jobDetails is read at that moment, so it reflects the most
        // recent load.
        visitsDialog.selectionCallback = visitIds -> {
            Bundle invoiceBundle = new Bundle();
            // The last argument is the number of picked visits as text: picking three visits gives
            // "3".
            invoiceBundle.putParcelable("INVOICE_DATA", new InvoicingDataHolder(jobDetails.getClientName(),
                    visitIds, jobDetails.getJobId(), String.valueOf(visitIds.size())));
            InvoiceDialog invoiceDialog = new InvoiceDialog();
            invoiceDialog.setArguments(invoiceBundle);
            // The invoicing details from the dialog go to AddInvoiceActivity as the invoice_bundle
            // extra.
            invoiceDialog.setInvoiceCallback(detail -> startActivity(new Intent(this, AddInvoiceActivity.class)
                    .putExtra("invoice_bundle", detail)));
            invoiceDialog.show(getSupportFragmentManager(), InvoiceDialog.class.getName());
        };
        visitsDialog.show(getSupportFragmentManager(), VisitToInvoiceDialog.class.getName());
    }

    /** A choice from JobMoreActionsSheet: a status change, or a mail to the client. */
    @Override
    public void onBundle(int request, Bundle bundle) {
        // Request codes that match none of these cases are ignored.
        switch (request) {
            case 1010: // close: the server asks for an archive option first
                // Plain status changes send an empty archive option; the option is filled only
                // after the server asks for one.
                updateJobStatus(this, "archived", "");
                break;
            case 4343:
                updateJobStatus(this, "on_hold", "");
                break;
            case 5353:
                updateJobStatus(this, "in_progress", "");
                break;
            case 6345:
                // Both mail actions open EmailActivity for this job, each with a title and a type
                // string.
                EmailActivity.start(this, "Confirmation mail", "job_confirmation", jobDetails.getJobId());
                break;
            case 6240:
                EmailActivity.start(this, "Follow-up mail", "job_follow_up", jobDetails.getJobId());
                break;
        }
    }

    /** Builds the tabs for the loaded job. */
    public final List<TabItem> buildTabFragments() {
        List<TabItem> fragments = new ArrayList<>();
        // One Bundle instance carries the job, its id under C (job_id) and the client id, and it
        // is shared by the first four tabs.
        Bundle bundle = new Bundle();
        bundle.putParcelable("Job_details", jobDetails);
        bundle.putString(C, jobDetails.getJobId());
        bundle.putString("client_id", jobDetails.getClientId());

        JobDetailsFragment detailsFragment = new JobDetailsFragment();
        detailsFragment.setArguments(bundle);
        fragments.add(new TabItem(detailsFragment, "Details"));

        VisitsFragment visitsFragment = new VisitsFragment();
        visitsFragment.setArguments(bundle);
        fragments.add(new TabItem(visitsFragment, "Visits"));

        ClientInvoicesFragment invoicesFragment = new ClientInvoicesFragment();
        invoicesFragment.setArguments(bundle);
        fragments.add(new TabItem(invoicesFragment, "Invoices"));

        ClientPaymentsFragment paymentsFragment = new ClientPaymentsFragment();
        paymentsFragment.setArguments(bundle);
        fragments.add(new TabItem(paymentsFragment, "Payments"));

        // Notes gets its own arguments: the job id with the type "job".
        fragments.add(new TabItem(NotesFragment.newInstance(NotesFragment.createArguments(jobDetails.getJobId(), "job")), "NOTES"));
        return fragments;
    }

    public final void bindJobDetails() {
        titleText.setText(CommonUtils.nullToEmpty(jobDetails.getTitle()));
        statusText.setText(CommonUtils.nullToEmpty(jobDetails.getStatus()));
        List<TabItem> tabs = buildTabFragments();
        // With the five tabs built above, 5 >= 4, so the strip scrolls. MODE_FIXED would apply
        // only if fewer than four tabs were built.
        jobTabs.setTabMode(tabs.size() >= 4 ? TabLayout.MODE_SCROLLABLE : TabLayout.MODE_FIXED);
        // Each successful load sets a new adapter built from freshly created fragments.
        viewPager.setAdapter(new ViewPagerItemAdapter(getSupportFragmentManager(), tabs));
        // Called after the adapter is set, so the tabs are created from the pager's pages.
        jobTabs.setupWithViewPager(viewPager);
    }

    @Override
    public void onMessage(String response, int req) {
        try {
            Log.e(TAG, ": " + response);
            JSONObject jsonObject = new JSONObject(response);
            // Success means the string "true" in any case; a missing field reads as empty and so
            // counts as failure.
            boolean success = jsonObject.optString("success").equalsIgnoreCase("true");
            switch (req) {
                case 7546:
                    if (success) {
                        // data holds JSON as a string, so it is parsed again. A missing value
                        // makes this throw, and the catch below ends the handling.
                        JSONObject data = new JSONObject(jsonObject.optString("data"));
                        jobDetails = new Gson().fromJson(data.optString("job_details"), JobDetailsResponseModel.class);
                        if (jobDetails != null) {
                            // The flag is cleared only for a parsed job. A null job_details leaves
                            // it set and nothing bound, so the next resume retries.
                            AppState.getInstance().refreshRequired = false;
                            bindJobDetails();
                        }
                    } else
                        Toast.makeText(this, jsonObject.optString("message"), Toast.LENGTH_SHORT).show();
                    break;
                // Reply to updateJobStatus: either the server asks for an archive option first, or
                // the status changed and the job is reloaded.
                case 65465:
                    if (success) {
                        JSONObject data = new JSONObject(jsonObject.optString("data"));
                        // The server may refuse archiving until an option is chosen. The options
                        // list goes to the popup, and the choice is handled by
                        // JobDetailsArchiveCallback.
                        if (data.optString("status").equalsIgnoreCase("select_archive_option")) {
                            ArrayList archiveOptions = new Gson().fromJson(data.optString("archive_options"), new JobDetailsCountriesTypeToken(this).getType());
                            VisitPopUpController.showArchiveOptionPopup(this, archiveOptions, new JobDetailsArchiveCallback(this));
                        } else {
                            AppState.getInstance().refreshRequired = true;
                            // Calling onResume directly resends get-job-details now that the flag
                            // is set, provided a network is connected.
                            onResume();
                        }
                    }
                    // Shown on every 65465 reply, including failures and the archive-option
                    // prompt.
                    Toast.makeText(this, jsonObject.optString("message"), Toast.LENGTH_LONG).show();
                    break;
                // Reply to the delete confirmed in JobDetailsMenuListener: the lists reload.
                case 2340:
                    Toast.makeText(this, jsonObject.optString("message"), Toast.LENGTH_SHORT).show();
                    if (success) {
                        AppState.getInstance().refreshRequired = true;
                        finish();
                    }
                    break;
            }
        } catch (JSONException e) {
            // Malformed replies are only printed; no toast appears.
            e.printStackTrace();
        }
    }

    @Override
    public void onError(Throwable e, int request) {
        // Nothing changes here and refreshRequired keeps its value, so a failed load is retried on
        // the next resume.
        Toast.makeText(this, "Something went wrong please try again", Toast.LENGTH_SHORT).show();
    }

    /** Changes the job's status; the payload is sent as archive_option. The reply comes back as 65465. */
    public static void updateJobStatus(JobDetailsActivity activity, String op, String payload) {
        // Requires a loaded jobDetails, since the job id is read from it. onBundle reaches this
        // method from the more-actions sheet, which onClick opens only when jobDetails is set.
        JsonObject params = new JsonObject();
        params.addProperty("tenant_id", activity.session.getTenantId());
        params.addProperty("staff_id", activity.session.getStaffId());
        params.addProperty("job_id", activity.jobDetails.getJobId());
        // op is the target status string, for example "archived", "on_hold" or "in_progress".
        params.addProperty("status", op);
        params.addProperty("archive_option", payload);
        LeadNetworkCaller.INSTANCE.postLeadWithCallback(activity, activity, "update-job-status", params, 65465);
    }
}
