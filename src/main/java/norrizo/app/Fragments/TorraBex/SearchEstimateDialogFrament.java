/*
 * Lists detail estimates in a full-screen dialog and reloads the list as the search text changes.
 * onViewCreated builds the clients, attaches a text watcher and calls searchEstimates(""). That
 * request goes through LeadNetworkCaller with flag 23446, and its reply refills the estimates list
 * in place, creates or refreshes the adapter and updates the empty view. A picked row reaches
 * onEstimateItem, which sends loadTorraBexFromEstimate with flag 414151; its reply starts
 * CreateTorraBex and dismisses the dialog.
 */
package norrizo.app.Fragments.TorraBex;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import norrizo.app.Activities.TorraBex.CreateTorraBex;
import norrizo.app.Models.Emptyscreen.EmptyScreenData;
import norrizo.app.Models.EstimateModels.EstimateListItem;
import norrizo.app.Models.TorraBex.PostInspDetailsResponseModel;
import norrizo.app.R;
import app.ui.binding.ProgressPanelBinding;

import app.inspection.SearchDialogClickListener;
import app.inspection.SearchTextWatcher;
import app.inspection.EstimateListTypeToken;
import app.callbacks.EstimateItemCallback;
import app.events.ErrorListener;
import app.ui.adapters.EstimateListAdapter;
import app.network.ApiClient;
import app.network.ApiService;
import app.network2.NetworkCaller;
import app.network2.LeadNetworkCaller;
import app.session.AppPreferences;
import app.ui.helpers.UiHelper;
import app.util.CommonUtils;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Full-screen dialog that lists estimates and searches them through searchEstimates. When one is
 * picked, it fetches that estimate's post inspection, opens CreateTorraBex and then closes
 * itself.
 */
public class SearchEstimateDialogFrament extends DialogFragment implements ErrorListener, EstimateItemCallback {


    public View   rootView, closeButton,noEstimateView;

    public TextInputEditText searchField;
    public ProgressPanelBinding binding;
    public RecyclerView resultsRecycler;
    public EstimateListAdapter adapter;
    /**
     * Handed to the adapter when the adapter is created. Replies clear and refill this same
     * instance, and notifyDataSetChanged then shows the new rows.
     */
    public ArrayList<EstimateListItem> estimates = new ArrayList<>();

    /**
     * Null until a successful list reply, and replaced on every successful reply. Whether it is
     * null picks which empty-state path updateEmptyState takes.
     */
    public EmptyScreenData emptyScreenData;
    public Context context;
    public String logTag = SearchEstimateDialogFrament.class.getName();
    public NetworkCaller apiClient;
    public ApiService apiService;
    public AppPreferences userSession;
    /**
     * With server-supplied empty data, the simple view is hidden and CommonUtils decides on the
     * rich empty screen, with no-op click handlers. Without it, the simple view shows when there
     * is no adapter or the adapter has zero items. For example, a failed first request leaves
     * adapter null, so noEstimateView becomes visible.
     */
    public final void updateEmptyState() {

        if (emptyScreenData != null) {
            noEstimateView.setVisibility(View.GONE);

            // Assumes the view's context is a ContextWrapper whose base context is the Activity;
            // any other context makes one of the casts throw.
            Activity activity = (Activity) ((ContextWrapper) context).getBaseContext();
            CommonUtils.bindEmptyScreenIfEmpty(
                    activity,
                    emptyScreenData,
                    binding.noDataView,
                    adapter,
                    l -> {
                    },
                    l -> {
                    }
            );
        } else {
            if (adapter != null && adapter.getItemCount() != 0) {
                noEstimateView.setVisibility(View.GONE);
            } else {
                noEstimateView.setVisibility(View.VISIBLE);
            }

        }
    }

    /**
     * The first call creates the layout manager and adapter over estimates. Later calls only
     * notify the adapter, because the list was already refilled in place.
     */
    public void setupRecyclerView() {

        if (adapter != null) {
            adapter.notifyDataSetChanged();
        } else {
            RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(context);
            resultsRecycler.setLayoutManager(mLayoutManager);
            resultsRecycler.setHasFixedSize(true);
            adapter = new EstimateListAdapter(context, estimates,this);
            resultsRecycler.setAdapter(adapter);
        }
    }

