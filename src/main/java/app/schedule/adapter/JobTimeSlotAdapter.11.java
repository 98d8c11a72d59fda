package app.schedule.adapter;
import android.util.Log;
import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import norrizo.app.Models.JobSchedule.JobText;
import java.util.List;

/**
 * Adapter that keeps the full job list plus one list per hour slot from 08 to 23. The slot lists
 * are public and are only appended to here. They must be created before hideTimeSlots runs, since
 * any branch that matches calls add on its list.
 */
public class JobTimeSlotAdapter extends RecyclerView.Adapter {

    /**
     * Source jobs that hideTimeSlots reads through its position argument. This file only reads
     * this list and never changes it.
     */
    public List<JobText> jobTexts;
    /**
     * The sixteen slot lists line up one to one with the time08 to time23 view parameters and with
     * the sixteen thresholds below, 480 to 1380 in steps of 60. Adding or removing a slot means
     * changing all three together.
     */
    public List<JobText> slot08Jobs; // List for 08:00-09:00 slot
    public List<JobText> slot09Jobs; // List for 09:00-10:00 slot
    public List<JobText> slot10Jobs; // List for 10:00-11:00 slot
    public List<JobText> slot11Jobs; // List for 11:00-12:00 slot
    public List<JobText> slot12Jobs; // List for 12:00-13:00 slot
    public List<JobText> slot13Jobs; // List for 13:00-14:00 slot
    public List<JobText> slot14Jobs; // List for 14:00-15:00 slot
    public List<JobText> slot15Jobs; // List for 15:00-16:00 slot
    public List<JobText> slot16Jobs; // List for 16:00-17:00 slot
    public List<JobText> slot17Jobs; // List for 17:00-18:00 slot
    public List<JobText> slot18Jobs; // List for 18:00-19:00 slot
    public List<JobText> slot19Jobs; // List for 19:00-20:00 slot
    public List<JobText> slot20Jobs; // List for 20:00-21:00 slot
    public List<JobText> slot21Jobs; // List for 21:00-22:00 slot
    public List<JobText> slot22Jobs; // List for 22:00-23:00 slot
    public List<JobText> slot23Jobs; // List for 23:00-00:00 slot

