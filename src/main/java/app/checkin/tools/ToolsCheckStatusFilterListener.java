/*
 * Filters the tools-check list by the status picked in a selector; the selected position indexes
 * activity.statusList.
 */
package app.checkin.tools;

import android.view.View;
import android.widget.AdapterView;

import norrizo.app.Activities.Tools.ToolsCheckActivityList;

public class ToolsCheckStatusFilterListener implements AdapterView.OnItemSelectedListener {
    public final ToolsCheckActivityList activity;

    public ToolsCheckStatusFilterListener(ToolsCheckActivityList activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
        String filterText = activity.statusList.get(pos).getStatus_name();
        // Selections made before the adapter exists are ignored and are not applied later.
        if (activity.adapter != null) {
            // The All entry, matched case-insensitively, is turned into an empty filter string,
            // which is passed to the adapter's filter.
            if (filterText.equalsIgnoreCase("All")) {
                filterText = "";
            }
            activity.adapter.getFilter().filter(filterText);
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
