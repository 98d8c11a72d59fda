/*
 * Loads one client and lays out its profile tabs. onCreate reads client_id, wires the header
 * buttons and requests the details with code 1005 through Retrofit, with NetworkCaller2 passing
 * each result back to onMessage or onError here. A successful 1005 answer replaces clientDetails
 * and calls showClientDetails, which rebuilds the header, a fresh pager of seven tabs and, on a
 * first visit, a walkthrough. The same method runs again when EditClientActivity returns changed
 * details through onActivityResult. Deletion goes through onConfirm with code 1006; its success
 * marks AppState for refresh and closes the screen.
 */
package norrizo.app.Activities.Client;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.PopupMenu;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import norrizo.app.Models.ClientModel.ClientDetailsModel;
import norrizo.app.Models.ClientModel.ClientListModel;
import norrizo.app.Models.ShowCaseState;
import norrizo.app.R;

import app.callbacks.ConfirmCallback;
import app.client.ClientProfileMenuListener;
import app.client.ClientProfileTabListener;
import app.client.ui.ClientInvoicesFragment;
import app.client.ui.ClientJobsFragment;
import app.client.ui.ClientPaymentsFragment;
import app.client.ui.ClientProfileFragment;
import app.client.ui.EstimateListFragment;
import app.client.ui.PropertiesFragment;
import app.client.ui.TorraBexFragment;
import app.events.ErrorListener;
import app.network.ApiClient;
import app.network.ApiService;
import app.network2.NetworkCaller2;
import app.network2.NetworkCallerCallbackB;
import app.pager.ViewPagerItemAdapter;
import app.session.AppPreferences;
import app.session.AppState;
import app.tab.TabItem;
import app.ui.helpers.UiHelper;

import com.getkeepsafe.taptargetview.TapTarget;
import com.getkeepsafe.taptargetview.TapTargetSequence;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One client's profile, opened with the "client_id" extra: loads "customer-details" and shows it in
 * ClientProfileFragment, with the client's properties, estimates, jobs, invoices, payments and post
 * inspections in the next tabs. The menu edits the client (EditClientActivity, result 702) or deletes it.
 */
public class ClientProfileActivity extends AppCompatActivity implements ErrorListener, ConfirmCallback {

