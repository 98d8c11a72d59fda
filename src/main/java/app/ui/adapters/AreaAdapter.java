/*
 * Shows a list of areas as collapsible rows, each holding a nested task list, and sends user
 * actions to an AreaActionListener. Each bind opens only the row at expandedPosition, wires click
 * handlers that capture that row's position and area, and builds a new TaskAdapter whose task
 * actions are forwarded with the area's position. Deleting an area goes through
 * DeleteAreaClickListener and then DeleteConfirmListener, which read this adapter's context and
 * listener fields, so those fields must be set before any delete tap.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import norrizo.app.Models.TorraBex.AreaTaskModel;
import norrizo.app.Models.TorraBex.Request.AreaRequestModel;
import norrizo.app.R;

import app.util.CommonUtils;

import java.util.ArrayList;

public class AreaAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * The one row opened on bind; with the default 0 the first area starts expanded and all others
     * start collapsed.
     */
    public int expandedPosition = 0;
    public ArrayList<AreaRequestModel> areas;
    /**
     * Read by DeleteAreaClickListener to show its dialog, and used to build each nested task
     * list's layout manager and adapter.
     */
    public Context context;
    /**
     * Receives area edits, task additions and confirmed deletes, plus the task edits and deletes
     * forwarded from each nested TaskAdapter.
     */
    public AreaActionListener listener;


    public AreaAdapter(Context context, AreaActionListener areaActionListener, ArrayList<AreaRequestModel> list) {
        this.context = context;
        this.areas = list;
        this.listener = areaActionListener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Only one row layout is used, so viewType is ignored and every holder is an
        // AreaHeaderHolder.
        return new AreaHeaderHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_area_post_inspection_details_constrent, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        final AreaRequestModel area = areas.get(position);
        // The extend flag is recomputed on every bind, so a row opened or closed by a tap goes
        // back to the expandedPosition rule when it is rebound; for example, with expandedPosition
        // 0, a tapped-open row 2 comes back closed after scrolling away and back.
        area.setExtend(position == expandedPosition);
        if (holder instanceof AreaAdapter.AreaHeaderHolder) {
            final AreaHeaderHolder holder1 = (AreaHeaderHolder) holder;
            // A rotation of 180 flips the expand icon for an open row and 0 leaves it as drawn for
            // a closed row; the content layout's visibility follows the same flag.
            if (!area.isExtend()) {
                holder1.expandIcon.setRotation(0);
                holder1.contentLayout.setVisibility(View.GONE);
            } else {
                holder1.expandIcon.setRotation(180);
                holder1.contentLayout.setVisibility(View.VISIBLE);
            }

            // A null or empty area name is shown as blank text rather than passed to setText.
            holder1.titleText.setText(!TextUtils.isEmpty(area.getArea()) ? area.getArea() : "");
            // Toggles only this row's view and its model flag, and leaves expandedPosition
            // unchanged, so other rows do not collapse.
            holder1.expandIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (area.isExtend()) {
                        holder1.expandIcon.setRotation(0);
                        holder1.contentLayout.setVisibility(View.GONE);
                        area.setExtend(false);
                    } else {
                        holder1.expandIcon.setRotation(180);
                        holder1.contentLayout.setVisibility(View.VISIBLE);
                        area.setExtend(true);
                    }
                }
            });

            // Deleting does not call the listener directly; the handler first shows a confirmation
            // dialog and only a confirmed tap reports "AreaDelete".
            holder1.deleteText.setOnClickListener(new DeleteAreaClickListener(this, position, area));

            holder1.editText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The action strings "AreaEdit", "addTask" and "AreaDelete" are what the
                    // listener must match to tell these actions apart.
                    listener.onAreaAction(position, "AreaEdit", area);
                }
            });

            holder1.addTaskText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Reads the list again at the position captured when the row was bound,
                    // instead of using the captured area.
                    listener.onAreaAction(position, "addTask", areas.get(position));
                }
            });

            // Tapping the header does the same toggle as the expand icon, so either one opens or
            // closes the row.
            holder1.headerLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (area.isExtend()) {
                        holder1.expandIcon.setRotation(0);
                        holder1.contentLayout.setVisibility(View.GONE);
                        area.setExtend(false);
                    } else {
                        holder1.expandIcon.setRotation(180);
                        holder1.contentLayout.setVisibility(View.VISIBLE);
                        area.setExtend(true);
                    }
                }
            });

            // The empty-state layout shows unless CommonUtils.isNotEmptyList accepts the task
            // list.
            if (CommonUtils.isNotEmptyList(area.getTasks())) {
                holder1.noTaskLayout.setVisibility(View.GONE);
            } else {
                holder1.noTaskLayout.setVisibility(View.VISIBLE);
            }

            // A fresh task adapter is attached on every bind, and a null task list clears it, so a
            // recycled row never shows another area's tasks.
            if (area.getTasks() != null) {
                holder1.taskRecycler.setLayoutManager(new LinearLayoutManager(context));
                TaskAdapter adapter = new TaskAdapter(context, area.getTasks(), new TaskAdapter.TaskActionListener() {
                    @Override
                    public void onTaskAction(int taskPosition, String action, AreaTaskModel existingTask) {

                        // Any action equal to "del", ignoring case, becomes onTaskDelete; every
                        // other action, such as TaskAdapter's "edit", becomes onTaskEdit. The
                        // task's own position is dropped and the area's bind-time position is sent
                        // with the task.
                        if (action.equalsIgnoreCase("del")) {
                            listener.onTaskDelete(position, existingTask);/*send area position and task*/
                        } else {
                            listener.onTaskEdit(position, existingTask);
                        }
                    }
                });
                holder1.taskRecycler.setAdapter(adapter);
            } else {
                holder1.taskRecycler.setAdapter(null);
            }

            // A null task list counts as 0 tasks; otherwise the list size goes to
            // CommonUtils.totalTasksLabel, for example 3 tasks give totalTasksLabel(3).
            holder1.totalText.setText(CommonUtils.totalTasksLabel(area.getTasks() != null ? area.getTasks().size() : 0));
        }
    }

    @Override
    public int getItemCount() {
        // The areas list passed to the constructor must not be null, or the count call throws.
        return areas.size();
    }

    /**
     * Looks up each row's child views once, when the holder is created, so binds only set text,
     * visibility and listeners on them.
     */
    public class AreaHeaderHolder extends RecyclerView.ViewHolder {
        public View contentLayout;
        public AppCompatTextView titleText;
        public AppCompatImageView expandIcon;
        public AppCompatTextView totalText, deleteText, editText;
        public LinearLayoutCompat noTaskLayout;
        public AppCompatTextView addTaskText;
        public RecyclerView taskRecycler;
        public ConstraintLayout headerLayout;

        public AreaHeaderHolder(View itemView) {
            super(itemView);
            titleText = itemView.findViewById(R.id.txt_area_title);
            expandIcon = itemView.findViewById(R.id.img_expand);
            totalText = itemView.findViewById(R.id.txt_total);
            deleteText = itemView.findViewById(R.id.txt_delete);
            editText = itemView.findViewById(R.id.txt_edit);
            noTaskLayout = itemView.findViewById(R.id.ll_no_task);
            taskRecycler = itemView.findViewById(R.id.recycler_task);
            addTaskText = itemView.findViewById(R.id.txt_add_task);
            headerLayout = itemView.findViewById(R.id.ll_header);
            contentLayout = itemView.findViewById(R.id.ll_area_content);
        }
    }

    /**
     * Implemented by the screen that owns the areas; it gets area-level actions as strings and
     * task-level actions as separate methods, each with the area's position.
     */
    public interface AreaActionListener {
        void onAreaAction(int position, String action, AreaRequestModel area);

        void onTaskDelete(int position, AreaTaskModel task);

        void onTaskEdit(int position, AreaTaskModel task);
    }

}
