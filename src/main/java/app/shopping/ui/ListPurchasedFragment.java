/*
 * Fragment that lists shopping items with a "complete shopping" button and an empty-screen
 * fallback. onCreateView builds a ButtonListBinding from the inflated layout, onViewCreated wires
 * the button and may start a one-time showcase, and onResume creates a fresh
 * ShoppingPurchaseAdapter and re-checks the empty state. Tapping the button posts a completed
 * status for shoppingListId, and a response that handleCommonResponse accepts finishes the hosting
 * activity. The showcase flag lives in a ShowCaseState loaded from AppPreferences and saved back
 * by ListCompletionCallback.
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
import norrizo.app.Models.ShowCaseState;
import norrizo.app.R;

import androidx.navigation.Navigation;

import com.getkeepsafe.taptargetview.TapTarget;
import com.google.gson.JsonObject;

import app.events.ErrorListener;
import app.network2.LeadNetworkCaller;
import app.session.AppPreferences;
import app.ui.adapters.ShoppingPurchaseAdapter;
import app.ui.binding.ButtonListBinding;
import app.ui.binding.EmptyScreenBinding;

import java.util.Collections;

public class ListPurchasedFragment extends Fragment implements View.OnClickListener, ErrorListener {

    public String title;
    public EmptyScreenData emptyScreenData;
    public Context context;
    public View rootView;
    /**
     * Sent as shopping_list_id when completing; null when the no-argument constructor is used.
     */
    public String shoppingListId;
    public RecyclerView recyclerView;
    public ShoppingPurchaseAdapter adapter;
    public AppCompatButton completeButton;
    public LeadNetworkCaller apiService;
    public AppPreferences shoppingRepository;
    public ButtonListBinding binding;
    /**
     * Holds the showcase flags; ListCompletionCallback reads and saves it through this fragment,
     * so it is loaded before the sequence starts.
     */
    public ShowCaseState shoppingList;

    public ListPurchasedFragment(String title, String shoppingListId, EmptyScreenData emptyScreenData) {
        this.title = title;
        this.shoppingListId = shoppingListId;
        this.emptyScreenData = emptyScreenData;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        rootView = view;
        this.context = view.getContext();
        recyclerView = rootView.findViewById(R.id.recycler_purchased_unpurcased);
        completeButton = rootView.findViewById(R.id.complete_shopping);
        // Preferences and the network caller are set here, before the click listener can fire,
        // since onClick and the response handlers use them.
        shoppingRepository = new AppPreferences(context);
        apiService = LeadNetworkCaller.INSTANCE;
        completeButton.setOnClickListener(this);
        if (shoppingRepository == null) {
            shoppingRepository = new AppPreferences(getActivity());
        }
        shoppingList = shoppingRepository.getShowCaseState();
        // The showcase runs only while getUnpurchase_list is false; ListCompletionCallback sets it
        // to true when the sequence finishes or is cancelled, so it keeps appearing until it has
        // been ended once.
        if (!shoppingList.getUnpurchase_list()) {
            // One-step showcase pointing at the complete button
            com.getkeepsafe.taptargetview.TapTargetSequence sequence = new com.getkeepsafe.taptargetview.TapTargetSequence(getActivity());
            TapTarget[] targets = new TapTarget[1];
            TapTarget target = TapTarget.forView(completeButton, "Shopping Completed",
                    "Once you've found all of your items, you can mark the shopping list as completed.");
            target.dimColor(R.color.grey_80);
            target.outerCircleColor(R.color.red);
            target.drawShadow(true);
            target.targetRadius(50);
            target.titleTextColor(android.R.color.white);
            target.descriptionTextColor(android.R.color.white);
            target.transparentTarget(true);
            // A cancelled sequence still reaches onSequenceCanceled, which saves the flag just as
            // a finish does.
            target.cancelable(true);
            targets[0] = target;
            sequence.targets(targets);
            sequence.listener(new ListCompletionCallback(this));
            sequence.start();
        }
        Log.d("ListPurchasedFragment", "onViewCreated: ");
    }

    @Override
    public void onResume() {
        // Marks the lifecycle call as handled
        super.onResume();
        // Each resume rebuilds the list: old child views are dropped and a new adapter replaces
        // the previous one, so no adapter state carries over between resumes.
        recyclerView.removeAllViews();
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        // The callback lets the adapter re-run the empty-state check.
        adapter = new ShoppingPurchaseAdapter(context, title, view -> showEmptyState());
        recyclerView.setAdapter(adapter);
        // Runs the empty-state check right after the new adapter is attached.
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
        // The first click handler navigates to the emptyScreenData link through the activity's
        // nav_host_fragment controller; the second calls onResume, so a retry rebuilds the adapter
        // and repeats this check.
        app.util.CommonUtils.bindEmptyScreenIfEmpty(
                context,
                emptyScreenData,
                binding.noDataBinding,
                adapter,
                v -> app.ui.helpers.UiHelper.navigateToLinkData(emptyScreenData, context, Navigation.findNavController(getActivity(), R.id.nav_host_fragment)),
                v -> onResume()
        );
    }

    /**
     * Leaves title, shoppingListId and emptyScreenData null.
     */
    public ListPurchasedFragment() {
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflates with no parent; the fragment manager attaches the returned root itself.
        View view = getLayoutInflater().inflate(R.layout.fragment_list_purchased, null, false);

        String missingId;
        // Required views are checked in order: complete_shopping, then no_data_View, then
        // recycler_purchased_unpurcased. The first missing one is named in the thrown
        // NullPointerException, for example "Missing required view with ID: noDataView".
        AppCompatButton completeShopping = view.findViewById(R.id.complete_shopping);
        if (completeShopping != null) {
            View noDataView = view.findViewById(R.id.no_data_View);
            if (noDataView != null) {
                EmptyScreenBinding bindingNoDataView = EmptyScreenBinding.bind(noDataView);
                RecyclerView recyclerPurchasedUnpurcased = view.findViewById(R.id.recycler_purchased_unpurcased);
                if (recyclerPurchasedUnpurcased != null) {
                    // The layout root is cast to ConstraintLayout, so the layout's root must be
                    // one.
                    binding = new ButtonListBinding((ConstraintLayout) view, completeShopping, bindingNoDataView, recyclerPurchasedUnpurcased);
                    return binding.rootView;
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
                // Posts through the shared LeadNetworkCaller with this fragment as the listener,
                // so the answer arrives in onMessage or onError.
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
        // Other request codes are ignored; when handleCommonResponse returns true the hosting
        // activity is closed, and otherwise nothing further happens here.
        if (responseCode == 1023) {
            if (app.util.CommonUtils.handleCommonResponse(context, message, true)) {
                requireActivity().finish();
            }
        }
    }

    @Override
    public void onError(Throwable throwable, int responseCode) {
        // Only failures of the 1023 request show a toast; the throwable itself is not shown.
        if (responseCode == 1023) {
            Toast.makeText(context, "Request can't proceed now. Try again later!", Toast.LENGTH_SHORT).show();
        }
    }
}
