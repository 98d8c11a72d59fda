/*
 * Shows one tool's usage history as a paged list. onCreate reads the tool from the arguments, and
 * onViewCreated finds the views and opens the session. Each onResume sets pageNumber to 1 and
 * calls loadUsageHistory, which posts "get-tool-usage-data" with tag 4565. The reply arrives in
 * onMessage (or onError), which merges the page into usageHistory and calls showUsageHistory. The
 * scroll listener installed there raises pageNumber and requests the next page, so pageNumber,
 * pageCount and isLoading are shared between the listener and the reply handlers.
 */
package app.tools.details;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import norrizo.app.Models.Emptyscreen.EmptyScreenData;
import norrizo.app.Models.ToolsManagement.ToolDetailModel;
import norrizo.app.Models.ToolsManagement.ToolsUsageHistoryModel;
import norrizo.app.R;

import app.ui.helpers.UiHelper;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import app.ui.adapters.ToolUsageHistoryAdapter;
import app.network2.LeadNetworkCaller;
import app.session.EndlessRecyclerScrollListener;
import app.session.AppPreferences;
import app.ui.binding.LoadingListBinding;
import app.events.ErrorListener;
import app.util.CommonUtils;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class ToolUsageHistoryFragment extends Fragment implements ErrorListener {
    public String logTag = ToolUsageHistoryFragment.class.getName();

    public View rootView;
    public Context context;
    public ToolDetailModel toolDetails;
    public RecyclerView recyclerView;
    public AppPreferences session;
    /**
     * pageNumber is the last page requested, and pageCount comes from the last reply; both start
     * at 1, so 1 > 1 fails and no further page is requested until a reply reports more pages.
     */
    public int pageNumber = 1, pageCount = 1;
    /**
     * isLoading is set to true only in loadNextPage, and is cleared by every tagged reply and by
     * every error.
     */
    public boolean isLoading = false, hasMore = false;
    public ToolUsageHistoryAdapter historyAdapter;
    /**
     * Collects every page received. The first page's reply clears it, and each later reply is
     * appended to what is already shown.
     */
    public ArrayList<ToolsUsageHistoryModel> usageHistory = new ArrayList<>();
    public View loadingProgress;

    public View noDataView;
    public EmptyScreenData emptyScreenData;
    public TextView statusText;
    public LoadingListBinding binding;

    @Override
    public void onResume() {
        super.onResume();
        // Starts again at page 1, whose reply replaces what is shown.
        pageNumber = 1;
        loadUsageHistory();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the custom layout with ViewBinding
        View v = getLayoutInflater().inflate(R.layout.fragment_usage_history_tools, null, false);
        // The binding is kept so that onViewCreated, onMessage and onError can reach its recycler
        // and noData views.
        binding = LoadingListBinding.bind(v);

        return binding.getRoot();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (this.getArguments() != null) {
            // If the arguments lack "Tool_details", toolDetails stays null, and the
            // toolDetails.getId() call in loadUsageHistory then throws, so callers must supply it.
            toolDetails = this.getArguments().getParcelable("Tool_details");
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        rootView = view;
        // This context is used by the session, the adapter, the network call and the empty-screen
        // binding.
        context = rootView.getContext();
        loadingProgress = rootView.findViewById(R.id.loading_progress);
        recyclerView = binding.recycler;
        noDataView = rootView.findViewById(R.id.no_data);
        noDataView.setVisibility(View.GONE);
        statusText = (TextView) rootView.findViewById(R.id.tvStatus);
        // This text belongs to the plain no_data view, which only onError makes visible.
        statusText.setText("No Usage History Found ");
        session = new AppPreferences(context);
    }

    @Override
    public void onMessage(String message, int tag) {
        // Only replies with the tag that loadUsageHistory sends are handled, and other tags are
        // ignored.
        if (tag == 4565) {
            try {
                Log.e(logTag, ": " + message);
                JSONObject jsonObject = new JSONObject(message);
                // optString returns an empty string for a missing key, so a reply without
                // "success" is treated like a failure: no list changes, but the finally block
                // still runs.
                if (jsonObject.optString("success").equalsIgnoreCase("true")) {
                    // "data" is read as text and parsed again, so it works whether the server
                    // nests an object or a JSON string.
                    JSONObject dataObject = new JSONObject(jsonObject.optString("data"));
                    emptyScreenData = new Gson().fromJson(dataObject.optString("empty_data_details"), EmptyScreenData.class);
                    // parsing list of tool usage history
                    ArrayList<ToolsUsageHistoryModel> usageList = new Gson().fromJson(dataObject.optString("tool_usage_data"), new UsageHistoryListToken(this).getType());
                    // The page count bounds the pages that the scroll listener asks for.
                    pageCount = dataObject.optInt("page_count");

                    if (pageNumber == 1) {
                        usageHistory.clear();
                    }
                    // usageList may be null or empty, so it is appended only when
                    // CommonUtils.isNotEmptyList accepts it; a page-1 reply with no items still
                    // leaves the list cleared.
                    if (CommonUtils.isNotEmptyList(usageList)) {
                        usageHistory.addAll(usageList);
                    }

                    // On page 1 this rebuilds the adapter, and on later pages it only notifies the
                    // existing one.
                    showUsageHistory(usageHistory);

                }
            } catch (JSONException e) {
                e.printStackTrace();
            } finally {
                // This runs after success, failure or a parse error, so the spinner is hidden
                // and the next page may be asked for after every reply.
                isLoading = false;
                loadingProgress.setVisibility(View.GONE);
                // The second action calls onResume(), which reloads from page 1.
                CommonUtils.bindEmptyScreenIfEmpty(context, emptyScreenData, binding.noData, historyAdapter, view -> {
                }, view -> onResume());
            }
        }
    }

    public final void loadUsageHistory() {
        // The spinner stays visible until onMessage's finally block or onError hides it.
        loadingProgress.setVisibility(View.VISIBLE);
        JsonObject requestParams = new JsonObject();
        // The tenant and staff ids come from the session, which is created in onViewCreated, so
        // this method must not run before it; onResume comes after onViewCreated.
        UiHelper.putTenantId(session, requestParams, "tenant_id");
        UiHelper.putUserId(session, requestParams, "staff_id");
        requestParams.addProperty("tool_id", toolDetails.getId());
        // The page goes out as a string, for example "2" for the second page.
        requestParams.addProperty("page_number", String.valueOf(pageNumber));

        LeadNetworkCaller networkCaller = LeadNetworkCaller.INSTANCE;
        // loggingEnabled is a field of the shared INSTANCE, so each caller sets it just before
        // posting; ToolsListFragment turns it on for its page-1 requests.
        networkCaller.loggingEnabled = false;
        // The reply or failure comes back to this fragment's onMessage or onError, carrying tag
        // 4565.
        networkCaller.postLead(context, this, "get-tool-usage-data", requestParams, 4565);
    }

    // setup recyclerview
    public final void showUsageHistory(final ArrayList<ToolsUsageHistoryModel> usageHistory) {
        // A later page is appended to the shown list, which stays where it was scrolled.
        if (historyAdapter != null && pageNumber > 1) {
            historyAdapter.notifyDataSetChanged();
            return;
        }

        // When the list is non-empty, values is the same object as the usageHistory field; when it
        // is empty, a new empty list is passed instead.
        ArrayList<ToolsUsageHistoryModel> values = usageHistory;

        if (!CommonUtils.isNotEmptyList(usageHistory)) {
            values = new ArrayList<>();
        }

        // Each page-1 show creates a new layout manager and adapter, which puts the list back at
        // its top.
        final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(linearLayoutManager);
        historyAdapter = new ToolUsageHistoryAdapter(context, values);
        recyclerView.setAdapter(historyAdapter);
        // Clearing first removes the listener from the previous page-1 show, so that only one
        // listener requests pages.
        recyclerView.clearOnScrollListeners();
        recyclerView.addOnScrollListener(new EndlessRecyclerScrollListener(linearLayoutManager) {
            @Override
            public boolean isLoading() {
                // This reads the fragment's field each time it is called, so it sees values set by
                // loadNextPage and the reply handlers.
                return isLoading;
            }

            @Override
            public boolean isLastPage() {
                return hasMore;
            }

            @Override
            public void loadNextPage() {
                // This only advances while pageCount, from the last reply, is above pageNumber.
                if (pageCount > pageNumber) {
                    // This is set before the request, so the listener does not ask again until a
                    // reply or an error clears it.
                    isLoading = true;
                    pageNumber += 1;
                    loadUsageHistory();
                }
            }
        });
    }

    @Override
    public void onError(Throwable e, int tag) {
        // The tag is not checked, so any error hides the spinner and ends the loading state.
        isLoading = false;
        loadingProgress.setVisibility(View.GONE);

        // The plain view is used only when no earlier reply supplied empty-screen data; then "No
        // Usage History Found" shows if there is no adapter or it has 0 items.
        if (emptyScreenData == null) {
            binding.noData.rootView.setVisibility(View.GONE);
            noDataView.setVisibility(historyAdapter == null || historyAdapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
        }
    }
}
