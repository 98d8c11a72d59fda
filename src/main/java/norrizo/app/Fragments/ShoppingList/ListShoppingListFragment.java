/*
 * Shows a paged list of shopping lists, fetched from a remote API page by page. onResume resets
 * paging and requests page 1, and the network caller answers through onMessage or onError. Each
 * successful response adds rows to the adapter through appendItems and advances currentPage. The
 * scroll listener then asks for the next page when the user reaches the bottom. The isLoading and
 * allPagesLoaded flags are shared by the scroll listener, fetchPage and the response handlers, so
 * only one page request is in flight and none is made after the last page.
 */
package norrizo.app.Fragments.ShoppingList;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import norrizo.app.R;
import norrizo.app.Activities.ShoppingList.CreateShoppingList;
import norrizo.app.Activities.ShoppingList.SearchShoppingListActivity;
import norrizo.app.Activities.ShoppingList.ShoppingDetailsActivity;
import norrizo.app.Models.Emptyscreen.EmptyScreenData;
import norrizo.app.Models.ShowCaseState;
import norrizo.app.ResponseModels.ListSHoppingList.ShoppingListData;
import norrizo.app.Models.ShoppingList.ShoppingListDetails.ShoppingListDetails;
import norrizo.app.ResponseModels.ListSHoppingList.ShoppingListResponse;

import androidx.navigation.Navigation;

import app.ui.helpers.UiHelper;
import app.util.CommonUtils;
import app.events.ErrorListener;
import app.shopping.ui.ClearFlagRunnable;
import app.shopping.ui.ShoppingListCompletionCallback;
import app.ui.adapters.ShoppingListAdapter;
import app.network2.LeadNetworkCaller;
import app.session.AppConfig;
import app.session.AppPreferences;
import app.ui.binding.EmptyStateBinding;
import app.ui.binding.EmptyScreenBinding;
import app.ui.binding.FragmentListShoppingBinding;

import com.getkeepsafe.taptargetview.TapTarget;
import com.getkeepsafe.taptargetview.TapTargetSequence;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.util.Collections;
import java.util.List;

/**
 * Receives page responses as the ErrorListener passed to LeadNetworkCaller.postLead, and handles
 * the create button's taps as the view click listener.
 */
public class ListShoppingListFragment extends Fragment implements View.OnClickListener, ErrorListener {
    public FragmentListShoppingBinding binding;
    public AppPreferences sessionManager;
    public RecyclerView recyclerView;
    public ShoppingListAdapter shoppingAdapter;
    public Context context;
    /**
     * Page number for the next request. Starts at 1, goes up by one after each response while the
     * server reports more pages, and is reset to 1 on every resume.
     */
    public int currentPage = 1;
    public LeadNetworkCaller apiRequest;
    /**
     * Set to true when a request is sent and back to false when its response or error arrives.
     * While true, the scroll listener sends no request.
     */
    public boolean isLoading = false;
    public View progressView;
    public View rootView;
    public EmptyScreenData emptyScreenData;
    public TextView emptyText;
    public FloatingActionButton fabCreateEstimate;
    public MenuItem searchMenuItem;
    public LinearLayoutManager layoutManager;
    public ShowCaseState showCaseState;
    public View noPermissionView;
    /**
     * Blocks repeated item taps so one tap opens only one details screen.
     */
    public boolean isItemClicked = false;
    /**
     * Set once the server's page count is no longer above currentPage. It stops scroll-triggered
     * fetches until onResume clears it.
     */
    private boolean allPagesLoaded = false;

    /**
     * Opens the details screen for the tapped list, passing its id under "shopping_list_id". Later
     * taps are ignored while isItemClicked is true. A ClearFlagRunnable built with this fragment
     * is posted to run 2000 ms after the first tap.
     */
    public ShoppingListAdapter.OnItemClickListener itemClickListener = item -> {
        if (!isItemClicked) {

            Intent intent = new Intent(context, ShoppingDetailsActivity.class);
            intent.putExtra("shopping_list_id", item.getShoppingListId());
            startActivity(intent);

            isItemClicked = true;
            new Handler().postDelayed(new ClearFlagRunnable(this), 2000L);
        }
    };

