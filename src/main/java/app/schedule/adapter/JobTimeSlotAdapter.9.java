package app.schedule.adapter;
import android.util.Log;
import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import norrizo.app.Models.JobSchedule.JobText;
import java.util.List;

/**
 * Holds the day's jobs in jobTexts and eighteen per-hour lists, which hideAndCollect fills one job
 * at a time. Nothing here creates the lists, so each one must be set before a call reaches its
 * hour.
 */
public class JobTimeSlotAdapter extends RecyclerView.g_2
{

    //Declarations
    public List<JobText> jobTexts;

    //Jobs collected per hourly slot, 06:00 to 23:00
    public List<JobText> slot06Jobs;
    /**
     * Each hour list pairs with one view parameter of hideAndCollect: slot06Jobs with view,
     * slot07Jobs with view2, and so on up to slot23Jobs with view18.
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
    /**
     * slot23Jobs is the last hour. A minute of day past 23:00 (above 1380) fills every list from
     * slot06Jobs through this one.
     */
    public List<JobText> slot23Jobs;

    //For every hour from 06:00 that the minute of day passes, hides that hour's view
    //and adds a copy of the job at position to that hour's list
    public final void hideAndCollect(int minutes, final int position, View view, View view2, View view3, View view4, View view5, View view6, View view7,
                                View view8, View view9, View view10, View view11, View view12, View view13, View view14, View view15, View view16,
                                View view17, View view18) {

        // The thresholds are strict. 360 is 06:00, so minutes of exactly 360 changes nothing,
        // while 361 hides view and fills slot06Jobs. Zero, a negative value, or anything up to 360
        // leaves every view and list untouched.
        if (minutes > 360) {
            // INVISIBLE keeps the view's layout space. This method never sets a view back to
            // VISIBLE, so a hidden view stays hidden until other code resets it.
            view.setVisibility(View.INVISIBLE);
            // A new JobText is built from the fifteen values of jobTexts.get(position), with false
            // as the last argument. The hour list therefore gets a new object, not the entry held
            // in jobTexts. position must be a valid index of jobTexts, since List.get throws
            // IndexOutOfBoundsException otherwise.
            slot06Jobs.add(new JobText(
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
                    false));
            // One log line is written per hour filled, so a job whose minutes exceed 1380 writes
            // eighteen lines.
            Log.e("Found","time06");
        }

        // Each hour is a separate if, not an else-if, so every threshold the minutes pass fires.
        // For example, minutes of 500 (08:20) passes 360, 420 and 480. That hides view, view2 and
        // view3 and adds the job to slot06Jobs, slot07Jobs and slot08Jobs.
        if (minutes > 360 + 60) {
            // view2 belongs to 07:00 and is hidden only for minutes above 420.
            view2.setVisibility(View.INVISIBLE);
            // Nothing checks whether the job is already in the list. Calling again with the same
            // position and minutes adds another copy to every hour reached.
            slot07Jobs.add(new JobText(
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
                            false));
            Log.e("Found","time07");
        }
        // The threshold for hour 06+k is 360 + 60*k. Here k = 2 gives 480, so 08:00 itself does
        // not count but 08:01 does.
        if (minutes > 360 + (60 * 2)) {
            view3.setVisibility(View.INVISIBLE);
            slot08Jobs.add(new JobText(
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
                            false));
            Log.e("Found","time08");
        }
        // The thresholds rise by 60, so the hours reached always form an unbroken run from 06:00.
        // If this block fires, all the blocks before it fired too.
        if (minutes > 360 + (60 * 3)) {
            // If a view or list needed here is null, the exception comes after the earlier hours
            // were already hidden and filled. Those changes stay in place.
            view4.setVisibility(View.INVISIBLE);
            slot09Jobs.add(new JobText(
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
                            false));
            Log.e("Found","time09");
        }
        // 360 + 60*4 = 600, which is 10:00.
        if (minutes > 360 + (60 * 4)) {
            view5.setVisibility(View.INVISIBLE);
            slot10Jobs.add(new JobText(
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
                            false));
            Log.e("Found","time10");
        }
        if (minutes > 360 + (60 * 5)) {
            view6.setVisibility(View.INVISIBLE);
            slot11Jobs.add(new JobText(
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
                            false));
            Log.e("Found","time11");
        }
        // 360 + 60*6 = 720, which is noon. A job at exactly 12:00 fills only the 06 through 11
        // lists.
        if (minutes > 360 + (60 * 6)) {
            view7.setVisibility(View.INVISIBLE);
            slot12Jobs.add(new JobText(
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
                            false));
            Log.e("Found","time12");
        }
        // 360 + 60*7 = 780, which is 13:00.
        if (minutes > 360 + (60 * 7)) {
            view8.setVisibility(View.INVISIBLE);
            slot13Jobs.add(new JobText(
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
                            false));
            Log.e("Found","time13");
        }
        if (minutes > 360 + (60 * 8)) {
            view9.setVisibility(View.INVISIBLE);
            slot14Jobs.add(new JobText(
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
                            false));
            Log.e("Found","time14");
        }
        // 360 + 60*9 = 900, which is 15:00.
        if (minutes > 360 + (60 * 9)) {
            view10.setVisibility(View.INVISIBLE);
            slot15Jobs.add(new JobText(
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
                            false));
            Log.e("Found","time15");
        }
        if (minutes > 360 + (60 * 10)) {
            view11.setVisibility(View.INVISIBLE);
            slot16Jobs.add(new JobText(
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
                            false));
            Log.e("Found","time16");
        }
        // 360 + 60*11 = 1020, which is 17:00.
        if (minutes > 360 + (60 * 11)) {
            view12.setVisibility(View.INVISIBLE);
            slot17Jobs.add(new JobText(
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
                            false));
            Log.e("Found","time17");
        }
        // 360 + 60*12 = 1080, which is 18:00.
        if (minutes > 360 + (60 * 12)) {
            view13.setVisibility(View.INVISIBLE);
            slot18Jobs.add(new JobText(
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
                            false));
            Log.e("Found","time18");
        }
        if (minutes > 360 + (60 * 13)) {
            view14.setVisibility(View.INVISIBLE);
            slot19Jobs.add(new JobText(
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
                            false));
            Log.e("Found","time19");
        }
        // 360 + 60*14 = 1200, which is 20:00.
        if (minutes > 360 + (60 * 14)) {
            view15.setVisibility(View.INVISIBLE);
            slot20Jobs.add(new JobText(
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
                            false));
            Log.e("Found","time20");
        }
        if (minutes > 360 + (60 * 15)) {
            view16.setVisibility(View.INVISIBLE);
            slot21Jobs.add(new JobText(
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
                            false));
            Log.e("Found","time21");
        }
        // 360 + 60*16 = 1320, which is 22:00.
        if (minutes > 360 + (60 * 16)) {
            view17.setVisibility(View.INVISIBLE);
            slot22Jobs.add(new JobText(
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
                            false));
            Log.e("Found","time22");
        }
        // 360 + 60*17 = 1380, which is 23:00. Minutes are not capped, so any value above 1440
        // behaves like 1439 and fills all eighteen hours.
        if (minutes > 360 + (60 * 17)) {
            // view18 is the last view parameter and is hidden only for minutes above 1380.
            view18.setVisibility(View.INVISIBLE);
            slot23Jobs.add(new JobText(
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
                            false));
            Log.e("Found","time23");
        }


    }

}
