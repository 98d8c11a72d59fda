package app.schedule.adapter;

import android.util.Log;
import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import norrizo.app.Models.JobSchedule.JobText;
import java.util.List;

/**
 * Holds a day's jobs in jobTexts and, for each evening hour from 16:00 to 23:00, a list of the
 * jobs that run into that hour. The assignSlots overloads fill those lists. They differ only in
 * the first hour they check, and Java picks the overload from the number of View arguments.
 */
public class JobTimeSlotAdapter extends RecyclerView.Adapter {

    /**
     * The assignSlots methods read this list by position. It must be set before any call, and the
     * index passed in must be within its bounds, or get() throws IndexOutOfBoundsException.
     */
    public List<JobText> jobTexts;
    /**
     * There is one list per hour slot, named by the hour it starts at. slot16Jobs takes jobs whose
     * time is past 960 minutes (16 × 60), and slot23Jobs takes jobs past 1380 (23 × 60). No list
     * is created in this class, so every list a call can reach must be assigned first, or add()
     * throws NullPointerException. Entries are only appended, with no removal or duplicate check
     * here, so two calls for the same index add the job twice.
     */
    public List<JobText> slot16Jobs;
    public List<JobText> slot17Jobs;
    public List<JobText> slot18Jobs;
    public List<JobText> slot19Jobs;
    public List<JobText> slot20Jobs;
    public List<JobText> slot21Jobs;
    public List<JobText> slot22Jobs;
    public List<JobText> slot23Jobs;

