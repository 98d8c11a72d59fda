/*
 * Lists estimate areas as expandable cards, each with its title, a task count and a nested
 * TaskListAdapter of its tasks. Card buttons report the bound position and an action string
 * ("AreaAdd", "AreaEdit" or "AreaView") to AreaActionListener. The expand state is kept on the
 * model, so it survives rebinding. Deleting an area asks for confirmation. In editable mode it
 * then posts a delete request and removes the area from AreaEstimateStore after a success
 * response; otherwise it removes it from the store at once. Both paths then point the adapter at
 * the store's list and notify the listeners.
 */
package app.ui.adapters;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.res.ColorStateList;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.callbacks.ConfirmCallback;
import app.events.ErrorListener;
import app.network2.LeadNetworkCaller;
import app.session.AppPreferences;
import app.shopping.AreaEstimateStore;
import app.util.CommonUtils;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import norrizo.app.Models.CommonResponse;
import norrizo.app.Models.CreateDetailEstimateRequestModel.AreaEstimateTaskModel;
import norrizo.app.Models.CreateDetailEstimateRequestModel.LocalRequest.AreaEstimateRequestModel;
import norrizo.app.R;

import java.util.List;

public class EstimateAreaAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public Context context;
    public Activity activity;
    public String logTag = "ClientAdapter";
    /**
     * After any delete, this becomes AreaEstimateStore.INSTANCE.areas. Deletes remove from the
     * store by index, so that index must match this list.
     */
    public List<AreaEstimateRequestModel> areas;
    public AreaActionListener actionListener;
    /**
     * editable chooses a server delete over a local one and is passed on to each TaskListAdapter.
     * When false, every card is recoloured.
     */
    public boolean editable = false;
    public String estimateType = "";
    public AppPreferences session;
    /**
     * Notified after an area is deleted, and also handed to each nested task adapter.
     */
    public SuppliesAdapter.SupplyListListener refreshListener;

    /**
     * This constructor leaves editable false, so deletes here are local only.
     */
    public EstimateAreaAdapter(Context context, Activity activity, AreaActionListener actionListener,
                               List<AreaEstimateRequestModel> areas, SuppliesAdapter.SupplyListListener refreshListener, String estimateType) {
        this.context = context;
        this.areas = areas;
        this.activity = activity;
        this.actionListener = actionListener;
        this.refreshListener = refreshListener;
        this.estimateType = estimateType;
        this.session = new AppPreferences(context);
    }

    public EstimateAreaAdapter(Context context, Activity activity, AreaActionListener actionListener,
                               List<AreaEstimateRequestModel> areas, SuppliesAdapter.SupplyListListener refreshListener,
                               boolean editable, String estimateType) {
        this.context = context;
        this.areas = areas;
        this.activity = activity;
        this.actionListener = actionListener;
        this.refreshListener = refreshListener;
        this.editable = editable;
        this.estimateType = estimateType;
        this.session = new AppPreferences(context);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Only ExpandableAreaViewHolder is ever created here, so the AreaViewHolder branch below
        // never matches a holder from this adapter.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_area_post_inspection_details_constrent, parent, false);
        return new ExpandableAreaViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The click listeners below capture this position. After each delete, notifyDataSetChanged
        // rebinds the rows, which keeps the captured positions current.
        AreaEstimateRequestModel currentArea = areas.get(position);
        if (holder instanceof AreaViewHolder) {
            AreaViewHolder areaHolder = ((AreaViewHolder) holder);
            areaHolder.areaNameText.setText(currentArea.getArea());
            areaHolder.addButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    actionListener.onAreaAction(position, "AreaAdd");
                }
            });
            areaHolder.editButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    actionListener.onAreaAction(position, "AreaEdit");
                }
            });
            areaHolder.viewButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    actionListener.onAreaAction(position, "AreaView");
                }
            });
        }
        if (holder instanceof ExpandableAreaViewHolder) {
            ExpandableAreaViewHolder areaHolder = ((ExpandableAreaViewHolder) holder);
            // The label is plural only for more than one task. For example, 2 tasks give "Total
            // Tasks : 2", while 1 task gives "Total Task : 1" and a null list gives "Total Task :
            // 0".
            String taskTitle = "Total Task : ";
            if (currentArea.getTasks() != null) {
                if (currentArea.getTasks().size() > 1) {
                    taskTitle = "Total Tasks : ";
                } else {
                    taskTitle = "Total Task : ";
                }
            }
            areaHolder.totalText.setText(new StringBuilder(taskTitle).append(currentArea.getTasks() != null ? currentArea.getTasks().size() : 0).toString());
            // The model's flag is applied on every bind because holders are recycled. An expanded
            // card has its icon turned 180 degrees.
            if (!currentArea.isExtend()) {
                areaHolder.expandIcon.setRotation(0);
                areaHolder.contentLayout.setVisibility(View.GONE);
            } else {
                areaHolder.expandIcon.setRotation(180);
                areaHolder.contentLayout.setVisibility(View.VISIBLE);
            }
            areaHolder.areaTitle.setText(!TextUtils.isEmpty(currentArea.getArea()) ? currentArea.getArea().trim().toString() : "");

            // Toggles the views and the model flag together, so the next bind restores the same
            // state.
            areaHolder.expandIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (currentArea.isExtend()) {
                        areaHolder.expandIcon.setRotation(0);
                        areaHolder.contentLayout.setVisibility(View.GONE);
                        currentArea.setExtend(false);
                    } else {
                        areaHolder.expandIcon.setRotation(180);
                        areaHolder.contentLayout.setVisibility(View.VISIBLE);
                        currentArea.setExtend(true);
                    }
                }
            });
            // The delete listener receives the position at bind time.
            areaHolder.deleteButton.setOnClickListener(new AreaDeleteClickListener(this, position));
            areaHolder.editButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    actionListener.onAreaAction(position, "AreaEdit");
                }
            });
            areaHolder.addTaskButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    actionListener.onAreaAction(position, "AreaAdd");

                }
            });
            areaHolder.headerLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    actionListener.onAreaAction(position, "AreaView");
                }
            });
            // Each bind builds a new layout manager and a new TaskListAdapter over the model's own
            // task list.
            if (CommonUtils.isNotEmptyList(currentArea.getTasks())) {
                areaHolder.noTaskLayout.setVisibility(View.GONE);
                areaHolder.taskList.setVisibility(View.VISIBLE);
                areaHolder.taskList.setLayoutManager(new LinearLayoutManager(context));
                areaHolder.taskList.setAdapter(new TaskListAdapter(context, activity, currentArea.getTasks(), new TaskListAdapter.TaskActionListener() {
                    @Override
                    public void onTaskAction(int pos, String action, AreaEstimateTaskModel taskModel) {
                        // A "del" action at position 0 or below switches the card to its empty
                        // state. Every task action then rebinds all areas, which recomputes the
                        // counts from the models.
                        if (action.equalsIgnoreCase("del")) {
                            if (pos <= 0) {
                                areaHolder.noTaskLayout.setVisibility(View.VISIBLE);
                                areaHolder.taskList.setVisibility(View.GONE);
                            }
                        }
                        EstimateAreaAdapter.this.notifyDataSetChanged();
                    }
                }, position, refreshListener, editable, currentArea.getEstimate_id(), currentArea.getAreaId(), estimateType));
            } else {
                areaHolder.noTaskLayout.setVisibility(View.VISIBLE);
                areaHolder.taskList.setVisibility(View.GONE);
            }
            // Only non-editable cards are recoloured, and nothing here sets the colours back for
            // editable ones.
            if(!editable) {
                areaHolder.expandIcon.setImageTintList(ColorStateList.valueOf(context.getResources().getColor(R.color.white)));
                areaHolder.swipeLayout.setBackgroundTintList(ColorStateList.valueOf(context.getResources().getColor(R.color.red)));
                areaHolder.areaTitle.setTextColor(ColorStateList.valueOf(context.getResources().getColor(R.color.white)));
            }
        }
    }

    @Override
    public int getItemCount() {
        return areas.size();
    }

    public interface AreaActionListener {
        public void onAreaAction(int position, String areaAction);

        /**
         * Called with the list size, which is 0, once the last area has been removed.
         */
        void onAreasEmpty(int areaSize);
    }

    public class AreaViewHolder extends RecyclerView.ViewHolder {
        public AppCompatTextView addButton, areaNameText;
        public AppCompatImageView editButton;
        public ConstraintLayout viewButton;

        protected AreaViewHolder() {
            super(null);
        }
    }

    public class ExpandableAreaViewHolder extends RecyclerView.ViewHolder {
        public AppCompatTextView areaTitle, totalText, addTaskButton, deleteButton, editButton;
        public AppCompatImageView expandIcon;
        public ConstraintLayout headerLayout, swipeLayout;
        public LinearLayoutCompat noTaskLayout;
        public RecyclerView taskList;

        public View contentLayout;

        public ExpandableAreaViewHolder(@NonNull View itemView) {
            super(itemView);
            areaTitle = itemView.findViewById(R.id.txt_area_title);
            AppCompatTextView noTaskDesc = itemView.findViewById(R.id.no_task_desc);
            AppCompatTextView noTask = itemView.findViewById(R.id.no_task);
            AppCompatImageView noTaskImg = itemView.findViewById(R.id.no_task_img);
            CardView mainCard = itemView.findViewById(R.id.main_card);
            RelativeLayout addTaskLayout = itemView.findViewById(R.id.ll_add_task);

            swipeLayout = itemView.findViewById(R.id.constraintLayout3);
            expandIcon = itemView.findViewById(R.id.img_expand);
            totalText = itemView.findViewById(R.id.txt_total);
            deleteButton = itemView.findViewById(R.id.txt_delete);
            editButton = itemView.findViewById(R.id.txt_edit);
            noTaskLayout = itemView.findViewById(R.id.ll_no_task);
            taskList = itemView.findViewById(R.id.recycler_task);
            addTaskButton = itemView.findViewById(R.id.txt_add_task);
            headerLayout = itemView.findViewById(R.id.ll_header);
            contentLayout = itemView.findViewById(R.id.ll_area_content);
        }
    }

    /**
     * This is an inner class, so besides the adapter it is given, it uses the enclosing adapter's
     * context, actionListener and refreshListener.
     */
    public class AreaDeleteClickListener implements View.OnClickListener {
        private final int position;
        private final EstimateAreaAdapter adapter;

        public AreaDeleteClickListener(EstimateAreaAdapter adapter, int position) {
            this.adapter = adapter;
            this.position = position;
        }

        @SuppressLint("LongLogTag")
        @Override
        public void onClick(View v) {
            CommonUtils.showConfirmationDialog(context, "Are you sure want delete Area", new ConfirmCallback() {
                @Override
                public void onConfirm() {
                    // This checks that the list is not empty, but position is used without
                    // comparing it to the size.
                    if (adapter.areas.size() > 0) {
                        if (adapter.editable) {
                            LeadNetworkCaller leadNetworkCaller = LeadNetworkCaller.INSTANCE;
                            // The flag is set on the shared singleton, so it stays false for later
                            // callers until something sets it again.
                            leadNetworkCaller.loggingEnabled = false;
                            // The area is kept by reference so the response handler can find its
                            // current index with indexOf, even if the list changed while the
                            // request was pending.
                            final AreaEstimateRequestModel deletedArea = adapter.areas.get(position);
                            JsonObject body = new JsonObject();
                            body.addProperty("tenant_id", adapter.session.getUserDetails().getTenant_id());
                            body.addProperty("estimate_id", adapter.areas.get(position).getEstimate_id());
                            body.addProperty("area_id", adapter.areas.get(position).getAreaId());
                            Log.d(adapter.logTag, "getBodyToDeleteArea:jsonObject " + body);
                            leadNetworkCaller.postLead(context, new ErrorListener() {
                                @Override
                                public void onMessage(@NonNull String s, int requestCode) {
                                    try {
                                        CommonResponse response = new Gson().fromJson(s, CommonResponse.class);
                                        // A null response, or one without success, leaves both
                                        // lists unchanged.
                                        if (response != null && response.isSuccess()) {
                                            Toast.makeText(context, response.getMessage(), Toast.LENGTH_SHORT).show();
                                            // The area's current adapter index is used on the
                                            // shared store list, so the store and the adapter
                                            // list must hold areas in the same order. Afterwards
                                            // the adapter points at the store list itself.
                                            int currentIndex = adapter.areas.indexOf(deletedArea);
                                            // indexOf returns -1 when the area is no longer in the
                                            // list, and then the store is left as it is.
                                            if (currentIndex >= 0) {
                                                AreaEstimateStore.INSTANCE.areas.remove(currentIndex);
                                            }
                                            adapter.areas = AreaEstimateStore.INSTANCE.areas;
                                            adapter.notifyDataSetChanged();
                                            // The empty callback runs before refreshListener, so
                                            // the listener learns of the empty state first.
                                            if (adapter.areas.size() <= 0) {
                                                actionListener.onAreasEmpty(adapter.areas.size());
                                            }
                                            refreshListener.onListChanged();
                                        } else {
                                            Toast.makeText(context, "Something went wrong, Try again later!", Toast.LENGTH_SHORT).show();
                                        }
                                    } catch (Exception e) {
                                        // If the response cannot be parsed, nothing is removed and
                                        // the user gets the generic message.
                                        Log.d(adapter.logTag, new StringBuilder("Success: Error Extracting Delete Area REsponse").append(e.getLocalizedMessage()).toString());
                                        Toast.makeText(context, "Something went wrong, Try again later!", Toast.LENGTH_SHORT).show();
                                    }
                                }

                                @Override
                                public void onError(@NonNull Throwable throwable, int requestCode) {
                                    // A failed request removes nothing.
                                    Toast.makeText(context, "Something went wrong, Try again later!", Toast.LENGTH_SHORT).show();
                                }
                            }, "https://api.estimates.example/api/detail-estimate-delete-area", body, 123);
                        } else {
                            // The local path removes by the bind-time position without any
                            // request. For example, deleting B at position 1 of [A, B, C] leaves
                            // the store as [A, C], and the rebind gives those areas positions 0
                            // and 1.
                            AreaEstimateStore.INSTANCE.areas.remove(position);
                            adapter.areas = AreaEstimateStore.INSTANCE.areas;
                            if (adapter.areas.size() <= 0) {
                                actionListener.onAreasEmpty(adapter.areas.size());
                            }
                            refreshListener.onListChanged();
                            adapter.notifyDataSetChanged();
                        }
                    }
                }
            });
        }
    }
}
