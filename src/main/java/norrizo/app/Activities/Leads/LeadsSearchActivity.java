/*
 * Runs a lead search: search posts the tenant id, user id and typed text to the get-leads endpoint
 * tagged with REQUEST_SEARCH, and showResults refills the shared results list from the answer's
 * "list" and refreshes the adapter over it. The adapter exists only after createAdapter has run,
 * so showResults depends on that call coming first.
 */
package norrizo.app.Activities.Leads;

import android.content.Context;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;

import norrizo.app.Activities.BaseSearchActivity;
import norrizo.app.ResponseModels.ListLeads.ListLeadDataItem;

import app.leads.LeadListTypeToken;
import app.leads.adapter2.LeadListAdapter;
import app.network2.FormPostNetworkCaller;
import app.ui.helpers.UiHelper;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONObject;

/**
 * Searches the leads by the typed text through "get-leads" (its "search" field). Tapping a result
 * opens the lead's details.
 */
public class LeadsSearchActivity extends BaseSearchActivity {

    /**
     * The same code goes to the base constructor and tags the post in search.
     */
    public static final int REQUEST_SEARCH = 1235;

    public ArrayList<ListLeadDataItem> results = new ArrayList<>();
    public LeadListAdapter adapter;

    public LeadsSearchActivity() {
        super(REQUEST_SEARCH, "Search leads", "No lead found");
    }

    public static void start(Context context) {
        context.startActivity(new Intent(context, LeadsSearchActivity.class));
    }

    @Override
    protected RecyclerView.Adapter<?> createAdapter() {
        // The adapter holds the results list itself, so showResults refills that list in place
        // rather than replacing it.
        adapter = new LeadListAdapter(this, results);
        return adapter;
    }

    @Override
    public final void search(String text) {
        HashMap<String, String> params = new HashMap<>();
        UiHelper.putTenantIdToMap(session, params, "tenant_id");
        UiHelper.putUserIdToMap(session, params, "user_id");
        params.put("search", text);
        FormPostNetworkCaller.instance.postWithProgress(this, this, "https://api.backend.example/api/get-leads", params, REQUEST_SEARCH);
    }

    @Override
    protected boolean showResults(JSONObject data) {
        // "list" carries the items as a JSON string; a missing key gives "", which Gson turns into
        // null, hence the check below.
        ArrayList<ListLeadDataItem> found = new Gson().fromJson(data.optString("list"), new LeadListTypeToken(this).getType());
        results.clear();
        if (found != null) results.addAll(found);
        adapter.notifyDataSetChanged();
        // True means nothing was found, e.g. a "list" of "[]" leaves results empty.
        return results.isEmpty();
    }
}