    // time is in minutes of the day; each later hour slot the job runs into gets a copy of it
    public final void assignSlots(int time, int index,View x8,View x9,View x10,View x11,View x12,View x13,View x14,View x15){


        // This ten-View overload checks all eight slots from 16:00, and the views pair with the
        // hours in order, x8 with 16:00 through x15 with 23:00. The checks are separate ifs, not
        // else-if, so a job goes into every slot whose start it passes. For time 1290 (21:30) the
        // tests at 960, 1020, 1080, 1140, 1200 and 1260 pass, so slots 16 to 21 each get a copy
        // and x8 to x13 are hidden, while 1320 and 1380 fail. The comparison is strict: time 960
        // exactly leaves slot 16 untouched, and any time of 960 or less makes the call do nothing.
        if(time > 960  ) {
            // INVISIBLE, unlike GONE, keeps the view's space in the layout, so the other cells of
            // the row stay where they are. Nothing in this class sets these views back to VISIBLE.
            x8.setVisibility(View.INVISIBLE);
            // A new JobText is built from the source's getters instead of adding the source
            // itself. Each slot list therefore holds its own object, distinct from the one in
            // jobTexts and from the copies in other slots. The last argument is a literal false
            // and is not read from the source job.
            slot16Jobs.add(new JobText(jobTexts.get(index).getStaff_id(),
                    jobTexts.get(index).getStaff_name(),
                    jobTexts.get(index).getJob_id(),
                    jobTexts.get(index).getJobVisitId(),
                    jobTexts.get(index).getTaskId(),
                    jobTexts.get(index).getIsVisit(),
                    jobTexts.get(index).getTitle(),
                    jobTexts.get(index).getDisplay_value(),
                    jobTexts.get(index).getStatus_code(),
                    jobTexts.get(index).getBackground_color(),
                    jobTexts.get(index).getText_color(),
                    jobTexts.get(index).getDate(),
                    jobTexts.get(index).getIs_any_time(),
                    jobTexts.get(index).getStart_time(),
                    jobTexts.get(index).getEnd_time(),
                    false));

            // This logs at error level under the tag "Found", so one call can write up to eight
            // such lines.
            Log.e("Found", "time16");

        }
        // Any time that passes this test has already passed the one above. A job therefore never
        // lands in a later slot of this overload without also being in every earlier one.
        if(  time > 1020 ){
            x9.setVisibility(View.INVISIBLE);
            slot17Jobs.add(new JobText(jobTexts.get(index).getStaff_id(),
                    jobTexts.get(index).getStaff_name(),
                    jobTexts.get(index).getJob_id(),
                    jobTexts.get(index).getJobVisitId(),
                    jobTexts.get(index).getTaskId(),
                    jobTexts.get(index).getIsVisit(),
                    jobTexts.get(index).getTitle(),
                    jobTexts.get(index).getDisplay_value(),
                    jobTexts.get(index).getStatus_code(),
                    jobTexts.get(index).getBackground_color(),
                    jobTexts.get(index).getText_color(),
                    jobTexts.get(index).getDate(),
                    jobTexts.get(index).getIs_any_time(),
                    jobTexts.get(index).getStart_time(),
                    jobTexts.get(index).getEnd_time(),
                    false));
            Log.e("Found", "time17");

        }
        if(   time > 1080   ){
            x10.setVisibility(View.INVISIBLE);
            slot18Jobs.add(new JobText(jobTexts.get(index).getStaff_id(),
                    jobTexts.get(index).getStaff_name(),
                    jobTexts.get(index).getJob_id(),
                    jobTexts.get(index).getJobVisitId(),
                    jobTexts.get(index).getTaskId(),
                    jobTexts.get(index).getIsVisit(),
                    jobTexts.get(index).getTitle(),
                    jobTexts.get(index).getDisplay_value(),
                    jobTexts.get(index).getStatus_code(),
                    jobTexts.get(index).getBackground_color(),
                    jobTexts.get(index).getText_color(),
                    jobTexts.get(index).getDate(),
                    jobTexts.get(index).getIs_any_time(),
                    jobTexts.get(index).getStart_time(),
                    jobTexts.get(index).getEnd_time(),
                    false));
            Log.e("Found", "time18");

        }
        if( time >  1140   ){
            x11.setVisibility(View.INVISIBLE);
            slot19Jobs.add(new JobText(jobTexts.get(index).getStaff_id(),
                    jobTexts.get(index).getStaff_name(),
                    jobTexts.get(index).getJob_id(),
                    jobTexts.get(index).getJobVisitId(),
                    jobTexts.get(index).getTaskId(),
                    jobTexts.get(index).getIsVisit(),
                    jobTexts.get(index).getTitle(),
                    jobTexts.get(index).getDisplay_value(),
                    jobTexts.get(index).getStatus_code(),
                    jobTexts.get(index).getBackground_color(),
                    jobTexts.get(index).getText_color(),
                    jobTexts.get(index).getDate(),
                    jobTexts.get(index).getIs_any_time(),
                    jobTexts.get(index).getStart_time(),
                    jobTexts.get(index).getEnd_time(),
                    false));
            Log.e("Found", "time19");

        }
        if(time > 1200 ){
            x12.setVisibility(View.INVISIBLE);
            slot20Jobs.add(new JobText(jobTexts.get(index).getStaff_id(),
                    jobTexts.get(index).getStaff_name(),
                    jobTexts.get(index).getJob_id(),
                    jobTexts.get(index).getJobVisitId(),
                    jobTexts.get(index).getTaskId(),
                    jobTexts.get(index).getIsVisit(),
                    jobTexts.get(index).getTitle(),
                    jobTexts.get(index).getDisplay_value(),
                    jobTexts.get(index).getStatus_code(),
                    jobTexts.get(index).getBackground_color(),
                    jobTexts.get(index).getText_color(),
                    jobTexts.get(index).getDate(),
                    jobTexts.get(index).getIs_any_time(),
                    jobTexts.get(index).getStart_time(),
                    jobTexts.get(index).getEnd_time(),
                    false));
            Log.e("Found", "time20");

        }
        if(time > 1260){
            x13.setVisibility(View.INVISIBLE);
            slot21Jobs.add(new JobText(jobTexts.get(index).getStaff_id(),
                    jobTexts.get(index).getStaff_name(),
                    jobTexts.get(index).getJob_id(),
                    jobTexts.get(index).getJobVisitId(),
                    jobTexts.get(index).getTaskId(),
                    jobTexts.get(index).getIsVisit(),
                    jobTexts.get(index).getTitle(),
                    jobTexts.get(index).getDisplay_value(),
                    jobTexts.get(index).getStatus_code(),
                    jobTexts.get(index).getBackground_color(),
                    jobTexts.get(index).getText_color(),
                    jobTexts.get(index).getDate(),
                    jobTexts.get(index).getIs_any_time(),
                    jobTexts.get(index).getStart_time(),
                    jobTexts.get(index).getEnd_time(),
                    false));
            Log.e("Found", "time21");

        }
        if(time > 1320 ){
            x14.setVisibility(View.INVISIBLE);
            slot22Jobs.add(new JobText(jobTexts.get(index).getStaff_id(),
                    jobTexts.get(index).getStaff_name(),
                    jobTexts.get(index).getJob_id(),
                    jobTexts.get(index).getJobVisitId(),
                    jobTexts.get(index).getTaskId(),
                    jobTexts.get(index).getIsVisit(),
                    jobTexts.get(index).getTitle(),
                    jobTexts.get(index).getDisplay_value(),
                    jobTexts.get(index).getStatus_code(),
                    jobTexts.get(index).getBackground_color(),
                    jobTexts.get(index).getText_color(),
                    jobTexts.get(index).getDate(),
                    jobTexts.get(index).getIs_any_time(),
                    jobTexts.get(index).getStart_time(),
                    jobTexts.get(index).getEnd_time(),
                    false));
            Log.e("Found", "time22");

        }
        // There is no upper limit: any time past 1380 lands in slot 23, including values past the
        // end of the day at 1440, and no slot after 23:00 exists.
        if( time >  1380  ){
            x15.setVisibility(View.INVISIBLE);
            slot23Jobs.add(new JobText(jobTexts.get(index).getStaff_id(),
                    jobTexts.get(index).getStaff_name(),
                    jobTexts.get(index).getJob_id(),
                    jobTexts.get(index).getJobVisitId(),
                    jobTexts.get(index).getTaskId(),
                    jobTexts.get(index).getIsVisit(),
                    jobTexts.get(index).getTitle(),
                    jobTexts.get(index).getDisplay_value(),
                    jobTexts.get(index).getStatus_code(),
                    jobTexts.get(index).getBackground_color(),
                    jobTexts.get(index).getText_color(),
                    jobTexts.get(index).getDate(),
                    jobTexts.get(index).getIs_any_time(),
                    jobTexts.get(index).getStart_time(),
                    jobTexts.get(index).getEnd_time(),
                    false));
            Log.e("Found", "time23");

        }



    }

