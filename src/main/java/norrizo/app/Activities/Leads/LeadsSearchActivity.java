package norrizo.app.Activities.Leads;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;

import norrizo.app.R;
import norrizo.app.ResponseModels.ListLeads.ListLeadDataItem;

import app.events.ErrorListener;
import app.leads.LeadListTypeToken;
import app.leads.adapter2.LeadListAdapter;
import app.network2.LeadNetworkCaller2;
import app.session.AppPreferences;
import app.ui.helpers.UiHelper;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Searches the leads by the typed text through "get-leads" (its "search" field). Tapping a result
 * opens the lead's details.
 */
public class LeadsSearchActivity extends AppCompatActivity implements TextWatcher, ErrorListener {

    public static final int REQUEST_SEARCH = 1235;

    public AppPreferences session;
    public EditText searchField;
    public TextView notFoundText;
    public RecyclerView recyclerView;
    public ArrayList<ListLeadDataItem> results = new ArrayList<>();
    public LeadListAdapter adapter;

    public static void start(Context context) {
        context.startActivity(new Intent(context, LeadsSearchActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        session = new AppPreferences(this);
        searchField = findViewById(R.id.search_field);
        searchField.setHint("Search leads");
        searchField.addTextChangedListener(this);
        notFoundText = findViewById(R.id.notfound_alert);
        notFoundText.setVisibility(View.GONE);
        findViewById(R.id.no_data_View).setVisibility(View.GONE);
        findViewById(R.id.img_back).setOnClickListener(view -> finish());
        recyclerView = findViewById(R.id.searchResult_rv);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new LeadListAdapter(this, results);
        recyclerView.setAdapter(adapter);
    }

    public final void search(String text) {
        HashMap<String, String> params = new HashMap<>();
        UiHelper.putTenantIdToMap(session, params, "tenant_id");
        UiHelper.putUserIdToMap(session, params, "user_id");
        params.put("search", text);
        LeadNetworkCaller2.instance.postWithProgress(this, this, "https://api.backend.example/api/get-leads", params, REQUEST_SEARCH);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        search(s.toString().trim());
    }

    @Override
    public void onMessage(String message, int request) {
        if (request != REQUEST_SEARCH) return;
        try {
            JSONObject jsonObject = new JSONObject(message);
            if (jsonObject.optString("success").equalsIgnoreCase("true")) {
                JSONObject data = new JSONObject(jsonObject.optString("data"));
                ArrayList<ListLeadDataItem> found = new Gson().fromJson(data.optString("list"), new LeadListTypeToken(this).getType());
                results.clear();
                if (found != null) results.addAll(found);
                adapter.notifyDataSetChanged();
                notFoundText.setText("No lead found");
                notFoundText.setVisibility(results.isEmpty() ? View.VISIBLE : View.GONE);
            } else {
                notFoundText.setText(jsonObject.optString("message"));
                notFoundText.setVisibility(View.VISIBLE);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onError2(Throwable throwable, int request) {
        notFoundText.setText("Request can't proceed now. Try again later!");
        notFoundText.setVisibility(View.VISIBLE);
    }
}
