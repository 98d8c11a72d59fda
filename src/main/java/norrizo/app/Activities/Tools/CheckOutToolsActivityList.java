package norrizo.app.Activities.Tools;

import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import norrizo.app.Models.ToolsManagement.ToolsListItem;

import app.core.ToolsListCache;
import app.events.ErrorListener;
import app.network2.LeadNetworkCaller;
import app.session.AppPreferences;
import app.ui.adapters.ToolsListAdapter;
import app.ui.binding.ToolsSearchBinding;
import app.ui.helpers.UiHelper;
import app.util.CommonUtils;

import org.json.JSONObject;

/**
 * Collects available tools (through SearchAndAddTools, into the shared ToolsListCache as the
 * check-in screen does) and checks them out to the signed-in user with tools-checkout.
 */
public class CheckOutToolsActivityList extends AppCompatActivity implements ErrorListener, ToolsListAdapter.OnToolClickListener {

    public String logTag = CheckOutToolsActivityList.class.getName();
    public ToolsSearchBinding binding;
    public AppPreferences appSession;
    public ToolsListAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ToolsSearchBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        appSession = new AppPreferences(this);

        binding.includedBinding.headerText.setText("Check Out Tools");
        binding.includedBinding.cancelText.setOnClickListener(v -> {
            ToolsListCache.INSTANCE.items.clear();
            finish();
        });
        binding.includedBinding.saveText.setText("Check Out");
        binding.includedBinding.saveText.setOnClickListener(v -> submitCheckOut());
        binding.searchInput.setFocusable(false);
        binding.searchInput.setOnClickListener(v -> SearchAndAddTools.start(this, "available", false,
                appSession.getUserDetails().getUser_id()));

        binding.recyclerTools.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ToolsListAdapter(this, ToolsListCache.INSTANCE.items, this);
        binding.recyclerTools.setAdapter(adapter);
    }

    @Override
    public void onResume() {
        super.onResume();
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
            Toast.makeText(this, object.optString("message"), Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onError2(Throwable e, int tag) {
    }

    /** A tapped tool is taken off the list. */
    @Override
    public void onToolClick(ToolsListItem tool) {
        ToolsListCache.INSTANCE.items.remove(tool);
        adapter.notifyDataSetChanged();
    }
}
