/*
 * Lets the user search the server for a client and return the chosen one to the screen that opened
 * it. Every edit to the search box calls searchClients, which cancels the previous list call
 * before enqueuing a new one with id 40050. onMessage turns the reply into a new
 * ClientSearchAdapter and always hides the progress bar. Tapping a row puts the ClientListModel
 * under intentGetClientResult and finishes with RESULT_OK, and getSelectedClient reads it back. On
 * a first visit, a two-step spotlight tutorial points at the search box and the create button; the
 * create button opens CreateClientActivity, and onResume searches again on return.
 */
package norrizo.app.Activities;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;

import app.activities.ClientListType;
import app.activities.ClientShowcaseListener;
import app.callbacks.ClientListCallback;
import app.events.ErrorListener;
import app.network.ApiClient;
import app.network.ApiService;
import app.network2.NetworkCaller2;
import app.network2.ReportResponseCallbackFlagged;
import app.session.AppPreferences;
import app.session.AppState;
import app.ui.adapters.ClientSearchAdapter;
import app.util.CommonUtils;

import norrizo.app.Activities.Client.CreateClientActivity;
import norrizo.app.Models.ClientModel.ClientListModel;
import norrizo.app.Models.ShowCaseState;
import norrizo.app.R;

import androidx.appcompat.app.AppCompatActivity;

import com.getkeepsafe.taptargetview.TapTarget;
import com.getkeepsafe.taptargetview.TapTargetSequence;
import com.google.gson.Gson;

import ir.alirezabdn.wp7progress.WP7ProgressBar;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;

public class GetClientActivity extends AppCompatActivity implements View.OnClickListener, ErrorListener {

    public TextInputEditText searchEditText;
    public RecyclerView recyclerView;
    public View emptyView;
    public WP7ProgressBar progressBar;
    public String tag = GetClientActivity.class.getName();

    public Context context;
    public static final String intentGetClientResult = "selected_Client";

    public NetworkCaller2 apiCaller;
    public ApiService apiService;
    /**
     * The list call now in flight, kept so the next search can cancel it; it is replaced on each
     * searchClients call.
     */
    private Call pendingSearch;

    /**
     * Used by every adapter that showClients builds; a tap ends this activity with RESULT_OK and
     * the tapped client.
     */
    public ClientListCallback selectionListener = new ClientListCallback() {
        @Override
        public void onClientList(ClientListModel clientListModel) {

            Intent data = new Intent();
            data.putExtra(intentGetClientResult, clientListModel);
            setResult(RESULT_OK, data);
            finish();
        }
    };
    public AppPreferences session;

    public ShowCaseState showCaseState;
    public AppCompatTextView createClientButton;

    /**
     * get selected client from intent
     * if no client return null
     *
     * @param data intent
     * @return ClientListModel or null
     */
    public static ClientListModel getSelectedClient(Intent data) {
        // A null intent throws, so a null return means only that no client extra was set.
        if (data == null) {
            throw new NullPointerException("empty intent for getting client");
        }

        if (data.hasExtra(intentGetClientResult)) {
            return data.getParcelableExtra(intentGetClientResult);
        }

        return null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_get_client);
        context = this;

