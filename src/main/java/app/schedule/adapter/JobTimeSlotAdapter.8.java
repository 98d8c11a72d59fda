package app.schedule.adapter;

import android.util.Log;
import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import norrizo.app.Models.JobSchedule.JobText;
import java.util.List;

// Adapter for the job schedule's hour slots. For every hour slot from 05 to 23 that begins before
// the job's start time, the slot's view is hidden and a copy of the job is added to that slot's list.
public class JobTimeSlotAdapter extends RecyclerView.Adapter {

    /**
     * Source list of jobs. It is only read here, by index j. get(j) runs only inside a matching
     * branch, so an out-of-range j throws only when startTimeInHours is above 300. A call with 300
     * or less never reads this list.
     */
    public List<JobText> jobTexts;


    /**
     * One list per hour slot, 05 through 23. They are only appended to and never cleared here, so
     * a second call with the same j adds a second copy to each slot. Each list must be non-null
     * before any call whose start time passes that slot's threshold.
     */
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


    // startTimeInHours is compared against minutes since midnight (hour * 60)
    public final void collectLateSlots(int startTimeInHours,int j,View tittleText5,View tittleText6,View tittleText7,View tittleText8,View tittleText9,View tittleText10,View tittleText11,
                                  View tittleText12,View tittleText13,View tittleText14,View tittleText15,View tittleText16,View tittleText17,View tittleText18,View tittleText19,
                                  View tittleText20,View tittleText21,View tittleText22,View tittleText23){
        // The 19 checks are separate ifs, not else-if, so one job fills every slot whose hour
        // begins before its start. That is always an unbroken run from 05 upward. For example, 540
        // (09:00) passes 300, 360, 420 and 480 and fills slots 05 to 08. It stops at 09 because
        // 540 > 540 is false. A value of 300 or less fills nothing and touches no view.
        final int after5 = 5 * 60;
        // The comparison is strict, so a job starting exactly at 300 leaves slot 05 and its view
        // alone. The same holds at every later hour boundary.
        if (startTimeInHours > after5) {
            // The view is hidden before the list add. If get(j) or the add throws, this view stays
            // hidden with no entry in slot05Jobs, and no later slot is reached. Nothing here sets
            // a view back to VISIBLE, so a view hidden by an earlier call stays hidden even when
            // this call's job does not reach that hour.
            tittleText5.setVisibility(View.INVISIBLE);
            // A new JobText is built for each matching slot, so no two slot lists share an
            // instance. The getters feed the constructor in this order. The final argument is
            // false for every copy made by this method, whichever slot it goes into.
            slot05Jobs.add(new JobText(
                    jobTexts.get(j).getStaff_id(),
                    jobTexts.get(j).getStaff_name(),
                    jobTexts.get(j).getJob_id(),
                    jobTexts.get(j).getJobVisitId(),
                    jobTexts.get(j).getTaskId(),
                    jobTexts.get(j).getIsVisit(),
                    jobTexts.get(j).getTitle(),
                    jobTexts.get(j).getDisplay_value(),
                    jobTexts.get(j).getStatus_code(),
                    jobTexts.get(j).getBackground_color(),
                    jobTexts.get(j).getText_color(),
                    jobTexts.get(j).getDate(),
                    jobTexts.get(j).getIs_any_time(),
                    jobTexts.get(j).getStart_time(),
                    jobTexts.get(j).getEnd_time(),
                    false));

            // Logs at error level with tag "Found" once per filled slot. A job late in the day
            // writes up to 19 lines per call.
            Log.e("Found","time05");
        }
        // Each block keeps three things in step: the threshold hour * 60, tittleTextN, and
        // slotNNJobs. Changing one hour means changing all three, or a job lands in one hour's
        // list while another hour's view is hidden.
        final int after6 = 6 * 60;
        // The threshold is 360, so only starts from 361 on reach this slot. A start of 330 fills
        // slot 05 but not 06.
        if (startTimeInHours > after6) {
            tittleText6.setVisibility(View.INVISIBLE);
           slot06Jobs.add(new JobText(
                    jobTexts.get(j).getStaff_id(),
                    jobTexts.get(j).getStaff_name(),
                    jobTexts.get(j).getJob_id(),
                    jobTexts.get(j).getJobVisitId(),
                    jobTexts.get(j).getTaskId(),
                    jobTexts.get(j).getIsVisit(),
                    jobTexts.get(j).getTitle(),
                    jobTexts.get(j).getDisplay_value(),
                    jobTexts.get(j).getStatus_code(),
                    jobTexts.get(j).getBackground_color(),
                    jobTexts.get(j).getText_color(),
                    jobTexts.get(j).getDate(),
                    jobTexts.get(j).getIs_any_time(),
                    jobTexts.get(j).getStart_time(),
                    jobTexts.get(j).getEnd_time(),
                    false));

            Log.e("Found","time06");
        }

        final int after7 = 7 * 60;
        if (startTimeInHours > after7) {
            tittleText7.setVisibility(View.INVISIBLE);
            slot07Jobs.add(new JobText(
                    jobTexts.get(j).getStaff_id(),
                    jobTexts.get(j).getStaff_name(),
                    jobTexts.get(j).getJob_id(),
                    jobTexts.get(j).getJobVisitId(),
                    jobTexts.get(j).getTaskId(),
                    jobTexts.get(j).getIsVisit(),
                    jobTexts.get(j).getTitle(),
                    jobTexts.get(j).getDisplay_value(),
                    jobTexts.get(j).getStatus_code(),
                    jobTexts.get(j).getBackground_color(),
                    jobTexts.get(j).getText_color(),
                    jobTexts.get(j).getDate(),
                    jobTexts.get(j).getIs_any_time(),
                    jobTexts.get(j).getStart_time(),
                    jobTexts.get(j).getEnd_time(),
                    false));

            Log.e("Found","time07");
        }

        final int after8 = 8 * 60;
        if (startTimeInHours > after8) {
            tittleText8.setVisibility(View.INVISIBLE);
            slot08Jobs.add(new JobText(
                    jobTexts.get(j).getStaff_id(),
                    jobTexts.get(j).getStaff_name(),
                    jobTexts.get(j).getJob_id(),
                    jobTexts.get(j).getJobVisitId(),
                    jobTexts.get(j).getTaskId(),
                    jobTexts.get(j).getIsVisit(),
                    jobTexts.get(j).getTitle(),
                    jobTexts.get(j).getDisplay_value(),
                    jobTexts.get(j).getStatus_code(),
                    jobTexts.get(j).getBackground_color(),
                    jobTexts.get(j).getText_color(),
                    jobTexts.get(j).getDate(),
                    jobTexts.get(j).getIs_any_time(),
                    jobTexts.get(j).getStart_time(),
                    jobTexts.get(j).getEnd_time(),
                    false));

            Log.e("Found","time08");
        }

        final int after9 = 9 * 60;
        if (startTimeInHours > after9) {
            tittleText9.setVisibility(View.INVISIBLE);
            slot09Jobs.add(new JobText(
                    jobTexts.get(j).getStaff_id(),
                    jobTexts.get(j).getStaff_name(),
                    jobTexts.get(j).getJob_id(),
                    jobTexts.get(j).getJobVisitId(),
                    jobTexts.get(j).getTaskId(),
                    jobTexts.get(j).getIsVisit(),
                    jobTexts.get(j).getTitle(),
                    jobTexts.get(j).getDisplay_value(),
                    jobTexts.get(j).getStatus_code(),
                    jobTexts.get(j).getBackground_color(),
                    jobTexts.get(j).getText_color(),
                    jobTexts.get(j).getDate(),
                    jobTexts.get(j).getIs_any_time(),
                    jobTexts.get(j).getStart_time(),
                    jobTexts.get(j).getEnd_time(),
                    false));

            Log.e("Found","time09");
        }

        final int after10 = 10 * 60;
        if (startTimeInHours > after10) {
            tittleText10.setVisibility(View.INVISIBLE);
            slot10Jobs.add(new JobText(
                    jobTexts.get(j).getStaff_id(),
                    jobTexts.get(j).getStaff_name(),
                    jobTexts.get(j).getJob_id(),
                    jobTexts.get(j).getJobVisitId(),
                    jobTexts.get(j).getTaskId(),
                    jobTexts.get(j).getIsVisit(),
                    jobTexts.get(j).getTitle(),
                    jobTexts.get(j).getDisplay_value(),
                    jobTexts.get(j).getStatus_code(),
                    jobTexts.get(j).getBackground_color(),
                    jobTexts.get(j).getText_color(),
                    jobTexts.get(j).getDate(),
                    jobTexts.get(j).getIs_any_time(),
                    jobTexts.get(j).getStart_time(),
                    jobTexts.get(j).getEnd_time(),
                    false));

            Log.e("Found","time10");
        }

        final int after11 = 11 * 60;
        if (startTimeInHours > after11) {
            tittleText11.setVisibility(View.INVISIBLE);
            slot11Jobs.add(new JobText(
                    jobTexts.get(j).getStaff_id(),
                    jobTexts.get(j).getStaff_name(),
                    jobTexts.get(j).getJob_id(),
                    jobTexts.get(j).getJobVisitId(),
                    jobTexts.get(j).getTaskId(),
                    jobTexts.get(j).getIsVisit(),
                    jobTexts.get(j).getTitle(),
                    jobTexts.get(j).getDisplay_value(),
                    jobTexts.get(j).getStatus_code(),
                    jobTexts.get(j).getBackground_color(),
                    jobTexts.get(j).getText_color(),
                    jobTexts.get(j).getDate(),
                    jobTexts.get(j).getIs_any_time(),
                    jobTexts.get(j).getStart_time(),
                    jobTexts.get(j).getEnd_time(),
                    false));

            Log.e("Found","time11");
        }

        // Noon is 720. A job at exactly 12:00 fills slots 05 to 11, seven entries, and leaves slot
        // 12 and tittleText12 untouched.
        final int after12 = 12 * 60;
        if (startTimeInHours > after12) {
            tittleText12.setVisibility(View.INVISIBLE);
            slot12Jobs.add(new JobText(
                    jobTexts.get(j).getStaff_id(),
                    jobTexts.get(j).getStaff_name(),
                    jobTexts.get(j).getJob_id(),
                    jobTexts.get(j).getJobVisitId(),
                    jobTexts.get(j).getTaskId(),
                    jobTexts.get(j).getIsVisit(),
                    jobTexts.get(j).getTitle(),
                    jobTexts.get(j).getDisplay_value(),
                    jobTexts.get(j).getStatus_code(),
                    jobTexts.get(j).getBackground_color(),
                    jobTexts.get(j).getText_color(),
                    jobTexts.get(j).getDate(),
                    jobTexts.get(j).getIs_any_time(),
                    jobTexts.get(j).getStart_time(),
                    jobTexts.get(j).getEnd_time(),
                    false));

            Log.e("Found","time12");
        }

        final int after13 = 13 * 60;
        if (startTimeInHours > after13) {
            tittleText13.setVisibility(View.INVISIBLE);
            slot13Jobs.add(new JobText(
                    jobTexts.get(j).getStaff_id(),
                    jobTexts.get(j).getStaff_name(),
                    jobTexts.get(j).getJob_id(),
                    jobTexts.get(j).getJobVisitId(),
                    jobTexts.get(j).getTaskId(),
                    jobTexts.get(j).getIsVisit(),
                    jobTexts.get(j).getTitle(),
                    jobTexts.get(j).getDisplay_value(),
                    jobTexts.get(j).getStatus_code(),
                    jobTexts.get(j).getBackground_color(),
                    jobTexts.get(j).getText_color(),
                    jobTexts.get(j).getDate(),
                    jobTexts.get(j).getIs_any_time(),
                    jobTexts.get(j).getStart_time(),
                    jobTexts.get(j).getEnd_time(),
                    false));

            Log.e("Found","time13");
        }

        final int after14 = 14 * 60;
        if (startTimeInHours > after14) {
            tittleText14.setVisibility(View.INVISIBLE);
            slot14Jobs.add(new JobText(
                    jobTexts.get(j).getStaff_id(),
                    jobTexts.get(j).getStaff_name(),
                    jobTexts.get(j).getJob_id(),
                    jobTexts.get(j).getJobVisitId(),
                    jobTexts.get(j).getTaskId(),
                    jobTexts.get(j).getIsVisit(),
                    jobTexts.get(j).getTitle(),
                    jobTexts.get(j).getDisplay_value(),
                    jobTexts.get(j).getStatus_code(),
                    jobTexts.get(j).getBackground_color(),
                    jobTexts.get(j).getText_color(),
                    jobTexts.get(j).getDate(),
                    jobTexts.get(j).getIs_any_time(),
                    jobTexts.get(j).getStart_time(),
                    jobTexts.get(j).getEnd_time(),
                    false));

            Log.e("Found","time14");
        }

        final int after15 = 15 * 60;
        if (startTimeInHours > after15) {
            tittleText15.setVisibility(View.INVISIBLE);
            slot15Jobs.add(new JobText(
                    jobTexts.get(j).getStaff_id(),
                    jobTexts.get(j).getStaff_name(),
                    jobTexts.get(j).getJob_id(),
                    jobTexts.get(j).getJobVisitId(),
                    jobTexts.get(j).getTaskId(),
                    jobTexts.get(j).getIsVisit(),
                    jobTexts.get(j).getTitle(),
                    jobTexts.get(j).getDisplay_value(),
                    jobTexts.get(j).getStatus_code(),
                    jobTexts.get(j).getBackground_color(),
                    jobTexts.get(j).getText_color(),
                    jobTexts.get(j).getDate(),
                    jobTexts.get(j).getIs_any_time(),
                    jobTexts.get(j).getStart_time(),
                    jobTexts.get(j).getEnd_time(),
                    false));

            Log.e("Found","time15");
        }

        // The threshold is 960. A start of 1000 (16:40) fills slots 05 to 16, twelve entries, and
        // hides tittleText5 through tittleText16.
        final int after16 = 16 * 60;
        if (startTimeInHours > after16) {
            tittleText16.setVisibility(View.INVISIBLE);
            slot16Jobs.add(new JobText(
                    jobTexts.get(j).getStaff_id(),
                    jobTexts.get(j).getStaff_name(),
                    jobTexts.get(j).getJob_id(),
                    jobTexts.get(j).getJobVisitId(),
                    jobTexts.get(j).getTaskId(),
                    jobTexts.get(j).getIsVisit(),
                    jobTexts.get(j).getTitle(),
                    jobTexts.get(j).getDisplay_value(),
                    jobTexts.get(j).getStatus_code(),
                    jobTexts.get(j).getBackground_color(),
                    jobTexts.get(j).getText_color(),
                    jobTexts.get(j).getDate(),
                    jobTexts.get(j).getIs_any_time(),
                    jobTexts.get(j).getStart_time(),
                    jobTexts.get(j).getEnd_time(),
                    false));

            Log.e("Found","time16");
        }

        final int after17 = 17 * 60;
        if (startTimeInHours > after17) {
            tittleText17.setVisibility(View.INVISIBLE);
            slot17Jobs.add(new JobText(
                    jobTexts.get(j).getStaff_id(),
                    jobTexts.get(j).getStaff_name(),
                    jobTexts.get(j).getJob_id(),
                    jobTexts.get(j).getJobVisitId(),
                    jobTexts.get(j).getTaskId(),
                    jobTexts.get(j).getIsVisit(),
                    jobTexts.get(j).getTitle(),
                    jobTexts.get(j).getDisplay_value(),
                    jobTexts.get(j).getStatus_code(),
                    jobTexts.get(j).getBackground_color(),
                    jobTexts.get(j).getText_color(),
                    jobTexts.get(j).getDate(),
                    jobTexts.get(j).getIs_any_time(),
                    jobTexts.get(j).getStart_time(),
                    jobTexts.get(j).getEnd_time(),
                    false));

            Log.e("Found","time17");
        }

        final int after18 = 18 * 60;
        if (startTimeInHours > after18) {
            tittleText18.setVisibility(View.INVISIBLE);
            slot18Jobs.add(new JobText(
                    jobTexts.get(j).getStaff_id(),
                    jobTexts.get(j).getStaff_name(),
                    jobTexts.get(j).getJob_id(),
                    jobTexts.get(j).getJobVisitId(),
                    jobTexts.get(j).getTaskId(),
                    jobTexts.get(j).getIsVisit(),
                    jobTexts.get(j).getTitle(),
                    jobTexts.get(j).getDisplay_value(),
                    jobTexts.get(j).getStatus_code(),
                    jobTexts.get(j).getBackground_color(),
                    jobTexts.get(j).getText_color(),
                    jobTexts.get(j).getDate(),
                    jobTexts.get(j).getIs_any_time(),
                    jobTexts.get(j).getStart_time(),
                    jobTexts.get(j).getEnd_time(),
                    false));

            Log.e("Found","time18");
        }

        final int after19 = 19 * 60;
        if (startTimeInHours > after19) {
            tittleText19.setVisibility(View.INVISIBLE);
            slot19Jobs.add(new JobText(
                    jobTexts.get(j).getStaff_id(),
                    jobTexts.get(j).getStaff_name(),
                    jobTexts.get(j).getJob_id(),
                    jobTexts.get(j).getJobVisitId(),
                    jobTexts.get(j).getTaskId(),
                    jobTexts.get(j).getIsVisit(),
                    jobTexts.get(j).getTitle(),
                    jobTexts.get(j).getDisplay_value(),
                    jobTexts.get(j).getStatus_code(),
                    jobTexts.get(j).getBackground_color(),
                    jobTexts.get(j).getText_color(),
                    jobTexts.get(j).getDate(),
                    jobTexts.get(j).getIs_any_time(),
                    jobTexts.get(j).getStart_time(),
                    jobTexts.get(j).getEnd_time(),
                    false));

            Log.e("Found","time19");
        }

        final int after20 = 20 * 60;
        if (startTimeInHours > after20) {
            tittleText20.setVisibility(View.INVISIBLE);
            slot20Jobs.add(new JobText(
                    jobTexts.get(j).getStaff_id(),
                    jobTexts.get(j).getStaff_name(),
                    jobTexts.get(j).getJob_id(),
                    jobTexts.get(j).getJobVisitId(),
                    jobTexts.get(j).getTaskId(),
                    jobTexts.get(j).getIsVisit(),
                    jobTexts.get(j).getTitle(),
                    jobTexts.get(j).getDisplay_value(),
                    jobTexts.get(j).getStatus_code(),
                    jobTexts.get(j).getBackground_color(),
                    jobTexts.get(j).getText_color(),
                    jobTexts.get(j).getDate(),
                    jobTexts.get(j).getIs_any_time(),
                    jobTexts.get(j).getStart_time(),
                    jobTexts.get(j).getEnd_time(),
                    false));
            Log.e("Found","time20");
        }

        final int after21 = 21 * 60;
        if (startTimeInHours > after21) {
            tittleText21.setVisibility(View.INVISIBLE);
            slot21Jobs.add(new JobText(
                    jobTexts.get(j).getStaff_id(),
                    jobTexts.get(j).getStaff_name(),
                    jobTexts.get(j).getJob_id(),
                    jobTexts.get(j).getJobVisitId(),
                    jobTexts.get(j).getTaskId(),
                    jobTexts.get(j).getIsVisit(),
                    jobTexts.get(j).getTitle(),
                    jobTexts.get(j).getDisplay_value(),
                    jobTexts.get(j).getStatus_code(),
                    jobTexts.get(j).getBackground_color(),
                    jobTexts.get(j).getText_color(),
                    jobTexts.get(j).getDate(),
                    jobTexts.get(j).getIs_any_time(),
                    jobTexts.get(j).getStart_time(),
                    jobTexts.get(j).getEnd_time(),
                    false));

            Log.e("Found","time21");
        }

        final int after22 = 22 * 60;
        if (startTimeInHours > after22) {
            tittleText22.setVisibility(View.INVISIBLE);
            slot22Jobs.add(new JobText(
                    jobTexts.get(j).getStaff_id(),
                    jobTexts.get(j).getStaff_name(),
                    jobTexts.get(j).getJob_id(),
                    jobTexts.get(j).getJobVisitId(),
                    jobTexts.get(j).getTaskId(),
                    jobTexts.get(j).getIsVisit(),
                    jobTexts.get(j).getTitle(),
                    jobTexts.get(j).getDisplay_value(),
                    jobTexts.get(j).getStatus_code(),
                    jobTexts.get(j).getBackground_color(),
                    jobTexts.get(j).getText_color(),
                    jobTexts.get(j).getDate(),
                    jobTexts.get(j).getIs_any_time(),
                    jobTexts.get(j).getStart_time(),
                    jobTexts.get(j).getEnd_time(),
                    false));

            Log.e("Found","time22");
        }

        // This is the last threshold, 1380. No upper limit is checked. Any start above it,
        // including values of 1440 or more, fills all 19 slots and hides all 19 views.
        final int after23 = 23 * 60;
        if (startTimeInHours > after23) {
            // Only reached for starts of 1381 or later. By then every earlier view in this call
            // has also been hidden.
            tittleText23.setVisibility(View.INVISIBLE);
            slot23Jobs.add(new JobText(
                    jobTexts.get(j).getStaff_id(),
                    jobTexts.get(j).getStaff_name(),
                    jobTexts.get(j).getJob_id(),
                    jobTexts.get(j).getJobVisitId(),
                    jobTexts.get(j).getTaskId(),
                    jobTexts.get(j).getIsVisit(),
                    jobTexts.get(j).getTitle(),
                    jobTexts.get(j).getDisplay_value(),
                    jobTexts.get(j).getStatus_code(),
                    jobTexts.get(j).getBackground_color(),
                    jobTexts.get(j).getText_color(),
                    jobTexts.get(j).getDate(),
                    jobTexts.get(j).getIs_any_time(),
                    jobTexts.get(j).getStart_time(),
                    jobTexts.get(j).getEnd_time(),
                    false));

            Log.e("Found","time23");
        }

    }

}
