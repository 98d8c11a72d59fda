/*
 * Pages through list-tools results of one tool type for one staff member and shows them with
 * AddToolsAdapter. Each request carries a new value of searchSeq as its request code, and
 * onMessage drops any reply whose code is not the latest, so a slow answer to an older search
 * cannot overwrite a newer one. Page 1 replaces the list and later pages append to it; loading,
 * currentPage and lastPage are public for the text watcher and scroll listener that receive this
 * activity.
 */
package norrizo.app.Activities.Tools;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import norrizo.app.Models.ToolsManagement.ToolsListItem;

import app.checkin.tools.SearchTextWatcher;
import app.checkin.tools.ToolListTypeToken;
import app.checkin.tools.ToolSearchScrollListener;
import app.events.ErrorListener;
import app.network2.LeadNetworkCaller;
import app.session.AppPreferences;
import app.ui.adapters.AddToolsAdapter;
import app.ui.binding.ToolsSearchBinding;
import app.ui.helpers.UiHelper;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * Searches the tools of one type (with_me, available, ...) for the given staff member; each row's
 * Add puts the tool into the shared working list (ToolsListCache) of the check-in/check-out screen
 * that opened this one (AddToolsAdapter), and Done goes back to it.
 */
public class SearchAndAddTools extends AppCompatActivity implements ErrorListener {

    public String logTag = SearchAndAddTools.class.getName();
    public ToolsSearchBinding binding;
    public AppPreferences session;
    public AddToolsAdapter adapter;
    /**
     * The adapter is given this same list, so clearing and filling it here shows after
     * notifyDataSetChanged.
     */
    public ArrayList<ToolsListItem> tools = new ArrayList<>();
    public String toolType = "all";
    public boolean isForStaff = false;
    public String staffId = "";
    public int currentPage = 1, totalPages = 1;
    /**
     * loading stays true from a request until its reply or an error; lastPage becomes true once
     * currentPage reaches page_count.
     */
    public boolean loading = false, lastPage = false;
    /**
     * For example, with requests 3 and 4 both pending, the reply to 3 is ignored and only 4 fills
     * the list.
     */
    private int searchSeq = 0;

    public static void start(Activity activity, String type, boolean isForStaff, String staffId) {
        activity.startActivity(new Intent(activity, SearchAndAddTools.class)
                .putExtra("type", type)
                .putExtra("is_for_staff", isForStaff)
                .putExtra("staff_id", staffId));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ToolsSearchBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        session = new AppPreferences(this);
        // Without a "type" extra the search covers "all".
        toolType = getIntent().hasExtra("type") ? getIntent().getStringExtra("type") : "all";
        isForStaff = getIntent().getBooleanExtra("is_for_staff", false);
        staffId = getIntent().getStringExtra("staff_id");

        binding.includedBinding.headerText.setText("Search Tools");
        binding.includedBinding.cancelText.setOnClickListener(v -> finish());
        binding.includedBinding.saveText.setText("Done");
        // Done and Cancel both just close, since each Add has already gone into the shared list.
        binding.includedBinding.saveText.setOnClickListener(v -> finish());

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        binding.recyclerTools.setLayoutManager(layoutManager);
        adapter = new AddToolsAdapter(this);
        adapter.tools = tools;
        binding.recyclerTools.setAdapter(adapter);
        binding.recyclerTools.addOnScrollListener(new ToolSearchScrollListener(this, layoutManager));
        binding.searchInput.addTextChangedListener(new SearchTextWatcher(this));
        // Starts with an empty search, which fetches page 1.
        searchTools("", false);
    }

    /**
     * Requests page currentPage of the tools matching search; with append false the answer
     * replaces the list.
     */
    public void searchTools(String search, boolean append) {
        // A new search restarts at page 1; with append the caller's currentPage is sent as it is.
        if (!append) currentPage = 1;
        loading = true;
        JsonObject params = new JsonObject();
        UiHelper.putTenantId(session, params, "tenant_id");
        // The given staff id is used only when isForStaff is set and it is non-null; otherwise the
        // signed-in user's id.
        params.addProperty("staff_id", isForStaff && staffId != null ? staffId : session.getUserDetails().getUser_id());
        params.addProperty("page_number", String.valueOf(currentPage));
        params.addProperty("type", toolType);
        params.addProperty("search", search);
        LeadNetworkCaller.INSTANCE.loggingEnabled = false;
        LeadNetworkCaller.INSTANCE.postLead(this, this, "list-tools", params, ++searchSeq);
    }

    @Override
    public void onMessage(String message, int seq) {
        if (seq != searchSeq) return;
        loading = false;
        try {
            JSONObject object = new JSONObject(message);
            if (!object.optString("success").equalsIgnoreCase("true")) {
                Toast.makeText(this, object.optString("message"), Toast.LENGTH_SHORT).show();
                return;
            }
            JSONObject data = new JSONObject(object.optString("data"));
            ArrayList<ToolsListItem> found = new Gson().fromJson(data.optString("tools"), new ToolListTypeToken(this).getType());
            // Page 1 replaces the list; any later page is appended.
            if (currentPage == 1) tools.clear();
            if (found != null) tools.addAll(found);
            totalPages = data.optInt("page_count");
            // A missing page_count reads as 0, so lastPage turns true; for example, page 2 of 3
            // gives false and page 3 of 3 gives true.
            lastPage = currentPage >= totalPages;
            adapter.notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onError(Throwable e, int page) {
        // Any failed request clears loading, whatever its sequence number.
        loading = false;
    }
}