    public String tag = "ClientProfileActivity";
    public String clientId;
    /**
     * Starts as an empty model so it is never null; the parsed 1005 answer or the edit screen's
     * result replaces it whole, never field by field.
     */
    public ClientDetailsModel clientDetails = new ClientDetailsModel();
    public ApiService apiService;
    /**
     * Shared by both requests; the request code each NetworkCallerCallbackB carries tells
     * onMessage which answer arrived.
     */
    public NetworkCaller2 clientPresenter;
    public AppPreferences sessionManager;
    /**
     * Read once in onCreate; showClientDetails checks its client_detail flag each time the tabs
     * are rebuilt.
     */
    public ShowCaseState tutorialStatus;
    /** The tabs and their pager: the client's profile, then its properties and its records. */
    public TabLayout tabLayout;
    public ViewPager viewPager;
    public TextView headerView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_client_profile);

        clientId = getIntent().getStringExtra("client_id");
        headerView = findViewById(R.id.txt_header);
        tabLayout = findViewById(R.id.client_profile_tabs);
        viewPager = findViewById(R.id.view_pager_profile);
        // Back goes through the dispatcher, so any registered back handling runs before the screen
        // closes.
        findViewById(R.id.img_back).setOnClickListener(v -> getOnBackPressedDispatcher().onBackPressed());
        findViewById(R.id.img_edit).setOnClickListener(v -> {
            PopupMenu popupMenu = new PopupMenu(this, v);
            popupMenu.getMenuInflater().inflate(R.menu.client_option_menu, popupMenu.getMenu());
            // Menu choices are delegated to ClientProfileMenuListener, which is given this
            // activity.
            popupMenu.setOnMenuItemClickListener(new ClientProfileMenuListener(this));
            popupMenu.show();
        });

        sessionManager = new AppPreferences(this);
        tutorialStatus = sessionManager.getShowCaseState();
        // apiService and clientPresenter must exist before loadClientDetails, because the request
        // is built and enqueued at once.
        apiService = ApiClient.getRetrofit(this).create(ApiService.class);
        clientPresenter = new NetworkCaller2(this, this);
        loadClientDetails();
    }

    /**
     * Posts the tenant and client id, answered as 1005. Nothing is shown until a successful answer
     * arrives, so after a failed load the tabs stay empty.
     */
    public void loadClientDetails() {
        HashMap<String, String> params = new HashMap<>();
        UiHelper.putTenantIdToMap(sessionManager, params, "tenant_id");
        params.put("client_id", clientId);
        apiService.getCustomerDetails(ApiClient.getHeaders(this, true), params)
                .enqueue(new NetworkCallerCallbackB(clientPresenter, 1005));
    }

    /** Shows clientDetails: the name in the header, the details in ClientProfileFragment and the client's tabs. */
    public void showClientDetails() {
        // A missing last name leaves a trailing space that trim removes, e.g. Ann and an empty
        // last name give "Ann"; a null part prints as the text null.
        headerView.setText(String.format("%s %s", clientDetails.getFirstname(), clientDetails.getLastname()).trim());
        // The profile tab gets only ClientDetails; the other six share clientArgs, which also
        // carry the id and a list-style copy of the client.
        Bundle args = new Bundle();
        args.putParcelable("ClientDetails", clientDetails);
        ClientProfileFragment fragment = new ClientProfileFragment();
        fragment.setArguments(args);
        Bundle clientArgs = new Bundle();
        clientArgs.putString("client_id", clientId);
        clientArgs.putParcelable("ClientDetails", clientDetails);
        clientArgs.putParcelable("client_data", clientListItem());
        // A new adapter is built on every call, so details returned by the edit screen replace all
        // seven tabs with fragments made from the fresh model.
        List<TabItem> tabs = new ArrayList<>();
        tabs.add(new TabItem(fragment, "Profile"));
        tabs.add(new TabItem(withArguments(new PropertiesFragment(), clientArgs), "Properties"));
        tabs.add(new TabItem(withArguments(new EstimateListFragment(), clientArgs), "Estimates"));
        tabs.add(new TabItem(withArguments(new ClientJobsFragment(), clientArgs), "Jobs"));
        tabs.add(new TabItem(withArguments(new ClientInvoicesFragment(), clientArgs), "Invoices"));
        tabs.add(new TabItem(withArguments(new ClientPaymentsFragment(), clientArgs), "Payments"));
        tabs.add(new TabItem(withArguments(new TorraBexFragment(), clientArgs), "Post Inspections"));
        viewPager.setAdapter(new ViewPagerItemAdapter(getSupportFragmentManager(), tabs));
        // Scrollable mode keeps seven titles readable instead of squeezing them into the screen
        // width.
        tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        tabLayout.setupWithViewPager(viewPager);
        // First visit: points at the Properties tab (ClientProfileTabListener opens it and records the visit).
        if (!Boolean.TRUE.equals(tutorialStatus.getClient_detail())) {
            // The tab strip's first child holds the tab views, so its child 1 is the Properties
            // tab; this depends on setupWithViewPager having just created the tabs.
            TapTarget target = TapTarget.forView(((ViewGroup) tabLayout.getChildAt(0)).getChildAt(1), "Properties",
                    "The client's properties, estimates, jobs, invoices, payments and post inspections are in these tabs.");
            target.cancelable(true);
            new TapTargetSequence(this).targets(target).listener(new ClientProfileTabListener(this)).start();
        }
    }

    private static Fragment withArguments(Fragment fragment, Bundle args) {
        // Each fragment gets its own copy of the shared bundle, so a change to one fragment's
        // arguments does not reach the others.
        fragment.setArguments(new Bundle(args));
        return fragment;
    }

    /** The client as the tabs' create screens read it under "client_data". */
    private ClientListModel clientListItem() {
        // Only id, names, company, email and phone are copied; every other field keeps the model's
        // default.
        ClientListModel client = new ClientListModel();
        client.setId(clientId);
        client.setFirstname(clientDetails.getFirstname());
        client.setLastname(clientDetails.getLastname());
        client.setCompany(clientDetails.getCompany());
        client.setEmail(clientDetails.getEmail());
        client.setPhonenumber(clientDetails.getPhonenumber());
        return client;
    }

    /** The delete confirmation was accepted. */
    @Override
    public void onConfirm() {
        // The answer arrives in onMessage as 1006.
        HashMap<String, String> params = new HashMap<>();
        UiHelper.putTenantIdToMap(sessionManager, params, "tenant_id");
        params.put("client_id", clientId);
        apiService.deleteCustomer(ApiClient.getHeaders(this, true), params)
                .enqueue(new NetworkCallerCallbackB(clientPresenter, 1006));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // EditClientActivity answers with result code 702 and the saved details.
        if (requestCode == 702 && resultCode == 702 && data != null && data.getParcelableExtra("ClientDetails") != null) {
            // The tabs are rebuilt from the returned details locally, without a new 1005 request.
            clientDetails = data.getParcelableExtra("ClientDetails");
            showClientDetails();
        }
    }

    @Override
    public void onMessage(String data, int requestCode) {
        try {
            // Every answer, to either request, is logged in full at error level.
            Log.e(tag, "ClientProfileResponse: " + data);
            JSONObject jsonObject = new JSONObject(data);
            // A failed answer to either request only shows the message; the screen stays as it
            // was.
            if (!jsonObject.optString("success").equalsIgnoreCase("true")) {
                Toast.makeText(this, jsonObject.optString("message"), Toast.LENGTH_SHORT).show();
                return;
            }
            // After the success check, only 1005 and 1006 are acted on; any other code is ignored.
            if (requestCode == 1005) {
                clientDetails = new Gson().fromJson(jsonObject.optString("data"), ClientDetailsModel.class);
                showClientDetails();
            } else if (requestCode == 1006) {
                Toast.makeText(this, jsonObject.optString("message"), Toast.LENGTH_SHORT).show();
                // Flags for other screens that their client data is stale, set before this screen
                // closes.
                AppState.getInstance().refreshRequired = true;
                finish();
            }
        } catch (JSONException e) {
            // A body that is not JSON is only logged, with no toast.
            e.printStackTrace();
        }
    }

    @Override
    public void onError(Throwable t, int requestCode) {
        Log.e(tag, "ClientProfileError: " + requestCode, t);
        // Both requests get the same toast; which one failed appears only in the log.
        Toast.makeText(this, "Could not reach the server. Please try again.", Toast.LENGTH_SHORT).show();
    }
}
