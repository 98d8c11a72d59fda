package app.schedule.adapter;
import android.util.Log;
import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import norrizo.app.Models.JobSchedule.JobText;
import java.util.List;

/**
 * Holds the job list and one list per hour slot from 11 to 23. The fill methods only append to
 * these lists and never create or clear them, so every list must be assigned before either method
 * is called.
 */
public class JobTimeSlotAdapter extends RecyclerView.Adapter {

    /**
     * jobTexts is the source the fill methods read by index. Each slotNNJobs list gets copies of
     * the jobs that reach into that hour. A null slot list throws a NullPointerException the first
     * time its threshold is crossed.
     */
    public List<JobText> jobTexts,slot11Jobs,slot12Jobs,slot13Jobs,slot14Jobs,slot15Jobs,slot16Jobs,slot17Jobs,slot18Jobs,slot19Jobs,
            slot20Jobs,slot21Jobs,slot22Jobs,slot23Jobs;

    // For every hour slot that begins before sMinutes (minutes since midnight), hides the slot's view
    // and adds a copy of the job at position i to that slot's list.
    public final void fillSlots11To23(int sMinutes, int i, View time11, View time12, View time13, View time14, View time15, View time16, View time17, View time18, View time19, View time20, View time21, View time22, View time23) {
        // Each threshold is the slot's hour times 60 (11 * 60 = 660). The test is strict, so a
        // start of exactly 660 leaves slot 11 alone. The checks are separate ifs, not else-ifs, so
        // every hour below sMinutes is filled. For example, 800 (13:20) fills slots 11, 12 and 13
        // and leaves 14 to 23 untouched. A value of 660 or less changes nothing.
        if (sMinutes > 660) {
            // INVISIBLE hides the slot's view but keeps its layout space, so the rows below do not
            // shift. Nothing here sets a view back to VISIBLE, so a hidden slot stays hidden until
            // other code resets it.
            time11.setVisibility(View.INVISIBLE);
            // Each slot gets its own new JobText, so entries in different slot lists are separate
            // objects rather than one shared instance. The last constructor argument is always
            // false here, whatever the source job holds. jobTexts.get(i) throws
            // IndexOutOfBoundsException when i is not a valid index. Calling again with the same i
            // appends a second copy, so callers must avoid repeat calls or clear the lists first.
            slot11Jobs.add(new JobText(jobTexts.get(i).getStaff_id(), jobTexts.get(i).getStaff_name(), jobTexts.get(i).getJob_id(), jobTexts.get(i).getJobVisitId(), jobTexts.get(i).getTaskId(), jobTexts.get(i).getIsVisit(), jobTexts.get(i).getTitle(), jobTexts.get(i).getDisplay_value(), jobTexts.get(i).getStatus_code(), jobTexts.get(i).getBackground_color(), jobTexts.get(i).getText_color(), jobTexts.get(i).getDate(), jobTexts.get(i).getIs_any_time(), jobTexts.get(i).getStart_time(), jobTexts.get(i).getEnd_time(), false));
            // Every filled slot logs at error level under the tag "Found", so one job can log up
            // to thirteen lines.
            Log.e("Found","time11");
        }
        // Slot 12 starts at 720 (12 * 60). The same strict comparison applies, so a start of
        // exactly 720 fills slot 11 but not slot 12.
        if (sMinutes > 720) {
            time12.setVisibility(View.INVISIBLE);
            slot12Jobs.add(new JobText(jobTexts.get(i).getStaff_id(), jobTexts.get(i).getStaff_name(), jobTexts.get(i).getJob_id(), jobTexts.get(i).getJobVisitId(), jobTexts.get(i).getTaskId(), jobTexts.get(i).getIsVisit(), jobTexts.get(i).getTitle(), jobTexts.get(i).getDisplay_value(), jobTexts.get(i).getStatus_code(), jobTexts.get(i).getBackground_color(), jobTexts.get(i).getText_color(), jobTexts.get(i).getDate(), jobTexts.get(i).getIs_any_time(), jobTexts.get(i).getStart_time(), jobTexts.get(i).getEnd_time(), false));
            Log.e("Found","time12");
        }
        if (sMinutes > 780) {
            time13.setVisibility(View.INVISIBLE);
            slot13Jobs.add(new JobText(jobTexts.get(i).getStaff_id(), jobTexts.get(i).getStaff_name(), jobTexts.get(i).getJob_id(), jobTexts.get(i).getJobVisitId(), jobTexts.get(i).getTaskId(), jobTexts.get(i).getIsVisit(), jobTexts.get(i).getTitle(), jobTexts.get(i).getDisplay_value(), jobTexts.get(i).getStatus_code(), jobTexts.get(i).getBackground_color(), jobTexts.get(i).getText_color(), jobTexts.get(i).getDate(), jobTexts.get(i).getIs_any_time(), jobTexts.get(i).getStart_time(), jobTexts.get(i).getEnd_time(), false));
            Log.e("Found","time13");
        }
        if (sMinutes > 840) {
            time14.setVisibility(View.INVISIBLE);
            slot14Jobs.add(new JobText(jobTexts.get(i).getStaff_id(), jobTexts.get(i).getStaff_name(), jobTexts.get(i).getJob_id(), jobTexts.get(i).getJobVisitId(), jobTexts.get(i).getTaskId(), jobTexts.get(i).getIsVisit(), jobTexts.get(i).getTitle(), jobTexts.get(i).getDisplay_value(), jobTexts.get(i).getStatus_code(), jobTexts.get(i).getBackground_color(), jobTexts.get(i).getText_color(), jobTexts.get(i).getDate(), jobTexts.get(i).getIs_any_time(), jobTexts.get(i).getStart_time(), jobTexts.get(i).getEnd_time(), false));
            Log.e("Found","time14");
        }
        if (sMinutes > 900) {
            time15.setVisibility(View.INVISIBLE);
            slot15Jobs.add(new JobText(jobTexts.get(i).getStaff_id(), jobTexts.get(i).getStaff_name(), jobTexts.get(i).getJob_id(), jobTexts.get(i).getJobVisitId(), jobTexts.get(i).getTaskId(), jobTexts.get(i).getIsVisit(), jobTexts.get(i).getTitle(), jobTexts.get(i).getDisplay_value(), jobTexts.get(i).getStatus_code(), jobTexts.get(i).getBackground_color(), jobTexts.get(i).getText_color(), jobTexts.get(i).getDate(), jobTexts.get(i).getIs_any_time(), jobTexts.get(i).getStart_time(), jobTexts.get(i).getEnd_time(), false));
            Log.e("Found","time15");
        }
        if (sMinutes > 960) {
            time16.setVisibility(View.INVISIBLE);
            slot16Jobs.add(new JobText(jobTexts.get(i).getStaff_id(), jobTexts.get(i).getStaff_name(), jobTexts.get(i).getJob_id(), jobTexts.get(i).getJobVisitId(), jobTexts.get(i).getTaskId(), jobTexts.get(i).getIsVisit(), jobTexts.get(i).getTitle(), jobTexts.get(i).getDisplay_value(), jobTexts.get(i).getStatus_code(), jobTexts.get(i).getBackground_color(), jobTexts.get(i).getText_color(), jobTexts.get(i).getDate(), jobTexts.get(i).getIs_any_time(), jobTexts.get(i).getStart_time(), jobTexts.get(i).getEnd_time(), false));
            Log.e("Found","time16");
        }
        if (sMinutes > 1020) {
            time17.setVisibility(View.INVISIBLE);
            slot17Jobs.add(new JobText(jobTexts.get(i).getStaff_id(), jobTexts.get(i).getStaff_name(), jobTexts.get(i).getJob_id(), jobTexts.get(i).getJobVisitId(), jobTexts.get(i).getTaskId(), jobTexts.get(i).getIsVisit(), jobTexts.get(i).getTitle(), jobTexts.get(i).getDisplay_value(), jobTexts.get(i).getStatus_code(), jobTexts.get(i).getBackground_color(), jobTexts.get(i).getText_color(), jobTexts.get(i).getDate(), jobTexts.get(i).getIs_any_time(), jobTexts.get(i).getStart_time(), jobTexts.get(i).getEnd_time(), false));
            Log.e("Found","time17");
        }
        if (sMinutes > 1080) {
            time18.setVisibility(View.INVISIBLE);
            slot18Jobs.add(new JobText(jobTexts.get(i).getStaff_id(), jobTexts.get(i).getStaff_name(), jobTexts.get(i).getJob_id(), jobTexts.get(i).getJobVisitId(), jobTexts.get(i).getTaskId(), jobTexts.get(i).getIsVisit(), jobTexts.get(i).getTitle(), jobTexts.get(i).getDisplay_value(), jobTexts.get(i).getStatus_code(), jobTexts.get(i).getBackground_color(), jobTexts.get(i).getText_color(), jobTexts.get(i).getDate(), jobTexts.get(i).getIs_any_time(), jobTexts.get(i).getStart_time(), jobTexts.get(i).getEnd_time(), false));
            Log.e("Found","time18");
        }
        if (sMinutes > 1140) {
            time19.setVisibility(View.INVISIBLE);
            slot19Jobs.add(new JobText(jobTexts.get(i).getStaff_id(), jobTexts.get(i).getStaff_name(), jobTexts.get(i).getJob_id(), jobTexts.get(i).getJobVisitId(), jobTexts.get(i).getTaskId(), jobTexts.get(i).getIsVisit(), jobTexts.get(i).getTitle(), jobTexts.get(i).getDisplay_value(), jobTexts.get(i).getStatus_code(), jobTexts.get(i).getBackground_color(), jobTexts.get(i).getText_color(), jobTexts.get(i).getDate(), jobTexts.get(i).getIs_any_time(), jobTexts.get(i).getStart_time(), jobTexts.get(i).getEnd_time(), false));
            Log.e("Found","time19");
        }
        if (sMinutes > 1200) {
            time20.setVisibility(View.INVISIBLE);
            slot20Jobs.add(new JobText(jobTexts.get(i).getStaff_id(), jobTexts.get(i).getStaff_name(), jobTexts.get(i).getJob_id(), jobTexts.get(i).getJobVisitId(), jobTexts.get(i).getTaskId(), jobTexts.get(i).getIsVisit(), jobTexts.get(i).getTitle(), jobTexts.get(i).getDisplay_value(), jobTexts.get(i).getStatus_code(), jobTexts.get(i).getBackground_color(), jobTexts.get(i).getText_color(), jobTexts.get(i).getDate(), jobTexts.get(i).getIs_any_time(), jobTexts.get(i).getStart_time(), jobTexts.get(i).getEnd_time(), false));
            Log.e("Found","time20");
        }
        if (sMinutes > 1260) {
            time21.setVisibility(View.INVISIBLE);
            slot21Jobs.add(new JobText(jobTexts.get(i).getStaff_id(), jobTexts.get(i).getStaff_name(), jobTexts.get(i).getJob_id(), jobTexts.get(i).getJobVisitId(), jobTexts.get(i).getTaskId(), jobTexts.get(i).getIsVisit(), jobTexts.get(i).getTitle(), jobTexts.get(i).getDisplay_value(), jobTexts.get(i).getStatus_code(), jobTexts.get(i).getBackground_color(), jobTexts.get(i).getText_color(), jobTexts.get(i).getDate(), jobTexts.get(i).getIs_any_time(), jobTexts.get(i).getStart_time(), jobTexts.get(i).getEnd_time(), false));
            Log.e("Found","time21");
        }
        if (sMinutes > 1320) {
            time22.setVisibility(View.INVISIBLE);
            slot22Jobs.add(new JobText(jobTexts.get(i).getStaff_id(), jobTexts.get(i).getStaff_name(), jobTexts.get(i).getJob_id(), jobTexts.get(i).getJobVisitId(), jobTexts.get(i).getTaskId(), jobTexts.get(i).getIsVisit(), jobTexts.get(i).getTitle(), jobTexts.get(i).getDisplay_value(), jobTexts.get(i).getStatus_code(), jobTexts.get(i).getBackground_color(), jobTexts.get(i).getText_color(), jobTexts.get(i).getDate(), jobTexts.get(i).getIs_any_time(), jobTexts.get(i).getStart_time(), jobTexts.get(i).getEnd_time(), false));
            Log.e("Found","time22");
        }
        // The last check is at 1380 (23 * 60). Values above it fill every slot from 11 to 23. No
        // upper bound is checked, so values past 1440 behave the same as 1381.
        if (sMinutes > 1380) {
            time23.setVisibility(View.INVISIBLE);
            slot23Jobs.add(new JobText(jobTexts.get(i).getStaff_id(), jobTexts.get(i).getStaff_name(), jobTexts.get(i).getJob_id(), jobTexts.get(i).getJobVisitId(), jobTexts.get(i).getTaskId(), jobTexts.get(i).getIsVisit(), jobTexts.get(i).getTitle(), jobTexts.get(i).getDisplay_value(), jobTexts.get(i).getStatus_code(), jobTexts.get(i).getBackground_color(), jobTexts.get(i).getText_color(), jobTexts.get(i).getDate(), jobTexts.get(i).getIs_any_time(), jobTexts.get(i).getStart_time(), jobTexts.get(i).getEnd_time(), false));
            Log.e("Found","time23");
        }
    }

