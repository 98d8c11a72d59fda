/*
 * Runs a paged client search as the user types. Typing is handed to ClientSearchTextWatcher with
 * this activity, and searchClients cancels any search still pending, posts searchText with
 * pageNumber and shows the progress bar. onMessage takes answers coded 1004: page 1 replaces the
 * list, later pages append to it, and the no-result view follows whether the list ends up empty.
 * Tapping a row with the client_view action opens ClientProfileActivity for that client.
 */
package norrizo.app.Activities.Client;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import norrizo.app.Models.ClientModel.ClientListModel;
import norrizo.app.R;

import app.client.ClientListTypeToken;
import app.client.ClientSearchClickListener;
import app.client.ClientSearchTextWatcher;
import app.events.ErrorListener;
import app.network.ApiClient;
import app.network.ApiService;
import app.network2.NetworkCaller2;
import app.network2.NetworkCallerCallbackB;
import app.session.AppPreferences;
import app.ui.adapters.ClientListAdapter;
import app.ui.binding.ActivitySearchBinding;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;

/**
 * Searches the company's clients ("client-list") as the user types; a result opens its profile.
 */
public class ClientSearchActivity extends AppCompatActivity implements ErrorListener, ClientListAdapter.ClientActionListener {

    public String tag = "ClientSearchActivity";
    public ActivitySearchBinding binding;
    public ApiService apiService;
    public NetworkCaller2 requestManager;
    public AppPreferences appPreferences;
    public View noResultView;
    public ClientListAdapter clientAdapter;
    /**
     * Backs the adapter directly; it is changed in place and the adapter notified, never replaced.
     */
    public ArrayList<ClientListModel> clients = new ArrayList<>();
    /**
     * Only page 1 clears the earlier results; this class itself never moves it past 1.
     */
    public int pageNumber = 1;
    /**
     * Sent as the search parameter exactly as it stands, including when empty.
     */
    public String searchText = "";
    /**
     * Kept so that each new search can cancel the one before it.
     */
    private Call<String> pendingSearch;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivitySearchBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        noResultView = findViewById(R.id.no_estimate_View);
        ((TextView) findViewById(R.id.alert_text)).setText("No clients found");
        EditText searchField = findViewById(R.id.search_field);
        searchField.setHint("Search Client");
        searchField.addTextChangedListener(new ClientSearchTextWatcher(this));
        findViewById(R.id.img_back).setOnClickListener(new ClientSearchClickListener(this));

        binding.searchResultRv.setLayoutManager(new LinearLayoutManager(this));
        clientAdapter = new ClientListAdapter(this, clients, this);
        binding.searchResultRv.setAdapter(clientAdapter);

        appPreferences = new AppPreferences(this);
        apiService = ApiClient.getRetrofit(this).create(ApiService.class);
        requestManager = new NetworkCaller2(this, this);
    }

    /**
     * Requests page pageNumber of the clients matching searchText; the answer arrives as 1004.
     */
    public void searchClients() {
        HashMap<String, String> params = new HashMap<>();
        params.put("tenant_id", appPreferences.getUserDetails().getTenant_id());
        params.put("page_number", String.valueOf(pageNumber));
        params.put("search", searchText);
        // Cancelling before enqueueing means fast typing leaves at most one search pending from
        // this screen.
        if (pendingSearch != null) pendingSearch.cancel();
        pendingSearch = apiService.listClients(ApiClient.getHeaders(this, true), params);
        pendingSearch.enqueue(new NetworkCallerCallbackB(requestManager, 1004));
        // The bar is hidden again in onMessage's finally block or in onError.
        binding.progressBar.showProgressBar();
    }

    @Override
    public void onMessage(String message, int requestCode) {
        if (requestCode == 1004) {
            try {
                Log.e(tag, "ClientSearchResponse: " + message);
                JSONObject jsonObject = new JSONObject(message);
                if (jsonObject.optString("success").equalsIgnoreCase("true")) {
                    JSONObject data = new JSONObject(jsonObject.optString("data"));
                    // Gson reads the clients array text into a list; when it yields null, nothing
                    // is added below.
                    ArrayList<ClientListModel> found = new Gson().fromJson(data.optString("clients"), new ClientListTypeToken(this).getType());
                    // Example: on page 1, three found rows leave exactly those three; a later page
                    // with three more makes six.
                    if (pageNumber == 1) clients.clear();
                    if (found != null) clients.addAll(found);
                    clientAdapter.notifyDataSetChanged();
                } else {
                    Toast.makeText(this, jsonObject.optString("message"), Toast.LENGTH_SHORT).show();
                }
            } catch (JSONException e) {
                e.printStackTrace();
            } finally {
                binding.progressBar.hideProgressBar();
                noResultView.setVisibility(clients.isEmpty() ? View.VISIBLE : View.GONE);
            }
        }
    }

    @Override
    public void onError(Throwable t, int requestCode) {
        // The list and the no-result view keep their previous state.
        binding.progressBar.hideProgressBar();
    }

    @Override
    public void onClientAction(int position, String actionName) {
        // Other action names and positions past the end of the list are ignored.
        if (actionName.equalsIgnoreCase("client_view") && position < clients.size()) {
            Intent intent = new Intent(this, ClientProfileActivity.class);
            intent.putExtra("client_id", clients.get(position).getId());
            startActivity(intent);
        }
    }
}
