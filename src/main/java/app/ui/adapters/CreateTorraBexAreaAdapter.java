/*
 * Renders each AreaRequestModel as an expandable card. The card header shows the title, a
 * total-task label, an expand toggle and edit, delete and add-task actions, and the body holds a
 * nested RecyclerView of tasks with a new TaskAdapter on every bind. selectedPosition decides
 * which area is expanded, and every bind overwrites the model's extend flag from it, so a toggle
 * made by tapping lasts only until the row is bound again. Task events from the nested adapter go
 * to AreaActionListener tagged with the area's position. Area deletes pass through a confirmation
 * dialog, then remove the item from areas, call notifyDataSetChanged and report the remaining
 * count.
 */
package app.ui.adapters;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import norrizo.app.Models.TorraBex.AreaTaskModel;
import norrizo.app.Models.TorraBex.Request.AreaRequestModel;
import norrizo.app.R;

import app.callbacks.ConfirmCallback;
import app.util.CommonUtils;

import java.util.List;

public class CreateTorraBexAreaAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * The delete confirm classes remove items from this list directly, so the caller's list
     * reference shrinks too.
     */
    public List<AreaRequestModel> areas;

    /**
     * Every click handler calls this without a null check, so it must be set before the user can
     * tap.
     */
    public AreaActionListener listener;
    public Context context;
    /**
     * Defaults to 0, so the first area starts expanded. Changing it does not notify the adapter by
     * itself.
     */
    public int selectedPosition = 0;

    public CreateTorraBexAreaAdapter(Context context, AreaActionListener listener, List<AreaRequestModel> areas) {
        this.context = context;
        this.areas = areas;
        this.listener = listener;
}

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The same layout and AreaHeaderViewHolder are used for every viewType.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_area_post_inspection_details_constrent_red, parent, false);
        return new AreaHeaderViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        final AreaRequestModel areaModel = areas.get(position);
        // Example: with selectedPosition 0, binding position 2 sets extend to false. If the user
        // expanded that card and it is later rebound after a scroll, it shows collapsed again.
        areaModel.setExtend((position ==selectedPosition));
        if(holder instanceof EmptyAreaViewHolder) {
            // Set Area Header Details
            EmptyAreaViewHolder areaHeaderViewHolder = (EmptyAreaViewHolder) holder;
            areaHeaderViewHolder.areaTitle.setText(areaModel.getArea());
            int count = areaModel.getTasks() != null ? areaModel.getTasks().size() : 0;
            areaHeaderViewHolder.totalText.setText("Total Tasks : " + areaModel.getTasks().size());


            // The placeholder shows only for a non-null empty task list; a null list falls to the
            // GONE branch.
            if (areaModel.getTasks() != null && areaModel.getTasks().size() == 0) {
                areaHeaderViewHolder.noTaskLayout.setVisibility(View.VISIBLE);
            } else {
                areaHeaderViewHolder.noTaskLayout.setVisibility(View.GONE);
            }
            TaskAdapter taskAdapter = new TaskAdapter(context, areaModel.getTasks(), new TaskAdapter.TaskActionListener() {
                @Override
                public void onTaskAction(int taskPosition, String action, AreaTaskModel task) {
                    if (action.equalsIgnoreCase("del")) {
                        listener.onTaskDelete(position, task);
                    } else {
                        listener.onTaskAction(position, task);
                    }
                }
            });

            areaHeaderViewHolder.taskRecycler.setAdapter(taskAdapter);


            areaHeaderViewHolder.addTaskText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onAreaAction(position, "AreaAdd");
                }
            });

            areaHeaderViewHolder.editIcon.setOnClickListener(new CreateTorraBexAreaAdapter.AreaDeleteListener(this, position));
            areaHeaderViewHolder.deleteIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onAreaAction(position, "AreaEdit");
                }
            });

            areaHeaderViewHolder.headerLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onAreaAction(position,"AreaView");
                }
            });

        }

        // Holders from onCreateViewHolder are AreaHeaderViewHolder, so rows created by this
        // adapter take this branch.
        if(holder instanceof  AreaHeaderViewHolder){
            final AreaHeaderViewHolder headerViewHolder = (AreaHeaderViewHolder)holder;
            // Views follow the flag just set from selectedPosition: content visible and icon
            // rotated 180 degrees when expanded, hidden and 0 degrees when collapsed.
            if (!areaModel.isExtend()) {
                headerViewHolder.areaContent.setVisibility(View.GONE);
                headerViewHolder.expandIcon.setRotation(0);
            } else {
                headerViewHolder.areaContent.setVisibility(View.VISIBLE);
                headerViewHolder.expandIcon.setRotation(180);
            }

            headerViewHolder.areaTitle.setText(!TextUtils.isEmpty(areaModel.getArea())? areaModel.getArea(): "");

            // The toggle flips the views and the captured model's flag directly, without notifying
            // the adapter, so only this row changes.
            headerViewHolder.expandIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (areaModel.isExtend()) {
                        headerViewHolder.expandIcon.setRotation(0);
                        headerViewHolder.areaContent.setVisibility(View.GONE);
                        areaModel.setExtend(false);
                    } else {
                        headerViewHolder.expandIcon.setRotation(180);
                        headerViewHolder.areaContent.setVisibility(View.VISIBLE);
                        areaModel.setExtend(true);
                    }
                }
            });

            // The listener keeps the position from this bind. After a delete, notifyDataSetChanged
            // rebinds the rows, so the remaining rows get listeners with their shifted positions.
            headerViewHolder.deleteText.setOnClickListener(new CreateTorraBexAreaAdapter.HeaderDeleteListener(this, position));
            headerViewHolder.editText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onAreaAction(position, "AreaEdit");
                }
            });
            headerViewHolder.addTaskText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onAreaAction(position, "AreaAdd");
                }
            });

            // Tapping the header runs the same toggle as the expand icon.
            headerViewHolder.headerLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (areaModel.isExtend()) {
                        headerViewHolder.expandIcon.setRotation(0);
                        headerViewHolder.areaContent.setVisibility(View.GONE);
                        areaModel.setExtend(false);
                    } else {
                        headerViewHolder.expandIcon.setRotation(180);
                        headerViewHolder.areaContent.setVisibility(View.VISIBLE);
                        areaModel.setExtend(true);
                    }
                }
            });

            // The no-task placeholder follows CommonUtils.isNotEmptyList, which is hidden when the
            // list has tasks.
            if(CommonUtils.isNotEmptyList(areaModel.getTasks())){
                headerViewHolder.noTaskLayout.setVisibility(View.GONE);
            }else {
                headerViewHolder.noTaskLayout.setVisibility(View.VISIBLE);
            }

            // Set line Item Tasks add in Recycler view
            if(areaModel.getTasks() != null) {
                // A new layout manager and TaskAdapter are set on every bind, so the nested list
                // always matches this area and its listener closes over this bind's position.
                headerViewHolder.taskRecycler.setLayoutManager(new LinearLayoutManager(context));
                TaskAdapter taskAdapter = new TaskAdapter(context, areaModel.getTasks(), new TaskAdapter.TaskActionListener() {
                    @Override
                    public void onTaskAction(int taskPosition, String action, AreaTaskModel task) {
                        // "del" in any letter case goes to onTaskDelete, and every other action
                        // goes to onTaskAction. The nested taskPosition is dropped and the area
                        // position is passed on.
                        if (action.equalsIgnoreCase("del")) {
                            listener.onTaskDelete(position, task);
                        } else {
                            listener.onTaskAction(position, task);
                        }

                    }
                });

                headerViewHolder.taskRecycler.setAdapter(taskAdapter);


            } else {
                // Clearing the adapter stops a reused holder from showing the previous area's
                // tasks when this area has a null task list.
                headerViewHolder.taskRecycler.setAdapter(null);
            }
            // A null task list counts as 0 tasks for the label from CommonUtils.totalTasksLabel.
            int count= areaModel.getTasks() != null ? areaModel.getTasks().size() : 0;
            headerViewHolder.totalText.setText(CommonUtils.totalTasksLabel(count));

        }
    }

    @Override
    public int getItemCount() {
        // areas must be non-null; there is no fallback to 0.
        return areas.size();
    }

    /**
     * The child views are looked up once per holder and reused on every rebind.
     */
    public class AreaHeaderViewHolder extends RecyclerView.ViewHolder{
        public AppCompatTextView areaTitle, totalText, editText, deleteText,addTaskText;
        public AppCompatImageView expandIcon;
        public LinearLayoutCompat noTaskLayout;
        public RecyclerView taskRecycler;
        public View areaContent;
        public androidx.constraintlayout.widget.ConstraintLayout headerLayout;

        public AreaHeaderViewHolder(@NonNull View itemView) {
            super(itemView);
            areaTitle = itemView.findViewById(R.id.txt_area_title);
            expandIcon = itemView.findViewById(R.id.img_expand);
            totalText = itemView.findViewById(R.id.txt_total);
            deleteText = itemView.findViewById(R.id.txt_delete);
            editText = itemView.findViewById(R.id.txt_edit);
            noTaskLayout = itemView.findViewById(R.id.ll_no_task);
            taskRecycler = itemView.findViewById(R.id.recycler_task);
            addTaskText = itemView.findViewById(R.id.txt_add_task);
            headerLayout = itemView.findViewById(R.id.ll_header);
            areaContent = itemView.findViewById(R.id.ll_area_content);

        }


    }
    public class EmptyAreaViewHolder extends RecyclerView.ViewHolder{

        public AppCompatTextView areaTitle, totalText, addTaskText;
        public AppCompatImageView editIcon, deleteIcon;
        public LinearLayoutCompat noTaskLayout;
        public RecyclerView taskRecycler;
        public androidx.constraintlayout.widget.ConstraintLayout headerLayout;

        protected EmptyAreaViewHolder() {
            super(null);
        }
    }

    /**
     * Holds the adapter and the position from bind time. A click only opens the dialog, and the
     * removal waits for AreaDeleteConfirm.
     */
    public class AreaDeleteListener implements View.OnClickListener {
        public final CreateTorraBexAreaAdapter adapter;
        public final int position;

        public AreaDeleteListener(CreateTorraBexAreaAdapter adapter, int position) {
            this.adapter = adapter;
            this.position = position;
        }

        @Override
        public void onClick(View view) {
            CommonUtils.showConfirmationDialog(adapter.context, "Are you sure want delete Area", new AreaDeleteConfirm(this));
        }

        /**
         * Uses the adapter and position of the enclosing AreaDeleteListener.
         */
        public class AreaDeleteConfirm implements ConfirmCallback {
            public final AreaDeleteListener listener;

            public AreaDeleteConfirm(AreaDeleteListener listener) {
                this.listener = listener;
            }

            @Override
            public void onConfirm() {
                // remove(int) shifts later areas down by one. Example: with 4 areas, confirming
                // index 1 leaves 3, the old index 2 rebinds as 1, and onAreaCountChanged receives
                // 3.
                adapter.areas.remove(position);
                adapter.notifyDataSetChanged();
                adapter.listener.onAreaCountChanged(adapter.areas.size()); //listener from Create-Post-Inspection Activity
            }
        }

    }

    /**
     * Follows the same confirm, remove, notify and report flow as AreaDeleteListener; it is
     * attached to the header's delete text.
     */
    public class HeaderDeleteListener implements View.OnClickListener {
        public final CreateTorraBexAreaAdapter adapter;
        public final int position;

        public HeaderDeleteListener(CreateTorraBexAreaAdapter adapter, int position) {
            this.adapter = adapter;
            this.position = position;
        }

        @Override
        public void onClick(View view) {
            CommonUtils.showConfirmationDialog(adapter.context, "Are you sure want delete Area", new HeaderDeleteConfirm(this));
        }

        public class HeaderDeleteConfirm implements ConfirmCallback {
            public final CreateTorraBexAreaAdapter.HeaderDeleteListener listener;

            public HeaderDeleteConfirm(CreateTorraBexAreaAdapter.HeaderDeleteListener listener) {
                this.listener = listener;
            }

            @Override
            public void onConfirm() {
                // This removes the area at the position captured when the row was bound, not at
                // the time the dialog is confirmed.
                adapter.areas.remove(position);
                adapter.notifyDataSetChanged();
                adapter.listener.onAreaCountChanged(adapter.areas.size()); //listener from Create-Post-Inspection Activity
            }
        }

    }

    /**
     * onAreaAction receives "AreaAdd", "AreaEdit" or "AreaView" together with the area's index in
     * areas.
     */
    public interface AreaActionListener{
        void onTaskAction(int position, AreaTaskModel task);

        void onTaskDelete(int position, AreaTaskModel task);

        void onAreaAction(int position, String action);

        // Called with the remaining number of areas after one is removed
        void onAreaCountChanged(int count);
    }
}
