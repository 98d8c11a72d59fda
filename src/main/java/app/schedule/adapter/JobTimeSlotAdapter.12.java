package app.schedule.adapter;

import android.util.Log;
import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import norrizo.app.Models.JobSchedule.JobText;
import java.util.List;

/**
 * Adapter holding the job list plus one list per hourly slot from 09 to 23. The hide methods read
 * from jobTexts and append to the slot lists.
 */
public class JobTimeSlotAdapter extends RecyclerView.Adapter {

    /**
     * The hide methods read this list by index, so position must be a valid index or get throws
     * IndexOutOfBoundsException.
     */
    public List<JobText> jobTexts;

    /**
     * One list per hour, named on the 24-hour clock. The methods here only append to these lists
     * and never create, clear or deduplicate them. Each list must be assigned before a hide method
     * runs, and any reset is the caller's job.
     */
    public List<JobText> slot09Jobs, slot10Jobs, slot11Jobs, slot12Jobs, slot13Jobs, slot14Jobs,
            slot15Jobs, slot16Jobs, slot17Jobs, slot18Jobs, slot19Jobs, slot20Jobs, slot21Jobs,
            slot22Jobs, slot23Jobs;

    // Hides each time-slot view from 10:00 on that the time (in minutes) has passed and copies the
    // job text into that slot's list.
    public final void hideTimeSlotsFrom10(int formattedTime, int position, View time10, View time11,
                               View time12, View time13, View time14, View time15, View time16, View time17,
                               View time18, View time19, View time20, View time21, View time22, View time23) {

        // Each check below is a separate if, not an else-if. One call therefore hides every slot
        // whose start the time has passed and adds a copy of the job to each of those lists.
        // Example: 725 (12:05) passes 600, 660 and 720, so it hides time10, time11 and time12 and
        // adds three copies. The comparisons are strict, so 600 itself passes none. Zero, a
        // negative value or any time up to 600 changes nothing. time09 and slot09Jobs are never
        // touched here.
        if (formattedTime > 600) {
            // INVISIBLE, not GONE, keeps the view's space in the layout, so the remaining slots
            // stay where they were. Neither method ever sets a view back to VISIBLE.
            time10.setVisibility(View.INVISIBLE);
            // A new JobText is built from every field of the job at position, with false as the
            // final argument. The slot list therefore holds its own object rather than the
            // instance in jobTexts. Calling again for the same position adds another copy to the
            // same list.
            slot10Jobs.add(new JobText(jobTexts.get(position).getStaff_id(), jobTexts.get(position).getStaff_name(),
                    jobTexts.get(position).getJob_id(), jobTexts.get(position).getJobVisitId(), jobTexts.get(position).getTaskId(),
                    jobTexts.get(position).getIsVisit(), jobTexts.get(position).getTitle(),
                    jobTexts.get(position).getDisplay_value(), jobTexts.get(position).getStatus_code(),
                    jobTexts.get(position).getBackground_color(), jobTexts.get(position).getText_color(),
                    jobTexts.get(position).getDate(), jobTexts.get(position).getIs_any_time(),
                    jobTexts.get(position).getStart_time(), jobTexts.get(position).getEnd_time(), false));
            // Logged at error level on every hit, so one call can write up to fourteen lines under
            // the tag "Found".
            Log.e("Found", "time10");
        }
        // 660 = 11 * 60, so 11:00 exactly leaves time11 shown and 661 hides it.
        if (formattedTime > 660) {
            time11.setVisibility(View.INVISIBLE);
            slot11Jobs.add(new JobText(jobTexts.get(position).getStaff_id(), jobTexts.get(position).getStaff_name(),
                    jobTexts.get(position).getJob_id(), jobTexts.get(position).getJobVisitId(), jobTexts.get(position).getTaskId(),
                    jobTexts.get(position).getIsVisit(), jobTexts.get(position).getTitle(),
                    jobTexts.get(position).getDisplay_value(), jobTexts.get(position).getStatus_code(),
                    jobTexts.get(position).getBackground_color(), jobTexts.get(position).getText_color(),
                    jobTexts.get(position).getDate(), jobTexts.get(position).getIs_any_time(),
                    jobTexts.get(position).getStart_time(), jobTexts.get(position).getEnd_time(), false));
            Log.e("Found", "time11");
        }
        // 720 = 12 * 60. Times are minutes since midnight, not a 12-hour clock value.
        if (formattedTime > 720) {
            time12.setVisibility(View.INVISIBLE);
            slot12Jobs.add(new JobText(jobTexts.get(position).getStaff_id(), jobTexts.get(position).getStaff_name(),
                    jobTexts.get(position).getJob_id(), jobTexts.get(position).getJobVisitId(), jobTexts.get(position).getTaskId(),
                    jobTexts.get(position).getIsVisit(), jobTexts.get(position).getTitle(),
                    jobTexts.get(position).getDisplay_value(), jobTexts.get(position).getStatus_code(),
                    jobTexts.get(position).getBackground_color(), jobTexts.get(position).getText_color(),
                    jobTexts.get(position).getDate(), jobTexts.get(position).getIs_any_time(),
                    jobTexts.get(position).getStart_time(), jobTexts.get(position).getEnd_time(), false));
            Log.e("Found", "time12");
        }
        // 780 = 13 * 60, i.e. 1 pm.
        if (formattedTime > 780) {
            time13.setVisibility(View.INVISIBLE);
            slot13Jobs.add(new JobText(jobTexts.get(position).getStaff_id(), jobTexts.get(position).getStaff_name(),
                    jobTexts.get(position).getJob_id(), jobTexts.get(position).getJobVisitId(), jobTexts.get(position).getTaskId(),
                    jobTexts.get(position).getIsVisit(), jobTexts.get(position).getTitle(),
                    jobTexts.get(position).getDisplay_value(), jobTexts.get(position).getStatus_code(),
                    jobTexts.get(position).getBackground_color(), jobTexts.get(position).getText_color(),
                    jobTexts.get(position).getDate(), jobTexts.get(position).getIs_any_time(),
                    jobTexts.get(position).getStart_time(), jobTexts.get(position).getEnd_time(), false));

            Log.e("Found", "time13");
        }
        // 840 = 14 * 60.
        if (formattedTime > 840) {
            time14.setVisibility(View.INVISIBLE);
            slot14Jobs.add(new JobText(jobTexts.get(position).getStaff_id(), jobTexts.get(position).getStaff_name(),
                    jobTexts.get(position).getJob_id(), jobTexts.get(position).getJobVisitId(), jobTexts.get(position).getTaskId(),
                    jobTexts.get(position).getIsVisit(), jobTexts.get(position).getTitle(),
                    jobTexts.get(position).getDisplay_value(), jobTexts.get(position).getStatus_code(),
                    jobTexts.get(position).getBackground_color(), jobTexts.get(position).getText_color(),
                    jobTexts.get(position).getDate(), jobTexts.get(position).getIs_any_time(),
                    jobTexts.get(position).getStart_time(), jobTexts.get(position).getEnd_time(), false));
            Log.e("Found", "time14");
        }
        // 900 = 15 * 60. On this 24-hour scale 3 pm is 900, never 180.
        if (formattedTime > 900) {
            time15.setVisibility(View.INVISIBLE);
            slot15Jobs.add(new JobText(jobTexts.get(position).getStaff_id(), jobTexts.get(position).getStaff_name(),
                    jobTexts.get(position).getJob_id(), jobTexts.get(position).getJobVisitId(), jobTexts.get(position).getTaskId(),
                    jobTexts.get(position).getIsVisit(), jobTexts.get(position).getTitle(),
                    jobTexts.get(position).getDisplay_value(), jobTexts.get(position).getStatus_code(),
                    jobTexts.get(position).getBackground_color(), jobTexts.get(position).getText_color(),
                    jobTexts.get(position).getDate(), jobTexts.get(position).getIs_any_time(),
                    jobTexts.get(position).getStart_time(), jobTexts.get(position).getEnd_time(), false));
            Log.e("Found", "time15");
        }
        // 960 = 16 * 60.
        if (formattedTime > 960) {
            time16.setVisibility(View.INVISIBLE);
            slot16Jobs.add(new JobText(jobTexts.get(position).getStaff_id(), jobTexts.get(position).getStaff_name(),
                    jobTexts.get(position).getJob_id(), jobTexts.get(position).getJobVisitId(), jobTexts.get(position).getTaskId(),
                    jobTexts.get(position).getIsVisit(), jobTexts.get(position).getTitle(),
                    jobTexts.get(position).getDisplay_value(), jobTexts.get(position).getStatus_code(),
                    jobTexts.get(position).getBackground_color(), jobTexts.get(position).getText_color(),
                    jobTexts.get(position).getDate(), jobTexts.get(position).getIs_any_time(),
                    jobTexts.get(position).getStart_time(), jobTexts.get(position).getEnd_time(), false));
            Log.e("Found", "time16");
        }
        // 1020 = 17 * 60.
        if (formattedTime > 1020) {
            time17.setVisibility(View.INVISIBLE);
            slot17Jobs.add(new JobText(jobTexts.get(position).getStaff_id(), jobTexts.get(position).getStaff_name(),
                    jobTexts.get(position).getJob_id(), jobTexts.get(position).getJobVisitId(), jobTexts.get(position).getTaskId(),
                    jobTexts.get(position).getIsVisit(), jobTexts.get(position).getTitle(),
                    jobTexts.get(position).getDisplay_value(), jobTexts.get(position).getStatus_code(),
                    jobTexts.get(position).getBackground_color(), jobTexts.get(position).getText_color(),
                    jobTexts.get(position).getDate(), jobTexts.get(position).getIs_any_time(),
                    jobTexts.get(position).getStart_time(), jobTexts.get(position).getEnd_time(), false));
            Log.e("Found", "time17");
        }
        // 1080 = 18 * 60.
        if (formattedTime > 1080) {
            time18.setVisibility(View.INVISIBLE);
            slot18Jobs.add(new JobText(jobTexts.get(position).getStaff_id(), jobTexts.get(position).getStaff_name(),
                    jobTexts.get(position).getJob_id(), jobTexts.get(position).getJobVisitId(), jobTexts.get(position).getTaskId(),
                    jobTexts.get(position).getIsVisit(), jobTexts.get(position).getTitle(),
                    jobTexts.get(position).getDisplay_value(), jobTexts.get(position).getStatus_code(),
                    jobTexts.get(position).getBackground_color(), jobTexts.get(position).getText_color(),
                    jobTexts.get(position).getDate(), jobTexts.get(position).getIs_any_time(),
                    jobTexts.get(position).getStart_time(), jobTexts.get(position).getEnd_time(), false));
            Log.e("Found", "time18");
        }
        // 1140 = 19 * 60.
        if (formattedTime > 1140) {
            time19.setVisibility(View.INVISIBLE);
            slot19Jobs.add(new JobText(jobTexts.get(position).getStaff_id(), jobTexts.get(position).getStaff_name(),
                    jobTexts.get(position).getJob_id(), jobTexts.get(position).getJobVisitId(), jobTexts.get(position).getTaskId(),
                    jobTexts.get(position).getIsVisit(), jobTexts.get(position).getTitle(),
                    jobTexts.get(position).getDisplay_value(), jobTexts.get(position).getStatus_code(),
                    jobTexts.get(position).getBackground_color(), jobTexts.get(position).getText_color(),
                    jobTexts.get(position).getDate(), jobTexts.get(position).getIs_any_time(),
                    jobTexts.get(position).getStart_time(), jobTexts.get(position).getEnd_time(), false));
            Log.e("Found", "time19");
        }
        // 1200 = 20 * 60.
        if (formattedTime > 1200) {
            time20.setVisibility(View.INVISIBLE);
            slot20Jobs.add(new JobText(jobTexts.get(position).getStaff_id(), jobTexts.get(position).getStaff_name(),
                    jobTexts.get(position).getJob_id(), jobTexts.get(position).getJobVisitId(), jobTexts.get(position).getTaskId(),
                    jobTexts.get(position).getIsVisit(), jobTexts.get(position).getTitle(),
                    jobTexts.get(position).getDisplay_value(), jobTexts.get(position).getStatus_code(),
                    jobTexts.get(position).getBackground_color(), jobTexts.get(position).getText_color(),
                    jobTexts.get(position).getDate(), jobTexts.get(position).getIs_any_time(),
                    jobTexts.get(position).getStart_time(), jobTexts.get(position).getEnd_time(), false));
            Log.e("Found", "time20");
        }
        // 1260 = 21 * 60.
        if (formattedTime > 1260) {
            time21.setVisibility(View.INVISIBLE);
            slot21Jobs.add(new JobText(jobTexts.get(position).getStaff_id(), jobTexts.get(position).getStaff_name(),
                    jobTexts.get(position).getJob_id(), jobTexts.get(position).getJobVisitId(), jobTexts.get(position).getTaskId(),
                    jobTexts.get(position).getIsVisit(), jobTexts.get(position).getTitle(),
                    jobTexts.get(position).getDisplay_value(), jobTexts.get(position).getStatus_code(),
                    jobTexts.get(position).getBackground_color(), jobTexts.get(position).getText_color(),
                    jobTexts.get(position).getDate(), jobTexts.get(position).getIs_any_time(),
                    jobTexts.get(position).getStart_time(), jobTexts.get(position).getEnd_time(), false));
            Log.e("Found", "time21");
        }
        // 1320 = 22 * 60.
        if (formattedTime > 1320) {
            time22.setVisibility(View.INVISIBLE);
            slot22Jobs.add(new JobText(jobTexts.get(position).getStaff_id(), jobTexts.get(position).getStaff_name(),
                    jobTexts.get(position).getJob_id(), jobTexts.get(position).getJobVisitId(), jobTexts.get(position).getTaskId(),
                    jobTexts.get(position).getIsVisit(), jobTexts.get(position).getTitle(),
                    jobTexts.get(position).getDisplay_value(), jobTexts.get(position).getStatus_code(),
                    jobTexts.get(position).getBackground_color(), jobTexts.get(position).getText_color(),
                    jobTexts.get(position).getDate(), jobTexts.get(position).getIs_any_time(),
                    jobTexts.get(position).getStart_time(), jobTexts.get(position).getEnd_time(), false));
            Log.e("Found", "time22");
        }
        // 1380 = 23 * 60, the last slot. Any larger value, even one past 1440 (24:00), hides all
        // fourteen slots from 10 to 23 and adds fourteen copies.
        if (formattedTime > 1380) {
            time23.setVisibility(View.INVISIBLE);
            slot23Jobs.add(new JobText(jobTexts.get(position).getStaff_id(), jobTexts.get(position).getStaff_name(),
                    jobTexts.get(position).getJob_id(), jobTexts.get(position).getJobVisitId(), jobTexts.get(position).getTaskId(),
                    jobTexts.get(position).getIsVisit(), jobTexts.get(position).getTitle(),
                    jobTexts.get(position).getDisplay_value(), jobTexts.get(position).getStatus_code(),
                    jobTexts.get(position).getBackground_color(), jobTexts.get(position).getText_color(),
                    jobTexts.get(position).getDate(), jobTexts.get(position).getIs_any_time(),
                    jobTexts.get(position).getStart_time(), jobTexts.get(position).getEnd_time(), false));
            Log.e("Found", "time23");
        }
    }

