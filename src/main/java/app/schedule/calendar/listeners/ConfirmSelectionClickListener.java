/*
 * Confirms the member picker. It collects the adapter's checked members in list order, passes them
 * to the dialog's selection callback and then dismisses the dialog. If nothing is checked, an
 * empty list is passed.
 */
package app.schedule.calendar.listeners;

import android.view.View;

import norrizo.app.Models.JobSchedule.ScheduleResponse.ScheduleCalenderTeam;

import java.util.ArrayList;

public class ConfirmSelectionClickListener implements View.OnClickListener {
    public final TeamMemberSelectDialogFragment host;

    public ConfirmSelectionClickListener(TeamMemberSelectDialogFragment host) {
        this.host = host;
    }

    @Override
    public void onClick(View v) {
        ArrayList<ScheduleCalenderTeam> teamMembers = host.adapter.team;
        ArrayList<ScheduleCalenderTeam> selectedMembers = new ArrayList<>();
        for (ScheduleCalenderTeam team : teamMembers) {
            if (team.isChecked()) {
                selectedMembers.add(team);
            }
        }
        // The callback runs before dismiss, so the caller receives the list while the dialog is
        // still attached.
        host.selectionCallback.onValue(selectedMembers);
        host.dismiss();
    }
}
