/*
 * Lets a support user sign in as one staff member of a chosen company. Tenant search answers
 * (SEARCH_TENANTS) fill the list; picking a tenant posts "login-staff-list" and refills the staff
 * spinner; the button posts "login-as-staff" with the chosen tenant and staff ids. All three
 * answers come back through onMessage, told apart by the request code sent with each post, and
 * failures come through onError. A successful login stores the new session and restarts the task
 * at HomeActivity.
 */
package norrizo.app.Utils.Dev;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.Spinner;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import norrizo.app.Activities.HomeActivity;
import norrizo.app.Models.LoginModel.LoginResponse;
import norrizo.app.Models.LoginModel.LoginResponseData;
import norrizo.app.Models.LoginModel.LoginStaffModel;
import norrizo.app.Models.LoginModel.TenantModel;
import norrizo.app.R;
import norrizo.app.Utils.NorriZoApplication;

import app.callbacks.GenericItemCallback;
import app.events.ErrorListener;
import app.login.secret.LoginStaffListTypeToken;
import app.login.secret.TenantListTypeToken;
import app.login.secret.TenantSearchWatcher;
import app.network2.LeadNetworkCaller;
import app.session.AppPreferences;
import app.session.ErrorToast;
import app.ui.adapters.StaffAdapter;
import app.ui.adapters.TenantListAdapter;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * Support sign-in, opened by SecretKeyDialog once the server accepted the secret key: search a
 * company (tenant), pick one of its staff and log in as that person.
 */
public class SecretLoginActivity extends AppCompatActivity implements ErrorListener, GenericItemCallback<TenantModel>, View.OnClickListener {

    /**
     * Request codes handed to postLead and matched again in onMessage's switch, so each must stay
     * distinct.
     */
    public static final int SEARCH_TENANTS = 515151;
    public static final int STAFF_LIST = 515152;
    public static final int LOGIN_AS = 515153;

    /** The views of R.layout.activity_secret_login. */
    public static final class Binding {
        public final View root;
        public final EditText searchField;
        public final RecyclerView tenantList;
        public final ProgressBar progress;
        public final AppCompatTextView selectedTenant;
        public final Spinner staffSpinner;
        public final AppCompatButton loginAsButton;

        /**
         * Each view is looked up in the inflated root, so an id missing from activity_secret_login
         * leaves its field null.
         */
        public Binding(View root) {
            this.root = root;
            searchField = root.findViewById(R.id.search_field);
            tenantList = root.findViewById(R.id.rv_tenants);
            progress = root.findViewById(R.id.progress_tenants);
            selectedTenant = root.findViewById(R.id.txt_selected_tenant);
            staffSpinner = root.findViewById(R.id.spinner_staff);
            loginAsButton = root.findViewById(R.id.btn_login_as);
        }

        public static Binding inflate(LayoutInflater inflater) {
            // Inflated without a parent and not attached; onCreate attaches the root through
            // setContentView.
            return new Binding(inflater.inflate(R.layout.activity_secret_login, null, false));
        }
    }

    public String tag = SecretLoginActivity.class.getSimpleName();
    public Binding binding;
    public View resultsView;
    public View progressView;
    public AppPreferences preferences;
    /**
     * Both lists back their adapters, and the shown code only refills them in place (clear, then
     * addAll), so the adapters keep seeing the current entries.
     */
    public ArrayList<TenantModel> tenants = new ArrayList<>();
    /**
     * Once showStaff has run, index 0 holds the prompt entry, so spinner positions equal list
     * indices.
     */
    public ArrayList<LoginStaffModel> staff = new ArrayList<>();
    /**
     * Null until a tenant is picked; onClick refuses to log in without one.
     */
    public TenantModel selectedTenant;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = Binding.inflate(getLayoutInflater());
        setContentView(binding.root);
        preferences = new AppPreferences(this);
        resultsView = binding.tenantList;
        progressView = binding.progress;

