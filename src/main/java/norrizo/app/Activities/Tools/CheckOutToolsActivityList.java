/*
 * Builds a checkout list in the process-wide ToolsListCache and posts its tool ids to
 * tools-checkout for the signed-in user. Tools arrive two ways: the search box opens
 * SearchAndAddTools, which adds into the same cache, and onResume redraws the list; or a Bluetooth
 * scan collects tags in scannedTags until onFinished or the scan dialog ends it. onScanFinished
 * then posts the tag codes to get-tool-details, addToolResult records one entry per looked-up tag,
 * and onScanHandled moves the available ones into the cache. The cache is emptied only by Cancel
 * and by a successful checkout.
 */
package norrizo.app.Activities.Tools;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import norrizo.app.Models.ToolsManagement.FinalizedBlTool;
import norrizo.app.Models.ToolsManagement.ToolsListItem;
import norrizo.app.R;

import com.melrelix.beaconplus.sdk.enums.BluetoothState;

import app.beacon.frame.BeaconManager;
import app.beacon.frame.ProtocolContext;
import app.checkin.tools.CheckOutScanBatchListener;
import app.checkin.tools.CheckOutScanCallback;
import app.checkin.tools.CheckOutScanFinishedListener;
import app.core.RetryScheduler;
import app.core.ToolsListCache;
import app.events.ErrorListener;
import app.network2.LeadNetworkCaller;
import app.session.AppPreferences;
import app.ui.adapters.ToolsListAdapter;
import app.ui.binding.ToolsSearchBinding;
import app.ui.helpers.UiHelper;
import app.util.CommonUtils;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * Collects available tools (through SearchAndAddTools, into the shared ToolsListCache as the
 * check-in screen does) and checks them out to the signed-in user with tools-checkout. A Bluetooth
 * scan adds the available tools whose tags it finds.
 */
