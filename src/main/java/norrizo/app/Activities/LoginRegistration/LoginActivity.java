/*
 * Opens the app's session: a stored non-empty API token skips straight to SessionNavigator,
 * otherwise the form offers e-mail and password, Facebook or Google. Each route ends in a login
 * call whose answer LoginAnswer handles, storing the user, token and logged-in flag in
 * AppPreferences before opening HomeActivity or RegisterWithApp. Facebook results reach the SDK
 * through callbackManager in onActivityResult and the profile comes back in onCompleted; Google
 * results come back under RC_GOOGLE_SIGN_IN. Social logins send the provider, account id, e-mail
 * and names to socialLogin, which adds the same device fields the password login sends.
 */
package norrizo.app.Activities.LoginRegistration;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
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
import norrizo.app.Activities.SessionNavigator;
import norrizo.app.Models.LoginModel.LoginResponse;
import norrizo.app.Models.LoginModel.LoginResponseData;
import norrizo.app.R;
import norrizo.app.Utils.NorriZoApplication;

import app.login.FacebookLoginCallback;
import app.login.secret.SecretKeyDialog;
import app.network.ApiClient;
import app.network.ApiService;
import app.session.AppPreferences;
import app.session.ErrorToast;
import app.util.CommonUtils;

import org.json.JSONObject;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The launcher: logs in with e-mail and password (or a Facebook or Google account that already
 * has a NorriZo account), stores the answer as the session and opens HomeActivity. A signed-in
 * session skips the form. A long press on the logo opens the secret-key dialog.
 */
public class LoginActivity extends AppCompatActivity implements View.OnClickListener, GraphRequest.GraphJSONObjectCallback {

    /**
     * Differs from RegisterWithApp's 9002; any other request code is handed to Facebook's
     * callbackManager.
     */
    public static final int RC_GOOGLE_SIGN_IN = 9001;

    public String tag = LoginActivity.class.getSimpleName();
    public AccessToken facebookAccessToken;
    public GraphRequest userDataRequest;
    public CallbackManager callbackManager;

    public AppPreferences preferences;
    public ApiService apiService;

    public TextInputEditText emailInput;
    public TextInputEditText passwordInput;
    public AppCompatButton loginButton;
    public AppCompatTextView registerLink;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        preferences = new AppPreferences(this);
        // The token check runs before setContentView, so on this path no views or apiService are
        // set up; finish keeps the login screen off the back stack.
        if (!TextUtils.isEmpty(preferences.getUserDetails().getApi_token())) {
            SessionNavigator.navigate();
            finish();
            return;
        }
        setContentView(R.layout.activity_login);
        apiService = ApiClient.createService(this);

        emailInput = findViewById(R.id.et_email);
        passwordInput = findViewById(R.id.et_password);
        loginButton = findViewById(R.id.btn_login);
        registerLink = findViewById(R.id.txt_register);

        loginButton.setOnClickListener(this);
        registerLink.setOnClickListener(this);
        findViewById(R.id.btn_facebook).setOnClickListener(this);
        findViewById(R.id.btn_google).setOnClickListener(this);
        // Returning true marks the long press as handled.
        findViewById(R.id.img_logo).setOnLongClickListener(v -> {
            new SecretKeyDialog().show(getSupportFragmentManager(), "secret_key");
            return true;
        });

