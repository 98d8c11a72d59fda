/*
 * Shows the signed-in user's leads in a list loaded from the backend, with fallbacks for no
 * permission, no data and failed requests. onCreateView builds a LeadsBinding from the inflated
 * layout. onViewCreated sets up the context, session and static texts. Each onResume posts the
 * request with request code 1234 when leads are enabled. onMessage fills the RecyclerView through
 * showLeads and records the empty-screen data, while onError only toggles the empty-state views;
 * both read the adapter field to decide whether any rows are on screen.
 */
package norrizo.app.Fragments.Leads;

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
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.gson.Gson;

import norrizo.app.R;
import norrizo.app.Activities.Leads.CreateLeadActivity;
import norrizo.app.Activities.Leads.LeadsSearchActivity;
import norrizo.app.Models.Emptyscreen.EmptyScreenData;
import norrizo.app.ResponseModels.ListLeads.LeadsData;
import norrizo.app.ResponseModels.ListLeads.ListLeadDataItem;
import norrizo.app.ResponseModels.ListLeads.ListLeadResponse;

import androidx.navigation.Navigation;

import app.ui.helpers.UiHelper;
import app.util.CommonUtils;

import app.leads.adapter2.LeadListAdapter;
import app.session.AppConfig;
import app.session.AppPreferences;
import app.ui.binding.EmptyStateBinding;
import app.core.databinding.LeadsBinding;
import app.ui.binding.EmptyScreenBinding;
import app.events.ErrorListener;
import app.network2.FormPostNetworkCaller;

import java.util.HashMap;
import java.util.List;

public class LeadsFragment extends Fragment implements View.OnClickListener, ErrorListener {

    /**
     * The no_permission view: onResume shows it when leads are disabled and hides it when the
     * request is sent.
     */
    public View emptyView;
    public AppPreferences session;
    /**
     * Null until the first successful reply with a non-empty list; onError and the empty-screen
     * binding treat null as no rows.
     */
    public LeadListAdapter adapter;
    /**
     * Assigned only from a reply that carries data, so a later reply without data leaves the
     * previous value in place.
     */
    public EmptyScreenData emptyScreenData;
    public Context context;

    public LeadsBinding binding;


