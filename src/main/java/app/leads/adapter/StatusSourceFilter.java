/*
 * Narrows StatusSourceAdapter's full items to those whose name contains the query, ignoring case
 * and surrounding spaces. It then stores the result as the adapter's filteredItems, refreshes the
 * list and pings the adapter's clickListener.
 */
package app.leads.adapter;

import android.widget.Filter;

import norrizo.app.ResponseModels.LeadDetails.GetStatusSource.GetStatusSourceDataItem;

import java.util.ArrayList;

public class StatusSourceFilter extends Filter {

    public final StatusSourceAdapter adapter;

    public StatusSourceFilter(StatusSourceAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public FilterResults performFiltering(CharSequence charSequence) {
        String query = charSequence.toString();
        Object result;
        if (query.isEmpty()) {
            // An empty query passes the adapter's own items list through, so filteredItems then
            // refers to the same list as items.
            result = adapter.items;
        } else {
            ArrayList<GetStatusSourceDataItem> filteredList = new ArrayList<>();
            for (GetStatusSourceDataItem row : adapter.items) {
                // For example, the name " Hot Lead " becomes "hot lead" and the query "LEAD "
                // becomes "lead", so the row is kept. Every name must be non-null, or toLowerCase
                // throws.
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
        adapter.filteredItems = (ArrayList<GetStatusSourceDataItem>) filterResults.values;
        // A full refresh is used because the new list can differ from the old one in any row.
        adapter.notifyDataSetChanged();

        adapter.clickListener.onClick(null);

    }
}
