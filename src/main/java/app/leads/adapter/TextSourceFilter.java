/*
 * Filters TextSourceAdapter's items by a case-insensitive, space-trimmed name match. The result
 * becomes the adapter's filteredItems, followed by a full refresh.
 */
package app.leads.adapter;

import android.widget.Filter;

import norrizo.app.ResponseModels.LeadDetails.GetStatusSource.GetStatusSourceDataItem;

import java.util.ArrayList;

public class TextSourceFilter extends Filter {

    public final TextSourceAdapter adapter;

    public TextSourceFilter(TextSourceAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public FilterResults performFiltering(CharSequence charSequence) {
        String query = charSequence.toString();
        FilterResults filterResults = new FilterResults();
        if (query.isEmpty()) {
            // An empty query shows every item by pointing filteredItems at the adapter's own items
            // list.
            filterResults.values = adapter.items;
        } else {
            ArrayList<GetStatusSourceDataItem> filteredList = new ArrayList<>();
            for (GetStatusSourceDataItem row : adapter.items) {
                // For example, the query " SMS" matches the name "Bulk sms". Names must be
                // non-null, or toLowerCase throws.
                if (row.getName().toLowerCase().trim().contains(query.trim().toLowerCase())) {
                    filteredList.add(row);
                }
            }
            filterResults.values = filteredList;
        }

        return filterResults;
    }

    @Override
    public void publishResults(CharSequence charSequence, FilterResults filterResults) {
        adapter.filteredItems = (ArrayList<GetStatusSourceDataItem>) filterResults.values;
        adapter.notifyDataSetChanged();
    }
}