    /**
     * This nine-View overload starts checking at 17:00. slot16Jobs is never touched, and no view
     * stands for 16:00. x9 pairs with 17:00 and x15 with 23:00. A time of 1020 or less does
     * nothing.
     */
    public final void assignSlots(
            int time,
            int index,
            View x9,
            View x10,
            View x11,
            View x12,
            View x13,
            View x14,
            View x15
    ){

        // The thresholds and strict comparison match the ten-View overload. For example, time 1100
        // passes 1020 and 1080 but not 1140, so only slot17Jobs and slot18Jobs get a copy.
        if(  time > 1020 ){
            x9.setVisibility(View.INVISIBLE);
            slot17Jobs.add(new JobText(jobTexts.get(index).getStaff_id(),
                    jobTexts.get(index).getStaff_name(),
                    jobTexts.get(index).getJob_id(),
                    jobTexts.get(index).getJobVisitId(),
                    jobTexts.get(index).getTaskId(),
                    jobTexts.get(index).getIsVisit(),
                    jobTexts.get(index).getTitle(),
                    jobTexts.get(index).getDisplay_value(),
                    jobTexts.get(index).getStatus_code(),
                    jobTexts.get(index).getBackground_color(),
                    jobTexts.get(index).getText_color(),
                    jobTexts.get(index).getDate(),
                    jobTexts.get(index).getIs_any_time(),
                    jobTexts.get(index).getStart_time(),
                    jobTexts.get(index).getEnd_time(),
                    false));
            Log.e("Found", "time17");

        }
        if(   time > 1080   ){
            x10.setVisibility(View.INVISIBLE);
            slot18Jobs.add(new JobText(jobTexts.get(index).getStaff_id(),
                    jobTexts.get(index).getStaff_name(),
                    jobTexts.get(index).getJob_id(),
                    jobTexts.get(index).getJobVisitId(),
                    jobTexts.get(index).getTaskId(),
                    jobTexts.get(index).getIsVisit(),
                    jobTexts.get(index).getTitle(),
                    jobTexts.get(index).getDisplay_value(),
                    jobTexts.get(index).getStatus_code(),
                    jobTexts.get(index).getBackground_color(),
                    jobTexts.get(index).getText_color(),
                    jobTexts.get(index).getDate(),
                    jobTexts.get(index).getIs_any_time(),
                    jobTexts.get(index).getStart_time(),
                    jobTexts.get(index).getEnd_time(),
                    false));
            Log.e("Found", "time18");

        }
        if( time >  1140   ){
            x11.setVisibility(View.INVISIBLE);
            slot19Jobs.add(new JobText(jobTexts.get(index).getStaff_id(),
                    jobTexts.get(index).getStaff_name(),
                    jobTexts.get(index).getJob_id(),
                    jobTexts.get(index).getJobVisitId(),
                    jobTexts.get(index).getTaskId(),
                    jobTexts.get(index).getIsVisit(),
                    jobTexts.get(index).getTitle(),
                    jobTexts.get(index).getDisplay_value(),
                    jobTexts.get(index).getStatus_code(),
                    jobTexts.get(index).getBackground_color(),
                    jobTexts.get(index).getText_color(),
                    jobTexts.get(index).getDate(),
                    jobTexts.get(index).getIs_any_time(),
                    jobTexts.get(index).getStart_time(),
                    jobTexts.get(index).getEnd_time(),
                    false));
            Log.e("Found", "time19");

        }
        if(time > 1200 ){
            x12.setVisibility(View.INVISIBLE);
            slot20Jobs.add(new JobText(jobTexts.get(index).getStaff_id(),
                    jobTexts.get(index).getStaff_name(),
                    jobTexts.get(index).getJob_id(),
                    jobTexts.get(index).getJobVisitId(),
                    jobTexts.get(index).getTaskId(),
                    jobTexts.get(index).getIsVisit(),
                    jobTexts.get(index).getTitle(),
                    jobTexts.get(index).getDisplay_value(),
                    jobTexts.get(index).getStatus_code(),
                    jobTexts.get(index).getBackground_color(),
                    jobTexts.get(index).getText_color(),
                    jobTexts.get(index).getDate(),
                    jobTexts.get(index).getIs_any_time(),
                    jobTexts.get(index).getStart_time(),
                    jobTexts.get(index).getEnd_time(),
                    false));
            Log.e("Found", "time20");

        }
        if(time > 1260){
            x13.setVisibility(View.INVISIBLE);
            slot21Jobs.add(new JobText(jobTexts.get(index).getStaff_id(),
                    jobTexts.get(index).getStaff_name(),
                    jobTexts.get(index).getJob_id(),
                    jobTexts.get(index).getJobVisitId(),
                    jobTexts.get(index).getTaskId(),
                    jobTexts.get(index).getIsVisit(),
                    jobTexts.get(index).getTitle(),
                    jobTexts.get(index).getDisplay_value(),
                    jobTexts.get(index).getStatus_code(),
                    jobTexts.get(index).getBackground_color(),
                    jobTexts.get(index).getText_color(),
                    jobTexts.get(index).getDate(),
                    jobTexts.get(index).getIs_any_time(),
                    jobTexts.get(index).getStart_time(),
                    jobTexts.get(index).getEnd_time(),
                    false));
            Log.e("Found", "time21");

        }
        if(time > 1320 ){
            x14.setVisibility(View.INVISIBLE);
            slot22Jobs.add(new JobText(jobTexts.get(index).getStaff_id(),
                    jobTexts.get(index).getStaff_name(),
                    jobTexts.get(index).getJob_id(),
                    jobTexts.get(index).getJobVisitId(),
                    jobTexts.get(index).getTaskId(),
                    jobTexts.get(index).getIsVisit(),
                    jobTexts.get(index).getTitle(),
                    jobTexts.get(index).getDisplay_value(),
                    jobTexts.get(index).getStatus_code(),
                    jobTexts.get(index).getBackground_color(),
                    jobTexts.get(index).getText_color(),
                    jobTexts.get(index).getDate(),
                    jobTexts.get(index).getIs_any_time(),
                    jobTexts.get(index).getStart_time(),
                    jobTexts.get(index).getEnd_time(),
                    false));
            Log.e("Found", "time22");

        }
        if( time >  1380  ){
            x15.setVisibility(View.INVISIBLE);
            slot23Jobs.add(new JobText(jobTexts.get(index).getStaff_id(),
                    jobTexts.get(index).getStaff_name(),
                    jobTexts.get(index).getJob_id(),
                    jobTexts.get(index).getJobVisitId(),
                    jobTexts.get(index).getTaskId(),
                    jobTexts.get(index).getIsVisit(),
                    jobTexts.get(index).getTitle(),
                    jobTexts.get(index).getDisplay_value(),
                    jobTexts.get(index).getStatus_code(),
                    jobTexts.get(index).getBackground_color(),
                    jobTexts.get(index).getText_color(),
                    jobTexts.get(index).getDate(),
                    jobTexts.get(index).getIs_any_time(),
                    jobTexts.get(index).getStart_time(),
                    jobTexts.get(index).getEnd_time(),
                    false));
            Log.e("Found", "time23");

        }
    }


