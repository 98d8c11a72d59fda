package app.schedule.adapter;

import android.util.Log;
import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import norrizo.app.Models.JobSchedule.JobText;
import java.util.List;

/**
 * Adapter that spreads jobs over twenty hour slots, 04 through 23, each with its own list, next to
 * the source list jobTexts. All of these lists are public and are only appended to here, so
 * whoever owns the adapter must set them to non-null lists before fillTimeSlots runs.
 */
public class JobTimeSlotAdapter extends RecyclerView.Adapter {
    public List<JobText> jobTexts;
    public List<JobText> slot04Jobs;
    public List<JobText> slot05Jobs;
    public List<JobText> slot06Jobs;
    public List<JobText> slot07Jobs;
    public List<JobText> slot08Jobs;
    public List<JobText> slot09Jobs;
    public List<JobText> slot10Jobs;
    public List<JobText> slot11Jobs;
    public List<JobText> slot12Jobs;
    public List<JobText> slot13Jobs;
    public List<JobText> slot14Jobs;
    public List<JobText> slot15Jobs;
    public List<JobText> slot16Jobs;
    public List<JobText> slot17Jobs;
    public List<JobText> slot18Jobs;
    public List<JobText> slot19Jobs;
    public List<JobText> slot20Jobs;
    public List<JobText> slot21Jobs;
    public List<JobText> slot22Jobs;
    public List<JobText> slot23Jobs;

