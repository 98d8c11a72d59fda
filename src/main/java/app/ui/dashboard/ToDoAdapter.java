package app.ui.dashboard;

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
import app.ui.helpers.UiHelper;
import app.util.CommonUtils;

import java.util.ArrayList;

public class ToDoAdapter extends RecyclerView.Adapter {
    public ArrayList<ToDoListModel> todos;
    public ToDoListener listener;
    public final int maxItems;
    public Context context;
    /**
     * Shared by all holders: it holds the position from the most recent click, and onConfirm reads
     * it later.
     */
    public int selectedPosition;

    public ToDoAdapter(Context context, ArrayList<ToDoListModel> todos, ToDoListener listener, int maxItems) {
        this.context = context;
        this.todos = todos;
        this.listener = listener;
        this.maxItems = maxItems;
    }

    public interface ToDoListener {
        void onToDoAction(int pos, String action);
    }

    public class ToDoViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, ConfirmCallback {
        public AppCompatTextView markGreenText, markYellowText, markAsText, initialsText, prdNameText;

        public ToDoViewHolder(View itemView) {
            super(itemView);
            ConstraintLayout container = itemView.findViewById(R.id.cl_main);
            markGreenText = itemView.findViewById(R.id.txt_mark_green);
            markYellowText = itemView.findViewById(R.id.txt_mark_yellow);
            markAsText = itemView.findViewById(R.id.txt_mark_as);
            initialsText = itemView.findViewById(R.id.txt_initials);
            prdNameText = itemView.findViewById(R.id.txt_prd_name);
            markYellowText.setOnClickListener(this);
            markGreenText.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // The position is stored on the adapter before any action, so onConfirm can still use
            // it after the confirmation dialog closes.
            selectedPosition = getAdapterPosition();
            if (selectedPosition == RecyclerView.NO_POSITION) {
                return;
            }
            switch (v.getId()) {
                case R.id.txt_mark_green:
                    listener.onToDoAction(selectedPosition, "completed");
                    break;
                case R.id.txt_mark_yellow:
                    listener.onToDoAction(selectedPosition, "unfinished");
                    break;
                case R.id.txt_edit:
                    listener.onToDoAction(selectedPosition, "edit");

                    break;
                case R.id.txt_remove:
                    CommonUtils.showConfirmationDialog(context, context.getResources().getString(R.string.delete_todo_conformation), this);
                    break;
            }
        }

        @Override
        public void onConfirm() { // to delete
            listener.onToDoAction(selectedPosition, "remove");
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ToDoViewHolder(UiHelper.inflateLayout(parent, R.layout.list_todo_dashboard_cell, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ToDoViewHolder viewHolder = (ToDoViewHolder) holder;
        ToDoListModel todo = todos.get(position);

        viewHolder.initialsText.setText(todo.getTime_ago());
        viewHolder.prdNameText.setText(todo.getDescription());

        // The status comparison ignores case, so "Completed" and "COMPLETED" both count as done.
        // getStatus must be non-null, or this throws NullPointerException.
        if (todo.getStatus().equalsIgnoreCase("completed")) {
            viewHolder.markAsText.setText("Mark as Pending");
            // Only one toggle is visible per row, so each branch sets both visibilities to replace
            // whatever the holder showed for an earlier item.
            viewHolder.markYellowText.setVisibility(View.VISIBLE);
            viewHolder.markGreenText.setVisibility(View.GONE);
        } else {
            viewHolder.markAsText.setText("Mark as Complete");
            viewHolder.markGreenText.setVisibility(View.VISIBLE);
            viewHolder.markYellowText.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        // min(maxItems, size) when isNotEmptyList accepts the list, else 0; e.g. maxItems 3 and 7
        // to-dos show 3.
        return CommonUtils.isNotEmptyList(todos) ? (maxItems < todos.size() ? maxItems : todos.size()) : 0;
    }
}
