package app.schedule.adapter;

import android.util.Log;
import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import norrizo.app.Models.JobSchedule.JobText;
import java.util.List;

/**
 * Holds one source list of jobs and one list for each hour slot from 13 to 23. The fill methods
 * hide the hour views that a job's time has gone past and add a copy of that job to each of those
 * slots' lists. Nothing in this class ever clears or removes from the slot lists, so entries build
 * up until whoever owns them resets them.
 */
public class JobTimeSlotAdapter extends RecyclerView.g_2 {

    /**
     * Every copy is read from this list, always at the index passed to a fill method, and that
     * index is never checked. If the list is null or too short, the first check that passes
     * throws. By then that slot's view has already been made invisible.
     */
    public List<JobText> jobTexts;
    /**
     * The slot lists are named by hour. slot13Jobs collects jobs whose minute value is past 13 ×
     * 60 = 780, and slot23Jobs those past 23 × 60 = 1380. A list only has to be non-null if a call
     * actually reaches its add, since add is called on it directly.
     */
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

    // y is a time in minutes of the day; every hour slot it has passed is hidden
    // and gets a copy of the job at index i.
    public final void fillSlots13To23(
                                int y,
                                int i,
                                View v13,
                                View v14,
                                View v15,
                                View v16,
                                View v17,
                                View v18,
                                View v19,
                                View v20,
                                View v21,
                                View v22,
                                View v23)
        {
        // Thresholds are whole hours in minutes, from 13 × 60 = 780 up to 23 × 60 = 1380, and each
        // uses a strict greater-than. A time of exactly 780 leaves slot 13 alone, while 781 hides
        // it. Worked example: y = 905 passes 780, 840 and 900, so slots 13, 14 and 15 are hidden
        // and each gets one copy. It does not reach 960, so slots 16 to 23 are unchanged. If y is
        // 780 or less, including zero and negative values, nothing at all happens.
        if(y > 780 ){
            // The view is hidden before the copy is made. If reading jobTexts fails, this slot is
            // invisible but has no entry in its list. INVISIBLE, unlike GONE, keeps the view's
            // space in the layout, so the other hour views keep their positions.
            v13.setVisibility(View.INVISIBLE);
            // Each passing slot gets its own new JobText, built field by field from the source, so
            // no two slot lists ever hold the same JobText instance, and neither does jobTexts.
            // The sixteenth argument is always false here, whatever the source job holds.
            slot13Jobs.add(new JobText(jobTexts.get(i).getStaff_id(),
                    jobTexts.get(i).getStaff_name(),
                    jobTexts.get(i).getJob_id(),
                    jobTexts.get(i).getJobVisitId(),
                    jobTexts.get(i).getTaskId(),
                    jobTexts.get(i).getIsVisit(),
                    jobTexts.get(i).getTitle(),
                    jobTexts.get(i).getDisplay_value(),
                    jobTexts.get(i).getStatus_code(),
                    jobTexts.get(i).getBackground_color(),
                    jobTexts.get(i).getText_color(),
                    jobTexts.get(i).getDate(),
                    jobTexts.get(i).getIs_any_time(),
                    jobTexts.get(i).getStart_time(),
                    jobTexts.get(i).getEnd_time(),
                    false));
            // Every slot that passes writes one line at error level with tag "Found". A single
            // call can therefore log up to eleven lines, one per hour from 13 to 23.
            Log.e("Found","time13");
        }
        // These are separate ifs, not else-if. Because the thresholds rise, every slot from the
        // first one up to the last one passed is filled, not just the latest. Calling again with
        // the same i adds another copy to each of those lists, so only the caller can prevent
        // duplicates. A view parameter is only used when its threshold is passed, so views for
        // later slots are never touched for smaller y.
        if (y > 840) {
            v14.setVisibility(View.INVISIBLE);
            slot14Jobs.add(new JobText(jobTexts.get(i).getStaff_id(),
                    jobTexts.get(i).getStaff_name(),
                    jobTexts.get(i).getJob_id(),
                    jobTexts.get(i).getJobVisitId(),
                    jobTexts.get(i).getTaskId(),
                    jobTexts.get(i).getIsVisit(),
                    jobTexts.get(i).getTitle(),
                    jobTexts.get(i).getDisplay_value(),
                    jobTexts.get(i).getStatus_code(),
                    jobTexts.get(i).getBackground_color(),
                    jobTexts.get(i).getText_color(),
                    jobTexts.get(i).getDate(),
                    jobTexts.get(i).getIs_any_time(),
                    jobTexts.get(i).getStart_time(),
                    jobTexts.get(i).getEnd_time(),
                    false));
            Log.e("Found","time14");
        }
        if (y > 900) {
            v15.setVisibility(View.INVISIBLE);
            slot15Jobs.add(new JobText(jobTexts.get(i).getStaff_id(),
                    jobTexts.get(i).getStaff_name(),
                    jobTexts.get(i).getJob_id(),
                    jobTexts.get(i).getJobVisitId(),
                    jobTexts.get(i).getTaskId(),
                    jobTexts.get(i).getIsVisit(),
                    jobTexts.get(i).getTitle(),
                    jobTexts.get(i).getDisplay_value(),
                    jobTexts.get(i).getStatus_code(),
                    jobTexts.get(i).getBackground_color(),
                    jobTexts.get(i).getText_color(),
                    jobTexts.get(i).getDate(),
                    jobTexts.get(i).getIs_any_time(),
                    jobTexts.get(i).getStart_time(),
                    jobTexts.get(i).getEnd_time(),
                    false));
            Log.e("Found","time15");
        }
        if (y > 960) {
            v16.setVisibility(View.INVISIBLE);
            slot16Jobs.add(new JobText(jobTexts.get(i).getStaff_id(),
                    jobTexts.get(i).getStaff_name(),
                    jobTexts.get(i).getJob_id(),
                    jobTexts.get(i).getJobVisitId(),
                    jobTexts.get(i).getTaskId(),
                    jobTexts.get(i).getIsVisit(),
                    jobTexts.get(i).getTitle(),
                    jobTexts.get(i).getDisplay_value(),
                    jobTexts.get(i).getStatus_code(),
                    jobTexts.get(i).getBackground_color(),
                    jobTexts.get(i).getText_color(),
                    jobTexts.get(i).getDate(),
                    jobTexts.get(i).getIs_any_time(),
                    jobTexts.get(i).getStart_time(),
                    jobTexts.get(i).getEnd_time(),
                    false));
            Log.e("Found","time16");
        }
        if (y > 1020) {
            v17.setVisibility(View.INVISIBLE);
            slot17Jobs.add(new JobText(jobTexts.get(i).getStaff_id(),
                    jobTexts.get(i).getStaff_name(),
                    jobTexts.get(i).getJob_id(),
                    jobTexts.get(i).getJobVisitId(),
                    jobTexts.get(i).getTaskId(),
                    jobTexts.get(i).getIsVisit(),
                    jobTexts.get(i).getTitle(),
                    jobTexts.get(i).getDisplay_value(),
                    jobTexts.get(i).getStatus_code(),
                    jobTexts.get(i).getBackground_color(),
                    jobTexts.get(i).getText_color(),
                    jobTexts.get(i).getDate(),
                    jobTexts.get(i).getIs_any_time(),
                    jobTexts.get(i).getStart_time(),
                    jobTexts.get(i).getEnd_time(),
                    false));
            Log.e("Found","time17");
        }
        if (y > 1080) {
            v18.setVisibility(View.INVISIBLE);
            slot18Jobs.add(new JobText(jobTexts.get(i).getStaff_id(),
                    jobTexts.get(i).getStaff_name(),
                    jobTexts.get(i).getJob_id(),
                    jobTexts.get(i).getJobVisitId(),
                    jobTexts.get(i).getTaskId(),
                    jobTexts.get(i).getIsVisit(),
                    jobTexts.get(i).getTitle(),
                    jobTexts.get(i).getDisplay_value(),
                    jobTexts.get(i).getStatus_code(),
                    jobTexts.get(i).getBackground_color(),
                    jobTexts.get(i).getText_color(),
                    jobTexts.get(i).getDate(),
                    jobTexts.get(i).getIs_any_time(),
                    jobTexts.get(i).getStart_time(),
                    jobTexts.get(i).getEnd_time(),
                    false));
            Log.e("Found","time18");
        }
        if (y > 1140) {
            v19.setVisibility(View.INVISIBLE);
            slot19Jobs.add(new JobText(jobTexts.get(i).getStaff_id(),
                    jobTexts.get(i).getStaff_name(),
                    jobTexts.get(i).getJob_id(),
                    jobTexts.get(i).getJobVisitId(),
                    jobTexts.get(i).getTaskId(),
                    jobTexts.get(i).getIsVisit(),
                    jobTexts.get(i).getTitle(),
                    jobTexts.get(i).getDisplay_value(),
                    jobTexts.get(i).getStatus_code(),
                    jobTexts.get(i).getBackground_color(),
                    jobTexts.get(i).getText_color(),
                    jobTexts.get(i).getDate(),
                    jobTexts.get(i).getIs_any_time(),
                    jobTexts.get(i).getStart_time(),
                    jobTexts.get(i).getEnd_time(),
                    false));
            Log.e("Found","time19");
        }
        if (y > 1200) {
            v20.setVisibility(View.INVISIBLE);
            slot20Jobs.add(new JobText(jobTexts.get(i).getStaff_id(),
                    jobTexts.get(i).getStaff_name(),
                    jobTexts.get(i).getJob_id(),
                    jobTexts.get(i).getJobVisitId(),
                    jobTexts.get(i).getTaskId(),
                    jobTexts.get(i).getIsVisit(),
                    jobTexts.get(i).getTitle(),
                    jobTexts.get(i).getDisplay_value(),
                    jobTexts.get(i).getStatus_code(),
                    jobTexts.get(i).getBackground_color(),
                    jobTexts.get(i).getText_color(),
                    jobTexts.get(i).getDate(),
                    jobTexts.get(i).getIs_any_time(),
                    jobTexts.get(i).getStart_time(),
                    jobTexts.get(i).getEnd_time(),
                    false));
            Log.e("Found","time20");
        }
        if (y > 1260) {
            v21.setVisibility(View.INVISIBLE);
            slot21Jobs.add(new JobText(jobTexts.get(i).getStaff_id(),
                    jobTexts.get(i).getStaff_name(),
                    jobTexts.get(i).getJob_id(),
                    jobTexts.get(i).getJobVisitId(),
                    jobTexts.get(i).getTaskId(),
                    jobTexts.get(i).getIsVisit(),
                    jobTexts.get(i).getTitle(),
                    jobTexts.get(i).getDisplay_value(),
                    jobTexts.get(i).getStatus_code(),
                    jobTexts.get(i).getBackground_color(),
                    jobTexts.get(i).getText_color(),
                    jobTexts.get(i).getDate(),
                    jobTexts.get(i).getIs_any_time(),
                    jobTexts.get(i).getStart_time(),
                    jobTexts.get(i).getEnd_time(),
                    false));
            Log.e("Found","time21");
        }
        if (y > 1320) {
            v22.setVisibility(View.INVISIBLE);
            slot22Jobs.add(new JobText(jobTexts.get(i).getStaff_id(),
                    jobTexts.get(i).getStaff_name(),
                    jobTexts.get(i).getJob_id(),
                    jobTexts.get(i).getJobVisitId(),
                    jobTexts.get(i).getTaskId(),
                    jobTexts.get(i).getIsVisit(),
                    jobTexts.get(i).getTitle(),
                    jobTexts.get(i).getDisplay_value(),
                    jobTexts.get(i).getStatus_code(),
                    jobTexts.get(i).getBackground_color(),
                    jobTexts.get(i).getText_color(),
                    jobTexts.get(i).getDate(),
                    jobTexts.get(i).getIs_any_time(),
                    jobTexts.get(i).getStart_time(),
                    jobTexts.get(i).getEnd_time(),
                    false));
            Log.e("Found","time22");
        }
        // This is the last threshold, 1380. In a day of 1440 minutes, only times from 1381 to 1439
        // reach it. There is no upper bound, so values of 1440 or more also pass every check and
        // fill all eleven slots.
        if (y > 1380) {
            v23.setVisibility(View.INVISIBLE);
            slot23Jobs.add(new JobText(jobTexts.get(i).getStaff_id(),
                    jobTexts.get(i).getStaff_name(),
                    jobTexts.get(i).getJob_id(),
                    jobTexts.get(i).getJobVisitId(),
                    jobTexts.get(i).getTaskId(),
                    jobTexts.get(i).getIsVisit(),
                    jobTexts.get(i).getTitle(),
                    jobTexts.get(i).getDisplay_value(),
                    jobTexts.get(i).getStatus_code(),
                    jobTexts.get(i).getBackground_color(),
                    jobTexts.get(i).getText_color(),
                    jobTexts.get(i).getDate(),
                    jobTexts.get(i).getIs_any_time(),
                    jobTexts.get(i).getStart_time(),
                    jobTexts.get(i).getEnd_time(),
                    false));
            Log.e("Found","time23");
        }
    }

