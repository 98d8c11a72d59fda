/*
 * Shows the tasks of one estimate area in a RecyclerView, each with its labour line, supply total
 * and applied taxes, and handles editing and deleting them. Edit opens AddTaskEstimateActivity for
 * a result, passing the task and its indexes. Delete first asks for confirmation; onConfirm then
 * either calls a delete endpoint and removes the task on success (when fromDetails), or removes it
 * locally at once. Both delete paths remove from AreaEstimateStore.INSTANCE.areas at index
 * position and point tasks at that list. selectedPosition, set on the delete click, links the
 * click, the confirm callback and buildRequestParams.
 */
package app.ui.adapters;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.callbacks.ConfirmCallback;
import app.events.ErrorListener;
import app.network2.LeadNetworkCaller;
import app.session.AppPreferences;
import app.shopping.AreaEstimateStore;
import app.ui.helpers.UiHelper;
import app.util.CommonUtils;

import norrizo.app.Activities.Estimate.DetailEstimate.AddTaskEstimateActivity;
import norrizo.app.Models.CommonResponse;
import norrizo.app.Models.CreateDetailEstimateRequestModel.AreaEstimateTaskModel;
import norrizo.app.Models.Supplies.SuppliesModel;
import norrizo.app.R;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.io.Serializable;
import java.util.ArrayList;

public class TaskListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements BeforeImageAdapter.BeforeImageListener {

    public AppPreferences prefs;
    public ArrayList<AreaEstimateTaskModel> tasks;
    public Context context;
    public String tag = "ListTaskAdapter";
    public Activity activity;
    /**
     * Index of this adapter's area within AreaEstimateStore.INSTANCE.areas, not a task index. The
     * onBindViewHolder parameter and the onClick local variable of the same name shadow it.
     */
    public int position;
    /**
     * Task index chosen for deletion; -1 means none, which is also the value of
     * RecyclerView.NO_POSITION.
     */
    public int selectedPosition = -1;
    public TaskActionListener listener;
    public SuppliesAdapter.SupplyListListener refreshListener;
    public String estimateId, areaId;
    public boolean fromDetails = false;
    public String previousTaxType = "";

    public TaskListAdapter(Context context, Activity activity, ArrayList<AreaEstimateTaskModel> tasks, TaskActionListener listener, int position, SuppliesAdapter.SupplyListListener refreshListener, boolean fromDetails, String estimateId, String areaId, String previousTaxType) {
        this.context = context;
        this.tasks = tasks;
        this.activity = activity;
        this.listener = listener;
        this.position = position;
        this.refreshListener = refreshListener;
        this.fromDetails = fromDetails;
        this.estimateId = estimateId;
        this.areaId = areaId;
        this.previousTaxType = previousTaxType;
        this.prefs = new AppPreferences(context);
    }

    /**
     * Both BeforeImageListener callbacks are empty, so image events reaching this adapter are
     * ignored.
     */
    @Override
    public void onItemAction(int pos, String type) {

    }

