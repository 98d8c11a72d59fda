/*
 * Drives a read-only view of one estimate that can also be deleted. onCreate wires the header
 * views and the permission-gated settings menu, then requests the details. Each reply comes back
 * to onMessage with the request code it was sent under. A details reply is stored in
 * estimateDetails and drawn before showTabs rebuilds the pager from that same field, so the two
 * calls must keep that order. A successful delete closes the screen, and a flag on AppState set by
 * another screen makes onResume load the estimate again.
 */
package norrizo.app.Activities.Estimate;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupMenu;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.getkeepsafe.taptargetview.TapTarget;
import com.getkeepsafe.taptargetview.TapTargetSequence;
import com.google.android.material.tabs.TabLayout;

import norrizo.app.Models.EstimateModels.EstimateDetailsResponse;
import norrizo.app.Models.ShowCaseState;
import norrizo.app.R;

import app.callbacks.ConfirmCallback;
import app.estimate.details.ChangeRequestFragment;
import app.estimate.details.EstimateDetailsFragment;
import app.estimate.details.EstimateLineItemsFragment;
import app.estimate.listeners.EstimateDetailsMenuListener;
import app.estimate.listeners.EstimateDetailsPageCallback;
import app.events.ErrorListener;
import app.network.ApiClient;
import app.network.ApiService;
import app.network2.NetworkCaller2;
import app.network2.NetworkCallerCallbackB;
import app.pager.ViewPagerItemAdapter;
import app.session.AppConfig;
import app.session.AppPreferences;
import app.session.AppState;
import app.tab.TabItem;
import app.util.CommonUtils;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One basic estimate, opened with its id under {@link #EXTRA_ESTIMATE_ID}: loads
 * "estimate-get-details" and shows the number, client, title, dates, status and total, with the
 * Details and Items tabs (and Requested Changes when the client asked for any). The settings icon
 * offers edit, duplicate and delete; the estimate is loaded again when an edit was saved.
 */
public class EstimateDetailsActivity extends AppCompatActivity implements ErrorListener, ConfirmCallback {

    /** The extra holding the estimate id; ShowDetailsOfDEstimate reads the same key. */
    public static final String EXTRA_ESTIMATE_ID = "estimate_id";

    /**
     * Only used as the Log tag for the raw server replies in onMessage.
     */
    public String tag = "EstimateDetailsActivity";
    public String estimateId;
    /**
     * Null until the first successful details reply; showTabs reads it, so it must only run after
     * updateEstimateDetails has set it.
     */
    public EstimateDetailsResponse estimateDetails;
    public ApiService apiService;
    public NetworkCaller2 presenter;
    public AppPreferences session;
    public ShowCaseState showCaseState;
    public final Context context = this;
    public ViewPager viewPager;
    public TabLayout tabLayout;
    public TextView headerText, clientText, titleText, dateText, expiryText, statusText, totalText;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_estimate_details);

        // Sent as estimate_id in both the details and the delete request.
        estimateId = getIntent().getStringExtra(EXTRA_ESTIMATE_ID);
        headerText = findViewById(R.id.txt_header);
        clientText = findViewById(R.id.txt_client_name);
        titleText = findViewById(R.id.txt_estimate_title);
        dateText = findViewById(R.id.txt_start_date);
        expiryText = findViewById(R.id.txt_expriy_date);
        statusText = findViewById(R.id.txt_status);
        totalText = findViewById(R.id.txt_total);
        findViewById(R.id.img_back).setOnClickListener(v -> getOnBackPressedDispatcher().onBackPressed());
        viewPager = findViewById(R.id.view_pager_estimate);
        tabLayout = findViewById(R.id.estimate_tabs);
        View settings = findViewById(R.id.img_setting);
        // The icon shows when delete or edit is allowed; the duplicate permission alone does not
        // make it visible.
        settings.setVisibility(AppConfig.getInstance().canDeleteEstimate || AppConfig.getInstance().canEditEstimate ? View.VISIBLE : View.GONE);
        settings.setOnClickListener(v -> {
            // The popup is built on every tap, so each item's visibility follows the AppConfig
            // flags as they are at that moment.
            PopupMenu popup = new PopupMenu(this, v);
            popup.getMenuInflater().inflate(R.menu.client_option_menu, popup.getMenu());
            popup.getMenu().findItem(R.id.action_delete).setVisible(AppConfig.getInstance().canDeleteEstimate);
            popup.getMenu().findItem(R.id.action_edit).setVisible(AppConfig.getInstance().canEditEstimate);
            popup.getMenu().findItem(R.id.action_duplicate).setVisible(AppConfig.getInstance().canDuplicate);
            popup.setOnMenuItemClickListener(new EstimateDetailsMenuListener(this));
            popup.show();
        });

        // session and apiService must be ready before loadEstimateDetails, which reads the user
        // details from session and sends through apiService.
        session = new AppPreferences(this);
        showCaseState = session.getShowCaseState();
        apiService = ApiClient.getRetrofit(this).create(ApiService.class);
        presenter = new NetworkCaller2(this, this);
        loadEstimateDetails();
    }

    @Override
    public void onResume() {
        super.onResume();
        // EditNormalEstimateActivity sets the flag once its changes are saved.
        if (AppState.getInstance().shouldRefresh) {
            AppState.getInstance().shouldRefresh = false;
            loadEstimateDetails();
        }
    }

    public void loadEstimateDetails() {
        JsonObject params = new JsonObject();
        // The same three fields identify the estimate in onConfirm's delete request.
        params.addProperty("estimate_id", estimateId);
        params.addProperty("tenant_id", session.getUserDetails().getTenant_id());
        params.addProperty("staff_id", session.getUserDetails().getUser_id());
        // Code 1001 tags this call; onMessage treats every successful reply whose code is not 1002
        // as a details reply.
        apiService.getEstimateDetails(ApiClient.getHeaders(this, true), params)
                .enqueue(new NetworkCallerCallbackB(presenter, 1001));
    }

    /** Keeps details as the screen's estimate and shows it. */
    public void updateEstimateDetails(EstimateDetailsResponse details) {
        estimateDetails = details;
        headerText.setText(details.getEstimateNo());
        clientText.setText(details.getClientName());
        titleText.setText(details.getJobTitle());
        dateText.setText(details.getEstimateDate());
        expiryText.setText(details.getExpiryDate());
        statusText.setText(details.getEstimateStatus());
        // Currency and total are joined without a space, and a null part becomes empty: "$" and
        // "120.00" give "$120.00", null and "50" give "50".
        totalText.setText(String.format("%s%s", details.getCurrency() == null ? "" : details.getCurrency(),
                details.getTotal() == null ? "" : details.getTotal()));
    }

    /** Puts up the tabs for the loaded estimate, and the tour of the screen until it has been seen. */
    public void showTabs() {
        Bundle arguments = new Bundle();
        // One Bundle is shared by the Details and Items fragments.
        arguments.putParcelable("estimate_details", estimateDetails);
        List<TabItem> tabs = new ArrayList<>();
        Fragment details = new EstimateDetailsFragment();
        details.setArguments(arguments);
        tabs.add(new TabItem(details, "Details"));
        Fragment items = new EstimateLineItemsFragment();
        items.setArguments(arguments);
        tabs.add(new TabItem(items, "Items"));
        // With no requested changes the pager has just two tabs.
        if (CommonUtils.isNotEmptyList(estimateDetails.getRequestChanges())) {
            Bundle changes = new Bundle();
            changes.putParcelableArrayList("Change_request", estimateDetails.getRequestChanges());
            tabs.add(new TabItem(ChangeRequestFragment.newInstance(changes), "Requested Changes"));
        }
        // The page index is read before the adapter is replaced, so a reload keeps the user on the
        // same tab.
        int current = viewPager.getCurrentItem();
        // Keeps every page alive: 2 tabs give a limit of 1, 3 tabs a limit of 2.
        viewPager.setOffscreenPageLimit(tabs.size() - 1);
        viewPager.setAdapter(new ViewPagerItemAdapter(getSupportFragmentManager(), tabs));
        tabLayout.setupWithViewPager(viewPager);
        // Clamped because the tab count can fall on reload: on page 2 (Requested Changes) with
        // only 2 tabs left, min(2, 1) selects Items.
        viewPager.setCurrentItem(Math.min(current, tabs.size() - 1));
        // Boolean.TRUE.equals lets a null state count as not seen, so the tour shows unless the
        // state is exactly true.
        if (Boolean.TRUE.equals(showCaseState.getNormal_estimate_details())) return;
        // The strip's children are the tab views in tab order, child 0 Details and child 1 Items.
        ViewGroup strip = (ViewGroup) tabLayout.getChildAt(0);
        // The tour runs status, Details tab, settings icon, then Items tab, with ids 1 to 4
        // matching that order.
        new TapTargetSequence(this).targets(
                tourStep(statusText, "Status", "The estimate's status shows here.", 1),
                tourStep(strip.getChildAt(0), "Details", "The client, dates and notes of the estimate.", 2),
                tourStep(findViewById(R.id.img_setting), "Edit/Delete Estimate", "You can edit, duplicate or delete the estimate here.", 3),
                tourStep(strip.getChildAt(1), "Items", "Add, edit or remove line items, and give a discount or taxes.", 4))
                .listener(new EstimateDetailsPageCallback(this, 1))
                .start();
    }

    /**
     * Gives every step the same look; only the view, texts and id differ.
     */
    private TapTarget tourStep(View view, String title, String description, int id) {
        return TapTarget.forView(view, title, description).id(id).dimColor(R.color.grey_80).outerCircleColor(R.color.red)
                .drawShadow(true).targetRadius(50).titleTextColor(android.R.color.white)
                .descriptionTextColor(android.R.color.white).transparentTarget(true).cancelable(true);
    }

    /** The delete confirmation was accepted: deletes the estimate on "estimate-delete". */
    @Override
    public void onConfirm() {
        JsonObject params = new JsonObject();
        params.addProperty("estimate_id", estimateId);
        params.addProperty("tenant_id", session.getUserDetails().getTenant_id());
        params.addProperty("staff_id", session.getUserDetails().getUser_id());
        // Code 1002 makes onMessage treat the reply as a delete result.
        apiService.deleteEstimate(ApiClient.getHeaders(this, true), params)
                .enqueue(new NetworkCallerCallbackB(presenter, 1002));
    }

    @Override
    public void onMessage(String data, int requestCode) {
        try {
            Log.e(tag, "EstimateDetailsResponse: " + data);
            JSONObject root = new JSONObject(data);
            // success is compared as text, so both "true" and a JSON boolean true pass; a missing
            // field gives "" and shows the server message instead.
            if (!root.optString("success").equalsIgnoreCase("true")) {
                Toast.makeText(this, root.optString("message"), Toast.LENGTH_SHORT).show();
                return;
            }
            // After a successful delete, AppState.refreshNeeded is set and the screen closes, so
            // no tabs are built.
            if (requestCode == 1002) {
                Toast.makeText(this, root.optString("message"), Toast.LENGTH_SHORT).show();
                AppState.getInstance().refreshNeeded = true;
                finish();
                return;
            }
            // A missing "data" object throws JSONException, which is only printed, leaving the
            // screen as it was.
            JSONObject dataObject = root.getJSONObject("data");
            // optString turns the "estimate" object back into JSON text, which Gson then maps onto
            // EstimateDetailsResponse.
            updateEstimateDetails(new Gson().fromJson(dataObject.optString("estimate"), EstimateDetailsResponse.class));
            showTabs();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onError(Throwable t, int requestCode) {
        // String.valueOf shows the word "null" when the Throwable has no message.
        Toast.makeText(this, String.valueOf(t.getMessage()), Toast.LENGTH_SHORT).show();
    }
}