    @Override
    public void onResume() {
        // Paging starts over on every resume, so coming back from the details or create screens
        // reloads from page 1. If the shopping list feature is disabled, nothing is requested and
        // the no-permission view is shown instead.
        super.onResume();
        currentPage = 1;
        allPagesLoaded = false;
        if (AppConfig.getInstance().shoppingListEnabled) {
            fetchPage(currentPage, true);
            noPermissionView.setVisibility(View.GONE);
        } else {
            noPermissionView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Sends one page request and marks loading. The response comes back asynchronously to
     * onMessage or onError on this fragment. The page number is sent as a string, for example "2"
     * for page 2.
     */
    public final void fetchPage(int page, boolean isLoggingEnabled) {
        apiRequest = LeadNetworkCaller.INSTANCE;
        apiRequest.loggingEnabled = isLoggingEnabled;
        JsonObject requestParams = new JsonObject();
        // Uses sessionManager, so this must run after onViewCreated has created it.
        UiHelper.putTenantId(sessionManager, requestParams, "tenant_id");
        requestParams.addProperty("staff_id", sessionManager.getUserDetails().getUser_id());
        requestParams.addProperty("page_number", String.valueOf(page));
        // The request ID 1254 must match the checks in onMessage and onError. Otherwise the
        // response is ignored.
        apiRequest.postLead(context, this, "https://api.shoplist.example/api/shopping-list", requestParams, 1254);

        isLoading = true;
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // Only the search action is handled here. Any other item returns false, which leaves it
        // unconsumed.
        int id = item.getItemId();
        if (id == R.id.action_search) {
            startActivity(new Intent(requireContext(), SearchShoppingListActivity.class));
            return true;
        }
        return false;
    }

    @Override
    public void onClick(View v) {
        // The create button is the only view registered with this listener, so other ids fall
        // through without action.
        switch (v.getId()) {
            case R.id.fab_create_estimate:
                context.startActivity(new Intent(context, CreateShoppingList.class));
                break;
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Builds the binding by hand. Each required view is looked up in a fixed order, and the
        // first one missing sets missingId. For example, if the recycler is absent but the button
        // and both empty-state views exist, this throws "Missing required view with ID:
        // recyclerShopping". The binding is created only when all five views are found.
        LayoutInflater layoutInflater = getLayoutInflater();
        @SuppressLint("InflateParams")
        View view = layoutInflater.inflate(R.layout.fragment_list_shopping, null, false);

        String missingId;
        FloatingActionButton fabCreateEstimate = view.findViewById(R.id.fab_create_estimate);
        if (fabCreateEstimate != null) {
            View noData = view.findViewById(R.id.no_data);
            if (noData != null) {
                EmptyStateBinding emptyStateBinding = EmptyStateBinding.bind(noData);
                View noDataView = view.findViewById(R.id.no_data_View);
                if (noDataView != null) {
                    EmptyScreenBinding noDataBinding = EmptyScreenBinding.bind(noDataView);
                    RecyclerView recyclerShopping = view.findViewById(R.id.recycler_shopping);
                    if (recyclerShopping != null) {
                        ProgressBar shoppingProgress = view.findViewById(R.id.shopping_progress);
                        if (shoppingProgress != null) {
                            binding = new FragmentListShoppingBinding((FrameLayout) view, fabCreateEstimate, emptyStateBinding, noDataBinding, recyclerShopping, shoppingProgress);
                            return binding.rootView;
                        }
                        missingId = "shoppingProgress";
                    } else {
                        missingId = "recyclerShopping";
                    }
                } else {
                    missingId = "noDataView";
                }
            } else {
                missingId = "noData";
            }
        } else {
            missingId = "fabCreateEstimate";
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // Runs after onCreateView, so binding is already set. The same views are also cached in
        // fields for use by the network and scroll callbacks.
        rootView = view;
        context = rootView.getContext();
        setHasOptionsMenu(true);

        emptyText = rootView.findViewById(R.id.tvStatus);
        emptyText.setText("No shopping list found!");

        View noData = rootView.findViewById(R.id.no_data);

        fabCreateEstimate = rootView.findViewById(R.id.fab_create_estimate);
        // The create button appears only when creation is enabled in AppConfig.
        fabCreateEstimate.setVisibility(AppConfig.getInstance().createEnabled ? View.VISIBLE : View.GONE);
        recyclerView = rootView.findViewById(R.id.recycler_shopping);
        progressView = rootView.findViewById(R.id.shopping_progress);
        noPermissionView = rootView.findViewById(R.id.no_permission);
        noPermissionView.setVisibility(View.GONE);
        TextView tvAlert = rootView.findViewById(R.id.tvAlert);
        tvAlert.setText(String.format(getString(R.string.accesAlertText), "Shopping List"));
        sessionManager = new AppPreferences(context);

        fabCreateEstimate.setOnClickListener(this);

        // The listener reads layoutManager and shoppingAdapter, which are only assigned in
        // appendItems after the first non-empty page arrives.
        recyclerView.addOnScrollListener(new ShoppingListScrollListener());

        if (sessionManager == null) {
            sessionManager = new AppPreferences(context);
        }
        showCaseState = sessionManager.getShowCaseState();
        // The one-time tap-target hint for the create button runs only if creation is enabled and
        // the saved show-case state says the hint has not been shown. Its completion is handed to
        // ShoppingListCompletionCallback with this fragment.
        if (AppConfig.getInstance().createEnabled && !showCaseState.getShoppingList_btn()) {
            TapTargetSequence dialog = new TapTargetSequence(requireActivity());
            TapTarget addShoppingList = TapTarget.forView(fabCreateEstimate, "Add Shopping List", "To create a new shopping list, tap the plus icon.");
            addShoppingList.dimColor(R.color.grey_80);
            addShoppingList.outerCircleColor(R.color.red);
            addShoppingList.drawShadow(true);
            addShoppingList.targetRadius(50);
            addShoppingList.titleTextColor(android.R.color.white);
            addShoppingList.descriptionTextColor(android.R.color.white);
            addShoppingList.transparentTarget(true);
            addShoppingList.cancelable(true);
            dialog.targets(addShoppingList);
            dialog.listener(new ShoppingListCompletionCallback(this));
            dialog.start();
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // The search action stays hidden while the shopping list feature is disabled, matching the
        // no-permission view shown in onResume.
        searchMenuItem = menu.findItem(R.id.action_search);
        searchMenuItem.setVisible(AppConfig.getInstance().shoppingListEnabled);
    }

    /**
     * The adapter and layout manager are built only for the first page while no adapter exists.
     * After that, items are appended to the existing adapter's list and the whole list is
     * refreshed.
     */
    public final void appendItems(List<ShoppingListDetails> shoppingListItems) {
        if (currentPage == 1 && shoppingAdapter == null) {
            shoppingAdapter = new ShoppingListAdapter(context, shoppingListItems, itemClickListener);
            layoutManager = new LinearLayoutManager(context);
            recyclerView.setLayoutManager(layoutManager);
            recyclerView.setAdapter(shoppingAdapter);
        } else {
            shoppingAdapter.items.addAll(shoppingListItems);
            shoppingAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onMessage(String response, int requestID) {
        // Responses with any other request id are ignored, and nothing in the finally block runs
        // for them either.
        if (requestID == 1254)
            try {
                // If Gson fails to parse the response, the exception is caught and logged, and the
                // finally block still cleans up.
                ShoppingListResponse shoppingListResponse = new Gson().fromJson(response, ShoppingListResponse.class);
                ShoppingListData shoppingListData;
                if (shoppingListResponse != null && shoppingListResponse.getData() != null) {
                    shoppingListData = shoppingListResponse.getData();
                    if (shoppingListResponse.isSuccess()) {
                        if (CommonUtils.isNotEmptyList(shoppingListData.getShoppingList())) {
                            if (shoppingAdapter != null) {
                                // A page-1 response, for example after onResume, replaces the rows
                                // already shown instead of adding to them. It clears them before
                                // appendItems adds the new page.
                                if (currentPage == 1) {
                                    shoppingAdapter.items.clear();
                                    shoppingAdapter.notifyDataSetChanged();
                                }
                            }

                            appendItems(shoppingListData.getShoppingList());
                        }

                        // currentPage moves ahead only while more pages remain. With pageCount 3,
                        // the page-1 response sets it to 2 and the page-2 response sets it to 3.
                        // On the last page it stays at 3 and no further page is fetched by
                        // scrolling.
                        if (shoppingListData.getPageCount() > currentPage) {
                            currentPage++;
                        } else {
                            allPagesLoaded = true;
                        }

                        isLoading = false;

                    } else {
                        // The server reported failure, so its message is shown. currentPage and
                        // allPagesLoaded are left unchanged.
                        Toast.makeText(context, shoppingListResponse.getMessage(), Toast.LENGTH_SHORT).show();

                    }

                    // Saved whenever data is present, whether the request succeeded or not. The
                    // finally block uses it to build the empty screen.
                    emptyScreenData = shoppingListData.getEmptyDataDetails();

                }


            } catch (Exception e) {
                Log.d("ListShoppingList", "ExtractDataForListingShoppingList: Error Extracting Shopping List Data" + e.getLocalizedMessage());
            } finally {
                // Runs on success, failure and parse errors alike. It hides the spinner and clears
                // isLoading so scrolling can trigger another request. bindEmptyScreenIfEmpty gets
                // two handlers: the first navigates using the empty-screen link data through the
                // activity's nav host, and the second calls onResume to reload from page 1.
                progressView.setVisibility(View.GONE);
                isLoading = false;
                CommonUtils.bindEmptyScreenIfEmpty(context, emptyScreenData, binding.noDataBinding, shoppingAdapter, view -> {
                    UiHelper.navigateToLinkData(emptyScreenData, context, Navigation.findNavController(requireActivity(), R.id.nav_host_fragment));
                }, view -> {
                    onResume();
                });
            }
    }

    @Override
    public void onError(Throwable error, int tag) {
        // On a failed request, the list is kept if it already has rows, and only the no-data
        // screen is hidden. With no rows, the generic empty-state view is shown in its place.
        if (tag == 1254) {
            progressView.setVisibility(View.GONE);
            isLoading = false;
            if (shoppingAdapter == null || shoppingAdapter.getItemCount() == 0) {
                binding.noDataBinding.rootView.setVisibility(View.GONE);
                binding.emptyStateBinding.rootView.setVisibility(View.VISIBLE);
            } else {
                binding.noDataBinding.rootView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Loads the next page when the user scrolls to the bottom of the list.
     */
    public class ShoppingListScrollListener extends RecyclerView.OnScrollListener {

        @Override
        public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
            Log.d("ListShoppingList", "onScrollStateChanged: findFirstCompletelyVisibleItemPosition" + layoutManager.findFirstCompletelyVisibleItemPosition());
            Log.d("ListShoppingList", "onScrollStateChanged:listShoppingList.size " + shoppingAdapter.items.size());

            // Triggers only when the last row is fully visible. For example, with 10 loaded items
            // it triggers when position 9 is fully on screen, no request is pending and more pages
            // remain. The request asks for currentPage, which the previous response already
            // advanced.
            int lastVisibleItemPosition = layoutManager.findLastCompletelyVisibleItemPosition();
            if (lastVisibleItemPosition == shoppingAdapter.items.size() - 1 && !isLoading && !allPagesLoaded) {

                fetchPage(currentPage, isLoading);
                progressView.setVisibility(View.VISIBLE);
            }


        }
    }
}
