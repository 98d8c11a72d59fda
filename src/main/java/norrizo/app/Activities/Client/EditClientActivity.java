/*
 * Lets the user edit an existing client's contact and billing details and send them to the server.
 * onCreate binds the form, fills it from the ClientDetails parcelable in the intent, and seeds the
 * country id from the app config default or from the client's own country. The country and state
 * pickers report back through onCountryPicked and onStateSelected, which update the ids kept in
 * fields. Save validates the form, fills requestParams and enqueues editCustomer under request
 * code 1003. onMessage handles that reply, copies the form back into clientDetails and returns it
 * to the caller with result code 702.
 */
package norrizo.app.Activities.Client;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.telephony.PhoneNumberFormattingTextWatcher;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatTextView;

import com.google.android.material.textfield.TextInputEditText;

import norrizo.app.Models.ClientModel.ClientDetailsModel;
import norrizo.app.Models.ClientModel.CountriesList;
import norrizo.app.R;

import androidx.appcompat.app.AppCompatActivity;

import app.util.CommonUtils;
import app.ui.helpers.UiHelper;

import app.callbacks.ConfirmCallback;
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

import java.util.HashMap;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

public class EditClientActivity extends AppCompatActivity implements View.OnClickListener, ErrorListener, CountryPickerDialog.OnCountrySelectedListener, StatePickerDialog.StateSelectListener {

    public String tag = "EditClientActivity";
    public ApiService apiService;
    /**
     * Both constructor arguments are this activity, so replies reach onMessage and onError here;
     * its context is also used for the progress dialog and the request headers.
     */
    public NetworkCaller2 clientPresenter;

    public ClientDetailsModel clientDetails = new ClientDetailsModel();
    public String clientId;

    public TextInputEditText firstNameInput;
    public TextInputEditText lastNameInput;
    public TextInputEditText companyInput;
    public TextInputEditText websiteInput;
    public TextInputEditText emailInput;
    public TextInputEditText phoneInput;
    public TextInputEditText streetOneInput;
    public TextInputEditText streetTwoInput;
    public TextInputEditText cityInput;
    public AppCompatTextView stateView;
    public TextInputEditText postalCodeInput;
    public AppCompatTextView saveView;
    public AppCompatTextView cancelView;


    /**
     * Kept as a field, so keys put during an earlier save attempt stay in the map for the next
     * one; billing_country, for instance, is only overwritten when includeCountry is true.
     */
    public HashMap<String, String> requestParams = new HashMap<>();
    public AppPreferences sessionManager;
    public CountriesList selectedCountry;
    public AppCompatTextView headerView;
    public AppCompatTextView countryView;
    /**
     * Set just before the country picker opens; onCountryPicked stores the pick only when this
     * equals property_country.
     */
    public String pickerTarget;
    /**
     * Starts empty and is replaced by the client's stored state id in onCreate or by a state
     * picker selection.
     */
    public String billingStateId = "";
    /**
     * Sent as billing_country and handed to StatePickerDialog when the state field is tapped, so
     * it must be set before the state is picked.
     */
    public String billingCountryId;
    public String billingCountryName;
    /**
     * Recomputed on every save: false when the whole billing address is blank, so a country is
     * never sent with an empty address.
     */
    public boolean includeCountry =false ;

    @Override
    public void onBackPressed() {
        // Leaving requires confirmation; only onConfirm actually navigates back.
        CommonUtils.showConfirmDialog(this, new ConfirmCallback() {
            @Override
            public void onConfirm() {
                goBack(EditClientActivity.this);
            }
        });
    }


    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.txt_save:
                // Strips everything but digits, undoing the formatting watcher, e.g. "(555)
                // 123-4567" becomes "5551234567".
                String phoneNumberOfLocation = phoneInput.getText().toString().trim().replaceAll("[^\\d]", "");

