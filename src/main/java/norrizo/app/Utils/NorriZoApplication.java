package norrizo.app.Utils;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.appsflyer.AppsFlyerLib;
import com.facebook.FacebookSdk;
import com.google.firebase.FirebaseApp;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import norrizo.app.Activities.SessionNavigator;
import norrizo.app.Models.AppConfig.UnitObj;
import norrizo.app.Models.LoginModel.LoginResponseData;
import norrizo.app.R;

import app.events.ErrorListener;
import app.network.ApiClient;
import app.session.AppPreferences;
import app.session.AttributionListener;
import app.session.UnitListTypeToken;
import app.util.CommonUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The app's Application: keeps the one session (AppPreferences), starts the SDKs, and refreshes
 * the signed-in user's details and the app configuration from the server. It also receives the
 * answer to HomeActivity's "deny_app_update" post.
 */
public class NorriZoApplication extends Application implements ErrorListener {

    private static final String TAG = NorriZoApplication.class.getSimpleName();

    public static NorriZoApplication instance;
    public static Context appContext;
    /**
     * True once the stored account has finished sign-up. Until then CommonWebViewActivity hands
     * back to SessionNavigator instead of opening HomeActivity.
     */
    public static boolean completedOnboarding = false;

    /**
     * Told when a refresh started by fetchUserData or fetchAppData has ended; the default closes
     * the loader the caller showed.
     */
    public interface ApplicationCallback {
        default void onDataLoaded() {
            CommonUtils.dismissProgressDialog();
        }
    }

    public ApplicationCallback applicationCallback;
    /** The same session under both names that the screens use. */
    public AppPreferences preferences;
    public AppPreferences session;
    /** Set when the server no longer accepts the stored token; the stored session is then cleared. */
    private boolean logout = false;
    /**
     * True until HomeActivity has offered this launch's update prompt; after that a refresh of the
     * user details does not bring the prompt back.
     */
    private boolean checkingForUpdate = true;

    public static NorriZoApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        appContext = getApplicationContext();
        preferences = new AppPreferences(this);
        session = preferences;
        completedOnboarding = preferences.getUserDetails().isRegistered();

        FacebookSdk.sdkInitialize(this);
        FirebaseApp.initializeApp(this);
        AppsFlyerLib.getInstance().init(getString(R.string.appsflyer_dev_key), new AttributionListener(this), this);
        AppsFlyerLib.getInstance().startTracking(this);
    }

    public boolean isLogout() {
        return logout;
    }

    public void setCheckingForUpdate(boolean checkingForUpdate) {
        this.checkingForUpdate = checkingForUpdate;
    }

    /**
     * Reloads the signed-in user's details (profile, permissions, plan) into the session. With
     * navigate, SessionNavigator then opens the screen that the stored session calls for.
     */
    public void fetchUserData(final boolean navigate) {
        LoginResponseData user = preferences.getUserDetails();
        Map<String, String> params = new HashMap<>();
        params.put("user_id", CommonUtils.nullToEmpty(user.getUser_id()));
        params.put("tenant_id", CommonUtils.nullToEmpty(user.getTenant_id()));
        ApiClient.createService(this).getUserDetails(ApiClient.getHeaders(this, true), params)
                .enqueue(new Callback<String>() {
                    @Override
                    public void onResponse(Call<String> call, Response<String> response) {
                        if (response.code() == 401) {
                            // The token was revoked: the session ends here.
                            logout = true;
                            completedOnboarding = false;
                            preferences.editor.clear();
                            preferences.editor.commit();
                            dataLoaded();
                            SessionNavigator.navigate();
                            return;
                        }
                        try {
                            JSONObject json = new JSONObject(response.body());
                            if (json.optString("success").equalsIgnoreCase("true") && json.optJSONObject("data") != null) {
                                LoginResponseData data = new Gson().fromJson(json.getJSONObject("data").toString(), LoginResponseData.class);
                                // The answer may leave the token out; the one from login stays.
                                if (TextUtils.isEmpty(data.getApi_token())) {
                                    data.setApi_token(preferences.getUserDetails().getApi_token());
                                }
                                if (!checkingForUpdate) {
                                    data.updateAppPopup = null;
                                }
                                preferences.setUserDetails(data);
                                logout = false;
                                completedOnboarding = data.isRegistered();
                            }
                        } catch (JSONException | RuntimeException e) {
                            Log.d(TAG, "fetchUserData: " + e);
                        }
                        dataLoaded();
                        if (navigate) {
                            SessionNavigator.navigate();
                        }
                    }

                    @Override
                    public void onFailure(Call<String> call, Throwable t) {
                        Log.d(TAG, "fetchUserData: " + t);
                        dataLoaded();
                        if (navigate) {
                            SessionNavigator.navigate();
                        }
                    }
                });
    }

    /**
     * Reloads the app configuration (departments, file limits, web pages, default country), the
     * unit types and the job schedule data (a new job's repeat choices) into the session.
     */
    public void fetchAppData() {
        LoginResponseData user = preferences.getUserDetails();
        Map<String, String> params = new HashMap<>();
        params.put("user_id", CommonUtils.nullToEmpty(user.getUser_id()));
        params.put("tenant_id", CommonUtils.nullToEmpty(user.getTenant_id()));
        ApiClient.createService(this).getAppConfig(ApiClient.getHeaders(this, true), params)
                .enqueue(new Callback<String>() {
                    @Override
                    public void onResponse(Call<String> call, Response<String> response) {
                        try {
                            JSONObject json = new JSONObject(response.body());
                            JSONObject data = json.optJSONObject("data");
                            if (json.optString("success").equalsIgnoreCase("true") && data != null) {
                                preferences.editor.putString("app_config", data.toString());
                                JSONObject schedule = data.optJSONObject("job_schedule_data");
                                if (schedule != null) preferences.editor.putString("job_schedule_data", schedule.toString());
                                JSONArray units = data.optJSONArray("unit_types");
                                if (units != null) {
                                    ArrayList<UnitObj> unitTypes = new Gson().fromJson(units.toString(), new UnitListTypeToken(NorriZoApplication.this).getType());
                                    preferences.editor.putString("unit_type", new Gson().toJson(unitTypes));
                                }
                                preferences.editor.commit();
                            }
                        } catch (JSONException | RuntimeException e) {
                            Log.d(TAG, "fetchAppData: " + e);
                        }
                        dataLoaded();
                    }

                    @Override
                    public void onFailure(Call<String> call, Throwable t) {
                        Log.d(TAG, "fetchAppData: " + t);
                        dataLoaded();
                    }
                });
    }

    private void dataLoaded() {
        if (applicationCallback != null) {
            applicationCallback.onDataLoaded();
        }
    }

    /**
     * The answer to "deny_app_update" (6546): once the server has recorded the refusal, the stored
     * update prompt is dropped so it isn't offered again.
     */
    @Override
    public void onMessage(String jsonResponse, int requestCode) {
        if (requestCode == 6546) {
            try {
                JSONObject json = new JSONObject(jsonResponse);
                if (json.optString("success").equalsIgnoreCase("true")) {
                    JsonObject stored = JsonParser.parseString(preferences.prefs.getString("user_details", "{}")).getAsJsonObject();
                    stored.remove("update_app_popup");
                    preferences.editor.putString("user_details", stored.toString());
                    preferences.editor.commit();
                }
            } catch (JSONException | RuntimeException e) {
                Log.d(TAG, "deny_app_update: " + e);
            }
        }
    }

    @Override
    public void onError(Throwable throwable, int requestCode) {
        Log.d(TAG, "request " + requestCode + " failed: " + throwable);
    }
}