    @Override
    public void onImagesSelected(ArrayList<String> mediaUrl, String type) {

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new TaskViewHolder(UiHelper.inflateLayout(parent, R.layout.list_estimate_area_cell, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        TaskViewHolder holder = (TaskViewHolder) viewHolder;

        AreaEstimateTaskModel model = tasks.get(position);
        holder.task_name.setText(model.getTask_title());
        holder.txt_description.setText(model.getTask_description());
        // For a time estimate of 2, currency "$" and rate 15, this reads "2 Hrs X $15".
        holder.txt_labour_total.setText(String.format("%s Hrs X %s%s", model.getTime_estimate(), prefs.getCurrency(), model.getLabour_rate()));
        // The labour price is rate times hours, rounded to two decimals and printed with %s. For
        // example, 15 × 2.5 = 37.5 shows "$37.5", with no trailing zero.
        holder.txt_LabourPrice.setText(String.format("%s%s", prefs.getCurrency(), CommonUtils.roundToTwoDecimals(CommonUtils.parseRoundedDouble(model.getLabour_rate()) * CommonUtils.parseRoundedDouble(model.getTime_estimate()))));

        // getSuppliesModels must be non-null. Supply prices are summed and then rounded once, so
        // 10.5 + 4.25 gives "$14.75" and "2 Items"; with no supplies the row is hidden.
        if (model.getSuppliesModels().size() > 0) {
            double sTotal = 0.0;
            for (SuppliesModel m : model.getSuppliesModels()) {
                sTotal += m.getTotal_price();
            }
            double rSTotal = CommonUtils.roundToTwoDecimals(sTotal);
            holder.rl_supplyTotal.setVisibility(View.VISIBLE);
            holder.txt_supplyTotal.setText(String.format("%s%s", prefs.getCurrency(), rSTotal));
            holder.txt_supplyTotalDescription.setText(String.format("%s Items", model.getSuppliesModels().size()));
        } else {
            holder.rl_supplyTotal.setVisibility(View.GONE);
        }

        // The raw ArrayList cast needs the task's tax list to be an ArrayList at runtime.
        if (CommonUtils.isNotEmptyList((ArrayList) model.getTaskTax())) {

            holder.llTaxesView.setVisibility(View.VISIBLE);
            // Any taxOn other than "on_supply" or "on_labour" is labelled as applying to both.
            // getTaxOn must be non-null whenever taxes exist.
            if (model.getTaxOn().equalsIgnoreCase("on_supply")) {
                holder.taxForLabel.setText("(Applied on Supplies)");
            } else if (model.getTaxOn().equalsIgnoreCase("on_labour")) {
                holder.taxForLabel.setText("(Applied on Labor)");
            } else {
                holder.taxForLabel.setText("(Applied on Labor + Supplies)");
            }

            // A new layout manager is set on each bind, replacing the one from the holder's
            // previous use.
            holder.recyclerTaxes.setLayoutManager(new LinearLayoutManager(context));

            double mLabourTotal = CommonUtils.roundToTwoDecimals(CommonUtils.parseRoundedDouble(model.getLabour_rate()) * CommonUtils.parseRoundedDouble(model.getTime_estimate()));


            holder.recyclerTaxes.setAdapter(new TaxAdapter(context, (ArrayList) model.getTaskTax()));
        } else {
            holder.llTaxesView.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return tasks.size();
    }

    public class TaskViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, ConfirmCallback {

        public AppCompatImageView img_edit, img_delete;
        public AppCompatTextView task_name, txt_description, txt_labour_total, txt_LabourPrice, txt_supplyTotalDescription, txt_supplyTotal, taxForLabel;
        public RelativeLayout rl_supplyTotal;
        public RecyclerView recyclerTaxes;
        public LinearLayout llTaxesView;

        public TaskViewHolder(View itemView) {
            super(itemView);
            task_name = itemView.findViewById(R.id.task_name);
            AppCompatTextView status = itemView.findViewById(R.id.status);
            txt_description = itemView.findViewById(R.id.txt_description);
            txt_labour_total = itemView.findViewById(R.id.txt_labourTotalDescription);
            txt_supplyTotalDescription = itemView.findViewById(R.id.txt_supplyTotalDescription);
            txt_supplyTotal = itemView.findViewById(R.id.txt_supplyTotal);
            txt_LabourPrice = itemView.findViewById(R.id.txt_LabourPrice);
            img_edit = itemView.findViewById(R.id.img_edit);
            img_delete = itemView.findViewById(R.id.img_delete);
            taxForLabel = itemView.findViewById(R.id.taxForLabel);
            recyclerTaxes = itemView.findViewById(R.id.recycler_taxes);
            AppCompatTextView txt_taxes = itemView.findViewById(R.id.txt_taxes);
            rl_supplyTotal = itemView.findViewById(R.id.rl_supplyTotal);
            llTaxesView = itemView.findViewById(R.id.lltaxesView);
            img_edit.setOnClickListener(this);
            img_delete.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.img_edit:
                    // Editing needs both a listener and a valid position; otherwise the tap does
                    // nothing.
                    int position = getAdapterPosition();
                    if (listener != null && position != RecyclerView.NO_POSITION) {
                        Intent intent = new Intent(context, AddTaskEstimateActivity.class);
                        // The task model is sent as a Serializable extra, so the cast throws
                        // ClassCastException unless the model implements Serializable.
                        intent.putExtra("EditTask", (Serializable) tasks.get(position));
                        // "position" carries the area index, and "TaskPosition" carries the task
                        // index within that area.
                        intent.putExtra("position", TaskListAdapter.this.position);
                        intent.putExtra("TaskPosition", position);
                        intent.putExtra("isFromDetails", fromDetails);
                        intent.putExtra("estimate_id", estimateId);
                        intent.putExtra("area_id", areaId);
                        intent.putExtra("previousTaxType", previousTaxType);
                        // The activity receives the edit result in onActivityResult with request
                        // code 9999.
                        activity.startActivityForResult(intent, 9999);
                    }
                    break;
                case R.id.img_delete:
                    // Stored for onConfirm. A click at NO_POSITION stores -1, which onConfirm
                    // treats as nothing selected.
                    selectedPosition = getAdapterPosition();
                    CommonUtils.showConfirmationDialog(context, "Are you sure want delete Task", this);
                    break;
            }
        }

        // Runs once the delete dialog is confirmed
        @Override
        public void onConfirm() {
            // With an empty list, only the current count (0) is reported through the listener as
            // "del".
            if (tasks.size() > 0) {
                if (selectedPosition != -1) {
                    // From the details screen, the task must first be deleted on the server, and
                    // local removal waits for a successful response. Otherwise the task is removed
                    // from the store at once.
                    if (fromDetails) {
                        try {
                            LeadNetworkCaller caller = LeadNetworkCaller.INSTANCE;
                            // The flag is set on the shared INSTANCE, so logging stays off for
                            // later calls through this caller too.
                            caller.loggingEnabled = false;
                            // buildRequestParams runs while the call's arguments are evaluated,
                            // before any removal, so it still reads the task id at
                            // selectedPosition.
                            caller.postLead(context, new ErrorListener() {
                                @Override
                                public void onMessage(String response, int code) {
                                    // Gson returns null for an empty body, which leads to the
                                    // generic error toast.
                                    CommonResponse response1 = new Gson().fromJson(response, CommonResponse.class);
                                    if (response1 != null) {
                                        if (response1.isSuccess()) {
                                            if (CommonUtils.isNotEmptyList(AreaEstimateStore.INSTANCE.areas)) {
                                                // Removal is by index in the store's list for this
                                                // area, and tasks then points at that same list.
                                                // Redrawing is left to refreshListener; there is no
                                                // notifyItemRemoved here.
                                                AreaEstimateStore.INSTANCE.areas.get(position).getTasks().remove(selectedPosition);
                                                tasks = AreaEstimateStore.INSTANCE.areas.get(position).getTasks();
                                                refreshListener.onListChanged();
                                            }
                                        }
                                        // The server message is shown whether or not the delete
                                        // succeeded.
                                        Toast.makeText(context, response1.getMessage(), Toast.LENGTH_SHORT).show();
                                    } else {
                                        Toast.makeText(context, "Something went wrong, Try again later!", Toast.LENGTH_SHORT).show();
                                    }
                                }

                                @Override
                                public void onError(Throwable throwable, int code) {
                                    Toast.makeText(context, "Something went wrong, Try again later!", Toast.LENGTH_SHORT).show();
                                }
                            }, "https://api.example/api/detail-estimate-delete-task", buildRequestParams(), 123);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        // Removes the task by index from the store and points tasks at the store's
                        // list. It then reports the remaining count, animates the removal and asks
                        // refreshListener to refresh.
                        AreaEstimateStore.INSTANCE.areas.get(position).getTasks().remove(selectedPosition);
                        tasks = AreaEstimateStore.INSTANCE.areas.get(position).getTasks();
                        Log.d(tag, "DeleteBtnCLick:mValue " + tasks.size());
                        listener.onTaskAction(tasks.size(), "del", null);
                        TaskListAdapter.this.notifyItemRemoved(selectedPosition);
                        refreshListener.onListChanged();
                    }
                }
            } else {
                listener.onTaskAction(tasks.size(), "del", null);
            }

        }
    }

    /**
     * Builds the delete request body: the tenant id through UiHelper.putTenantId, then area_id,
     * estimate_id and the task_id of the task at selectedPosition. selectedPosition must be a
     * valid index into tasks.
     */
    private JsonObject buildRequestParams() {
        JsonObject params = new JsonObject();
        UiHelper.putTenantId(new AppPreferences(context), params, "tenant_id");
        params.addProperty("area_id", areaId);
        params.addProperty("estimate_id", estimateId);
        params.addProperty("task_id", tasks.get(selectedPosition).getTask_id());
        return params;
    }

    /**
     * taskCount is the number of tasks left after the action; both delete paths send "del" with a
     * null task.
     */
    public interface TaskActionListener {
        void onTaskAction(int taskCount, String action, AreaEstimateTaskModel task);
    }

}