    @SuppressLint("MissingInflatedId")
    @Nullable
    @org.jetbrains.annotations.Nullable
    @Override
    public View onCreateView(@NonNull @org.jetbrains.annotations.NotNull LayoutInflater inflater, @Nullable @org.jetbrains.annotations.Nullable ViewGroup container, @Nullable @org.jetbrains.annotations.Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // The layout comes from the generated binding, not from the passed inflater, and binding
        // stays available for the progress bar and empty view.
        binding = ProgressPanelBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void onCreate(@Nullable @org.jetbrains.annotations.Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run in onCreate, because the style is applied when the dialog is created, which
        // happens after onCreate.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.FullScreenDialogStyle);
    }

    @Override
    public void onViewCreated(@NonNull @org.jetbrains.annotations.NotNull View view, @Nullable @org.jetbrains.annotations.Nullable Bundle savedInstanceState) {
        this.rootView = view;
        context = rootView.getContext();

        closeButton = rootView.findViewById(R.id.image_close);
        noEstimateView = rootView.findViewById(R.id.no_estimate_View);

        closeButton.setOnClickListener(new SearchDialogClickListener(this));

        searchField = rootView.findViewById(R.id.edt_title);
        resultsRecycler = rootView.findViewById(R.id.recycler_productService);

        userSession = new AppPreferences(context);
        apiService = ApiClient.getRetrofit(context).create(ApiService.class);
        // Given the base Activity rather than the wrapped view context, using the same cast
        // assumption as updateEmptyState.
        apiClient = new NetworkCaller((Activity) ((ContextWrapper) context).getBaseContext(), this);

        searchField.addTextChangedListener(new SearchTextWatcher(this));

        // The first load sends an empty search string.
        searchEstimates("");
    }


    /**
     * Builds the request from the tenant id, the staff id paired with an empty page_number, and
     * the trimmed query; a null query would throw at trim.
     */
    public final void searchEstimates(String query) {
        JsonObject requestParams = new JsonObject();

        UiHelper.putTenantId(userSession, requestParams, "tenant_id");

        UiHelper.putUserIdAndPair(
                userSession,
                requestParams,
                "staff_id",
                "page_number", ""
        );

        requestParams.addProperty("search", query.trim());

        // This flag lives on the shared INSTANCE, so it stays off for later postLead calls until
        // something sets it back.
        LeadNetworkCaller.INSTANCE.loggingEnabled = false;

        LeadNetworkCaller.INSTANCE.postLead(
                context,
                this,
                "detail-estimate-list",
                requestParams,
                23446
        );
        // The progress bar is hidden again in the finally block of the 23446 case in onMessage,
        // or in onError when the request fails.
        binding.wp7progressBar.showProgressBar();
    }


    @Override
    public void onMessage(String message, int flag) {
        switch (flag) {
            // List reply. The data object is parsed before estimates is cleared, so malformed data
            // throws first and leaves the previous rows in place.
            case 23446:
                try {
                    Log.e(logTag, "PropertyResponse: " + message);
                    JSONObject jsonObject = new JSONObject(message);
                    if (jsonObject.optString("success").equalsIgnoreCase("true")) {
                        JSONObject dataObject = new JSONObject(jsonObject.optString("data"));
                        estimates.clear();

                        emptyScreenData = new Gson().fromJson(dataObject.optString("empty_data_details"), EmptyScreenData.class);


                        // The type token supplies the generic list type Gson needs. A missing key
                        // gives null, which is replaced by an empty list, so the dialog ends with
                        // zero rows.
                        ArrayList<EstimateListItem> GetList = new Gson().fromJson(dataObject.optString("detail_estimates"), new EstimateListTypeToken(this).getType());
                        if (!CommonUtils.isNotEmptyList(GetList)){
                            GetList = new ArrayList<>();
                        }
                        estimates.addAll(GetList);

                        setupRecyclerView();

                    } else {
                        Toast.makeText(context, jsonObject.optString("message"), Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                } finally {
                    binding.wp7progressBar.hideProgressBar();
                    updateEmptyState();
                }
                break;

            // Same handling as the list screen's 414151 reply, with dismiss added so the dialog
            // closes once CreateTorraBex is started.
            case 414151:
                try {
                    Log.e(logTag, "PropertyResponse: " + message);
                    JSONObject jsonObject = new JSONObject(message);
                    if (jsonObject.optString("success").equalsIgnoreCase("true")) {
                        JSONObject dataObject = new JSONObject(jsonObject.optString("data"));
                        String postInspectJsonStr = dataObject.optString("post_inspection_data");
                        Gson gson = new Gson();
                        PostInspDetailsResponseModel postInspDetailsResponseModel = gson.fromJson(postInspectJsonStr, PostInspDetailsResponseModel.class);

                        Intent intent = new Intent(context, CreateTorraBex.class);
                        intent.putExtra("data_via details", postInspDetailsResponseModel);
                        context.startActivity(intent);
                        dismiss();
                    } else {
                        Toast.makeText(context, jsonObject.optString("message"), Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
        }
    }


    @Override
    public void onError(Throwable t, int flag) {
        // Only a failed list request resets the progress bar and empty view. A failure of any
        // request shows a toast when the throwable has a message.
        if (flag == 23446) {
            binding.wp7progressBar.hideProgressBar();
            updateEmptyState();
        }
        if (t != null && t.getMessage() != null) {
            Toast.makeText(context, t.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onEstimateItem(EstimateListItem estimate) {
        JsonObject params = new JsonObject();
        params.addProperty("tenant_id", userSession.getUserDetails().getTenant_id());
        params.addProperty("detail_estimate_id", TextUtils.isEmpty("") ? estimate.getId() : "");
        apiClient.loadTorraBexFromEstimate(apiService, 414151, params);
    }
}