    /**
     * This eight-View overload starts at 18:00, and slot16Jobs and slot17Jobs are never touched.
     * x10 pairs with 18:00 and x15 with 23:00.
     */
    public final void assignSlots(
            int time,
            int index,
            View x10,
            View x11,
            View x12,
            View x13,
            View x14,
            View x15
    ){

        // For time 1200 exactly, 1080 and 1140 pass but 1200 does not, so only slots 18 and 19 get
        // copies and only x10 and x11 are hidden.
        if(   time > 1080   ){
            x10.setVisibility(View.INVISIBLE);
            slot18Jobs.add(new JobText(jobTexts.get(index).getStaff_id(),
                    jobTexts.get(index).getStaff_name(),
                    jobTexts.get(index).getJob_id(),
                    jobTexts.get(index).getJobVisitId(),
                    jobTexts.get(index).getTaskId(),
                    jobTexts.get(index).getIsVisit(),
                    jobTexts.get(index).getTitle(),
                    jobTexts.get(index).getDisplay_value(),
                    jobTexts.get(index).getStatus_code(),
                    jobTexts.get(index).getBackground_color(),
                    jobTexts.get(index).getText_color(),
                    jobTexts.get(index).getDate(),
                    jobTexts.get(index).getIs_any_time(),
                    jobTexts.get(index).getStart_time(),
                    jobTexts.get(index).getEnd_time(),
                    false));
            Log.e("Found", "time18");

        }
        if( time >  1140   ){
            x11.setVisibility(View.INVISIBLE);
            slot19Jobs.add(new JobText(jobTexts.get(index).getStaff_id(),
                    jobTexts.get(index).getStaff_name(),
                    jobTexts.get(index).getJob_id(),
                    jobTexts.get(index).getJobVisitId(),
                    jobTexts.get(index).getTaskId(),
                    jobTexts.get(index).getIsVisit(),
                    jobTexts.get(index).getTitle(),
                    jobTexts.get(index).getDisplay_value(),
                    jobTexts.get(index).getStatus_code(),
                    jobTexts.get(index).getBackground_color(),
                    jobTexts.get(index).getText_color(),
                    jobTexts.get(index).getDate(),
                    jobTexts.get(index).getIs_any_time(),
                    jobTexts.get(index).getStart_time(),
                    jobTexts.get(index).getEnd_time(),
                    false));
            Log.e("Found", "time19");

        }
        if(time > 1200 ){
            x12.setVisibility(View.INVISIBLE);
            slot20Jobs.add(new JobText(jobTexts.get(index).getStaff_id(),
                    jobTexts.get(index).getStaff_name(),
                    jobTexts.get(index).getJob_id(),
                    jobTexts.get(index).getJobVisitId(),
                    jobTexts.get(index).getTaskId(),
                    jobTexts.get(index).getIsVisit(),
                    jobTexts.get(index).getTitle(),
                    jobTexts.get(index).getDisplay_value(),
                    jobTexts.get(index).getStatus_code(),
                    jobTexts.get(index).getBackground_color(),
                    jobTexts.get(index).getText_color(),
                    jobTexts.get(index).getDate(),
                    jobTexts.get(index).getIs_any_time(),
                    jobTexts.get(index).getStart_time(),
                    jobTexts.get(index).getEnd_time(),
                    false));
            Log.e("Found", "time20");

        }
        if(time > 1260){
            x13.setVisibility(View.INVISIBLE);
            slot21Jobs.add(new JobText(jobTexts.get(index).getStaff_id(),
                    jobTexts.get(index).getStaff_name(),
                    jobTexts.get(index).getJob_id(),
                    jobTexts.get(index).getJobVisitId(),
                    jobTexts.get(index).getTaskId(),
                    jobTexts.get(index).getIsVisit(),
                    jobTexts.get(index).getTitle(),
                    jobTexts.get(index).getDisplay_value(),
                    jobTexts.get(index).getStatus_code(),
                    jobTexts.get(index).getBackground_color(),
                    jobTexts.get(index).getText_color(),
                    jobTexts.get(index).getDate(),
                    jobTexts.get(index).getIs_any_time(),
                    jobTexts.get(index).getStart_time(),
                    jobTexts.get(index).getEnd_time(),
                    false));
            Log.e("Found", "time21");

        }
        if(time > 1320 ){
            x14.setVisibility(View.INVISIBLE);
            slot22Jobs.add(new JobText(jobTexts.get(index).getStaff_id(),
                    jobTexts.get(index).getStaff_name(),
                    jobTexts.get(index).getJob_id(),
                    jobTexts.get(index).getJobVisitId(),
                    jobTexts.get(index).getTaskId(),
                    jobTexts.get(index).getIsVisit(),
                    jobTexts.get(index).getTitle(),
                    jobTexts.get(index).getDisplay_value(),
                    jobTexts.get(index).getStatus_code(),
                    jobTexts.get(index).getBackground_color(),
                    jobTexts.get(index).getText_color(),
                    jobTexts.get(index).getDate(),
                    jobTexts.get(index).getIs_any_time(),
                    jobTexts.get(index).getStart_time(),
                    jobTexts.get(index).getEnd_time(),
                    false));
            Log.e("Found", "time22");

        }
        if( time >  1380   ){
            x15.setVisibility(View.INVISIBLE);
            slot23Jobs.add(new JobText(jobTexts.get(index).getStaff_id(),
                    jobTexts.get(index).getStaff_name(),
                    jobTexts.get(index).getJob_id(),
                    jobTexts.get(index).getJobVisitId(),
                    jobTexts.get(index).getTaskId(),
                    jobTexts.get(index).getIsVisit(),
                    jobTexts.get(index).getTitle(),
                    jobTexts.get(index).getDisplay_value(),
                    jobTexts.get(index).getStatus_code(),
                    jobTexts.get(index).getBackground_color(),
                    jobTexts.get(index).getText_color(),
                    jobTexts.get(index).getDate(),
                    jobTexts.get(index).getIs_any_time(),
                    jobTexts.get(index).getStart_time(),
                    jobTexts.get(index).getEnd_time(),
                    false));
            Log.e("Found", "time23");

        }
    }

