/*
 * Shows a paged list of ideas fetched from a server and lets the user add, edit, delete, pin and
 * unpin them. onViewCreated sets the shared AppState needsRefresh flag, so the onResume that
 * follows calls loadIdeas for page 1. Replies come back through onMessage or onError and are told
 * apart by request code; list replies fill the ideas list, which the adapter displays. Scrolling
 * to the end advances currentPage and requests the next page while pageCount allows it. A
 * successful pin or unpin reply sets needsRefresh again and reruns onResume, so the list reloads
 * from page 1.
 */
package norrizo.app.Fragments.IdeaShare;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import norrizo.app.Activities.IdeaShare.AddYourIdeaActivity;
import norrizo.app.Models.Emptyscreen.EmptyScreenData;
import norrizo.app.Models.Ideas.IdeasListItemModule;
import norrizo.app.R;

import app.ui.helpers.UiHelper;
import app.util.CommonUtils;
import app.ui.adapters.IdeasListAdapter;
import app.ideas.responses.IdeaListTypeToken;
import app.ideas.responses.IdeaDeleteCallback;
import app.events.ErrorListener;
import app.network2.LeadNetworkCaller;
import app.session.AppState;
import app.session.AppPreferences;
import app.session.EndlessRecyclerScrollListener;
import app.ui.binding.EmptyStateBinding;
import app.ui.binding.EmptyScreenBinding;
import app.ui.binding.FabContainerBinding;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class IdeaListFragment extends Fragment implements View.OnClickListener, ErrorListener, IdeasListAdapter.OnIdeaActionListener {
    public View rootView;
    public Context context;
    public RecyclerView recyclerView;
    public MenuItem searchMenuItem;
    public View noDataLayout;
    /**
     * Total pages reported by the last successful list reply, read from page_count. The scroll
     * listener requests another page only while this exceeds currentPage.
     */
    public int pageCount = 1;
    /**
     * True from the moment a next page is requested until its reply or error is handled. The
     * scroll listener reports it as isLoading so that requests do not overlap.
     */
    public boolean loadingMore = false;
    /**
     * 1-based page number sent as page_number. A reply for page 1 replaces the list, and replies
     * for later pages append to it.
     */
    public int currentPage = 1;
    public boolean lastPage = false;
    public EmptyScreenData emptyScreenData;
    /**
     * The adapter is built over this same list instance, so replies change it in place and then
     * notify the adapter rather than passing it a new list.
     */
    public ArrayList<IdeasListItemModule> ideas = new ArrayList<>();
    public FloatingActionButton fab;
    public AppPreferences userSession;
    public String logTag = IdeaListFragment.class.getName();
    public LinearLayoutManager layoutManager;
    public IdeasListAdapter ideasAdapter;
    public LeadNetworkCaller apiClient;
    public View noDataView;
    public FabContainerBinding binding;
    @Override
    public void onResume() {
        super.onResume();
        // The flag is set by onViewCreated and by a successful pin or unpin reply, and cleared by
        // a successful list reply. Returning to the screen at other times keeps the pages already
        // loaded.
        if (AppState.getInstance().needsRefresh) {
            currentPage = 1;
            loadIdeas();
        }
    }

    public void loadIdeas() {
        JsonObject params = new JsonObject();
        UiHelper.putTenantId(userSession, params, "tenant_id");
        UiHelper.putUserId(userSession, params, "staff_id");
        params.addProperty("page_number", String.valueOf(currentPage));
        // Request logging is on only for the first page. For example, page 1 is logged and pages 2
        // and 3 are not.
        apiClient.loggingEnabled = currentPage == 1;
        // Request code 4345 is the code onMessage and onError check to recognise list replies.
        apiClient.postLead(context, this, "https://api.example/api/get-all-ideas", params, 4345);
    }

    public final void setupRecyclerView() {
        recyclerView.setVisibility(View.VISIBLE);
        // The adapter is created once over the ideas list. Later calls only notify it, because it
        // already holds the same list instance.
        if (ideasAdapter == null) {
            layoutManager = new LinearLayoutManager(context);
            recyclerView.setLayoutManager(layoutManager);
            ideasAdapter = new IdeasListAdapter(context, ideas, this);
            recyclerView.setAdapter(ideasAdapter);
        } else {
            ideasAdapter.notifyDataSetChanged();
        }
        // Old listeners are removed first, so calling this after every list reply still leaves
        // exactly one endless-scroll listener attached.
        recyclerView.clearOnScrollListeners();
        recyclerView.addOnScrollListener(new EndlessRecyclerScrollListener(layoutManager) {
            @Override
            public boolean isLoading() {
                return loadingMore;
            }

            @Override
            public boolean isLastPage() {
                return lastPage;
            }

            @Override
            public void loadNextPage() {
                // Another page is requested only while currentPage is below pageCount.
                // loadingMore is set before the request and is cleared when the list reply or
                // error arrives.
                if (pageCount > currentPage) {
                    loadingMore = true;
                    currentPage += 1;
                    loadIdeas();
                }
            }
        });
    }

    /**
     * Rolls back a page advance whose request did not succeed. If loadingMore is still set, the
     * request for currentPage did not complete, so the counter goes back: currentPage 3 becomes 2,
     * and the next scroll asks for page 3 again. A successful list reply clears loadingMore before
     * this runs, so it then does nothing.
     */
    private void undoPageAdvance() {
        if (loadingMore) {
            loadingMore = false;
            currentPage -= 1;
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without a parent. The root must be a FrameLayout because it is cast for
        // FabContainerBinding.
        View view = getLayoutInflater().inflate(R.layout.fragment_list_ideas, null, false);
        FloatingActionButton fab = view.findViewById(R.id.fab_create_client);
        // Each required child is checked in turn, and the first missing one throws a
        // NullPointerException naming it, so a layout change fails here at creation rather than
        // later.
        if (fab != null) {
            RecyclerView ideasRecyclerview = view.findViewById(R.id.ideas_recyclerview);
            if (ideasRecyclerview != null) {
                View noDataRoot = view.findViewById(R.id.no_data);
                if (noDataRoot != null) {
                    EmptyStateBinding noData = EmptyStateBinding.bind(noDataRoot);
                    View noDataViewRoot = view.findViewById(R.id.no_data_View);
                    if (noDataViewRoot != null) {
                        EmptyScreenBinding noDataViewBinding = EmptyScreenBinding.bind(noDataViewRoot);
                        // Kept because onMessage later passes binding.noDataView to the
                        // empty-screen helper.
                        binding = new FabContainerBinding((FrameLayout) view, fab, ideasRecyclerview, noData, noDataViewBinding);
                        return binding.getRoot();
                    } else {
                        throw new NullPointerException("Missing required view with ID: ".concat("noDataView"));
                    }
                } else {
                    throw new NullPointerException("Missing required view with ID: ".concat("noData"));
                }
            } else {
                throw new NullPointerException("Missing required view with ID: ".concat("ideasRecyclerview"));
            }
        } else {
            throw new NullPointerException("Missing required view with ID: ".concat("fabCreateClient"));
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.fab_create_client:
                startActivity(new Intent(context, AddYourIdeaActivity.class));
                break;
        }
    }


    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {
        searchMenuItem = menu.findItem(R.id.action_search);
        // The menu must contain action_search, since the result of findItem is used without a null
        // check. The item is always hidden on this screen.
        searchMenuItem.setVisible(false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        rootView = view;
        context = rootView.getContext();
        setHasOptionsMenu(true);
        // Setting the flag here makes the onResume that follows view creation load page 1.
        AppState.getInstance().needsRefresh = true;
        recyclerView = rootView.findViewById(R.id.ideas_recyclerview);
        noDataView = rootView.findViewById(R.id.no_data_View);
        noDataLayout = rootView.findViewById(R.id.no_data);

        TextView tvStatus = rootView.findViewById(R.id.tvStatus);
        String message = "No Ideas found ";

        tvStatus.setText(message);

        fab = rootView.findViewById(R.id.fab_create_client);
        userSession = new AppPreferences(context);
        userSession.getShowCaseState();
        userSession = new AppPreferences(context);
        // Uses the shared LeadNetworkCaller instance. Its loggingEnabled field is set anew before
        // each request.
        apiClient = LeadNetworkCaller.INSTANCE;
        fab.setOnClickListener(this);
    }

    @Override
    public void onMessage(String message, int requestCode) {
        JSONObject responseJson;
        switch (requestCode) {
            case 4345:
                try {
                    Log.e(logTag, "RegistrationConfigResponse: " + message);
                    responseJson = new JSONObject(message);
                    // The success value is read as a string and compared case-insensitively, so
                    // either a JSON boolean true or the text "true" passes.
                    if (responseJson.optString("success").equalsIgnoreCase("true")) {
                        AppState.getInstance().needsRefresh = false;
                        // data is read as a string and parsed again into its own JSONObject.
                        JSONObject data = new JSONObject(responseJson.optString("data"));
                        // A first-page reply replaces the list, and later pages append to it. For
                        // example, page 2 with 10 ideas grows a 10-item list to 20.
                        if (currentPage == 1) {
                            ideas.clear();
                        }
                        ArrayList<IdeasListItemModule> ideasList = new Gson().fromJson(data.optString("ideas"), new IdeaListTypeToken(this).getType());
                        ideas.addAll(ideasList);
                        // If page_count is missing, the value is 0, which stops any further
                        // next-page requests.
                        pageCount = data.optInt("page_count");
                        // The recycler is only set up when at least one idea exists.
                        // An empty result only refreshes an existing adapter.
                        if (CommonUtils.isNotEmptyList(ideas))
                            setupRecyclerView();
                        else if (ideasAdapter != null)
                            ideasAdapter.notifyDataSetChanged();
                        loadingMore = false;
                        emptyScreenData = new Gson().fromJson(data.optString("empty_data_details"), EmptyScreenData.class);
                    } else {
                        Toast.makeText(context, responseJson.optString("message"), Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                } finally {
                    // Runs after every list reply, including a failed one or one that cannot be
                    // parsed. It undoes a page advance that did not succeed, hides the plain
                    // no-data layout and hands emptyScreenData and the adapter to
                    // CommonUtils.bindEmptyScreenIfEmpty.
                    undoPageAdvance();
                    noDataLayout.setVisibility(View.GONE);
                    CommonUtils.bindEmptyScreenIfEmpty(context,
                            emptyScreenData,
                            binding.noDataView,
                            ideasAdapter,
                            v -> UiHelper.navigateToLinkData(emptyScreenData, context, Navigation.findNavController(getActivity(), R.id.nav_host_fragment)),
                            v -> onResume());
                }
                break;
            // Pin and unpin requests from this fragment both use code 45652. On success the list
            // is marked stale and reloaded from page 1 through onResume.
            case 45652:
                try {
                    Log.e(logTag, "RegistrationConfigResponse: " + message);
                    responseJson = new JSONObject(message);
                    if (responseJson.optString("success").equalsIgnoreCase("true")) {
                        AppState.getInstance().needsRefresh = true;
                        onResume();
                    } else {
                        Toast.makeText(context, responseJson.optString("message"), Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    @Override
    public void onError(Throwable error, int requestCode) {
        // Only list requests advance the page, so only their errors roll it back.
        if (requestCode == 4345) undoPageAdvance();
        // With nothing loaded, the plain no-data layout is shown; otherwise the loaded items stay
        // visible. The server-described empty screen is hidden in both cases.
        if (ideasAdapter == null || ideasAdapter.getItemCount() == 0) {
            noDataView.setVisibility(View.GONE);
            noDataLayout.setVisibility(View.VISIBLE);
        } else {
            noDataView.setVisibility(View.GONE);
            noDataLayout.setVisibility(View.GONE);
        }
    }


    @Override
    public void onItemAction(IdeasListItemModule idea, int action, int position) {
        switch (action) {
            // Action 555 deletes the idea. The request goes out under code 45652 through an
            // IdeaDeleteCallback that holds this fragment and the row position.
            case 555:
                //call api to delete the idea
                JsonObject params = new JsonObject();
                UiHelper.putTenantId(userSession, params, "tenant_id");
                params.addProperty("staff_id", userSession.getUserDetails().getUser_id());
                params.addProperty("idea_id", idea.getId());
                apiClient.loggingEnabled = true;
                apiClient.postLead(context, new IdeaDeleteCallback(this, position), "https://api.example/api/delete-idea", params, 45652);
                break;
            case 777:
                pinOrUnpinIdea("unpin", idea);
                break;
            case 666:
                pinOrUnpinIdea("pin", idea);
                break;
            // Any action code other than 555, 666 and 777 opens AddYourIdeaActivity with the
            // idea's id as idea_id.
            default:
                //open the idea for editing
                Intent intent = new Intent(context, AddYourIdeaActivity.class);
                intent.putExtra("idea_id", idea.getId());
                context.startActivity(intent);
                break;
        }
    }

    /**
     * The type string is sent unchanged; this fragment passes only "pin" or "unpin". The reply
     * returns to onMessage under code 45652.
     */
    public final void pinOrUnpinIdea(String type, IdeasListItemModule idea) {
        JsonObject params = new JsonObject();
        UiHelper.putTenantId(userSession, params, "tenant_id");
        params.addProperty("staff_id", userSession.getUserDetails().getUser_id());
        params.addProperty("idea_id", idea.getId());
        params.addProperty("type", type);
        apiClient.loggingEnabled = true;
        apiClient.postLead(context, this, "https://api.example/api/pin-unpin-idea", params, 45652);
    }
}
