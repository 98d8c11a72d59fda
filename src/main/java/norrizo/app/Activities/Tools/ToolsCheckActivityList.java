/*
 * Lists all of the tenant's tools and marks, through a tag scan, which ones are nearby. Each
 * onResume posts a "list-tools" request with tag 1, and onMessage refills the shared tools list
 * and notifies both adapters built on it. Tapping Scan gets the BeaconManager, points its results
 * at a ToolsCheckScanListener bound to this activity, puts the adapter in selection mode and opens
 * a scan dialog. Closing that dialog stops the scan. The status spinner's choice goes through a
 * ToolsCheckStatusFilterListener. onDestroy stops any scan, detaches the listener and dismisses
 * the dialog.
 */
package norrizo.app.Activities.Tools;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import norrizo.app.Models.RegistrationModel.TaskStatusModel;
import norrizo.app.Models.ToolsManagement.ToolsListItem;
import norrizo.app.R;

import app.beacon.frame.BeaconManager;
import app.checkin.tools.ToolsCheckScanListener;
import app.checkin.tools.ToolsCheckStatusFilterListener;
import app.checkin.tools.ToolsCheckTypeToken;
import app.util.CommonUtils;
import app.events.ErrorListener;
import app.network2.LeadNetworkCaller;
import app.session.AppPreferences;
import app.ui.adapters.ToolCheckAdapter;
import app.ui.adapters.ToolsListAdapter;
import app.ui.binding.ToolsSearchBinding;
import app.ui.helpers.UiHelper;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * Tool Check: every tool of the company. "Scan" looks for the tools' tags nearby and marks each
 * tagged tool Found or Not In Custody; the spinner filters the list by that status.
 */
public class ToolsCheckActivityList extends AppCompatActivity implements ErrorListener, ToolsListAdapter.OnToolClickListener {

    public ToolsSearchBinding binding;
    public AppPreferences session;
    public ToolsListAdapter toolsAdapter;
    /**
     * Shared by toolsAdapter and adapter. onMessage replaces its contents in place rather than
     * swapping the reference, so both adapters keep seeing the current data.
     */
    public ArrayList<ToolsListItem> tools = new ArrayList<>();
    /** The list shown, marking tools whose tags a scan found. */
    public ToolCheckAdapter adapter;
    /** The spinner's entries, in order: All, Found, Not In Custody. */
    public ArrayList<TaskStatusModel> statusList = new ArrayList<>();
    /**
     * Stays null until the first Scan, which is why onDestroy checks it before stopping the scan.
     */
    public BeaconManager bluetoothManager;
    /**
     * Kept so that onDestroy can dismiss a scan dialog that is still showing.
     */
    public Dialog bluetoothDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ToolsSearchBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        session = new AppPreferences(this);

        binding.includedBinding.headerText.setText("Tool Check");
        binding.includedBinding.cancelText.setOnClickListener(v -> finish());
        binding.includedBinding.saveText.setText("Scan");
        binding.includedBinding.saveText.setOnClickListener(v -> startScan());
        binding.searchInput.setVisibility(View.GONE);

