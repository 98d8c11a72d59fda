/*
 * Runs the signed-in home screen: a navigation drawer around a Navigation component host, built
 * from the login data cached in AppPreferences. onCreate reads permissions, plan flags and
 * web-view links from that cache. setupDrawerMenu then fills the drawer header and shows or hides
 * each menu item, and the apply*Module helpers copy per-module rights into the AppConfig and
 * PreferenceFlags singletons for other screens to read. Notification extras and deep links are
 * routed through navigateTo or the NavController. checkAppUpdate starts a chain of dialogs: update
 * prompt, then intro video, then package-expiry notice. Logout is a network request whose reply
 * comes back through onMessage.
 */
package norrizo.app.Activities;

import android.app.Dialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.StatFs;
import android.provider.Settings;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.navigation.ui.AppBarConfiguration;
import androidx.navigation.ui.NavigationUI;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.github.siyamed.shapeimageview.CircularImageView;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.install.InstallStateUpdatedListener;
import com.google.android.play.core.install.model.InstallStatus;
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks;
import com.google.firebase.dynamiclinks.PendingDynamicLinkData;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import norrizo.app.R;
import norrizo.app.Activities.CpBalance.MyCoinsActivity;
import norrizo.app.Activities.WebCallableActivity.UploadLogoActivity;
import norrizo.app.Activities.WebCallableActivity.UploadProfileActivity;
import norrizo.app.Controller.DataController;
import norrizo.app.Controller.UpdateController;
import norrizo.app.Models.LoginModel.AppUpdateConfig;
import norrizo.app.Models.LoginModel.LoginResponseData;
import norrizo.app.Models.LoginModel.NavigationPatchDetails;
import norrizo.app.Models.LoginModel.PackageExpiryDetails;
import norrizo.app.Models.LoginModel.ShowProPatch;
import norrizo.app.Models.NavigationBarModel.ForSideBar;
import norrizo.app.Models.NavigationBarModel.ProUpgTagdata;
import norrizo.app.Models.NotificationModules.NavigatorData;
import norrizo.app.Models.PermissionModel;
import norrizo.app.Models.PermissionsItems;
import norrizo.app.Models.UpdatedUserPermissions;
import norrizo.app.Models.WebdataModel;
import norrizo.app.Utils.NorriZoApplication;

import app.callbacks.ConfirmCallback;
import app.core.UpdateClickListener;
import app.core.UpdateDismissListener;
import app.core.UpdateListener;
import app.dialog.IntroVideoDialog;
import app.events.ErrorListener;
import app.network.ApiClient;
import app.network.ApiService;
import app.network2.NetworkCaller3;
import app.network2.LeadNetworkCaller;
import app.network2.DialogDismissingCallback;
import app.session.AppConfig;
import app.session.AppPreferences;
import app.session.NavigatorClickableSpan;
import app.session.PreferenceFlags;
import app.ui.helpers.UiHelper;
import app.util.CommonUtils;
import app.util.RenewButtonClickListener;

import java.io.File;
import java.util.HashSet;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The activity passes itself as the callback to CommonUtils.showLogoutDialog, to NetworkCaller3
 * and to every drawer, header and patch view. Its fields hold state that onCreate, onResume,
 * onClick and onNavigationItemSelected share. Most of that state comes from
 * session.getUserDetails() and is read once in onCreate, so changes to the cached login data show
 * up only when the activity is created again.
 */
public class HomeActivity extends AppCompatActivity implements ConfirmCallback, ErrorListener, NavigationView.OnNavigationItemSelectedListener, View.OnClickListener {

    /**
     * Tag for the logcat lines written by onMessage, onCreateOptionsMenu and the dynamic-link
     * failure listener.
     */
    public String logTag = "HomeActivity";
    /**
     * Built in onCreate with nav_home as the only top-level destination. onSupportNavigateUp
     * reuses it so the toolbar button and the drawer agree.
     */
    public AppBarConfiguration appBarConfiguration;
    /**
     * Web-view targets read from the cached web_view_urls block in onCreate. All of them stay null
     * when that block is absent, and openWebView then shows its empty-link toast instead of
     * navigating.
     */
    public WebdataModel viewProfileModel, directoryModel, mileageLogModel, toolsModel, buyLeadsModel, settingsModel, cpUpdatesModel,
            quickBooksSyncModel, staffModuleModel;
    public Toolbar toolbar;
    public DrawerLayout drawerLayout;
    public NavigationView navigationView;
    public ImageView companyLogoView, editLogoView;
    public CircularImageView profileImageView, editProfileView;
    /**
     * Double-back-to-exit flag. onBackPressed sets it on the dashboard, and a delayed runnable
     * clears it 2000 ms later.
     */
    public boolean backPressedOnce = false;
    /**
     * Starts as an empty instance, but onCreate replaces it with the cached value, which may be
     * null. setupDrawerMenu and onNavigationItemSelected both check for null before using it.
     */
    public UpdatedUserPermissions permissions = new UpdatedUserPermissions();
    /**
     * Where onNavigationItemSelected sends the user when a module's plan flag is not "1". It is
     * passed to navigateTo, which hands it to DataController.
     */
    public NavigatorData membershipNavigationData;
    public ShowProPatch showProPatch;
    /**
     * Both are assigned in setupDrawerMenu and again in setupUpgradePatch. onClick reads them for
     * the patch button and the clickable text. Click listeners are attached only when their show
     * flag is "1", so a click never reaches a detail object that was null.
     */
    public NavigationPatchDetails manageMembershipDetails, upgradeButtonDetails;
    public View upgradeToProLayout;
    public AppCompatTextView patchTitle, patchSubtitle, patchUpgradeButton, patchClickableText;
    public NetworkCaller3 propertyController;
    public AppPreferences session;
    /**
     * claimedDirectoryListing decides which of the two directory menu items applyDirectoryModule
     * shows. quickBookSyncEnabled stays false unless the cached other-permission value is "1",
     * ignoring case.
     */
    public boolean claimedDirectoryListing = false, quickBookSyncEnabled;
    public ApiService apiService;
    public LinearLayout balanceLayout;
    public AppUpdateManager appUpdateManager;
    /**
     * Set by the update listener to the flow type the dialog was built with ("flexible", "force"
     * or empty). A value of "force" makes a cancelled install reopen the prompt, and it also skips
     * the intro and expiry dialogs after the store is opened.
     */
    public String updateFlowType = "";
    /**
     * Pending deep link. onCreate fills it from the DeepLinkURL extra or the stored_deeplink
     * preference, and the dynamic-link listener in onStart fills it from the link data. onResume
     * navigates to it once, then clears both the field and the stored preference.
     */
    public Uri deepLinkUri = null;
    public View lowMemoryView;
    public boolean pendingFlag;

    /**
     * Install-state listener for in-app updates. A finished download offers a restart through
     * showUpdateSnackbar. onStop unregisters it whenever appUpdateManager is set.
     */
    public InstallStateUpdatedListener appUpdateListener = installState -> {
        int installStatus = installState.installStatus();
        if (installStatus == InstallStatus.DOWNLOADED) {
            showUpdateSnackbar();
        }
        // A cancelled forced update brings the update prompt back.
        if (installStatus == InstallStatus.CANCELED && updateFlowType.equalsIgnoreCase("force")) {
            checkAppUpdate();
        }
    };

