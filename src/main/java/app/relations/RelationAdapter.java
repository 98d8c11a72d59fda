/*
 * Shows relation names in a list that can be narrowed by a case-insensitive substring filter.
 * Tapping a row sends that relation back to the calling activity and closes it. Rows always come
 * from filteredItems. The constructor does not set that list; only publishResults assigns it, so a
 * filter must run, for example with an empty query to show every relation, before any row can be
 * bound.
 */
package app.relations;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import norrizo.app.Models.TaksModels.AddEditTasks.GetRelationList.RelationDataItem;
import norrizo.app.R;

import app.ui.helpers.UiHelper;
import app.util.CommonUtils;

import java.util.ArrayList;

public class RelationAdapter extends RecyclerView.Adapter implements Filterable {

    public Activity activity;
    public ArrayList<RelationDataItem> items;
    /**
     * The list that is actually displayed. It is replaced as a whole by each published filter
     * result and is never changed in place.
     */
    public ArrayList<RelationDataItem> filteredItems;

    public RelationAdapter(Activity activity, ArrayList<RelationDataItem> items) {
        this.activity = activity;
        this.items = items;
        activity.getBaseContext();
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        View itemView = UiHelper.inflateLayout(viewGroup, R.layout.recycler_item_text, viewGroup, false);
        return new RelationViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        RelationViewHolder holder = (RelationViewHolder) viewHolder;
        // Positions refer to filteredItems, not items, so a position only stays valid until the
        // next filter result is published.
        RelationDataItem item = filteredItems.get(position);
        holder.title.setText(item.getName());
        holder.rowView.setOnClickListener(v -> {
            // hand the picked relation back to the calling screen
            Intent intent = new Intent();
            intent.putExtra("RelationData", item);
            // The caller must check result code 7023 and read the "RelationData" extra to get the
            // picked item; finishing here returns control to that caller.
            activity.setResult(7023, intent);
            activity.finish();
        });

    }

    @Override
    public Filter getFilter() {
        // Each call builds a new filter bound to this adapter, so no state is carried from one
        // filter to the next.
        return new RelationFilter(this);
    }

    @Override
    public int getItemCount() {
        return CommonUtils.isNotEmptyList(filteredItems) ? filteredItems.size() : 0;
    }

    public class RelationViewHolder extends RecyclerView.ViewHolder {
        public AppCompatTextView title;
        public View rowView;

        public RelationViewHolder(@NonNull View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.txt_heading);
            rowView = itemView.findViewById(R.id.mainView);
        }
    }

    public class RelationFilter extends Filter {

        public final RelationAdapter adapter;

        public RelationFilter(RelationAdapter adapter) {
            super();
            this.adapter = adapter;
        }

        @Override
        public FilterResults performFiltering(CharSequence charSequence) {
            String query = charSequence.toString();
            // An empty query shows every relation by pointing the result at the same list as
            // items, not at a copy.
            ArrayList<RelationDataItem> result;
            if (query.isEmpty()) {
                result = adapter.items;
            } else {
                ArrayList<RelationDataItem> filteredList = new ArrayList<>();
                for (RelationDataItem row : adapter.items) {
                    // Both sides are lowercased and trimmed before matching. For example, the
                    // query " ANN " becomes "ann", which matches the name "Joanne" because
                    // "joanne" contains "ann".
                    if (row.getName().toLowerCase().trim().contains(query.trim().toLowerCase())) {
                        filteredList.add(row);
                    }
                }
                result = filteredList;
            }

            FilterResults filterResults = new FilterResults();
            filterResults.values = result;
            return filterResults;
        }

        @Override
        public void publishResults(CharSequence charSequence, FilterResults filterResults) {
            // Android runs performFiltering on a worker thread and this method on the UI thread,
            // so filteredItems only changes on the UI thread. The cast holds because
            // performFiltering always puts an ArrayList of RelationDataItem into values.
            adapter.filteredItems = (ArrayList<RelationDataItem>) filterResults.values;
            adapter.notifyDataSetChanged();
        }
    }
}
