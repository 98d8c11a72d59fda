/*
 * Filters the team of a TeamMemberAdapter by staff name, as the Filter behind the adapter's
 * getFilter(). performFiltering reads adapter.team and builds the list of matches. publishResults
 * then hands that list to the adapter as filteredTeam and redraws. Under the android.widget.Filter
 * contract, the first runs on a worker thread and the second on the main thread.
 */
package app.ui.adapters;

import android.widget.Filter;

import norrizo.app.Models.JobSchedule.ScheduleResponse.ScheduleCalenderTeam;

import java.util.ArrayList;

/**
 * Filtering Logic implementation.
 */
public class TeamMemberFilter extends Filter {

    private final TeamMemberAdapter adapter;

    public TeamMemberFilter(TeamMemberAdapter adapter) {
        super();
        this.adapter = adapter;
    }

    @Override
    public FilterResults performFiltering(CharSequence constraint) {
        final String filterString = constraint.toString();
        final FilterResults filterResults = new FilterResults();
        // An empty constraint publishes the adapter's team list itself, not a copy.
        if (filterString.isEmpty()) {
            filterResults.values = adapter.team;
        } else {
            final ArrayList<ScheduleCalenderTeam> filteredList = new ArrayList<>();
            for (final ScheduleCalenderTeam team : adapter.team) {
                // For a member without a name this yields the text "0", which the second test
                // below can match.
                String staffName= String.valueOf(team.getStaffName()!=null?team.getStaffName():0);

                // The match is a case-insensitive substring test on trimmed text, so "lea" matches
                // a name "Team Lead".
                if (team.getStaffName() != null && team.getStaffName().toLowerCase().trim().contains(filterString.trim().toLowerCase())) {
                    filteredList.add(team);
                } else if (staffName.trim().contains(filterString.trim().toLowerCase())) {
                    filteredList.add(team);
                }
            }
            filterResults.values = filteredList;
        }
        return filterResults;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void publishResults(CharSequence constraint, FilterResults results) {
        // The cast relies on performFiltering always storing an ArrayList of ScheduleCalenderTeam
        // in values.
        adapter.filteredTeam = (ArrayList<ScheduleCalenderTeam>) results.values;
        adapter.notifyDataSetChanged();
    }
}