    // Hides every hour slot view whose start (in minutes of the day) lies before the given time
    // and copies the job at the given position into that slot's list.
    public final void hideTimeSlots(int time, int position, View time08, View time09, View time10, View time11, View time12,
                               View time13, View time14, View time15, View time16, View time17, View time18,
                               View time19, View time20, View time21, View time22, View time23) {

        // Each threshold is the slot's start in minutes of the day, the hour times 60, so 480 = 8
        // × 60. The comparison is strict: a time of exactly 480 leaves time08 visible and adds
        // nothing. Any time of 480 or less leaves every slot alone. These are separate ifs, not
        // else-if, so every threshold the time passes takes effect.
        if (time > 480) {
            // INVISIBLE, unlike GONE, still keeps the view's space in the layout. The view is
            // hidden before the copy is built. If position is out of range for jobTexts, the get
            // call throws after this slot is already hidden but before its list changes. Every
            // branch below follows the same order.
            time08.setVisibility(View.INVISIBLE);
            // Each slot gets a fresh JobText, so every slot list holds its own object rather than
            // one reference shared across slots or with jobTexts. The fields are passed on as the
            // getters return them. The final argument is always false in these copies.
            JobText jobText = new JobText(
                    jobTexts.get(position).getStaff_id(),
                    jobTexts.get(position).getStaff_name(),
                    jobTexts.get(position).getJob_id(),
                    jobTexts.get(position).getJobVisitId(),
                    jobTexts.get(position).getTaskId(),
                    jobTexts.get(position).getIsVisit(),
                    jobTexts.get(position).getTitle(),
                    jobTexts.get(position).getDisplay_value(),
                    jobTexts.get(position).getStatus_code(),
                    jobTexts.get(position).getBackground_color(),
                    jobTexts.get(position).getText_color(),
                    jobTexts.get(position).getDate(),
                    jobTexts.get(position).getIs_any_time(),
                    jobTexts.get(position).getStart_time(),
                    jobTexts.get(position).getEnd_time(),
                    false
            );
            // Nothing checks for an entry already present, so calling again with the same position
            // appends another copy to every matching list.
            slot08Jobs.add(jobText);
            // This is logged at error level under the tag "Found", once for each slot that
            // matches, so a single call can write up to sixteen lines.
            Log.e("Found", "time08");
        }
        if (time > 540) {
            time09.setVisibility(View.INVISIBLE);
            JobText jobText2 = new JobText(
                    jobTexts.get(position).getStaff_id(),
                    jobTexts.get(position).getStaff_name(),
                    jobTexts.get(position).getJob_id(),
                    jobTexts.get(position).getJobVisitId(),
                    jobTexts.get(position).getTaskId(),
                    jobTexts.get(position).getIsVisit(),
                    jobTexts.get(position).getTitle(),
                    jobTexts.get(position).getDisplay_value(),
                    jobTexts.get(position).getStatus_code(),
                    jobTexts.get(position).getBackground_color(),
                    jobTexts.get(position).getText_color(),
                    jobTexts.get(position).getDate(),
                    jobTexts.get(position).getIs_any_time(),
                    jobTexts.get(position).getStart_time(),
                    jobTexts.get(position).getEnd_time(),
                    false
            );
            slot09Jobs.add(jobText2);
            Log.e("Found", "time09");

        }

        // For example, time 615 (10:15) passes 480, 540 and 600. That hides time08, time09 and
        // time10 and adds one copy each to slot08Jobs, slot09Jobs and slot10Jobs, while 660 and
        // above stay untouched. A time of exactly 600 stops one slot earlier, hiding only time08
        // and time09.
        if (time > 600) {
            time10.setVisibility(View.INVISIBLE);
            JobText jobText3 = new JobText(
                    jobTexts.get(position).getStaff_id(),
                    jobTexts.get(position).getStaff_name(),
                    jobTexts.get(position).getJob_id(),
                    jobTexts.get(position).getJobVisitId(),
                    jobTexts.get(position).getTaskId(),
                    jobTexts.get(position).getIsVisit(),
                    jobTexts.get(position).getTitle(),
                    jobTexts.get(position).getDisplay_value(),
                    jobTexts.get(position).getStatus_code(),
                    jobTexts.get(position).getBackground_color(),
                    jobTexts.get(position).getText_color(),
                    jobTexts.get(position).getDate(),
                    jobTexts.get(position).getIs_any_time(),
                    jobTexts.get(position).getStart_time(),
                    jobTexts.get(position).getEnd_time(),
                    false
            );
            slot10Jobs.add(jobText3);
            Log.e("Found", "time10");
        }

        if (time > 660) {
            time11.setVisibility(View.INVISIBLE);
            JobText jobText4 = new JobText(
                    jobTexts.get(position).getStaff_id(),
                    jobTexts.get(position).getStaff_name(),
                    jobTexts.get(position).getJob_id(),
                    jobTexts.get(position).getJobVisitId(),
                    jobTexts.get(position).getTaskId(),
                    jobTexts.get(position).getIsVisit(),
                    jobTexts.get(position).getTitle(),
                    jobTexts.get(position).getDisplay_value(),
                    jobTexts.get(position).getStatus_code(),
                    jobTexts.get(position).getBackground_color(),
                    jobTexts.get(position).getText_color(),
                    jobTexts.get(position).getDate(),
                    jobTexts.get(position).getIs_any_time(),
                    jobTexts.get(position).getStart_time(),
                    jobTexts.get(position).getEnd_time(),
                    false
            );
            slot11Jobs.add(jobText4);
            Log.e("Found", "time11");
        }

        if (time > 720) {
            time12.setVisibility(View.INVISIBLE);
            JobText jobText5 = new JobText(
                    jobTexts.get(position).getStaff_id(),
                    jobTexts.get(position).getStaff_name(),
                    jobTexts.get(position).getJob_id(),
                    jobTexts.get(position).getJobVisitId(),
                    jobTexts.get(position).getTaskId(),
                    jobTexts.get(position).getIsVisit(),
                    jobTexts.get(position).getTitle(),
                    jobTexts.get(position).getDisplay_value(),
                    jobTexts.get(position).getStatus_code(),
                    jobTexts.get(position).getBackground_color(),
                    jobTexts.get(position).getText_color(),
                    jobTexts.get(position).getDate(),
                    jobTexts.get(position).getIs_any_time(),
                    jobTexts.get(position).getStart_time(),
                    jobTexts.get(position).getEnd_time(),
                    false
            );
            slot12Jobs.add(jobText5);
            Log.e("Found", "time12");
        }

        if (time > 780) {
            time13.setVisibility(View.INVISIBLE);
            JobText jobText6 = new JobText(
                    jobTexts.get(position).getStaff_id(),
                    jobTexts.get(position).getStaff_name(),
                    jobTexts.get(position).getJob_id(),
                    jobTexts.get(position).getJobVisitId(),
                    jobTexts.get(position).getTaskId(),
                    jobTexts.get(position).getIsVisit(),
                    jobTexts.get(position).getTitle(),
                    jobTexts.get(position).getDisplay_value(),
                    jobTexts.get(position).getStatus_code(),
                    jobTexts.get(position).getBackground_color(),
                    jobTexts.get(position).getText_color(),
                    jobTexts.get(position).getDate(),
                    jobTexts.get(position).getIs_any_time(),
                    jobTexts.get(position).getStart_time(),
                    jobTexts.get(position).getEnd_time(),
                    false
            );
            slot13Jobs.add(jobText6);
            Log.e("Found", "time13");
        }

        if (time > 840) {
            time14.setVisibility(View.INVISIBLE);
            JobText jobText7 = new JobText(
                    jobTexts.get(position).getStaff_id(),
                    jobTexts.get(position).getStaff_name(),
                    jobTexts.get(position).getJob_id(),
                    jobTexts.get(position).getJobVisitId(),
                    jobTexts.get(position).getTaskId(),
                    jobTexts.get(position).getIsVisit(),
                    jobTexts.get(position).getTitle(),
                    jobTexts.get(position).getDisplay_value(),
                    jobTexts.get(position).getStatus_code(),
                    jobTexts.get(position).getBackground_color(),
                    jobTexts.get(position).getText_color(),
                    jobTexts.get(position).getDate(),
                    jobTexts.get(position).getIs_any_time(),
                    jobTexts.get(position).getStart_time(),
                    jobTexts.get(position).getEnd_time(),
                    false
            );
            slot14Jobs.add(jobText7);
            Log.e("Found", "time14");
        }

        if (time > 900) {
            time15.setVisibility(View.INVISIBLE);
            JobText jobText8 = new JobText(
                    jobTexts.get(position).getStaff_id(),
                    jobTexts.get(position).getStaff_name(),
                    jobTexts.get(position).getJob_id(),
                    jobTexts.get(position).getJobVisitId(),
                    jobTexts.get(position).getTaskId(),
                    jobTexts.get(position).getIsVisit(),
                    jobTexts.get(position).getTitle(),
                    jobTexts.get(position).getDisplay_value(),
                    jobTexts.get(position).getStatus_code(),
                    jobTexts.get(position).getBackground_color(),
                    jobTexts.get(position).getText_color(),
                    jobTexts.get(position).getDate(),
                    jobTexts.get(position).getIs_any_time(),
                    jobTexts.get(position).getStart_time(),
                    jobTexts.get(position).getEnd_time(),
                    false
            );
            slot15Jobs.add(jobText8);
            Log.e("Found", "time15");
        }

        if (time > 960) {
            time16.setVisibility(View.INVISIBLE);
            JobText jobText9 = new JobText(
                    jobTexts.get(position).getStaff_id(),
                    jobTexts.get(position).getStaff_name(),
                    jobTexts.get(position).getJob_id(),
                    jobTexts.get(position).getJobVisitId(),
                    jobTexts.get(position).getTaskId(),
                    jobTexts.get(position).getIsVisit(),
                    jobTexts.get(position).getTitle(),
                    jobTexts.get(position).getDisplay_value(),
                    jobTexts.get(position).getStatus_code(),
                    jobTexts.get(position).getBackground_color(),
                    jobTexts.get(position).getText_color(),
                    jobTexts.get(position).getDate(),
                    jobTexts.get(position).getIs_any_time(),
                    jobTexts.get(position).getStart_time(),
                    jobTexts.get(position).getEnd_time(),
                    false
            );
            slot16Jobs.add(jobText9);
            Log.e("Found", "time16");
        }

        if (time > 1020) {
            time17.setVisibility(View.INVISIBLE);
            JobText jobText10 = new JobText(
                    jobTexts.get(position).getStaff_id(),
                    jobTexts.get(position).getStaff_name(),
                    jobTexts.get(position).getJob_id(),
                    jobTexts.get(position).getJobVisitId(),
                    jobTexts.get(position).getTaskId(),
                    jobTexts.get(position).getIsVisit(),
                    jobTexts.get(position).getTitle(),
                    jobTexts.get(position).getDisplay_value(),
                    jobTexts.get(position).getStatus_code(),
                    jobTexts.get(position).getBackground_color(),
                    jobTexts.get(position).getText_color(),
                    jobTexts.get(position).getDate(),
                    jobTexts.get(position).getIs_any_time(),
                    jobTexts.get(position).getStart_time(),
                    jobTexts.get(position).getEnd_time(),
                    false
            );
            slot17Jobs.add(jobText10);
            Log.e("Found", "time17");
        }

        if (time > 1080) {
            time18.setVisibility(View.INVISIBLE);
            JobText jobText11 = new JobText(
                    jobTexts.get(position).getStaff_id(),
                    jobTexts.get(position).getStaff_name(),
                    jobTexts.get(position).getJob_id(),
                    jobTexts.get(position).getJobVisitId(),
                    jobTexts.get(position).getTaskId(),
                    jobTexts.get(position).getIsVisit(),
                    jobTexts.get(position).getTitle(),
                    jobTexts.get(position).getDisplay_value(),
                    jobTexts.get(position).getStatus_code(),
                    jobTexts.get(position).getBackground_color(),
                    jobTexts.get(position).getText_color(),
                    jobTexts.get(position).getDate(),
                    jobTexts.get(position).getIs_any_time(),
                    jobTexts.get(position).getStart_time(),
                    jobTexts.get(position).getEnd_time(),
                    false
            );
            slot18Jobs.add(jobText11);
            Log.e("Found", "time18");
        }

        if (time > 1140) {
            time19.setVisibility(View.INVISIBLE);
            JobText jobText12 = new JobText(
                    jobTexts.get(position).getStaff_id(),
                    jobTexts.get(position).getStaff_name(),
                    jobTexts.get(position).getJob_id(),
                    jobTexts.get(position).getJobVisitId(),
                    jobTexts.get(position).getTaskId(),
                    jobTexts.get(position).getIsVisit(),
                    jobTexts.get(position).getTitle(),
                    jobTexts.get(position).getDisplay_value(),
                    jobTexts.get(position).getStatus_code(),
                    jobTexts.get(position).getBackground_color(),
                    jobTexts.get(position).getText_color(),
                    jobTexts.get(position).getDate(),
                    jobTexts.get(position).getIs_any_time(),
                    jobTexts.get(position).getStart_time(),
                    jobTexts.get(position).getEnd_time(),
                    false
            );
            slot19Jobs.add(jobText12);
            Log.e("Found", "time19");
        }


        if (time > 1200) {
            time20.setVisibility(View.INVISIBLE);
            JobText jobText13 = new JobText(
                    jobTexts.get(position).getStaff_id(),
                    jobTexts.get(position).getStaff_name(),
                    jobTexts.get(position).getJob_id(),
                    jobTexts.get(position).getJobVisitId(),
                    jobTexts.get(position).getTaskId(),
                    jobTexts.get(position).getIsVisit(),
                    jobTexts.get(position).getTitle(),
                    jobTexts.get(position).getDisplay_value(),
                    jobTexts.get(position).getStatus_code(),
                    jobTexts.get(position).getBackground_color(),
                    jobTexts.get(position).getText_color(),
                    jobTexts.get(position).getDate(),
                    jobTexts.get(position).getIs_any_time(),
                    jobTexts.get(position).getStart_time(),
                    jobTexts.get(position).getEnd_time(),
                    false
            );
            slot20Jobs.add(jobText13);
            Log.e("Found", "time20");
        }


        if (time > 1260) {
            time21.setVisibility(View.INVISIBLE);
            JobText jobText14 = new JobText(
                    jobTexts.get(position).getStaff_id(),
                    jobTexts.get(position).getStaff_name(),
                    jobTexts.get(position).getJob_id(),
                    jobTexts.get(position).getJobVisitId(),
                    jobTexts.get(position).getTaskId(),
                    jobTexts.get(position).getIsVisit(),
                    jobTexts.get(position).getTitle(),
                    jobTexts.get(position).getDisplay_value(),
                    jobTexts.get(position).getStatus_code(),
                    jobTexts.get(position).getBackground_color(),
                    jobTexts.get(position).getText_color(),
                    jobTexts.get(position).getDate(),
                    jobTexts.get(position).getIs_any_time(),
                    jobTexts.get(position).getStart_time(),
                    jobTexts.get(position).getEnd_time(),
                    false
            );
            slot21Jobs.add(jobText14);
            Log.e("Found", "time21");
        }


        if (time > 1320) {
            time22.setVisibility(View.INVISIBLE);
            JobText jobText15 = new JobText(
                    jobTexts.get(position).getStaff_id(),
                    jobTexts.get(position).getStaff_name(),
                    jobTexts.get(position).getJob_id(),
                    jobTexts.get(position).getJobVisitId(),
                    jobTexts.get(position).getTaskId(),
                    jobTexts.get(position).getIsVisit(),
                    jobTexts.get(position).getTitle(),
                    jobTexts.get(position).getDisplay_value(),
                    jobTexts.get(position).getStatus_code(),
                    jobTexts.get(position).getBackground_color(),
                    jobTexts.get(position).getText_color(),
                    jobTexts.get(position).getDate(),
                    jobTexts.get(position).getIs_any_time(),
                    jobTexts.get(position).getStart_time(),
                    jobTexts.get(position).getEnd_time(),
                    false
            );
            slot22Jobs.add(jobText15);
            Log.e("Found", "time22");
        }


        // This is the last threshold, 23 × 60. A time above it has passed every check above as
        // well, so all sixteen views end up invisible and all sixteen lists gain a copy. No upper
        // bound is checked, so 1381 and any larger value behave the same.
        if (time > 1380) {
            time23.setVisibility(View.INVISIBLE);
            JobText jobText16 = new JobText(
                    jobTexts.get(position).getStaff_id(),
                    jobTexts.get(position).getStaff_name(),
                    jobTexts.get(position).getJob_id(),
                    jobTexts.get(position).getJobVisitId(),
                    jobTexts.get(position).getTaskId(),
                    jobTexts.get(position).getIsVisit(),
                    jobTexts.get(position).getTitle(),
                    jobTexts.get(position).getDisplay_value(),
                    jobTexts.get(position).getStatus_code(),
                    jobTexts.get(position).getBackground_color(),
                    jobTexts.get(position).getText_color(),
                    jobTexts.get(position).getDate(),
                    jobTexts.get(position).getIs_any_time(),
                    jobTexts.get(position).getStart_time(),
                    jobTexts.get(position).getEnd_time(),
                    false
            );
            slot23Jobs.add(jobText16);
            Log.e("Found", "time23");
        }
    }
}
