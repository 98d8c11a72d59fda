/*
 * Collects a new client's name, contact details and billing address from the shared client form,
 * checks only that a first name is present, and posts every field as a string. The reply arrives
 * in onMessage under request code 1002. The billing country starts as the configured default, and
 * the picker callbacks replace the country and state ids. The state name itself is read from
 * stateView when Save is tapped. A successful reply raises the app-wide refreshRequired flag and
 * closes the screen.
 */
package norrizo.app.Activities.Client;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.telephony.PhoneNumberFormattingTextWatcher;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatTextView;

import com.getkeepsafe.taptargetview.TapTarget;
import com.getkeepsafe.taptargetview.TapTargetSequence;
import com.google.android.material.textfield.TextInputEditText;

import norrizo.app.Models.ClientModel.CountriesList;
import norrizo.app.Models.ShowCaseState;
import norrizo.app.R;

import app.client.CreateClientTabListener;
import app.events.ErrorListener;
import app.network.ApiClient;
import app.network.ApiService;
import app.network2.NetworkCaller2;
import app.network2.NetworkCallerCallbackB;
import app.session.AppPreferences;
import app.session.AppState;
import app.session.CountryPickerDialog;
import app.session.ErrorToast;
import app.session.StatePickerDialog;
import app.ui.helpers.UiHelper;
import app.util.CommonUtils;

import java.util.HashMap;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Adds a client: the client form (shared with EditClientActivity) posted to "customers". Opened from
 * the client list and from the client picker ("call_from_getClinet"), which both reload their list
 * on resume.
 */
