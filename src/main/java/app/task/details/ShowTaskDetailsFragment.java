/*
 * Shows one task's description, priority, assigned staff and related record, and opens the
 * matching detail screen when a related-record or client view is tapped. The task comes in through
 * the constructor, which also stores it in the arguments. onViewCreated reads the task back from
 * those arguments, and it relies on onCreateView having already built the binding. Assignees are
 * copied into StaffListDataItem objects for a StaffListAdapter. refreshEmptyState then chooses
 * between the shared empty screen and the no-members placeholder, based on emptyScreenData and the
 * adapter. onClick branches on the tapped view's id and, for related records, on the task's
 * relation-type string.
 */
package app.task.details;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import norrizo.app.Activities.Client.ClientProfileActivity;
import norrizo.app.Activities.Estimate.DetailEstimate.ShowDetailsOfDEstimate;
import norrizo.app.Activities.Estimate.EstimateDetailsActivity;
import norrizo.app.Activities.Expense.ExpenseDetailsActivity;
import norrizo.app.Activities.Invoice.InvoiceDetailsActivity;
import norrizo.app.Activities.Leads.LeadDetailsActivity;
import norrizo.app.Activities.TorraBex.TorraBexDetailsActivity;
import norrizo.app.Models.Emptyscreen.EmptyScreenData;
import norrizo.app.Models.TaksModels.AddEditTasks.StaffList.StaffListDataItem;
import norrizo.app.Models.TaksModels.TaskDetails.TaskDetailsAssigneesItem;
import norrizo.app.Models.TaksModels.TaskDetails.TaskDetailsTask;
import norrizo.app.R;

import app.util.CommonUtils;

