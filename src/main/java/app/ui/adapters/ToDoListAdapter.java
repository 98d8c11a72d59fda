package app.ui.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import norrizo.app.Models.Todo.ToDoListModel;
import norrizo.app.R;

import app.callbacks.ConfirmCallback;
import app.session.AppConfig;
import app.ui.helpers.UiHelper;
import app.util.CommonUtils;

import java.util.ArrayList;

public class ToDoListAdapter extends RecyclerView.Adapter {

    /**
     * Written by the onClick of every holder and read in onConfirm, so it holds the position of
     * the latest tap in any row.
     */
    public int position;
    public Context context;
    /**
     * Applies to every row and must not be null: "completed" (case ignored) shows the pending
     * controls, and any other value shows the completion controls.
     */
    public String status;
    public ToDoActionListener listener;
    public ArrayList<ToDoListModel> toDoList;

    public ToDoListAdapter(Context context, ArrayList<ToDoListModel> toDoList, String status, ToDoActionListener listener) {
        this.context = context;
        this.status = status;
        this.toDoList = toDoList;
        this.listener = listener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = UiHelper.inflateLayout(parent, R.layout.list_todo_unfinished_complete_cell, parent, false);
        return new ToDoViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        ToDoViewHolder viewHolder = (ToDoViewHolder) holder;
        ToDoListModel model = toDoList.get(position);

        // initialsText is filled with the item's time_ago value.
        viewHolder.initialsText.setText(model.getTime_ago());
        viewHolder.productNameText.setText(model.getDescription());

        // Only one mark control is visible at a time, so a completed list offers "Mark as Pending"
        // and any other list offers "Mark as Complete" with edit.
        if (status.equalsIgnoreCase("completed")) {
            viewHolder.markAsText.setText("Mark as Pending");
            viewHolder.pendingMarkText.setVisibility(View.VISIBLE);
            viewHolder.completedMarkText.setVisibility(View.GONE);
            viewHolder.editButton.setVisibility(View.GONE);
            viewHolder.divider.setVisibility(View.GONE);
        } else {
            viewHolder.markAsText.setText("Mark as Complete");
            viewHolder.completedMarkText.setVisibility(View.VISIBLE);
            viewHolder.pendingMarkText.setVisibility(View.GONE);
            viewHolder.editButton.setVisibility(View.VISIBLE);
            viewHolder.divider.setVisibility(View.VISIBLE);

            // These override the two lines above: edit stays visible only with canEditTodo, and
            // the divider only when both canEditTodo and canDeleteTodo hold.
            viewHolder.editButton.setVisibility(AppConfig.getInstance().canEditTodo ? View.VISIBLE : View.GONE);
            viewHolder.divider.setVisibility(AppConfig.getInstance().canEditTodo && AppConfig.getInstance().canDeleteTodo ? View.VISIBLE : View.GONE);
        }

        // Set outside the branch, so the remove control follows canDeleteTodo whatever the status
        // is.
        viewHolder.removeButton.setVisibility(AppConfig.getInstance().canDeleteTodo ? View.VISIBLE : View.GONE);

    }

    @Override
    public int getItemCount() {

        return toDoList.size();
    }

    public class ToDoViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, ConfirmCallback {

        public AppCompatTextView pendingMarkText, completedMarkText, markAsText, initialsText, productNameText, editButton, removeButton;
        public View divider;

        public ToDoViewHolder(@NonNull View itemView) {
            super(itemView);

            ConstraintLayout mainLayout = itemView.findViewById(R.id.cl_main);
            completedMarkText = itemView.findViewById(R.id.txt_mark_green);
            pendingMarkText = itemView.findViewById(R.id.txt_mark_yellow);
            markAsText = itemView.findViewById(R.id.txt_mark_as);
            initialsText = itemView.findViewById(R.id.txt_initials);
            productNameText = itemView.findViewById(R.id.txt_prd_name);
            editButton = itemView.findViewById(R.id.txt_edit);
            removeButton = itemView.findViewById(R.id.txt_remove);
            divider = itemView.findViewById(R.id.line);

            pendingMarkText.setOnClickListener(this);
            completedMarkText.setOnClickListener(this);
            editButton.setOnClickListener(this);
            removeButton.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {

            position = getAdapterPosition();
            // When the holder has no row, the shared field is left at NO_POSITION and no action is
            // sent.
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            switch (v.getId()) {
                case R.id.txt_mark_green:
                    // The green mark sends "completed" and the yellow mark sends "unfinished",
                    // each with the shared position.
                    listener.onItemAction(position, "completed");
                    break;

                case R.id.txt_mark_yellow:
                    listener.onItemAction(position, "unfinished");
                    break;

                case R.id.txt_edit:
                    listener.onItemAction(position, "edit");
                    break;

                case R.id.txt_remove:
                    // This holder is passed as the callback, so onConfirm runs only if the user
                    // confirms.
                    CommonUtils.showConfirmationDialog(context, context.getResources().getString(R.string.delete_todo_conformation), this);
                    break;
            }
        }

        @Override
        public void onConfirm() {
            // Reads the shared field, not a value stored by this holder, so it reports the row of
            // the most recent tap in any row.
            listener.onItemAction(position, "remove");
        }

    }


    /**
     * Implemented by the list's owner; key is one of the four strings sent from onClick and
     * onConfirm.
     */
    public interface ToDoActionListener {
        void onItemAction(int position, String key);
    }
}
