/*
 * Shows a paged list of tools filtered by a type taken from the arguments. Each onResume resets to
 * page 1 and calls loadToolsList, which posts "list-tools" with tag 4345. onMessage parses the
 * page into toolsList and calls setupAdapter, which builds the adapter and scroll listener once
 * and afterwards only notifies them. The listener raises pageNumber for later pages, and onError
 * lowers it again when such a request fails. Tapping a tool opens its details screen.
 */
package app.ui.tools.list;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import norrizo.app.Activities.Tools.ToolDetailsActivity;
import norrizo.app.Models.Emptyscreen.EmptyScreenData;
import norrizo.app.Models.ToolsManagement.ToolsListItem;
import norrizo.app.R;

import androidx.navigation.Navigation;

import app.ui.helpers.UiHelper;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import app.ui.adapters.ToolsListAdapter;
import app.network2.LeadNetworkCaller;
import app.session.EndlessRecyclerScrollListener;
import app.session.AppPreferences;
import app.session.AppState;
import app.ui.binding.ImageListBinding;
import app.events.ErrorListener;
import app.util.CommonUtils;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class ToolsListFragment extends Fragment implements ErrorListener, ToolsListAdapter.OnToolClickListener {

    public String logTag = ToolsListFragment.class.getName();

    public View rootView;
    public Context context;
    public RecyclerView recyclerView;
    public ToolsListAdapter toolsAdapter;
    public LinearLayoutManager linearLayoutManager;
    public LeadNetworkCaller apiClient;
    /**
     * Both start at 1, so no second page is requested until a reply reports a page_count above 1.
     */
    public int pageNumber = 1, pageCount = 1;
    public boolean isLoading = false, hasMore = false;
    /**
     * "all" applies only when there are no arguments; if the arguments lack "Page_type", getString
     * returns null and toolType becomes null.
     */
    public String toolType = "all";
    public ArrayList<ToolsListItem> toolsList = new ArrayList<>();
    public AppPreferences session;
    public EmptyScreenData emptyScreenData;

    public ImageListBinding binding;

    /**
     * Build the bundle with newArguments so that its key matches the one onCreate reads.
     */
    public static ToolsListFragment newInstance(Bundle bundle) {
        ToolsListFragment fragment = new ToolsListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    public static Bundle newArguments(String pageType) {
        return UiHelper.createBundle("Page_type", pageType);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume reloads page 1, whose reply clears toolsList before the new items are added.
        pageNumber = 1;
        loadToolsList();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_list_tools, null, false);
        binding = ImageListBinding.bind(v);
        return binding.getRoot();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (this.getArguments() != null) {
            toolType = this.getArguments().getString("Page_type");
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {

        rootView = view;
        context = rootView.getContext();
        // The recycler is looked up by id here rather than taken from the binding.
        recyclerView = rootView.findViewById(R.id.recycler_tools);

        session = new AppPreferences(context);
    }

    @Override
    public void onMessage(final String message, int tag) {
        // Only replies to loadToolsList's tag are handled.
        if (tag == 4345) {
            try {
                Log.e(logTag, "ToolsList : " + message);
                JSONObject jObject = new JSONObject(message);
                String success = jObject.optString("success");
                if (success.equalsIgnoreCase("true")) {
                    // A successful reply marks the shared AppState as no longer needing a refresh.
                    AppState.getInstance().refreshRequired = false;
                    JSONObject dataObject = new JSONObject(jObject.optString("data"));

                    // For example, a page-1 reply with 10 tools replaces the list, and a page-2
                    // reply with 10 more brings it to 20.
                    if (pageNumber == 1) {
                        toolsList.clear();
                    }

                    ArrayList<ToolsListItem> toolsListItemArrayList = new Gson().fromJson(dataObject.optString("tools"), new ToolsListTypeToken(this).getType());
                    toolsList.addAll(toolsListItemArrayList);

                    pageCount = dataObject.optInt("page_count");

                    if (toolsList != null) {
                        setupAdapter();
                    }
                    isLoading = false;

                    // This is read after setupAdapter so that the finally block can use this
                    // reply's empty-screen data.
                    emptyScreenData = new Gson().fromJson(dataObject.optString("empty_data_details"), EmptyScreenData.class);
                } else {
                    // The server's message is shown, or an empty toast if the reply has no
                    // "message".
                    Toast.makeText(context, jObject.optString("message"), Toast.LENGTH_SHORT).show();
                }
            } catch (JSONException e) {
                e.printStackTrace();
            } finally {
                // This runs for every tagged reply: the first action follows the link data in
                // emptyScreenData through the nav_host_fragment controller, and the second reloads
                // from page 1 through onResume.
                CommonUtils.bindEmptyScreenIfEmpty(context, emptyScreenData, binding.noDataViewBinding, toolsAdapter, view -> UiHelper.navigateToLinkData(emptyScreenData, context, Navigation.findNavController(getActivity(), R.id.nav_host_fragment)), view -> onResume());
            }
        }
    }

    public final void setupAdapter() {
        recyclerView.setVisibility(View.VISIBLE);
        // The adapter receives the toolsList field itself, which is only ever cleared and appended
        // to, so later pages need only notifyDataSetChanged.
        if (toolsAdapter == null) {
            linearLayoutManager = new LinearLayoutManager(getActivity());
            recyclerView.setLayoutManager(linearLayoutManager);
            toolsAdapter = new ToolsListAdapter(context, toolsList, this);
            recyclerView.setAdapter(toolsAdapter);
            // The listener is added once, together with the adapter, so repeated calls do not
            // stack listeners.
            recyclerView.addOnScrollListener(new EndlessRecyclerScrollListener(linearLayoutManager) {
                @Override
                public boolean isLoading() {
                    return hasMore;
                }

                @Override
                public boolean isLastPage() {
                    return isLoading;
                }

                @Override
                public void loadNextPage() {
                    // With pageCount 3, pages 2 and 3 are requested in turn, and the check
                    // fails at pageNumber 3.
                    if (pageCount > pageNumber) {
                        // onError reads this flag to decide whether to step pageNumber back.
                        isLoading = true;
                        pageNumber += 1;
                        loadToolsList();
                    }
                }
            });
        } else {
            toolsAdapter.notifyDataSetChanged();
        }
    }

    public void loadToolsList() {
        JsonObject requestParams = new JsonObject();
        UiHelper.putTenantId(session, requestParams, "tenant_id");
        UiHelper.putUserId(session, requestParams, "staff_id");
        requestParams.addProperty("page_number", String.valueOf(pageNumber));
        requestParams.addProperty("type", toolType);
        // search is always sent as an empty string.
        requestParams.addProperty("search", "");

        apiClient = LeadNetworkCaller.INSTANCE;
        // Logging on the shared caller is enabled only for page-1 requests.
        apiClient.loggingEnabled = pageNumber == 1;
        apiClient.postLead(context, this, "list-tools", requestParams, 4345);
    }

    @Override
    public void onToolClick(ToolsListItem tool) {
        // The details screen receives only the tool's id, under "tool_id".
        startActivity(new Intent(getActivity(), ToolDetailsActivity.class)
                .putExtra("tool_id", tool.getId()));
    }

    /**
     * On an error the list keeps its current contents, and the failed page can be requested again.
     */
    @Override
    public void onError(Throwable e, int tag) {
        if (tag == 4345) {
            // For example, if the request for page 3 fails, pageNumber goes from 3 back to 2 and
            // the next scroll asks for page 3 again; a failed page 1 leaves pageNumber unchanged.
            if (isLoading && pageNumber > 1) {
                pageNumber -= 1;
            }
            isLoading = false;
            // context is null until onViewCreated runs, and the toast is skipped in that case.
            if (context != null) {
                // Exceptions without a message fall back to their toString text.
                Toast.makeText(context, e.getMessage() != null ? e.getMessage() : e.toString(), Toast.LENGTH_SHORT).show();
            }
        }
    }
}