    @Override
    public void onConfirm() {
        JsonObject params = new JsonObject();
        UiHelper.putTenantId(session, params, "tenant_id");
        params.addProperty("staff_id", session.getUserDetails().getUser_id());
        params.addProperty("device_id", Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID));
        NetworkCaller3 caller = propertyController;
        ApiService service = apiService;
        CommonUtils.showProgressDialog(caller.context);
        service.logoutUser(ApiClient.getHeaders(caller.context, true), params).enqueue(new DialogDismissingCallback(caller, 35353));
    }

    @Override
    public void onMessage(final String response, final int statusCode) {
        switch (statusCode) {
            case 35353:
                try {
                    Log.e(logTag, "PropertyResponse: " + response);
                    final JSONObject jsonObject = new JSONObject(response);
                    // Only a "success" field equal to "true", ignoring case, counts as a
                    // successful logout. A missing field gives an empty string from optString and
                    // is treated as failure, which shows the server message.
                    if (jsonObject.optString("success").equalsIgnoreCase("true")) {
                        // clear all local data
                        session.logout();
                        // The FCM token is written back right after session.logout(). Doing it in
                        // this order means the preference wipe, if logout() performs one, cannot
                        // remove the token. The Google sign-in client is signed out too, so the
                        // next sign-in does not silently reuse the old account.
                        session.setFcmToken(FirebaseInstanceId.getInstance().getToken());
                        session.getGoogleSignInClient(this).signOut();
                        // Closing this activity ends the signed-in screen once local data is
                        // cleared.
                        finish();
                    } else {
                        Toast.makeText(this, jsonObject.optString("message"), Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    // A malformed reply is only printed. The user gets no toast and the activity
                    // stays open.
                    e.printStackTrace();
                }

                break;
        }
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        // Order matters here. The views, session, API service and caller must exist before the
        // permissions and the patch data are read. setupDrawerMenu depends on those fields. The
        // action bar must be set before NavigationUI wiring. The update check runs last so its
        // dialogs appear over a fully built screen.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        // Resets the application-wide checking-for-update flag each time this screen is created,
        // before checkAppUpdate runs at the end of onCreate.
        NorriZoApplication.instance.setCheckingForUpdate(false);

        this.navigationView = findViewById(R.id.nav_view);
        toolbar = findViewById(R.id.toolbar);
        drawerLayout = findViewById(R.id.drawer_layout);
        session = new AppPreferences(this);
        apiService = ApiClient.getRetrofit(this).create(ApiService.class);
        propertyController = new NetworkCaller3(this, this);

        // May be null when the cached login data carries no updated permissions. Every later use
        // guards against that.
        permissions = session.getUserDetails().getUpdatedPermission();
        claimedDirectoryListing = session.getUserDetails().isClaimedDirectoryListing();

        membershipNavigationData = session.getUserDetails().getMemberShipNavigationData();
        // setupDrawerMenu and setupUpgradePatch dereference this without a null check, so the
        // cached login data must contain the show_pro_or_upgrade block.
        showProPatch = session.getUserDetails().getShow_pro_or_upgrade();

        LoginResponseData loginResponseData = session.getUserDetails();
        // Guards against missing login data, missing other-permission data and an empty flag. For
        // example, a value of "1" enables the drawer item, while "0" or an absent value leaves
        // quickBookSyncEnabled false and the item hidden.
        if (loginResponseData!=null && loginResponseData.getOtherPermission()!=null && !TextUtils.isEmpty(loginResponseData.getOtherPermission().getQuickBookSync())) {
            quickBookSyncEnabled = loginResponseData.getOtherPermission().getQuickBookSync().equalsIgnoreCase("1");
        }

        // The nine web-view models are copied only when the URL block exists. A missing entry
        // inside the block leaves that one model null.
        if (session.getUserDetails().getWeb_view_urls() != null) {
            viewProfileModel = session.getUserDetails().getWeb_view_urls().getView_profile();
            directoryModel = session.getUserDetails().getWeb_view_urls().getDirectory();
            mileageLogModel = session.getUserDetails().getWeb_view_urls().getMileageLog();
            toolsModel = session.getUserDetails().getWeb_view_urls().getTools();
            buyLeadsModel = session.getUserDetails().getWeb_view_urls().getBuy_leads_url();
            settingsModel = session.getUserDetails().getWeb_view_urls().getSettings_url();
            cpUpdatesModel = session.getUserDetails().getWeb_view_urls().getCpUpdates();
            quickBooksSyncModel = session.getUserDetails().getWeb_view_urls().getQuickBooksSync();
            staffModuleModel = session.getUserDetails().getWeb_view_urls().getStaff_module();
        }

        // Must run after permissions, claimedDirectoryListing, showProPatch and
        // quickBookSyncEnabled are assigned above, because it reads all of them to build the
        // header and the menu.
        setupDrawerMenu();

        setSupportActionBar(toolbar);

        // Only nav_home is a top-level destination, so the toolbar shows the drawer icon there and
        // an up arrow on every other destination.
        final int[] mutable = {R.id.nav_home};
        final HashSet<Integer> topLevelDestinations = new HashSet<>();
        for (int i : mutable) {
            topLevelDestinations.add(i);
        }
        this.appBarConfiguration = new AppBarConfiguration.Builder(topLevelDestinations).setDrawerLayout(drawerLayout).build();
        NavController navController = Navigation.findNavController(this, R.id.nav_host_fragment);
        NavigationUI.setupActionBarWithNavController(this, navController, this.appBarConfiguration);
        NavigationView navigationView = this.navigationView;
        NavigationUI.setupWithNavController(navigationView, navController);

        // This replaces the item listener that setupWithNavController installed just above. All
        // drawer taps therefore go through onNavigationItemSelected and its plan checks instead of
        // direct menu-to-destination navigation.
        navigationView.setNavigationItemSelectedListener(this);


        try {

            // An extra keyed by this package's own name marks a launch from a notification. All of
            // the app's notifications are cleared in that case.
            if (this.getIntent().hasExtra(this.getPackageName())) {
                ((NotificationManager)
                        this.getSystemService(Context.NOTIFICATION_SERVICE)).cancelAll();
            }


            // The four notification keys are checked in order and only the first one present is
            // used. If an intent carries notificationData2 and link_navigation_data, for example,
            // only notificationData2 is routed. When none is present, any extras bundle falls
            // through to the JSON branch below.
            if (getIntent().hasExtra("notificationData")) {

                NavigatorData navigatorData = getIntent().getParcelableExtra("notificationData");
                if (navigatorData != null)
                    navigateTo(navigatorData);

            } else if (getIntent().hasExtra("notificationData1")) {
                NavigatorData navigatorData = getIntent().getParcelableExtra("notificationData1");
                if (navigatorData != null)
                    navigateTo(navigatorData);

            } else if (getIntent().hasExtra("notificationData2")) {
                NavigatorData navigatorData = getIntent().getParcelableExtra("notificationData2");
                if (navigatorData != null)
                    navigateTo(navigatorData);
            } else if (getIntent().hasExtra("notificationData3")) {
                NavigatorData navigatorData = getIntent().getParcelableExtra("notificationData3");
                if (navigatorData != null)
                    navigateTo(navigatorData);
            } else if (getIntent().getExtras() != null) {
                NavigatorData navigatorData = new NavigatorData();
                // Gson returns null for a null JSON string, so an intent whose extras lack
                // link_navigation_data ends here without navigating. The link-type check skips
                // data that parsed but names no target.
                navigatorData = new Gson().fromJson(getIntent().getStringExtra("link_navigation_data"), NavigatorData.class);
                if (navigatorData != null && !TextUtils.isEmpty(navigatorData.getLinkType()))
                    navigateTo(navigatorData);
            }


        } catch (Exception e) {
            // Any failure while reading or routing notification data is logged and then ignored,
            // so a bad payload never stops onCreate from reaching the deep-link and update steps.
            UiHelper.logException(e, UiHelper.newBuilder(""), "invalid Notification");
        }


        // An explicit DeepLinkURL extra wins over the stored_deeplink preference. The stored value
        // is parsed only when it is non-empty.
        if (getIntent().hasExtra("DeepLinkURL")) {
            deepLinkUri = getIntent().getParcelableExtra("DeepLinkURL");
        } else if (!TextUtils.isEmpty(session.prefs.getString("stored_deeplink", ""))) {
            deepLinkUri = Uri.parse(session.prefs.getString("stored_deeplink", ""));
        }

        // Either shows the update dialog or reports NO_UPDATE straight away. In both cases the
        // listener goes on to the intro-video or package-expiry dialog.
        checkAppUpdate();

    }

    public final void showUpdateSnackbar() {
        // The snackbar stays up until acted on. Its RESTART action asks appUpdateManager to
        // install the downloaded update and restart the app.
        Snackbar snackbar = Snackbar.make(findViewById(R.id.drawer_layout),
                "An update has just been downloaded.", Snackbar.LENGTH_INDEFINITE);
        snackbar.setAction("RESTART", v -> appUpdateManager.completeUpdate());
        snackbar.setActionTextColor(getResources().getColor(R.color.red));
        snackbar.show();
    }

    /**
     * Fills the drawer header from the cached user data, wires header clicks to onClick, and then
     * sets each menu item's visibility from the per-module permission blocks. Each block is
     * handled only when present, and items whose block is absent keep the visibility from the menu
     * XML.
     */
    public final void setupDrawerMenu() {

        Menu menu = navigationView.getMenu();
        View navcontainer = this.navigationView.getHeaderView(0);
        companyLogoView = navcontainer.findViewById(R.id.company_Logo);
        profileImageView = navcontainer.findViewById(R.id.profileImage);
        editProfileView = navcontainer.findViewById(R.id.editProfile);

        profileImageView.setOnClickListener(this);
        editProfileView.setOnClickListener(this);


        editLogoView = navcontainer.findViewById(R.id.edit_logo);

        TextView username = navcontainer.findViewById(R.id.txt_user_name);
        TextView arrow = navcontainer.findViewById(R.id.arrow);
        TextView patchTitle = navcontainer.findViewById(R.id.patch_title);
        TextView patchSubtitle = navcontainer.findViewById(R.id.patch_clickable_text);
        TextView patchUpgradeButton = navcontainer.findViewById(R.id.patch_upgrade_button);
        TextView companyName = navcontainer.findViewById(R.id.txt_companyName);
        TextView balance = navcontainer.findViewById(R.id.txt_balance);
        balanceLayout = navcontainer.findViewById(R.id.ll_balance);
        balanceLayout.setOnClickListener(this);

        username.setOnClickListener(this);
        arrow.setOnClickListener(this);

        // String.format prints a null name part as the text "null". A user with first name "Ana"
        // and no last name shows as "Ana null".
        username.setText(String.format("%s %s", session.getUserDetails().getFirst_name(), session.getUserDetails().getLast_name()));

        // This local patchTitle shadows the field of the same name. The field itself is assigned
        // later, in setupUpgradePatch.
        patchTitle.setText(!TextUtils.isEmpty(showProPatch.getTitle()) ? showProPatch.getTitle() : "");

        upgradeButtonDetails = showProPatch.getUpgradeButtonDetails();
        // The show flag must be non-null whenever the details object exists, because
        // equalsIgnoreCase is called on it directly. Only "1", ignoring case, shows the button.
        if (upgradeButtonDetails != null && upgradeButtonDetails.getShow().equalsIgnoreCase("1")) {
            patchUpgradeButton.setVisibility(View.VISIBLE);
            patchUpgradeButton.setOnClickListener(this);
        } else
            patchUpgradeButton.setVisibility(View.GONE);

        manageMembershipDetails = showProPatch.getManageMembershipDetails();

        if (manageMembershipDetails != null && manageMembershipDetails.getShow().equalsIgnoreCase("1")) {
            patchSubtitle.setVisibility(View.VISIBLE);
            patchSubtitle.setText(!TextUtils.isEmpty(patchSubtitle.getText()) ? patchSubtitle.getText() : "");
            // OR-ing in UNDERLINE_TEXT_FLAG keeps the view's existing paint flags, such as
            // anti-aliasing, and only adds the underline.
            patchSubtitle.setPaintFlags(patchSubtitle.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
            patchSubtitle.setOnClickListener(this);
        } else
            patchSubtitle.setVisibility(View.GONE);

        companyName.setText(session.getUserDetails().getCompany_name());
        // Selecting the TextView is what starts a marquee-ellipsized TextView scrolling, so long
        // company names scroll instead of being cut off.
        companyName.setSelected(true);
        balance.setText(session.getUserDetails().getMy_rewards_balance());

        // Runs after the header patch views are set up above. It assigns the patch fields and the
        // button text that onClick relies on.
        setupUpgradePatch();

        // Each module block is applied only when present. A missing block leaves its menu item at
        // the XML default and leaves its AppConfig flags at whatever they held before, possibly
        // values from an earlier session.
        if (permissions!=null && permissions.getClient_module() != null) {
            applyClientModule(menu, permissions.getClient_module());
        }

        if (permissions!=null && permissions.getStaff_module() != null) {
            applyStaffModule(menu, permissions.getStaff_module());
        }

        if (permissions!=null && permissions.getEstimate_module() != null) {
            applyEstimateModule(menu, permissions.getEstimate_module());
        }

        if (permissions!=null && permissions.getInvoice_module() != null) {
            applyInvoiceModule(menu, permissions.getInvoice_module());
        }
        if (permissions!=null && permissions.getProducts_services_module() != null) {
            applyProductsServiceModule(menu, permissions.getProducts_services_module());
        }
        if (permissions!=null && permissions.getExpense_module() != null) {
            applyExpenseModule(menu, permissions.getExpense_module());
        }
        if (permissions!=null && permissions.getTask_module() != null) {
            applyTasksModule(menu, permissions.getTask_module());
        }
        if (permissions!=null && permissions.getPost_inspection_module() != null) {
            applyReportsModule(menu, permissions.getPost_inspection_module());
        }
        if (permissions!=null && permissions.getTo_do_module() != null) {
            applyTodoModule(menu, permissions.getTo_do_module());
        }
        if (permissions!=null && permissions.getShoppinglist_module() != null) {
            applyShoppingListModule(menu, permissions.getShoppinglist_module());
        }
        if (permissions!=null && permissions.getTools_module() != null) {
            applyToolsModule(menu, permissions.getTools_module());
        }
        if (permissions!=null && permissions.getSupplies_module() != null) {
            applySuppliesModule(menu, permissions.getSupplies_module());
        }
        if (permissions!=null && permissions.getTimelog_module() != null) {
            applyTimelogModule(menu, permissions.getTimelog_module());
        }

        if (permissions!=null && permissions.getLeads_module() != null) {
            applyLeadsModule(menu, permissions.getLeads_module());
        }
        if (permissions!=null && permissions.getBuy_leads_module() != null) {
            applyBuyLeadsModule(menu, permissions.getBuy_leads_module());
        }
        if (permissions!=null && permissions.getAnnouncements_module() != null) {
            applyAnnouncementModule(menu, permissions.getAnnouncements_module());
        }
        if (permissions!=null && permissions.getMileage_logs() != null) {
            applyMileagelogModule(menu, permissions.getMileage_logs());
        }
        if (permissions!=null && permissions.getJobScheduleModule() != null) {
            applyJobSchedulingModule(menu, permissions.getJobScheduleModule());
        }
        if (permissions!=null && permissions.getDirectory_cp_club() != null) {
            applyDirectoryModule(menu, permissions.getDirectory_cp_club());
        }
        if (permissions!=null && permissions.getMiscellaneous_module() != null) {
            applyMiscellaneousModule(menu, permissions.getMiscellaneous_module());
        }
        if (permissions!=null && permissions.getPayments() != null) {
            applyPaymentModule(menu, permissions.getPayments());
        }

        if (permissions!=null && permissions.getContracts() != null) {
            applyContractsModule(menu, permissions.getContracts());
        }
        // Quick book sync is shown according to the server's flag only.
        menu.findItem(R.id.nav_quick_book_sync).setVisible(quickBookSyncEnabled);
    }

    /**
     * Like most apply*Module helpers, this gate accepts any non-empty plan value, including "0",
     * plus a non-null permissions object. Whether the plan actually allows the module is checked
     * later, when the item is tapped in onNavigationItemSelected.
     */
    private void applyMiscellaneousModule(Menu menu, PermissionModel miscellaneous_module) {

        PermissionsItems permissionsitems = miscellaneous_module.getPermissions();
        if (!TextUtils.isEmpty(miscellaneous_module.getIsAllowedInPlan()) && permissionsitems != null) {
            applySidebarVisibility(menu.findItem(R.id.nav_miscellaneous), miscellaneous_module);
        }
    }

    /**
     * Exactly one of the two directory items is made visible, chosen by claimedDirectoryListing.
     * applySidebarVisibility can then still hide that item if the sidebar flag says "0".
     */
    private void applyDirectoryModule(Menu menu, PermissionModel directory_cp_club) {

        PermissionsItems permissionsitems = directory_cp_club.getPermissions();
        if (!TextUtils.isEmpty(directory_cp_club.getIsAllowedInPlan()) && permissionsitems != null) {
            if (!claimedDirectoryListing) {
                menu.findItem(R.id.nav_unclamed_directory).setVisible(true);
                menu.findItem(R.id.nav_directory).setVisible(false);
                applySidebarVisibility(menu.findItem(R.id.nav_unclamed_directory), directory_cp_club);
            } else {
                menu.findItem(R.id.nav_unclamed_directory).setVisible(false);
                menu.findItem(R.id.nav_directory).setVisible(true);
                applySidebarVisibility(menu.findItem(R.id.nav_directory), directory_cp_club);
            }

        }
    }

    /**
     * Each right is true only when its value is the string "1". Empty, null or any other value
     * gives false. The sidebar result is stored too, so other screens can tell whether the
     * schedule item is reachable from the drawer.
     */
    private void applyJobSchedulingModule(Menu menu, PermissionModel jobScheduleModule) {

        PermissionsItems permissionsitems = jobScheduleModule.getPermissions();
        if (!TextUtils.isEmpty(jobScheduleModule.getIsAllowedInPlan()) && permissionsitems != null) {
            AppConfig.getInstance().setJobScheduleView(!TextUtils.isEmpty(permissionsitems.getView()) && permissionsitems.getView().equals("1"));
            AppConfig.getInstance().setJobScheduleViewGlobal(!TextUtils.isEmpty(permissionsitems.getViewGlobal()) && permissionsitems.getViewGlobal().equals("1"));
            AppConfig.getInstance().setJobScheduleAdd(!TextUtils.isEmpty(permissionsitems.getAdd()) && permissionsitems.getAdd().equals("1"));
            AppConfig.getInstance().setJobScheduleEdit(!TextUtils.isEmpty(permissionsitems.getEdit()) && permissionsitems.getEdit().equals("1"));
            AppConfig.getInstance().setJobScheduleDelete(!TextUtils.isEmpty(permissionsitems.getDelete()) && permissionsitems.getDelete().equals("1"));

            boolean visible = applySidebarVisibility(menu.findItem(R.id.nav_JobSchedule), jobScheduleModule);
            AppConfig.getInstance().setJobScheduleSidebarVisible(visible);
        }
    }

    private void applyMileagelogModule(Menu menu, PermissionModel mileage_logs) {

        PermissionsItems permissionsitems = mileage_logs.getPermissions();
        if (!TextUtils.isEmpty(mileage_logs.getIsAllowedInPlan()) && permissionsitems != null) {
            applySidebarVisibility(menu.findItem(R.id.nav_mileage_log), mileage_logs);
        }
    }

    /**
     * Only copies rights into AppConfig. No drawer item is tied to announcements here.
     */
    private void applyAnnouncementModule(Menu menu, PermissionModel announcements_module) {

        PermissionsItems permissionsitems = announcements_module.getPermissions();
        if (!TextUtils.isEmpty(announcements_module.getIsAllowedInPlan()) && permissionsitems != null) {
            AppConfig.getInstance().setAnnouncementView(!TextUtils.isEmpty(permissionsitems.getView()) && permissionsitems.getView().equals("1"));
            AppConfig.getInstance().setAnnouncementViewGlobal(!TextUtils.isEmpty(permissionsitems.getViewGlobal()) && permissionsitems.getViewGlobal().equals("1"));
            AppConfig.getInstance().setAnnouncementAdd(!TextUtils.isEmpty(permissionsitems.getAdd()) && permissionsitems.getAdd().equals("1"));
            AppConfig.getInstance().setAnnouncementEdit(!TextUtils.isEmpty(permissionsitems.getEdit()) && permissionsitems.getEdit().equals("1"));
            AppConfig.getInstance().setAnnouncementDelete(!TextUtils.isEmpty(permissionsitems.getDelete()) && permissionsitems.getDelete().equals("1"));
        }

    }

    /**
     * Writes the same Leads* flags as applyLeadsModule. setupDrawerMenu calls applyLeadsModule
     * first, so when both blocks are present these buy-leads values are the ones left in
     * AppConfig.
     */
    private void applyBuyLeadsModule(Menu menu, PermissionModel buyLeadsModel) {

        PermissionsItems permissionsitems = buyLeadsModel.getPermissions();
        if (!TextUtils.isEmpty(buyLeadsModel.getIsAllowedInPlan()) && permissionsitems != null) {
            AppConfig.getInstance().setLeadsView(!TextUtils.isEmpty(permissionsitems.getView()) && permissionsitems.getView().equals("1"));
            AppConfig.getInstance().setLeadsViewGlobal(!TextUtils.isEmpty(permissionsitems.getViewGlobal()) && permissionsitems.getViewGlobal().equals("1"));
            AppConfig.getInstance().setLeadsAdd(!TextUtils.isEmpty(permissionsitems.getAdd()) && permissionsitems.getAdd().equals("1"));
            AppConfig.getInstance().setLeadsEdit(!TextUtils.isEmpty(permissionsitems.getEdit()) && permissionsitems.getEdit().equals("1"));
            AppConfig.getInstance().setLeadsDelete(!TextUtils.isEmpty(permissionsitems.getDelete()) && permissionsitems.getDelete().equals("1"));

            applySidebarVisibility(menu.findItem(R.id.nav_leads_free_paid), buyLeadsModel);
        }
    }

    private void applyLeadsModule(Menu menu, PermissionModel leads_module) {

        PermissionsItems permissionsitems = leads_module.getPermissions();
        if (!TextUtils.isEmpty(leads_module.getIsAllowedInPlan()) && permissionsitems != null) {
            AppConfig.getInstance().setLeadsView(!TextUtils.isEmpty(permissionsitems.getView()) && permissionsitems.getView().equals("1"));
            AppConfig.getInstance().setLeadsViewGlobal(!TextUtils.isEmpty(permissionsitems.getViewGlobal()) && permissionsitems.getViewGlobal().equals("1"));
            AppConfig.getInstance().setLeadsAdd(!TextUtils.isEmpty(permissionsitems.getAdd()) && permissionsitems.getAdd().equals("1"));
            AppConfig.getInstance().setLeadsEdit(!TextUtils.isEmpty(permissionsitems.getEdit()) && permissionsitems.getEdit().equals("1"));
            AppConfig.getInstance().setLeadsDelete(!TextUtils.isEmpty(permissionsitems.getDelete()) && permissionsitems.getDelete().equals("1"));

            applySidebarVisibility(menu.findItem(R.id.nav_leads), leads_module);
        }
    }

    /**
     * The plan flag is stored before the gate below. It is updated even when the permissions
     * object is null, unlike the per-action rights.
     */
    private void applyTimelogModule(Menu menu, PermissionModel timelog_module) {

        AppConfig.getInstance().setTimeLogAllowedInPlan(!TextUtils.isEmpty(timelog_module.getIsAllowedInPlan()) && timelog_module.getIsAllowedInPlan().equals("1"));

        PermissionsItems permissionsitems = timelog_module.getPermissions();
        if (!TextUtils.isEmpty(timelog_module.getIsAllowedInPlan()) && permissionsitems != null) {
            AppConfig.getInstance().setTimeLogView(!TextUtils.isEmpty(permissionsitems.getView()) && permissionsitems.getView().equals("1"));
            AppConfig.getInstance().setTimeLogViewGlobal(!TextUtils.isEmpty(permissionsitems.getViewGlobal()) && permissionsitems.getViewGlobal().equals("1"));
            AppConfig.getInstance().setTimeLogAdd(!TextUtils.isEmpty(permissionsitems.getAdd()) && permissionsitems.getAdd().equals("1"));
            AppConfig.getInstance().setTimeLogEdit(!TextUtils.isEmpty(permissionsitems.getEdit()) && permissionsitems.getEdit().equals("1"));
            AppConfig.getInstance().setTimeLogDelete(!TextUtils.isEmpty(permissionsitems.getDelete()) && permissionsitems.getDelete().equals("1"));

            boolean visible = applySidebarVisibility(menu.findItem(R.id.nav_time_log), timelog_module);
            AppConfig.getInstance().setTimeLogSidebarVisible(visible);
        }
    }

    private void applySuppliesModule(Menu menu, PermissionModel supplies_module) {

        PermissionsItems permissionsitems = supplies_module.getPermissions();
        if (!TextUtils.isEmpty(supplies_module.getIsAllowedInPlan()) && permissionsitems != null) {
            AppConfig.getInstance().setSuppliesView(!TextUtils.isEmpty(permissionsitems.getView()) && permissionsitems.getView().equals("1"));
            AppConfig.getInstance().setSuppliesViewGlobal(!TextUtils.isEmpty(permissionsitems.getViewGlobal()) && permissionsitems.getViewGlobal().equals("1"));
            AppConfig.getInstance().setSuppliesAdd(!TextUtils.isEmpty(permissionsitems.getAdd()) && permissionsitems.getAdd().equals("1"));
            AppConfig.getInstance().setSuppliesEdit(!TextUtils.isEmpty(permissionsitems.getEdit()) && permissionsitems.getEdit().equals("1"));
            AppConfig.getInstance().setSuppliesDelete(!TextUtils.isEmpty(permissionsitems.getDelete()) && permissionsitems.getDelete().equals("1"));

            applySidebarVisibility(menu.findItem(R.id.nav_supplies), supplies_module);
        }
    }

    /**
     * Besides the usual five rights, tools carry two check-in/check-out rights: one for the user's
     * own items and one for acting for others.
     */
    private void applyToolsModule(Menu menu, PermissionModel tools_module) {

        PermissionsItems permissionsitems = tools_module.getPermissions();
        if (!TextUtils.isEmpty(tools_module.getIsAllowedInPlan()) && permissionsitems != null) {
            AppConfig.getInstance().setToolsView(!TextUtils.isEmpty(permissionsitems.getView()) && permissionsitems.getView().equals("1"));
            AppConfig.getInstance().setToolsViewGlobal(!TextUtils.isEmpty(permissionsitems.getViewGlobal()) && permissionsitems.getViewGlobal().equals("1"));
            AppConfig.getInstance().setToolsAdd(!TextUtils.isEmpty(permissionsitems.getAdd()) && permissionsitems.getAdd().equals("1"));
            AppConfig.getInstance().setToolsEdit(!TextUtils.isEmpty(permissionsitems.getEdit()) && permissionsitems.getEdit().equals("1"));
            AppConfig.getInstance().setToolsDelete(!TextUtils.isEmpty(permissionsitems.getDelete()) && permissionsitems.getDelete().equals("1"));
            AppConfig.getInstance().setToolsCheckinCheckout(!TextUtils.isEmpty(permissionsitems.getCheckin_checkout()) && permissionsitems.getCheckin_checkout().equals("1"));
            AppConfig.getInstance().setToolsCheckinCheckoutForOther(!TextUtils.isEmpty(permissionsitems.getCheckin_checkout_for_other()) && permissionsitems.getCheckin_checkout_for_other().equals("1"));
            applySidebarVisibility(menu.findItem(R.id.nav_tools), tools_module);
        }
    }

    private void applyShoppingListModule(Menu menu, PermissionModel shoppinglist_module) {

        PermissionsItems permissionsitems = shoppinglist_module.getPermissions();
        if (!TextUtils.isEmpty(shoppinglist_module.getIsAllowedInPlan()) && permissionsitems != null) {
            AppConfig.getInstance().setShoppingListView(!TextUtils.isEmpty(permissionsitems.getView()) && permissionsitems.getView().equals("1"));
            AppConfig.getInstance().setShoppingListViewGlobal(!TextUtils.isEmpty(permissionsitems.getViewGlobal()) && permissionsitems.getViewGlobal().equals("1"));
            AppConfig.getInstance().setShoppingListAdd(!TextUtils.isEmpty(permissionsitems.getAdd()) && permissionsitems.getAdd().equals("1"));
            AppConfig.getInstance().setShoppingListEdit(!TextUtils.isEmpty(permissionsitems.getEdit()) && permissionsitems.getEdit().equals("1"));
            AppConfig.getInstance().setShoppingListDelete(!TextUtils.isEmpty(permissionsitems.getDelete()) && permissionsitems.getDelete().equals("1"));

            applySidebarVisibility(menu.findItem(R.id.nav_shoppingList), shoppinglist_module);
        }
    }

    private void applyTodoModule(Menu menu, PermissionModel todo_module) {

        PermissionsItems permissionsitems = todo_module.getPermissions();
        if (!TextUtils.isEmpty(todo_module.getIsAllowedInPlan()) && permissionsitems != null) {
            AppConfig.getInstance().setToDoView(!TextUtils.isEmpty(permissionsitems.getView()) && permissionsitems.getView().equals("1"));
            AppConfig.getInstance().setToDoViewGlobal(!TextUtils.isEmpty(permissionsitems.getViewGlobal()) && permissionsitems.getViewGlobal().equals("1"));
            AppConfig.getInstance().setToDoAdd(!TextUtils.isEmpty(permissionsitems.getAdd()) && permissionsitems.getAdd().equals("1"));
            AppConfig.getInstance().setToDoEdit(!TextUtils.isEmpty(permissionsitems.getEdit()) && permissionsitems.getEdit().equals("1"));
            AppConfig.getInstance().setToDoDelete(!TextUtils.isEmpty(permissionsitems.getDelete()) && permissionsitems.getDelete().equals("1"));

            applySidebarVisibility(menu.findItem(R.id.nav_ToDo), todo_module);
        }
    }

    /**
     * The TorraBex flags and the nav_torraBex item are driven by the post_inspection_module block.
     */
    private void applyReportsModule(Menu menu, PermissionModel post_inspection_module) {

        PermissionsItems permissionsitems = post_inspection_module.getPermissions();
        if (!TextUtils.isEmpty(post_inspection_module.getIsAllowedInPlan()) && permissionsitems != null) {
            AppConfig.getInstance().setTorraBexView(!TextUtils.isEmpty(permissionsitems.getView()) && permissionsitems.getView().equals("1"));
            AppConfig.getInstance().setTorraBexViewGlobal(!TextUtils.isEmpty(permissionsitems.getViewGlobal()) && permissionsitems.getViewGlobal().equals("1"));
            AppConfig.getInstance().setTorraBexAdd(!TextUtils.isEmpty(permissionsitems.getAdd()) && permissionsitems.getAdd().equals("1"));
            AppConfig.getInstance().setTorraBexEdit(!TextUtils.isEmpty(permissionsitems.getEdit()) && permissionsitems.getEdit().equals("1"));
            AppConfig.getInstance().setTorraBexDelete(!TextUtils.isEmpty(permissionsitems.getDelete()) && permissionsitems.getDelete().equals("1"));

            boolean visible = applySidebarVisibility(menu.findItem(R.id.nav_torraBex), post_inspection_module);
            AppConfig.getInstance().setTorraBexSidebarVisible(visible);
        }
    }

    private void applyTasksModule(Menu menu, PermissionModel task_module) {

        PermissionsItems permissionsitems = task_module.getPermissions();
        if (!TextUtils.isEmpty(task_module.getIsAllowedInPlan()) && permissionsitems != null) {
            AppConfig.getInstance().setTaskView(!TextUtils.isEmpty(permissionsitems.getView()) && permissionsitems.getView().equals("1"));
            AppConfig.getInstance().setTaskViewGlobal(!TextUtils.isEmpty(permissionsitems.getViewGlobal()) && permissionsitems.getViewGlobal().equals("1"));
            AppConfig.getInstance().setTaskAdd(!TextUtils.isEmpty(permissionsitems.getAdd()) && permissionsitems.getAdd().equals("1"));
            AppConfig.getInstance().setTaskEdit(!TextUtils.isEmpty(permissionsitems.getEdit()) && permissionsitems.getEdit().equals("1"));
            AppConfig.getInstance().setTaskDelete(!TextUtils.isEmpty(permissionsitems.getDelete()) && permissionsitems.getDelete().equals("1"));

            applySidebarVisibility(menu.findItem(R.id.nav_task), task_module);
        }
    }

    private void applyExpenseModule(Menu menu, PermissionModel expense_module) {

        PermissionsItems permissionsitems = expense_module.getPermissions();
        if (!TextUtils.isEmpty(expense_module.getIsAllowedInPlan()) && permissionsitems != null) {
            AppConfig.getInstance().setExpenseView(!TextUtils.isEmpty(permissionsitems.getView()) && permissionsitems.getView().equals("1"));
            AppConfig.getInstance().setExpenseViewGlobal(!TextUtils.isEmpty(permissionsitems.getViewGlobal()) && permissionsitems.getViewGlobal().equals("1"));
            AppConfig.getInstance().setExpenseAdd(!TextUtils.isEmpty(permissionsitems.getAdd()) && permissionsitems.getAdd().equals("1"));
            AppConfig.getInstance().setExpenseEdit(!TextUtils.isEmpty(permissionsitems.getEdit()) && permissionsitems.getEdit().equals("1"));
            AppConfig.getInstance().setExpenseDelete(!TextUtils.isEmpty(permissionsitems.getDelete()) && permissionsitems.getDelete().equals("1"));

            applySidebarVisibility(menu.findItem(R.id.nav_expense), expense_module);
        }
    }

    private void applyEstimateModule(Menu menu, PermissionModel estimate_module) {

        PermissionsItems permissionsitems = estimate_module.getPermissions();
        if (!TextUtils.isEmpty(estimate_module.getIsAllowedInPlan()) && permissionsitems != null) {
            AppConfig.getInstance().setEstimateView(!TextUtils.isEmpty(permissionsitems.getView()) && permissionsitems.getView().equals("1"));
            AppConfig.getInstance().setEstimateViewGlobal(!TextUtils.isEmpty(permissionsitems.getViewGlobal()) && permissionsitems.getViewGlobal().equals("1"));
            AppConfig.getInstance().setEstimateAdd(!TextUtils.isEmpty(permissionsitems.getAdd()) && permissionsitems.getAdd().equals("1"));
            AppConfig.getInstance().setEstimateEdit(!TextUtils.isEmpty(permissionsitems.getEdit()) && permissionsitems.getEdit().equals("1"));
            AppConfig.getInstance().setEstimateDelete(!TextUtils.isEmpty(permissionsitems.getDelete()) && permissionsitems.getDelete().equals("1"));

            boolean visible = applySidebarVisibility(menu.findItem(R.id.nav_estimate), estimate_module);
            AppConfig.getInstance().setEstimateSidebarVisible(visible);
        }
    }

    /**
     * Contracts store the plan flag and add, edit and delete rights, with no view rights and no
     * drawer item. The plan flag here is true only for "1", even though the gate accepts any
     * non-empty value.
     */
    private void applyContractsModule(Menu menu, PermissionModel contracts) {

        PermissionsItems permissionsitems = contracts.getPermissions();
        if (!TextUtils.isEmpty(contracts.getIsAllowedInPlan()) && permissionsitems != null) {

            AppConfig.getInstance().setContractsAllowedInPlan(!TextUtils.isEmpty(contracts.getIsAllowedInPlan()) && contracts.getIsAllowedInPlan().equals("1"));
            AppConfig.getInstance().setContractsAdd(!TextUtils.isEmpty(permissionsitems.getAdd()) && permissionsitems.getAdd().equals("1"));
            AppConfig.getInstance().setContractsEdit(!TextUtils.isEmpty(permissionsitems.getEdit()) && permissionsitems.getEdit().equals("1"));
            AppConfig.getInstance().setContractsDelete(!TextUtils.isEmpty(permissionsitems.getDelete()) && permissionsitems.getDelete().equals("1"));
        }
    }

    /**
     * Payments store rights only. No drawer item is shown or hidden for them.
     */
    private void applyPaymentModule(Menu menu, PermissionModel payments) {

        PermissionsItems permissionsitems = payments.getPermissions();
        if (!TextUtils.isEmpty(payments.getIsAllowedInPlan()) && permissionsitems != null) {
            AppConfig.getInstance().setPaymentView(!TextUtils.isEmpty(permissionsitems.getView()) && permissionsitems.getView().equals("1"));
            AppConfig.getInstance().setPaymentViewGlobal(!TextUtils.isEmpty(permissionsitems.getViewGlobal()) && permissionsitems.getViewGlobal().equals("1"));
            AppConfig.getInstance().setPaymentAdd(!TextUtils.isEmpty(permissionsitems.getAdd()) && permissionsitems.getAdd().equals("1"));
            AppConfig.getInstance().setPaymentEdit(!TextUtils.isEmpty(permissionsitems.getEdit()) && permissionsitems.getEdit().equals("1"));
            AppConfig.getInstance().setPaymentDelete(!TextUtils.isEmpty(permissionsitems.getDelete()) && permissionsitems.getDelete().equals("1"));
        }
    }

    private void applyProductsServiceModule(Menu menu, PermissionModel products_services_module) {

        PermissionsItems permissionsitems = products_services_module.getPermissions();
        if (!TextUtils.isEmpty(products_services_module.getIsAllowedInPlan()) && permissionsitems != null) {
            AppConfig.getInstance().setProductView(!TextUtils.isEmpty(permissionsitems.getView()) && permissionsitems.getView().equals("1"));
            AppConfig.getInstance().setProductViewGlobal(!TextUtils.isEmpty(permissionsitems.getViewGlobal()) && permissionsitems.getViewGlobal().equals("1"));
            AppConfig.getInstance().setProductAdd(!TextUtils.isEmpty(permissionsitems.getAdd()) && permissionsitems.getAdd().equals("1"));
            AppConfig.getInstance().setProductEdit(!TextUtils.isEmpty(permissionsitems.getEdit()) && permissionsitems.getEdit().equals("1"));
            AppConfig.getInstance().setProductDelete(!TextUtils.isEmpty(permissionsitems.getDelete()) && permissionsitems.getDelete().equals("1"));

            applySidebarVisibility(menu.findItem(R.id.nav_product), products_services_module);
        }
    }

    private void applyInvoiceModule(Menu menu, PermissionModel invoice_module) {

        PermissionsItems permissionsitems = invoice_module.getPermissions();
        if (!TextUtils.isEmpty(invoice_module.getIsAllowedInPlan()) && permissionsitems != null) {
            AppConfig.getInstance().setInvoiceView(!TextUtils.isEmpty(permissionsitems.getView()) && permissionsitems.getView().equals("1"));
            AppConfig.getInstance().setInvoiceViewGlobal(!TextUtils.isEmpty(permissionsitems.getViewGlobal()) && permissionsitems.getViewGlobal().equals("1"));
            AppConfig.getInstance().setInvoiceAdd(!TextUtils.isEmpty(permissionsitems.getAdd()) && permissionsitems.getAdd().equals("1"));
            AppConfig.getInstance().setInvoiceEdit(!TextUtils.isEmpty(permissionsitems.getEdit()) && permissionsitems.getEdit().equals("1"));
            AppConfig.getInstance().setInvoiceDelete(!TextUtils.isEmpty(permissionsitems.getDelete()) && permissionsitems.getDelete().equals("1"));

            boolean visible = applySidebarVisibility(menu.findItem(R.id.nav_invoice), invoice_module);
            AppConfig.getInstance().setInvoiceSidebarVisible(visible);
        }
    }

    /**
     * Staff rights are not copied anywhere. The block only decides whether the manage-staff item
     * appears, and that item opens staffModuleModel in a web view.
     */
    private void applyStaffModule(Menu menu, PermissionModel staff_module) {

        PermissionsItems permissionsitems = staff_module.getPermissions();
        if (!TextUtils.isEmpty(staff_module.getIsAllowedInPlan()) && permissionsitems != null) {

            applySidebarVisibility(menu.findItem(R.id.nav_manage_staff), staff_module);
        }
    }

    /**
     * Client rights go to PreferenceFlags rather than AppConfig, and no plain view flag is stored,
     * only the global view, add, edit and delete rights.
     */
    private void applyClientModule(Menu menu, PermissionModel client_module) {

        PermissionsItems permissionsitems = client_module.getPermissions();
        if (!TextUtils.isEmpty(client_module.getIsAllowedInPlan()) && permissionsitems != null) {
            PreferenceFlags.getInstance().setClientViewGlobal(!TextUtils.isEmpty(permissionsitems.getViewGlobal()) && permissionsitems.getViewGlobal().equals("1"));
            PreferenceFlags.getInstance().setClientAdd(!TextUtils.isEmpty(permissionsitems.getAdd()) && permissionsitems.getAdd().equals("1"));
            PreferenceFlags.getInstance().setClientEdit(!TextUtils.isEmpty(permissionsitems.getEdit()) && permissionsitems.getEdit().equals("1"));
            PreferenceFlags.getInstance().setClientDelete(!TextUtils.isEmpty(permissionsitems.getDelete()) && permissionsitems.getDelete().equals("1"));

            applySidebarVisibility(menu.findItem(R.id.nav_client), client_module);
        }
    }

    /**
     * Relies on setSupportActionBar having been called in onCreate, otherwise the action bar is
     * null.
     */
    public void showMessage(String message) {
        getSupportActionBar().setTitle(message);
    }

    /**
     * Shows or hides one drawer item and returns the visibility it chose. A missing sidebar object
     * or an empty show value defaults to "1", so the item stays visible. For example, show "0"
     * hides it and returns false. The menu item must exist, because setVisible runs outside the
     * try block.
     */
    public final boolean applySidebarVisibility(MenuItem menuitem, PermissionModel permissionModel) {


        ForSideBar sidebarVisibility = permissionModel.getFor_sidebar();
        String sidebar = sidebarVisibility != null && !TextUtils.isEmpty(sidebarVisibility.getShow()) ? sidebarVisibility.getShow() : "1";

        boolean isVisible = sidebar.equalsIgnoreCase("1");
        menuitem.setVisible(isVisible);

        // Any failure in the tag code is swallowed, such as an item with no action view, missing
        // tag data or a colour string Color.parseColor rejects. The item's visibility is already
        // set and the return value is unaffected, but the tag may be left half-styled.
        try {

            TextView protag = menuitem.getActionView().findViewById(R.id.txt_protag);
            // With no sidebar data at all, the tag view is left visible with whatever the layout
            // gives it.
            if (sidebarVisibility != null) {

                ProUpgTagdata tagdata = sidebarVisibility.getProUpgTagdata();
                // The tag shows only when show_tag is "1". An empty value counts as "0".
                String showTag = !TextUtils.isEmpty(tagdata.getShowTag()) ? tagdata.getShowTag() : "0";
                if (showTag.equalsIgnoreCase("1")) {

                    protag.setVisibility(View.VISIBLE);

                    protag.setText(!TextUtils.isEmpty(tagdata.getText()) ? tagdata.getText() : "");
                    protag.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor(tagdata.getBgcolor())));
                    protag.setTextColor(ColorStateList.valueOf(Color.parseColor(tagdata.getTextcolor())));
                    // Recomputed after styling: a blank or whitespace-only text makes the tag
                    // INVISIBLE, which keeps its space in the row, rather than GONE.
                    protag.setVisibility(TextUtils.isEmpty(protag.getText().toString().trim()) ? View.INVISIBLE : View.VISIBLE); //hidden when text is empty

                } else
                    protag.setVisibility(View.GONE);
            } else {
                protag.setVisibility(View.VISIBLE);
            }
            protag.setOnClickListener(v -> {

            });
        } catch (Exception exception) {

        }

        return isVisible;
    }

    /**
     * Decides whether to show the server-driven update dialog. Every outcome, whether accept,
     * decline or no popup, ends in the listener below, and that listener continues to
     * showIntroOrMembershipDialog, except when a forced update sends the user to the store.
     */
    public final void checkAppUpdate() {
        AppUpdateConfig updateConfig = session.getUserDetails().getUpdateAppPopup();

        // Handles the user's choice in the update dialog.
        final UpdateListener updateListener = new UpdateListener() {

            @Override
            public void onStateChanged(final UpdateController.UpdateState updateState, final String updateFlowType) {

                // The switch uses the enum's ordinal. The branches are tied to the declaration
                // order of UpdateController.UpdateState, and reordering that enum changes which
                // branch runs.
                switch (updateState.ordinal()) {
                    case 0:
                        // Accept: remembers the flow type and opens this package's store listing
                        // through a VIEW intent. For a forced update the intro and expiry dialogs
                        // are skipped, because the user is expected to leave and update.
                        HomeActivity.this.updateFlowType = updateFlowType;
                        String packageName = getPackageName();
                        final Intent i = new Intent(Intent.ACTION_VIEW);
                        i.setData(Uri.parse("https://play.google.com/store/apps/details?id=" + packageName));
                        startActivity(i);
                        if (!HomeActivity.this.updateFlowType.equalsIgnoreCase("force")) {
                            showIntroOrMembershipDialog(HomeActivity.this);
                        }
                        break;
                    case 1:
                        // Decline: reports "deny_app_update" to the server with tenant, staff, FCM
                        // token, platform and device id taken from the application session, with
                        // request logging turned off, then carries on with the intro or expiry
                        // dialog.
                        HomeActivity.this.updateFlowType = updateFlowType;
                        NorriZoApplication application = NorriZoApplication.instance;
                        JsonObject params = new JsonObject();
                        UiHelper.putTenantId(application.session, params, "tenant_id");
                        UiHelper.putUserId(application.session, params, "staff_id");
                        params.addProperty("fcm_token", application.session.getFcmToken());
                        params.addProperty("mobile_type", "android");
                        params.addProperty("device_id", Settings.Secure.getString(application.getContentResolver(), Settings.Secure.ANDROID_ID));
                        LeadNetworkCaller requestManager = LeadNetworkCaller.INSTANCE;
                        requestManager.loggingEnabled = false;
                        requestManager.postLead(application, application, "deny_app_update", params, 6546);
                        showIntroOrMembershipDialog(HomeActivity.this);
                        break;
                    case 2:
                        // Remaining branch, reached for the NO_UPDATE state sent below among
                        // others: goes straight to the intro or expiry dialog.
                        showIntroOrMembershipDialog(HomeActivity.this);
                        break;
                }
            }
        };

        // Stays empty when the server's update type is neither "flexible" nor "force". The cancel
        // button then keeps its visibility from the layout, and the listener receives an empty
        // flow type.
        String updatetype = "";
        if (updateConfig != null && CommonUtils.nullToEmpty(updateConfig.getShow()).equalsIgnoreCase("1")) {

            final Dialog dialog = new Dialog(this);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            // The window is configured through UiHelper with a transparent background and the
            // update layout. The params it returns are adjusted to wrap content and applied only
            // after show(), when the dialog's window has been laid out.
            final WindowManager.LayoutParams lp = UiHelper.configureDialogWindow(dialog, android.R.color.transparent, R.layout.dialog_ask_for_update);
            UiHelper.copyWindowAttributes(dialog, lp);

            lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            final TextView version_name = (AppCompatTextView) dialog.findViewById(R.id.version_name);
            final TextView release_date = (AppCompatTextView) dialog.findViewById(R.id.release_date);
            final TextView release_Note = (AppCompatTextView) dialog.findViewById(R.id.release_Note);

            version_name.setText(CommonUtils.nullToEmpty(updateConfig.getNewAppVersion()));
            release_date.setText(CommonUtils.nullToEmpty(updateConfig.getReleaseDate()));
            // Release notes come as HTML and are rendered as styled text. A null value becomes an
            // empty string first.
            release_Note.setText(Html.fromHtml(CommonUtils.nullToEmpty(updateConfig.getReleaseNotes())));

            AppCompatButton buttonYes = (AppCompatButton) dialog.findViewById(R.id.btn_yes);
            TextView buttonCancel2 = (TextView) dialog.findViewById(R.id.btn_cancel);


            // A flexible update can be declined, so the cancel button is shown. A forced update
            // hides it, leaving accept as the only way out of the dialog.
            if (CommonUtils.nullToEmpty(updateConfig.getUpdateType()).equalsIgnoreCase("flexible")) {
                buttonCancel2.setVisibility(View.VISIBLE);
                updatetype = "flexible";
            } else if (CommonUtils.nullToEmpty(updateConfig.getUpdateType()).equalsIgnoreCase("force")) {
                buttonCancel2.setVisibility(View.GONE);
                updatetype = "force";
            }

            buttonYes.setOnClickListener(new UpdateClickListener(updateListener, updatetype, dialog));
            buttonCancel2.setOnClickListener(new UpdateDismissListener(updateListener, updatetype, dialog));
            // Back presses and outside taps cannot dismiss the dialog, so one of its buttons
            // always reaches the listener.
            dialog.setCancelable(false);
            dialog.show();
            dialog.getWindow().setAttributes(lp);
        } else {
            // With no popup configured, the listener runs immediately, so the intro and expiry
            // dialogs still follow on every launch.
            updateListener.onStateChanged(UpdateController.UpdateState.NO_UPDATE, updatetype);
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        LoginResponseData userData = session.getUserDetails();
        if (userData != null) {

            // Glide loads the remote picture with the placeholder shown while loading and on
            // error. An empty or null URL loads the placeholder drawable directly.
            if (!TextUtils.isEmpty(CommonUtils.nullToEmpty(userData.getProfile_picture())))
                Glide.with(this).load(userData.getProfile_picture()).apply(new RequestOptions().placeholder(R.drawable.profile_place_holder).error(R.drawable.profile_place_holder)).into(profileImageView);
            else
                Glide.with(this).load(R.drawable.profile_place_holder).apply(new RequestOptions().placeholder(R.drawable.profile_place_holder).error(R.drawable.profile_place_holder)).into(profileImageView);

            // With a logo, the background turns white and the small edit icon becomes the tap
            // target. Without a logo, an add-logo image is shown on the action-bar colour and the
            // logo view itself is clickable.
            if (!TextUtils.isEmpty(CommonUtils.nullToEmpty(userData.getCompany_logo()))) {
                Glide.with(this).load(userData.getCompany_logo()).apply(new RequestOptions().placeholder(R.drawable.img_placeholder).error(R.drawable.img_placeholder)).into(companyLogoView);
                companyLogoView.setBackgroundColor(getResources().getColor(R.color.white));
                editLogoView.setVisibility(View.VISIBLE);
                editLogoView.setOnClickListener(this);
            } else {
                Glide.with(this).load(R.drawable.img_add_logo).apply(new RequestOptions().placeholder(R.drawable.img_placeholder).error(R.drawable.img_placeholder)).into(companyLogoView);
                companyLogoView.setBackgroundColor(getResources().getColor(R.color.action_bar));
                companyLogoView.setOnClickListener(this);
                editLogoView.setVisibility(View.GONE);
            }
            // Users who are not tenants keep the logo image but lose both tap targets and the edit
            // icon, so they cannot reach the logo upload screen from here.
            if (!userData.getIs_tenant()) {
                editLogoView.setOnClickListener(null);
                companyLogoView.setOnClickListener(null);
                editLogoView.setVisibility(View.GONE);
            }


        }

        // A pending link is navigated to once and then cleared from both the field and the stored
        // preference, so later resumes do not repeat it.
        if (deepLinkUri != null) {
            Toast.makeText(this, "Deeplink Success", Toast.LENGTH_SHORT).show();
            Log.d("DeepLink**", "" + deepLinkUri.toString());
            NavController controller = Navigation.findNavController(this, R.id.nav_host_fragment);
            controller.navigate(deepLinkUri);
            deepLinkUri = null;
            session.setDeeplink(null);
        }

        this.lowMemoryView = this.findViewById(R.id.lowMemoryView);

        // Free space on the data partition in whole megabytes. For example, 250,000 free blocks of
        // 4,096 bytes are 1,024,000,000 bytes, and 1,024,000,000 / 1024 / 1024 truncates to 976
        // MB.
        File path = Environment.getDataDirectory();
        StatFs stat = new StatFs(path.getPath());
        long blockSize = stat.getBlockSizeLong();

        long availableBlock = stat.getAvailableBlocksLong();
        long mbAvailable = (availableBlock * blockSize) / 1024L / 1024L;


        // The threshold comes from preferences as a string. It defaults to "500" when missing or
        // empty, and it must hold an integer, since Integer.parseInt throws on anything else.
        String stored_thresold = session.prefs.getString("low_storage_threshold", "500");
        stored_thresold = CommonUtils.defaultIfEmpty(stored_thresold, "500");

        // The banner is hidden only when free space is strictly above the threshold. With the
        // default of 500, a value of exactly 500 MB still shows it.
        if (mbAvailable > Integer.parseInt(stored_thresold)){
            lowMemoryView.setVisibility(View.GONE);
        }else {
            lowMemoryView.setVisibility(View.VISIBLE);
        }

        // Closing the banner hides it only until the next onResume recomputes the free space.
        this.findViewById(R.id.closeStorageAlert).setOnClickListener(v -> {
            lowMemoryView.setVisibility(View.GONE);
        });

    }

    @Override
    public void onStart() {
        super.onStart();

        FirebaseDynamicLinks.getInstance().getDynamicLink(getIntent())
                .addOnSuccessListener(this, new OnSuccessListener<PendingDynamicLinkData>() {
                    @Override
                    public void onSuccess(PendingDynamicLinkData pendingDynamicLinkData) {
                        // Get deep link from result (may be null if no link is found)
                        Uri deepLink = null;
                        // The result is delivered asynchronously. A link found here is stored in
                        // deepLinkUri and navigated to by a later onResume, not necessarily the
                        // one that follows this start.
                        if (pendingDynamicLinkData != null) {
                            deepLink = pendingDynamicLinkData.getLink();
                            deepLinkUri = deepLink;
                            Log.d("deepLink", "" + deepLinkUri);
                            long _timeStamp = pendingDynamicLinkData.getClickTimestamp();
                            Intent intent = pendingDynamicLinkData.getUpdateAppIntent(HomeActivity.this);
                            Log.d("TimeStamp", "" + _timeStamp);
                            Log.d("UpdateApp Intent", "" + intent);

                            // Assumes the link's extensions carry a scionData bundle holding
                            // dynamic_link_app_open. The link id read from it is only logged, as
                            // are the click time and update intent above.
                            Bundle scionData = pendingDynamicLinkData.getExtensions().getBundle("scionData");
                            Bundle fe = scionData.getBundle("dynamic_link_app_open");
                            String dl_link_id = fe.getString("dynamic_link_link_id");
                            Log.d("actualLink", "" + dl_link_id);

                        }
                    }
                }).addOnFailureListener(this, new OnFailureListener() {
            @Override
            public void onFailure(Exception e) {
                Log.w(logTag, "getDynamicLink:onFailure", e);
            }
        });

    }

    @Override
    public boolean onCreateOptionsMenu(final Menu menu) {
        getMenuInflater().inflate(R.menu.home, menu);
        Log.d(logTag, "onCreateOptionsMenu: ");
        return true;
    }


    @Override
    public boolean onSupportNavigateUp() {
        final NavController controller = Navigation.findNavController(this, R.id.nav_host_fragment);
        final int destinationId = controller.getCurrentDestination().getId();
        return NavigationUI.navigateUp(controller, appBarConfiguration) || super.onSupportNavigateUp();
    }

    @Override
    public void onBackPressed() {
        final NavController controller = Navigation.findNavController(this, R.id.nav_host_fragment);
        final int currentDestinationId = controller.getCurrentDestination().getId();
        if (currentDestinationId == R.id.nav_dashboard) {
            if (backPressedOnce) {
                super.onBackPressed();
                return;
            }
            backPressedOnce = true;
            Toast.makeText(this, getString(R.string.back_exit), Toast.LENGTH_SHORT).show();

            // Re-arms the exit check two seconds after the first press. Without this reset, any
            // later back press on the dashboard would exit at once.
            new Handler().postDelayed(new Runnable() {

                @Override
                public void run() {
                    backPressedOnce = false;
                }
            }, 2000);

        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.company_Logo:
                Intent logoUpload = new Intent(this, UploadLogoActivity.class);
                startActivity(logoUpload);
                break;
            case R.id.editProfile:
                Intent gotoProfileUpload = new Intent(this, UploadProfileActivity.class);
                startActivity(gotoProfileUpload);
                break;
            case R.id.profileImage:
                Intent gotoProfileUpload2 = new Intent(this, UploadProfileActivity.class);
                startActivity(gotoProfileUpload2);
                break;
            case R.id.edit_logo:
                Intent logoUpload2 = new Intent(this, UploadLogoActivity.class);
                startActivity(logoUpload2);
                break;
            case R.id.txt_user_name:
            case R.id.arrow:
                openWebView(Navigation.findNavController(this, R.id.nav_host_fragment), viewProfileModel);
                drawerLayout.closeDrawer(Gravity.LEFT);
                break;
            case R.id.patch_upgrade_button:
                // Reachable only when the button's listener was attached, which happens only when
                // upgradeButtonDetails was non-null with show "1", so the dereference here has a
                // value.
                navigateTo(upgradeButtonDetails.getLinkNavigationData());
                drawerLayout.closeDrawer(Gravity.LEFT);
                break;
            case R.id.patch_clickable_text:
                navigateTo(manageMembershipDetails.getLinkNavigationData());
                drawerLayout.closeDrawer(Gravity.LEFT);
                break;
            case R.id.ll_balance:
                Intent gotoBalance = new Intent(this, MyCoinsActivity.class);
                startActivity(gotoBalance);
                break;
        }

    }


    /**
     * Static so the update listener and other callers can start it with an explicit activity. When
     * the intro video is enabled, the expiry dialog waits until the video dialog is dismissed, so
     * the two never show at once. Otherwise the expiry dialog is checked right away.
     */
    public static void showIntroOrMembershipDialog(HomeActivity homeActivity) {
        if (homeActivity.session.getUserDetails().isShowIntroVideo()) {

            final Bundle args = new Bundle();

            final IntroVideoDialog dialogIntroVideo = new IntroVideoDialog();
            dialogIntroVideo.setArguments(args);
            dialogIntroVideo.dismissListener = v -> homeActivity.showPackageExpiryDialog();
            dialogIntroVideo.setCancelable(true);
            dialogIntroVideo.show(homeActivity.getSupportFragmentManager(), "intro Video");
        } else {
            homeActivity.showPackageExpiryDialog();
        }
    }


    /**
     * This method will show membership renew, or membership downgrade complete dialog to user depending upon user type.
     */
    public final void showPackageExpiryDialog() {
        // Shows a dialog only when expiry details exist and report the package as expired. Tenants
        // get renew and downgrade choices, and staff get a notice naming the company and the
        // tenant.
        PackageExpiryDetails packageExpiryDetails = session.getUserDetails().getPackage_expiry_details();
        /*
        Use company_name; if company name is empty use tenant_first_name
         */
        String tenant_first_name = session.getUserDetails().getTenant_first_name();
        String tenant_last_name = session.getUserDetails().getTenant_last_name();
        String tenant_full_name = session.getUserDetails().getTenant_full_name();
        String company_name = session.getUserDetails().getCompany_name();
        // The company name falls back to the tenant's first name when empty. For example, an empty
        // company and tenant "Lee" make the staff subheading use "Lee".
        String company_full_name = TextUtils.isEmpty(company_name) ? tenant_first_name : company_name;

        String user_first_name = session.getUserDetails().getFirst_name();

        if ((packageExpiryDetails != null) && packageExpiryDetails.getIsPackageExpired()) {

            if (session.getUserDetails().getIs_tenant()) {
                final NavigatorData renewLinkNavigationData = packageExpiryDetails.getRenewLinkNavigationData();
                final NavigatorData downgradeFreeLinkNavigationData = packageExpiryDetails.getDowngradeFreeLinkNavigationData();

                final Dialog dialog = new Dialog(this);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                final WindowManager.LayoutParams lp = UiHelper.configureDialogWindow(dialog, android.R.color.transparent, R.layout.dialog_membership_tenent);
                UiHelper.copyWindowAttributes(dialog, lp);

                lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
                lp.height = WindowManager.LayoutParams.WRAP_CONTENT;

                AppCompatTextView mainHeading = (AppCompatTextView) dialog.findViewById(R.id.title);

                String heading = String.format("Hey %s", tenant_first_name);
                mainHeading.setText(heading);

                TextView mShowRenewButton = (TextView) dialog.findViewById(R.id.renew_button);
                // The renew button's listener gets the renew link data, and DataController-style
                // routing happens inside RenewButtonClickListener.
                mShowRenewButton.setOnClickListener(new RenewButtonClickListener(this, renewLinkNavigationData));

                TextView downgradeText = (TextView) dialog.findViewById(R.id.downgrade_text);
                // The second string is copied word for word from the first and marks the part that
                // becomes clickable. Edit both together when changing the wording.
                CommonUtils.setClickableSpan(downgradeText, "No thanks, " +
                                "I just want to downgrade to the FREE membership for now.", "downgrade to the FREE",
                        new NavigatorClickableSpan(this, downgradeFreeLinkNavigationData));

                // Non-cancelable: back presses and outside taps leave it up, so the tenant has to
                // pick renew or downgrade.
                dialog.setCancelable(false);
                dialog.show();
                dialog.getWindow().setAttributes(lp);
            } else {
                //Login user is not a tenant. It's a staff member

                final Dialog dialog = new Dialog(this);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                final WindowManager.LayoutParams lp = UiHelper.configureDialogWindow(dialog, android.R.color.transparent, R.layout.dialog_membership_staff);
                UiHelper.copyWindowAttributes(dialog, lp);

                lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
                lp.height = WindowManager.LayoutParams.WRAP_CONTENT;

                AppCompatTextView mainHeading = (AppCompatTextView) dialog.findViewById(R.id.title);
                String heading = String.format("Hey %s", user_first_name);
                mainHeading.setText(heading);

                AppCompatTextView mainSubHeading = (AppCompatTextView) dialog.findViewById(R.id.sub_head);
                // The staff strings are format resources. The company name fills the subheading
                // and the tenant's first name fills the description.
                String subHeading = String.format(getString(R.string.staff_head_company), company_full_name);
                mainSubHeading.setText(subHeading);

                AppCompatTextView descText = (AppCompatTextView) dialog.findViewById(R.id.txt_desc);
                String desc = String.format(getString(R.string.staff_description_company), tenant_first_name);
                descText.setText(desc);

                dialog.setCancelable(false);
                dialog.show();
                dialog.getWindow().setAttributes(lp);
            }
        }
    }

    /**
     * Hides the upgrade-to-pro block, then binds the patch fields and fills their text. It
     * searches the activity's whole view tree, which includes the drawer header. The button text
     * and listener are set only when show is "1", and the same show-flag precondition as in
     * setupDrawerMenu applies.
     */
    public final void setupUpgradePatch() {

        upgradeToProLayout = findViewById(R.id.ll_upgrade_to_pro);
        upgradeToProLayout.setVisibility(View.GONE);


        patchTitle = findViewById(R.id.patch_title);
        patchSubtitle = findViewById(R.id.patch_subtitle);
        patchUpgradeButton = findViewById(R.id.patch_upgrade_button);
        patchClickableText = findViewById(R.id.patch_clickable_text);

        patchTitle.setText(!TextUtils.isEmpty(showProPatch.getTitle()) ? showProPatch.getTitle() : "");
        patchSubtitle.setText(!TextUtils.isEmpty(showProPatch.getSub_title()) ? showProPatch.getSub_title() : "");

        upgradeButtonDetails = showProPatch.getUpgradeButtonDetails();
        if (upgradeButtonDetails != null && upgradeButtonDetails.getShow().equalsIgnoreCase("1")) {
            patchUpgradeButton.setVisibility(View.VISIBLE);
            patchUpgradeButton.setText(!TextUtils.isEmpty(upgradeButtonDetails.getText()) ? upgradeButtonDetails.getText() : "");
            patchUpgradeButton.setOnClickListener(this);
        } else
            patchUpgradeButton.setVisibility(View.GONE);

        manageMembershipDetails = showProPatch.getManageMembershipDetails();
        if (manageMembershipDetails != null && manageMembershipDetails.getShow().equalsIgnoreCase("1")) {
            patchClickableText.setVisibility(View.VISIBLE);
            // The underline is added by OR-ing the flag, as in setupDrawerMenu, and the text keeps
            // whatever the view already holds.
            patchClickableText.setText(!TextUtils.isEmpty(patchClickableText.getText()) ? patchClickableText.getText() : "");
            patchClickableText.setPaintFlags(patchClickableText.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
            patchClickableText.setOnClickListener(HomeActivity.this);
        } else
            patchClickableText.setVisibility(View.GONE);

    }

    @Override
    public void onError(final Throwable e, final int requestType) {

    }

    /**
     * Opens the shared web-view destination with the link, a title and a reload flag. A header
     * flag of "0" yields an empty title, and any other value uses the native header title or "".
     * The reload flag is true only for contrefresh "1". The header and refresh flags must be
     * non-null once a link exists.
     */
    public final void openWebView(NavController navController, WebdataModel model) {

        if (model != null && !TextUtils.isEmpty(model.getLink())) {

            Bundle bundle = new Bundle();
            bundle.putString("URL", model.getLink());
            if (model.getWebviewShowNativeHeader().equalsIgnoreCase("0")) {//Hide header
                bundle.putString("title", "");
            } else
                bundle.putString("title", !TextUtils.isEmpty(model.getWebviewNativeHeaderTitle()) ? model.getWebviewNativeHeaderTitle() : "");

            bundle.putBoolean("reloadable", model.getContrefresh().equalsIgnoreCase("1"));
            navController.navigate(R.id.nav_webview, bundle, null);
        } else
            Toast.makeText(this, "Error 404 (empty link)", Toast.LENGTH_SHORT).show();

    }

    /**
     * Static form for callers outside this activity. The bundle matches openWebView except that no
     * "reloadable" key is added. The empty-link toast uses the context that is passed in.
     */
    public static void openWebViewFromContext(Context mContext, NavController navController, WebdataModel model) {

        if (model != null && !TextUtils.isEmpty(model.getLink())) {

            Bundle bundle = new Bundle();
            bundle.putString("URL", model.getLink());
            if (model.getWebviewShowNativeHeader().equalsIgnoreCase("0")) {
                bundle.putString("title", "");
            } else
                bundle.putString("title", !TextUtils.isEmpty(model.getWebviewNativeHeaderTitle()) ? model.getWebviewNativeHeaderTitle() : "");
            navController.navigate(R.id.nav_webview, bundle, null);
        } else
            Toast.makeText(mContext, "Error 404 (empty link)", Toast.LENGTH_SHORT).show();

    }

    @Override
    public boolean onNavigationItemSelected(final MenuItem item) {

        final NavController controller = Navigation.findNavController(this, R.id.nav_host_fragment);

        if (permissions == null) {

            drawerLayout.closeDrawer(Gravity.LEFT);
            return false;
        }
        switch (item.getItemId()) {
            case R.id.nav_refer_earn:
                controller.navigate(R.id.nav_refer_earn,null,null);
                break;
            case R.id.nav_directory:
            case R.id.nav_unclamed_directory:
                openWebView(controller, directoryModel);
                break;
            case R.id.nav_cp_updates:
                openWebView(controller, cpUpdatesModel);
                break;
            case R.id.nav_mileage_log:
                openWebView(controller, mileageLogModel);
                break;
            case R.id.nav_settings:
                openWebView(controller, settingsModel);
                break;
            case R.id.nav_leads_free_paid:
                // A missing module is replaced by an empty PermissionModel. Its empty plan flag
                // fails the check, so absent modules always route to the membership screen rather
                // than throwing.
                PermissionModel buyLeads_module = permissions.getBuy_leads_module() != null ? permissions.getBuy_leads_module()
                        : new PermissionModel();
                boolean isMember_free_paid = !TextUtils.isEmpty(buyLeads_module.getIsAllowedInPlan()) && buyLeads_module.getIsAllowedInPlan().equals("1");
                if (isMember_free_paid)
                    openWebView(controller, buyLeadsModel);
                else
                    navigateTo(membershipNavigationData);
                break;
            case R.id.nav_quick_book_sync:
                openWebView(controller, quickBooksSyncModel);
                break;
            case R.id.nav_logout:
                CommonUtils.showLogoutDialog(this, this);
                break;
            case R.id.nav_client:
                PermissionModel client_module = permissions.getClient_module() != null ? permissions.getClient_module()
                        : new PermissionModel();
                boolean isMember_client = !TextUtils.isEmpty(client_module.getIsAllowedInPlan()) && client_module.getIsAllowedInPlan().equals("1");
                if (isMember_client)
                    controller.navigate(R.id.nav_client,null,null);
                else
                    navigateTo(membershipNavigationData);

                break;
            case R.id.nav_estimate:

                PermissionModel estimate_module = permissions.getEstimate_module() != null ? permissions.getEstimate_module() : new PermissionModel();
                boolean isMember_estimate = !TextUtils.isEmpty(estimate_module.getIsAllowedInPlan()) && estimate_module.getIsAllowedInPlan().equals("1");
                if (isMember_estimate)
                    controller.navigate(R.id.nav_estimate,null,null);
                else
                    navigateTo(membershipNavigationData);

                break;
            case R.id.nav_invoice:
                PermissionModel invoice_module = permissions.getInvoice_module() != null ? permissions.getInvoice_module() : new PermissionModel();
                boolean isMember_invoice = !TextUtils.isEmpty(invoice_module.getIsAllowedInPlan()) && invoice_module.getIsAllowedInPlan().equals("1");
                if (isMember_invoice)
                    controller.navigate(R.id.nav_invoice,null,null);
                else
                    navigateTo(membershipNavigationData);

                break;
            case R.id.nav_leads:
                PermissionModel leads_module = permissions.getLeads_module() != null ? permissions.getLeads_module() : new PermissionModel();
                boolean isMember_leads = !TextUtils.isEmpty(leads_module.getIsAllowedInPlan()) && leads_module.getIsAllowedInPlan().equals("1");
                if (isMember_leads)
                    controller.navigate(R.id.nav_leads,null,null);
                else
                    navigateTo(membershipNavigationData);
                break;
            // Job schedule, activity log, miscellaneous and refer-and-earn are not plan-gated
            // here. Their visibility was already decided when the menu was built.
            case R.id.nav_JobSchedule:

                controller.navigate(R.id.nav_job_schedule_list,null,null);
                break;
            case R.id.nav_ToDo:
                PermissionModel todo_module = permissions.getTo_do_module() != null ? permissions.getTo_do_module() : new PermissionModel();
                boolean isMember_todo = !TextUtils.isEmpty(todo_module.getIsAllowedInPlan()) && todo_module.getIsAllowedInPlan().equals("1");
                if (isMember_todo)
                controller.navigate(R.id.nav_ToDo,null,null);
                else
                    navigateTo(membershipNavigationData);
                break;
            case R.id.nav_shoppingList:
                PermissionModel shoppinglist_module = permissions.getShoppinglist_module() != null ? permissions.getShoppinglist_module() :
                        new PermissionModel();
                boolean isMember_shopping = !TextUtils.isEmpty(shoppinglist_module.getIsAllowedInPlan()) && shoppinglist_module.getIsAllowedInPlan().equals("1");
                if (isMember_shopping)
                controller.navigate(R.id.nav_shoppingList,null,null);
                else
                    navigateTo(membershipNavigationData);
                break;
            case R.id.nav_tools:
                PermissionModel module2 = permissions.getTools_module() != null ? permissions.getTools_module() : new PermissionModel();
                boolean isMember_tool = !TextUtils.isEmpty(module2.getIsAllowedInPlan()) && module2.getIsAllowedInPlan().equals("1");
                if (isMember_tool)
                    controller.navigate(R.id.nav_tools,null,null);
                else
                    navigateTo(membershipNavigationData);
                break;
            case R.id.nav_supplies:
                PermissionModel supplies_module = permissions.getSupplies_module() != null ? permissions.getSupplies_module() : new PermissionModel();
                boolean isMember_supplies = !TextUtils.isEmpty(supplies_module.getIsAllowedInPlan()) && supplies_module.getIsAllowedInPlan().equals("1");
                if (isMember_supplies)
                controller.navigate(R.id.nav_supplies,null,null);
                else
                    navigateTo(membershipNavigationData);
                break;
            case R.id.nav_time_log:
                PermissionModel module = permissions.getTimelog_module() != null ? permissions.getTimelog_module() : new PermissionModel();
                boolean isMember_timeLog = !TextUtils.isEmpty(module.getIsAllowedInPlan()) && module.getIsAllowedInPlan().equals("1");
                if (isMember_timeLog)
                controller.navigate(R.id.nav_time_log,null,null);
                else
                    navigateTo(membershipNavigationData);
                break;
            case R.id.nav_product:
                PermissionModel product_service_module = permissions.getProducts_services_module() != null ? permissions.getProducts_services_module() :
                        new PermissionModel();
                boolean isMember_product = !TextUtils.isEmpty(product_service_module.getIsAllowedInPlan()) && product_service_module.getIsAllowedInPlan().equals("1");
                if (isMember_product)
                controller.navigate(R.id.nav_product,null,null);
                else
                    navigateTo(membershipNavigationData);
                break;
            case R.id.nav_expense:
                PermissionModel expense_module = permissions.getExpense_module() != null ? permissions.getExpense_module() : new PermissionModel();
                boolean isMember_expense = !TextUtils.isEmpty(expense_module.getIsAllowedInPlan()) && expense_module.getIsAllowedInPlan().equals("1");
                if (isMember_expense)
                controller.navigate(R.id.nav_expense,null,null);
                else
                    navigateTo(membershipNavigationData);
                break;
            case R.id.nav_task:
                PermissionModel task_module = permissions.getTask_module() != null ? permissions.getTask_module() : new PermissionModel();
                boolean isMember_task = !TextUtils.isEmpty(task_module.getIsAllowedInPlan()) && task_module.getIsAllowedInPlan().equals("1");

                if (isMember_task)
                controller.navigate(R.id.nav_task, null, null);
                else
                    navigateTo(membershipNavigationData);



                break;

            case R.id.nav_activity_log:
                controller.navigate(R.id.nav_activity_log,null,null);
                break;

            case R.id.nav_miscellaneous:
                controller.navigate(R.id.nav_miscellaneous,null,null);
                break;

            case R.id.nav_manage_staff:
                openWebView(controller, staffModuleModel);
                break;
            case R.id.nav_torraBex:
                PermissionModel post_inspection_module = permissions.getPost_inspection_module() != null ? permissions.getPost_inspection_module()
                        : new PermissionModel();
                boolean isMember_torraBex = !TextUtils.isEmpty(post_inspection_module.getIsAllowedInPlan()) && post_inspection_module.getIsAllowedInPlan().equals("1");

                if (isMember_torraBex)
                controller.navigate(R.id.nav_torraBex, null, null);
                else{
                    navigateTo(membershipNavigationData);
                }
                break;
            default:
                break;
        }
        // Closes the drawer only if it is open, then returns true so the tapped item is shown as
        // selected.
        if (drawerLayout != null) {

            if (drawerLayout.isDrawerOpen(GravityCompat.START)) {

                drawerLayout.closeDrawer(Gravity.LEFT);
            }
        }
        return true;

    }

    /**
     * All link-data navigation, from notifications, patch buttons and membership fallbacks, goes
     * through DataController with the host's current NavController.
     */
    public void navigateTo(NavigatorData navigatorData) {
        DataController.navigate(this, Navigation.findNavController(this, R.id.nav_host_fragment), navigatorData);

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Handle Update
        if (requestCode == 565) {
            if (resultCode != RESULT_OK) {
                UiHelper.logStringInt("Update flow failed! Result code: ", resultCode, "Log Error");
            }
        }
    }

    @Override
    public void onStop() {
        super.onStop();

        // Handle Update
        if (appUpdateManager != null) {
            appUpdateManager.unregisterListener(appUpdateListener);
        }
    }

}
