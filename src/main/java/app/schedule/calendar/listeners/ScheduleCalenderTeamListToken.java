/*
 * Gson type token for an ArrayList of schedule calendar team members, so fromJson can build the
 * list with its element type kept.
 */
package app.schedule.calendar.listeners;

import norrizo.app.Models.JobSchedule.ScheduleResponse.ScheduleCalenderTeam;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

public class ScheduleCalenderTeamListToken extends TypeToken<ArrayList<ScheduleCalenderTeam>> {
    public ScheduleCalenderTeamListToken(TeamMemberSelectDialogFragment teamMemberSelectDialogFragment) {
    }
}
