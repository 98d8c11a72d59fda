/*
 * Shows estimate search results and lets the user add one to the shared selection in
 * ShoppingListStore.instance.estimates. Binding compares each row's id with that selection to show
 * either the add control (status) or the added badge (statusAdded). Tapping status appends the
 * estimate to the store list when its id is not already there, then calls listener.onAction(). The
 * adapter does not rebind rows itself, so the badge changes only when the list is refreshed
 * elsewhere.
 */
package app.ui.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import norrizo.app.Models.ShoppingList.LoadEstimateList.LoadEstimateDetailEstimatesItem;
import norrizo.app.R;

import app.events.ActionListener;
import app.shopping.ShoppingListStore;

import java.util.ArrayList;
import java.util.List;

public class SearchedEstimateAdapter extends RecyclerView.Adapter {
    public List<LoadEstimateDetailEstimatesItem> items = new ArrayList<>();
    public ActionListener listener;
    public List<LoadEstimateDetailEstimatesItem> selectedItems = new ArrayList();

    public SearchedEstimateAdapter(final Context context, final List<LoadEstimateDetailEstimatesItem> items, final ActionListener listener) {
        this.items = items;
        // Keeps the list object the store held at construction, so later edits to that list show
        // here. If the store field is later pointed at another list, this adapter still reads the
        // old one.
        selectedItems = ShoppingListStore.instance.estimates;
        this.listener = listener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull final ViewGroup parent, final int viewType) {
        return new SearchedEstimateViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_searched_estimate_cell, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, final int position) {
        SearchedEstimateViewHolder searchedEstimateViewHolder = (SearchedEstimateViewHolder) holder;
        final LoadEstimateDetailEstimatesItem estimate = items.get(position);
        searchedEstimateViewHolder.estimateId.setText(estimate.getEstimateNo());
        searchedEstimateViewHolder.name.setText(estimate.getClientName());
        boolean isAdded = false;
        String id = estimate.getId();
        // This is a linear scan with a case-insensitive id comparison, so ids "ab12" and "AB12"
        // count as the same estimate. Each bind costs one pass over the selection.
        for (LoadEstimateDetailEstimatesItem selectedEstimate : selectedItems) {
            if (selectedEstimate.getId().equalsIgnoreCase(id)) {
                isAdded = true;
                break;
            }
        }
        // Both views are set on every bind, so a recycled holder never shows both controls or
        // neither.
        if (isAdded) {
            searchedEstimateViewHolder.status.setVisibility(View.GONE);
            searchedEstimateViewHolder.statusAdded.setVisibility(View.VISIBLE);
        } else {
            searchedEstimateViewHolder.status.setVisibility(View.VISIBLE);
            searchedEstimateViewHolder.statusAdded.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class SearchedEstimateViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public AppCompatTextView estimateId, name, status, statusAdded;


        public SearchedEstimateViewHolder(final View itemView) {
            super(itemView);
            status = (AppCompatTextView) itemView.findViewById(R.id.txt_status);
            estimateId = (AppCompatTextView) itemView.findViewById(R.id.txt_estimateId);
            name = (AppCompatTextView) itemView.findViewById(R.id.txt_name);
            statusAdded = (AppCompatTextView) itemView.findViewById(R.id.txt_status_added);
            status.setOnClickListener(v -> {
                int position = getAdapterPosition();
                if (position == RecyclerView.NO_POSITION) {
                    return;
                }
                LoadEstimateDetailEstimatesItem estimate = items.get(position);
                // Reads the store's current list here, not selectedItems, so the duplicate check
                // and the add go to whatever list the store holds at click time.
                List<LoadEstimateDetailEstimatesItem> estimates = ShoppingListStore.instance.estimates;
                for (LoadEstimateDetailEstimatesItem selectedEstimate : estimates) {
                    if (selectedEstimate.getId().equalsIgnoreCase(estimate.getId())) {
                        return;
                    }
                }
                estimates.add(estimate);
                listener.onAction();
            });
        }

        @Override
        public void onClick(final View v) {
            final int id = v.getId();
        }
    }
}
