/*
 * Loads a lead's conversations from the server and shows them in a RecyclerView, or an empty
 * screen when there is nothing to show. loadConversations posts the tenant, user and lead ids with
 * this fragment as listener, and the reply comes back to onMessage or onError, which act only on
 * request id 102. onCreateView builds the binding that every later callback uses, and
 * onViewCreated sets context and userSession before the first load, since loadConversations reads
 * both. Tapping the add text opens AddConversationActivity for the same lead.
 */
package leads.ui;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import norrizo.app.Activities.Leads.AddConversationActivity;
import norrizo.app.Models.Emptyscreen.EmptyScreenData;
import norrizo.app.R;
import norrizo.app.ResponseModels.LeadDetails.GetConversationList.GetConversationDataItem;
import norrizo.app.ResponseModels.LeadDetails.GetConversationList.GetConversationResponse;
import norrizo.app.ResponseModels.ListLeads.ConversationData;

import com.google.gson.Gson;

import app.util.CommonUtils;
import app.conversation.list.ConversationAdapter;
import app.network2.FormPostNetworkCaller;
import app.session.BooleanResultCallback;
import app.session.AppPreferences;
import app.events.ErrorListener;
import app.ui.helpers.UiHelper;
import app.ui.binding.EmptyScreenBinding;
import app.ui.binding.FragmentConversationBinding;
import androidx.navigation.Navigation;

import java.util.HashMap;
import java.util.List;

/**
 * Shows the conversations for one lead. Network results arrive through onMessage and onError, and
 * request id 102 ties them to the call made in loadConversations.
 */
@SuppressWarnings("ConstantConditions")
public class ConversationFragment extends Fragment implements ErrorListener, View.OnClickListener, BooleanResultCallback {

    /**
     * Null until a successful reply carries a non-empty list; onError and the empty-screen binding
     * treat null as no rows shown.
     */
    public ConversationAdapter adapter;
    public FragmentConversationBinding binding;
    public Context context;
    /**
     * Set by the one-arg constructor and read back from the "lead_id" argument in onViewCreated.
     */
    public String leadId;
    public AppPreferences userSession;
    /**
     * Only assigned when a reply parses with non-null data, so a later reply that fails to parse
     * leaves the earlier value, or null, for the finally block in onMessage.
     */
    public EmptyScreenData emptyScreenData;

    /**
     * Used when the system recreates the fragment; the lead id then comes only from the arguments.
     */
    public ConversationFragment() {

    }

    /**
     * The lead id is sent with every conversation request and passed on to
     * AddConversationActivity. It is kept in the arguments, so a fragment the system rebuilds
     * through the no-arg constructor reads it back.
     */
    public ConversationFragment(String leadId) {
        this.leadId = leadId;
        Bundle arguments = new Bundle();
        arguments.putString("lead_id", leadId);
        setArguments(arguments);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // Context comes from the view, so it exists only once the view does; onStart and the
        // network callbacks depend on it.
        context = view.getContext();
        if (getArguments() != null) {
            leadId = getArguments().getString("lead_id");
        }
        // The no-conversations panel stays hidden until onError finds no rows to show.
        binding.noConvoAdded.setVisibility(View.GONE);
        userSession = new AppPreferences(context);
        binding.txtAddConvo.setOnClickListener(this);
        loadConversations();
    }

    @Override
    public void onStart() {
        super.onStart();
        if (CommonUtils.isNetworkConnected(context)) {
            loadConversations();
        } else {
            // With no connection a dialog offers Retry; its positive button calls onStart again,
            // which repeats the check and shows the dialog again while still offline.
            CommonUtils.showAlertDialog(context, getString(R.string.Nointernet), "Retry",
                    "", (dialog, which) -> {
                        if (which == DialogInterface.BUTTON_POSITIVE) {
                            onStart();
                        }
                    }, false);
        }
    }