    /**
     * This follows the same pattern as fillSlots13To23 but starts at slot 14. Slot 13's view and
     * list are never touched, whatever y is. A time from 781 to 840 does nothing here, although
     * fillSlots13To23 would hide slot 13 for it. If y is 840 or less, every view and list stays as
     * it was.
     */
    public final void fillSlots14To23(int y, int i, View v14, View v15, View v16, View v17, View v18, View v19, View v20, View v21, View v22, View v23) {
            // Worked example: y = 1000 passes 840, 900 and 960. That hides slots 14, 15 and 16 and
            // adds one copy to each of their lists. Slots 17 to 23 need more than 1020 and stay
            // unchanged.
            if(y > 840 ){
                v14.setVisibility(View.INVISIBLE);
                slot14Jobs.add(new JobText(jobTexts.get(i).getStaff_id(),
                        jobTexts.get(i).getStaff_name(),
                        jobTexts.get(i).getJob_id(),
                        jobTexts.get(i).getJobVisitId(),
                        jobTexts.get(i).getTaskId(),
                        jobTexts.get(i).getIsVisit(),
                        jobTexts.get(i).getTitle(),
                        jobTexts.get(i).getDisplay_value(),
                        jobTexts.get(i).getStatus_code(),
                        jobTexts.get(i).getBackground_color(),
                        jobTexts.get(i).getText_color(),
                        jobTexts.get(i).getDate(),
                        jobTexts.get(i).getIs_any_time(),
                        jobTexts.get(i).getStart_time(),
                        jobTexts.get(i).getEnd_time(),
                        false));
                Log.e("Found","time14");
            }
            if (y > 900) {
                v15.setVisibility(View.INVISIBLE);
                slot15Jobs.add(new JobText(jobTexts.get(i).getStaff_id(),
                        jobTexts.get(i).getStaff_name(),
                        jobTexts.get(i).getJob_id(),
                        jobTexts.get(i).getJobVisitId(),
                        jobTexts.get(i).getTaskId(),
                        jobTexts.get(i).getIsVisit(),
                        jobTexts.get(i).getTitle(),
                        jobTexts.get(i).getDisplay_value(),
                        jobTexts.get(i).getStatus_code(),
                        jobTexts.get(i).getBackground_color(),
                        jobTexts.get(i).getText_color(),
                        jobTexts.get(i).getDate(),
                        jobTexts.get(i).getIs_any_time(),
                        jobTexts.get(i).getStart_time(),
                        jobTexts.get(i).getEnd_time(),
                        false));
                Log.e("Found","time15");
            }
            if (y > 960) {
                v16.setVisibility(View.INVISIBLE);
                slot16Jobs.add(new JobText(jobTexts.get(i).getStaff_id(),
                        jobTexts.get(i).getStaff_name(),
                        jobTexts.get(i).getJob_id(),
                        jobTexts.get(i).getJobVisitId(),
                        jobTexts.get(i).getTaskId(),
                        jobTexts.get(i).getIsVisit(),
                        jobTexts.get(i).getTitle(),
                        jobTexts.get(i).getDisplay_value(),
                        jobTexts.get(i).getStatus_code(),
                        jobTexts.get(i).getBackground_color(),
                        jobTexts.get(i).getText_color(),
                        jobTexts.get(i).getDate(),
                        jobTexts.get(i).getIs_any_time(),
                        jobTexts.get(i).getStart_time(),
                        jobTexts.get(i).getEnd_time(),
                        false));
                Log.e("Found","time16");
            }
            if (y > 1020) {
                v17.setVisibility(View.INVISIBLE);
                slot17Jobs.add(new JobText(jobTexts.get(i).getStaff_id(),
                        jobTexts.get(i).getStaff_name(),
                        jobTexts.get(i).getJob_id(),
                        jobTexts.get(i).getJobVisitId(),
                        jobTexts.get(i).getTaskId(),
                        jobTexts.get(i).getIsVisit(),
                        jobTexts.get(i).getTitle(),
                        jobTexts.get(i).getDisplay_value(),
                        jobTexts.get(i).getStatus_code(),
                        jobTexts.get(i).getBackground_color(),
                        jobTexts.get(i).getText_color(),
                        jobTexts.get(i).getDate(),
                        jobTexts.get(i).getIs_any_time(),
                        jobTexts.get(i).getStart_time(),
                        jobTexts.get(i).getEnd_time(),
                        false));
                Log.e("Found","time17");
            }
            if (y > 1080) {
                v18.setVisibility(View.INVISIBLE);
                slot18Jobs.add(new JobText(jobTexts.get(i).getStaff_id(),
                        jobTexts.get(i).getStaff_name(),
                        jobTexts.get(i).getJob_id(),
                        jobTexts.get(i).getJobVisitId(),
                        jobTexts.get(i).getTaskId(),
                        jobTexts.get(i).getIsVisit(),
                        jobTexts.get(i).getTitle(),
                        jobTexts.get(i).getDisplay_value(),
                        jobTexts.get(i).getStatus_code(),
                        jobTexts.get(i).getBackground_color(),
                        jobTexts.get(i).getText_color(),
                        jobTexts.get(i).getDate(),
                        jobTexts.get(i).getIs_any_time(),
                        jobTexts.get(i).getStart_time(),
                        jobTexts.get(i).getEnd_time(),
                        false));
                Log.e("Found","time18");
            }
            if (y > 1140) {
                v19.setVisibility(View.INVISIBLE);
                slot19Jobs.add(new JobText(jobTexts.get(i).getStaff_id(),
                        jobTexts.get(i).getStaff_name(),
                        jobTexts.get(i).getJob_id(),
                        jobTexts.get(i).getJobVisitId(),
                        jobTexts.get(i).getTaskId(),
                        jobTexts.get(i).getIsVisit(),
                        jobTexts.get(i).getTitle(),
                        jobTexts.get(i).getDisplay_value(),
                        jobTexts.get(i).getStatus_code(),
                        jobTexts.get(i).getBackground_color(),
                        jobTexts.get(i).getText_color(),
                        jobTexts.get(i).getDate(),
                        jobTexts.get(i).getIs_any_time(),
                        jobTexts.get(i).getStart_time(),
                        jobTexts.get(i).getEnd_time(),
                        false));
                Log.e("Found","time19");
            }
            if (y > 1200) {
                v20.setVisibility(View.INVISIBLE);
                slot20Jobs.add(new JobText(jobTexts.get(i).getStaff_id(),
                        jobTexts.get(i).getStaff_name(),
                        jobTexts.get(i).getJob_id(),
                        jobTexts.get(i).getJobVisitId(),
                        jobTexts.get(i).getTaskId(),
                        jobTexts.get(i).getIsVisit(),
                        jobTexts.get(i).getTitle(),
                        jobTexts.get(i).getDisplay_value(),
                        jobTexts.get(i).getStatus_code(),
                        jobTexts.get(i).getBackground_color(),
                        jobTexts.get(i).getText_color(),
                        jobTexts.get(i).getDate(),
                        jobTexts.get(i).getIs_any_time(),
                        jobTexts.get(i).getStart_time(),
                        jobTexts.get(i).getEnd_time(),
                        false));
                Log.e("Found","time20");
            }
            if (y > 1260) {
                v21.setVisibility(View.INVISIBLE);
                slot21Jobs.add(new JobText(jobTexts.get(i).getStaff_id(),
                        jobTexts.get(i).getStaff_name(),
                        jobTexts.get(i).getJob_id(),
                        jobTexts.get(i).getJobVisitId(),
                        jobTexts.get(i).getTaskId(),
                        jobTexts.get(i).getIsVisit(),
                        jobTexts.get(i).getTitle(),
                        jobTexts.get(i).getDisplay_value(),
                        jobTexts.get(i).getStatus_code(),
                        jobTexts.get(i).getBackground_color(),
                        jobTexts.get(i).getText_color(),
                        jobTexts.get(i).getDate(),
                        jobTexts.get(i).getIs_any_time(),
                        jobTexts.get(i).getStart_time(),
                        jobTexts.get(i).getEnd_time(),
                        false));
                Log.e("Found","time21");
            }
            if (y > 1320) {
                v22.setVisibility(View.INVISIBLE);
                slot22Jobs.add(new JobText(jobTexts.get(i).getStaff_id(),
                        jobTexts.get(i).getStaff_name(),
                        jobTexts.get(i).getJob_id(),
                        jobTexts.get(i).getJobVisitId(),
                        jobTexts.get(i).getTaskId(),
                        jobTexts.get(i).getIsVisit(),
                        jobTexts.get(i).getTitle(),
                        jobTexts.get(i).getDisplay_value(),
                        jobTexts.get(i).getStatus_code(),
                        jobTexts.get(i).getBackground_color(),
                        jobTexts.get(i).getText_color(),
                        jobTexts.get(i).getDate(),
                        jobTexts.get(i).getIs_any_time(),
                        jobTexts.get(i).getStart_time(),
                        jobTexts.get(i).getEnd_time(),
                        false));
                Log.e("Found","time22");
            }
            if (y > 1380) {
                v23.setVisibility(View.INVISIBLE);
                slot23Jobs.add(new JobText(jobTexts.get(i).getStaff_id(),
                        jobTexts.get(i).getStaff_name(),
                        jobTexts.get(i).getJob_id(),
                        jobTexts.get(i).getJobVisitId(),
                        jobTexts.get(i).getTaskId(),
                        jobTexts.get(i).getIsVisit(),
                        jobTexts.get(i).getTitle(),
                        jobTexts.get(i).getDisplay_value(),
                        jobTexts.get(i).getStatus_code(),
                        jobTexts.get(i).getBackground_color(),
                        jobTexts.get(i).getText_color(),
                        jobTexts.get(i).getDate(),
                        jobTexts.get(i).getIs_any_time(),
                        jobTexts.get(i).getStart_time(),
                        jobTexts.get(i).getEnd_time(),
                        false));
                Log.e("Found","time23");
            }
    }

