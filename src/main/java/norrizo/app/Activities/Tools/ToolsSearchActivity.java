/*
 * Runs a search of the tenant's tools as the user types. Each change to the search box restarts a
 * 300 ms wait on the handler; when the wait ends, search posts "list-tools" with the trimmed text
 * and a newly incremented sequence number as its tag. onMessage and onError drop any reply whose
 * tag is not the latest number, so a slow reply to an older query never overwrites newer results.
 * A successful reply replaces the contents of the tools list shown by the adapter.
 */
package norrizo.app.Activities.Tools;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import norrizo.app.Models.ToolsManagement.ToolsListItem;

import app.checkin.tools.ToolsSearchTypeToken;
import app.events.ErrorListener;
import app.network2.LeadNetworkCaller;
import app.session.AppPreferences;
import app.ui.adapters.ToolsListAdapter;
import app.ui.binding.ToolsSearchBinding;
import app.ui.helpers.UiHelper;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * Searches all tools by name or tag code (the tools list's search item); tapping a result opens
 * ToolDetailsActivity.
 */
public class ToolsSearchActivity extends AppCompatActivity implements ErrorListener, ToolsListAdapter.OnToolClickListener {

    public ToolsSearchBinding binding;
    public AppPreferences session;
    public ToolsListAdapter adapter;
    public ArrayList<ToolsListItem> tools = new ArrayList<>();
    /**
     * Created during the activity's construction on the main thread, so the delayed searches also
     * run on the main thread.
     */
    public Handler handler = new Handler();
    /**
     * Tag of the most recent request. It starts at 0, which no request uses, since the first
     * search sends 1.
     */
    private int searchSeq = 0;

    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, ToolsSearchActivity.class));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ToolsSearchBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        session = new AppPreferences(this);

        binding.includedBinding.headerText.setText("Search Tools");
        binding.includedBinding.cancelText.setOnClickListener(v -> finish());
        binding.includedBinding.saveText.setVisibility(View.GONE);

        binding.recyclerTools.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ToolsListAdapter(this, tools, this);
        binding.recyclerTools.setAdapter(adapter);
        binding.searchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Passing null removes every pending callback. For example, typing "d", "dr" and
                // "drill" less than 300 ms apart ends in a single search, for "drill".
                handler.removeCallbacksAndMessages(null);
                // The Editable is read only when the delayed search runs, so it searches the box's
                // text at that moment.
                handler.postDelayed(() -> search(s.toString()), 300);
            }
        });
    }

    public void search(String text) {
        JsonObject params = new JsonObject();
        UiHelper.putTenantId(session, params, "tenant_id");
        UiHelper.putUserId(session, params, "staff_id");
        params.addProperty("page_number", "1");
        params.addProperty("type", "all");
        // Surrounding spaces are dropped. Clearing the box still sends a request, with an empty
        // search.
        params.addProperty("search", text.trim());
        LeadNetworkCaller.INSTANCE.loggingEnabled = false;
        // The pre-increment makes the tag equal the new searchSeq. For example, the third search
        // sends tag 3, and a late reply carrying tag 2 is then ignored.
        LeadNetworkCaller.INSTANCE.postLead(this, this, "list-tools", params, ++searchSeq);
    }

    @Override
    public void onMessage(String message, int tag) {
        // Only the reply to the newest request may touch the list.
        if (tag != searchSeq) return;
        try {
            JSONObject object = new JSONObject(message);
            if (!object.optString("success").equalsIgnoreCase("true")) {
                Toast.makeText(this, object.optString("message"), Toast.LENGTH_SHORT).show();
                return;
            }
            // A missing "data" makes the constructor throw, which the catch absorbs, leaving the
            // previous results on screen.
            JSONObject data = new JSONObject(object.optString("data"));
            ArrayList<ToolsListItem> found = new Gson().fromJson(data.optString("tools"), new ToolsSearchTypeToken(this).getType());
            // Gson returns null when "tools" is missing or empty, so the list is then left cleared
            // rather than filled.
            tools.clear();
            if (found != null) tools.addAll(found);
            adapter.notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onError(Throwable e, int tag) {
        // Failures of superseded requests stay silent; only the newest request's error is shown.
        if (tag != searchSeq) return;
        Toast.makeText(this, "Unable to search tools", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onToolClick(ToolsListItem tool) {
        startActivity(new Intent(this, ToolDetailsActivity.class).putExtra("tool_id", tool.getId()));
    }
}