    /**
     * Sends tenant, user and lead ids. The response comes back with request id 102, and onMessage
     * and onError only react to that id.
     */
    public final void loadConversations() {
        // A fresh map per call; the keys are the form field names sent to the server.
        HashMap<String, String> map = new HashMap<>();
        UiHelper.putTenantIdToMap(userSession, map, "tenant_id");
        UiHelper.putUserIdToMap(userSession, map, "user_id");
        // String.valueOf turns a null leadId into the text "null" instead of throwing.
        map.put("lead_id", String.valueOf(leadId));
        FormPostNetworkCaller.instance.postWithProgress(context, this, "https://api.fieldwork.example/api/get-lead-conversations", map, 102);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without a parent and not attached, so the root itself must be the
        // ConstraintLayout cast below.
        View root = getLayoutInflater().inflate(R.layout.fragment_conversation, null, false);
        // Name of the first required view that is missing from the layout
        String missingId;
        // Each required view is looked up in turn and the first one absent names itself in
        // missingId, so a layout lacking both the recycler and txt_add_convo reports
        // recylerConvoResults.
        LinearLayoutCompat noConvoAdded = root.findViewById(R.id.no_convo_added);
        if (noConvoAdded != null) {
            View noDataView = root.findViewById(R.id.no_data_View);
            if (noDataView != null) {
                EmptyScreenBinding bindingNoDataView = EmptyScreenBinding.bind(noDataView);
                RecyclerView recylerConvoResults = root.findViewById(R.id.recyler_convo_results);
                if (recylerConvoResults != null) {
                    AppCompatTextView txtAddConvo = root.findViewById(R.id.txt_add_convo);
                    if (txtAddConvo != null) {
                        binding = new FragmentConversationBinding((ConstraintLayout) root, noConvoAdded, bindingNoDataView, recylerConvoResults, txtAddConvo);
                        return binding.rootView;
                    }
                    missingId = "txtAddConvo";
                } else {
                    missingId = "recylerConvoResults";
                }
            } else {
                missingId = "noDataView";
            }
        } else {
            missingId = "noConvoAdded";
        }
        // An incomplete layout fails here rather than leaving a null view inside the binding.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.txt_add_convo) {
            Intent intent = new Intent(context, AddConversationActivity.class);
            // The activity gets the lead under the same "lead_id" key this fragment uses in its
            // arguments.
            intent.putExtra("lead_id", leadId);
            startActivity(intent);
        }
    }

    @Override
    public void onMessage(String rawData, int requestId) {
        if (requestId == 102) {

            try {

                // A malformed body makes Gson throw; the catch logs it and the finally block still
                // runs.
                GetConversationResponse response = new Gson().fromJson(rawData, GetConversationResponse.class);
                if (response != null && response.getData() != null) {

                    ConversationData data = response.getData();
                    if (response.isSuccess()) {
                        // A successful reply with an empty or null list leaves any earlier adapter
                        // in place, and the empty screen in the finally block decides what shows.
                        if (CommonUtils.isNotEmptyList(data.getList())) {
                            binding.noConvoAdded.setVisibility(View.GONE);
                            showConversations(data.getList());
                        }
                    } else {
                        // On a failed reply the server message is toasted, and emptyScreenData is
                        // still updated below.
                        Toast.makeText(context, response.getMessage(), Toast.LENGTH_SHORT).show();
                    }

                    emptyScreenData = data.getEmptyDataDetails();
                }

            } catch (Exception e) {
                Log.d("ConversationFragment", "ExtractConversationResponse:Error Extracting ExtractConversationResponse ");
            } finally {
                // Runs after success, failure and parse errors alike, so the empty screen is
                // re-evaluated on every 102 reply; its first action follows the link in
                // emptyScreenData through the nav host, the second retries through onStart.
                CommonUtils.bindEmptyScreenIfEmpty(context, emptyScreenData, binding.noDataView, adapter,
                        v -> UiHelper.navigateToLinkData(emptyScreenData, context, Navigation.findNavController(getActivity(), R.id.nav_host_fragment)),
                        view -> onStart());
            }
        }
    }

    public final void showConversations(List<GetConversationDataItem> leead_List) {
        // Every list gets a new layout manager and adapter, replacing earlier ones rather than
        // updating them.
        binding.recylerConvoResults.setLayoutManager(new LinearLayoutManager(context));
        adapter = new ConversationAdapter(context, leead_List);
        binding.recylerConvoResults.setAdapter(adapter);
    }


    @Override
    public void onError(Throwable e, int requestId) {
        if (requestId == 102) {
            // Both branches hide the server-driven empty screen; only when no rows are shown does
            // the local no-conversations panel appear.
            if (adapter != null && adapter.getItemCount() != 0) {
                binding.noDataView.rootView.setVisibility(View.GONE);
            } else {
                //show empty screen only
                binding.noDataView.rootView.setVisibility(View.GONE);
                binding.noConvoAdded.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Required by BooleanResultCallback; the result is ignored.
     */
    @Override
    public void onResult(boolean isCurrentTimezone) {

    }

}
