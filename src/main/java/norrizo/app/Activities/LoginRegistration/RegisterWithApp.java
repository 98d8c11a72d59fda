/*
 * Runs sign-up as one screen with two layouts toggled by showStepOne and showStepTwo. onCreate
 * chooses the step from the stored session and loads the industry list for step 2's spinner.
 * registerStepOne posts the new account, stores the returned user as the session and switches to
 * step 2; registerStepTwo sends company, phone and industry for that stored user, then calls login
 * with the step-1 password, or reloads the user data when sign-up resumed without one. The
 * password field, the industries list and AppPreferences are the state carried between these
 * calls.
 */
package norrizo.app.Activities.LoginRegistration;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatTextView;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.login.LoginManager;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.ApiException;
import com.google.android.material.textfield.TextInputEditText;
import com.google.gson.Gson;

import norrizo.app.Activities.HomeActivity;
import norrizo.app.Models.LoginModel.LoginResponse;
import norrizo.app.Models.LoginModel.LoginResponseData;
import norrizo.app.Models.LoginModel.SignupStep1Response;
import norrizo.app.Models.RegistrationModel.IndustryList;
import norrizo.app.Models.RegistrationModel.RegistrationConfigResponseData;
import norrizo.app.R;
import norrizo.app.Utils.NorriZoApplication;

import app.login.RegisterFacebookCallback;
import app.network.ApiClient;
import app.network.ApiService;
import app.session.AppPreferences;
import app.session.ErrorToast;
import app.util.CommonUtils;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Sign-up in two steps. Step 1 (name, e-mail, password) creates the account on the server
 * ("user/registration_step_1"); step 2 (company, phone, industry from "registration-config")
 * completes it ("user/registration_step_2"). Then the new account logs in and HomeActivity opens.
 * A session whose sign-up is unfinished starts at step 2. Facebook and Google fill in step 1.
 */
public class RegisterWithApp extends AppCompatActivity implements View.OnClickListener, GraphRequest.GraphJSONObjectCallback {

    /**
     * Differs from LoginActivity's 9001; other request codes go to Facebook's callbackManager.
     */
    public static final int RC_GOOGLE_SIGN_IN = 9002;

    public String tag = RegisterWithApp.class.getSimpleName();
    public AccessToken facebookAccessToken;
    public GraphRequest userDataRequest;
    public CallbackManager callbackManager;

    public AppPreferences preferences;
    public ApiService apiService;
    /** Kept from step 1 for the login after step 2; empty when sign-up resumed at step 2. */
    public String password = "";
    /**
     * Industries in server order; spinner position p above 0 maps to industries.get(p - 1),
     * because position 0 holds the prompt. Stays empty if the config never arrives.
     */
    public ArrayList<IndustryList> industries = new ArrayList<>();

    public AppCompatTextView titleView;
    public View stepOneLayout;
    public View stepTwoLayout;
    public TextInputEditText firstNameInput;
    public TextInputEditText lastNameInput;
    public TextInputEditText emailInput;
    public TextInputEditText passwordInput;
    public TextInputEditText companyInput;
    public TextInputEditText phoneInput;
    public Spinner industrySpinner;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        preferences = new AppPreferences(this);
        apiService = ApiClient.createService(this);

        titleView = findViewById(R.id.txt_title);
        stepOneLayout = findViewById(R.id.layout_step_one);
        stepTwoLayout = findViewById(R.id.layout_step_two);
        firstNameInput = findViewById(R.id.et_first_name);
        lastNameInput = findViewById(R.id.et_last_name);
        emailInput = findViewById(R.id.et_email);
        passwordInput = findViewById(R.id.et_password);
        companyInput = findViewById(R.id.et_company_name);
        phoneInput = findViewById(R.id.et_phone);
        industrySpinner = findViewById(R.id.spinner_industry);