public class CheckOutToolsActivityList extends AppCompatActivity implements ErrorListener, ToolsListAdapter.OnToolClickListener,
        RetryScheduler.RetryCallback {

    public String logTag = CheckOutToolsActivityList.class.getName();
    public ToolsSearchBinding binding;
    public AppPreferences appSession;
    public ToolsListAdapter adapter;
    /**
     * Assigned only in startScan; onScanFinished and onScanHandled rely on a scan having been
     * started first.
     */
    public BeaconManager bluetoothManager;
    /**
     * onFinished acts only while this dialog is showing, so once it is dismissed a repeated finish
     * signal does nothing.
     */
    public Dialog bluetoothDialog;
    /** Tags found by the running scan, merged batch by batch. */
    public ArrayList<ProtocolContext> scannedTags = new ArrayList<>();
    /** One entry per scanned tag: the matching tool, and whether it can be checked out. */
    public ArrayList<FinalizedBlTool> finalizedTools = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ToolsSearchBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        appSession = new AppPreferences(this);

        binding.includedBinding.headerText.setText("Check Out Tools");
        binding.includedBinding.cancelText.setOnClickListener(v -> {
            // Emptying the shared cache here is what stops the next check-in or check-out screen
            // from starting with these tools.
            ToolsListCache.INSTANCE.items.clear();
            finish();
        });
        binding.includedBinding.saveText.setText("Check Out");
        binding.includedBinding.saveText.setOnClickListener(v -> submitCheckOut());
        // Not focusable, so a tap opens the search screen instead of the keyboard.
        binding.searchInput.setFocusable(false);
        // Always asks for the "available" type for the signed-in user's own id, with isForStaff
        // false.
        binding.searchInput.setOnClickListener(v -> SearchAndAddTools.start(this, "available", false,
                appSession.getUserDetails().getUser_id()));

        View scanButton = findViewById(R.id.txt_scan_via_bluetooth);
        scanButton.setVisibility(View.VISIBLE);
        scanButton.setOnClickListener(v -> startScan());

        binding.recyclerTools.setLayoutManager(new LinearLayoutManager(this));
        // The adapter holds the cache's own list, so additions made by SearchAndAddTools or the
        // scan show after notifyDataSetChanged.
        adapter = new ToolsListAdapter(this, ToolsListCache.INSTANCE.items, this);
        binding.recyclerTools.setAdapter(adapter);
    }

    /** Scans while the scan dialog is open; it ends by its Finish button or when no new batch comes. */
    public void startScan() {
        bluetoothManager = BeaconManager.getInstance(this);
        bluetoothManager.init();
        // With Bluetooth off it returns before touching the previous scan's lists or the
        // scheduler.
        if (bluetoothManager.getState(this) != BluetoothState.BluetoothStatePowerOn) {
            Toast.makeText(this, "Turn on Bluetooth to scan for tools.", Toast.LENGTH_SHORT).show();
            return;
        }
        scannedTags.clear();
        finalizedTools.clear();
        // Registers this activity as the singleton scheduler's callback, which is how onFinished
        // can end the scan without the dialog's button.
        RetryScheduler.INSTANCE.callback = this;
        bluetoothManager.scanResultListener = new CheckOutScanBatchListener(this);
        bluetoothDialog = CommonUtils.showScanDialog(this, new CheckOutScanFinishedListener(this));
        // The batch listener and dialog are in place before scanning starts, so the first batch
        // has somewhere to go.
        bluetoothManager.startScan();
        RetryScheduler.INSTANCE.start();
    }

    @Override
    public void onFinished(boolean flag) {
        if (flag && bluetoothDialog != null && bluetoothDialog.isShowing()) {
            bluetoothDialog.dismiss();
            onScanFinished();
        }
    }

    /** Looks the scanned tags up; with none, the (empty) result is reported at once. */
    public void onScanFinished() {
        bluetoothManager.stopScan();
        // A snapshot, so the request and its callback work on the same tags even if scannedTags
        // changes afterwards.
        ArrayList<ProtocolContext> pending = new ArrayList<>(scannedTags);
        if (!CommonUtils.isNotEmptyList(pending)) {
            // finalizedTools was cleared in startScan, so this reports "No available tools found."
            // and adds nothing.
            onScanHandled();
            return;
        }
        JsonArray tagCodes = new JsonArray();
        for (ProtocolContext context : pending) {
            tagCodes.add(context.frameDispatcher.tagCode);
        }
        JsonObject params = new JsonObject();
        UiHelper.putTenantId(appSession, params, "tenant_id");
        UiHelper.putUserId(appSession, params, "staff_id");
        // The same get-tool-details endpoint ToolDetailsActivity queries by id; here tool_id is
        // empty and the lookup goes by tag_code.
        params.add("tool_id", new JsonArray());
        params.add("tag_code", tagCodes);
        params.addProperty("operation_type", "checkout");
        LeadNetworkCaller.INSTANCE.loggingEnabled = true;
        LeadNetworkCaller.INSTANCE.postLead(this, new CheckOutScanCallback(this, pending), "get-tool-details", params, 7);
    }

    /**
     * Records one scanned tag; a matched tool counts as available when nobody holds it. The first
     * entry for a tag (case ignored) wins.
     */
    public void addToolResult(boolean matched, ToolsListItem item, ProtocolContext context) {
        for (FinalizedBlTool finalizedBlTool : finalizedTools) {
            // For example, a reply for "ab12" after one for "AB12" is dropped.
            if (finalizedBlTool.getToolTag().equalsIgnoreCase(context.frameDispatcher.tagCode)) return;
        }
        // An unmatched tag or a missing item is still recorded, as unavailable, so it is counted
        // once and never added.
        boolean available = matched && item != null && "Available".equalsIgnoreCase(item.getAvailabilityStatus());
        finalizedTools.add(new FinalizedBlTool(context.frameDispatcher.tagCode, available, item, context));
    }

    /** Adds the available scanned tools to the list and says how many were added. */
    public void onScanHandled() {
        int added = 0;
        for (FinalizedBlTool finalizedBlTool : finalizedTools) {
            ToolsListItem item = finalizedBlTool.getAvailableTool();
            // The id check keeps a tool that was both searched in and scanned from appearing
            // twice.
            if (finalizedBlTool.isAvailable() && item != null && !ToolsListCache.INSTANCE.containsId(item.getId())) {
                ToolsListCache.INSTANCE.items.add(item);
                added++;
            }
        }
        scannedTags.clear();
        // Both lists are emptied so the next scan starts fresh.
        finalizedTools.clear();
        adapter.notifyDataSetChanged();
        // For example, 1 gives "1 tool added to checkout list." and 3 gives "3 tools added to
        // checkout list."
        Toast.makeText(this, added > 0 ? String.format("%s tool%s added to checkout list.", added, added > 1 ? "s" : "")
                : "No available tools found.", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Redraws after SearchAndAddTools returns, since it writes straight into the shared cache.
        adapter.notifyDataSetChanged();
    }

    public void submitCheckOut() {
        if (!CommonUtils.isNotEmptyList(ToolsListCache.INSTANCE.items)) {
            Toast.makeText(this, "Add at least 1 tool For Check Out", Toast.LENGTH_SHORT).show();
            return;
        }
        JsonObject params = new JsonObject();
        UiHelper.putTenantId(appSession, params, "tenant_id");
        UiHelper.putUserId(appSession, params, "staff_id");
        JsonArray toolIds = new JsonArray();
        for (ToolsListItem item : ToolsListCache.INSTANCE.items) {
            toolIds.add(item.getId());
        }
        params.add("tool_ids", toolIds);
        LeadNetworkCaller.INSTANCE.loggingEnabled = true;
        // The reply's request code is not checked in onMessage; any success clears the list and
        // closes the screen.
        LeadNetworkCaller.INSTANCE.postLead(this, this, "tools-checkout", params, 44659);
    }

    @Override
    public void onMessage(String message, int tag) {
        try {
            JSONObject object = new JSONObject(message);
            if (object.optString("success").equalsIgnoreCase("true")) {
                ToolsListCache.INSTANCE.items.clear();
                finish();
            }
            // The server message is shown for success and failure alike; the list is kept on
            // failure.
            Toast.makeText(this, object.optString("message"), Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onError(Throwable e, int tag) {
    }

    /** A tapped tool is taken off the list. */
    @Override
    public void onToolClick(ToolsListItem tool) {
        // remove(Object) takes out the first element equal to the tapped tool.
        ToolsListCache.INSTANCE.items.remove(tool);
        adapter.notifyDataSetChanged();
    }
}
