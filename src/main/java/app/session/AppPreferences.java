/*
 * Wraps one SharedPreferences file, named after the app's package and opened in private mode, as
 * typed getters and setters for session values such as tokens, location, user details, app config
 * and onboarding flags. Objects are stored as Gson JSON strings under fixed keys. Most object
 * getters fall back to an empty object or a default, so callers seldom get null. Every setter
 * commits at once through one shared editor. logout wipes the whole file and returns to the login
 * screen, so nothing stored here survives sign-out.
 */
package app.session;

import android.accounts.Account;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.util.Log;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;

import norrizo.app.Activities.LoginRegistration.LoginActivity;
import norrizo.app.Models.AppConfig.AppConfigModel;
import norrizo.app.Models.AppConfig.UnitObj;
import norrizo.app.Models.EmptyScreenObject;
import norrizo.app.Models.JobScheduleData;
import norrizo.app.Models.LoginModel.LoginResponseData;
import norrizo.app.Models.LoginModel.SignupStep1Response;
import norrizo.app.Models.LoginModel.TasksDefaults;
import norrizo.app.Models.ModuleStatus;
import norrizo.app.Models.ShowCaseState;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;


public class AppPreferences {

    /**
     * The file is opened with this mode in the constructor, so changing it afterwards has no
     * effect on prefs.
     */
    public int mode = Context.MODE_PRIVATE;
    public Context context;
    public SharedPreferences prefs;
    /**
     * One editor serves every setter; each setter's puts are written by that setter's own
     * commit().
     */
    public SharedPreferences.Editor editor;

    public AppPreferences(Context context) {
        this.context = context;
        // The file name is the package name, so every AppPreferences instance in the app reads and
        // writes the same store.
        prefs = context.getSharedPreferences(context.getPackageName(), mode);
        editor = prefs.edit();
    }

    public void setApiToken(String token) {
        editor.putString("APITOKEN", token);
        // commit() writes synchronously on the calling thread, unlike apply(), so the value is on
        // disk when this returns.
        editor.commit();
    }

    public void setFcmToken(String token) {
        editor.putString("fcm_token", token);
        editor.commit();
    }

    public TasksDefaults getTasksDefault() {
        String tasks_default = prefs.getString("tasks_default", "");
        // With nothing stored, the "" default parses to null, and the next line swaps in a fresh
        // TasksDefaults.
        TasksDefaults tasksDefaults = new Gson().fromJson(tasks_default, TasksDefaults.class);
        return tasksDefaults == null ? new TasksDefaults() : tasksDefaults;
    }

    public EmptyScreenObject getEmptyScreen() {
        String empty_screen = prefs.getString("empty_screen", "");
        // An empty string parses to null in Gson, so a new object without entries is returned instead.
        EmptyScreenObject emptyScreen = new Gson().fromJson(empty_screen, EmptyScreenObject.class);
        return emptyScreen == null ? new EmptyScreenObject() : emptyScreen;
    }

    public String getFcmToken() {
        // Returns "" when no token has been stored.
        return prefs.getString("fcm_token", "");
    }

    public JobScheduleData getJobScheduleData() {
        String schedule_data = prefs.getString("job_schedule_data", "");
        // No fallback here: with nothing stored Gson returns null, so callers must check for null.
        return new Gson().fromJson(schedule_data, JobScheduleData.class);
    }

    public String getLatitude() {
        // Zero, the "0.00" default, gives "". A non-numeric stored value throws
        // NumberFormatException.
        double latitude = Double.valueOf(prefs.getString("latitude", "0.00"));
        // Parsing and reformatting through double normalises the text, e.g. a stored "12.50" comes
        // back as "12.5".
        return latitude != 0 ? String.valueOf(latitude) : "";
    }

    public String getLongitude() {
        // Reads the "logitude" key that setLongitude writes and follows the same zero-to-empty
        // rule as getLatitude.
        double latitude = Double.valueOf(prefs.getString("logitude", "0.00"));
        return latitude != 0 ? String.valueOf(latitude) : "";
    }

    public ModuleStatus getModuleStatus() {
        String moduleStatus = prefs.getString("module_status", "");
        ModuleStatus status = new Gson().fromJson(moduleStatus, ModuleStatus.class);
        return status == null ? new ModuleStatus() : status;
    }

    public String getReferralCode() {
        return prefs.getString("referral_code", "");
    }

    public ShowCaseState getShowCaseState() {
        // With nothing stored, this default JSON gives a ShowCaseState with each listed flag false
        // instead of null.
        String showcaseState = prefs.getString("first_time_state", "{\n   \"client_add_btn\":false,\n   \"create_client\":false,\n   \"client_detail\":false,\n   \"client_property_add\":false,\n   \"add_property_address\":false,\n   \"add_estimate_button\":false,\n   \"create_detail_estimate\":false,\n   \"create_detail_estimate_Task_add\":false,\n   \"detail_estimate_details\":false,\n   \"create_normal_estimate\":false,\n   \"normal_estimate_details\":false,\n   \"create_invoice_btn\":false,\n   \"create_invoice\":false,\n   \"invoice_details\":false,\n   \"add_product_service\":false,\n   \"get_client\":false,\n   \"get_property\":false,\n   \"get_tax\":false,\n   \"collect_payment\":false,\n   \"create_expense\":false,\n   \"create_expense_btn\":false,\n   \"expense_details\":false,\n   \"create_post_inspection\":false,\n   \"create_post_inspect_btn\":false,\n   \"post_insp_task_add\":false,\n   \"post_insp_details\":false,\n   \"create_todo\":false,\n   \"create_task_btn\":false,\n   \"create_task\":false,\n   \"task_details\":false,\n   \"shoppingList_btn\":false,\n   \"create_shoppingList\":false,\n   \"shoppingList_details\":false,\n   \"unpurchase_list\":false,\n   \"time_log_my\":false,\n   \"time_log_all\":false,\n   \"suppliers_tab\":false,\n   \"supplies_tab\":false,\n   \"add_suppliers\":false,\n   \"add_supply\":false,\n   \"supplier_details\":false,\n   \"announcement_add\":false,\n   \"intro_video\":false\n}");
        return new Gson().fromJson(showcaseState, ShowCaseState.class);
    }