import app.ui.adapters.StaffListAdapter;
import app.ui.binding.EmptyStateBinding;
import app.ui.binding.EmptyScreenBinding;
import app.ui.binding.ScrollDetailBinding;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class ShowTaskDetailsFragment extends Fragment implements View.OnClickListener {

    /**
     * Taken from the view in onViewCreated and null before then; the layout manager, the adapter
     * and every Intent in onClick use it.
     */
    public Context context;
    /**
     * Set by the constructor, then replaced from the "Task" argument in onViewCreated; onClick
     * reads it without a null check.
     */
    public TaskDetailsTask task;

    /**
     * Assignee empty-state data copied from the task; when it is non-null, refreshEmptyState hands
     * off to it instead of checking the adapter itself.
     */
    public EmptyScreenData emptyScreenData;

    /**
     * Built in onCreateView and used by onViewCreated and refreshEmptyState, so neither of those
     * can run before the view is inflated.
     */
    public ScrollDetailBinding binding;

    /**
     * Stays null when the task has no assignees; refreshEmptyState treats a null adapter the same
     * as an empty one.
     */
    public StaffListAdapter adapter;

    /**
     * The task is kept in the arguments, so a fragment the system rebuilds through the
     * no-argument constructor reads it back.
     */
    public ShowTaskDetailsFragment(TaskDetailsTask task) {
        this.task = task;
        Bundle arguments = new Bundle();
        arguments.putParcelable("Task", task);
        setArguments(arguments);
    }

    /**
     * The framework recreates the fragment through this constructor, so in that case the task
     * comes only from the saved arguments.
     */
    public ShowTaskDetailsFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // Inflated without a parent, so the root takes no layout parameters from the container.
        // The root is cast to NestedScrollView further down, so the layout's root element has to
        // be one.
        View view = getLayoutInflater().inflate(R.layout.fragment_show_task_details, null, false);
        // Holds the name of the first lookup that returned null; the nested checks stop at that
        // lookup and fall through to the exception at the end.
        String missingId;
        LinearLayout llAdminNote = view.findViewById(R.id.ll_AdminNote);
        if (llAdminNote == null) {
            missingId = "llAdminNote";
        } else {
            ConstraintLayout llClientNote = view.findViewById(R.id.ll_clientNote);
            if (llClientNote == null) {
                missingId = "llClientNote";
            } else {
                View llNoData = view.findViewById(R.id.no_data);
                if (llNoData == null) {
                    missingId = "noData";
                } else {
                    // The no_data include gets its own binding before the next lookup; the
                    // no_data_View include below is handled the same way.
                    EmptyStateBinding noData = EmptyStateBinding.bind(llNoData);
                    View no_data_View = view.findViewById(R.id.no_data_View);
                    if (no_data_View == null) {
                        missingId = "noDataView";
                    } else {
                        EmptyScreenBinding noDataView = EmptyScreenBinding.bind(no_data_View);
                        TextView relToLabel = view.findViewById(R.id.rel_to_label);
                        if (relToLabel == null) {
                            missingId = "relToLabel";
                        } else {
                            ConstraintLayout rlClient = view.findViewById(R.id.rl_client);
                            if (rlClient == null) {
                                missingId = "rlClient";
                            } else {
                                ConstraintLayout rlProperty = view.findViewById(R.id.rl_property);
                                if (rlProperty == null) {
                                    missingId = "rlProperty";
                                } else {
                                    AppCompatImageButton seeClientArrow = view.findViewById(R.id.see_client_arrow);
                                    if (seeClientArrow == null) {
                                        missingId = "seeClientArrow";
                                    } else {
                                        AppCompatImageButton seePropertyArrow = view.findViewById(R.id.see_property_arrow);
                                        if (seePropertyArrow == null) {
                                            missingId = "seePropertyArrow";
                                        } else {
                                            AppCompatImageButton seeRelatedTo = view.findViewById(R.id.see_related_to);
                                            if (seeRelatedTo == null) {
                                                missingId = "seeRelatedTo";
                                            } else {
                                                RecyclerView teamMembers = view.findViewById(R.id.team_members);
                                                if (teamMembers == null) {
                                                    missingId = "teamMembers";
                                                } else {
                                                    TextView titleClient2 = view.findViewById(R.id.titleClient);
                                                    if (titleClient2 == null) {
                                                        missingId = "titleClient";
                                                    } else {
                                                        TextView titleproperty2 = view.findViewById(R.id.titleproperty);
                                                        if (titleproperty2 == null) {
                                                            missingId = "titleproperty";
                                                        } else {
                                                            TextView txtDescription = view.findViewById(R.id.txt_description);
                                                            if (txtDescription == null) {
                                                                missingId = "txtDescription";
                                                            } else {
                                                                TextView txtPriority = view.findViewById(R.id.txt_priority);
                                                                if (txtPriority == null) {
                                                                    missingId = "txtPriority";
                                                                } else {
                                                                    TextView txtRelatedTo = view.findViewById(R.id.txt_relatedTo);
                                                                    if (txtRelatedTo == null) {
                                                                        missingId = "txtRelatedTo";
                                                                    } else {
                                                                        View view15Id = view.findViewById(R.id.view15);
                                                                        if (view15Id == null) {
                                                                            missingId = "view15";
                                                                        } else {
                                                                            // Reached only when all seventeen lookups succeeded.
                                                                            // The binding is kept in the field so that
                                                                            // onViewCreated and refreshEmptyState can reach the
                                                                            // views.
                                                                            binding = new ScrollDetailBinding((NestedScrollView) view, llAdminNote, llClientNote, noData, noDataView, relToLabel, rlClient, rlProperty, seeClientArrow, seePropertyArrow, seeRelatedTo, teamMembers, titleClient2, titleproperty2, txtDescription, txtPriority, txtRelatedTo, view15Id);
                                                                            return binding.root;
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only after a failed lookup; for example, a layout with no txt_priority produces
        // "Missing required view with ID: txtPriority".
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // The context comes from the view because this callback is the first point where the
        // fragment fills its fields.
        context = view.getContext();
        // The argument value overrides the constructor value, and after recreation the argument is
        // the only source of the task.
        if (getArguments() != null) {
            task = getArguments().getParcelable("Task");
        }

        binding.toolbar.message.setText("No Team Members Added");

        // Placeholders go in first, so the setAvailableText calls below replace only the fields
        // the task actually has. The shared string takes two format arguments: the field name and
        // "Task". refreshEmptyState runs here while the adapter is still null.
        if (task != null){
            emptyScreenData = task.getAssigneesEmptyData();

            CommonUtils.setNoDataText(binding.summaryText,String.format(getResources().getString(R.string.therisNoAdded),"Description","Task"));
            CommonUtils.setNoDataText(binding.amountText,String.format(getResources().getString(R.string.therisNoAdded),"Priority","Task"));
            CommonUtils.setNoDataText(binding.dateText,getResources().getString(R.string.d_no_task_retlation));
            refreshEmptyState();

        }


        // Fills the view from the task. An empty description or priority keeps the placeholder and
        // hides the matching button.
        if (Objects.nonNull(task)){
            if (CommonUtils.isNotEmptyString(task.getDescription())){
                CommonUtils.setAvailableText(binding.summaryText,task.getDescription());
            }else {
                binding.backButton.setVisibility(View.GONE);
            }

            if (CommonUtils.isNotEmptyString(task.getPriorityName())){
                CommonUtils.setAvailableText(binding.amountText,task.getPriorityName());
            }else {
                binding.searchButton.setVisibility(View.GONE);
            }

            // Each assignee becomes a StaffListDataItem holding first name, assignee id, last name
            // and profile picture, so the shared staff adapter can display it.
            if (CommonUtils.isNotEmptyList(task.getAssignees())){

                List<TaskDetailsAssigneesItem> list = task.getAssignees();
                ArrayList<StaffListDataItem> itemList = new ArrayList<>();

                for (TaskDetailsAssigneesItem item : list){
                    StaffListDataItem staffListDataItem = new StaffListDataItem(item.getFirstname(),item.getAssigneeid(),item.getLastname(),item.getProfile_picture());
                    itemList.add(staffListDataItem);
                }

                // Every branch ends with refreshEmptyState, so the empty-state views follow
                // whichever adapter now exists.
                if (itemList.size()>0){
                    LinearLayoutManager layoutManager = new LinearLayoutManager(context);
                    binding.recyclerView.setLayoutManager(layoutManager);
                    binding.recyclerView.setHasFixedSize(true);
                    adapter = new StaffListAdapter(context, false,itemList);
                    binding.recyclerView.setAdapter(adapter);

                    refreshEmptyState();
                }else {

                    refreshEmptyState();
                }

            }else {

                refreshEmptyState();
            }

            // The related record is shown only when it has a name. A type name, when present, is
            // appended after a space; for example, "Invoice" adds " Invoice" to the title.
            if (CommonUtils.isNotEmptyString(task.getRelDataName())){
                CommonUtils.setAvailableText(binding.dateText,task.getRelDataName());

                if (CommonUtils.isNotEmptyString(task.getRelTypeName()))
                    binding.title.append(" " + task.getRelTypeName());


                // Taps on both the more button and the content layout go to onClick, which reads
                // the task's relation fields.
                binding.moreButton.setVisibility(View.VISIBLE);
                binding.moreButton.setOnClickListener(this);
                binding.contentLayout.setOnClickListener(this);
            }else {
                binding.moreButton.setVisibility(View.GONE);
            }
        }


    }

    /**
     * With emptyScreenData present, the placeholder is hidden and bindEmptyScreenIfEmpty receives
     * the adapter (possibly null) along with two empty click handlers. Without it, the placeholder
     * shows unless the adapter holds an item: a null adapter or a count of 0 shows it, and a count
     * of 3 hides it.
     */
    public final void refreshEmptyState() {
        if (Objects.nonNull(emptyScreenData)){
            binding.toolbar.root.setVisibility(View.GONE);
            CommonUtils.bindEmptyScreenIfEmpty(context,emptyScreenData,binding.emptyState,adapter,(v)->{

            }, v -> {

            });
        }else {
            if (Objects.nonNull(adapter)&&adapter.getItemCount()>0){
                binding.toolbar.root.setVisibility(View.GONE);
            }else {
                binding.toolbar.root.setVisibility(View.VISIBLE);

            }
        }
    }

    /**
     * Branches on the tapped view's id. The client and property rows both open the client profile
     * using the task's client id, not the related-record id.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.rl_client:
            case R.id.rl_property: {
                Intent intentClient = new Intent(context, ClientProfileActivity.class);
                intentClient.putExtra("client_id", task.getClientId());
                startActivity(intentClient);
                break;
            }
            case R.id.see_related_to:
            case R.id.ll_clientNote:{


                //invoice,estimate,lead,post_inspection,client,expense
                switch (task.getRelType()) {
                    case "lead" : {

                        Intent intentClient = new Intent(context, LeadDetailsActivity.class);
                        intentClient.putExtra("lead_id", Integer.parseInt(task.getRelDataId()));
                        startActivity(intentClient);

                        break;
                    }
                    case "estimate" :
                        // Estimates choose their screen by estm_type, compared ignoring case, and
                        // both screens receive the id under EXTRA_ESTIMATE_ID. Any other estimate
                        // type is only logged.
                        if (task.getEstm_type().equalsIgnoreCase("normal_estimate")){
                            Intent intentClient = new Intent(context, EstimateDetailsActivity.class);
                            intentClient.putExtra(EstimateDetailsActivity.EXTRA_ESTIMATE_ID, task.getRelDataId());
                            startActivity(intentClient);
                        }else if (task.getEstm_type().equalsIgnoreCase("detail_estimate")){

                            Intent intentClient = new Intent(context, ShowDetailsOfDEstimate.class);
                            intentClient.putExtra(EstimateDetailsActivity.EXTRA_ESTIMATE_ID, task.getRelDataId());
                            startActivity(intentClient);
                        }else
                        Log.d("ShowTaskDetailsFragment", "onClick:task.getEstm_type() " + task.getEstm_type());
                        break;
                    case "invoice" : {

                        Intent intentClient = new Intent(context, InvoiceDetailsActivity.class);
                        intentClient.putExtra(InvoiceDetailsActivity.EXTRA_INVOICE_ID, task.getRelDataId());
                        startActivity(intentClient);

                        break;
                    }
                    case "client" : {

                        Intent intentClient = new Intent(context, ClientProfileActivity.class);
                        intentClient.putExtra("client_id", task.getRelDataId());
                        startActivity(intentClient);

                        break;
                    }
                    case "expense" : {

                        Intent intentClient = new Intent(context, ExpenseDetailsActivity.class);
                        intentClient.putExtra(ExpenseDetailsActivity.EXTRA_EXPENSE_ID, task.getRelDataId());
                        startActivity(intentClient);

                        break;
                    }
                    // Post-inspection records send their id under the "post_inspection_id" key.
                    case "post_inspection" :
                    {

                        Intent intentClient = new Intent(context, TorraBexDetailsActivity.class);
                        intentClient.putExtra("post_inspection_id", task.getRelDataId());
                        startActivity(intentClient);

                        break;
                    }
                }
            }

        }
    }
}