    /**
     * This follows the same pattern starting at slot 15 and takes nine views. Slots 13 and 14 are
     * never touched. Any time up to 900 changes nothing here, including 841 to 900, which would
     * hide slot 14 in fillSlots14To23.
     */
    public final void fillSlots15To23(int y, int i, View v15, View v16, View v17, View v18, View v19, View v20, View v21, View v22, View v23) {
            // Worked example: y = 1400 passes every threshold from 900 to 1380. All nine views v15
            // to v23 are hidden, and nine separate copies of the same job are added, one per list.
            if(y > 900 ){
                v15.setVisibility(View.INVISIBLE);
                // The constructor arguments are in the same order as in the other blocks. A change
                // to JobText's constructor has to be made in every one of the thirty-one copies
                // across the three methods, or the slots will disagree about what they hold.
                slot15Jobs.add(
                    new JobText(
                            jobTexts.get(i).getStaff_id(),
                            jobTexts.get(i).getStaff_name(),
                            jobTexts.get(i).getJob_id(),
                            jobTexts.get(i).getJobVisitId(),
                            jobTexts.get(i).getTaskId(),
                            jobTexts.get(i).getIsVisit(),
                            jobTexts.get(i).getTitle(),
                            jobTexts.get(i).getDisplay_value(),
                            jobTexts.get(i).getStatus_code(),
                            jobTexts.get(i).getBackground_color(),
                            jobTexts.get(i).getText_color(),
                            jobTexts.get(i).getDate(),
                            jobTexts.get(i).getIs_any_time(),
                            jobTexts.get(i).getStart_time(),
                            jobTexts.get(i).getEnd_time(),
                            false
                    )
                );
                Log.e("Found","time15");
            }
            // From here on the blocks differ only in their threshold, view and list. Each step of
            // 60 minutes is one hour: 960 is slot 16, 1020 is slot 17, and so on up to 1380 for
            // slot 23.
            if (y > 960) {
                v16.setVisibility(View.INVISIBLE);
                slot16Jobs.add(new JobText(jobTexts.get(i).getStaff_id(),
                        jobTexts.get(i).getStaff_name(),
                        jobTexts.get(i).getJob_id(),
                        jobTexts.get(i).getJobVisitId(),
                        jobTexts.get(i).getTaskId(),
                        jobTexts.get(i).getIsVisit(),
                        jobTexts.get(i).getTitle(),
                        jobTexts.get(i).getDisplay_value(),
                        jobTexts.get(i).getStatus_code(),
                        jobTexts.get(i).getBackground_color(),
                        jobTexts.get(i).getText_color(),
                        jobTexts.get(i).getDate(),
                        jobTexts.get(i).getIs_any_time(),
                        jobTexts.get(i).getStart_time(),
                        jobTexts.get(i).getEnd_time(),
                        false));
                Log.e("Found","time16");
            }
            if (y > 1020) {
                v17.setVisibility(View.INVISIBLE);
                slot17Jobs.add(new JobText(jobTexts.get(i).getStaff_id(),
                        jobTexts.get(i).getStaff_name(),
                        jobTexts.get(i).getJob_id(),
                        jobTexts.get(i).getJobVisitId(),
                        jobTexts.get(i).getTaskId(),
                        jobTexts.get(i).getIsVisit(),
                        jobTexts.get(i).getTitle(),
                        jobTexts.get(i).getDisplay_value(),
                        jobTexts.get(i).getStatus_code(),
                        jobTexts.get(i).getBackground_color(),
                        jobTexts.get(i).getText_color(),
                        jobTexts.get(i).getDate(),
                        jobTexts.get(i).getIs_any_time(),
                        jobTexts.get(i).getStart_time(),
                        jobTexts.get(i).getEnd_time(),
                        false));
                Log.e("Found","time17");
            }
            if (y > 1080) {
                v18.setVisibility(View.INVISIBLE);
                slot18Jobs.add(new JobText(jobTexts.get(i).getStaff_id(),
                        jobTexts.get(i).getStaff_name(),
                        jobTexts.get(i).getJob_id(),
                        jobTexts.get(i).getJobVisitId(),
                        jobTexts.get(i).getTaskId(),
                        jobTexts.get(i).getIsVisit(),
                        jobTexts.get(i).getTitle(),
                        jobTexts.get(i).getDisplay_value(),
                        jobTexts.get(i).getStatus_code(),
                        jobTexts.get(i).getBackground_color(),
                        jobTexts.get(i).getText_color(),
                        jobTexts.get(i).getDate(),
                        jobTexts.get(i).getIs_any_time(),
                        jobTexts.get(i).getStart_time(),
                        jobTexts.get(i).getEnd_time(),
                        false));
                Log.e("Found","time18");
            }
            if (y > 1140) {
                v19.setVisibility(View.INVISIBLE);
                slot19Jobs.add(new JobText(jobTexts.get(i).getStaff_id(),
                        jobTexts.get(i).getStaff_name(),
                        jobTexts.get(i).getJob_id(),
                        jobTexts.get(i).getJobVisitId(),
                        jobTexts.get(i).getTaskId(),
                        jobTexts.get(i).getIsVisit(),
                        jobTexts.get(i).getTitle(),
                        jobTexts.get(i).getDisplay_value(),
                        jobTexts.get(i).getStatus_code(),
                        jobTexts.get(i).getBackground_color(),
                        jobTexts.get(i).getText_color(),
                        jobTexts.get(i).getDate(),
                        jobTexts.get(i).getIs_any_time(),
                        jobTexts.get(i).getStart_time(),
                        jobTexts.get(i).getEnd_time(),
                        false));
                Log.e("Found","time19");
            }
            if (y > 1200) {
                v20.setVisibility(View.INVISIBLE);
                slot20Jobs.add(new JobText(jobTexts.get(i).getStaff_id(),
                        jobTexts.get(i).getStaff_name(),
                        jobTexts.get(i).getJob_id(),
                        jobTexts.get(i).getJobVisitId(),
                        jobTexts.get(i).getTaskId(),
                        jobTexts.get(i).getIsVisit(),
                        jobTexts.get(i).getTitle(),
                        jobTexts.get(i).getDisplay_value(),
                        jobTexts.get(i).getStatus_code(),
                        jobTexts.get(i).getBackground_color(),
                        jobTexts.get(i).getText_color(),
                        jobTexts.get(i).getDate(),
                        jobTexts.get(i).getIs_any_time(),
                        jobTexts.get(i).getStart_time(),
                        jobTexts.get(i).getEnd_time(),
                        false));
                Log.e("Found","time20");
            }
            if (y > 1260) {
                v21.setVisibility(View.INVISIBLE);
                slot21Jobs.add(new JobText(jobTexts.get(i).getStaff_id(),
                        jobTexts.get(i).getStaff_name(),
                        jobTexts.get(i).getJob_id(),
                        jobTexts.get(i).getJobVisitId(),
                        jobTexts.get(i).getTaskId(),
                        jobTexts.get(i).getIsVisit(),
                        jobTexts.get(i).getTitle(),
                        jobTexts.get(i).getDisplay_value(),
                        jobTexts.get(i).getStatus_code(),
                        jobTexts.get(i).getBackground_color(),
                        jobTexts.get(i).getText_color(),
                        jobTexts.get(i).getDate(),
                        jobTexts.get(i).getIs_any_time(),
                        jobTexts.get(i).getStart_time(),
                        jobTexts.get(i).getEnd_time(),
                        false));
                Log.e("Found","time21");
            }
            if (y > 1320) {
                v22.setVisibility(View.INVISIBLE);
                slot22Jobs.add(new JobText(jobTexts.get(i).getStaff_id(),
                        jobTexts.get(i).getStaff_name(),
                        jobTexts.get(i).getJob_id(),
                        jobTexts.get(i).getJobVisitId(),
                        jobTexts.get(i).getTaskId(),
                        jobTexts.get(i).getIsVisit(),
                        jobTexts.get(i).getTitle(),
                        jobTexts.get(i).getDisplay_value(),
                        jobTexts.get(i).getStatus_code(),
                        jobTexts.get(i).getBackground_color(),
                        jobTexts.get(i).getText_color(),
                        jobTexts.get(i).getDate(),
                        jobTexts.get(i).getIs_any_time(),
                        jobTexts.get(i).getStart_time(),
                        jobTexts.get(i).getEnd_time(),
                        false));
                Log.e("Found","time22");
            }
            if (y > 1380) {
                v23.setVisibility(View.INVISIBLE);
                slot23Jobs.add(new JobText(jobTexts.get(i).getStaff_id(),
                        jobTexts.get(i).getStaff_name(),
                        jobTexts.get(i).getJob_id(),
                        jobTexts.get(i).getJobVisitId(),
                        jobTexts.get(i).getTaskId(),
                        jobTexts.get(i).getIsVisit(),
                        jobTexts.get(i).getTitle(),
                        jobTexts.get(i).getDisplay_value(),
                        jobTexts.get(i).getStatus_code(),
                        jobTexts.get(i).getBackground_color(),
                        jobTexts.get(i).getText_color(),
                        jobTexts.get(i).getDate(),
                        jobTexts.get(i).getIs_any_time(),
                        jobTexts.get(i).getStart_time(),
                        jobTexts.get(i).getEnd_time(),
                        false));
                Log.e("Found","time23");
            }
    }

}