    public String getSupplyMarkUp() {
        return prefs.getString("supply_mark_up", "");
    }

    public String getSupplyMarkUpType() {
        return prefs.getString("supply_mark_up_type", "");
    }

    /** The markup the supplies of the task being priced get: an amount per unit ("$") or a percent. */
    public void setSupplyMarkUp(String markUp, String markUpType) {
        // Both values go into one commit, so they are written together.
        editor.putString("supply_mark_up", markUp);
        editor.putString("supply_mark_up_type", markUpType);
        editor.commit();
    }

    public ArrayList<UnitObj> getUnitTypes() {
        // The "[]" default gives an empty list rather than null; the anonymous TypeToken keeps the
        // UnitObj element type for Gson.
        return new Gson().fromJson(prefs.getString("unit_type", "[]"), new TypeToken<ArrayList<UnitObj>>() {
        }.getType());
    }

    public LoginResponseData getUserDetails() {
        String userData = prefs.getString("user_details", "");
        LoginResponseData data = new Gson().fromJson(userData, LoginResponseData.class);
        // A fresh LoginResponseData stands in for missing details, so getTenantId and getStaffId
        // don't throw.
        return data == null ? new LoginResponseData() : data;
    }

    /**
     * The tenant id from the stored user details; null when none is stored.
     */
    public String getTenantId() {
        return getUserDetails().getTenant_id();
    }

    /**
     * The signed-in user's id from the stored user details, which requests send as staff_id;
     * null when none is stored.
     */
    public String getStaffId() {
        return getUserDetails().getUser_id();
    }

    public void logout() {
        // Clears every key in the file, not only the token: location, config, showcase flags and
        // all other values go too.
        editor.clear();
        editor.commit();
        Intent intent = new Intent(context, LoginActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // CLEAR_TOP with NEW_TASK lets the login screen start from this context; the cast below
        // means context must be an Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
        ((Activity) context).finish();
    }

    public void setLoggedIn(boolean value) {
        // Readers must use this key exactly as written, trailing space included.
        editor.putBoolean("isLoggedIn ", value);
        editor.commit();
        Log.d("o1", "User login session modified!");
    }

    public String getCurrency() {
        // Falls back to "$" when no currency is stored.
        return prefs.getString("currency", "$");
    }

    public void setSignupStep2(boolean value) {
        // Readers must use this key exactly as written, trailing space included.
        editor.putBoolean("signup_Step_2 ", value);
        editor.commit();
        Log.d("o1", "User Moved Signup Step 2!");
    }

    public void setUserDetails(LoginResponseData userData) {
        // Stored as JSON; getUserDetails, getTenantId and getStaffId read it back from here.
        editor.putString("user_details", new Gson().toJson(userData));
        editor.commit();
    }

    public void setLongitude(double longitude) {
        // Key spelled "logitude" to match getLongitude.
        editor.putString("logitude", String.valueOf(longitude));
        editor.commit();
        Log.d("o1", "User longitude modified!");
    }

    public AppConfigModel getAppConfig() {
        String userData = prefs.getString("app_config", "");
        AppConfigModel model = new Gson().fromJson(userData, AppConfigModel.class);
        return model == null ? new AppConfigModel() : model;
    }

    public void setDeeplink(Uri uri) {
        // A null uri stores an empty string rather than removing the key.
        editor.putString("stored_deeplink", uri != null ? uri.toString() : "");
        editor.commit();
    }

    public void setModuleStatus(ModuleStatus moduleStatus) {
        // getModuleStatus reads this back and falls back to a new ModuleStatus when nothing is
        // stored.
        editor.putString("module_status", new Gson().toJson(moduleStatus));
        editor.commit();
    }

    public void setShowCaseState(ShowCaseState showCaseState) {
        // Once written, this replaces the built-in default JSON that getShowCaseState uses.
        String state = new Gson().toJson(showCaseState);
        editor.putString("first_time_state", state);
        editor.commit();
    }

    /**
     * A new client is built on each call, using the context argument rather than the field.
     */
    public GoogleSignInClient getGoogleSignInClient(Context context) {
        // The default sign-in options with the e-mail scope added.
        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN).requestEmail().build();
        return GoogleSignIn.getClient(context, gso);
    }

    public void setSignupStep1(SignupStep1Response signupStep1Response) {
        String stepOnedata = new Gson().toJson(signupStep1Response);
        editor.putString("Signup_step1", stepOnedata);
        editor.commit();
    }

    public void setLatitude(double latitude) {
        // Stored as text for getLatitude to parse; storing 0 later reads back as "".
        editor.putString("latitude", String.valueOf(latitude));
        editor.commit();
        Log.d("o1", "User latitude modified!");
    }

}