                // First name is the only contact field that is required.
                if (TextUtils.isEmpty(firstNameInput.getText())){
                    ErrorToast.showErrorToast(this, "Enter first name");
                }else {
                    boolean isValidAddress = true;
                    StringBuffer stringBuffer = new StringBuffer();
                    stringBuffer.append("Billing Address :" + "\n");
                    // A billing address is either fully blank, which is accepted, or must have
                    // street 1, state, city and postal code; street 2 is always optional.
                    if (UiHelper.isTextEmpty(streetOneInput) &&
                            UiHelper.isTextEmpty(streetTwoInput) &&
                            UiHelper.isTextEmpty(cityInput) &&
                            UiHelper.isViewEmpty(stateView) &&
                            UiHelper.isTextEmpty(postalCodeInput)) {

                        isValidAddress = true;
                        includeCountry =false;
                    } else {
                        // Every check runs rather than stopping at the first gap, so the toast
                        // lists all missing fields at once.
                        if (UiHelper.isTextEmpty(streetOneInput)) {
                            isValidAddress = false;
                            stringBuffer.append("Enter Street 1,");
                        }

                        if (UiHelper.isViewEmpty(stateView)) {
                            isValidAddress = false;
                            stringBuffer.append("Enter State ,");
                        }
                        if (UiHelper.isTextEmpty(cityInput)) {
                            isValidAddress = false;
                            stringBuffer.append("Enter City,");
                        }
                        if (UiHelper.isTextEmpty(postalCodeInput)) {
                            isValidAddress = false;
                            stringBuffer.append("Enter postal code ,");
                        }
                        // Any partly filled address, valid or not, marks the country to be sent.
                        includeCountry =true;

                    }

                    if (isValidAddress == false) {
                        // Drops the trailing comma of the last message, e.g. "Billing Address
                        // :\nEnter Street 1,Enter City," ends with "Enter City".
                        String output = stringBuffer.toString().substring(0, stringBuffer.toString().length() - 1);
                        ErrorToast.showErrorToast(this, output);

                    }

                    // Nothing is sent unless the address checks passed; the first-name check
                    // already guards this branch.
                    if (isValidAddress) {
                        UiHelper.putTrimmedTextField(firstNameInput, requestParams, "firstname");
                        UiHelper.putTrimmedTextField(lastNameInput, requestParams, "lastname");
                        UiHelper.putTrimmedTextField(companyInput, requestParams, "company");
                        UiHelper.putTrimmedTextField(websiteInput, requestParams, "website");
                        UiHelper.putTrimmedTextField(emailInput, requestParams, "email");
                        requestParams.put("phonenumber", phoneNumberOfLocation);
                        // The tenant id comes from the stored session rather than from the form.
                        UiHelper.putTenantIdToMap(sessionManager, requestParams, "tenant_id");
                        requestParams.put("client_id", clientId);
                        UiHelper.putTextField(streetOneInput, requestParams, "billing_street");
                        UiHelper.putTextField(streetTwoInput, requestParams, "billing_street2");
                        UiHelper.putTextField(cityInput, requestParams, "billing_city");
                        // The state name is read from the view the picker writes to, and its id
                        // from billingStateId.
                        requestParams.put("billing_state", stateView.getText().toString());
                        requestParams.put("billing_state_id", billingStateId);
                        UiHelper.putTextField(postalCodeInput, requestParams, "billing_zip");
                        if (includeCountry){
                            requestParams.put("billing_country", billingCountryId);
                        }
                        // The progress indicator is shown before the call; the reply arrives at
                        // onMessage through NetworkCallerCallbackB.
                        CommonUtils.showProgress(clientPresenter.context);
                        // Request code 1003 ties this call to the branch in onMessage; changing
                        // one requires changing the other.
                        apiService.editCustomer(ApiClient.getHeaders(clientPresenter.context, true), requestParams)
                                .enqueue(new NetworkCallerCallbackB(clientPresenter, 1003));

                    }

                }

                break;

            case R.id.txt_cancel:
                onBackPressed();
                break;

            case R.id.property_country:
                // Must be assigned before the dialog opens because onCountryPicked checks it.
                pickerTarget = "property_country";
                new CountryPickerDialog(EditClientActivity.this, 111, this, countryView);
                break;

