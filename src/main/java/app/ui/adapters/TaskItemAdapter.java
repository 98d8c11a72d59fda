/*
 * Shows task rows with name, client, start and due dates, a relative time, and a status tag
 * coloured from the task's tag properties. Tapping a row opens TaskDetailsActivity with the task
 * id in the "task_id" extra. The list can be replaced, cleared or extended a page at a time, and
 * each of these rebinds every row.
 */
package app.ui.adapters;

import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import norrizo.app.Activities.Task.TaskDetailsActivity;
import norrizo.app.Models.TaksModels.ListTasks.ListTaskTasksItem;
import norrizo.app.R;

import app.util.CommonUtils;

import java.util.ArrayList;

public class TaskItemAdapter extends RecyclerView.Adapter {

    /**
     * Starts as an empty list, so the three-argument constructor can be followed directly by
     * addTask or clearTasks. setList and the four-argument constructor replace it with the
     * caller's list.
     */
    public ArrayList<ListTaskTasksItem> tasks = new ArrayList<>();
    public Context context;
    /**
     * When false, bind fills and shows the "Created By" line; when true, bind leaves that view as
     * the layout or an earlier bind left it.
     */
    public boolean showCreator = true;


    /**
     * The listener argument is not stored.
     */
    public TaskItemAdapter(Context context, TaskClickListener listener, boolean showCreator) {
        this.context = context;
        this.showCreator = showCreator;
    }

    public TaskItemAdapter(Context context, TaskClickListener listener, ArrayList<ListTaskTasksItem> tasks, boolean showCreator) {
        this.context = context;
        this.showCreator = showCreator;
        this.tasks = tasks;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new TaskViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_task_item_cell, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ListTaskTasksItem task = tasks.get(position);
        TaskViewHolder taskViewHolder = (TaskViewHolder) holder;
        if (!showCreator) {
            taskViewHolder.creatorNameText.setVisibility(View.VISIBLE);
            taskViewHolder.creatorNameText.setText("Created By: " + task.getCreatedBy());
        }

        taskViewHolder.durationText.setText(task.getTimeAgo());
        taskViewHolder.endDateText.setText("Due Date: " + task.getDueDate());
        taskViewHolder.startDateText.setText("Start Date: " + task.getStartDate());
        taskViewHolder.taskNameText.setText(task.getName());
        taskViewHolder.userNameText.setText(task.getClientName());
        // A null or empty status shows as empty text.
        taskViewHolder.statusText.setText(!TextUtils.isEmpty(task.getStatus()) ? task.getStatus() : "");

        // Colours are applied only when tag properties are present; otherwise the status keeps the
        // tint and text colour from the layout or from an earlier bind of this holder.
        if(task.getTagProps()!=null){
            String backgroundColor = task.getTagProps().getBackground();
            // A "#" is added when the value has none, so "00AA00" becomes "#00AA00" for
            // Color.parseColor. A value that contains "#" anywhere is passed as is, and a string
            // parseColor can't read throws IllegalArgumentException.
            if(!backgroundColor.contains("#")){
                backgroundColor = "#" + backgroundColor;
            }

            taskViewHolder.statusText.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor(backgroundColor)));

            // The text colour follows the same "#" rule as the background.
            String textColor = task.getTagProps().getText();
            if(!textColor.contains("#")){
                textColor = "#" + textColor;
            }
            taskViewHolder.statusText.setTextColor(ColorStateList.valueOf(Color.parseColor(textColor)));
        }

    }


    @Override
    public int getItemCount() {
        return CommonUtils.isNotEmptyList(tasks) ? tasks.size() : 0;
    }

    /** Shows the given tasks in place of the current rows. */
    public void setList(ArrayList<ListTaskTasksItem> tasks) {
        this.tasks = tasks;
        notifyDataSetChanged();
    }

    public void clearTasks() {
        // Clears the list object in place, so a list handed in through setList or the constructor
        // is emptied for its owner too.
        tasks.clear();
        notifyDataSetChanged();
    }

    /** Appends a page of tasks after the current rows. */
    public void addTask(ArrayList<ListTaskTasksItem> page) {
        // addAll grows the current list object, which may be one the caller passed in.
        // notifyDataSetChanged rebinds all rows, not only the new ones.
        tasks.addAll(page);
        notifyDataSetChanged();
    }

    public interface TaskClickListener {
    }

    public class TaskViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public ConstraintLayout container;
        public TextView durationText, userNameText,
                endDateText, startDateText, taskNameText,
                statusText, creatorNameText;

        public TaskViewHolder(View itemView) {
            super(itemView);
            container = itemView.findViewById(R.id.cl_main);
            durationText = itemView.findViewById(R.id.txt_duration);
            userNameText = itemView.findViewById(R.id.txt_user_name);
            endDateText = itemView.findViewById(R.id.txt_end_date);
            startDateText = itemView.findViewById(R.id.txt_start_date);
            taskNameText = itemView.findViewById(R.id.txt_task_name);
            statusText = itemView.findViewById(R.id.txt_status);
            creatorNameText = itemView.findViewById(R.id.txt_creater_name);

            container.setOnClickListener(this);
        }


        @Override
        public void onClick(View v) {
            // The position check skips taps while the list is changing, and the id is read from
            // tasks at the moment of the tap.
            if (v.getId() == R.id.cl_main && getAdapterPosition() != RecyclerView.NO_POSITION) {
                context.startActivity(new Intent(context, TaskDetailsActivity.class).putExtra("task_id", tasks.get(getAdapterPosition()).getId()));
            }
        }
    }


}
