/*
 * Narrows ToolCheckAdapter's tools by their local custody status, not by name, and publishes the
 * result into filteredTools, followed by a full redraw. performFiltering runs on Filter's worker
 * thread and publishResults on the main thread.
 */
package app.ui.adapters;

import android.widget.Filter;

import norrizo.app.Models.ToolsManagement.ToolsListItem;

import java.util.ArrayList;

public class ToolCheckFilter extends Filter {
    public final ToolCheckAdapter adapter;

    public ToolCheckFilter(ToolCheckAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public Filter.FilterResults performFiltering(CharSequence constraint) {
        String filterPattern = constraint.toString();
        ArrayList<ToolsListItem> matched;

        if (filterPattern.isEmpty()) {
            // An empty pattern hands back adapter.tools itself, so both adapter fields then point
            // at one list.
            matched = adapter.tools;
        } else {
            ArrayList<ToolsListItem> filteredList = new ArrayList<>();
            ArrayList<ToolsListItem> toolsItems = adapter.tools;
            for (ToolsListItem toolsItem : toolsItems) {
                // Tools with a null status never match. After both sides are lowercased and
                // trimmed, "found" matches "Found" and "custody" matches "Not In Custody".
                if (toolsItem.getLocalStatus() != null && toolsItem.getLocalStatus().toLowerCase().trim().contains(filterPattern.trim().toLowerCase())) {
                    filteredList.add(toolsItem);
                }
            }
            matched = filteredList;
        }
        Filter.FilterResults results = new Filter.FilterResults();
        results.values = matched;
        return results;
    }

    @Override
    public void publishResults(CharSequence contraint, Filter.FilterResults results) {
        adapter.filteredTools = (ArrayList<ToolsListItem>) results.values;
        adapter.notifyDataSetChanged();
    }
}