    /**
     * This seven-View overload starts at 19:00, so only slot19Jobs to slot23Jobs can change. The
     * overloads differ only in how many Views they take. A call with one View fewer therefore
     * compiles against the overload an hour later and pairs each view with a different hour.
     */
    public final void assignSlots(
            int time,
            int index,
            View x11,
            View x12,
            View x13,
            View x14,
            View x15
    ){

        // For time 1170 (19:30) only this first test passes: slot19Jobs gets a copy and x11 is
        // hidden.
        if( time >  1140   ){
            x11.setVisibility(View.INVISIBLE);
            slot19Jobs.add(new JobText(jobTexts.get(index).getStaff_id(),
                    jobTexts.get(index).getStaff_name(),
                    jobTexts.get(index).getJob_id(),
                    jobTexts.get(index).getJobVisitId(),
                    jobTexts.get(index).getTaskId(),
                    jobTexts.get(index).getIsVisit(),
                    jobTexts.get(index).getTitle(),
                    jobTexts.get(index).getDisplay_value(),
                    jobTexts.get(index).getStatus_code(),
                    jobTexts.get(index).getBackground_color(),
                    jobTexts.get(index).getText_color(),
                    jobTexts.get(index).getDate(),
                    jobTexts.get(index).getIs_any_time(),
                    jobTexts.get(index).getStart_time(),
                    jobTexts.get(index).getEnd_time(),
                    false));
            Log.e("Found", "time19");

        }
        if(time > 1200 ){
            x12.setVisibility(View.INVISIBLE);
            slot20Jobs.add(new JobText(jobTexts.get(index).getStaff_id(),
                    jobTexts.get(index).getStaff_name(),
                    jobTexts.get(index).getJob_id(),
                    jobTexts.get(index).getJobVisitId(),
                    jobTexts.get(index).getTaskId(),
                    jobTexts.get(index).getIsVisit(),
                    jobTexts.get(index).getTitle(),
                    jobTexts.get(index).getDisplay_value(),
                    jobTexts.get(index).getStatus_code(),
                    jobTexts.get(index).getBackground_color(),
                    jobTexts.get(index).getText_color(),
                    jobTexts.get(index).getDate(),
                    jobTexts.get(index).getIs_any_time(),
                    jobTexts.get(index).getStart_time(),
                    jobTexts.get(index).getEnd_time(),
                    false));
            Log.e("Found", "time20");

        }
        if(time > 1260){
            x13.setVisibility(View.INVISIBLE);
            slot21Jobs.add(new JobText(jobTexts.get(index).getStaff_id(),
                    jobTexts.get(index).getStaff_name(),
                    jobTexts.get(index).getJob_id(),
                    jobTexts.get(index).getJobVisitId(),
                    jobTexts.get(index).getTaskId(),
                    jobTexts.get(index).getIsVisit(),
                    jobTexts.get(index).getTitle(),
                    jobTexts.get(index).getDisplay_value(),
                    jobTexts.get(index).getStatus_code(),
                    jobTexts.get(index).getBackground_color(),
                    jobTexts.get(index).getText_color(),
                    jobTexts.get(index).getDate(),
                    jobTexts.get(index).getIs_any_time(),
                    jobTexts.get(index).getStart_time(),
                    jobTexts.get(index).getEnd_time(),
                    false));
            Log.e("Found", "time21");

        }
        if(time > 1320 ){
            x14.setVisibility(View.INVISIBLE);
            slot22Jobs.add(new JobText(jobTexts.get(index).getStaff_id(),
                    jobTexts.get(index).getStaff_name(),
                    jobTexts.get(index).getJob_id(),
                    jobTexts.get(index).getJobVisitId(),
                    jobTexts.get(index).getTaskId(),
                    jobTexts.get(index).getIsVisit(),
                    jobTexts.get(index).getTitle(),
                    jobTexts.get(index).getDisplay_value(),
                    jobTexts.get(index).getStatus_code(),
                    jobTexts.get(index).getBackground_color(),
                    jobTexts.get(index).getText_color(),
                    jobTexts.get(index).getDate(),
                    jobTexts.get(index).getIs_any_time(),
                    jobTexts.get(index).getStart_time(),
                    jobTexts.get(index).getEnd_time(),
                    false));
            Log.e("Found", "time22");

        }
        if( time >  1380   ){
            x15.setVisibility(View.INVISIBLE);
            slot23Jobs.add(new JobText(jobTexts.get(index).getStaff_id(),
                    jobTexts.get(index).getStaff_name(),
                    jobTexts.get(index).getJob_id(),
                    jobTexts.get(index).getJobVisitId(),
                    jobTexts.get(index).getTaskId(),
                    jobTexts.get(index).getIsVisit(),
                    jobTexts.get(index).getTitle(),
                    jobTexts.get(index).getDisplay_value(),
                    jobTexts.get(index).getStatus_code(),
                    jobTexts.get(index).getBackground_color(),
                    jobTexts.get(index).getText_color(),
                    jobTexts.get(index).getDate(),
                    jobTexts.get(index).getIs_any_time(),
                    jobTexts.get(index).getStart_time(),
                    jobTexts.get(index).getEnd_time(),
                    false));
            Log.e("Found", "time23");

        }
    }



