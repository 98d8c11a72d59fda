/*
 * Lists job visits as checkbox rows showing each visit's display name and status-update date, with
 * a coloured tag on visits that have an invoice. A visit without an invoice is pre-selected once,
 * the first time its id is bound, and its id is added to selectedIds. After that, the checkbox and
 * a fresh VisitSelectionListener keep the model's flag and selectedIds in step with the user.
 */
package app.ui.adapters;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import norrizo.app.Models.JobSchedule.VisitListItemModel;
import norrizo.app.R;

import app.util.CommonUtils;

import java.util.ArrayList;
import java.util.HashSet;

public class VisitListAdapter extends RecyclerView.Adapter {

    public ArrayList<VisitListItemModel> visits;
    public Context context;

    public ArrayList<String> selectedIds = new ArrayList<>();

    /**
     * HashSet.add returns false for a repeat, so each id gets the default selection at most once
     * per adapter and a later uncheck survives rebinding. For id 42 without an invoice, the first
     * bind adds 42 here, marks the visit selected and puts "42" in selectedIds; later binds skip
     * that branch.
     */
    private final HashSet<String> defaultedIds = new HashSet<>();

    public VisitListAdapter(Context context, ArrayList<VisitListItemModel> models) {
        this.context = context;
        this.visits = models;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new VisitViewHolder(LayoutInflater.from(context).inflate(R.layout.check_box_layout, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        VisitViewHolder viewHolder = (VisitViewHolder) holder;
        VisitListItemModel model = visits.get(position);

        viewHolder.visitDateView.setText(model.getDisplayName());
        viewHolder.completionDateView.setText(model.getStatusUpdatedOn());

        // The tag is INVISIBLE rather than GONE, so it keeps its space in the row;
        // getIsInvoiceCreated must be non-null, and only "1" counts as invoiced.
        viewHolder.statusView.setVisibility(model.getIsInvoiceCreated().equalsIgnoreCase("1") ? View.VISIBLE : View.INVISIBLE);
        if (model.getIsInvoiceCreated().equalsIgnoreCase("1")) {
            if (model.getTagProps() != null) {
                // Color.parseColor throws IllegalArgumentException if "#" plus the stored value is
                // not a colour it knows. When tag props are null, the tag stays visible with
                // whatever colours and text the holder had before.
                viewHolder.statusView.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#" + model.getTagProps().getBackground())));
                viewHolder.statusView.setTextColor(ColorStateList.valueOf(Color.parseColor("#" + model.getTagProps().getText())));
                viewHolder.statusView.setText(model.getIsInvoiceCreatedLabel());
            }
        } else if (defaultedIds.add(String.valueOf(model.getId()))) {
            // A visit without an invoice is marked selected and its id is added to selectedIds
            // the first time the row is bound.
            model.setSelected(true);
            if (!selectedIds.contains(String.valueOf(model.getId()))) {
                selectedIds.add(String.valueOf(model.getId()));
            }
        }

        // Detached first so that setting the checked state of a recycled holder cannot fire the
        // previous row's listener.
        viewHolder.checkBox.setOnCheckedChangeListener(null);
        viewHolder.checkBox.setChecked(model.isSelected());
        viewHolder.checkBox.setOnCheckedChangeListener(new VisitSelectionListener(this, model));

    }

    @Override
    public int getItemCount() {
        return CommonUtils.isNotEmptyList(visits) ? visits.size() : 0;
    }

    public class VisitViewHolder extends RecyclerView.ViewHolder {

        public CheckBox checkBox;
        public TextView visitDateView, completionDateView, statusView;

        public VisitViewHolder(@NonNull View itemView) {
            super(itemView);

            checkBox = itemView.findViewById(R.id.checkbox);
            visitDateView = itemView.findViewById(R.id.visitDate);
            completionDateView = itemView.findViewById(R.id.completionDate);
            statusView = itemView.findViewById(R.id.status);
        }
    }
}
