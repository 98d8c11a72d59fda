/*
 * Lists up to maxItems dashboard tasks, each row showing the relative time, the name and a status
 * tag. The tag's background and text colours come from the task's tag properties. Tapping a row
 * opens TaskDetailsActivity with the task id in the "task_id" extra.
 */
package app.ui.dashboard;

import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import norrizo.app.Activities.Task.TaskDetailsActivity;
import norrizo.app.Models.TaksModels.ListTasks.ListTaskTasksItem;
import norrizo.app.R;

import app.ui.helpers.UiHelper;
import app.util.CommonUtils;

import java.util.ArrayList;

public class TaskAdapter extends RecyclerView.Adapter {
    public Context context;
    public ArrayList<ListTaskTasksItem> tasks;
    /**
     * Cap on visible rows; getItemCount returns the smaller of this and the list size.
     */
    public int maxItems;

    public TaskAdapter(Context context, TaskHost host, ArrayList<ListTaskTasksItem> taskList, boolean isDetailsActivity, int maxItems) {
        this.context = context;
        this.tasks = taskList;
        this.maxItems = maxItems;
    }

    public interface TaskHost {
    }

    public class TaskViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public ConstraintLayout container;
        public TextView durationText;
        public TextView taskNameText;
        public TextView statusText;

        public TaskViewHolder(View itemView) {
            super(itemView);
            container = itemView.findViewById(R.id.cl_main);
            durationText = itemView.findViewById(R.id.txt_duration);
            taskNameText = itemView.findViewById(R.id.txt_task_name);
            statusText = itemView.findViewById(R.id.txt_status);
            container.setOnClickListener(this);

        }

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.cl_main:
                    // Without an adapter position there is no task to open, so the tap is ignored
                    // rather than indexing the list with -1.
                    if (getAdapterPosition() == RecyclerView.NO_POSITION) {
                        break;
                    }
                    context.startActivity(new Intent(context, TaskDetailsActivity.class).
                            putExtra("task_id", tasks.get(getAdapterPosition()).getId()));
                    break;

            }
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new TaskViewHolder(UiHelper.inflateLayout(parent, R.layout.list_task_dashboard_item_cell, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        TaskViewHolder viewHolder = (TaskViewHolder) holder;
        ListTaskTasksItem task = tasks.get(position);

        viewHolder.durationText.setText(task.getTimeAgo());
        viewHolder.taskNameText.setText(task.getName());
        // An empty or missing status is written as an empty string, so the tag text is always
        // replaced.
        viewHolder.statusText.setText(!TextUtils.isEmpty(task.getStatus()) ? task.getStatus() : "");
        //Set tag colors
        if (task.getTagProps() != null) {
            // Colour strings are accepted with or without '#': any value containing '#' is used as
            // is, and otherwise '#' is prefixed, so "FF0000" and "#FF0000" both parse to red.
            // Color.parseColor throws IllegalArgumentException for text it cannot parse. When
            // getTagProps is null, neither colour is changed.
            viewHolder.statusText.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor(task.getTagProps().getBackground().
                    contains("#") ? task.getTagProps().getBackground() : UiHelper.newBuilder("#").append(task.getTagProps().getBackground()).toString())));

            // The text colour follows the same '#' rule as the background, so getText must also be
            // non-null hex.
            viewHolder.statusText.setTextColor(ColorStateList.valueOf(Color.parseColor(task.getTagProps().getText().
                    contains("#") ? task.getTagProps().getText() : UiHelper.newBuilder("#").append(task.getTagProps().getText()).toString())));
        }


    }


    @Override
    public int getItemCount() {
        // Zero rows for a list rejected by isNotEmptyList; otherwise min(maxItems, size), e.g. 4
        // with 10 tasks.
        return CommonUtils.isNotEmptyList(tasks) ? (maxItems < tasks.size() ? maxItems : tasks.size()) : 0;
    }
}