            case R.id.edit_billing_provience:
                // Uses the country id at the time of the tap, so a state picked before changing
                // the country keeps the old country's id.
                new StatePickerDialog(EditClientActivity.this, 111, this, stateView, billingCountryId);
                break;

        }
    }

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
        stateView = findViewById(R.id.edit_billing_provience);
        postalCodeInput = findViewById(R.id.edit_billing_postal_code);
        Spinner citiesSpinner = findViewById(R.id.spinn_billing_cities);
        saveView = findViewById(R.id.txt_save);
        cancelView = findViewById(R.id.txt_cancel);
        headerView = findViewById(R.id.txt_header);
        headerView.setText("Edit Client");
        countryView = findViewById(R.id.property_country);
        sessionManager = new AppPreferences(EditClientActivity.this);
        // The configured default country fills the country field and id first; a client with its
        // own country overrides both below.
        selectedCountry = sessionManager.getAppConfig().getDefault_country();
        if (selectedCountry != null) {
            String countryName = "Select Country";
            if (!TextUtils.isEmpty(selectedCountry.getName()))
                countryName = selectedCountry.getName();
            countryView.setText(countryName);
            billingCountryId =selectedCountry.getId();
        }

        sessionManager = new AppPreferences(EditClientActivity.this);
        apiService = ApiClient.getRetrofit(this).create(ApiService.class);
        // Network setup has to finish before any click can reach the save branch.
        clientPresenter = new NetworkCaller2(this, this);

        saveView.setOnClickListener(this);
        cancelView.setOnClickListener(this);

        stateView.setOnClickListener(this);
        countryView.setOnClickListener(this);
        // Formats the number as a US phone number while typing; the save branch strips it back to
        // digits.
        phoneInput.addTextChangedListener(new PhoneNumberFormattingTextWatcher(Locale.US.getCountry()));

        // The form is filled only when a client_id extra is present; otherwise clientId stays null
        // and clientDetails stays the empty model.
        if (getIntent().getExtras() != null && getIntent().getStringExtra("client_id") != null) {
            clientDetails = getIntent().getParcelableExtra("ClientDetails");
            clientId = getIntent().getStringExtra("client_id");
            firstNameInput.setText(clientDetails.getFirstname());
            lastNameInput.setText(clientDetails.getLastname());
            companyInput.setText(clientDetails.getCompany());
            websiteInput.setText(clientDetails.getWebsite());
            websiteInput.setText(clientDetails.getWebsite());
            emailInput.setText(clientDetails.getEmail());
            phoneInput.setText(clientDetails.getPhonenumber());
            streetOneInput.setText(clientDetails.getBilling_street());
            streetTwoInput.setText(clientDetails.getBilling_street2());
            cityInput.setText(clientDetails.getBilling_city());
            stateView.setText(clientDetails.getBilling_state());
            postalCodeInput.setText(clientDetails.getBilling_zip());
            billingCountryName=clientDetails.getBilling_country_name();
            // The client's country replaces the default only when it has a name; otherwise the
            // default country id from app config is kept.
            if (!TextUtils.isEmpty(billingCountryName)) {
                billingCountryId=clientDetails.getBilling_country();
                countryView.setText(billingCountryName);
            }
            billingStateId=clientDetails.getBilling_state_id();
        }
    }

    @Override
    public void onMessage(String data, int requestCode) {
        // Only the edit request's reply is handled; other codes are ignored.
        if (requestCode == 1003) {
            try {
                Log.e(tag, "AddClientResponse: " + data);
                JSONObject jsonObject = new JSONObject(data);
                // optString turns a JSON boolean true into "true" as well, so both a boolean and a
                // string success flag match.
                if (jsonObject.optString("success").equalsIgnoreCase("true")) {
                    Toast.makeText(EditClientActivity.this, jsonObject.optString("message"), Toast.LENGTH_SHORT).show();
                    // The form is copied back into the model so the caller gets the edited values
                    // without reloading; the phone keeps its formatted text, unlike the digits
                    // sent to the server.
                    clientDetails.setFirstname(firstNameInput.getText().toString());
                    clientDetails.setLastname(lastNameInput.getText().toString());
                    clientDetails.setCompany(companyInput.getText().toString());
                    clientDetails.setWebsite(websiteInput.getText().toString());
                    clientDetails.setEmail(emailInput.getText().toString());
                    clientDetails.setPhonenumber(phoneInput.getText().toString());
                    clientDetails.setBilling_street(streetOneInput.getText().toString());
                    clientDetails.setBilling_street2(streetTwoInput.getText().toString());
                    clientDetails.setBilling_city(cityInput.getText().toString());
                    clientDetails.setBilling_state(stateView.getText().toString());
                    clientDetails.setBilling_state_id(billingStateId);
                    clientDetails.setBilling_zip(postalCodeInput.getText().toString());
                    clientDetails.setBilling_country(billingCountryId);
                    clientDetails.setBilling_country_name(billingCountryName);
                    // Sets a shared flag that tells other screens their client data is stale.
                    AppState.getInstance().refreshRequired = true;
                    Intent intent = new Intent();
                    intent.putExtra("ClientDetails", clientDetails);
                    // Result code 702 with the ClientDetails extra is what the calling screen
                    // receives.
                    setResult(702, intent);
                    finish();
                } else {
                    Toast.makeText(EditClientActivity.this, jsonObject.optString("message"), Toast.LENGTH_SHORT).show();
                }
            } catch (JSONException e) {
                // A reply that is not valid JSON is only logged, and the activity stays open.
                e.printStackTrace();
            }
        }
    }


    @Override
    public void onError(Throwable t, int requestCode) {

    }

    /**
     * Goes through the back-press dispatcher rather than calling onBackPressed, which in this
     * class only opens the confirmation dialog.
     */
    public static void goBack(EditClientActivity editClientActivity) {
        editClientActivity.getOnBackPressedDispatcher().onBackPressed();
    }

    @Override
    public void onCountryPicked(CountriesList countriesModel) {
        // Only the country id and name are stored here; the country text is written by the dialog,
        // which received countryView.
        if (pickerTarget.equalsIgnoreCase("property_country")) {
            billingCountryId = countriesModel.getId();
            billingCountryName = countriesModel.getName();
            Log.e(tag, "propertyCountryId: " + billingCountryId);
        }

    }

    @Override
    public void onStateSelected(CountriesList countriesModel) {
        // Only the id is stored; the state name shown and sent is whatever the dialog wrote into
        // stateView.
        billingStateId = countriesModel.getId();
        Log.e(tag,"billingStateId: "+billingStateId);
    }

}