        binding.tenantList.setLayoutManager(new LinearLayoutManager(this));
        binding.tenantList.setAdapter(new TenantListAdapter(this, tenants, this));
        binding.searchField.addTextChangedListener(new TenantSearchWatcher(this));
        binding.loginAsButton.setOnClickListener(this);
        // Seeds the spinner with the prompt alone, so it has an entry before any tenant is picked.
        showStaff();
    }

    /** A tenant was picked from the search results: its staff are loaded. */
    @Override
    public void onItem(TenantModel tenant) {
        selectedTenant = tenant;
        // A tenant with company "X" and owner name "Y" shows as "X (Y)".
        binding.selectedTenant.setText(String.format("%s (%s)", tenant.getCompany(), tenant.getName()));
        resultsView.setVisibility(View.GONE);
        JsonObject params = new JsonObject();
        params.addProperty("tenant_id", tenant.getTenantId());
        LeadNetworkCaller caller = LeadNetworkCaller.INSTANCE;
        caller.loggingEnabled = true;
        caller.postLead(this, this, "login-staff-list", params, STAFF_LIST);
    }

    @Override
    public void onClick(View v) {
        int position = binding.staffSpinner.getSelectedItemPosition();
        // Position 0 is the prompt and -1 means nothing is selected, so both count as no staff
        // chosen.
        if (selectedTenant == null || position <= 0) {
            showMessage(getString(R.string.staff_required));
            return;
        }
        JsonObject params = new JsonObject();
        params.addProperty("tenant_id", selectedTenant.getTenantId());
        // The spinner position indexes staff directly, because the prompt sits at index 0 of the
        // same list the adapter shows.
        params.addProperty("staff_id", staff.get(position).getUserId());
        LeadNetworkCaller caller = LeadNetworkCaller.INSTANCE;
        caller.loggingEnabled = true;
        caller.postLead(this, this, "login-as-staff", params, LOGIN_AS);
    }

    /** The staff spinner; its first entry is the prompt. */
    public final void showStaff() {
        // The prompt is inserted at 0 on every call, so a caller must clear staff first, as the
        // STAFF_LIST branch does, or prompts would pile up.
        staff.add(0, new LoginStaffModel("", getString(R.string.select_staff)));
        StaffAdapter adapter = new StaffAdapter(this, android.R.layout.simple_spinner_item, staff);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        binding.staffSpinner.setAdapter(adapter);
    }

    @Override
    public void onMessage(String jsonResponse, int requestCode) {
        try {
            JSONObject json = new JSONObject(jsonResponse);
            // optString yields "true" both for a JSON true and for the text "true", so either form
            // counts as success; a missing key yields "" and counts as failure.
            boolean success = json.optString("success").equalsIgnoreCase("true");
            if (!success) {
                // Any failed answer hides the tenant progress, whichever request it belonged to.
                progressView.setVisibility(View.GONE);
                showMessage(json.optString("message"));
                return;
            }
            switch (requestCode) {
                case SEARCH_TENANTS:
                    progressView.setVisibility(View.GONE);
                    // A missing "data" falls back to "[]" and gives an empty list; a "data" of
                    // null parses to null, which the check below turns into an empty list.
                    ArrayList<TenantModel> found = new Gson().fromJson(json.optString("data", "[]"), new TenantListTypeToken(this).getType());
                    tenants.clear();
                    if (found != null) {
                        tenants.addAll(found);
                    }
                    // The adapter holds tenants itself, so notifying it is enough to redraw.
                    binding.tenantList.getAdapter().notifyDataSetChanged();
                    break;
                case STAFF_LIST:
                    // With three staff in the answer, the spinner shows the prompt plus three
                    // entries, and positions 1 to 3 map to staff.get(1) to staff.get(3).
                    ArrayList<LoginStaffModel> members = new Gson().fromJson(json.optString("data", "[]"), new LoginStaffListTypeToken(this).getType());
                    staff.clear();
                    if (members != null) {
                        staff.addAll(members);
                    }
                    showStaff();
                    break;
                case LOGIN_AS:
                    // The whole answer is mapped with LoginResponse; its data becomes the new
                    // session in this order: details, then token, then the logged-in flag.
                    LoginResponseData data = new Gson().fromJson(jsonResponse, LoginResponse.class).getLoginResponseData();
                    preferences.setUserDetails(data);
                    preferences.setApiToken(data.getApi_token());
                    preferences.setLoggedIn(true);
                    // Keeps the onboarding flag in step with the new account, as
                    // NorriZoApplication does after its own refreshes.
                    NorriZoApplication.completedOnboarding = data.isRegistered();
                    // The configuration refresh is only enqueued here; this screen does not wait
                    // for its answer before moving on.
                    NorriZoApplication.getInstance().fetchAppData();
                    Intent intent = new Intent(this, HomeActivity.class);
                    // NEW_TASK with CLEAR_TASK removes this screen and every one beneath it, so
                    // Back cannot return to the support sign-in or to the previous account's
                    // screens.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(intent);
                    finish();
                    break;
            }
        } catch (JSONException | RuntimeException e) {
            // Parse errors and runtime failures, such as a missing data object, are only logged:
            // no message appears and the progress view keeps its state.
            Log.d(tag, "onMessage: " + e);
        }
    }

    @Override
    public void onError(Throwable throwable, int requestCode) {
        // Any failed request, the staff list or the login included, hides the tenant progress and
        // shows the connection message.
        progressView.setVisibility(View.GONE);
        showMessage(getString(R.string.internet_error));
    }

    public void showMessage(String message) {
        ErrorToast.showErrorToast(this, message);
    }
}
