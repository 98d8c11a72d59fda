/*
 * Builds a list of tools to check in, for the signed-in user or for a staff member passed in the
 * "CheckInData" extra, and posts it to the server. The chosen tools live in the shared
 * ToolsListCache singleton, which other screens can also fill; onResume and the scan-result dialog
 * rebind the list from it. Network-provider location fixes are written into AppPreferences and
 * read back when the check-in request is built. A Bluetooth scan collects beacon devices,
 * fetchToolDetails posts their tag codes, finalizedTools is filled through addFinalizedTool, and
 * showScanResult lets the user move the available tools into the cache. The check-in reply comes
 * back to onMessage under request code 44658.
 */
package norrizo.app.Activities.Tools;

import android.Manifest;
import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.melrelix.beaconplus.sdk.enums.BluetoothState;

import norrizo.app.Models.AvailableToolsDataModel;
import norrizo.app.Models.Emptyscreen.EmptyScreenData;
import norrizo.app.Models.RewardModule.RewardModule;
import norrizo.app.Models.ToolsManagement.FinalizedBlTool;
import norrizo.app.Models.ToolsManagement.ToolCheckInOutCondition;
import norrizo.app.Models.ToolsManagement.ToolsListItem;
import norrizo.app.R;
import norrizo.app.Utils.QrScannerActivity;

import app.beacon.frame.BeaconManager;
import app.beacon.frame.ProtocolContext;
import app.util.CommonUtils;
import app.ui.helpers.UiHelper;
import app.checkin.tools.ToolCheckInCallback;
import app.checkin.tools.ConfirmDialogListener;
import app.checkin.tools.BluetoothStateListener;
import app.checkin.tools.ScanResultListener;
import app.checkin.tools.ScanFinishListener;
import app.core.RetryScheduler;
import app.core.ToolsListCache;
import app.core.RewardDialogHelper;
import app.dashboard.RewardDialogFragment;
import app.tools.CheckOutConfirmDialog;
import app.callbacks.ConfirmCallback;
import app.callbacks.BundleFlagCallback;
import app.callbacks.LabelCallback;
import app.events.ErrorListener;
import app.ui.adapters.ToolsAdapter;
import app.network2.LeadNetworkCaller;
import app.session.AppPreferences;
import app.session.ErrorToast;
import app.ui.binding.SearchResultsBinding;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Network replies arrive through onMessage and onError, taps through onClick, and onFinished
 * through the RetryScheduler callback that initBluetooth points at this instance.
 */