    // Hides each hour slot view from 04:00 to 23:00 that the given minute count has passed
    // and adds a copy of the job text at the given position to that slot's list.
    public final void fillTimeSlots(int totalMinutes, int position, View slot04, View slot05, View slot06, View slot07, View slot08, View slot09, View slot10, View slot11, View slot12, View slot13, View slot14, View slot15, View slot16, View slot17, View slot18, View slot19, View slot20, View slot21, View slot22, View slot23) {
        // The checks are separate ifs, not else-if, so one call fills every slot from 04 up to the
        // last hour the minute count has passed. For example, 610 minutes (10:10) reaches slots 04
        // to 10, so seven views are hidden and seven copies are added. Any count above 23 * 60 =
        // 1380 reaches all twenty slots. A count below 240 changes nothing and never reads
        // jobTexts, so even an invalid position goes unnoticed.
        if (totalMinutes >= 4 * 60) {
            // INVISIBLE keeps the view's layout space, so the other slots in the row do not shift.
            // This method never makes a slot visible again. A later call with a smaller count
            // leaves earlier hidden views as they are.
            slot04.setVisibility(View.INVISIBLE);
            // Each slot gets its own new JobText built from every getter of the source entry, with
            // the last argument always false. The slot lists therefore never hold the object that
            // sits in jobTexts. The list is never cleared here, so calling again for the same
            // position appends a second copy to every slot it reaches. position must be a valid
            // index into jobTexts; otherwise get throws IndexOutOfBoundsException here, after
            // slot04 has already been hidden.
            slot04Jobs.add(new JobText(jobTexts.get(position).getStaff_id(), jobTexts.get(position).getStaff_name(), jobTexts.get(position).getJob_id(), jobTexts.get(position).getJobVisitId(), jobTexts.get(position).getTaskId(), jobTexts.get(position).getIsVisit(), jobTexts.get(position).getTitle(), jobTexts.get(position).getDisplay_value(), jobTexts.get(position).getStatus_code(), jobTexts.get(position).getBackground_color(), jobTexts.get(position).getText_color(), jobTexts.get(position).getDate(), jobTexts.get(position).getIs_any_time(), jobTexts.get(position).getStart_time(), jobTexts.get(position).getEnd_time(), false));
            // Every hidden slot writes one log line under the tag "Found", with the slot's hour as
            // the message.
            Log.e("Found", "time04");
        }
        // From here on, each slot is reached only once its hour boundary, a multiple of 60
        // minutes, has been passed. A view parameter is only touched when its condition holds, so
        // views for slots beyond the count may be null without failing.
        if (totalMinutes > 5 * 60) {
            slot05.setVisibility(View.INVISIBLE);
            slot05Jobs.add(new JobText(jobTexts.get(position).getStaff_id(), jobTexts.get(position).getStaff_name(), jobTexts.get(position).getJob_id(), jobTexts.get(position).getJobVisitId(), jobTexts.get(position).getTaskId(), jobTexts.get(position).getIsVisit(), jobTexts.get(position).getTitle(), jobTexts.get(position).getDisplay_value(), jobTexts.get(position).getStatus_code(), jobTexts.get(position).getBackground_color(), jobTexts.get(position).getText_color(), jobTexts.get(position).getDate(), jobTexts.get(position).getIs_any_time(), jobTexts.get(position).getStart_time(), jobTexts.get(position).getEnd_time(), false));
            Log.e("Found", "time05");
        }
        if (totalMinutes > 6 * 60) {
            slot06.setVisibility(View.INVISIBLE);
            slot06Jobs.add(new JobText(jobTexts.get(position).getStaff_id(), jobTexts.get(position).getStaff_name(), jobTexts.get(position).getJob_id(), jobTexts.get(position).getJobVisitId(), jobTexts.get(position).getTaskId(), jobTexts.get(position).getIsVisit(), jobTexts.get(position).getTitle(), jobTexts.get(position).getDisplay_value(), jobTexts.get(position).getStatus_code(), jobTexts.get(position).getBackground_color(), jobTexts.get(position).getText_color(), jobTexts.get(position).getDate(), jobTexts.get(position).getIs_any_time(), jobTexts.get(position).getStart_time(), jobTexts.get(position).getEnd_time(), false));
            Log.e("Found", "time06");
        }
        if (totalMinutes > 7 * 60) {
            slot07.setVisibility(View.INVISIBLE);
            slot07Jobs.add(new JobText(jobTexts.get(position).getStaff_id(), jobTexts.get(position).getStaff_name(), jobTexts.get(position).getJob_id(), jobTexts.get(position).getJobVisitId(), jobTexts.get(position).getTaskId(), jobTexts.get(position).getIsVisit(), jobTexts.get(position).getTitle(), jobTexts.get(position).getDisplay_value(), jobTexts.get(position).getStatus_code(), jobTexts.get(position).getBackground_color(), jobTexts.get(position).getText_color(), jobTexts.get(position).getDate(), jobTexts.get(position).getIs_any_time(), jobTexts.get(position).getStart_time(), jobTexts.get(position).getEnd_time(), false));
            Log.e("Found", "time07");
        }
        if (totalMinutes > 8 * 60) {
            slot08.setVisibility(View.INVISIBLE);
            slot08Jobs.add(new JobText(jobTexts.get(position).getStaff_id(), jobTexts.get(position).getStaff_name(), jobTexts.get(position).getJob_id(), jobTexts.get(position).getJobVisitId(), jobTexts.get(position).getTaskId(), jobTexts.get(position).getIsVisit(), jobTexts.get(position).getTitle(), jobTexts.get(position).getDisplay_value(), jobTexts.get(position).getStatus_code(), jobTexts.get(position).getBackground_color(), jobTexts.get(position).getText_color(), jobTexts.get(position).getDate(), jobTexts.get(position).getIs_any_time(), jobTexts.get(position).getStart_time(), jobTexts.get(position).getEnd_time(), false));
            Log.e("Found", "time08");
        }
        if (totalMinutes > 9 * 60) {
            slot09.setVisibility(View.INVISIBLE);
            slot09Jobs.add(new JobText(jobTexts.get(position).getStaff_id(), jobTexts.get(position).getStaff_name(), jobTexts.get(position).getJob_id(), jobTexts.get(position).getJobVisitId(), jobTexts.get(position).getTaskId(), jobTexts.get(position).getIsVisit(), jobTexts.get(position).getTitle(), jobTexts.get(position).getDisplay_value(), jobTexts.get(position).getStatus_code(), jobTexts.get(position).getBackground_color(), jobTexts.get(position).getText_color(), jobTexts.get(position).getDate(), jobTexts.get(position).getIs_any_time(), jobTexts.get(position).getStart_time(), jobTexts.get(position).getEnd_time(), false));
            Log.e("Found", "time09");
        }
        if (totalMinutes > 10 * 60) {
            slot10.setVisibility(View.INVISIBLE);
            slot10Jobs.add(new JobText(jobTexts.get(position).getStaff_id(), jobTexts.get(position).getStaff_name(), jobTexts.get(position).getJob_id(), jobTexts.get(position).getJobVisitId(), jobTexts.get(position).getTaskId(), jobTexts.get(position).getIsVisit(), jobTexts.get(position).getTitle(), jobTexts.get(position).getDisplay_value(), jobTexts.get(position).getStatus_code(), jobTexts.get(position).getBackground_color(), jobTexts.get(position).getText_color(), jobTexts.get(position).getDate(), jobTexts.get(position).getIs_any_time(), jobTexts.get(position).getStart_time(), jobTexts.get(position).getEnd_time(), false));
            Log.e("Found", "time10");
        }
        if (totalMinutes > 11 * 60) {
            slot11.setVisibility(View.INVISIBLE);
            slot11Jobs.add(new JobText(jobTexts.get(position).getStaff_id(), jobTexts.get(position).getStaff_name(), jobTexts.get(position).getJob_id(), jobTexts.get(position).getJobVisitId(), jobTexts.get(position).getTaskId(), jobTexts.get(position).getIsVisit(), jobTexts.get(position).getTitle(), jobTexts.get(position).getDisplay_value(), jobTexts.get(position).getStatus_code(), jobTexts.get(position).getBackground_color(), jobTexts.get(position).getText_color(), jobTexts.get(position).getDate(), jobTexts.get(position).getIs_any_time(), jobTexts.get(position).getStart_time(), jobTexts.get(position).getEnd_time(), false));
            Log.e("Found", "time11");
        }
        if (totalMinutes > 12 * 60) {
            slot12.setVisibility(View.INVISIBLE);
            slot12Jobs.add(new JobText(jobTexts.get(position).getStaff_id(), jobTexts.get(position).getStaff_name(), jobTexts.get(position).getJob_id(), jobTexts.get(position).getJobVisitId(), jobTexts.get(position).getTaskId(), jobTexts.get(position).getIsVisit(), jobTexts.get(position).getTitle(), jobTexts.get(position).getDisplay_value(), jobTexts.get(position).getStatus_code(), jobTexts.get(position).getBackground_color(), jobTexts.get(position).getText_color(), jobTexts.get(position).getDate(), jobTexts.get(position).getIs_any_time(), jobTexts.get(position).getStart_time(), jobTexts.get(position).getEnd_time(), false));
            Log.e("Found", "time12");
        }
        if (totalMinutes > 13 * 60) {
            slot13.setVisibility(View.INVISIBLE);
            slot13Jobs.add(new JobText(jobTexts.get(position).getStaff_id(), jobTexts.get(position).getStaff_name(), jobTexts.get(position).getJob_id(), jobTexts.get(position).getJobVisitId(), jobTexts.get(position).getTaskId(), jobTexts.get(position).getIsVisit(), jobTexts.get(position).getTitle(), jobTexts.get(position).getDisplay_value(), jobTexts.get(position).getStatus_code(), jobTexts.get(position).getBackground_color(), jobTexts.get(position).getText_color(), jobTexts.get(position).getDate(), jobTexts.get(position).getIs_any_time(), jobTexts.get(position).getStart_time(), jobTexts.get(position).getEnd_time(), false));
            Log.e("Found", "time13");
        }
        if (totalMinutes > 14 * 60) {
            slot14.setVisibility(View.INVISIBLE);
            slot14Jobs.add(new JobText(jobTexts.get(position).getStaff_id(), jobTexts.get(position).getStaff_name(), jobTexts.get(position).getJob_id(), jobTexts.get(position).getJobVisitId(), jobTexts.get(position).getTaskId(), jobTexts.get(position).getIsVisit(), jobTexts.get(position).getTitle(), jobTexts.get(position).getDisplay_value(), jobTexts.get(position).getStatus_code(), jobTexts.get(position).getBackground_color(), jobTexts.get(position).getText_color(), jobTexts.get(position).getDate(), jobTexts.get(position).getIs_any_time(), jobTexts.get(position).getStart_time(), jobTexts.get(position).getEnd_time(), false));
            Log.e("Found", "time14");
        }
        if (totalMinutes > 15 * 60) {
            slot15.setVisibility(View.INVISIBLE);
            slot15Jobs.add(new JobText(jobTexts.get(position).getStaff_id(), jobTexts.get(position).getStaff_name(), jobTexts.get(position).getJob_id(), jobTexts.get(position).getJobVisitId(), jobTexts.get(position).getTaskId(), jobTexts.get(position).getIsVisit(), jobTexts.get(position).getTitle(), jobTexts.get(position).getDisplay_value(), jobTexts.get(position).getStatus_code(), jobTexts.get(position).getBackground_color(), jobTexts.get(position).getText_color(), jobTexts.get(position).getDate(), jobTexts.get(position).getIs_any_time(), jobTexts.get(position).getStart_time(), jobTexts.get(position).getEnd_time(), false));
            Log.e("Found", "time15");
        }
        if (totalMinutes > 16 * 60) {
            slot16.setVisibility(View.INVISIBLE);
            slot16Jobs.add(new JobText(jobTexts.get(position).getStaff_id(), jobTexts.get(position).getStaff_name(), jobTexts.get(position).getJob_id(), jobTexts.get(position).getJobVisitId(), jobTexts.get(position).getTaskId(), jobTexts.get(position).getIsVisit(), jobTexts.get(position).getTitle(), jobTexts.get(position).getDisplay_value(), jobTexts.get(position).getStatus_code(), jobTexts.get(position).getBackground_color(), jobTexts.get(position).getText_color(), jobTexts.get(position).getDate(), jobTexts.get(position).getIs_any_time(), jobTexts.get(position).getStart_time(), jobTexts.get(position).getEnd_time(), false));
            Log.e("Found", "time16");
        }
        if (totalMinutes > 17 * 60) {
            slot17.setVisibility(View.INVISIBLE);
            slot17Jobs.add(new JobText(jobTexts.get(position).getStaff_id(), jobTexts.get(position).getStaff_name(), jobTexts.get(position).getJob_id(), jobTexts.get(position).getJobVisitId(), jobTexts.get(position).getTaskId(), jobTexts.get(position).getIsVisit(), jobTexts.get(position).getTitle(), jobTexts.get(position).getDisplay_value(), jobTexts.get(position).getStatus_code(), jobTexts.get(position).getBackground_color(), jobTexts.get(position).getText_color(), jobTexts.get(position).getDate(), jobTexts.get(position).getIs_any_time(), jobTexts.get(position).getStart_time(), jobTexts.get(position).getEnd_time(), false));
            Log.e("Found", "time17");
        }
        if (totalMinutes > 18 * 60) {
            slot18.setVisibility(View.INVISIBLE);
            slot18Jobs.add(new JobText(jobTexts.get(position).getStaff_id(), jobTexts.get(position).getStaff_name(), jobTexts.get(position).getJob_id(), jobTexts.get(position).getJobVisitId(), jobTexts.get(position).getTaskId(), jobTexts.get(position).getIsVisit(), jobTexts.get(position).getTitle(), jobTexts.get(position).getDisplay_value(), jobTexts.get(position).getStatus_code(), jobTexts.get(position).getBackground_color(), jobTexts.get(position).getText_color(), jobTexts.get(position).getDate(), jobTexts.get(position).getIs_any_time(), jobTexts.get(position).getStart_time(), jobTexts.get(position).getEnd_time(), false));
            Log.e("Found", "time18");
        }
        if (totalMinutes > 19 * 60) {
            slot19.setVisibility(View.INVISIBLE);
            slot19Jobs.add(new JobText(jobTexts.get(position).getStaff_id(), jobTexts.get(position).getStaff_name(), jobTexts.get(position).getJob_id(), jobTexts.get(position).getJobVisitId(), jobTexts.get(position).getTaskId(), jobTexts.get(position).getIsVisit(), jobTexts.get(position).getTitle(), jobTexts.get(position).getDisplay_value(), jobTexts.get(position).getStatus_code(), jobTexts.get(position).getBackground_color(), jobTexts.get(position).getText_color(), jobTexts.get(position).getDate(), jobTexts.get(position).getIs_any_time(), jobTexts.get(position).getStart_time(), jobTexts.get(position).getEnd_time(), false));
            Log.e("Found", "time19");
        }
        if (totalMinutes > 20 * 60) {
            slot20.setVisibility(View.INVISIBLE);
            slot20Jobs.add(new JobText(jobTexts.get(position).getStaff_id(), jobTexts.get(position).getStaff_name(), jobTexts.get(position).getJob_id(), jobTexts.get(position).getJobVisitId(), jobTexts.get(position).getTaskId(), jobTexts.get(position).getIsVisit(), jobTexts.get(position).getTitle(), jobTexts.get(position).getDisplay_value(), jobTexts.get(position).getStatus_code(), jobTexts.get(position).getBackground_color(), jobTexts.get(position).getText_color(), jobTexts.get(position).getDate(), jobTexts.get(position).getIs_any_time(), jobTexts.get(position).getStart_time(), jobTexts.get(position).getEnd_time(), false));
            Log.e("Found", "time20");
        }
        if (totalMinutes > 21 * 60) {
            slot21.setVisibility(View.INVISIBLE);
            slot21Jobs.add(new JobText(jobTexts.get(position).getStaff_id(), jobTexts.get(position).getStaff_name(), jobTexts.get(position).getJob_id(), jobTexts.get(position).getJobVisitId(), jobTexts.get(position).getTaskId(), jobTexts.get(position).getIsVisit(), jobTexts.get(position).getTitle(), jobTexts.get(position).getDisplay_value(), jobTexts.get(position).getStatus_code(), jobTexts.get(position).getBackground_color(), jobTexts.get(position).getText_color(), jobTexts.get(position).getDate(), jobTexts.get(position).getIs_any_time(), jobTexts.get(position).getStart_time(), jobTexts.get(position).getEnd_time(), false));
            Log.e("Found", "time21");
        }
        if (totalMinutes > 22 * 60) {
            slot22.setVisibility(View.INVISIBLE);
            slot22Jobs.add(new JobText(jobTexts.get(position).getStaff_id(), jobTexts.get(position).getStaff_name(), jobTexts.get(position).getJob_id(), jobTexts.get(position).getJobVisitId(), jobTexts.get(position).getTaskId(), jobTexts.get(position).getIsVisit(), jobTexts.get(position).getTitle(), jobTexts.get(position).getDisplay_value(), jobTexts.get(position).getStatus_code(), jobTexts.get(position).getBackground_color(), jobTexts.get(position).getText_color(), jobTexts.get(position).getDate(), jobTexts.get(position).getIs_any_time(), jobTexts.get(position).getStart_time(), jobTexts.get(position).getEnd_time(), false));
            Log.e("Found", "time22");
        }
        // This is the last slot. Minutes after 23 * 60 have no slot of their own, so a count past
        // midnight (above 1440) gives the same result as 1381.
        if (totalMinutes > 23 * 60) {
            slot23.setVisibility(View.INVISIBLE);
            slot23Jobs.add(new JobText(jobTexts.get(position).getStaff_id(), jobTexts.get(position).getStaff_name(), jobTexts.get(position).getJob_id(), jobTexts.get(position).getJobVisitId(), jobTexts.get(position).getTaskId(), jobTexts.get(position).getIsVisit(), jobTexts.get(position).getTitle(), jobTexts.get(position).getDisplay_value(), jobTexts.get(position).getStatus_code(), jobTexts.get(position).getBackground_color(), jobTexts.get(position).getText_color(), jobTexts.get(position).getDate(), jobTexts.get(position).getIs_any_time(), jobTexts.get(position).getStart_time(), jobTexts.get(position).getEnd_time(), false));
            Log.e("Found", "time23");
        }
    }
}
