/*
 * Shows the tasks of one area, with title, status badge and description, plus edit and delete
 * icons that report to a TaskActionListener with the task's current adapter position. Edit is
 * reported as soon as it is tapped; delete first opens a confirmation dialog, and the holder
 * itself, acting as the dialog's ConfirmCallback, sends "del" only on confirm. The adapter also
 * implements BeforeImageAdapter.BeforeImageListener, but both of those methods do nothing.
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
import androidx.recyclerview.widget.RecyclerView;

import norrizo.app.Models.TorraBex.AreaTaskModel;
import norrizo.app.R;

import app.util.CommonUtils;

import app.callbacks.ConfirmCallback;

import java.util.ArrayList;

public class TaskAdapter extends RecyclerView.Adapter implements BeforeImageAdapter.BeforeImageListener {
    public Context context;
    public ArrayList<AreaTaskModel> tasks;
    public TaskActionListener listener;

    public TaskAdapter(Context context, ArrayList<AreaTaskModel> tasks, TaskActionListener listener) {
        this.context = context;
        this.tasks = tasks;
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        TaskHolder holder1 = (TaskHolder) holder;
        AreaTaskModel task = tasks.get(position);
        holder1.titleText.setText(task.getTask_title());
        holder1.statusText.setText(task.getStatus());
        // The status text is always set, but the badge styling from CommonUtils.setStatusBadge is
        // applied only to a non-empty status.
        if (!TextUtils.isEmpty(task.getStatus())) {
            CommonUtils.setStatusBadge(holder1.statusText, task.getStatus());
        }
        holder1.descriptionText.setText(task.getTask_description());
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new TaskHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_task_area_cell, parent, false));
    }

    @Override
    public int getItemCount() {
        // The task list must not be null; AreaAdapter creates this adapter only when its task list
        // is non-null.
        return tasks.size();
    }

    /**
     * Required by BeforeImageAdapter.BeforeImageListener; this adapter takes no action on these
     * events.
     */
    @Override
    public void onItemAction(int type, String action) {

    }

    @Override
    public void onImagesSelected(ArrayList<String> images, String tag) {
        /*nothing do it here*/
    }

    /**
     * Receives the task's position within this list, an action string ("edit" or "del"), and the
     * task itself.
     */
    public interface TaskActionListener {
        void onTaskAction(int position, String action, AreaTaskModel task);
    }

    /**
     * Each holder is both the click handler for its icons and the confirmation callback for its
     * own delete dialog.
     */
    public class TaskHolder extends RecyclerView.ViewHolder implements View.OnClickListener, ConfirmCallback {
        public AppCompatTextView titleText, descriptionText;
        public AppCompatTextView statusText;
        public AppCompatImageView editImage, deleteImage;

        public TaskHolder(View itemView) {
            super(itemView);
            titleText = itemView.findViewById(R.id.task_name);
            statusText = itemView.findViewById(R.id.status);
            descriptionText = itemView.findViewById(R.id.txt_description);
            editImage = itemView.findViewById(R.id.img_edit);
            deleteImage = itemView.findViewById(R.id.img_delete);
            editImage.setOnClickListener(this);
            deleteImage.setOnClickListener(this);
        }

        @Override
        public void onConfirm() {
            // The position is read again when the user confirms, and the call is skipped if the
            // row is gone or there is no listener, so the task sent is the one at that position
            // when the dialog closes.
            if (listener != null && getAdapterPosition() != RecyclerView.NO_POSITION) {
                listener.onTaskAction(getAdapterPosition(), "del", tasks.get(getAdapterPosition()));
            }
        }

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.img_delete: {
                    // Only opens the dialog; the delete action is sent later from onConfirm.
                    CommonUtils.showConfirmationDialog(context, "Are you sure want delete Task", this);
                    break;
                }
                case R.id.img_edit: {
                    // Edit skips the dialog and reports right away, under the same listener and
                    // position checks as confirm.
                    if (listener != null && getAdapterPosition() != RecyclerView.NO_POSITION) {
                        listener.onTaskAction(getAdapterPosition(), "edit", tasks.get(getAdapterPosition()));
                    }
                    break;
                }
            }
        }
    }
}