        getWindow().setStatusBarColor(getResources().getColor(R.color.action_bar));
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);

        }

        findViewById(R.id.image_close).setOnClickListener(this);
        findViewById(R.id.txt_create_new_client).setOnClickListener(this);

        searchEditText = findViewById(R.id.edit_search_client);
        emptyView = findViewById(R.id.no_client_View);
        recyclerView = findViewById(R.id.recyler_searched_results);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));

        createClientButton = findViewById(R.id.txt_create_new_client);
        createClientButton.setOnClickListener(this);
        progressBar = findViewById(R.id.wp7progressBar);
        session = new AppPreferences(this);

        AppCompatTextView header = findViewById(R.id.txt_header);
        header.setText("ADD A CLIENT");
        apiService = ApiClient.getRetrofit(this).create(ApiService.class);
        apiCaller = new NetworkCaller2(this, this);

        searchEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // A request goes out on every edit with no minimum length, so typing "abc" sends
                // three searches; each one cancels the one before it.
                searchClients(s.toString());
            }
        });

        initShowView();

    }

    @Override
    public void onResume() {
        super.onResume();
        // Searches with an empty query, not the text in the box, so each resume (including the
        // return from CreateClientActivity) reloads the unfiltered first page.
        searchClients("");
    }


    /**
     * make a call to server with search query
     */
    public final void searchClients(String searchQuery) {
        HashMap<String, String> hashMap = new HashMap<>();

        hashMap.put("tenant_id", session.getUserDetails().getTenant_id());
        hashMap.put("page_number", "0");
        hashMap.put("search", searchQuery);
        NetworkCaller2 caller = apiCaller;
        // Cancelling the older call keeps a slow earlier reply from landing after a newer one and
        // replacing its results.
        if (pendingSearch != null) {
            pendingSearch.cancel();
        }
        pendingSearch = apiService.listClients(ApiClient.getHeaders(caller.context, true), hashMap);
        // 40050 is the only request id onMessage handles here.
        pendingSearch.enqueue(new ReportResponseCallbackFlagged(caller, 40050, false));
        // Paired with progressBar.hideProgressBar() in onMessage's finally block and in onError.
        progressBar.showProgressBar();
    }

    @Override
    public void onError(Throwable t, int requestId) {
        // Hides the progress bar for a failed request as well, so the spinner from searchClients
        // does not stay on screen.
        progressBar.hideProgressBar();
    }

    @Override
    public void onMessage(String message, int requestId) {
        if (40050 == requestId) {
            try {
                Log.e(tag, "RegistrationConfigResponse: " + message);

                JSONObject jsonObject = new JSONObject(message);
                String success = jsonObject.optString("success");
                // A missing "success" key reads as "" and goes to the toast branch, as does any
                // value other than true.
                if (success.equalsIgnoreCase("true")) {
                    AppState.getInstance().refreshRequired = false;

                    JSONObject jData = new JSONObject(jsonObject.optString("data"));
                    Gson jsonParser = new Gson();
                    // Filtering happens on the server through the "search" parameter, so this list
                    // is shown as received with no local filter.
                    ArrayList<ClientListModel> clientLists = jsonParser.fromJson(jData.optString("clients"), new ClientListType(this).getType());
                    showClients(clientLists);

                } else {
                    Toast.makeText(this, jsonObject.optString("message"), Toast.LENGTH_SHORT).show();
                }
            } catch (JSONException e) {
                e.printStackTrace();
            } finally {
                // In finally so the bar is hidden after a success, a server refusal, or a JSON
                // parse error alike.
                progressBar.hideProgressBar();
            }
        }

    }

    /**
     * Builds a new adapter per reply, which drops the old rows and scroll position; a null or
     * empty list becomes a new empty list with emptyView shown.
     */
    public final void showClients(ArrayList<ClientListModel> clientLists) {
        if (CommonUtils.isNotEmptyList(clientLists)) {
            emptyView.setVisibility(View.GONE);
        } else {
            emptyView.setVisibility(View.VISIBLE);
        }
        ArrayList<ClientListModel> mutableList = CommonUtils.isNotEmptyList(clientLists) ? clientLists : new ArrayList<ClientListModel>();
        ClientSearchAdapter adapter = new ClientSearchAdapter(context, mutableList, this.selectionListener);

        recyclerView.setAdapter(adapter);
    }

    private void initShowView() {
        if (session == null) {
            session = new AppPreferences(this);
        }
        showCaseState = session.getShowCaseState();

        // The tutorial runs only while the stored get_client flag is false; every target is
        // cancelable, so tapping outside the spotlight dismisses it.
        if (!showCaseState.getGet_client()) {

            TapTargetSequence taskDialog = new TapTargetSequence(this);
            // Exactly two steps, shown in array order: the search box first, then the create
            // button.
            TapTarget[] targets = new TapTarget[2];
            TapTarget searchTarget = TapTarget.forView(searchEditText, "Search For An Existing Client", "Search For An Existing Client.");
            searchTarget.dimColor(R.color.grey_80);
            searchTarget.outerCircleColor(R.color.red);
            searchTarget.drawShadow(true);
            searchTarget.targetRadius(50);
            searchTarget.titleTextColor(android.R.color.white);
            searchTarget.descriptionTextColor(android.R.color.white);
            searchTarget.transparentTarget(true);
            searchTarget.cancelable(true);
            targets[0] = searchTarget;
            TapTarget createTarget = TapTarget.forView(createClientButton, "Add New Client", "Otherwise, you can add a new client by tapping Add New Client.");
            createTarget.dimColor(R.color.grey_80);
            createTarget.outerCircleColor(R.color.red);
            createTarget.drawShadow(true);
            createTarget.targetRadius(50);
            createTarget.titleTextColor(android.R.color.white);
            createTarget.descriptionTextColor(android.R.color.white);
            createTarget.transparentTarget(true);
            createTarget.cancelable(true);
            targets[1] = createTarget;
            taskDialog.targets(targets);

            // ClientShowcaseListener receives the sequence's events; nothing in this method
            // updates showCaseState.
            taskDialog.listener(new ClientShowcaseListener(this));
            taskDialog.start();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.image_close: {
                finish();
                break;
            }
            case R.id.txt_create_new_client: {
                // Opened with startActivity, not for a result, so a new client is not returned
                // directly; it only appears through the reload in onResume. The boolean extra is
                // keyed by the exact string shown.
                Intent intent = new Intent(this, CreateClientActivity.class);
                intent.putExtra("call_from_getClinet", true);
                startActivity(intent);
                break;
            }
        }

    }

}
