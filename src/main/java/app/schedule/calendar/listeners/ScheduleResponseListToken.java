/*
 * Gson type token describing an ArrayList of schedule responses, letting fromJson produce a typed
 * list instead of generic maps.
 */
package app.schedule.calendar.listeners;

import norrizo.app.Activities.CpJobSchedule.Fragments.ScheduleCalender.ScheduleFragment;
import norrizo.app.Models.JobSchedule.ScheduleResponse.ScheduleResponse;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

public class ScheduleResponseListToken extends TypeToken<ArrayList<ScheduleResponse>> {
    public ScheduleResponseListToken(ScheduleFragment fragment) {

    }
}
