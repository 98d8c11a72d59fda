package app.schedule.adapter;

import android.util.Log;
import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import norrizo.app.Models.JobSchedule.JobText;
import java.util.List;

// Holds the job lists for each time slot and the logic that hides the time-slot views
// and adds the job to the lists of every slot it reaches.
public class JobTimeSlotAdapter extends RecyclerView.g_2{
    /**
     * This is the source list that distributeItems reads through itemPosition. It is never
     * modified here. Each reached slot receives a separate JobText built from the entry at that
     * index.
     */
    public List<JobText> jobTexts;
    /**
     * There is one list per slot, from 03 to 23. distributeItems appends to these lists and never
     * clears or replaces them. They must already be non-null for every slot a call's duration can
     * reach, or that call throws a NullPointerException partway through.
     */
    public List<JobText> slot03Jobs;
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

     /**
      * Call this only once per item. There is no duplicate check, so a second call with the same
      * itemPosition and duration adds a second copy to each slot list it reaches. Only the views
      * and lists of reached slots are dereferenced. Views and lists for slots the duration does
      * not reach are never touched and may be anything.
      */
     public final void distributeItems(int duration, int itemPosition,
                                         View time03, View time04, View time05, View time06,
                                         View time07, View time08, View time09, View time10,
                                         View time11, View time12, View time13, View time14,
                                         View time15, View time16, View time17, View time18,
                                         View time19, View time20, View time21, View time22, View time23
                                        ) {
        // Each threshold is the slot number times 60, so slot NN is reached once the duration
        // passes NN*60 (180 for 03, 1380 for 23). A duration of 180 or less, including zero or
        // negative values, matches no check. In that case the method hides nothing, adds nothing
        // and logs nothing.
        if (duration > 180) {
            // The view for a slot is hidden before its list is touched, and before
            // jobTexts.get(itemPosition) is evaluated. If itemPosition is out of range for
            // jobTexts, or slot03Jobs is null, time03 is already INVISIBLE when the exception is
            // thrown. Any earlier slots have already been hidden and filled as well.
            time03.setVisibility(View.INVISIBLE);

            // Every slot the duration reaches gets its own new JobText, built from the getters of
            // jobTexts.get(itemPosition). The slot lists therefore never share an instance with
            // jobTexts or with each other. The last constructor argument is false for every copy
            // made here.
            slot03Jobs.add(new JobText(
                    jobTexts.get(itemPosition).getStaff_id(),
                    jobTexts.get(itemPosition).getStaff_name(),
                    jobTexts.get(itemPosition).getJob_id(),
                    jobTexts.get(itemPosition).getJobVisitId(),
                    jobTexts.get(itemPosition).getTaskId(),
                    jobTexts.get(itemPosition).getIsVisit(),
                    jobTexts.get(itemPosition).getTitle(),
                    jobTexts.get(itemPosition).getDisplay_value(),
                    jobTexts.get(itemPosition).getStatus_code(),
                    jobTexts.get(itemPosition).getBackground_color(),
                    jobTexts.get(itemPosition).getText_color(),
                    jobTexts.get(itemPosition).getDate(),
                    jobTexts.get(itemPosition).getIs_any_time(),
                    jobTexts.get(itemPosition).getStart_time(),
                    jobTexts.get(itemPosition).getEnd_time(),
                    false
            ));
            // Each reached slot writes one error-level log line tagged "Found", so a long duration
            // produces up to 21 such lines per call.
            Log.e("Found","time03");
        }
        // This is the only check that uses >= instead of >. A duration of exactly 240 reaches slot
        // 04, while exactly 300 does not reach slot 05 and exactly 180 does not reach slot 03. Any
        // change to this comparison moves the boundary for slot 04 alone.
        if (duration >= 240) {
            // View.INVISIBLE keeps the view's layout space, so the surrounding rows do not shift
            // when a slot is covered. This method only ever hides slot views and never sets one
            // back to visible. Any view it hid stays hidden until something else changes its
            // visibility.
            time04.setVisibility(View.INVISIBLE);
            slot04Jobs.add(new JobText(
                    jobTexts.get(itemPosition).getStaff_id(),
                    jobTexts.get(itemPosition).getStaff_name(),
                    jobTexts.get(itemPosition).getJob_id(),
                    jobTexts.get(itemPosition).getJobVisitId(),
                    jobTexts.get(itemPosition).getTaskId(),
                    jobTexts.get(itemPosition).getIsVisit(),
                    jobTexts.get(itemPosition).getTitle(),
                    jobTexts.get(itemPosition).getDisplay_value(),
                    jobTexts.get(itemPosition).getStatus_code(),
                    jobTexts.get(itemPosition).getBackground_color(),
                    jobTexts.get(itemPosition).getText_color(),
                    jobTexts.get(itemPosition).getDate(),
                    jobTexts.get(itemPosition).getIs_any_time(),
                    jobTexts.get(itemPosition).getStart_time(),
                    jobTexts.get(itemPosition).getEnd_time(),
                    false
            ));            Log.e("Found","time04");
        }
        // The checks are separate if statements, not an else-if chain. Because every threshold is
        // larger than the one before, a duration that passes a later check has passed all earlier
        // ones. The job therefore lands in one continuous run of slots starting at 03. For
        // example, 301 reaches 03, 04 and 05, and 421 reaches 03 through 07.
        if (duration > 300) {
            time05.setVisibility(View.INVISIBLE);
            slot05Jobs.add(new JobText(
                    jobTexts.get(itemPosition).getStaff_id(),
                    jobTexts.get(itemPosition).getStaff_name(),
                    jobTexts.get(itemPosition).getJob_id(),
                    jobTexts.get(itemPosition).getJobVisitId(),
                    jobTexts.get(itemPosition).getTaskId(),
                    jobTexts.get(itemPosition).getIsVisit(),
                    jobTexts.get(itemPosition).getTitle(),
                    jobTexts.get(itemPosition).getDisplay_value(),
                    jobTexts.get(itemPosition).getStatus_code(),
                    jobTexts.get(itemPosition).getBackground_color(),
                    jobTexts.get(itemPosition).getText_color(),
                    jobTexts.get(itemPosition).getDate(),
                    jobTexts.get(itemPosition).getIs_any_time(),
                    jobTexts.get(itemPosition).getStart_time(),
                    jobTexts.get(itemPosition).getEnd_time(),
                    false
            ));
            Log.e("Found","time05");
        }
        // This check applies the same rule, 6*60 = 360. A duration of 361 reaches slots 03 through
        // 06, and 360 stops at 05.
        if (duration > 360) {
            time06.setVisibility(View.INVISIBLE);
            slot06Jobs.add(new JobText(
                    jobTexts.get(itemPosition).getStaff_id(),
                    jobTexts.get(itemPosition).getStaff_name(),
                    jobTexts.get(itemPosition).getJob_id(),
                    jobTexts.get(itemPosition).getJobVisitId(),
                    jobTexts.get(itemPosition).getTaskId(),
                    jobTexts.get(itemPosition).getIsVisit(),
                    jobTexts.get(itemPosition).getTitle(),
                    jobTexts.get(itemPosition).getDisplay_value(),
                    jobTexts.get(itemPosition).getStatus_code(),
                    jobTexts.get(itemPosition).getBackground_color(),
                    jobTexts.get(itemPosition).getText_color(),
                    jobTexts.get(itemPosition).getDate(),
                    jobTexts.get(itemPosition).getIs_any_time(),
                    jobTexts.get(itemPosition).getStart_time(),
                    jobTexts.get(itemPosition).getEnd_time(),
                    false
            ));            Log.e("Found","time06");
        }
        if (duration > 420) {
            time07.setVisibility(View.INVISIBLE);
            slot07Jobs.add(new JobText(
                    jobTexts.get(itemPosition).getStaff_id(),
                    jobTexts.get(itemPosition).getStaff_name(),
                    jobTexts.get(itemPosition).getJob_id(),
                    jobTexts.get(itemPosition).getJobVisitId(),
                    jobTexts.get(itemPosition).getTaskId(),
                    jobTexts.get(itemPosition).getIsVisit(),
                    jobTexts.get(itemPosition).getTitle(),
                    jobTexts.get(itemPosition).getDisplay_value(),
                    jobTexts.get(itemPosition).getStatus_code(),
                    jobTexts.get(itemPosition).getBackground_color(),
                    jobTexts.get(itemPosition).getText_color(),
                    jobTexts.get(itemPosition).getDate(),
                    jobTexts.get(itemPosition).getIs_any_time(),
                    jobTexts.get(itemPosition).getStart_time(),
                    jobTexts.get(itemPosition).getEnd_time(),
                    false
            ));
            Log.e("Found","time07");
        }
        // A duration of 481, just over eight times 60, reaches slots 03 through 08. The job ends
        // up in six lists and six views are hidden.
        if (duration > 480) {
            time08.setVisibility(View.INVISIBLE);
            slot08Jobs.add(new JobText(
                    jobTexts.get(itemPosition).getStaff_id(),
                    jobTexts.get(itemPosition).getStaff_name(),
                    jobTexts.get(itemPosition).getJob_id(),
                    jobTexts.get(itemPosition).getJobVisitId(),
                    jobTexts.get(itemPosition).getTaskId(),
                    jobTexts.get(itemPosition).getIsVisit(),
                    jobTexts.get(itemPosition).getTitle(),
                    jobTexts.get(itemPosition).getDisplay_value(),
                    jobTexts.get(itemPosition).getStatus_code(),
                    jobTexts.get(itemPosition).getBackground_color(),
                    jobTexts.get(itemPosition).getText_color(),
                    jobTexts.get(itemPosition).getDate(),
                    jobTexts.get(itemPosition).getIs_any_time(),
                    jobTexts.get(itemPosition).getStart_time(),
                    jobTexts.get(itemPosition).getEnd_time(),
                    false
            ));            Log.e("Found","time08");
        }
        if (duration > 540) {
            time09.setVisibility(View.INVISIBLE);
            slot09Jobs.add(new JobText(
                    jobTexts.get(itemPosition).getStaff_id(),
                    jobTexts.get(itemPosition).getStaff_name(),
                    jobTexts.get(itemPosition).getJob_id(),
                    jobTexts.get(itemPosition).getJobVisitId(),
                    jobTexts.get(itemPosition).getTaskId(),
                    jobTexts.get(itemPosition).getIsVisit(),
                    jobTexts.get(itemPosition).getTitle(),
                    jobTexts.get(itemPosition).getDisplay_value(),
                    jobTexts.get(itemPosition).getStatus_code(),
                    jobTexts.get(itemPosition).getBackground_color(),
                    jobTexts.get(itemPosition).getText_color(),
                    jobTexts.get(itemPosition).getDate(),
                    jobTexts.get(itemPosition).getIs_any_time(),
                    jobTexts.get(itemPosition).getStart_time(),
                    jobTexts.get(itemPosition).getEnd_time(),
                    false
            ));            Log.e("Found","time09");
        }
        // Once the duration passes 600, slot 10 is reached. By then slots 03 to 09 have already
        // been filled in order, so eight copies exist after this block runs.
        if (duration > 600) {
            time10.setVisibility(View.INVISIBLE);
            slot10Jobs.add(new JobText(
                    jobTexts.get(itemPosition).getStaff_id(),
                    jobTexts.get(itemPosition).getStaff_name(),
                    jobTexts.get(itemPosition).getJob_id(),
                    jobTexts.get(itemPosition).getJobVisitId(),
                    jobTexts.get(itemPosition).getTaskId(),
                    jobTexts.get(itemPosition).getIsVisit(),
                    jobTexts.get(itemPosition).getTitle(),
                    jobTexts.get(itemPosition).getDisplay_value(),
                    jobTexts.get(itemPosition).getStatus_code(),
                    jobTexts.get(itemPosition).getBackground_color(),
                    jobTexts.get(itemPosition).getText_color(),
                    jobTexts.get(itemPosition).getDate(),
                    jobTexts.get(itemPosition).getIs_any_time(),
                    jobTexts.get(itemPosition).getStart_time(),
                    jobTexts.get(itemPosition).getEnd_time(),
                    false
            ));Log.e("Found","time10");
        }
        if (duration > 660) {
            time11.setVisibility(View.INVISIBLE);
            slot11Jobs.add(new JobText(
                    jobTexts.get(itemPosition).getStaff_id(),
                    jobTexts.get(itemPosition).getStaff_name(),
                    jobTexts.get(itemPosition).getJob_id(),
                    jobTexts.get(itemPosition).getJobVisitId(),
                    jobTexts.get(itemPosition).getTaskId(),
                    jobTexts.get(itemPosition).getIsVisit(),
                    jobTexts.get(itemPosition).getTitle(),
                    jobTexts.get(itemPosition).getDisplay_value(),
                    jobTexts.get(itemPosition).getStatus_code(),
                    jobTexts.get(itemPosition).getBackground_color(),
                    jobTexts.get(itemPosition).getText_color(),
                    jobTexts.get(itemPosition).getDate(),
                    jobTexts.get(itemPosition).getIs_any_time(),
                    jobTexts.get(itemPosition).getStart_time(),
                    jobTexts.get(itemPosition).getEnd_time(),
                    false
            ));            Log.e("Found","time11");
        }
        // The threshold is 12*60 = 720. A duration of 721 reaches slots 03 to 12, which is ten
        // slots in all.
        if (duration > 720) {
            time12.setVisibility(View.INVISIBLE);
            slot12Jobs.add(new JobText(
                    jobTexts.get(itemPosition).getStaff_id(),
                    jobTexts.get(itemPosition).getStaff_name(),
                    jobTexts.get(itemPosition).getJob_id(),
                    jobTexts.get(itemPosition).getJobVisitId(),
                    jobTexts.get(itemPosition).getTaskId(),
                    jobTexts.get(itemPosition).getIsVisit(),
                    jobTexts.get(itemPosition).getTitle(),
                    jobTexts.get(itemPosition).getDisplay_value(),
                    jobTexts.get(itemPosition).getStatus_code(),
                    jobTexts.get(itemPosition).getBackground_color(),
                    jobTexts.get(itemPosition).getText_color(),
                    jobTexts.get(itemPosition).getDate(),
                    jobTexts.get(itemPosition).getIs_any_time(),
                    jobTexts.get(itemPosition).getStart_time(),
                    jobTexts.get(itemPosition).getEnd_time(),
                    false
            ));            Log.e("Found","time12");
        }
        if (duration > 780) {
            time13.setVisibility(View.INVISIBLE);

            slot13Jobs.add(new JobText(
                    jobTexts.get(itemPosition).getStaff_id(),
                    jobTexts.get(itemPosition).getStaff_name(),
                    jobTexts.get(itemPosition).getJob_id(),
                    jobTexts.get(itemPosition).getJobVisitId(),
                    jobTexts.get(itemPosition).getTaskId(),
                    jobTexts.get(itemPosition).getIsVisit(),
                    jobTexts.get(itemPosition).getTitle(),
                    jobTexts.get(itemPosition).getDisplay_value(),
                    jobTexts.get(itemPosition).getStatus_code(),
                    jobTexts.get(itemPosition).getBackground_color(),
                    jobTexts.get(itemPosition).getText_color(),
                    jobTexts.get(itemPosition).getDate(),
                    jobTexts.get(itemPosition).getIs_any_time(),
                    jobTexts.get(itemPosition).getStart_time(),
                    jobTexts.get(itemPosition).getEnd_time(),
                    false
            ));            Log.e("Found","time13");
        }
        if (duration > 840) {
            time14.setVisibility(View.INVISIBLE);

            slot14Jobs.add(new JobText(
                    jobTexts.get(itemPosition).getStaff_id(),
                    jobTexts.get(itemPosition).getStaff_name(),
                    jobTexts.get(itemPosition).getJob_id(),
                    jobTexts.get(itemPosition).getJobVisitId(),
                    jobTexts.get(itemPosition).getTaskId(),
                    jobTexts.get(itemPosition).getIsVisit(),
                    jobTexts.get(itemPosition).getTitle(),
                    jobTexts.get(itemPosition).getDisplay_value(),
                    jobTexts.get(itemPosition).getStatus_code(),
                    jobTexts.get(itemPosition).getBackground_color(),
                    jobTexts.get(itemPosition).getText_color(),
                    jobTexts.get(itemPosition).getDate(),
                    jobTexts.get(itemPosition).getIs_any_time(),
                    jobTexts.get(itemPosition).getStart_time(),
                    jobTexts.get(itemPosition).getEnd_time(),
                    false
            ));            Log.e("Found","time14");
        }
        // The threshold is 15*60 = 900. Slots are filled strictly in ascending order, so an
        // exception thrown in a later block leaves every slot up to this one already updated.
        if (duration > 900) {
            time15.setVisibility(View.INVISIBLE);
            slot15Jobs.add(new JobText(
                    jobTexts.get(itemPosition).getStaff_id(),
                    jobTexts.get(itemPosition).getStaff_name(),
                    jobTexts.get(itemPosition).getJob_id(),
                    jobTexts.get(itemPosition).getJobVisitId(),
                    jobTexts.get(itemPosition).getTaskId(),
                    jobTexts.get(itemPosition).getIsVisit(),
                    jobTexts.get(itemPosition).getTitle(),
                    jobTexts.get(itemPosition).getDisplay_value(),
                    jobTexts.get(itemPosition).getStatus_code(),
                    jobTexts.get(itemPosition).getBackground_color(),
                    jobTexts.get(itemPosition).getText_color(),
                    jobTexts.get(itemPosition).getDate(),
                    jobTexts.get(itemPosition).getIs_any_time(),
                    jobTexts.get(itemPosition).getStart_time(),
                    jobTexts.get(itemPosition).getEnd_time(),
                    false
            ));            Log.e("Found","time15");
        }
        if (duration > 960) {
            time16.setVisibility(View.INVISIBLE);
            slot16Jobs.add(new JobText(
                    jobTexts.get(itemPosition).getStaff_id(),
                    jobTexts.get(itemPosition).getStaff_name(),
                    jobTexts.get(itemPosition).getJob_id(),
                    jobTexts.get(itemPosition).getJobVisitId(),
                    jobTexts.get(itemPosition).getTaskId(),
                    jobTexts.get(itemPosition).getIsVisit(),
                    jobTexts.get(itemPosition).getTitle(),
                    jobTexts.get(itemPosition).getDisplay_value(),
                    jobTexts.get(itemPosition).getStatus_code(),
                    jobTexts.get(itemPosition).getBackground_color(),
                    jobTexts.get(itemPosition).getText_color(),
                    jobTexts.get(itemPosition).getDate(),
                    jobTexts.get(itemPosition).getIs_any_time(),
                    jobTexts.get(itemPosition).getStart_time(),
                    jobTexts.get(itemPosition).getEnd_time(),
                    false
            ));            Log.e("Found","time16");
        }
        if (duration > 1020) {
            time17.setVisibility(View.INVISIBLE);
            slot17Jobs.add(new JobText(
                    jobTexts.get(itemPosition).getStaff_id(),
                    jobTexts.get(itemPosition).getStaff_name(),
                    jobTexts.get(itemPosition).getJob_id(),
                    jobTexts.get(itemPosition).getJobVisitId(),
                    jobTexts.get(itemPosition).getTaskId(),
                    jobTexts.get(itemPosition).getIsVisit(),
                    jobTexts.get(itemPosition).getTitle(),
                    jobTexts.get(itemPosition).getDisplay_value(),
                    jobTexts.get(itemPosition).getStatus_code(),
                    jobTexts.get(itemPosition).getBackground_color(),
                    jobTexts.get(itemPosition).getText_color(),
                    jobTexts.get(itemPosition).getDate(),
                    jobTexts.get(itemPosition).getIs_any_time(),
                    jobTexts.get(itemPosition).getStart_time(),
                    jobTexts.get(itemPosition).getEnd_time(),
                    false
            ));            Log.e("Found","time17");
        }
        // The threshold is 18*60 = 1080. A duration of 1081 reaches 16 slots, from 03 to 18.
        if (duration > 1080) {
            time18.setVisibility(View.INVISIBLE);
            slot18Jobs.add(new JobText(
                    jobTexts.get(itemPosition).getStaff_id(),
                    jobTexts.get(itemPosition).getStaff_name(),
                    jobTexts.get(itemPosition).getJob_id(),
                    jobTexts.get(itemPosition).getJobVisitId(),
                    jobTexts.get(itemPosition).getTaskId(),
                    jobTexts.get(itemPosition).getIsVisit(),
                    jobTexts.get(itemPosition).getTitle(),
                    jobTexts.get(itemPosition).getDisplay_value(),
                    jobTexts.get(itemPosition).getStatus_code(),
                    jobTexts.get(itemPosition).getBackground_color(),
                    jobTexts.get(itemPosition).getText_color(),
                    jobTexts.get(itemPosition).getDate(),
                    jobTexts.get(itemPosition).getIs_any_time(),
                    jobTexts.get(itemPosition).getStart_time(),
                    jobTexts.get(itemPosition).getEnd_time(),
                    false
            ));            Log.e("Found","time18");
        }

        if (duration > 1140) {
            time19.setVisibility(View.INVISIBLE);
            slot19Jobs.add(new JobText(
                    jobTexts.get(itemPosition).getStaff_id(),
                    jobTexts.get(itemPosition).getStaff_name(),
                    jobTexts.get(itemPosition).getJob_id(),
                    jobTexts.get(itemPosition).getJobVisitId(),
                    jobTexts.get(itemPosition).getTaskId(),
                    jobTexts.get(itemPosition).getIsVisit(),
                    jobTexts.get(itemPosition).getTitle(),
                    jobTexts.get(itemPosition).getDisplay_value(),
                    jobTexts.get(itemPosition).getStatus_code(),
                    jobTexts.get(itemPosition).getBackground_color(),
                    jobTexts.get(itemPosition).getText_color(),
                    jobTexts.get(itemPosition).getDate(),
                    jobTexts.get(itemPosition).getIs_any_time(),
                    jobTexts.get(itemPosition).getStart_time(),
                    jobTexts.get(itemPosition).getEnd_time(),
                    false
            ));            Log.e("Found","time19");
        }

        // The threshold is 20*60 = 1200. Between this check and the last one, only slots 21, 22
        // and 23 remain, at 1260, 1320 and 1380.
        if (duration > 1200) {
            time20.setVisibility(View.INVISIBLE);
            slot20Jobs.add(new JobText(
                    jobTexts.get(itemPosition).getStaff_id(),
                    jobTexts.get(itemPosition).getStaff_name(),
                    jobTexts.get(itemPosition).getJob_id(),
                    jobTexts.get(itemPosition).getJobVisitId(),
                    jobTexts.get(itemPosition).getTaskId(),
                    jobTexts.get(itemPosition).getIsVisit(),
                    jobTexts.get(itemPosition).getTitle(),
                    jobTexts.get(itemPosition).getDisplay_value(),
                    jobTexts.get(itemPosition).getStatus_code(),
                    jobTexts.get(itemPosition).getBackground_color(),
                    jobTexts.get(itemPosition).getText_color(),
                    jobTexts.get(itemPosition).getDate(),
                    jobTexts.get(itemPosition).getIs_any_time(),
                    jobTexts.get(itemPosition).getStart_time(),
                    jobTexts.get(itemPosition).getEnd_time(),
                    false
            ));            Log.e("Found","time20");
        }
        if (duration > 1260) {
            time21.setVisibility(View.INVISIBLE);
            slot21Jobs.add(new JobText(
                    jobTexts.get(itemPosition).getStaff_id(),
                    jobTexts.get(itemPosition).getStaff_name(),
                    jobTexts.get(itemPosition).getJob_id(),
                    jobTexts.get(itemPosition).getJobVisitId(),
                    jobTexts.get(itemPosition).getTaskId(),
                    jobTexts.get(itemPosition).getIsVisit(),
                    jobTexts.get(itemPosition).getTitle(),
                    jobTexts.get(itemPosition).getDisplay_value(),
                    jobTexts.get(itemPosition).getStatus_code(),
                    jobTexts.get(itemPosition).getBackground_color(),
                    jobTexts.get(itemPosition).getText_color(),
                    jobTexts.get(itemPosition).getDate(),
                    jobTexts.get(itemPosition).getIs_any_time(),
                    jobTexts.get(itemPosition).getStart_time(),
                    jobTexts.get(itemPosition).getEnd_time(),
                    false
            ));            Log.e("Found","time21");
        }
        // The threshold is 22*60 = 1320. A duration from 1321 to 1380 reaches every slot except
        // 23.
        if (duration > 1320) {
            time22.setVisibility(View.INVISIBLE);
            slot22Jobs.add(new JobText(
                    jobTexts.get(itemPosition).getStaff_id(),
                    jobTexts.get(itemPosition).getStaff_name(),
                    jobTexts.get(itemPosition).getJob_id(),
                    jobTexts.get(itemPosition).getJobVisitId(),
                    jobTexts.get(itemPosition).getTaskId(),
                    jobTexts.get(itemPosition).getIsVisit(),
                    jobTexts.get(itemPosition).getTitle(),
                    jobTexts.get(itemPosition).getDisplay_value(),
                    jobTexts.get(itemPosition).getStatus_code(),
                    jobTexts.get(itemPosition).getBackground_color(),
                    jobTexts.get(itemPosition).getText_color(),
                    jobTexts.get(itemPosition).getDate(),
                    jobTexts.get(itemPosition).getIs_any_time(),
                    jobTexts.get(itemPosition).getStart_time(),
                    jobTexts.get(itemPosition).getEnd_time(),
                    false
            ));            Log.e("Found","time22");
        }
        // This is the last slot, so durations above 1380 all stop here. For example, 1381 and 5000
        // both reach every slot from 03 to 23, which is 21 lists, each with one copy. Adding a
        // slot after 23 would need a new view parameter, a new list field and another check
        // following the same NN*60 rule.
        if (duration > 1380) {
            time23.setVisibility(View.INVISIBLE);
            slot23Jobs.add(new JobText(
                    jobTexts.get(itemPosition).getStaff_id(),
                    jobTexts.get(itemPosition).getStaff_name(),
                    jobTexts.get(itemPosition).getJob_id(),
                    jobTexts.get(itemPosition).getJobVisitId(),
                    jobTexts.get(itemPosition).getTaskId(),
                    jobTexts.get(itemPosition).getIsVisit(),
                    jobTexts.get(itemPosition).getTitle(),
                    jobTexts.get(itemPosition).getDisplay_value(),
                    jobTexts.get(itemPosition).getStatus_code(),
                    jobTexts.get(itemPosition).getBackground_color(),
                    jobTexts.get(itemPosition).getText_color(),
                    jobTexts.get(itemPosition).getDate(),
                    jobTexts.get(itemPosition).getIs_any_time(),
                    jobTexts.get(itemPosition).getStart_time(),
                    jobTexts.get(itemPosition).getEnd_time(),
                    false
            ));            Log.e("Found","time23");
        }
    }
}