public class CreateClientActivity extends AppCompatActivity implements View.OnClickListener, ErrorListener,
        CountryPickerDialog.OnCountrySelectedListener, StatePickerDialog.StateSelectListener {

    public String tag = "CreateClientActivity";
    public ApiService apiService;
    public NetworkCaller2 clientPresenter;
    public AppPreferences sessionManager;
    public ShowCaseState tutorialStatus;
    /**
     * Request body built by the Save branch of onClick, keyed by the server's field names.
     */
    public HashMap<String, String> requestParams = new HashMap<>();
    /**
     * Id of the billing country: the configured default set in onCreate, or the one chosen in the
     * country picker. It is null when neither exists; Save then leaves billing_country out and the
     * state picker receives null.
     */
    public String billingCountryId;
    /**
     * Id of the chosen billing state. It starts empty, so Save always sends billing_state_id, as
     * an empty string until a state is picked.
     */
    public String billingStateId = "";

    public TextInputEditText firstNameInput;
    public TextInputEditText lastNameInput;
    public TextInputEditText companyInput;
    public TextInputEditText websiteInput;
    public TextInputEditText emailInput;
    public TextInputEditText phoneInput;
    public TextInputEditText streetOneInput;
    public TextInputEditText streetTwoInput;
    public TextInputEditText cityInput;
    public TextInputEditText postalCodeInput;
    public AppCompatTextView stateView;
    public AppCompatTextView countryView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_client);

        firstNameInput = findViewById(R.id.edit_first_name);
        lastNameInput = findViewById(R.id.edit_last_name);
        companyInput = findViewById(R.id.edit_company_name);
        websiteInput = findViewById(R.id.edit_company_website);
        emailInput = findViewById(R.id.edit_email_add);
        phoneInput = findViewById(R.id.edit_phone_number);
        streetOneInput = findViewById(R.id.edit_biiling_street_one);
        streetTwoInput = findViewById(R.id.edit_billing_street_two);
        cityInput = findViewById(R.id.edit_billing_city);
        postalCodeInput = findViewById(R.id.edit_billing_postal_code);
        stateView = findViewById(R.id.edit_billing_provience);
        countryView = findViewById(R.id.property_country);
        stateView.setOnClickListener(this);
        countryView.setOnClickListener(this);
        ((AppCompatTextView) findViewById(R.id.txt_header)).setText("Create Client");
        findViewById(R.id.txt_save).setOnClickListener(this);
        findViewById(R.id.txt_cancel).setOnClickListener(this);
        // Formats digits in US style while the user types; Save strips that formatting again
        // before sending.
        phoneInput.addTextChangedListener(new PhoneNumberFormattingTextWatcher(Locale.US.getCountry()));

        sessionManager = new AppPreferences(this);
        tutorialStatus = sessionManager.getShowCaseState();
        // First visit: points at the form (CreateClientTabListener records the visit).
        if (!Boolean.TRUE.equals(tutorialStatus.getCreate_client())) {
            TapTarget target = TapTarget.forView(firstNameInput, "Create Client",
                    "Enter the client's name, contact details and billing address, then tap Save.");
            target.cancelable(true);
            new TapTargetSequence(this).targets(target).listener(new CreateClientTabListener(this)).start();
        }
        // The billing country is the company's default one.
        CountriesList defaultCountry = sessionManager.getAppConfig() != null ? sessionManager.getAppConfig().getDefault_country() : null;
        // Without an app config or a default country, billingCountryId stays null until the user
        // picks one.
        if (defaultCountry != null) billingCountryId = defaultCountry.getId();

        apiService = ApiClient.getRetrofit(this).create(ApiService.class);
        clientPresenter = new NetworkCaller2(this, this);
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.txt_save:
                // First name is the only required field; on failure the toast shows and nothing is
                // added to the map or sent.
                if (TextUtils.isEmpty(firstNameInput.getText())) {
                    ErrorToast.showErrorToast(this, "Enter first name");
                    break;
                }
                UiHelper.putTrimmedTextField(firstNameInput, requestParams, "firstname");
                UiHelper.putTrimmedTextField(lastNameInput, requestParams, "lastname");
                UiHelper.putTrimmedTextField(companyInput, requestParams, "company");
                UiHelper.putTrimmedTextField(websiteInput, requestParams, "website");
                UiHelper.putTrimmedTextField(emailInput, requestParams, "email");
                // Keeps digits only: "(555) 123-4567" becomes "5551234567", and an empty field
                // sends an empty string.
                requestParams.put("phonenumber", phoneInput.getText().toString().trim().replaceAll("[^\\d]", ""));
                UiHelper.putTenantIdToMap(sessionManager, requestParams, "tenant_id");
                UiHelper.putTextField(streetOneInput, requestParams, "billing_street");
                UiHelper.putTextField(streetTwoInput, requestParams, "billing_street2");
                UiHelper.putTextField(cityInput, requestParams, "billing_city");
                // The state name comes from the view's current text and the id from
                // billingStateId, so both keys are sent even when no state was picked.
                requestParams.put("billing_state", stateView.getText().toString());
                requestParams.put("billing_state_id", billingStateId);
                UiHelper.putTextField(postalCodeInput, requestParams, "billing_zip");
                // TextUtils.isEmpty covers both null and empty, so an unknown country is left out
                // rather than sent blank.
                if (!TextUtils.isEmpty(billingCountryId)) requestParams.put("billing_country", billingCountryId);
                CommonUtils.showProgress(clientPresenter.context);
                // The 1002 passed to the callback is the request code that onMessage checks before
                // handling the reply.
                apiService.getCustomers(ApiClient.getHeaders(clientPresenter.context, true), requestParams)
                        .enqueue(new NetworkCallerCallbackB(clientPresenter, 1002));
                break;

            case R.id.txt_cancel:
                getOnBackPressedDispatcher().onBackPressed();
                break;

            case R.id.property_country:
                // The picker is handed countryView for display; the chosen id comes back through
                // onCountryPicked.
                new CountryPickerDialog(this, 111, this, countryView);
                break;

            case R.id.edit_billing_provience:
                // The picker receives the current billingCountryId; the chosen state comes back
                // through onStateSelected.
                new StatePickerDialog(this, 111, this, stateView, billingCountryId);
                break;
        }
    }

    @Override
    public void onMessage(String data, int requestCode) {
        if (requestCode == 1002) {
            try {
                Log.e(tag, "AddClientResponse: " + data);
                JSONObject jsonObject = new JSONObject(data);
                // The server's message is shown on both success and failure. Success means the
                // string "true" in any case, so a missing field counts as failure and the form
                // stays open.
                Toast.makeText(this, jsonObject.optString("message"), Toast.LENGTH_SHORT).show();
                if (jsonObject.optString("success").equalsIgnoreCase("true")) {
                    // The flag lives on the AppState singleton, so whichever screen resumes next
                    // sees it.
                    AppState.getInstance().refreshRequired = true;
                    finish();
                }
            } catch (JSONException e) {
                // Unparseable replies are only printed; the user sees no message and the form
                // stays open.
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onError(Throwable t, int requestCode) {
    }

    @Override
    public void onCountryPicked(CountriesList country) {
        billingCountryId = country.getId();
    }

    @Override
    public void onStateSelected(CountriesList state) {
        billingStateId = state.getId();
    }
}
