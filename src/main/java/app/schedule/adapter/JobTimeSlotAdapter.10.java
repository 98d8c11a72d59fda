package app.schedule.adapter;

import android.util.Log;
import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import norrizo.app.Models.JobSchedule.JobText;
import java.util.List;

/**
 * Holds the jobs for a schedule and hands out copies of them into hourly slot lists, one for each
 * hour from 07 to 23.
 */
public class JobTimeSlotAdapter extends RecyclerView.Adapter {

    /**
     * The source list that distributeByTime reads by index. That method never changes it.
     */
    public List<JobText> jobTexts;
    /**
     * One list per hour from 07 to 23, each filled by distributeByTime. These lists and jobTexts
     * must hold non-null, mutable lists before that method runs. It adds to them with no check, so
     * a null list throws NullPointerException and an unmodifiable one throws
     * UnsupportedOperationException.
     */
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

    // For every hour from 07:00 to 23:00 that the given time (in minutes) lies past, hides that
    // hour's view and adds a copy of the job at pos to that hour's list.
     public final void distributeByTime(int timeInMins,
                                   int pos,
                                   View v07on,View v08on,View v09on,View v10on,View v11on,
                                   View v12on,View v13on,View v14on,View v15on,View v16on,
                                   View v17on,View v18on,View v19on,View v20on,View v21on,
                                   View v22on,View v23on){
        // This is the number of minutes in a day. Divided by 24 it gives exactly 60, so
        // hourUpperBound / 24 * N is the minute at which hour N starts; for example 60 * 13 = 780
        // for 13:00. Dividing before multiplying is exact only because 1440 is a multiple of 24. A
        // value that is not a multiple would round every threshold down.
        int hourUpperBound = 1440;

        // Each hour is tested on its own rather than in an else-if chain, so one call can fill
        // several slots. The comparison is strict: a time of 600 (10:00) passes the 07, 08 and 09
        // checks but not the 10 check. A time of exactly 420 adds nothing to slot 07, and any time
        // of 420 or less leaves every view and list untouched.
        if(timeInMins > hourUpperBound / 24 * 7){
            // INVISIBLE keeps the view's space in the layout, unlike GONE. Nothing in this method
            // makes a view visible again, so a view hidden by one call stays hidden on later
            // calls.
            v07on.setVisibility(View.INVISIBLE);
            // Builds a new JobText from the getters of the entry at pos, with false as the last
            // argument, rather than adding that entry itself. pos must be a valid index into
            // jobTexts. Because the view above is hidden first, a failing get leaves this view
            // hidden with nothing added. Slots already filled earlier in the same call are not
            // undone. Nothing checks for an existing copy, so calling again with the same pos adds
            // another copy to every slot that passes.
            slot07Jobs.add(new JobText(jobTexts.get(pos).getStaff_id(), jobTexts.get(pos).getStaff_name(), jobTexts.get(pos).getJob_id(), jobTexts.get(pos).getJobVisitId(), jobTexts.get(pos).getTaskId(), jobTexts.get(pos).getIsVisit(), jobTexts.get(pos).getTitle(), jobTexts.get(pos).getDisplay_value(), jobTexts.get(pos).getStatus_code(), jobTexts.get(pos).getBackground_color(), jobTexts.get(pos).getText_color(), jobTexts.get(pos).getDate(), jobTexts.get(pos).getIs_any_time(), jobTexts.get(pos).getStart_time(), jobTexts.get(pos).getEnd_time(), false));
            // Writes one line at error priority for each slot filled, so a late time logs up to
            // seventeen lines per call.
            Log.e("Found","time07");
        }
        if(timeInMins > hourUpperBound / 24 * 8){
            v08on.setVisibility(View.INVISIBLE);
            slot08Jobs.add(new JobText(jobTexts.get(pos).getStaff_id(), jobTexts.get(pos).getStaff_name(), jobTexts.get(pos).getJob_id(), jobTexts.get(pos).getJobVisitId(), jobTexts.get(pos).getTaskId(), jobTexts.get(pos).getIsVisit(), jobTexts.get(pos).getTitle(), jobTexts.get(pos).getDisplay_value(), jobTexts.get(pos).getStatus_code(), jobTexts.get(pos).getBackground_color(), jobTexts.get(pos).getText_color(), jobTexts.get(pos).getDate(), jobTexts.get(pos).getIs_any_time(), jobTexts.get(pos).getStart_time(), jobTexts.get(pos).getEnd_time(), false));
            Log.e("Found","time08");
        }
        if(timeInMins > hourUpperBound / 24 * 9){
            v09on.setVisibility(View.INVISIBLE);
            slot09Jobs.add(new JobText(jobTexts.get(pos).getStaff_id(), jobTexts.get(pos).getStaff_name(), jobTexts.get(pos).getJob_id(), jobTexts.get(pos).getJobVisitId(), jobTexts.get(pos).getTaskId(), jobTexts.get(pos).getIsVisit(), jobTexts.get(pos).getTitle(), jobTexts.get(pos).getDisplay_value(), jobTexts.get(pos).getStatus_code(), jobTexts.get(pos).getBackground_color(), jobTexts.get(pos).getText_color(), jobTexts.get(pos).getDate(), jobTexts.get(pos).getIs_any_time(), jobTexts.get(pos).getStart_time(), jobTexts.get(pos).getEnd_time(), false));
            Log.e("Found","time09");
        }
        if(timeInMins > hourUpperBound / 24 * 10){
            v10on.setVisibility(View.INVISIBLE);
            slot10Jobs.add(new JobText(jobTexts.get(pos).getStaff_id(), jobTexts.get(pos).getStaff_name(), jobTexts.get(pos).getJob_id(), jobTexts.get(pos).getJobVisitId(), jobTexts.get(pos).getTaskId(), jobTexts.get(pos).getIsVisit(), jobTexts.get(pos).getTitle(), jobTexts.get(pos).getDisplay_value(), jobTexts.get(pos).getStatus_code(), jobTexts.get(pos).getBackground_color(), jobTexts.get(pos).getText_color(), jobTexts.get(pos).getDate(), jobTexts.get(pos).getIs_any_time(), jobTexts.get(pos).getStart_time(), jobTexts.get(pos).getEnd_time(), false));
            Log.e("Found","time10");
        }
        if(timeInMins > hourUpperBound / 24 * 11){
            v11on.setVisibility(View.INVISIBLE);
            slot11Jobs.add(new JobText(jobTexts.get(pos).getStaff_id(), jobTexts.get(pos).getStaff_name(), jobTexts.get(pos).getJob_id(), jobTexts.get(pos).getJobVisitId(), jobTexts.get(pos).getTaskId(), jobTexts.get(pos).getIsVisit(), jobTexts.get(pos).getTitle(), jobTexts.get(pos).getDisplay_value(), jobTexts.get(pos).getStatus_code(), jobTexts.get(pos).getBackground_color(), jobTexts.get(pos).getText_color(), jobTexts.get(pos).getDate(), jobTexts.get(pos).getIs_any_time(), jobTexts.get(pos).getStart_time(), jobTexts.get(pos).getEnd_time(), false));
            Log.e("Found","time11");
        }
        if(timeInMins > hourUpperBound / 24 * 12){
            v12on.setVisibility(View.INVISIBLE);
            slot12Jobs.add(new JobText(jobTexts.get(pos).getStaff_id(), jobTexts.get(pos).getStaff_name(), jobTexts.get(pos).getJob_id(), jobTexts.get(pos).getJobVisitId(), jobTexts.get(pos).getTaskId(), jobTexts.get(pos).getIsVisit(), jobTexts.get(pos).getTitle(), jobTexts.get(pos).getDisplay_value(), jobTexts.get(pos).getStatus_code(), jobTexts.get(pos).getBackground_color(), jobTexts.get(pos).getText_color(), jobTexts.get(pos).getDate(), jobTexts.get(pos).getIs_any_time(), jobTexts.get(pos).getStart_time(), jobTexts.get(pos).getEnd_time(), false));
            Log.e("Found","time12");
        }
        if(timeInMins > hourUpperBound / 24 * 13){
            v13on.setVisibility(View.INVISIBLE);
            slot13Jobs.add(new JobText(jobTexts.get(pos).getStaff_id(), jobTexts.get(pos).getStaff_name(), jobTexts.get(pos).getJob_id(), jobTexts.get(pos).getJobVisitId(), jobTexts.get(pos).getTaskId(), jobTexts.get(pos).getIsVisit(), jobTexts.get(pos).getTitle(), jobTexts.get(pos).getDisplay_value(), jobTexts.get(pos).getStatus_code(), jobTexts.get(pos).getBackground_color(), jobTexts.get(pos).getText_color(), jobTexts.get(pos).getDate(), jobTexts.get(pos).getIs_any_time(), jobTexts.get(pos).getStart_time(), jobTexts.get(pos).getEnd_time(), false));
            Log.e("Found","time13");
        }
        if(timeInMins > hourUpperBound / 24 * 14){
            v14on.setVisibility(View.INVISIBLE);
            slot14Jobs.add(new JobText(jobTexts.get(pos).getStaff_id(), jobTexts.get(pos).getStaff_name(), jobTexts.get(pos).getJob_id(), jobTexts.get(pos).getJobVisitId(), jobTexts.get(pos).getTaskId(), jobTexts.get(pos).getIsVisit(), jobTexts.get(pos).getTitle(), jobTexts.get(pos).getDisplay_value(), jobTexts.get(pos).getStatus_code(), jobTexts.get(pos).getBackground_color(), jobTexts.get(pos).getText_color(), jobTexts.get(pos).getDate(), jobTexts.get(pos).getIs_any_time(), jobTexts.get(pos).getStart_time(), jobTexts.get(pos).getEnd_time(), false));
            Log.e("Found","time14");
        }
        if(timeInMins > hourUpperBound / 24 * 15){
            v15on.setVisibility(View.INVISIBLE);
            slot15Jobs.add(new JobText(jobTexts.get(pos).getStaff_id(), jobTexts.get(pos).getStaff_name(), jobTexts.get(pos).getJob_id(), jobTexts.get(pos).getJobVisitId(), jobTexts.get(pos).getTaskId(), jobTexts.get(pos).getIsVisit(), jobTexts.get(pos).getTitle(), jobTexts.get(pos).getDisplay_value(), jobTexts.get(pos).getStatus_code(), jobTexts.get(pos).getBackground_color(), jobTexts.get(pos).getText_color(), jobTexts.get(pos).getDate(), jobTexts.get(pos).getIs_any_time(), jobTexts.get(pos).getStart_time(), jobTexts.get(pos).getEnd_time(), false));
            Log.e("Found","time15");
        }
        if(timeInMins > hourUpperBound / 24 * 16){
            v16on.setVisibility(View.INVISIBLE);
            slot16Jobs.add(new JobText(jobTexts.get(pos).getStaff_id(), jobTexts.get(pos).getStaff_name(), jobTexts.get(pos).getJob_id(), jobTexts.get(pos).getJobVisitId(), jobTexts.get(pos).getTaskId(), jobTexts.get(pos).getIsVisit(), jobTexts.get(pos).getTitle(), jobTexts.get(pos).getDisplay_value(), jobTexts.get(pos).getStatus_code(), jobTexts.get(pos).getBackground_color(), jobTexts.get(pos).getText_color(), jobTexts.get(pos).getDate(), jobTexts.get(pos).getIs_any_time(), jobTexts.get(pos).getStart_time(), jobTexts.get(pos).getEnd_time(), false));
            Log.e("Found","time16");
        }
        if(timeInMins > hourUpperBound / 24 * 17){
            v17on.setVisibility(View.INVISIBLE);
            slot17Jobs.add(new JobText(jobTexts.get(pos).getStaff_id(), jobTexts.get(pos).getStaff_name(), jobTexts.get(pos).getJob_id(), jobTexts.get(pos).getJobVisitId(), jobTexts.get(pos).getTaskId(), jobTexts.get(pos).getIsVisit(), jobTexts.get(pos).getTitle(), jobTexts.get(pos).getDisplay_value(), jobTexts.get(pos).getStatus_code(), jobTexts.get(pos).getBackground_color(), jobTexts.get(pos).getText_color(), jobTexts.get(pos).getDate(), jobTexts.get(pos).getIs_any_time(), jobTexts.get(pos).getStart_time(), jobTexts.get(pos).getEnd_time(), false));
            Log.e("Found","time17");
        }
        if(timeInMins > hourUpperBound / 24 * 18){
            v18on.setVisibility(View.INVISIBLE);
            slot18Jobs.add(new JobText(jobTexts.get(pos).getStaff_id(), jobTexts.get(pos).getStaff_name(), jobTexts.get(pos).getJob_id(), jobTexts.get(pos).getJobVisitId(), jobTexts.get(pos).getTaskId(), jobTexts.get(pos).getIsVisit(), jobTexts.get(pos).getTitle(), jobTexts.get(pos).getDisplay_value(), jobTexts.get(pos).getStatus_code(), jobTexts.get(pos).getBackground_color(), jobTexts.get(pos).getText_color(), jobTexts.get(pos).getDate(), jobTexts.get(pos).getIs_any_time(), jobTexts.get(pos).getStart_time(), jobTexts.get(pos).getEnd_time(), false));
            Log.e("Found","time18");
        }
        if(timeInMins > hourUpperBound / 24 * 19){
            v19on.setVisibility(View.INVISIBLE);
            slot19Jobs.add(new JobText(jobTexts.get(pos).getStaff_id(), jobTexts.get(pos).getStaff_name(), jobTexts.get(pos).getJob_id(), jobTexts.get(pos).getJobVisitId(), jobTexts.get(pos).getTaskId(), jobTexts.get(pos).getIsVisit(), jobTexts.get(pos).getTitle(), jobTexts.get(pos).getDisplay_value(), jobTexts.get(pos).getStatus_code(), jobTexts.get(pos).getBackground_color(), jobTexts.get(pos).getText_color(), jobTexts.get(pos).getDate(), jobTexts.get(pos).getIs_any_time(), jobTexts.get(pos).getStart_time(), jobTexts.get(pos).getEnd_time(), false));
            Log.e("Found","time19");
        }
        if(timeInMins > hourUpperBound / 24 * 20){
            v20on.setVisibility(View.INVISIBLE);
            slot20Jobs.add(new JobText(jobTexts.get(pos).getStaff_id(), jobTexts.get(pos).getStaff_name(), jobTexts.get(pos).getJob_id(), jobTexts.get(pos).getJobVisitId(), jobTexts.get(pos).getTaskId(), jobTexts.get(pos).getIsVisit(), jobTexts.get(pos).getTitle(), jobTexts.get(pos).getDisplay_value(), jobTexts.get(pos).getStatus_code(), jobTexts.get(pos).getBackground_color(), jobTexts.get(pos).getText_color(), jobTexts.get(pos).getDate(), jobTexts.get(pos).getIs_any_time(), jobTexts.get(pos).getStart_time(), jobTexts.get(pos).getEnd_time(), false));
            Log.e("Found","time20");
        }
        if(timeInMins > hourUpperBound / 24 * 21){
            v21on.setVisibility(View.INVISIBLE);
            slot21Jobs.add(new JobText(jobTexts.get(pos).getStaff_id(), jobTexts.get(pos).getStaff_name(), jobTexts.get(pos).getJob_id(), jobTexts.get(pos).getJobVisitId(), jobTexts.get(pos).getTaskId(), jobTexts.get(pos).getIsVisit(), jobTexts.get(pos).getTitle(), jobTexts.get(pos).getDisplay_value(), jobTexts.get(pos).getStatus_code(), jobTexts.get(pos).getBackground_color(), jobTexts.get(pos).getText_color(), jobTexts.get(pos).getDate(), jobTexts.get(pos).getIs_any_time(), jobTexts.get(pos).getStart_time(), jobTexts.get(pos).getEnd_time(), false));
            Log.e("Found","time21");
        }
        if(timeInMins > hourUpperBound / 24 * 22){
            v22on.setVisibility(View.INVISIBLE);
            slot22Jobs.add(new JobText(jobTexts.get(pos).getStaff_id(), jobTexts.get(pos).getStaff_name(), jobTexts.get(pos).getJob_id(), jobTexts.get(pos).getJobVisitId(), jobTexts.get(pos).getTaskId(), jobTexts.get(pos).getIsVisit(), jobTexts.get(pos).getTitle(), jobTexts.get(pos).getDisplay_value(), jobTexts.get(pos).getStatus_code(), jobTexts.get(pos).getBackground_color(), jobTexts.get(pos).getText_color(), jobTexts.get(pos).getDate(), jobTexts.get(pos).getIs_any_time(), jobTexts.get(pos).getStart_time(), jobTexts.get(pos).getEnd_time(), false));
            Log.e("Found","time22");
        }
        // This is the highest threshold, 1380. Any time above it passes all seventeen checks,
        // including values beyond 1440, because no upper limit is applied.
        if(timeInMins > hourUpperBound / 24 * 23){
            v23on.setVisibility(View.INVISIBLE);
            slot23Jobs.add(new JobText(jobTexts.get(pos).getStaff_id(), jobTexts.get(pos).getStaff_name(), jobTexts.get(pos).getJob_id(), jobTexts.get(pos).getJobVisitId(), jobTexts.get(pos).getTaskId(), jobTexts.get(pos).getIsVisit(), jobTexts.get(pos).getTitle(), jobTexts.get(pos).getDisplay_value(), jobTexts.get(pos).getStatus_code(), jobTexts.get(pos).getBackground_color(), jobTexts.get(pos).getText_color(), jobTexts.get(pos).getDate(), jobTexts.get(pos).getIs_any_time(), jobTexts.get(pos).getStart_time(), jobTexts.get(pos).getEnd_time(), false));
            Log.e("Found","time23");
        }
    }

}