    /**
     * This six-View overload starts at 20:00, the latest start among the overloads. x12 pairs with
     * 20:00 and x15 with 23:00. Times of 1200 or less change nothing.
     */
    public final void assignSlots(
            int time,
            int index,
            View x12,
            View x13,
            View x14,
            View x15
    ){


        // For time 1440 every test in this overload passes, and slots 20 to 23 each get a copy.
        if(time > 1200 ){
            x12.setVisibility(View.INVISIBLE);
            slot20Jobs.add(new JobText(jobTexts.get(index).getStaff_id(),
                    jobTexts.get(index).getStaff_name(),
                    jobTexts.get(index).getJob_id(),
                    jobTexts.get(index).getJobVisitId(),
                    jobTexts.get(index).getTaskId(),
                    jobTexts.get(index).getIsVisit(),
                    jobTexts.get(index).getTitle(),
                    jobTexts.get(index).getDisplay_value(),
                    jobTexts.get(index).getStatus_code(),
                    jobTexts.get(index).getBackground_color(),
                    jobTexts.get(index).getText_color(),
                    jobTexts.get(index).getDate(),
                    jobTexts.get(index).getIs_any_time(),
                    jobTexts.get(index).getStart_time(),
                    jobTexts.get(index).getEnd_time(),
                    false));
            Log.e("Found", "time20");

        }
        if(time > 1260){
            x13.setVisibility(View.INVISIBLE);
            slot21Jobs.add(new JobText(jobTexts.get(index).getStaff_id(),
                    jobTexts.get(index).getStaff_name(),
                    jobTexts.get(index).getJob_id(),
                    jobTexts.get(index).getJobVisitId(),
                    jobTexts.get(index).getTaskId(),
                    jobTexts.get(index).getIsVisit(),
                    jobTexts.get(index).getTitle(),
                    jobTexts.get(index).getDisplay_value(),
                    jobTexts.get(index).getStatus_code(),
                    jobTexts.get(index).getBackground_color(),
                    jobTexts.get(index).getText_color(),
                    jobTexts.get(index).getDate(),
                    jobTexts.get(index).getIs_any_time(),
                    jobTexts.get(index).getStart_time(),
                    jobTexts.get(index).getEnd_time(),
                    false));
            Log.e("Found", "time21");

        }
        if(time > 1320 ){
            x14.setVisibility(View.INVISIBLE);
            slot22Jobs.add(new JobText(jobTexts.get(index).getStaff_id(),
                    jobTexts.get(index).getStaff_name(),
                    jobTexts.get(index).getJob_id(),
                    jobTexts.get(index).getJobVisitId(),
                    jobTexts.get(index).getTaskId(),
                    jobTexts.get(index).getIsVisit(),
                    jobTexts.get(index).getTitle(),
                    jobTexts.get(index).getDisplay_value(),
                    jobTexts.get(index).getStatus_code(),
                    jobTexts.get(index).getBackground_color(),
                    jobTexts.get(index).getText_color(),
                    jobTexts.get(index).getDate(),
                    jobTexts.get(index).getIs_any_time(),
                    jobTexts.get(index).getStart_time(),
                    jobTexts.get(index).getEnd_time(),
                    false));
            Log.e("Found", "time22");

        }
        // This is the last test in every overload, and the final View argument is always the one
        // hidden for 23:00.
        if( time >  1380   ){
            x15.setVisibility(View.INVISIBLE);
            slot23Jobs.add(new JobText(jobTexts.get(index).getStaff_id(),
                    jobTexts.get(index).getStaff_name(),
                    jobTexts.get(index).getJob_id(),
                    jobTexts.get(index).getJobVisitId(),
                    jobTexts.get(index).getTaskId(),
                    jobTexts.get(index).getIsVisit(),
                    jobTexts.get(index).getTitle(),
                    jobTexts.get(index).getDisplay_value(),
                    jobTexts.get(index).getStatus_code(),
                    jobTexts.get(index).getBackground_color(),
                    jobTexts.get(index).getText_color(),
                    jobTexts.get(index).getDate(),
                    jobTexts.get(index).getIs_any_time(),
                    jobTexts.get(index).getStart_time(),
                    jobTexts.get(index).getEnd_time(),
                    false));
            Log.e("Found", "time23");

        }
    }
}
