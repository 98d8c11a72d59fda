package app.schedule.adapter;
import android.util.Log;
import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import norrizo.app.Models.JobSchedule.JobText;
import java.util.List;

/**
 * Every list field is used with add and never assigned in this class. They must all be non-null
 * and modifiable before distributeItems runs, or the first matching check throws. Calling
 * distributeItems twice for the same position appends a second copy to each matching list, because
 * nothing here checks for duplicates.
 */
public class JobTimeSlotAdapter extends RecyclerView.Adapter {
    /**
     * This is the source list for distributeItems. Only the entry at the given position is read
     * and copied, and jobTexts itself is never changed here.
     */
    public List<JobText> jobTexts;

    /**
     * This list pairs with the time01 view and is filled when minute is above 120.
     */
    public List<JobText> over120Texts;
    /**
     * Each slotNNJobs list pairs with the timeNN view and is filled when minute is above NN × 60.
     * For example, slot09Jobs is filled above 540 and slot23Jobs above 1380. slot04Jobs is the
     * exception and also takes exactly 240.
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

    // Hides every time-slot view that the job's minute offset reaches past and adds a copy of the job to that slot's list.
    public final void distributeItems(final int minute, final int position, final View time01, final View time03, final View time04, final View time05, final View time06, final View time07, final View time08, final View time09, final View time10, final View time11, final View time12, final View time13, final View time14, final View time15, final View time16, final View time17, final View time18, final View time19, final View time20, final View time21, final View time22, final View time23) {
        // The checks are separate ifs, not else-if, so one call can hide several views and add to
        // several lists. For example, minute 400 passes the 120, 180, 240, 300 and 360 checks but
        // not the 420 check. It hides time01 and time03 to time06 and adds five copies: one each
        // to over120Texts and slot03Jobs to slot06Jobs. A minute of 120 or less, including zero or
        // a negative value, changes nothing.
        if (minute > 120) {
            // INVISIBLE keeps the view's space in the layout, unlike GONE, so the remaining slot
            // views stay in place. This method only ever hides views and never makes them visible
            // again. A reused row view passed in here stays hidden until other code shows it.
            time01.setVisibility(View.INVISIBLE);
            // Each list gets its own new JobText, built from the fields of jobTexts.get(position)
            // with the last argument always false. Lists filled by the same call therefore hold
            // separate objects. position must be a valid index into jobTexts, or get throws before
            // the view is added.
            over120Texts.add(new JobText(jobTexts.get(position).getStaff_id(), jobTexts.get(position).getStaff_name(), jobTexts.get(position).getJob_id(), jobTexts.get(position).getJobVisitId(), jobTexts.get(position).getTaskId(), jobTexts.get(position).getIsVisit(), jobTexts.get(position).getTitle(), jobTexts.get(position).getDisplay_value(), jobTexts.get(position).getStatus_code(), jobTexts.get(position).getBackground_color(), jobTexts.get(position).getText_color(), jobTexts.get(position).getDate(), jobTexts.get(position).getIs_any_time(), jobTexts.get(position).getStart_time(), jobTexts.get(position).getEnd_time(), false));
            // Each matching check writes one error-level log line tagged "Found", with the name of
            // the view it hid. A single call can therefore log up to 22 lines.
            Log.e("Found", "time01");
        }
        if (minute > 180) {
            time03.setVisibility(View.INVISIBLE);
            slot03Jobs.add(new JobText(jobTexts.get(position).getStaff_id(), jobTexts.get(position).getStaff_name(), jobTexts.get(position).getJob_id(), jobTexts.get(position).getJobVisitId(), jobTexts.get(position).getTaskId(), jobTexts.get(position).getIsVisit(), jobTexts.get(position).getTitle(), jobTexts.get(position).getDisplay_value(), jobTexts.get(position).getStatus_code(), jobTexts.get(position).getBackground_color(), jobTexts.get(position).getText_color(), jobTexts.get(position).getDate(), jobTexts.get(position).getIs_any_time(), jobTexts.get(position).getStart_time(), jobTexts.get(position).getEnd_time(), false));
            Log.e("Found", "time03");
        }
        // This is the only inclusive threshold. Minute 240 hides time04 and fills slot04Jobs,
        // while minute 180 leaves time03 visible because that check is strict. Changing this
        // comparison moves exactly one boundary value.
        if (minute >= 240) {
            time04.setVisibility(View.INVISIBLE);
            slot04Jobs.add(new JobText(jobTexts.get(position).getStaff_id(), jobTexts.get(position).getStaff_name(), jobTexts.get(position).getJob_id(), jobTexts.get(position).getJobVisitId(), jobTexts.get(position).getTaskId(), jobTexts.get(position).getIsVisit(), jobTexts.get(position).getTitle(), jobTexts.get(position).getDisplay_value(), jobTexts.get(position).getStatus_code(), jobTexts.get(position).getBackground_color(), jobTexts.get(position).getText_color(), jobTexts.get(position).getDate(), jobTexts.get(position).getIs_any_time(), jobTexts.get(position).getStart_time(), jobTexts.get(position).getEnd_time(), false));
            Log.e("Found", "time04");
        }
        if (minute > 300) {
            time05.setVisibility(View.INVISIBLE);
            slot05Jobs.add(new JobText(jobTexts.get(position).getStaff_id(), jobTexts.get(position).getStaff_name(), jobTexts.get(position).getJob_id(), jobTexts.get(position).getJobVisitId(), jobTexts.get(position).getTaskId(), jobTexts.get(position).getIsVisit(), jobTexts.get(position).getTitle(), jobTexts.get(position).getDisplay_value(), jobTexts.get(position).getStatus_code(), jobTexts.get(position).getBackground_color(), jobTexts.get(position).getText_color(), jobTexts.get(position).getDate(), jobTexts.get(position).getIs_any_time(), jobTexts.get(position).getStart_time(), jobTexts.get(position).getEnd_time(), false));
            Log.e("Found", "time05");
        }
        if (minute > 360) {
            time06.setVisibility(View.INVISIBLE);
            slot06Jobs.add(new JobText(jobTexts.get(position).getStaff_id(), jobTexts.get(position).getStaff_name(), jobTexts.get(position).getJob_id(), jobTexts.get(position).getJobVisitId(), jobTexts.get(position).getTaskId(), jobTexts.get(position).getIsVisit(), jobTexts.get(position).getTitle(), jobTexts.get(position).getDisplay_value(), jobTexts.get(position).getStatus_code(), jobTexts.get(position).getBackground_color(), jobTexts.get(position).getText_color(), jobTexts.get(position).getDate(), jobTexts.get(position).getIs_any_time(), jobTexts.get(position).getStart_time(), jobTexts.get(position).getEnd_time(), false));
            Log.e("Found", "time06");
        }
        if (minute > 420) {
            time07.setVisibility(View.INVISIBLE);
            slot07Jobs.add(new JobText(jobTexts.get(position).getStaff_id(), jobTexts.get(position).getStaff_name(), jobTexts.get(position).getJob_id(), jobTexts.get(position).getJobVisitId(), jobTexts.get(position).getTaskId(), jobTexts.get(position).getIsVisit(), jobTexts.get(position).getTitle(), jobTexts.get(position).getDisplay_value(), jobTexts.get(position).getStatus_code(), jobTexts.get(position).getBackground_color(), jobTexts.get(position).getText_color(), jobTexts.get(position).getDate(), jobTexts.get(position).getIs_any_time(), jobTexts.get(position).getStart_time(), jobTexts.get(position).getEnd_time(), false));
            Log.e("Found", "time07");
        }
        if (minute > 480) {
            time08.setVisibility(View.INVISIBLE);
            slot08Jobs.add(new JobText(jobTexts.get(position).getStaff_id(), jobTexts.get(position).getStaff_name(), jobTexts.get(position).getJob_id(), jobTexts.get(position).getJobVisitId(), jobTexts.get(position).getTaskId(), jobTexts.get(position).getIsVisit(), jobTexts.get(position).getTitle(), jobTexts.get(position).getDisplay_value(), jobTexts.get(position).getStatus_code(), jobTexts.get(position).getBackground_color(), jobTexts.get(position).getText_color(), jobTexts.get(position).getDate(), jobTexts.get(position).getIs_any_time(), jobTexts.get(position).getStart_time(), jobTexts.get(position).getEnd_time(), false));
            Log.e("Found", "time08");
        }
        if (minute > 540) {
            time09.setVisibility(View.INVISIBLE);
            slot09Jobs.add(new JobText(jobTexts.get(position).getStaff_id(), jobTexts.get(position).getStaff_name(), jobTexts.get(position).getJob_id(), jobTexts.get(position).getJobVisitId(), jobTexts.get(position).getTaskId(), jobTexts.get(position).getIsVisit(), jobTexts.get(position).getTitle(), jobTexts.get(position).getDisplay_value(), jobTexts.get(position).getStatus_code(), jobTexts.get(position).getBackground_color(), jobTexts.get(position).getText_color(), jobTexts.get(position).getDate(), jobTexts.get(position).getIs_any_time(), jobTexts.get(position).getStart_time(), jobTexts.get(position).getEnd_time(), false));
            Log.e("Found", "time09");
        }
        if (minute > 600) {
            time10.setVisibility(View.INVISIBLE);
            slot10Jobs.add(new JobText(jobTexts.get(position).getStaff_id(), jobTexts.get(position).getStaff_name(), jobTexts.get(position).getJob_id(), jobTexts.get(position).getJobVisitId(), jobTexts.get(position).getTaskId(), jobTexts.get(position).getIsVisit(), jobTexts.get(position).getTitle(), jobTexts.get(position).getDisplay_value(), jobTexts.get(position).getStatus_code(), jobTexts.get(position).getBackground_color(), jobTexts.get(position).getText_color(), jobTexts.get(position).getDate(), jobTexts.get(position).getIs_any_time(), jobTexts.get(position).getStart_time(), jobTexts.get(position).getEnd_time(), false));
            Log.e("Found", "time10");
        }
        if (minute > 660) {
            time11.setVisibility(View.INVISIBLE);
            slot11Jobs.add(new JobText(jobTexts.get(position).getStaff_id(), jobTexts.get(position).getStaff_name(), jobTexts.get(position).getJob_id(), jobTexts.get(position).getJobVisitId(), jobTexts.get(position).getTaskId(), jobTexts.get(position).getIsVisit(), jobTexts.get(position).getTitle(), jobTexts.get(position).getDisplay_value(), jobTexts.get(position).getStatus_code(), jobTexts.get(position).getBackground_color(), jobTexts.get(position).getText_color(), jobTexts.get(position).getDate(), jobTexts.get(position).getIs_any_time(), jobTexts.get(position).getStart_time(), jobTexts.get(position).getEnd_time(), false));
            Log.e("Found", "time11");
        }
        if (minute > 720) {
            time12.setVisibility(View.INVISIBLE);
            slot12Jobs.add(new JobText(jobTexts.get(position).getStaff_id(), jobTexts.get(position).getStaff_name(), jobTexts.get(position).getJob_id(), jobTexts.get(position).getJobVisitId(), jobTexts.get(position).getTaskId(), jobTexts.get(position).getIsVisit(), jobTexts.get(position).getTitle(), jobTexts.get(position).getDisplay_value(), jobTexts.get(position).getStatus_code(), jobTexts.get(position).getBackground_color(), jobTexts.get(position).getText_color(), jobTexts.get(position).getDate(), jobTexts.get(position).getIs_any_time(), jobTexts.get(position).getStart_time(), jobTexts.get(position).getEnd_time(), false));
            Log.e("Found", "time12");
        }
        if (minute > 780) {
            time13.setVisibility(View.INVISIBLE);
            slot13Jobs.add(new JobText(jobTexts.get(position).getStaff_id(), jobTexts.get(position).getStaff_name(), jobTexts.get(position).getJob_id(), jobTexts.get(position).getJobVisitId(), jobTexts.get(position).getTaskId(), jobTexts.get(position).getIsVisit(), jobTexts.get(position).getTitle(), jobTexts.get(position).getDisplay_value(), jobTexts.get(position).getStatus_code(), jobTexts.get(position).getBackground_color(), jobTexts.get(position).getText_color(), jobTexts.get(position).getDate(), jobTexts.get(position).getIs_any_time(), jobTexts.get(position).getStart_time(), jobTexts.get(position).getEnd_time(), false));
            Log.e("Found", "time13");
        }
        if (minute > 840) {
            time14.setVisibility(View.INVISIBLE);
            slot14Jobs.add(new JobText(jobTexts.get(position).getStaff_id(), jobTexts.get(position).getStaff_name(), jobTexts.get(position).getJob_id(), jobTexts.get(position).getJobVisitId(), jobTexts.get(position).getTaskId(), jobTexts.get(position).getIsVisit(), jobTexts.get(position).getTitle(), jobTexts.get(position).getDisplay_value(), jobTexts.get(position).getStatus_code(), jobTexts.get(position).getBackground_color(), jobTexts.get(position).getText_color(), jobTexts.get(position).getDate(), jobTexts.get(position).getIs_any_time(), jobTexts.get(position).getStart_time(), jobTexts.get(position).getEnd_time(), false));
            Log.e("Found", "time14");
        }
        if (minute > 900) {
            time15.setVisibility(View.INVISIBLE);
            slot15Jobs.add(new JobText(jobTexts.get(position).getStaff_id(), jobTexts.get(position).getStaff_name(), jobTexts.get(position).getJob_id(), jobTexts.get(position).getJobVisitId(), jobTexts.get(position).getTaskId(), jobTexts.get(position).getIsVisit(), jobTexts.get(position).getTitle(), jobTexts.get(position).getDisplay_value(), jobTexts.get(position).getStatus_code(), jobTexts.get(position).getBackground_color(), jobTexts.get(position).getText_color(), jobTexts.get(position).getDate(), jobTexts.get(position).getIs_any_time(), jobTexts.get(position).getStart_time(), jobTexts.get(position).getEnd_time(), false));
            Log.e("Found", "time15");
        }
        if (minute > 960) {
            time16.setVisibility(View.INVISIBLE);
            slot16Jobs.add(new JobText(jobTexts.get(position).getStaff_id(), jobTexts.get(position).getStaff_name(), jobTexts.get(position).getJob_id(), jobTexts.get(position).getJobVisitId(), jobTexts.get(position).getTaskId(), jobTexts.get(position).getIsVisit(), jobTexts.get(position).getTitle(), jobTexts.get(position).getDisplay_value(), jobTexts.get(position).getStatus_code(), jobTexts.get(position).getBackground_color(), jobTexts.get(position).getText_color(), jobTexts.get(position).getDate(), jobTexts.get(position).getIs_any_time(), jobTexts.get(position).getStart_time(), jobTexts.get(position).getEnd_time(), false));
            Log.e("Found", "time16");
        }
        if (minute > 1020) {
            time17.setVisibility(View.INVISIBLE);
            slot17Jobs.add(new JobText(jobTexts.get(position).getStaff_id(), jobTexts.get(position).getStaff_name(), jobTexts.get(position).getJob_id(), jobTexts.get(position).getJobVisitId(), jobTexts.get(position).getTaskId(), jobTexts.get(position).getIsVisit(), jobTexts.get(position).getTitle(), jobTexts.get(position).getDisplay_value(), jobTexts.get(position).getStatus_code(), jobTexts.get(position).getBackground_color(), jobTexts.get(position).getText_color(), jobTexts.get(position).getDate(), jobTexts.get(position).getIs_any_time(), jobTexts.get(position).getStart_time(), jobTexts.get(position).getEnd_time(), false));
            Log.e("Found", "time17");
        }
        if (minute > 1080) {
            time18.setVisibility(View.INVISIBLE);
            slot18Jobs.add(new JobText(jobTexts.get(position).getStaff_id(), jobTexts.get(position).getStaff_name(), jobTexts.get(position).getJob_id(), jobTexts.get(position).getJobVisitId(), jobTexts.get(position).getTaskId(), jobTexts.get(position).getIsVisit(), jobTexts.get(position).getTitle(), jobTexts.get(position).getDisplay_value(), jobTexts.get(position).getStatus_code(), jobTexts.get(position).getBackground_color(), jobTexts.get(position).getText_color(), jobTexts.get(position).getDate(), jobTexts.get(position).getIs_any_time(), jobTexts.get(position).getStart_time(), jobTexts.get(position).getEnd_time(), false));
            Log.e("Found", "time18");
        }
        if (minute > 1140) {
            time19.setVisibility(View.INVISIBLE);
            slot19Jobs.add(new JobText(jobTexts.get(position).getStaff_id(), jobTexts.get(position).getStaff_name(), jobTexts.get(position).getJob_id(), jobTexts.get(position).getJobVisitId(), jobTexts.get(position).getTaskId(), jobTexts.get(position).getIsVisit(), jobTexts.get(position).getTitle(), jobTexts.get(position).getDisplay_value(), jobTexts.get(position).getStatus_code(), jobTexts.get(position).getBackground_color(), jobTexts.get(position).getText_color(), jobTexts.get(position).getDate(), jobTexts.get(position).getIs_any_time(), jobTexts.get(position).getStart_time(), jobTexts.get(position).getEnd_time(), false));
            Log.e("Found", "time19");
        }
        if (minute > 1200) {
            time20.setVisibility(View.INVISIBLE);
            slot20Jobs.add(new JobText(jobTexts.get(position).getStaff_id(), jobTexts.get(position).getStaff_name(), jobTexts.get(position).getJob_id(), jobTexts.get(position).getJobVisitId(), jobTexts.get(position).getTaskId(), jobTexts.get(position).getIsVisit(), jobTexts.get(position).getTitle(), jobTexts.get(position).getDisplay_value(), jobTexts.get(position).getStatus_code(), jobTexts.get(position).getBackground_color(), jobTexts.get(position).getText_color(), jobTexts.get(position).getDate(), jobTexts.get(position).getIs_any_time(), jobTexts.get(position).getStart_time(), jobTexts.get(position).getEnd_time(), false));
            Log.e("Found", "time20");
        }
        if (minute > 1260) {
            time21.setVisibility(View.INVISIBLE);
            slot21Jobs.add(new JobText(jobTexts.get(position).getStaff_id(), jobTexts.get(position).getStaff_name(), jobTexts.get(position).getJob_id(), jobTexts.get(position).getJobVisitId(), jobTexts.get(position).getTaskId(), jobTexts.get(position).getIsVisit(), jobTexts.get(position).getTitle(), jobTexts.get(position).getDisplay_value(), jobTexts.get(position).getStatus_code(), jobTexts.get(position).getBackground_color(), jobTexts.get(position).getText_color(), jobTexts.get(position).getDate(), jobTexts.get(position).getIs_any_time(), jobTexts.get(position).getStart_time(), jobTexts.get(position).getEnd_time(), false));
            Log.e("Found", "time21");
        }
        if (minute > 1320) {
            time22.setVisibility(View.INVISIBLE);
            slot22Jobs.add(new JobText(jobTexts.get(position).getStaff_id(), jobTexts.get(position).getStaff_name(), jobTexts.get(position).getJob_id(), jobTexts.get(position).getJobVisitId(), jobTexts.get(position).getTaskId(), jobTexts.get(position).getIsVisit(), jobTexts.get(position).getTitle(), jobTexts.get(position).getDisplay_value(), jobTexts.get(position).getStatus_code(), jobTexts.get(position).getBackground_color(), jobTexts.get(position).getText_color(), jobTexts.get(position).getDate(), jobTexts.get(position).getIs_any_time(), jobTexts.get(position).getStart_time(), jobTexts.get(position).getEnd_time(), false));
            Log.e("Found", "time22");
        }
        // This is the last threshold. Any minute above 1380 passes all 22 checks, so that job ends
        // up in every list and every passed view is hidden.
        if (minute > 1380) {
            time23.setVisibility(View.INVISIBLE);
            slot23Jobs.add(new JobText(jobTexts.get(position).getStaff_id(), jobTexts.get(position).getStaff_name(), jobTexts.get(position).getJob_id(), jobTexts.get(position).getJobVisitId(), jobTexts.get(position).getTaskId(), jobTexts.get(position).getIsVisit(), jobTexts.get(position).getTitle(), jobTexts.get(position).getDisplay_value(), jobTexts.get(position).getStatus_code(), jobTexts.get(position).getBackground_color(), jobTexts.get(position).getText_color(), jobTexts.get(position).getDate(), jobTexts.get(position).getIs_any_time(), jobTexts.get(position).getStart_time(), jobTexts.get(position).getEnd_time(), false));
            Log.e("Found", "time23");
        }
    }
}