        findViewById(R.id.btn_next).setOnClickListener(this);
        findViewById(R.id.btn_register).setOnClickListener(this);
        findViewById(R.id.btn_facebook).setOnClickListener(this);
        findViewById(R.id.btn_google).setOnClickListener(this);
        findViewById(R.id.txt_login).setOnClickListener(this);

        callbackManager = CallbackManager.Factory.create();
        LoginManager.getInstance().registerCallback(callbackManager, new RegisterFacebookCallback(this));

        LoginResponseData user = preferences.getUserDetails();
        // A stored token whose user isn't registered means step 1 already succeeded, here or in an
        // earlier run, or LoginActivity sent an unfinished account here; password is then still
        // empty.
        if (!TextUtils.isEmpty(user.getApi_token()) && !user.isRegistered()) {
            showStepTwo();
        } else {
            showStepOne();
        }
        // Loaded for both steps, so the spinner is filled even when step 2 is reached later
        // through registerStepOne.
        loadRegistrationConfig();
    }

    /**
     * Hides step 2, so only one layout is visible at a time.
     */
    public final void showStepOne() {
        titleView.setText(R.string.create_account_button);
        stepOneLayout.setVisibility(View.VISIBLE);
        stepTwoLayout.setVisibility(View.GONE);
    }

    /**
     * Step 2 reuses the company-name hint string as its title.
     */
    public final void showStepTwo() {
        titleView.setText(R.string.hint_company_name);
        stepOneLayout.setVisibility(View.GONE);
        stepTwoLayout.setVisibility(View.VISIBLE);
    }

    /**
     * The industries for step 2; the first entry is the spinner's prompt.
     */
    public final void loadRegistrationConfig() {
        apiService.getRegistrationConfig(ApiClient.getHeaders(this, false)).enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                try {
                    // A null body from an error status, or a malformed one, throws here; the catch
                    // only logs, so the spinner is still built below.
                    JSONObject json = new JSONObject(response.body());
                    // success is read as text, so both JSON true and the string "true" pass.
                    if (json.optString("success").equalsIgnoreCase("true") && json.optJSONObject("data") != null) {
                        RegistrationConfigResponseData config = new Gson().fromJson(json.getJSONObject("data").toString(), RegistrationConfigResponseData.class);
                        if (config.getIndustryLists() != null) {
                            // Only a list from the server replaces the current one; otherwise the
                            // earlier list, empty at first, stays.
                            industries = config.getIndustryLists();
                        }
                    }
                } catch (Exception e) {
                    Log.d(tag, "registration-config: " + e);
                }
                // Built even after an error, giving a spinner that holds just the prompt.
                ArrayList<String> names = new ArrayList<>();
                names.add(getString(R.string.select_industry));
                for (IndustryList industry : industries) {
                    names.add(industry.getDisplay_name());
                }
                ArrayAdapter<String> adapter = new ArrayAdapter<>(RegisterWithApp.this, android.R.layout.simple_spinner_item, names);
                adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                industrySpinner.setAdapter(adapter);
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                // On failure only a log line is written and the spinner gets no adapter, so its
                // selected position is -1 and step 2 sends an empty industry.
                Log.d(tag, "registration-config: " + t);
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_next:
                registerStepOne();
                break;
            case R.id.btn_register:
                registerStepTwo();
                break;
            case R.id.btn_facebook:
                LoginManager.getInstance().logInWithReadPermissions(this, Arrays.asList("email", "public_profile"));
                break;
            case R.id.btn_google:
                startActivityForResult(preferences.getGoogleSignInClient(this).getSignInIntent(), RC_GOOGLE_SIGN_IN);
                break;
            case R.id.txt_login:
                // Returns to the previous activity in the task; when LoginAnswer opened this
                // screen, LoginActivity has already finished.
                finish();
                break;
        }
    }

    /**
     * Creates the account. Its answer is the new user with a token but sign-up not finished.
     */
    public final void registerStepOne() {
        String firstName = firstNameInput.getText().toString().trim();
        String lastName = lastNameInput.getText().toString().trim();
        String email = emailInput.getText().toString().trim();
        String enteredPassword = passwordInput.getText().toString();
        // All four fields are required; the password is checked untrimmed, so a password of spaces
        // alone passes.
        if (firstName.isEmpty() || lastName.isEmpty() || email.isEmpty() || enteredPassword.isEmpty()) {
            showMessage(getString(R.string.register_fields_required));
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("first_name", firstName);
        params.put("last_name", lastName);
        params.put("email", email);
        params.put("password", enteredPassword);
        params.put("fcm_token", preferences.getFcmToken());
        params.put("mobile_type", "android");
        params.put("device_id", deviceId());
        CommonUtils.showProgressDialog(this);
        apiService.postFormToUrl("user/registration_step_1", ApiClient.getHeaders(this, false), params).enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                // Dismissed first so every outcome, including a refusal, leaves no dialog open.
                CommonUtils.dismissProgressDialog();
                // parse gives null for a null or malformed body, which shows the generic message.
                LoginResponse answer = parse(response.body());
                if (answer == null) {
                    showMessage("Something Went Wrong.!");
                } else if (!answer.isSuccess() || answer.getLoginResponseData() == null) {
                    showMessage(answer.getMessage());
                } else {
                    // The password is kept only after the server accepted step 1, since the login
                    // after step 2 needs it.
                    password = enteredPassword;
                    // The same body is parsed a second time, as SignupStep1Response, and stored in
                    // preferences.
                    preferences.setSignupStep1(new Gson().fromJson(response.body(), SignupStep1Response.class));
                    // storeSession writes the returned user, whose user_id, tenant_id and e-mail
                    // registerStepTwo later reads back from preferences.
                    storeSession(answer.getLoginResponseData());
                    // The step-2 flag stays set until login succeeds and clears it.
                    preferences.setSignupStep2(true);
                    showStepTwo();
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                CommonUtils.dismissProgressDialog();
                showMessage(getString(R.string.internet_error));
            }
        });
    }

    /**
     * Completes the account with the company details, then logs in.
     */
    public final void registerStepTwo() {
        String company = companyInput.getText().toString().trim();
        String phone = phoneInput.getText().toString().trim();
        // Only company and phone are required; the industry may be left at the prompt.
        if (company.isEmpty() || phone.isEmpty()) {
            showMessage(getString(R.string.company_required));
            return;
        }
        // E.g. position 3 sends industries.get(2)'s code name; 0 (the prompt) or -1 (no adapter)
        // sends "".
        int position = industrySpinner.getSelectedItemPosition();
        // Read once here and captured by the callback, so login uses the e-mail stored at step 1.
        LoginResponseData user = preferences.getUserDetails();
        Map<String, String> params = new HashMap<>();
        params.put("user_id", CommonUtils.nullToEmpty(user.getUser_id()));
        params.put("tenant_id", CommonUtils.nullToEmpty(user.getTenant_id()));
        params.put("company_name", company);
        params.put("phonenumber", phone);
        params.put("industry", position > 0 ? industries.get(position - 1).getCode_name() : "");
        CommonUtils.showProgressDialog(this);
        apiService.registerStepTwo(ApiClient.getHeaders(this, true), params).enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                CommonUtils.dismissProgressDialog();
                LoginResponse answer = parse(response.body());
                if (answer == null) {
                    showMessage("Something Went Wrong.!");
                } else if (!answer.isSuccess()) {
                    showMessage(answer.getMessage());
                } else if (!password.isEmpty()) {
                    login(user.getEmail(), password);
                } else {
                    // Sign-up resumed at step 2: the stored token stays, the details are reloaded.
                    NorriZoApplication.getInstance().fetchUserData(true);
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                CommonUtils.dismissProgressDialog();
                showMessage(getString(R.string.internet_error));
            }
        });
    }

    /**
     * Logs the new account in, as LoginActivity does, and opens HomeActivity.
     */
    public final void login(String email, String password) {
        // Sends the same device fields as LoginActivity's password login.
        CommonUtils.showProgressDialog(this);
        apiService.login(ApiClient.getHeaders(this, false), email, password, preferences.getFcmToken(), "android",
                Build.MANUFACTURER + " " + Build.MODEL, deviceId()).enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                CommonUtils.dismissProgressDialog();
                LoginResponse answer = parse(response.body());
                if (answer == null) {
                    showMessage("Something Went Wrong.!");
                } else if (!answer.isSuccess() || answer.getLoginResponseData() == null) {
                    showMessage(answer.getMessage());
                } else {
                    storeSession(answer.getLoginResponseData());
                    // Clears the flag set after step 1, now that sign-up is complete.
                    preferences.setSignupStep2(false);
                    // App data is fetched only after the session from this login is stored.
                    NorriZoApplication.getInstance().fetchAppData();
                    Intent intent = new Intent(RegisterWithApp.this, HomeActivity.class);
                    // Clearing the task removes sign-up and any login screen below it, so Back
                    // from HomeActivity doesn't return to them.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(intent);
                    finish();
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                CommonUtils.dismissProgressDialog();
                showMessage(getString(R.string.internet_error));
            }
        });
    }

    /**
     * Gson returns null for a null body, as Retrofit gives for an error status; a body that
     * doesn't fit LoginResponse throws, and that is logged and turned into null too.
     */
    public final LoginResponse parse(String body) {
        try {
            return new Gson().fromJson(body, LoginResponse.class);
        } catch (RuntimeException e) {
            Log.d(tag, "answer: " + e);
            return null;
        }
    }

    /**
     * The same four writes as LoginAnswer in LoginActivity, without fetchAppData, which only login
     * adds after it.
     */
    public final void storeSession(LoginResponseData data) {
        preferences.setUserDetails(data);
        preferences.setApiToken(data.getApi_token());
        preferences.setLoggedIn(true);
        // The static flag follows isRegistered of whichever answer was stored, step 1's or the
        // login's.
        NorriZoApplication.completedOnboarding = data.isRegistered();
    }

    /**
     * Facebook's profile answer fills in step 1; the user still chooses a password.
     */
    @Override
    public void onCompleted(JSONObject object, GraphResponse response) {
        // A null profile shows the generic message and leaves the form as it was.
        if (object == null) {
            showMessage("Something Went Wrong.!");
            return;
        }
        // The profile only fills the form; nothing is sent until the user taps next.
        fillStepOne(object.optString("first_name"), object.optString("last_name"), object.optString("email"));
    }

    public final void fillStepOne(String firstName, String lastName, String email) {
        firstNameInput.setText(firstName);
        lastNameInput.setText(lastName);
        emailInput.setText(email);
        // Social accounts carry no password, so the cursor goes to the one field still empty.
        passwordInput.requestFocus();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == RC_GOOGLE_SIGN_IN) {
            try {
                // getResult throws ApiException when Google sign-in fails or is cancelled; either
                // failure shows the same message and leaves the form unchanged.
                GoogleSignInAccount account = GoogleSignIn.getSignedInAccountFromIntent(data).getResult(ApiException.class);
                fillStepOne(CommonUtils.nullToEmpty(account.getGivenName()), CommonUtils.nullToEmpty(account.getFamilyName()),
                        CommonUtils.nullToEmpty(account.getEmail()));
            } catch (ApiException | RuntimeException e) {
                Log.d(tag, "google sign-in: " + e);
                showMessage(getString(R.string.google_sign_in_failed));
            }
        } else {
            // The Facebook login result goes to the SDK, which reports to
            // RegisterFacebookCallback.
            callbackManager.onActivityResult(requestCode, resultCode, data);
        }
    }

    public void showMessage(String message) {
        ErrorToast.showErrorToast(this, message);
    }

    /**
     * The same ANDROID_ID value LoginActivity sends, used here by step 1 and by login.
     */
    public final String deviceId() {
        return CommonUtils.nullToEmpty(Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID));
    }
}