        // Must exist before the Facebook button is used, since onActivityResult forwards
        // Facebook's results through it.
        callbackManager = CallbackManager.Factory.create();
        LoginManager.getInstance().registerCallback(callbackManager, new FacebookLoginCallback(this));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_login:
                login();
                break;
            case R.id.txt_register:
                startActivity(new Intent(this, RegisterWithApp.class));
                break;
            case R.id.btn_facebook:
                LoginManager.getInstance().logInWithReadPermissions(this, Arrays.asList("email", "public_profile"));
                break;
            case R.id.btn_google:
                startActivityForResult(preferences.getGoogleSignInClient(this).getSignInIntent(), RC_GOOGLE_SIGN_IN);
                break;
        }
    }

    public final void login() {
        // The e-mail is trimmed but the password is sent exactly as typed, spaces included.
        String email = emailInput.getText().toString().trim();
        String password = passwordInput.getText().toString();
        if (email.isEmpty()) {
            showMessage(getString(R.string.email_required));
            return;
        }
        if (password.isEmpty()) {
            showMessage(getString(R.string.password_required));
            return;
        }
        CommonUtils.showProgressDialog(this);
        // Besides the credentials it sends the stored FCM token, the platform "android", a device
        // name built as manufacturer plus model (for example "Google Pixel 7") and the ANDROID_ID;
        // LoginAnswer handles the reply.
        apiService.login(ApiClient.getHeaders(this, false), email, password, preferences.getFcmToken(), "android",
                Build.MANUFACTURER + " " + Build.MODEL, deviceId()).enqueue(new LoginAnswer());
    }

    /**
     * Facebook's profile answer: the e-mail signs in through "social-login".
     */
    @Override
    public void onCompleted(JSONObject object, GraphResponse response) {
        // A null profile stops here without calling the server.
        if (object == null) {
            showMessage("Something Went Wrong.!");
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("provider", "facebook");
        // optString yields "" for a field Facebook left out, e.g. a profile without an e-mail
        // sends an empty "email".
        params.put("social_id", object.optString("id"));
        params.put("email", object.optString("email"));
        params.put("first_name", object.optString("first_name"));
        params.put("last_name", object.optString("last_name"));
        socialLogin(params);
    }

    public final void socialLogin(Map<String, String> params) {
        // Adds the device fields to the caller's own map, so both the Facebook and the Google maps
        // are changed in place before sending.
        params.put("fcm_token", preferences.getFcmToken());
        params.put("mobile_type", "android");
        params.put("device_id", deviceId());
        CommonUtils.showProgressDialog(this);
        apiService.socialLogin(ApiClient.getHeaders(this, false), params).enqueue(new LoginAnswer());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == RC_GOOGLE_SIGN_IN) {
            try {
                // getResult throws ApiException when Google sign-in failed or was cancelled; the
                // RuntimeException branch covers other failures reading the account, and both show
                // the same message.
                GoogleSignInAccount account = GoogleSignIn.getSignedInAccountFromIntent(data).getResult(ApiException.class);
                Map<String, String> params = new HashMap<>();
                params.put("provider", "google");
                params.put("social_id", CommonUtils.nullToEmpty(account.getId()));
                params.put("email", CommonUtils.nullToEmpty(account.getEmail()));
                params.put("first_name", CommonUtils.nullToEmpty(account.getGivenName()));
                params.put("last_name", CommonUtils.nullToEmpty(account.getFamilyName()));
                socialLogin(params);
            } catch (ApiException | RuntimeException e) {
                Log.d(tag, "google sign-in: " + e);
                showMessage(getString(R.string.google_sign_in_failed));
            }
        } else {
            // Every other request code, including the Facebook login result, goes to the SDK,
            // which then reports to the registered FacebookLoginCallback.
            callbackManager.onActivityResult(requestCode, resultCode, data);
        }
    }

    public void showMessage(String message) {
        ErrorToast.showErrorToast(this, message);
    }

    /**
     * ANDROID_ID read from the secure settings, sent with both the password and the social login.
     */
    public final String deviceId() {
        return CommonUtils.nullToEmpty(Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID));
    }

    /**
     * Stores a successful login as the session, then opens HomeActivity, or the rest of sign-up
     * for an account that hasn't finished it. A refused login shows the server's message.
     */
    public class LoginAnswer implements Callback<String> {
        @Override
        public void onResponse(Call<String> call, Response<String> response) {
            CommonUtils.dismissProgressDialog();
            LoginResponse answer = null;
            try {
                // A null body, as Retrofit gives for an error status, makes Gson return null; a
                // body that isn't this JSON shape throws and is logged; both end in the generic
                // message below.
                answer = new Gson().fromJson(response.body(), LoginResponse.class);
            } catch (RuntimeException e) {
                Log.d(tag, "login: " + e);
            }
            if (answer == null) {
                showMessage("Something Went Wrong.!");
                return;
            }
            LoginResponseData data = answer.getLoginResponseData();
            // A refusal, or a success without data, shows the server's own message text.
            if (!answer.isSuccess() || data == null) {
                showMessage(answer.getMessage());
                return;
            }
            // The session is written before fetchAppData runs and before the next screen starts.
            preferences.setUserDetails(data);
            preferences.setApiToken(data.getApi_token());
            preferences.setLoggedIn(true);
            NorriZoApplication.completedOnboarding = data.isRegistered();
            NorriZoApplication.getInstance().fetchAppData();
            // An unfinished account goes to RegisterWithApp, which, seeing the stored token with
            // isRegistered false, opens at step 2.
            startActivity(new Intent(LoginActivity.this, data.isRegistered() ? HomeActivity.class : RegisterWithApp.class));
            finish();
        }

        @Override
        public void onFailure(Call<String> call, Throwable t) {
            // Reached only when no HTTP answer arrived; server errors come through onResponse
            // instead.
            CommonUtils.dismissProgressDialog();
            Log.d(tag, "login: " + t);
            showMessage(getString(R.string.internet_error));
        }
    }
}