    /**
     * Same rule as fillSlots11To23, but it starts at slot 12 and never touches slot 11 or its
     * list. With sMinutes from 661 to 720 this method does nothing, while the 11-to-23 variant
     * would fill slot 11. The t12 to t23 views match slots 12 to 23 in order, so passing them in a
     * different order hides the wrong rows. The lists they feed are still filled cumulatively.
     */
    public final void fillSlots12To23(int sMinutes, int i, View t12, View t13, View t14, View t15, View t16, View t17, View t18, View t19, View t20, View t21, View t22, View t23) {
            // The threshold is 12 * 60. The strict comparison means a start of exactly 720 fills
            // nothing in this method.
            if (sMinutes> 720){
                t12.setVisibility(View.INVISIBLE);
                // The copy is built field by field from jobTexts.get(i), with the final flag
                // forced to false. As in the other method, i must be a valid index into jobTexts,
                // and a repeat call for the same job duplicates the entry.
                slot12Jobs.add(new JobText(jobTexts.get(i).getStaff_id(),jobTexts.get(i).getStaff_name(),jobTexts.get(i).getJob_id(),jobTexts.get(i).getJobVisitId(),jobTexts.get(i).getTaskId(),jobTexts.get(i).getIsVisit(),jobTexts.get(i).getTitle(),jobTexts.get(i).getDisplay_value(),jobTexts.get(i).getStatus_code(),jobTexts.get(i).getBackground_color(),jobTexts.get(i).getText_color(),jobTexts.get(i).getDate(),jobTexts.get(i).getIs_any_time(),jobTexts.get(i).getStart_time(),jobTexts.get(i).getEnd_time(),false));
                Log.e("Found","time12");
            }
            if (sMinutes> 780){
                t13.setVisibility(View.INVISIBLE);
                slot13Jobs.add(new JobText(jobTexts.get(i).getStaff_id(),jobTexts.get(i).getStaff_name(),jobTexts.get(i).getJob_id(),jobTexts.get(i).getJobVisitId(),jobTexts.get(i).getTaskId(),jobTexts.get(i).getIsVisit(),jobTexts.get(i).getTitle(),jobTexts.get(i).getDisplay_value(),jobTexts.get(i).getStatus_code(),jobTexts.get(i).getBackground_color(),jobTexts.get(i).getText_color(),jobTexts.get(i).getDate(),jobTexts.get(i).getIs_any_time(),jobTexts.get(i).getStart_time(),jobTexts.get(i).getEnd_time(),false));
                Log.e("Found","time13");
            }
            if (sMinutes> 840){
                t14.setVisibility(View.INVISIBLE);
                slot14Jobs.add(new JobText(jobTexts.get(i).getStaff_id(),jobTexts.get(i).getStaff_name(),jobTexts.get(i).getJob_id(),jobTexts.get(i).getJobVisitId(),jobTexts.get(i).getTaskId(),jobTexts.get(i).getIsVisit(),jobTexts.get(i).getTitle(),jobTexts.get(i).getDisplay_value(),jobTexts.get(i).getStatus_code(),jobTexts.get(i).getBackground_color(),jobTexts.get(i).getText_color(),jobTexts.get(i).getDate(),jobTexts.get(i).getIs_any_time(),jobTexts.get(i).getStart_time(),jobTexts.get(i).getEnd_time(),false));
                Log.e("Found","time14");
            }
            if (sMinutes> 900){
                t15.setVisibility(View.INVISIBLE);
                slot15Jobs.add(new JobText(jobTexts.get(i).getStaff_id(),jobTexts.get(i).getStaff_name(),jobTexts.get(i).getJob_id(),jobTexts.get(i).getJobVisitId(),jobTexts.get(i).getTaskId(),jobTexts.get(i).getIsVisit(),jobTexts.get(i).getTitle(),jobTexts.get(i).getDisplay_value(),jobTexts.get(i).getStatus_code(),jobTexts.get(i).getBackground_color(),jobTexts.get(i).getText_color(),jobTexts.get(i).getDate(),jobTexts.get(i).getIs_any_time(),jobTexts.get(i).getStart_time(),jobTexts.get(i).getEnd_time(),false));
                Log.e("Found","time15");
            }
            if (sMinutes> 960){
                t16.setVisibility(View.INVISIBLE);
                slot16Jobs.add(new JobText(jobTexts.get(i).getStaff_id(),jobTexts.get(i).getStaff_name(),jobTexts.get(i).getJob_id(),jobTexts.get(i).getJobVisitId(),jobTexts.get(i).getTaskId(),jobTexts.get(i).getIsVisit(),jobTexts.get(i).getTitle(),jobTexts.get(i).getDisplay_value(),jobTexts.get(i).getStatus_code(),jobTexts.get(i).getBackground_color(),jobTexts.get(i).getText_color(),jobTexts.get(i).getDate(),jobTexts.get(i).getIs_any_time(),jobTexts.get(i).getStart_time(),jobTexts.get(i).getEnd_time(),false));
                Log.e("Found","time16");
            }
            if (sMinutes> 1020){
                t17.setVisibility(View.INVISIBLE);
                slot17Jobs.add(new JobText(jobTexts.get(i).getStaff_id(),jobTexts.get(i).getStaff_name(),jobTexts.get(i).getJob_id(),jobTexts.get(i).getJobVisitId(),jobTexts.get(i).getTaskId(),jobTexts.get(i).getIsVisit(),jobTexts.get(i).getTitle(),jobTexts.get(i).getDisplay_value(),jobTexts.get(i).getStatus_code(),jobTexts.get(i).getBackground_color(),jobTexts.get(i).getText_color(),jobTexts.get(i).getDate(),jobTexts.get(i).getIs_any_time(),jobTexts.get(i).getStart_time(),jobTexts.get(i).getEnd_time(),false));
                Log.e("Found","time17");
            }
            if (sMinutes> 1080){
                t18.setVisibility(View.INVISIBLE);
                slot18Jobs.add(new JobText(jobTexts.get(i).getStaff_id(),jobTexts.get(i).getStaff_name(),jobTexts.get(i).getJob_id(),jobTexts.get(i).getJobVisitId(),jobTexts.get(i).getTaskId(),jobTexts.get(i).getIsVisit(),jobTexts.get(i).getTitle(),jobTexts.get(i).getDisplay_value(),jobTexts.get(i).getStatus_code(),jobTexts.get(i).getBackground_color(),jobTexts.get(i).getText_color(),jobTexts.get(i).getDate(),jobTexts.get(i).getIs_any_time(),jobTexts.get(i).getStart_time(),jobTexts.get(i).getEnd_time(),false));
                Log.e("Found","time18");
            }
            if (sMinutes> 1140){
                t19.setVisibility(View.INVISIBLE);
                slot19Jobs.add(new JobText(jobTexts.get(i).getStaff_id(),jobTexts.get(i).getStaff_name(),jobTexts.get(i).getJob_id(),jobTexts.get(i).getJobVisitId(),jobTexts.get(i).getTaskId(),jobTexts.get(i).getIsVisit(),jobTexts.get(i).getTitle(),jobTexts.get(i).getDisplay_value(),jobTexts.get(i).getStatus_code(),jobTexts.get(i).getBackground_color(),jobTexts.get(i).getText_color(),jobTexts.get(i).getDate(),jobTexts.get(i).getIs_any_time(),jobTexts.get(i).getStart_time(),jobTexts.get(i).getEnd_time(),false));
                Log.e("Found","time19");
            }
            if (sMinutes> 1200){
                t20.setVisibility(View.INVISIBLE);
                slot20Jobs.add(new JobText(jobTexts.get(i).getStaff_id(),jobTexts.get(i).getStaff_name(),jobTexts.get(i).getJob_id(),jobTexts.get(i).getJobVisitId(),jobTexts.get(i).getTaskId(),jobTexts.get(i).getIsVisit(),jobTexts.get(i).getTitle(),jobTexts.get(i).getDisplay_value(),jobTexts.get(i).getStatus_code(),jobTexts.get(i).getBackground_color(),jobTexts.get(i).getText_color(),jobTexts.get(i).getDate(),jobTexts.get(i).getIs_any_time(),jobTexts.get(i).getStart_time(),jobTexts.get(i).getEnd_time(),false));
                Log.e("Found","time20");
            }
            if (sMinutes> 1260){
                t21.setVisibility(View.INVISIBLE);
                slot21Jobs.add(new JobText(jobTexts.get(i).getStaff_id(),jobTexts.get(i).getStaff_name(),jobTexts.get(i).getJob_id(),jobTexts.get(i).getJobVisitId(),jobTexts.get(i).getTaskId(),jobTexts.get(i).getIsVisit(),jobTexts.get(i).getTitle(),jobTexts.get(i).getDisplay_value(),jobTexts.get(i).getStatus_code(),jobTexts.get(i).getBackground_color(),jobTexts.get(i).getText_color(),jobTexts.get(i).getDate(),jobTexts.get(i).getIs_any_time(),jobTexts.get(i).getStart_time(),jobTexts.get(i).getEnd_time(),false));
                Log.e("Found","time21");
            }
            if (sMinutes> 1320){
                t22.setVisibility(View.INVISIBLE);
                slot22Jobs.add(new JobText(jobTexts.get(i).getStaff_id(),jobTexts.get(i).getStaff_name(),jobTexts.get(i).getJob_id(),jobTexts.get(i).getJobVisitId(),jobTexts.get(i).getTaskId(),jobTexts.get(i).getIsVisit(),jobTexts.get(i).getTitle(),jobTexts.get(i).getDisplay_value(),jobTexts.get(i).getStatus_code(),jobTexts.get(i).getBackground_color(),jobTexts.get(i).getText_color(),jobTexts.get(i).getDate(),jobTexts.get(i).getIs_any_time(),jobTexts.get(i).getStart_time(),jobTexts.get(i).getEnd_time(),false));
                Log.e("Found","time22");
            }
            // At 1380 (23 * 60) this is the last slot. A start above it has filled all twelve
            // slots from 12 to 23 by the time this runs.
            if (sMinutes> 1380){
                t23.setVisibility(View.INVISIBLE);
                slot23Jobs.add(new JobText(jobTexts.get(i).getStaff_id(),jobTexts.get(i).getStaff_name(),jobTexts.get(i).getJob_id(),jobTexts.get(i).getJobVisitId(),jobTexts.get(i).getTaskId(),jobTexts.get(i).getIsVisit(),jobTexts.get(i).getTitle(),jobTexts.get(i).getDisplay_value(),jobTexts.get(i).getStatus_code(),jobTexts.get(i).getBackground_color(),jobTexts.get(i).getText_color(),jobTexts.get(i).getDate(),jobTexts.get(i).getIs_any_time(),jobTexts.get(i).getStart_time(),jobTexts.get(i).getEnd_time(),false));
                Log.e("Found","time23");
            }
    }
}