        // Each id here equals its row's position in the spinner, because statusNames below is
        // built in the same order. For example, position 2 is the row with id "2" and the name
        // TaskStatusModel.StateNotFound.
        statusList.add(new TaskStatusModel("0", "All"));
        statusList.add(new TaskStatusModel("1", TaskStatusModel.StateFound));
        statusList.add(new TaskStatusModel("2", TaskStatusModel.StateNotFound));
        ArrayList<String> statusNames = new ArrayList<>();
        for (TaskStatusModel status : statusList) statusNames.add(status.getStatus_name());
        Spinner statusSpinner = findViewById(R.id.spinner_status);
        statusSpinner.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, statusNames));
        statusSpinner.setVisibility(View.VISIBLE);

        binding.recyclerTools.setLayoutManager(new LinearLayoutManager(this));
        // Built over the same tools list as adapter, but only adapter is attached to
        // recyclerTools. onToolClick is reached through this adapter's listener argument.
        toolsAdapter = new ToolsListAdapter(this, tools, this);
        adapter = new ToolCheckAdapter(this, tools);
        // The adapter's filter runs with an empty constraint before any tools have loaded.
        adapter.getFilter().filter("");
        binding.recyclerTools.setAdapter(adapter);
        // The listener is attached last, after the adapter it works on has been created and set on
        // the recycler.
        statusSpinner.setOnItemSelectedListener(new ToolsCheckStatusFilterListener(this));
    }

    /**
     * Scans for tags while the scan dialog is open; each batch lands in adapter.foundStatuses.
     * Finishing marks the tagged tools not found as Not In Custody.
     */
    public void startScan() {
        // The manager is fetched and initialised again on every Scan tap, and its result listener
        // is replaced each time. Results therefore always go to a listener bound to this activity.
        bluetoothManager = BeaconManager.getInstance(this);
        bluetoothManager.init();
        bluetoothManager.scanResultListener = new ToolsCheckScanListener(this);
        // Selection mode is switched on before the scan starts and switched off again only in the
        // dialog's close callback.
        adapter.setSelectionMode(true);
        // The dialog's close callback is the only place in this activity where a running scan is
        // stopped, apart from onDestroy.
        bluetoothDialog = CommonUtils.showScanDialog(this, text -> {
            bluetoothManager.stopScan();
            adapter.setSelectionMode(false);
        });
        // Scanning starts only after the listener and the dialog are in place, so no early result
        // arrives without a receiver.
        bluetoothManager.startScan();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Loading in onResume refetches the list whenever the screen comes back to the front, for
        // example on returning from ToolDetailsActivity.
        loadTools();
    }

    public void loadTools() {
        JsonObject params = new JsonObject();
        UiHelper.putTenantId(session, params, "tenant_id");
        UiHelper.putUserId(session, params, "staff_id");
        // Only the first page is requested, with type "all" and an empty search.
        params.addProperty("page_number", "1");
        params.addProperty("type", "all");
        params.addProperty("search", "");
        LeadNetworkCaller.INSTANCE.loggingEnabled = true;
        // The reply arrives in onMessage or onError with tag 1. Neither method checks the tag.
        LeadNetworkCaller.INSTANCE.postLead(this, this, "list-tools", params, 1);
    }

    @Override
    public void onMessage(String message, int tag) {
        try {
            JSONObject object = new JSONObject(message);
            // The flag is compared as text, so a JSON boolean true and the string "true" both
            // pass, since optString turns true into "true". On failure the server's "message" is
            // shown, or an empty toast if it is missing.
            if (!object.optString("success").equalsIgnoreCase("true")) {
                Toast.makeText(this, object.optString("message"), Toast.LENGTH_SHORT).show();
                return;
            }
            // "data" is read as its JSON text and parsed again. If it is missing, optString gives
            // "", the JSONObject constructor throws, and the catch leaves the list as it was.
            JSONObject data = new JSONObject(object.optString("data"));
            // When "tools" is missing, optString gives "" and Gson returns null for empty input.
            // The null check below then leaves the list empty after clear.
            ArrayList<ToolsListItem> found = new Gson().fromJson(data.optString("tools"), new ToolsCheckTypeToken(this).getType());
            // Clearing first makes a reload replace the list rather than append to it.
            tools.clear();
            if (found != null) tools.addAll(found);
            toolsAdapter.notifyDataSetChanged();
            adapter.notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onError(Throwable e, int tag) {
        // Shown for any failed request from this screen, whatever its tag.
        Toast.makeText(this, "Could not load tools", Toast.LENGTH_SHORT).show();
    }

    @Override
    protected void onDestroy() {
        if (bluetoothManager != null) {
            bluetoothManager.stopScan();
            // Clearing the listener means later results on that manager no longer reach this
            // destroyed activity.
            bluetoothManager.scanResultListener = null;
        }
        if (bluetoothDialog != null && bluetoothDialog.isShowing()) bluetoothDialog.dismiss();
        super.onDestroy();
    }

    @Override
    public void onToolClick(ToolsListItem tool) {
        // ToolDetailsActivity receives the tool's id under the "tool_id" extra.
        startActivity(new Intent(this, ToolDetailsActivity.class).putExtra("tool_id", tool.getId()));
    }
}