    @Override
    public void onResume() {
        super.onResume();
        // context, session and emptyView are set in onViewCreated, which the fragment lifecycle
        // runs before onResume, so this method depends on that order.
        if (AppConfig.getInstance().leadsEnabled) {
            HashMap<String, String> params = new HashMap<>();
            UiHelper.putTenantIdToMap(session, params, "tenant_id");
            UiHelper.putUserIdToMap(session, params, "user_id");

            // Request code 1234 is the value onMessage and onError check to recognise the reply to
            // this call.
            FormPostNetworkCaller.instance.postWithProgress(
                    context,
                    this,
                    "https://api.backend.example/api/get-leads",
                    params,
                    1234
            );
            emptyView.setVisibility(View.GONE);
        } else {
            emptyView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        MenuItem item= menu.findItem(R.id.action_search);
        // Search visibility follows AppConfig.searchEnabled, the same flag onViewCreated uses for
        // the create button.
        item.setVisible(AppConfig.getInstance().searchEnabled);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this call the fragment's onCreateOptionsMenu and onOptionsItemSelected are not
        // invoked.
        setHasOptionsMenu(true);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.fab_create_lead) {
            startActivity(new Intent(context, CreateLeadActivity.class));
        }
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        if (item.getItemId() == R.id.action_search) {
            LeadsSearchActivity.start((Context) getActivity());
            return true;
        }
        // Returning false lets the activity or other fragments handle any item other than search.
        return false;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with a null parent, so no container's layout parameters are applied to the
        // root.
        View root = getLayoutInflater().inflate(R.layout.fragment_leads, null, false);

        // The required views are looked up in turn and the first missing one names the exception
        // below; for example, a layout without recycler_leads fails with "Missing required view
        // with ID: recyclerLeads".
        String missingId;
        FloatingActionButton fabCreateLead = root.findViewById(R.id.fab_create_lead);
        if (fabCreateLead != null) {
            View viewById = root.findViewById(R.id.no_data);
            if (viewById != null) {
                EmptyStateBinding emptyStateBinding = EmptyStateBinding.bind(viewById);
                viewById = root.findViewById(R.id.no_data_View);
                if (viewById != null) {
                    EmptyScreenBinding noDataViewBinding = EmptyScreenBinding.bind(viewById);
                    RecyclerView recyclerLeads = root.findViewById(R.id.recycler_leads);
                    if (recyclerLeads != null) {
                        // The root is cast to CoordinatorLayout, so the layout's top element must
                        // be one.
                        binding = new LeadsBinding((CoordinatorLayout) root, fabCreateLead, emptyStateBinding, noDataViewBinding, recyclerLeads);
                        return binding.root;
                    }
                    missingId = "recyclerLeads";
                } else {
                    missingId = "noDataView";
                }
            } else {
                missingId = "noData";
            }
        } else {
            missingId = "fabCreateLead";
        }

        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public void onMessage(String data, int requestCode) {
        if (requestCode == 1234) {
            try {
                ListLeadResponse response = new Gson().fromJson(data, ListLeadResponse.class);
                // A null parse result from an empty body, or a reply without data, goes straight
                // to the finally block.
                if (response != null && response.getData() != null) {
                    LeadsData leadsDetails = response.getData();
                    if (response.isSuccess()) {

                        // An empty or missing list leaves the adapter untouched, so rows from an
                        // earlier load stay visible.
                        if (CommonUtils.isNotEmptyList(leadsDetails.getList())) {
                            binding.noData.root.setVisibility(View.GONE);
                            showLeads(leadsDetails.getList());
                        }
                    } else {
                        Toast.makeText(context, response.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                    // Stored on both the success and the failure path so the finally block has the
                    // backend's empty-screen content.
                    emptyScreenData = leadsDetails.getEmptyDataDetails();
                }
            } catch (Exception e) {
                Log.d("LeadsFragment", "ExtractDataForGettingLeadsList: Error Extractting Leads List");
            } finally {
                // Runs even after a parse error; the first listener follows the empty-screen link
                // through the nav host, and the second repeats the request by calling onResume.
                CommonUtils.bindEmptyScreenIfEmpty(
                        context,
                        emptyScreenData,
                        binding.noDataView,
                        adapter,
                        view -> UiHelper.navigateToLinkData(emptyScreenData, context,
                                Navigation.findNavController(getActivity(), R.id.nav_host_fragment)),
                        view -> onResume()
                );
            }
        }
    }

    public final void showLeads(List<ListLeadDataItem> list) {
        // Each successful load creates a new layout manager and adapter, replacing the previous
        // list entirely.
        binding.recyclerLeads.setLayoutManager(new LinearLayoutManager(context));
        adapter = new LeadListAdapter(context, list);
        binding.recyclerLeads.setAdapter(adapter);
    }

    @Override
    public void onError(Throwable throwable, int requestCode) {
        boolean isEmpty = false;
        if (requestCode == 1234) {
            // For example, after a load of three leads getItemCount is 3, so only the empty-screen
            // view is hidden and the old rows stay; with no adapter the noData message is shown
            // instead.
            if (adapter == null || adapter.getItemCount() == 0) {
                isEmpty = true;
            }
            if (isEmpty) {
                binding.noDataView.root.setVisibility(View.GONE);
                binding.noData.root.setVisibility(View.VISIBLE);
            } else {
                binding.noDataView.root.setVisibility(View.GONE);
            }
        }
    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // getView returns the view just created, so this guard only returns early when
        // onCreateView produced none.
        if (getView() == null) {
            return;
        }
        context = getView().getContext();
        // The create button is shown only when AppConfig.searchEnabled is set.
        binding.fabCreateLead.setVisibility(AppConfig.getInstance().searchEnabled ? View.VISIBLE : View.GONE);
        emptyView = binding.root.findViewById(R.id.no_permission);
        emptyView.setVisibility(View.GONE);
        TextView tvAlert = binding.root.findViewById(R.id.tvAlert);
        String leads = "Leads";
        // accesAlertText is a format string, and "Leads" fills its placeholder.
        tvAlert.setText(String.format(getString(R.string.accesAlertText), leads));
        binding.noData.statusText.setText("No Leads Found");
        session = new AppPreferences(context);
        binding.fabCreateLead.setOnClickListener(this);
    }
}