public class CheckInToolsActivityList extends AppCompatActivity implements ErrorListener, View.OnClickListener
        , RetryScheduler.RetryCallback {
    public SearchResultsBinding binding;
    public String logTag = CheckInToolsActivityList.class.getName();
    public AppPreferences appSession;
    public ToolsAdapter adapter;
    public EmptyScreenData emptyScreenData;
    /**
     * After onResume or a "done" scan choice this holds the same list object as
     * ToolsListCache.INSTANCE.items, so changes made through either reference show in both.
     */
    public ArrayList<ToolsListItem> selectedTools = new ArrayList<>();

    /**
     * Set only from the "CheckInData" extra in onCreate; isForStaff decides whether staffId goes
     * into for_staff_id and which confirmation title is shown.
     */
    public boolean isForStaff = false;
    public String staffId = "",staffName ="";
    public LocationManager locationManager;
    public Dialog resultDialog;
    public BeaconManager bluetoothManager;

    /**
     * Read by fetchToolDetails, which removes duplicates before posting, and cleared after each
     * choice in the scan-result dialog.
     */
    public ArrayList<ProtocolContext> scannedDevices = new ArrayList<>();
    public Dialog bluetoothDialog;
    /**
     * Emptied at the start of every fetchToolDetails, filled one entry per tag code through
     * addFinalizedTool, and counted by showScanResult.
     */
    public ArrayList<FinalizedBlTool> finalizedTools = new ArrayList<>();

    @Override
    public void onBackPressed() {
        // Back asks for confirmation first; only on confirm are the cached tools dropped and
        // location updates stopped.
        Context context = CheckInToolsActivityList.this;
        CommonUtils.showLogoutDialog(context, new ConfirmCallback() {
            @Override
            public void onConfirm() {
                clearToolList(CheckInToolsActivityList.this);
            }
        });
    }

    public static void clearToolList(CheckInToolsActivityList list) {
        // Emptying the shared cache means a selection abandoned here does not reappear the next
        // time a check-in screen reads it.
        ToolsListCache.INSTANCE.items.clear();
        list.stopLocationUpdates();
        // leaves the screen without showing the confirmation dialog again
        list.getOnBackPressedDispatcher().onBackPressed();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.txt_cancel:
                onBackPressed();
                break;
            case R.id.txt_save:

                // Each message ends with a comma; the trailing one is cut off when the toast is
                // shown, so "Add at least 1 tool For Check In," is shown without its comma.
                StringBuffer error = new StringBuffer();
                boolean valid = true;


                // Validation reads the shared cache, not selectedTools, so tools added by other
                // screens count even before onResume rebinds the list.
                if (!CommonUtils.isNotEmptyList(ToolsListCache.INSTANCE.items)) {
                    error.append("Add at least 1 tool For Check In,");
                    valid = false;
                }

                if (TextUtils.isEmpty(String.valueOf(appSession.getLatitude()))) {
                    TextUtils.isEmpty(String.valueOf(appSession.getLongitude()));
                }

                if (!valid) {
                    // The substring runs only when valid is false, which is only after a message
                    // was appended, so the string is never empty here.
                    ErrorToast.showErrorToast(CheckInToolsActivityList.this, error.toString().substring(0, error.toString().length() - 1));
                }
                if (valid) {
                    // Both branches build the same confirmation data and differ only in the name
                    // shown in the title and in the bundle handed to submitCheckIn.
                    if (isForStaff) {
                        Bundle bundle = new Bundle();
                        ToolCheckInOutCondition toolCheckInOutCondition = new ToolCheckInOutCondition();
                        toolCheckInOutCondition.setButtonTitle("confirm");
                        toolCheckInOutCondition.setHasForStaffPermission(false);
                        toolCheckInOutCondition.setTitle(String.format("Are you sure want to Checkin tools for %s?",staffName));
                        bundle.putParcelable("INSTRUCTION_DATA",toolCheckInOutCondition);
                        CheckOutConfirmDialog fragmentDialog = new CheckOutConfirmDialog(bundle, new BundleFlagCallback() {
                            @Override
                            public void onBundleFlag(Bundle bundle, boolean flag2, int flag3) {
                                // Submission happens only when the dialog reports true in its
                                // second argument; the int argument is not read.
                                if (flag2)
                                    submitCheckIn(CheckInToolsActivityList.this, bundle);
                            }
                        });
                        fragmentDialog.show(getSupportFragmentManager(), fragmentDialog.logTag);
                    } else {
                        Bundle bundle = new Bundle();
                        ToolCheckInOutCondition toolCheckInOutCondition = new ToolCheckInOutCondition();
                        toolCheckInOutCondition.setButtonTitle("confirm");
                        toolCheckInOutCondition.setHasForStaffPermission(false);
                        toolCheckInOutCondition.setTitle(String.format("Are you Sure want to Checkin tools for %s?","yourself"));
                        bundle.putParcelable("INSTRUCTION_DATA",toolCheckInOutCondition);
                        CheckOutConfirmDialog fragmentDialog = new CheckOutConfirmDialog(bundle, new BundleFlagCallback() {
                            @Override
                            public void onBundleFlag(Bundle bundle, boolean flag2, int flag3) {
                                if (flag2)
                                    submitCheckIn(CheckInToolsActivityList.this, new Bundle());
                            }
                        });
                        fragmentDialog.show(getSupportFragmentManager(), fragmentDialog.logTag);
                    }


                }
                break;
            case R.id.txt_search_tool_btn:
                // The search screen receives the literal "with_me" and the staff context; tools it
                // adds reach this screen through the cache when onResume runs on return.
                SearchAndAddTools.start(CheckInToolsActivityList.this, "with_me"
                        , isForStaff, staffId);
                break;
            case R.id.txt_scanVia_qr:
                QrScannerActivity.start(CheckInToolsActivityList.this, true, "checkin",
                        isForStaff, staffId);

                break;
            case R.id.txt_scan_via_bluetooth:
                // With no manager yet (BLE missing or Bluetooth off during onCreate) or the
                // adapter powered off, the tap repeats initBluetooth instead of scanning.
                if (bluetoothManager == null || bluetoothManager.getState(this)
                        == BluetoothState.BluetoothStatePowerOff) {
                    initBluetooth();
                } else {
                    bluetoothDialog = CommonUtils.showScanDialog(this,new ScanFinishListener(this));
                    // The scan and the RetryScheduler start together; the scheduler reports to
                    // onFinished, which ends the scan and fetches details.
                    bluetoothManager.startScan();
                    RetryScheduler.INSTANCE.start();

                }
                break;
        }
    }

    /**
     * The activity is passed as both context and listener to postLead, so the reply returns to
     * onMessage under code 44658.
     */
    public static void submitCheckIn(CheckInToolsActivityList list, Bundle bundle) {
        JsonObject params = new JsonObject();
        UiHelper.putTenantId(list.appSession, params, "tenant_id");
        // staff_id is the signed-in user; the staff member being served, if any, goes only into
        // for_staff_id, which is an empty string otherwise.
        UiHelper.putUserId(list.appSession, params, "staff_id");
        params.addProperty("for_staff_id", list.isForStaff ? list.staffId : "");
        // Coordinates are the last fix stored by locationListener, whatever its age.
        params.addProperty("latitude", list.appSession.getLatitude());
        params.addProperty("longitude", list.appSession.getLongitude());
        ArrayList<ToolsListItem> items = ToolsListCache.INSTANCE.items;
        JsonArray toolIds = new JsonArray();
        // Ids are sent in cache order; a cache holding tools 12 and 40 gives tool_ids [12, 40].
        for (ToolsListItem item : items) {
            toolIds.add(item.getId());
        }
        params.add("tool_ids", toolIds);

        LeadNetworkCaller.INSTANCE.loggingEnabled = true;
        LeadNetworkCaller.INSTANCE.postLead(list, list, "tools-checkin", params, 44658);
    }

    /**
     * Static entry points that take the activity explicitly, for helpers holding a reference to
     * it.
     */
    public static void fetchToolDetailsFor(CheckInToolsActivityList list) {
        list.fetchToolDetails();
    }

    public static void showScanResultFor(CheckInToolsActivityList list) {
        list.showScanResult();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The binding must exist before any listener or text is set below.
        binding = SearchResultsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Preferences are created before the empty-screen data and the staff default user id are
        // read from them.
        appSession = new AppPreferences(this);

        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        binding.searchBar.headerText.setText("Check In Tools");
        binding.searchBar.cancelText.setOnClickListener(this);
        binding.searchBar.saveText.setText("Check In");
        binding.searchBar.saveText.setOnClickListener(this);

        findViewById(R.id.txt_search_tool_btn).setOnClickListener(this);
        binding.footerText.setOnClickListener(this);
        binding.captionText.setOnClickListener(this);
        emptyScreenData = appSession.getEmptyScreen()
                .getTools_checkin_empty_data_details();

        // selectedTools is still the empty list here, so this call only sets the count to 0 and
        // the empty state; onResume fills the list.
        refreshToolsList(selectedTools);
        if (getIntent().hasExtra("CheckInData")) {
            Bundle bundle = getIntent().getBundleExtra("CheckInData");
            isForStaff = bundle.getBoolean("is_for_staff", false);
            // Without a staff_id in the extra the signed-in user's id is used, and a null
            // staff_name becomes an empty string.
            staffId = bundle.getString("staff_id", appSession.getUserDetails().getUser_id());
            staffName = CommonUtils.nullToEmpty(bundle.getString("staff_name", "Myself"));
            binding.titleText.setText(staffName);
        }

        locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

            // Both branches compute the same thing, so firstGrant ends up true exactly when fine
            // location is granted; coarse location only picks the branch.
            boolean firstGrant = false;
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED &&
                    ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                firstGrant = (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED);
            } else {
                firstGrant = (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED);
            }

            if (firstGrant) {
                // A zero interval and zero distance store every network-provider fix. Updates run
                // until stopLocationUpdates is called on confirmed back, on successful check-in or
                // when the screen is destroyed.
                locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 0, 0, locationListener);
            } else {
                // requestLocationPermission asks with code 101, which onRequestPermissionsResult
                // matches before starting updates.
                CommonUtils.showAlertDialog(this, "We need Location permission to help you track your tools better?", "ok", "Cancel", new ConfirmDialogListener(this), false);
            }
        } else {
            // Below API 23 location permission is granted at install time, so updates start
            // without a runtime check.
            locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 0, 0, locationListener);
        }
        initBluetooth();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Location updates are stopped here as well, so they end even when the screen closes
        // without a confirmed back or a check-in.
        stopLocationUpdates();
        // The service is unbound only when a manager exists and reports a bound service, using the
        // context BeaconManager keeps statically.
        if (bluetoothManager != null && bluetoothManager.service != null){
            BeaconManager.context.unbindService(bluetoothManager.serviceConnection);
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        // Rebinding from the cache on every resume brings in tools that the search or QR screens
        // added while this screen was hidden.
        selectedTools = ToolsListCache.INSTANCE.items;
        refreshToolsList(selectedTools);
    }

    /**
     * Three outcomes: no BLE feature shows two toasts and creates no manager; a missing or
     * disabled adapter asks the user to enable Bluetooth with request code 3; otherwise the shared
     * BeaconManager is set up with this activity's listeners.
     */
    public final void initBluetooth() {

        boolean check = true;

        if (!getPackageManager().hasSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE)) {
            Toast.makeText(this, "Phone does not support BLE", Toast.LENGTH_LONG).show();
            check = false;
        }
        if (check) {
            BluetoothAdapter mBluetoothAdapter = ((BluetoothManager) getSystemService(BLUETOOTH_SERVICE)).getAdapter();
            if (mBluetoothAdapter == null || !mBluetoothAdapter.isEnabled()) {
                // Ensures Bluetooth is enabled on the device.  If Bluetooth is not currently enabled,
                // fire an intent to display a dialog asking the user to grant permission to enable it.
                Intent enableBtIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
                startActivityForResult(enableBtIntent, 3);
            } else {
                // The scheduler callback is set before any scan can start so its report reaches
                // this instance.
                RetryScheduler.INSTANCE.callback = this;
                bluetoothManager = BeaconManager.getInstance(this);
                bluetoothManager.init();

                BluetoothState bluetoothState = bluetoothManager.getState(this);
                // The state is only logged; scanning is not started here.
                if (bluetoothState == BluetoothState.BluetoothStatePowerOff)
                    Log.e("tag", "BluetoothStatePowerOff");
                else if (bluetoothState == BluetoothState.BluetoothStatePowerOn)
                    Log.e("tag", "BluetoothStatePowerOn");
                else if (bluetoothState == BluetoothState.BluetoothStateNotSupported)
                    Log.e("tag", "BluetoothStateNotSupported");

                // Both listeners wrap this activity, so device state changes and scan hits are
                // reported back to it.
                bluetoothManager.stateListener = new BluetoothStateListener(this);

                bluetoothManager.scanResultListener = new ScanResultListener(this);
            }

        } else {
            Toast.makeText(this, "Bluetooth does not exist in your device.", Toast.LENGTH_SHORT).show();
        }
    }


    public final void showScanResult() {
        // A result dialog that is already showing is left alone, so a second scan finish does not
        // stack dialogs.
        if (resultDialog == null || !resultDialog.isShowing()) {
            AvailableToolsDataModel data = null;
            if (CommonUtils.isNotEmptyList(finalizedTools)) {
                int available = 0;
                int notAvailable = 0;
                // Each finalized tool counts once as available or in use, so available plus
                // notAvailable equals finalizedTools.size().
                for (FinalizedBlTool finalizedBlTool : finalizedTools) {
                    if (finalizedBlTool.isAvailable()) {
                        available = available + 1;
                    } else {
                        notAvailable = notAvailable + 1;
                    }
                }
                if (available > 0) {
                    // With 3 tools of which 2 are available this reads "found 3 tools out of which
                    // 2 are available to checkin and 1 is already in use with someone. Would you
                    // like to add 2 tools to checkin?".
                    String desc = String.format("Scanning is complete. We have found %s tool%s out of which %s %s available to checkin and %s %s already in use with someone. Would you like to add %s tool%s to checkin?"
                            , finalizedTools.size(), (finalizedTools.size() > 1 ? "s" : "")
                            , available, (available > 1 ? "are" : "is"), notAvailable, (notAvailable > 1 ? "are" : "is")
                            , available, (available > 1 ? "s" : ""));
                    // The second argument is true only when at least one tool can be added.
                    data = new AvailableToolsDataModel(desc, true);
                } else if (available == 0) {
                    String desc = String.format("Scanning is complete. We have found %s tool%s out of which %s %s available to checkin and %s %s already in use with someone.Do you want to?"
                            , finalizedTools.size(), (finalizedTools.size() > 1 ? "s" : "")
                            , available, (available > 1 ? "are" : "is")
                            , notAvailable, (notAvailable > 1 ? "are" : "is"));
                    data = new AvailableToolsDataModel(desc, false);
                }
            } else {
                // No finalized tools, including a scan that found no devices, gives the plain
                // "Tools not found" message.
                data = new AvailableToolsDataModel("Tools not found", false);
            }

            // The dialog answers with a label: "done" copies available tools into the cache,
            // "scan_again" starts a new scan, "sure" only clears the device list; other labels do
            // nothing.
            resultDialog = CommonUtils.showFinishScanDialog(this, data, new LabelCallback() {
                @Override
                public void onLabel(String label) {
                    if (label.equalsIgnoreCase("done")) {
                        for (FinalizedBlTool finalizedBlTool : finalizedTools) {
                            if (finalizedBlTool.isAvailable()) {
                                if (finalizedBlTool.getAvailableTool() != null) {
                                    ToolsListItem item = finalizedBlTool.getAvailableTool();
                                    // Tools already in the cache by id are skipped, so repeated
                                    // scans do not add the same tool twice.
                                    if (!ToolsListCache.INSTANCE.containsId(item.getId())) {
                                        ToolsListCache.INSTANCE.items.add(item);
                                        Toast.makeText(CheckInToolsActivityList.this
                                                , String.format("%s added to %s list.", item.getName(), "checkin")
                                                , Toast.LENGTH_SHORT).show();
                                    }

                                }
                            }

                        }
                        // The adapter is rebuilt over the cache itself, so the new items and the
                        // count appear at once.
                        selectedTools = ToolsListCache.INSTANCE.items;

                        refreshToolsList(selectedTools);
                        scannedDevices.clear();

                    } else if (label.equalsIgnoreCase("scan_again")) {
                        scannedDevices.clear();
                        // A new scan dialog and timer are started the same way as the Bluetooth
                        // button does, after the old device list is cleared.
                        bluetoothDialog = CommonUtils.showScanDialog(CheckInToolsActivityList.this, new ScanFinishListener(CheckInToolsActivityList.this));
                        bluetoothManager.startScan();
                        RetryScheduler.INSTANCE.start();
                    } else if (label.equalsIgnoreCase("sure")) {
                        scannedDevices.clear();
                    }
                }
            });
        }
    }

    /**
     * Called on confirmed back, after a successful check-in and from onDestroy; any exception is
     * logged with logTag and swallowed so these exit paths continue.
     */
    public final void stopLocationUpdates() {
        try {
            if (locationListener != null && locationManager != null) {
                locationManager.removeUpdates(locationListener);
            }
        } catch (Exception e) {
            UiHelper.logException(e, UiHelper.newBuilder(""), logTag);
        }
    }

    @Override
    public void onError(Throwable e, int requestCode) {
        // Shows the same generic message whatever the request code.
        ErrorToast.showErrorToast(this, "Something went wrong. Please try again.");
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Updates restart only for code 101 and only when fine location is now granted; coarse
        // alone does not start them.
        if (requestCode == 101 && ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 0, 0, locationListener);
        }
    }

    @Override
    public void onMessage(String message, int requestCode) {
        // Only the check-in reply is handled here; other request codes are ignored.
        if (requestCode == 44658) {
            try {
                Log.e(logTag, "Checkout_request: " + message);
                JSONObject object = new JSONObject(message);
                // optString turns a boolean true into "true", so both a boolean and a string
                // success value pass this check.
                String status = object.optString("success");
                if (status.equalsIgnoreCase("true")) {
                    // The cache is emptied before the data is parsed; if "data" is not a JSON
                    // object the parse throws, the stack trace is printed and the screen stays
                    // open with an empty cache.
                    ToolsListCache.INSTANCE.items.clear();
                    if (object.has("data")){
                        JSONObject object1 = new JSONObject(object.optString("data"));
                        if (object1.has("is_reward_animation_to_show") && object1.has("reward")){
                            // The same data string is parsed again, this time by Gson into the
                            // reward model.
                            RewardModule rewardModule = new Gson().fromJson(object.getString("data"), RewardModule.class);
                            RewardDialogHelper.showRewardAnimation(this, getSupportFragmentManager(), rewardModule, new RewardDialogFragment.DismissListener() {
                                @Override
                                public void onDismissed() {
                                    // With a reward the screen closes only after the reward dialog
                                    // is dismissed.
                                    finish();
                                }
                            });
                        }else {
                            finish();
                        }
                    }else {
                        finish();
                    }
                    // finish() does not return early, so location updates are stopped and the
                    // server message is shown on every success path.
                    stopLocationUpdates();
                    Toast.makeText(this, object.optString("message"), Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(this, object.optString("message"), Toast.LENGTH_SHORT).show();

                }

            } catch (JSONException e) {
                e.printStackTrace();
            }

        }

    }


    @Override
    public void onFinished(boolean flag) {
        // Details are fetched only when the flag is true and the scan dialog is still showing; if
        // it was already closed, nothing is fetched.
        if (flag) {
            if (bluetoothDialog != null && bluetoothDialog.isShowing()) {

                bluetoothDialog.dismiss();
                fetchToolDetails();

            }
        }
    }

    public final void fetchToolDetails() {
        // The scan is stopped first so the device list does not change while it is copied.
        bluetoothManager.stopScan();
        finalizedTools.clear();
        Log.d("Scanned Device ", "set" + scannedDevices);
        // The LinkedHashSet removes repeated devices by ProtocolContext's equals and hashCode
        // while keeping first-seen order, so [A, B, A] becomes [A, B].
        Set<ProtocolContext> scannedToolSet = new LinkedHashSet<>(scannedDevices);
        Log.d("Scanned Device Union", "set" + scannedToolSet);
        ArrayList<ProtocolContext> scannedTools = new ArrayList<>(scannedToolSet);
        if (CommonUtils.isNotEmptyList(scannedTools)) {
            JsonArray wrapper = new JsonArray();
            for (ProtocolContext protocolContext : scannedTools) {
                wrapper.add(protocolContext.frameDispatcher.tagCode);
            }
            JsonObject params = new JsonObject();
            UiHelper.putTenantId(appSession, params, "tenant_id");
            // Details are requested for the signed-in user, not for the staff member.
            params.addProperty("staff_id", appSession.getUserDetails().getUser_id());
            JsonArray taltToolId = new JsonArray();
            params.add("tool_id", taltToolId);
            params.add("tag_code", wrapper);
            params.addProperty("operation_type", "checkin");

            LeadNetworkCaller.INSTANCE.loggingEnabled = true;
            // The reply goes to ToolCheckInCallback with the deduplicated devices under code 7,
            // not to onMessage.
            LeadNetworkCaller.INSTANCE.postLead(this, new ToolCheckInCallback(this, scannedTools), "get-tool-details", params, 7);

        } else {
            // With no devices, no request is made and the result dialog is built from the
            // emptied finalizedTools.
            showScanResult();
        }

    }

    public static void requestLocationPermission(CheckInToolsActivityList list) {
        // Fine and coarse are requested together with code 101, the code
        // onRequestPermissionsResult checks.
        ActivityCompat.requestPermissions(list, new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION}, 101);
    }

    /**
     * Keeps one entry per tag code compared without case, the first one wins: after "ab12" has
     * been added, a later "AB12" is dropped.
     */
    public static void addFinalizedTool(CheckInToolsActivityList list, boolean isAvailable, ToolsListItem item, ProtocolContext device) {
        boolean alreadyAdded = false;
        for (FinalizedBlTool finalizedBlTool : list.finalizedTools) {
            if (finalizedBlTool.getToolTag().equalsIgnoreCase(device.frameDispatcher.tagCode)) {
                alreadyAdded = true;
            }
        }
        if (!alreadyAdded) {
            list.finalizedTools.add(new FinalizedBlTool(device.frameDispatcher.tagCode, isAvailable, item, device));
        }
    }


    /**
     * Each fix overwrites the stored latitude and longitude, so submitCheckIn sends the most
     * recent one; the other callbacks do nothing.
     */
    public final LocationListener locationListener = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            appSession.setLatitude(location.getLatitude());
            appSession.setLongitude(location.getLongitude());
        }


        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {

        }

        @Override
        public void onProviderEnabled(String provider) {

        }

        @Override
        public void onProviderDisabled(String provider) {

        }
    };

    public final void refreshToolsList(ArrayList<ToolsListItem> tools) {
        // The count shown is the cache size, not the size of the list passed in, and 0 when the
        // cache is empty.
        binding.subtitleText.setText(String.valueOf(CommonUtils.isNotEmptyList(ToolsListCache.INSTANCE.items) ? ToolsListCache.INSTANCE.items.size() : 0));
        // An adapter is made only for a non-empty list; with an empty list the previous adapter,
        // or null on the first call, stays in place.
        if (CommonUtils.isNotEmptyList(tools)) {
            RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
            binding.resultsList.setLayoutManager(mLayoutManager);
            adapter = new ToolsAdapter(this, tools);
            binding.resultsList.setAdapter(adapter);
            // The observer keeps the count and the empty view in step when the adapter reports
            // changes, insertions or removals; each refresh registers a new one on its new
            // adapter.
            adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
                @Override
                public void onChanged() {
                    binding.subtitleText.setText(String.valueOf(CommonUtils.isNotEmptyList(ToolsListCache.INSTANCE.items) ? ToolsListCache.INSTANCE.items.size() : 0));
                    updateEmptyState();
                }

                @Override
                public void onItemRangeRemoved(int positionStart, int itemCount) {
                    binding.subtitleText.setText(String.valueOf(CommonUtils.isNotEmptyList(ToolsListCache.INSTANCE.items) ? ToolsListCache.INSTANCE.items.size() : 0));
                    updateEmptyState();

                }

                @Override
                public void onItemRangeInserted(int positionStart, int itemCount) {
                    binding.subtitleText.setText(String.valueOf(CommonUtils.isNotEmptyList(ToolsListCache.INSTANCE.items) ? ToolsListCache.INSTANCE.items.size() : 0));
                    updateEmptyState();

                }
            });


        }
        updateEmptyState();

    }

    public final void updateEmptyState() {
        // With configured empty-screen data the simple no-data view is hidden and CommonUtils
        // decides from the adapter whether to show the configured one; both of its click handlers
        // do nothing.
        if (emptyScreenData != null) {
            binding.noDataBinding.getRoot().setVisibility(View.GONE);
            CommonUtils.bindEmptyScreenIfEmpty(this, emptyScreenData, this.binding.noDataViewBinding, adapter, v -> {
            }, v -> {
            });
        } else if (adapter == null || adapter.getItemCount() <= 0) {
            this.binding.noDataBinding.getRoot().setVisibility(View.VISIBLE);
        } else {
            this.binding.noDataBinding.getRoot().setVisibility(View.GONE);
        }
    }
}
