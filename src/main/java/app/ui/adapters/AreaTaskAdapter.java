/*
 * Binds a list of area task models to list_task_cell rows, each showing the task title, a status
 * badge and two horizontal image strips. For every row it binds, onBindViewHolder builds two new
 * BeforeImageAdapter instances: one over the model's before images, labelled "Before", and one
 * over its after images, labelled "After". Both use this adapter as their listener. The adapter
 * holds the caller's list directly, so rows reflect whatever the caller puts in it once the
 * adapter is notified.
 */
package app.ui.adapters;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import norrizo.app.Models.TorraBex.AreaTaskModel;
import norrizo.app.R;

import app.ui.helpers.UiHelper;
import app.util.CommonUtils;

import java.util.ArrayList;

/**
 * An implementation of RecyclerView Adapter which shows post inspection area
 * tasks with their before and after images.
 */
public class AreaTaskAdapter extends RecyclerView.Adapter implements BeforeImageAdapter.BeforeImageListener {

    /**
     * Used to build the layout managers and child image adapters in onBindViewHolder.
     */
    public Context context;
    /**
     * The caller's list, stored by reference and read by position in getItemCount and
     * onBindViewHolder, so it must not be null.
     */
    public ArrayList<AreaTaskModel> areaTasks;

    public AreaTaskAdapter(Context context, ArrayList<AreaTaskModel> tasks) {
        this.context = context;
        this.areaTasks = tasks;
    }

    /**
     * Looks up the row's views once per inflation so binding repeats no findViewById calls; the
     * edit and delete icons send their taps to this holder's onClick.
     */
    public class AreaTaskViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public AppCompatTextView taskNameView, statusView;
        public RecyclerView beforeImagesList, afterImagesList;
        public AppCompatImageView editButton, deleteButton;

        public AreaTaskViewHolder(View itemView) {
            super(itemView);

            this.taskNameView = itemView.findViewById(R.id.task_name);
            this.statusView = itemView.findViewById(R.id.status);
            this.beforeImagesList = itemView.findViewById(R.id.recycler_before);
            this.afterImagesList = itemView.findViewById(R.id.recycler_after);
            this.editButton = itemView.findViewById(R.id.img_edit);
            this.deleteButton = itemView.findViewById(R.id.img_delete);
            this.editButton.setOnClickListener(this);
            this.deleteButton.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            switch (v.getId()) {

                default:
                    break;
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new AreaTaskViewHolder(UiHelper.inflateLayout(
                parent, R.layout.list_task_cell, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder creates only AreaTaskViewHolder, whatever the
        // viewType.
        AreaTaskViewHolder viewHolder = (AreaTaskViewHolder) holder;
        AreaTaskModel model = this.areaTasks.get(position);

        viewHolder.taskNameView.setText(model.getTask_title());
        viewHolder.statusView.setText(model.getStatus());
        // The badge styling is applied only when there is a status to style.
        if (!TextUtils.isEmpty(model.getStatus())) {
            CommonUtils.setStatusBadge(viewHolder.statusView, model.getStatus());
        }

        // A new horizontal layout manager and adapter are attached on every bind, replacing those
        // left from the row's earlier position when the view is recycled.
        viewHolder.beforeImagesList.setLayoutManager(new LinearLayoutManager(context,
                LinearLayoutManager.HORIZONTAL, false));
        // The last argument labels this strip "Before"; the after strip below passes "After" with
        // the same listener.
        BeforeImageAdapter adapter = new BeforeImageAdapter(context, model.getBeforeImages(), this, "Before");
        viewHolder.beforeImagesList.setAdapter(adapter);

        viewHolder.afterImagesList.setLayoutManager(new LinearLayoutManager(context,
                LinearLayoutManager.HORIZONTAL, false));
        BeforeImageAdapter adapter2 = new BeforeImageAdapter(context, model.getAfterImages(), this, "After");
        viewHolder.afterImagesList.setAdapter(adapter2);
    }

    @Override
    public int getItemCount() {
        return areaTasks.size();
    }

    @Override
    public void onItemAction(int position, String action) {

    }

    @Override
    public void onImagesSelected(ArrayList<String> imageUrls, String imagesType) {

    }
}
