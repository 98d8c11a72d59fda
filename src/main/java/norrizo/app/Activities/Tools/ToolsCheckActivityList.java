package norrizo.app.Activities.Tools;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import norrizo.app.Models.ToolsManagement.ToolsListItem;

import app.checkin.tools.ToolsCheckTypeToken;
import app.events.ErrorListener;
import app.network2.LeadNetworkCaller;
import app.session.AppPreferences;
import app.ui.adapters.ToolsListAdapter;
import app.ui.binding.ToolsSearchBinding;
import app.ui.helpers.UiHelper;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * Tool Check: every tool of the company with its availability;
 * tapping a tool opens its details.
 */
public class ToolsCheckActivityList extends AppCompatActivity implements ErrorListener, ToolsListAdapter.OnToolClickListener {

    public ToolsSearchBinding binding;
    public AppPreferences session;
    public ToolsListAdapter toolsAdapter;
    public ArrayList<ToolsListItem> tools = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ToolsSearchBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        session = new AppPreferences(this);

        binding.includedBinding.headerText.setText("Tool Check");
        binding.includedBinding.cancelText.setOnClickListener(v -> finish());
        binding.includedBinding.saveText.setVisibility(View.GONE);
        binding.searchInput.setVisibility(View.GONE);

        binding.recyclerTools.setLayoutManager(new LinearLayoutManager(this));
        toolsAdapter = new ToolsListAdapter(this, tools, this);
        binding.recyclerTools.setAdapter(toolsAdapter);
    }

    @Override
    public void onResume() {
        super.onResume();
        loadTools();
    }

    public void loadTools() {
        JsonObject params = new JsonObject();
        UiHelper.putTenantId(session, params, "tenant_id");
        UiHelper.putUserId(session, params, "staff_id");
        params.addProperty("page_number", "1");
        params.addProperty("type", "all");
        params.addProperty("search", "");
        LeadNetworkCaller.INSTANCE.loggingEnabled = true;
        LeadNetworkCaller.INSTANCE.postLead(this, this, "list-tools", params, 1);
    }

    @Override
    public void onMessage(String message, int tag) {
        try {
            JSONObject object = new JSONObject(message);
            if (!object.optString("success").equalsIgnoreCase("true")) {
                Toast.makeText(this, object.optString("message"), Toast.LENGTH_SHORT).show();
                return;
            }
            JSONObject data = new JSONObject(object.optString("data"));
            ArrayList<ToolsListItem> found = new Gson().fromJson(data.optString("tools"), new ToolsCheckTypeToken(this).getType());
            tools.clear();
            if (found != null) tools.addAll(found);
            toolsAdapter.notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onError2(Throwable e, int tag) {
    }

    @Override
    public void onToolClick(ToolsListItem tool) {
        startActivity(new Intent(this, ToolDetailsActivity.class).putExtra("tool_id", tool.getId()));
    }
}