    // Same as above, starting from the 09:00 slot.
    public final void hideTimeSlotsFrom09(int formattedTime, int position, View time09, View time10, View time11,
                               View time12, View time13, View time14, View time15, View time16, View time17,
                               View time18, View time19, View time20, View time21, View time22, View time23) {
        // Follows the same rules as hideTimeSlotsFrom10, plus a 09:00 slot checked first. 540 = 9
        // * 60, so 09:00 exactly leaves time09 shown and 541 hides it. Example: 605 (10:05) hides
        // time09 and time10 and adds one copy each to slot09Jobs and slot10Jobs.
        if (formattedTime > 540) {
            // INVISIBLE keeps the slot's space in the layout, as in the other method.
            time09.setVisibility(View.INVISIBLE);
            // A separate JobText per slot list, with the same final argument of false. Repeated
            // calls for one position add duplicates.
            slot09Jobs.add(new JobText(jobTexts.get(position).getStaff_id(), jobTexts.get(position).getStaff_name(),
                    jobTexts.get(position).getJob_id(), jobTexts.get(position).getJobVisitId(), jobTexts.get(position).getTaskId(),
                    jobTexts.get(position).getIsVisit(), jobTexts.get(position).getTitle(),
                    jobTexts.get(position).getDisplay_value(), jobTexts.get(position).getStatus_code(),
                    jobTexts.get(position).getBackground_color(), jobTexts.get(position).getText_color(),
                    jobTexts.get(position).getDate(), jobTexts.get(position).getIs_any_time(),
                    jobTexts.get(position).getStart_time(), jobTexts.get(position).getEnd_time(), false));
            Log.e("Found", "time09");
        }
        // The blocks from here on match hideTimeSlotsFrom10 exactly. A change to a threshold, to
        // the copied fields or to the visibility used must be made in both methods, or the two
        // starting points will disagree.
        if (formattedTime > 600) {
            time10.setVisibility(View.INVISIBLE);
            slot10Jobs.add(new JobText(jobTexts.get(position).getStaff_id(), jobTexts.get(position).getStaff_name(),
                    jobTexts.get(position).getJob_id(), jobTexts.get(position).getJobVisitId(), jobTexts.get(position).getTaskId(),
                    jobTexts.get(position).getIsVisit(), jobTexts.get(position).getTitle(),
                    jobTexts.get(position).getDisplay_value(), jobTexts.get(position).getStatus_code(),
                    jobTexts.get(position).getBackground_color(), jobTexts.get(position).getText_color(),
                    jobTexts.get(position).getDate(), jobTexts.get(position).getIs_any_time(),
                    jobTexts.get(position).getStart_time(), jobTexts.get(position).getEnd_time(), false));
            Log.e("Found", "time10");
        }
        if (formattedTime > 660) {
            time11.setVisibility(View.INVISIBLE);
            slot11Jobs.add(new JobText(jobTexts.get(position).getStaff_id(), jobTexts.get(position).getStaff_name(),
                    jobTexts.get(position).getJob_id(), jobTexts.get(position).getJobVisitId(), jobTexts.get(position).getTaskId(),
                    jobTexts.get(position).getIsVisit(), jobTexts.get(position).getTitle(),
                    jobTexts.get(position).getDisplay_value(), jobTexts.get(position).getStatus_code(),
                    jobTexts.get(position).getBackground_color(), jobTexts.get(position).getText_color(),
                    jobTexts.get(position).getDate(), jobTexts.get(position).getIs_any_time(),
                    jobTexts.get(position).getStart_time(), jobTexts.get(position).getEnd_time(), false));
            Log.e("Found", "time11");
        }
        if (formattedTime > 720) {
            time12.setVisibility(View.INVISIBLE);
            slot12Jobs.add(new JobText(jobTexts.get(position).getStaff_id(), jobTexts.get(position).getStaff_name(),
                    jobTexts.get(position).getJob_id(), jobTexts.get(position).getJobVisitId(), jobTexts.get(position).getTaskId(),
                    jobTexts.get(position).getIsVisit(), jobTexts.get(position).getTitle(),
                    jobTexts.get(position).getDisplay_value(), jobTexts.get(position).getStatus_code(),
                    jobTexts.get(position).getBackground_color(), jobTexts.get(position).getText_color(),
                    jobTexts.get(position).getDate(), jobTexts.get(position).getIs_any_time(),
                    jobTexts.get(position).getStart_time(), jobTexts.get(position).getEnd_time(), false));
            Log.e("Found", "time12");
        }
        if (formattedTime > 780) {
            time13.setVisibility(View.INVISIBLE);
            slot13Jobs.add(new JobText(jobTexts.get(position).getStaff_id(), jobTexts.get(position).getStaff_name(),
                    jobTexts.get(position).getJob_id(), jobTexts.get(position).getJobVisitId(), jobTexts.get(position).getTaskId(),
                    jobTexts.get(position).getIsVisit(), jobTexts.get(position).getTitle(),
                    jobTexts.get(position).getDisplay_value(), jobTexts.get(position).getStatus_code(),
                    jobTexts.get(position).getBackground_color(), jobTexts.get(position).getText_color(),
                    jobTexts.get(position).getDate(), jobTexts.get(position).getIs_any_time(),
                    jobTexts.get(position).getStart_time(), jobTexts.get(position).getEnd_time(), false));
            Log.e("Found", "time13");
        }
        if (formattedTime > 840) {
            time14.setVisibility(View.INVISIBLE);
            slot14Jobs.add(new JobText(jobTexts.get(position).getStaff_id(), jobTexts.get(position).getStaff_name(),
                    jobTexts.get(position).getJob_id(), jobTexts.get(position).getJobVisitId(), jobTexts.get(position).getTaskId(),
                    jobTexts.get(position).getIsVisit(), jobTexts.get(position).getTitle(),
                    jobTexts.get(position).getDisplay_value(), jobTexts.get(position).getStatus_code(),
                    jobTexts.get(position).getBackground_color(), jobTexts.get(position).getText_color(),
                    jobTexts.get(position).getDate(), jobTexts.get(position).getIs_any_time(),
                    jobTexts.get(position).getStart_time(), jobTexts.get(position).getEnd_time(), false));
            Log.e("Found", "time14");
        }
        if (formattedTime > 900) {
            time15.setVisibility(View.INVISIBLE);
            slot15Jobs.add(new JobText(jobTexts.get(position).getStaff_id(), jobTexts.get(position).getStaff_name(),
                    jobTexts.get(position).getJob_id(), jobTexts.get(position).getJobVisitId(), jobTexts.get(position).getTaskId(),
                    jobTexts.get(position).getIsVisit(), jobTexts.get(position).getTitle(),
                    jobTexts.get(position).getDisplay_value(), jobTexts.get(position).getStatus_code(),
                    jobTexts.get(position).getBackground_color(), jobTexts.get(position).getText_color(),
                    jobTexts.get(position).getDate(), jobTexts.get(position).getIs_any_time(),
                    jobTexts.get(position).getStart_time(), jobTexts.get(position).getEnd_time(), false));
            Log.e("Found", "time15");
        }
        if (formattedTime > 960) {
            time16.setVisibility(View.INVISIBLE);
            slot16Jobs.add(new JobText(jobTexts.get(position).getStaff_id(), jobTexts.get(position).getStaff_name(),
                    jobTexts.get(position).getJob_id(), jobTexts.get(position).getJobVisitId(), jobTexts.get(position).getTaskId(),
                    jobTexts.get(position).getIsVisit(), jobTexts.get(position).getTitle(),
                    jobTexts.get(position).getDisplay_value(), jobTexts.get(position).getStatus_code(),
                    jobTexts.get(position).getBackground_color(), jobTexts.get(position).getText_color(),
                    jobTexts.get(position).getDate(), jobTexts.get(position).getIs_any_time(),
                    jobTexts.get(position).getStart_time(), jobTexts.get(position).getEnd_time(), false));
            Log.e("Found", "time16");
        }
        if (formattedTime > 1020) {
            time17.setVisibility(View.INVISIBLE);
            slot17Jobs.add(new JobText(jobTexts.get(position).getStaff_id(), jobTexts.get(position).getStaff_name(),
                    jobTexts.get(position).getJob_id(), jobTexts.get(position).getJobVisitId(), jobTexts.get(position).getTaskId(),
                    jobTexts.get(position).getIsVisit(), jobTexts.get(position).getTitle(),
                    jobTexts.get(position).getDisplay_value(), jobTexts.get(position).getStatus_code(),
                    jobTexts.get(position).getBackground_color(), jobTexts.get(position).getText_color(),
                    jobTexts.get(position).getDate(), jobTexts.get(position).getIs_any_time(),
                    jobTexts.get(position).getStart_time(), jobTexts.get(position).getEnd_time(), false));
            Log.e("Found", "time17");
        }
        if (formattedTime > 1080) {
            time18.setVisibility(View.INVISIBLE);
            slot18Jobs.add(new JobText(jobTexts.get(position).getStaff_id(), jobTexts.get(position).getStaff_name(),
                    jobTexts.get(position).getJob_id(), jobTexts.get(position).getJobVisitId(), jobTexts.get(position).getTaskId(),
                    jobTexts.get(position).getIsVisit(), jobTexts.get(position).getTitle(),
                    jobTexts.get(position).getDisplay_value(), jobTexts.get(position).getStatus_code(),
                    jobTexts.get(position).getBackground_color(), jobTexts.get(position).getText_color(),
                    jobTexts.get(position).getDate(), jobTexts.get(position).getIs_any_time(),
                    jobTexts.get(position).getStart_time(), jobTexts.get(position).getEnd_time(), false));
            Log.e("Found", "time18");
        }
        if (formattedTime > 1140) {
            time19.setVisibility(View.INVISIBLE);
            slot19Jobs.add(new JobText(jobTexts.get(position).getStaff_id(), jobTexts.get(position).getStaff_name(),
                    jobTexts.get(position).getJob_id(), jobTexts.get(position).getJobVisitId(), jobTexts.get(position).getTaskId(),
                    jobTexts.get(position).getIsVisit(), jobTexts.get(position).getTitle(),
                    jobTexts.get(position).getDisplay_value(), jobTexts.get(position).getStatus_code(),
                    jobTexts.get(position).getBackground_color(), jobTexts.get(position).getText_color(),
                    jobTexts.get(position).getDate(), jobTexts.get(position).getIs_any_time(),
                    jobTexts.get(position).getStart_time(), jobTexts.get(position).getEnd_time(), false));
            Log.e("Found", "time19");
        }
        if (formattedTime > 1200) {
            time20.setVisibility(View.INVISIBLE);
            slot20Jobs.add(new JobText(jobTexts.get(position).getStaff_id(), jobTexts.get(position).getStaff_name(),
                    jobTexts.get(position).getJob_id(), jobTexts.get(position).getJobVisitId(), jobTexts.get(position).getTaskId(),
                    jobTexts.get(position).getIsVisit(), jobTexts.get(position).getTitle(),
                    jobTexts.get(position).getDisplay_value(), jobTexts.get(position).getStatus_code(),
                    jobTexts.get(position).getBackground_color(), jobTexts.get(position).getText_color(),
                    jobTexts.get(position).getDate(), jobTexts.get(position).getIs_any_time(),
                    jobTexts.get(position).getStart_time(), jobTexts.get(position).getEnd_time(), false));
            Log.e("Found", "time20");
        }
        if (formattedTime > 1260) {
            time21.setVisibility(View.INVISIBLE);
            slot21Jobs.add(new JobText(jobTexts.get(position).getStaff_id(), jobTexts.get(position).getStaff_name(),
                    jobTexts.get(position).getJob_id(), jobTexts.get(position).getJobVisitId(), jobTexts.get(position).getTaskId(),
                    jobTexts.get(position).getIsVisit(), jobTexts.get(position).getTitle(),
                    jobTexts.get(position).getDisplay_value(), jobTexts.get(position).getStatus_code(),
                    jobTexts.get(position).getBackground_color(), jobTexts.get(position).getText_color(),
                    jobTexts.get(position).getDate(), jobTexts.get(position).getIs_any_time(),
                    jobTexts.get(position).getStart_time(), jobTexts.get(position).getEnd_time(), false));
            Log.e("Found", "time21");
        }
        if (formattedTime > 1320) {
            time22.setVisibility(View.INVISIBLE);
            slot22Jobs.add(new JobText(jobTexts.get(position).getStaff_id(), jobTexts.get(position).getStaff_name(),
                    jobTexts.get(position).getJob_id(), jobTexts.get(position).getJobVisitId(), jobTexts.get(position).getTaskId(),
                    jobTexts.get(position).getIsVisit(), jobTexts.get(position).getTitle(),
                    jobTexts.get(position).getDisplay_value(), jobTexts.get(position).getStatus_code(),
                    jobTexts.get(position).getBackground_color(), jobTexts.get(position).getText_color(),
                    jobTexts.get(position).getDate(), jobTexts.get(position).getIs_any_time(),
                    jobTexts.get(position).getStart_time(), jobTexts.get(position).getEnd_time(), false));
            Log.e("Found", "time22");
        }
        // Any time past 1380 hides all fifteen slots, 09 through 23, and adds fifteen copies of
        // the job.
        if (formattedTime > 1380) {
            time23.setVisibility(View.INVISIBLE);
            slot23Jobs.add(new JobText(jobTexts.get(position).getStaff_id(), jobTexts.get(position).getStaff_name(),
                    jobTexts.get(position).getJob_id(), jobTexts.get(position).getJobVisitId(), jobTexts.get(position).getTaskId(),
                    jobTexts.get(position).getIsVisit(), jobTexts.get(position).getTitle(),
                    jobTexts.get(position).getDisplay_value(), jobTexts.get(position).getStatus_code(),
                    jobTexts.get(position).getBackground_color(), jobTexts.get(position).getText_color(),
                    jobTexts.get(position).getDate(), jobTexts.get(position).getIs_any_time(),
                    jobTexts.get(position).getStart_time(), jobTexts.get(position).getEnd_time(), false));
            Log.e("Found", "time23");
        }
    }
}
