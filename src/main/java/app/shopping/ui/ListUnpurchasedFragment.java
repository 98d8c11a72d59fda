/*
 * Shows a shopping list's items with a button that marks the whole list completed. The lifecycle
 * order matters: onCreateView fills binding, onViewCreated finds the recycler and button and
 * creates the preferences and network caller, and onResume builds a new ShoppingPurchaseAdapter
 * and runs the empty-screen check, which reads both binding and adapter. A click posts the
 * completed status for shoppingListId under request code 1023, and a response that
 * handleCommonResponse accepts finishes the activity.
 */
package app.shopping.ui;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import norrizo.app.Models.Emptyscreen.EmptyScreenData;
import norrizo.app.R;

import androidx.navigation.Navigation;

import com.google.gson.JsonObject;

import app.events.ErrorListener;
import app.network2.LeadNetworkCaller;
import app.session.AppPreferences;
import app.ui.adapters.ShoppingPurchaseAdapter;
import app.ui.binding.FragmentListUnpurchasedBinding;
import app.ui.binding.EmptyScreenBinding;

/**
 * Same flow as ListPurchasedFragment but without the one-time hint. It uses its own layout and
 * FragmentListUnpurchasedBinding.
 */
public class ListUnpurchasedFragment extends Fragment implements View.OnClickListener, ErrorListener {

    public String title;
    public EmptyScreenData emptyScreenData;

    public Context context;

    public View rootView;

    public String shoppingListId;

    public RecyclerView recyclerView;

    public ShoppingPurchaseAdapter adapter;

    public AppCompatButton completeButton;

    public LeadNetworkCaller apiService;

    public AppPreferences shoppingRepository;

    public FragmentListUnpurchasedBinding binding;

    /**
     * The second argument is stored as shoppingListId and is the id sent with the completed
     * status.
     */
    public ListUnpurchasedFragment(String title, String purchased, EmptyScreenData emptyScreenData) {
        this.title = title;
        this.shoppingListId = purchased;
        this.emptyScreenData = emptyScreenData;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        rootView = view;
        this.context = view.getContext();
        recyclerView = rootView.findViewById(R.id.recycler_purchased_unpurcased);
        completeButton = rootView.findViewById(R.id.complete_shopping);
        // Created before the button listener is set, since onClick reads it for the tenant id.
        shoppingRepository = new AppPreferences(context);
        apiService = LeadNetworkCaller.INSTANCE;
        completeButton.setOnClickListener(this);

        Log.d("ListUnpurchasedFragment", "onViewCreated: ");
    }

    @Override
    public void onResume() {
        // Marks the lifecycle call as handled
        super.onResume();
        // Each resume discards the previous rows and installs a fresh adapter.
        recyclerView.removeAllViews();
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        // The callback lets the adapter re-run the empty-state check.
        adapter = new ShoppingPurchaseAdapter(context, title, view -> showEmptyState());
        recyclerView.setAdapter(adapter);
        showEmptyState();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    /**
     * Needs binding from view creation and adapter from onResume. Before both are set, they are null.
     */
    public final void showEmptyState() {
        // Uses noDataViewBinding, the empty-screen binding bound in onCreateView; the retry
        // handler calls onResume to rebuild the list and check again.
        app.util.CommonUtils.bindEmptyScreenIfEmpty(
                context,
                emptyScreenData,
                binding.noDataViewBinding,
                adapter,
                v -> app.ui.helpers.UiHelper.navigateToLinkData(emptyScreenData, context, Navigation.findNavController(getActivity(), R.id.nav_host_fragment)),
                v -> onResume()
        );
    }

    /**
     * Leaves title, shoppingListId and emptyScreenData null.
     */
    public ListUnpurchasedFragment() {
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = getLayoutInflater().inflate(R.layout.fragment_list_unpurchased, null, false);

        String missingId;
        // Views are checked in a fixed order, and the first missing id is named in the
        // NullPointerException.
        AppCompatButton completeShopping = view.findViewById(R.id.complete_shopping);
        if (completeShopping != null) {
            View noDataView = view.findViewById(R.id.no_data_View);
            if (noDataView != null) {
                EmptyScreenBinding bindingNoDataView = EmptyScreenBinding.bind(noDataView);
                RecyclerView recyclerPurchasedUnpurcased = view.findViewById(R.id.recycler_purchased_unpurcased);
                if (recyclerPurchasedUnpurcased != null) {
                    // The layout root must be a ConstraintLayout for this cast.
                    binding = new FragmentListUnpurchasedBinding((ConstraintLayout) view, completeShopping, bindingNoDataView, recyclerPurchasedUnpurcased);
                    return binding.root;
                }

                missingId = "recyclerPurchasedUnpurcased";
            } else {
                missingId = "noDataView";
            }
        } else {
            missingId = "completeShopping";
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.complete_shopping:
                JsonObject params = new JsonObject();
                // Request code 1023 tags this call, and onMessage and onError only act on
                // responses carrying it.
                app.ui.helpers.UiHelper.putTenantId(shoppingRepository, params, "tenant_id");
                params.addProperty("shopping_list_id", shoppingListId);
                params.addProperty("status", "completed");
                // The response arrives in onMessage or onError carrying the same request code.
                apiService.postLead(
                        context,
                        this,
                        "https://api.backend.example/api/shopping-list-change-status",
                        params,
                        1023
                );
                break;
        }
    }

    @Override
    public void onMessage(String message, int responseCode) {
        // Only the completion request is handled; a true result from handleCommonResponse closes
        // the activity.
        if (responseCode == 1023) {
            if (app.util.CommonUtils.handleCommonResponse(context, message, true)) {
                requireActivity().finish();
            }
        }
    }

    @Override
    public void onError(Throwable throwable, int responseCode) {
        // Shows a short retry toast only for request 1023.
        if (responseCode == 1023) {
            Toast.makeText(context, "Request can't proceed now. Try again later!", Toast.LENGTH_SHORT).show();
        }
    }
}
