package app.schedule.adapter;
import android.util.Log;
import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import norrizo.app.Models.JobSchedule.JobText;
import java.util.List;

/**
 * Spreads the job at a given position across hourly slot lists and hides the matching slot views.
 * All state sits in public fields that callers assign; nothing here creates the lists.
 */
public class JobTimeSlotAdapter extends RecyclerView.g_2 {

    /**
     * Source of the jobs that distributeItems copies from. It is read by index and never modified
     * here.
     */
    public List<JobText> jobTexts;
    /**
     * There are twenty-three lists, one for each threshold checked in distributeItems, from 60 to
     * 1380 minutes. Each must be assigned a mutable list before distributeItems reaches its slot.
     * The lists only grow: calling again for the same position appends another copy, with no check
     * for one already present.
     */
    public List<JobText> slot01Jobs, slot02Jobs, slot03Jobs, slot04Jobs, slot05Jobs, slot06Jobs, slot07Jobs, slot08Jobs,
            slot09Jobs, slot10Jobs, slot11Jobs, slot12Jobs, slot13Jobs, slot14Jobs, slot15Jobs, slot16Jobs,
            slot17Jobs, slot18Jobs, slot19Jobs, slot20Jobs, slot21Jobs, slot22Jobs, slot23Jobs;

    // For every hourly slot the given time (in minutes) reaches past, hides that slot's view
    // and records a copy of the job at the given position in the slot's list.
    public final void distributeItems(int time, int position, View itemView01, View itemView02,
                                 View itemView03, View itemView04, View itemView05, View itemView06, View itemView07, View itemView08, View itemView09, View itemView10, View itemView11, View itemView12, View itemView13,
                                 View itemView14, View itemView15, View itemView16, View itemView17, View itemView18, View itemView19, View itemView20, View itemView21, View itemView22, View itemView23) {
        
        // The checks are separate ifs, not an else-if chain, so one call fills every slot up to
        // the last threshold the time passes. Slot k is reached once the time exceeds 60 times k.
        // A time of 150 reaches slots 1 and 2 but not 3, since 150 is above 60 and 120 but not
        // above 180. A time of 60 or less, including zero or a negative value, changes no view and
        // adds nothing.
        if (time > 60) {
            // Views are only ever hidden here, never made visible again. A view that is reused for
            // another position stays invisible unless the caller resets it before calling. Only
            // the views of slots that are reached are dereferenced, so a null view for an
            // unreached slot is never touched.
            itemView01.setVisibility(View.INVISIBLE);
            // Each hit builds a new JobText from the fields of the entry at position, with false
            // as the last argument. The slot list therefore holds its own object rather than the
            // instance in jobTexts, and setting fields on it later leaves the source entry
            // unchanged. Position must be a valid index into jobTexts, or get throws
            // IndexOutOfBoundsException. The slot list must be non-null and must accept add.
            slot01Jobs.add(new JobText(jobTexts.get(position).getStaff_id(), jobTexts.get(position).getStaff_name(), jobTexts.get(position).getJob_id(), jobTexts.get(position).getJobVisitId(), jobTexts.get(position).getTaskId(), jobTexts.get(position).getIsVisit(), jobTexts.get(position).getTitle(), jobTexts.get(position).getDisplay_value(), jobTexts.get(position).getStatus_code(), jobTexts.get(position).getBackground_color(), jobTexts.get(position).getText_color(), jobTexts.get(position).getDate(), jobTexts.get(position).getIs_any_time(), jobTexts.get(position).getStart_time(), jobTexts.get(position).getEnd_time(), false ));
            // Logs each hit at error level under the tag Found.
            Log.e("Found", "time01" );
        }

        // A time of 121 is the lowest that reaches this slot. A time of exactly 120 stops at slot
        // 1.
        if (time > 120) {
            itemView02.setVisibility(View.INVISIBLE);
            slot02Jobs.add(new JobText(jobTexts.get(position).getStaff_id(), jobTexts.get(position).getStaff_name(), jobTexts.get(position).getJob_id(), jobTexts.get(position).getJobVisitId(), jobTexts.get(position).getTaskId(), jobTexts.get(position).getIsVisit(), jobTexts.get(position).getTitle(), jobTexts.get(position).getDisplay_value(), jobTexts.get(position).getStatus_code(), jobTexts.get(position).getBackground_color(), jobTexts.get(position).getText_color(), jobTexts.get(position).getDate(), jobTexts.get(position).getIs_any_time(), jobTexts.get(position).getStart_time(), jobTexts.get(position).getEnd_time(), false));
            Log.e("Found", "time01" );
        }

        if (time > 180) {
            itemView03.setVisibility(View.INVISIBLE);
            slot03Jobs.add(new JobText(jobTexts.get(position).getStaff_id(), jobTexts.get(position).getStaff_name(), jobTexts.get(position).getJob_id(), jobTexts.get(position).getJobVisitId(), jobTexts.get(position).getTaskId(), jobTexts.get(position).getIsVisit(), jobTexts.get(position).getTitle(), jobTexts.get(position).getDisplay_value(), jobTexts.get(position).getStatus_code(), jobTexts.get(position).getBackground_color(), jobTexts.get(position).getText_color(), jobTexts.get(position).getDate(), jobTexts.get(position).getIs_any_time(), jobTexts.get(position).getStart_time(), jobTexts.get(position).getEnd_time(), false));
            Log.e("Found", "time03" );
        }
        if (time >= 240) {
            itemView04.setVisibility(View.INVISIBLE);
            slot04Jobs.add(new JobText(jobTexts.get(position).getStaff_id(), jobTexts.get(position).getStaff_name(), jobTexts.get(position).getJob_id(), jobTexts.get(position).getJobVisitId(), jobTexts.get(position).getTaskId(), jobTexts.get(position).getIsVisit(), jobTexts.get(position).getTitle(), jobTexts.get(position).getDisplay_value(), jobTexts.get(position).getStatus_code(), jobTexts.get(position).getBackground_color(), jobTexts.get(position).getText_color(), jobTexts.get(position).getDate(), jobTexts.get(position).getIs_any_time(), jobTexts.get(position).getStart_time(), jobTexts.get(position).getEnd_time(), false));
            Log.e("Found", "time04" );
        }
        if (time > 300) {
            itemView05.setVisibility(View.INVISIBLE);
            slot05Jobs.add(new JobText(jobTexts.get(position).getStaff_id(), jobTexts.get(position).getStaff_name(), jobTexts.get(position).getJob_id(), jobTexts.get(position).getJobVisitId(), jobTexts.get(position).getTaskId(), jobTexts.get(position).getIsVisit(), jobTexts.get(position).getTitle(), jobTexts.get(position).getDisplay_value(), jobTexts.get(position).getStatus_code(), jobTexts.get(position).getBackground_color(), jobTexts.get(position).getText_color(), jobTexts.get(position).getDate(), jobTexts.get(position).getIs_any_time(), jobTexts.get(position).getStart_time(), jobTexts.get(position).getEnd_time(), false));
            Log.e("Found", "time05" );
        }
        if (time > 360) {
            itemView06.setVisibility(View.INVISIBLE);
            slot06Jobs.add(new JobText(jobTexts.get(position).getStaff_id(), jobTexts.get(position).getStaff_name(), jobTexts.get(position).getJob_id(), jobTexts.get(position).getJobVisitId(), jobTexts.get(position).getTaskId(), jobTexts.get(position).getIsVisit(), jobTexts.get(position).getTitle(), jobTexts.get(position).getDisplay_value(), jobTexts.get(position).getStatus_code(), jobTexts.get(position).getBackground_color(), jobTexts.get(position).getText_color(), jobTexts.get(position).getDate(), jobTexts.get(position).getIs_any_time(), jobTexts.get(position).getStart_time(), jobTexts.get(position).getEnd_time(), false));
            Log.e("Found", "time06" );
        }
        if (time > 420) {
            itemView07.setVisibility(View.INVISIBLE);
            slot07Jobs.add(new JobText(jobTexts.get(position).getStaff_id(), jobTexts.get(position).getStaff_name(), jobTexts.get(position).getJob_id(), jobTexts.get(position).getJobVisitId(), jobTexts.get(position).getTaskId(), jobTexts.get(position).getIsVisit(), jobTexts.get(position).getTitle(), jobTexts.get(position).getDisplay_value(), jobTexts.get(position).getStatus_code(), jobTexts.get(position).getBackground_color(), jobTexts.get(position).getText_color(), jobTexts.get(position).getDate(), jobTexts.get(position).getIs_any_time(), jobTexts.get(position).getStart_time(), jobTexts.get(position).getEnd_time(), false));
            Log.e("Found", "time07" );
        }
        if (time > 480) {
            itemView08.setVisibility(View.INVISIBLE);
            slot08Jobs.add(new JobText(jobTexts.get(position).getStaff_id(), jobTexts.get(position).getStaff_name(), jobTexts.get(position).getJob_id(), jobTexts.get(position).getJobVisitId(), jobTexts.get(position).getTaskId(), jobTexts.get(position).getIsVisit(), jobTexts.get(position).getTitle(), jobTexts.get(position).getDisplay_value(), jobTexts.get(position).getStatus_code(), jobTexts.get(position).getBackground_color(), jobTexts.get(position).getText_color(), jobTexts.get(position).getDate(), jobTexts.get(position).getIs_any_time(), jobTexts.get(position).getStart_time(), jobTexts.get(position).getEnd_time(), false));
            Log.e("Found", "time08" );
        }
        if (time > 540) {
            itemView09.setVisibility(View.INVISIBLE);
            slot09Jobs.add(new JobText(jobTexts.get(position).getStaff_id(), jobTexts.get(position).getStaff_name(), jobTexts.get(position).getJob_id(), jobTexts.get(position).getJobVisitId(), jobTexts.get(position).getTaskId(), jobTexts.get(position).getIsVisit(), jobTexts.get(position).getTitle(), jobTexts.get(position).getDisplay_value(), jobTexts.get(position).getStatus_code(), jobTexts.get(position).getBackground_color(), jobTexts.get(position).getText_color(), jobTexts.get(position).getDate(), jobTexts.get(position).getIs_any_time(), jobTexts.get(position).getStart_time(), jobTexts.get(position).getEnd_time(), false));
            Log.e("Found", "time09" );
        }
        if (time > 600) {
            itemView10.setVisibility(View.INVISIBLE);
            slot10Jobs.add(new JobText(jobTexts.get(position).getStaff_id(), jobTexts.get(position).getStaff_name(), jobTexts.get(position).getJob_id(), jobTexts.get(position).getJobVisitId(), jobTexts.get(position).getTaskId(), jobTexts.get(position).getIsVisit(), jobTexts.get(position).getTitle(), jobTexts.get(position).getDisplay_value(), jobTexts.get(position).getStatus_code(), jobTexts.get(position).getBackground_color(), jobTexts.get(position).getText_color(), jobTexts.get(position).getDate(), jobTexts.get(position).getIs_any_time(), jobTexts.get(position).getStart_time(), jobTexts.get(position).getEnd_time(), false));
            Log.e("Found", "time10" );
        }
        if (time > 660) {
            itemView11.setVisibility(View.INVISIBLE);
            slot11Jobs.add(new JobText(jobTexts.get(position).getStaff_id(), jobTexts.get(position).getStaff_name(), jobTexts.get(position).getJob_id(), jobTexts.get(position).getJobVisitId(), jobTexts.get(position).getTaskId(), jobTexts.get(position).getIsVisit(), jobTexts.get(position).getTitle(), jobTexts.get(position).getDisplay_value(), jobTexts.get(position).getStatus_code(), jobTexts.get(position).getBackground_color(), jobTexts.get(position).getText_color(), jobTexts.get(position).getDate(), jobTexts.get(position).getIs_any_time(), jobTexts.get(position).getStart_time(), jobTexts.get(position).getEnd_time(), false));
            Log.e("Found", "time11" );
        }
        if (time > 720) {
            itemView12.setVisibility(View.INVISIBLE);
            slot12Jobs.add(new JobText(jobTexts.get(position).getStaff_id(), jobTexts.get(position).getStaff_name(), jobTexts.get(position).getJob_id(), jobTexts.get(position).getJobVisitId(), jobTexts.get(position).getTaskId(), jobTexts.get(position).getIsVisit(), jobTexts.get(position).getTitle(), jobTexts.get(position).getDisplay_value(), jobTexts.get(position).getStatus_code(), jobTexts.get(position).getBackground_color(), jobTexts.get(position).getText_color(), jobTexts.get(position).getDate(), jobTexts.get(position).getIs_any_time(), jobTexts.get(position).getStart_time(), jobTexts.get(position).getEnd_time(), false));
            Log.e("Found", "time12" );
        }
        if (time > 780) {
            itemView13.setVisibility(View.INVISIBLE);
            slot13Jobs.add(new JobText(jobTexts.get(position).getStaff_id(), jobTexts.get(position).getStaff_name(), jobTexts.get(position).getJob_id(), jobTexts.get(position).getJobVisitId(), jobTexts.get(position).getTaskId(), jobTexts.get(position).getIsVisit(), jobTexts.get(position).getTitle(), jobTexts.get(position).getDisplay_value(), jobTexts.get(position).getStatus_code(), jobTexts.get(position).getBackground_color(), jobTexts.get(position).getText_color(), jobTexts.get(position).getDate(), jobTexts.get(position).getIs_any_time(), jobTexts.get(position).getStart_time(), jobTexts.get(position).getEnd_time(), false));
            Log.e("Found", "time13" );
        }
            if (time > 840) {
                itemView14.setVisibility(View.INVISIBLE);
                slot14Jobs.add(new JobText(jobTexts.get(position).getStaff_id(), jobTexts.get(position).getStaff_name(), jobTexts.get(position).getJob_id(), jobTexts.get(position).getJobVisitId(), jobTexts.get(position).getTaskId(), jobTexts.get(position).getIsVisit(), jobTexts.get(position).getTitle(), jobTexts.get(position).getDisplay_value(), jobTexts.get(position).getStatus_code(), jobTexts.get(position).getBackground_color(), jobTexts.get(position).getText_color(), jobTexts.get(position).getDate(), jobTexts.get(position).getIs_any_time(), jobTexts.get(position).getStart_time(), jobTexts.get(position).getEnd_time(), false));
                Log.e("Found", "time14" );
            }
            if (time > 900) {
                itemView15.setVisibility(View.INVISIBLE);
                slot15Jobs.add(new JobText(jobTexts.get(position).getStaff_id(), jobTexts.get(position).getStaff_name(), jobTexts.get(position).getJob_id(), jobTexts.get(position).getJobVisitId(), jobTexts.get(position).getTaskId(), jobTexts.get(position).getIsVisit(), jobTexts.get(position).getTitle(), jobTexts.get(position).getDisplay_value(), jobTexts.get(position).getStatus_code(), jobTexts.get(position).getBackground_color(), jobTexts.get(position).getText_color(), jobTexts.get(position).getDate(), jobTexts.get(position).getIs_any_time(), jobTexts.get(position).getStart_time(), jobTexts.get(position).getEnd_time(), false));
                Log.e("Found", "time15" );
            }
            if (time > 960) {
                itemView16.setVisibility(View.INVISIBLE);
                slot16Jobs.add(new JobText(jobTexts.get(position).getStaff_id(), jobTexts.get(position).getStaff_name(), jobTexts.get(position).getJob_id(), jobTexts.get(position).getJobVisitId(), jobTexts.get(position).getTaskId(), jobTexts.get(position).getIsVisit(), jobTexts.get(position).getTitle(), jobTexts.get(position).getDisplay_value(), jobTexts.get(position).getStatus_code(), jobTexts.get(position).getBackground_color(), jobTexts.get(position).getText_color(), jobTexts.get(position).getDate(), jobTexts.get(position).getIs_any_time(), jobTexts.get(position).getStart_time(), jobTexts.get(position).getEnd_time(), false));
                Log.e("Found", "time16" );
            }
            if (time > 1020) {
                itemView17.setVisibility(View.INVISIBLE);
                slot17Jobs.add(new JobText(jobTexts.get(position).getStaff_id(), jobTexts.get(position).getStaff_name(), jobTexts.get(position).getJob_id(), jobTexts.get(position).getJobVisitId(), jobTexts.get(position).getTaskId(), jobTexts.get(position).getIsVisit(), jobTexts.get(position).getTitle(), jobTexts.get(position).getDisplay_value(), jobTexts.get(position).getStatus_code(), jobTexts.get(position).getBackground_color(), jobTexts.get(position).getText_color(), jobTexts.get(position).getDate(), jobTexts.get(position).getIs_any_time(), jobTexts.get(position).getStart_time(), jobTexts.get(position).getEnd_time(), false));
                Log.e("Found", "time17" );
            }
            if (time > 1080) {
                itemView18.setVisibility(View.INVISIBLE);
                slot18Jobs.add(new JobText(jobTexts.get(position).getStaff_id(), jobTexts.get(position).getStaff_name(), jobTexts.get(position).getJob_id(), jobTexts.get(position).getJobVisitId(), jobTexts.get(position).getTaskId(), jobTexts.get(position).getIsVisit(), jobTexts.get(position).getTitle(), jobTexts.get(position).getDisplay_value(), jobTexts.get(position).getStatus_code(), jobTexts.get(position).getBackground_color(), jobTexts.get(position).getText_color(), jobTexts.get(position).getDate(), jobTexts.get(position).getIs_any_time(), jobTexts.get(position).getStart_time(), jobTexts.get(position).getEnd_time(), false));
                Log.e("Found", "time18" );
            }
            if (time > 1140) {
                itemView19.setVisibility(View.INVISIBLE);
                slot19Jobs.add(new JobText(jobTexts.get(position).getStaff_id(), jobTexts.get(position).getStaff_name(), jobTexts.get(position).getJob_id(), jobTexts.get(position).getJobVisitId(), jobTexts.get(position).getTaskId(), jobTexts.get(position).getIsVisit(), jobTexts.get(position).getTitle(), jobTexts.get(position).getDisplay_value(), jobTexts.get(position).getStatus_code(), jobTexts.get(position).getBackground_color(), jobTexts.get(position).getText_color(), jobTexts.get(position).getDate(), jobTexts.get(position).getIs_any_time(), jobTexts.get(position).getStart_time(), jobTexts.get(position).getEnd_time(), false));
                Log.e("Found", "time19" );
            }
            if (time > 1200) {
                itemView20.setVisibility(View.INVISIBLE);
                slot20Jobs.add(new JobText(jobTexts.get(position).getStaff_id(), jobTexts.get(position).getStaff_name(), jobTexts.get(position).getJob_id(), jobTexts.get(position).getJobVisitId(), jobTexts.get(position).getTaskId(), jobTexts.get(position).getIsVisit(), jobTexts.get(position).getTitle(), jobTexts.get(position).getDisplay_value(), jobTexts.get(position).getStatus_code(), jobTexts.get(position).getBackground_color(), jobTexts.get(position).getText_color(), jobTexts.get(position).getDate(), jobTexts.get(position).getIs_any_time(), jobTexts.get(position).getStart_time(), jobTexts.get(position).getEnd_time(), false));
                Log.e("Found", "time20" );
            }
            if (time > 1260) {
                itemView21.setVisibility(View.INVISIBLE);
                slot21Jobs.add(new JobText(jobTexts.get(position).getStaff_id(), jobTexts.get(position).getStaff_name(), jobTexts.get(position).getJob_id(), jobTexts.get(position).getJobVisitId(), jobTexts.get(position).getTaskId(), jobTexts.get(position).getIsVisit(), jobTexts.get(position).getTitle(), jobTexts.get(position).getDisplay_value(), jobTexts.get(position).getStatus_code(), jobTexts.get(position).getBackground_color(), jobTexts.get(position).getText_color(), jobTexts.get(position).getDate(), jobTexts.get(position).getIs_any_time(), jobTexts.get(position).getStart_time(), jobTexts.get(position).getEnd_time(), false));
                Log.e("Found", "time21" );
            }
            if (time > 1320) {
                itemView22.setVisibility(View.INVISIBLE);
                slot22Jobs.add(new JobText(jobTexts.get(position).getStaff_id(), jobTexts.get(position).getStaff_name(), jobTexts.get(position).getJob_id(), jobTexts.get(position).getJobVisitId(), jobTexts.get(position).getTaskId(), jobTexts.get(position).getIsVisit(), jobTexts.get(position).getTitle(), jobTexts.get(position).getDisplay_value(), jobTexts.get(position).getStatus_code(), jobTexts.get(position).getBackground_color(), jobTexts.get(position).getText_color(), jobTexts.get(position).getDate(), jobTexts.get(position).getIs_any_time(), jobTexts.get(position).getStart_time(), jobTexts.get(position).getEnd_time(), false));
                Log.e("Found", "time22" );
            }
            // 1380 is the highest threshold, so a larger time still reaches slot 23 at most. A
            // time of 1500, for example, fills slots 1 through 23 and nothing beyond them.
            if (time > 1380) {
                itemView23.setVisibility(View.INVISIBLE);
                slot23Jobs.add(new JobText(jobTexts.get(position).getStaff_id(), jobTexts.get(position).getStaff_name(), jobTexts.get(position).getJob_id(), jobTexts.get(position).getJobVisitId(), jobTexts.get(position).getTaskId(), jobTexts.get(position).getIsVisit(), jobTexts.get(position).getTitle(), jobTexts.get(position).getDisplay_value(), jobTexts.get(position).getStatus_code(), jobTexts.get(position).getBackground_color(), jobTexts.get(position).getText_color(), jobTexts.get(position).getDate(), jobTexts.get(position).getIs_any_time(), jobTexts.get(position).getStart_time(), jobTexts.get(position).getEnd_time(), false));
                Log.e("Found", "time23" );
            }
        
    }

}
