/*
 * Lists the estimates currently in ShoppingListStore.instance.estimates and lets each one be
 * removed with a delete icon. items is that store list itself, not a copy, so a removal through
 * the store also shortens what this adapter counts and binds. After removing, the adapter only
 * calls listener.onAction(), and redrawing the rows is left to that listener.
 */
package app.ui.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import norrizo.app.Models.ShoppingList.LoadEstimateList.LoadEstimateDetailEstimatesItem;
import norrizo.app.R;

import app.events.ActionListener;
import app.shopping.ShoppingListStore;

import java.util.ArrayList;
import java.util.List;

public class SelectedEstimateAdapter extends RecyclerView.Adapter {
    public List<LoadEstimateDetailEstimatesItem> items = new ArrayList<>();
    public ActionListener listener;

    public SelectedEstimateAdapter(final Context context, final ActionListener listener) {
        // Shares the list object the store held at construction time. If the store field is later
        // replaced, this adapter keeps reading the earlier list.
        items=ShoppingListStore.instance.estimates;
        this.listener = listener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        return new SelectedEstimateViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_selected_estimate_cell, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, final int position) {
        SelectedEstimateViewHolder selectedEstimateViewHolder = (SelectedEstimateViewHolder) holder;
        // Title, estimate number and client name are written on every bind, so recycled rows show
        // only the current estimate's values.
        final LoadEstimateDetailEstimatesItem estimate = items.get(position);
        selectedEstimateViewHolder.description.setText(estimate.getTitle());
        selectedEstimateViewHolder.estimateId.setText(estimate.getEstimateNo());
        selectedEstimateViewHolder.name.setText(estimate.getClientName());
    }


    @Override
    public int getItemCount() {
        return items.size();
    }

    public class SelectedEstimateViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public AppCompatTextView estimateId, name, description;
        public AppCompatImageView deleteButton;

        public SelectedEstimateViewHolder(final View itemView) {
            super(itemView);
            estimateId = (AppCompatTextView) itemView.findViewById(R.id.txt_estimateId);
            name = (AppCompatTextView) itemView.findViewById(R.id.txt_name);
            description = (AppCompatTextView) itemView.findViewById(R.id.txt_description);
            final AppCompatTextView total = (AppCompatTextView) itemView.findViewById(R.id.txt_total);
            deleteButton = (AppCompatImageView) itemView.findViewById(R.id.img_delete);
            deleteButton.setOnClickListener(v -> {
                int position = getAdapterPosition();
                // Taps on a row that is being removed or not yet laid out report NO_POSITION and
                // are ignored.
                if (position == RecyclerView.NO_POSITION) {
                    return;
                }
                LoadEstimateDetailEstimatesItem estimate = items.get(position);
                List<LoadEstimateDetailEstimatesItem> estimates = ShoppingListStore.instance.estimates;
                // remove(Object) drops the first element equal to the estimate read from items.
                // Since items and the store list are normally the same object, the row's own entry
                // is the one removed.
                estimates.remove(estimate);
                listener.onAction();
            });
        }

        @Override
        public void onClick(final View v) {
            final int id = v.getId();
        }
    }
}
