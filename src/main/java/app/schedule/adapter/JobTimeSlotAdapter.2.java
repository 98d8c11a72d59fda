package app.schedule.adapter;

import android.content.Context;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Toast;
import androidx.recyclerview.widget.RecyclerView;

import app.callbacks.MarkerCallback;
import norrizo.app.Models.JobSchedule.JobText;
import norrizo.app.Models.JobSchedule.Schedule;
import norrizo.app.Models.JobSchedule.ScheduleResponse.NewScheduleEntry;
import java.util.List;

/**
 * One column per staff Schedule, each with an any-time cell and 24 hour cells from 00 to 23. All
 * fields are public and set from outside. schedules, jobTexts and the lists this adapter appends
 * to must be non-null before a bind; context is needed once there are two or more schedules, and
 * listener once a cell is clicked.
 */
public class JobTimeSlotAdapter extends RecyclerView.Adapter<JobTimeSlotAdapter.ScheduleViewHolder> {

    public List<Schedule> schedules;
    public List<JobText> jobTexts, staffJobs, anyJobs,
            slot00Jobs, slot01Jobs, slot02Jobs, slot03Jobs, slot04Jobs, slot05Jobs, slot06Jobs, slot07Jobs,
            slot08Jobs, slot09Jobs, slot10Jobs, slot11Jobs, slot12Jobs, slot13Jobs, slot14Jobs, slot15Jobs,
            slot16Jobs, slot17Jobs, slot18Jobs, slot19Jobs, slot20Jobs, slot21Jobs, slot22Jobs, slot23Jobs;
    public Context context;
    public MarkerCallback listener;

    /**
     * Binds one staff member's column. It sizes the column and fills the name and visit count. It
     * sorts that member's jobs into the any-time list or one of 24 hour lists by start time, and
     * hides the start-hour line of each timed job. Last, it wires each cell's click to propose a
     * new entry. The job lists are adapter fields, so each bind adds to them; this method itself
     * removes nothing from them.
     */
    @Override
    public void onBindViewHolder(final ScheduleViewHolder holder, int position) {
        // Kept final so the click handlers below build entries from the Schedule bound at this
        // position. The lines below re-read schedules.get(position), which is the same element.
        final Schedule schedule = schedules.get(position);

        // Runs before any job list is appended to and before bindTimeViews is called, so whatever
        // it sets up is in place for this row.
        prepareSlots();

        // Column width depends only on how many schedules there are. Two columns take half the
        // display width less 35 dp; more than two take half less 40 dp. Example: a 1080 px display
        // at density 2.0 gives 540 - 70 = 470 px for two and 540 - 80 = 460 px for more. With one
        // schedule the width from the layout is left as it is.
        if (schedules.size() == 2) {
            // The int cast truncates. At density 2.625, 35 dp is 91.875 and becomes 91 px.
            int newParam = (int) (35 * context.getResources().getDisplayMetrics().density);

            // The width comes from the whole default display in pixels, not from the RecyclerView
            // holding the columns.
            Display display = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
            ViewGroup.LayoutParams parentLayoutParams = holder.layoutScheduleParent.getLayoutParams();
            parentLayoutParams.width = display.getWidth() / 2 - newParam;
            holder.layoutScheduleParent.setLayoutParams(parentLayoutParams);
        } else if (schedules.size() > 2) {
            int newParam = (int) (40 * context.getResources().getDisplayMetrics().density);

            Display display = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
            ViewGroup.LayoutParams parentLayoutParams = holder.layoutScheduleParent.getLayoutParams();
            parentLayoutParams.width = display.getWidth() / 2 - newParam;
            holder.layoutScheduleParent.setLayoutParams(parentLayoutParams);
        }

        // The circle shows only the first character of the staff name. An empty name throws
        // StringIndexOutOfBoundsException, and a null name throws a NullPointerException.
        holder.tvNameCircle.setText(schedules.get(position).getStaff_name().substring(0, 1));
        holder.tvName.setText(schedules.get(position).getStaff_name());
        holder.tvTotalTask.setText(schedules.get(position).getDisplay_visit_count());

        // The index i is the job's position in jobTexts, not in staffJobs, and that is the value
        // handed to resolveTaskToDisplay below. Every job in jobTexts is scanned on each bind.
        for (int i = 0; i < jobTexts.size(); i++) {

            // Jobs are matched to this column by staff id with equals. Both ids must be of the
            // same type for a match, and a null id on a job throws here.
            if (jobTexts.get(i).getStaff_id().equals(schedules.get(position).getStaff_id())) {
                // staffJobs gets a new JobText copied field by field with the trailing argument
                // true, not the object from jobTexts.
                staffJobs.add(new JobText(jobTexts.get(i).getStaff_id(), jobTexts.get(i).getStaff_name(),
                        jobTexts.get(i).getJob_id(), jobTexts.get(i).getJobVisitId(), jobTexts.get(i).getTaskId(),
                        jobTexts.get(i).getIsVisit(), jobTexts.get(i).getTitle(), jobTexts.get(i).getDisplay_value(), 
                        jobTexts.get(i).getStatus_code(), jobTexts.get(i).getBackground_color(), jobTexts.get(i).getText_color(), 
                        jobTexts.get(i).getDate(), jobTexts.get(i).getIs_any_time(), jobTexts.get(i).getStart_time(), 
                        jobTexts.get(i).getEnd_time(), true));

                // android.util.Log throws a NullPointerException for a null message. These calls
                // run before the any-time check, so every job for this staff member needs a
                // non-null job id and start time, any-time jobs included.
                Log.e("JOBID", jobTexts.get(i).getJob_id());
                Log.e("JOBTIME", jobTexts.get(i).getStart_time());

                // The add just above puts at least one entry in staffJobs, so this test passes for
                // every job that matched the staff id.
                if (staffJobs.size() > 0) {
                    // Only the exact text "1" marks an any-time job. Any other value, including
                    // "0" or empty text, goes on to time parsing. A null flag throws here.
                    if (!jobTexts.get(i).getIs_any_time().equals("1")) {

                        // Start and end as minutes since midnight
                        String startTime = jobTexts.get(i).getStart_time();
                        // Times must be "H:mm" or "HH:mm" text. Only the first two colon-separated
                        // parts are read, so "09:30:00" parses like "09:30". Text with no colon
                        // throws ArrayIndexOutOfBoundsException, and a non-digit part throws
                        // NumberFormatException; either escapes the bind.
                        String[] startTimeSplit = startTime.split(":");
                        int startTimeHour = Integer.parseInt(startTimeSplit[0]);
                        int startTimeMin = Integer.parseInt(startTimeSplit[1]);
                        // Example: "09:30" gives 9 * 60 + 30 = 570, which lands in the 540 to 599
                        // branch for hour 09.
                        int startTimeFinal = (startTimeHour * 60) + startTimeMin;

                        String endTime = jobTexts.get(i).getEnd_time();
                        String[] endTimeSplit = endTime.split(":");
                        int endTimeHour = Integer.parseInt(endTimeSplit[0]);
                        int endTimeMin = Integer.parseInt(endTimeSplit[1]);
                        // The end is parsed for every timed job, even when no branch reads it, so
                        // a malformed end fails the bind. Example: "10:45" gives 645. An end after
                        // midnight such as "00:30" gives 30, which does not exceed any threshold
                        // here, so no later lines are passed for it.
                        int endTimeFinal = (endTimeHour * 60) + endTimeMin;

                        // A job running past its start hour also gets the lines of the following hours
                        if (startTimeFinal >= 0 && startTimeFinal <= 59) {

                            // Later lines are passed only when the end is past minute 59. An end
                            // exactly on the next hour counts: 00:00 to 01:00 gives 0 and 60, and
                            // 60 > 59. Each call gets only the hour lines after the start hour, so
                            // hour 00 passes line01 through line23.
                            if (endTimeFinal > 59) {
                                resolveTaskToDisplay(endTimeFinal, i, holder.line01, holder.line02, holder.line03,
                                        holder.line04, holder.line05, holder.line06, holder.line07, holder.line08,
                                        holder.line09, holder.line10, holder.line11, holder.line12, holder.line13,
                                        holder.line14, holder.line15, holder.line16, holder.line17, holder.line18,
                                        holder.line19, holder.line20, holder.line21, holder.line22, holder.line23);
                            }

                            // INVISIBLE, not GONE, so the line still takes up its space in the
                            // layout.
                            holder.line00.setVisibility(View.INVISIBLE);

                            // Each timed job goes into exactly one hour list, picked by start
                            // minute alone. The end only decides which later lines are passed on.
                            int item00 = i;
                            slot00Jobs.add(new JobText(jobTexts.get(item00).getStaff_id(),
                                    jobTexts.get(item00).getStaff_name(),
                                    jobTexts.get(item00).getJob_id(), jobTexts.get(item00).getJobVisitId(),
                                    jobTexts.get(item00).getTaskId(), jobTexts.get(item00).getIsVisit(),
                                    jobTexts.get(item00).getTitle(),
                                    jobTexts.get(item00).getDisplay_value(), jobTexts.get(item00).getStatus_code(),
                                    jobTexts.get(item00).getBackground_color(), jobTexts.get(item00).getText_color(),
                                    jobTexts.get(item00).getDate(), jobTexts.get(item00).getIs_any_time(),
                                    jobTexts.get(item00).getStart_time(), jobTexts.get(item00).getEnd_time(),
                                    true));

                            Log.e("Found", "time00");

                        } else if (startTimeFinal >= 60 && startTimeFinal <= 119) {

                            // Hour 01 covers 60 to 119. An end of 120 or more, 02:00 onward,
                            // passes line02 to line23.
                            if (endTimeFinal > 119) {
                                resolveTaskToDisplay(endTimeFinal, i, holder.line02, holder.line03,
                                        holder.line04, holder.line05, holder.line06, holder.line07, holder.line08,
                                        holder.line09, holder.line10, holder.line11, holder.line12, holder.line13,
                                        holder.line14, holder.line15, holder.line16, holder.line17, holder.line18,
                                        holder.line19, holder.line20, holder.line21, holder.line22, holder.line23);
                            }
                            holder.line01.setVisibility(View.INVISIBLE);

                            int item01 = i;
                            slot01Jobs.add(new JobText(jobTexts.get(item01).getStaff_id(), jobTexts.get(item01).getStaff_name(),
                                    jobTexts.get(item01).getJob_id(), jobTexts.get(item01).getJobVisitId(),
                                    jobTexts.get(item01).getTaskId(), jobTexts.get(item01).getIsVisit(),
                                    jobTexts.get(item01).getTitle(),
                                    jobTexts.get(item01).getDisplay_value(), jobTexts.get(item01).getStatus_code(),
                                    jobTexts.get(item01).getBackground_color(), jobTexts.get(item01).getText_color(),
                                    jobTexts.get(item01).getDate(), jobTexts.get(item01).getIs_any_time(),
                                    jobTexts.get(item01).getStart_time(), jobTexts.get(item01).getEnd_time(),
                                    true));

                            Log.e("Found", "time01");

                        } else if (startTimeFinal >= 120 && startTimeFinal <= 179) {

                            // Hour 02 covers 120 to 179. Example: 02:10 to 03:05 gives 130 and
                            // 185, so line03 to line23 are passed.
                            if (endTimeFinal > 179) {
                                resolveTaskToDisplay(endTimeFinal, i, holder.line03,
                                        holder.line04, holder.line05, holder.line06, holder.line07, holder.line08,
                                        holder.line09, holder.line10, holder.line11, holder.line12, holder.line13,
                                        holder.line14, holder.line15, holder.line16, holder.line17, holder.line18,
                                        holder.line19, holder.line20, holder.line21, holder.line22, holder.line23);
                            }
                            holder.line02.setVisibility(View.INVISIBLE);

                            int item02 = i;
                            slot02Jobs.add(new JobText(jobTexts.get(item02).getStaff_id(), jobTexts.get(item02).getStaff_name(),
                                    jobTexts.get(item02).getJob_id(), jobTexts.get(item02).getJobVisitId(),
                                    jobTexts.get(item02).getTaskId(), jobTexts.get(item02).getIsVisit(),
                                    jobTexts.get(item02).getTitle(),
                                    jobTexts.get(item02).getDisplay_value(), jobTexts.get(item02).getStatus_code(),
                                    jobTexts.get(item02).getBackground_color(), jobTexts.get(item02).getText_color(),
                                    jobTexts.get(item02).getDate(), jobTexts.get(item02).getIs_any_time(),
                                    jobTexts.get(item02).getStart_time(), jobTexts.get(item02).getEnd_time(),
                                    true));

                            Log.e("Found", "time02");

                        } else if (startTimeFinal >= 180 && startTimeFinal <= 239) {

                            if (endTimeFinal > 139) {
                                resolveTaskToDisplay(endTimeFinal, i,
                                        holder.line04, holder.line05, holder.line06, holder.line07, holder.line08,
                                        holder.line09, holder.line10, holder.line11, holder.line12, holder.line13,
                                        holder.line14, holder.line15, holder.line16, holder.line17, holder.line18,
                                        holder.line19, holder.line20, holder.line21, holder.line22, holder.line23);
                            }

                            holder.line03.setVisibility(View.INVISIBLE);

                            int item03 = i;
                            slot03Jobs.add(new JobText(jobTexts.get(item03).getStaff_id(), jobTexts.get(item03).getStaff_name(),
                                    jobTexts.get(item03).getJob_id(), jobTexts.get(item03).getJobVisitId(),
                                    jobTexts.get(item03).getTaskId(), jobTexts.get(item03).getIsVisit(),
                                    jobTexts.get(item03).getTitle(),
                                    jobTexts.get(item03).getDisplay_value(), jobTexts.get(item03).getStatus_code(),
                                    jobTexts.get(item03).getBackground_color(), jobTexts.get(item03).getText_color(),
                                    jobTexts.get(item03).getDate(), jobTexts.get(item03).getIs_any_time(),
                                    jobTexts.get(item03).getStart_time(), jobTexts.get(item03).getEnd_time(),
                                    true));

                            Log.e("Found", "time03");

                        } else if (startTimeFinal >= 240 && startTimeFinal <= 299) {
                            // Hour 04 covers 240 to 299. An end of exactly 05:00 is 300, which
                            // counts as running past the hour and passes line05 to line23.
                            if (endTimeFinal > 299) {
                                resolveTaskToDisplay(endTimeFinal, i,
                                        holder.line05, holder.line06, holder.line07, holder.line08,
                                        holder.line09, holder.line10, holder.line11, holder.line12, holder.line13,
                                        holder.line14, holder.line15, holder.line16, holder.line17, holder.line18,
                                        holder.line19, holder.line20, holder.line21, holder.line22, holder.line23);
                            }
                            holder.line04.setVisibility(View.INVISIBLE);

                            int item04 = i;
                            slot04Jobs.add(new JobText(jobTexts.get(item04).getStaff_id(), jobTexts.get(item04).getStaff_name(),
                                    jobTexts.get(item04).getJob_id(), jobTexts.get(item04).getJobVisitId(),
                                    jobTexts.get(item04).getTaskId(), jobTexts.get(item04).getIsVisit(),
                                    jobTexts.get(item04).getTitle(),
                                    jobTexts.get(item04).getDisplay_value(), jobTexts.get(item04).getStatus_code(),
                                    jobTexts.get(item04).getBackground_color(), jobTexts.get(item04).getText_color(),
                                    jobTexts.get(item04).getDate(), jobTexts.get(item04).getIs_any_time(),
                                    jobTexts.get(item04).getStart_time(), jobTexts.get(item04).getEnd_time(),
                                    true));

                            Log.e("Found", "time04");

                        } else if (startTimeFinal >= 300 && startTimeFinal <= 359) {

                            // Hour 05 covers 300 to 359. An end of 360 or more passes line06 to
                            // line23.
                            if (endTimeFinal > 359) {
                                resolveTaskToDisplay(endTimeFinal, i,
                                        holder.line06, holder.line07, holder.line08,
                                        holder.line09, holder.line10, holder.line11, holder.line12, holder.line13,
                                        holder.line14, holder.line15, holder.line16, holder.line17, holder.line18,
                                        holder.line19, holder.line20, holder.line21, holder.line22, holder.line23);
                            }
                            holder.line05.setVisibility(View.INVISIBLE);

                            int item05 = i;
                            slot05Jobs.add(new JobText(jobTexts.get(item05).getStaff_id(), jobTexts.get(item05).getStaff_name(),
                                    jobTexts.get(item05).getJob_id(), jobTexts.get(item05).getJobVisitId(),
                                    jobTexts.get(item05).getTaskId(), jobTexts.get(item05).getIsVisit(),
                                    jobTexts.get(item05).getTitle(),
                                    jobTexts.get(item05).getDisplay_value(), jobTexts.get(item05).getStatus_code(),
                                    jobTexts.get(item05).getBackground_color(), jobTexts.get(item05).getText_color(),
                                    jobTexts.get(item05).getDate(), jobTexts.get(item05).getIs_any_time(),
                                    jobTexts.get(item05).getStart_time(), jobTexts.get(item05).getEnd_time(),
                                    true));

                            Log.e("Found", "time05");

                        } else if (startTimeFinal >= 360 && startTimeFinal <= 419) {

                            if (endTimeFinal > 419) {
                                resolveTaskToDisplay(endTimeFinal, i,
                                        holder.line07, holder.line08,
                                        holder.line09, holder.line10, holder.line11, holder.line12, holder.line13,
                                        holder.line14, holder.line15, holder.line16, holder.line17, holder.line18,
                                        holder.line19, holder.line20, holder.line21, holder.line22, holder.line23);
                            }

                            holder.line06.setVisibility(View.INVISIBLE);

                            int item06 = i;
                            slot06Jobs.add(new JobText(jobTexts.get(item06).getStaff_id(), jobTexts.get(item06).getStaff_name(),
                                    jobTexts.get(item06).getJob_id(), jobTexts.get(item06).getJobVisitId(),
                                    jobTexts.get(item06).getTaskId(), jobTexts.get(item06).getIsVisit(),
                                    jobTexts.get(item06).getTitle(),
                                    jobTexts.get(item06).getDisplay_value(), jobTexts.get(item06).getStatus_code(),
                                    jobTexts.get(item06).getBackground_color(), jobTexts.get(item06).getText_color(),
                                    jobTexts.get(item06).getDate(), jobTexts.get(item06).getIs_any_time(),
                                    jobTexts.get(item06).getStart_time(), jobTexts.get(item06).getEnd_time(),
                                    true));

                            Log.e("Found", "time06");

                        } else if (startTimeFinal >= 420 && startTimeFinal <= 479) {

                            // Hour 07 covers 420 to 479. An end of 480 or more passes line08 to
                            // line23.
                            if (endTimeFinal > 479) {
                                resolveTaskToDisplay(endTimeFinal, i, holder.line08,
                                        holder.line09, holder.line10, holder.line11, holder.line12, holder.line13,
                                        holder.line14, holder.line15, holder.line16, holder.line17, holder.line18,
                                        holder.line19, holder.line20, holder.line21, holder.line22, holder.line23);
                            }

                            holder.line07.setVisibility(View.INVISIBLE);

                            int item07 = i;
                            slot07Jobs.add(new JobText(jobTexts.get(item07).getStaff_id(), jobTexts.get(item07).getStaff_name(),
                                    jobTexts.get(item07).getJob_id(), jobTexts.get(item07).getJobVisitId(),
                                    jobTexts.get(item07).getTaskId(), jobTexts.get(item07).getIsVisit(),
                                    jobTexts.get(item07).getTitle(),
                                    jobTexts.get(item07).getDisplay_value(), jobTexts.get(item07).getStatus_code(),
                                    jobTexts.get(item07).getBackground_color(), jobTexts.get(item07).getText_color(),
                                    jobTexts.get(item07).getDate(), jobTexts.get(item07).getIs_any_time(),
                                    jobTexts.get(item07).getStart_time(), jobTexts.get(item07).getEnd_time(),
                                    true));

                            Log.e("Found", "time07");

                        } else if (startTimeFinal >= 480 && startTimeFinal <= 539) {

                            // Hour 08 covers 480 to 539. Example: 08:00 to 08:59 gives 480 and
                            // 539, which is not greater than 539, so only the hour-08 line is
                            // hidden.
                            if (endTimeFinal > 539) {
                                resolveTaskToDisplay(endTimeFinal, i,
                                        holder.line09, holder.line10, holder.line11, holder.line12, holder.line13,
                                        holder.line14, holder.line15, holder.line16, holder.line17, holder.line18,
                                        holder.line19, holder.line20, holder.line21, holder.line22, holder.line23);
                            }

                            holder.line08.setVisibility(View.INVISIBLE);

                            int item08 = i;
                            slot08Jobs.add(new JobText(jobTexts.get(item08).getStaff_id(), jobTexts.get(item08).getStaff_name(),
                                    jobTexts.get(item08).getJob_id(), jobTexts.get(item08).getJobVisitId(),
                                    jobTexts.get(item08).getTaskId(), jobTexts.get(item08).getIsVisit(),
                                    jobTexts.get(item08).getTitle(), jobTexts.get(item08).getDisplay_value(),
                                    jobTexts.get(item08).getStatus_code(), jobTexts.get(item08).getBackground_color(),
                                    jobTexts.get(item08).getText_color(), jobTexts.get(item08).getDate(),
                                    jobTexts.get(item08).getIs_any_time(), jobTexts.get(item08).getStart_time(),
                                    jobTexts.get(item08).getEnd_time(), true));

                            Log.e("Found", "time08");

                        } else if (startTimeFinal >= 540 && startTimeFinal <= 599) {

                            // Hour 09 covers 540 to 599. Example: 09:30 to 11:15 gives 570 and
                            // 675, and 675 > 599, so line10 to line23 are passed.
                            if (endTimeFinal > 599) {
                                resolveTaskToDisplay(endTimeFinal, i, holder.line10, holder.line11, holder.line12, holder.line13,
                                        holder.line14, holder.line15, holder.line16, holder.line17, holder.line18,
                                        holder.line19, holder.line20, holder.line21, holder.line22, holder.line23);
                            }

                            holder.line09.setVisibility(View.INVISIBLE);

                            int item09 = i;
                            slot09Jobs.add(new JobText(jobTexts.get(item09).getStaff_id(), jobTexts.get(item09).getStaff_name(),
                                    jobTexts.get(item09).getJob_id(), jobTexts.get(item09).getJobVisitId(),
                                    jobTexts.get(item09).getTaskId(), jobTexts.get(item09).getIsVisit(),
                                    jobTexts.get(item09).getTitle(), jobTexts.get(item09).getDisplay_value(),
                                    jobTexts.get(item09).getStatus_code(), jobTexts.get(item09).getBackground_color(),
                                    jobTexts.get(item09).getText_color(), jobTexts.get(item09).getDate(),
                                    jobTexts.get(item09).getIs_any_time(), jobTexts.get(item09).getStart_time(),
                                    jobTexts.get(item09).getEnd_time(), true));

                            Log.e("Found", "time09");

                        } else if (startTimeFinal >= 600 && startTimeFinal <= 659) {

                            if (endTimeFinal > 659) {
                                resolveTaskToDisplay(endTimeFinal, i, holder.line11, holder.line12, holder.line13,
                                        holder.line14, holder.line15, holder.line16, holder.line17, holder.line18,
                                        holder.line19, holder.line20, holder.line21, holder.line22, holder.line23);
                            }

                            holder.line10.setVisibility(View.INVISIBLE);

                            int item10 = i;
                            slot10Jobs.add(new JobText(jobTexts.get(item10).getStaff_id(), jobTexts.get(item10).getStaff_name(),
                                    jobTexts.get(item10).getJob_id(), jobTexts.get(item10).getJobVisitId(),
                                    jobTexts.get(item10).getTaskId(), jobTexts.get(item10).getIsVisit(),
                                    jobTexts.get(item10).getTitle(), jobTexts.get(item10).getDisplay_value(),
                                    jobTexts.get(item10).getStatus_code(), jobTexts.get(item10).getBackground_color(),
                                    jobTexts.get(item10).getText_color(), jobTexts.get(item10).getDate(),
                                    jobTexts.get(item10).getIs_any_time(), jobTexts.get(item10).getStart_time(),
                                    jobTexts.get(item10).getEnd_time(), true));

                            Log.e("Found", "time10");

                        } else if (startTimeFinal >= 660 && startTimeFinal <= 719) {

                            if (endTimeFinal > 719) {
                                resolveTaskToDisplay(endTimeFinal, i, holder.line12, holder.line13,
                                        holder.line14, holder.line15, holder.line16, holder.line17, holder.line18,
                                        holder.line19, holder.line20, holder.line21, holder.line22, holder.line23);
                            }

                            holder.line11.setVisibility(View.INVISIBLE);

                            int item11 = i;
                            slot11Jobs.add(new JobText(jobTexts.get(item11).getStaff_id(), jobTexts.get(item11).getStaff_name(),
                                    jobTexts.get(item11).getJob_id(), jobTexts.get(item11).getJobVisitId(),
                                    jobTexts.get(item11).getTaskId(), jobTexts.get(item11).getIsVisit(),
                                    jobTexts.get(item11).getTitle(), jobTexts.get(item11).getDisplay_value(),
                                    jobTexts.get(item11).getStatus_code(), jobTexts.get(item11).getBackground_color(),
                                    jobTexts.get(item11).getText_color(), jobTexts.get(item11).getDate(),
                                    jobTexts.get(item11).getIs_any_time(), jobTexts.get(item11).getStart_time(),
                                    jobTexts.get(item11).getEnd_time(), true));

                            Log.e("Found", "time11");

                        } else if (startTimeFinal >= 720 && startTimeFinal <= 779) {

                            // Hour 12 starts at 720, so afternoon times need 24-hour text. "01:00"
                            // would land in hour 01, not 13.
                            if (endTimeFinal > 779) {
                                resolveTaskToDisplay(endTimeFinal, i, holder.line13,
                                        holder.line14, holder.line15, holder.line16, holder.line17, holder.line18,
                                        holder.line19, holder.line20, holder.line21, holder.line22, holder.line23);
                            }

                            holder.line12.setVisibility(View.INVISIBLE);

                            int item12 = i;
                            slot12Jobs.add(new JobText(jobTexts.get(item12).getStaff_id(), jobTexts.get(item12).getStaff_name(),
                                    jobTexts.get(item12).getJob_id(), jobTexts.get(item12).getJobVisitId(),
                                    jobTexts.get(item12).getTaskId(), jobTexts.get(item12).getIsVisit(),
                                    jobTexts.get(item12).getTitle(), jobTexts.get(item12).getDisplay_value(),
                                    jobTexts.get(item12).getStatus_code(), jobTexts.get(item12).getBackground_color(),
                                    jobTexts.get(item12).getText_color(), jobTexts.get(item12).getDate(),
                                    jobTexts.get(item12).getIs_any_time(), jobTexts.get(item12).getStart_time(),
                                    jobTexts.get(item12).getEnd_time(), true));

                            Log.e("Found", "time12");

                        } else if (startTimeFinal >= 780 && startTimeFinal <= 839) {

                            if (endTimeFinal > 839) {
                                resolveTaskToDisplay(endTimeFinal, i,
                                        holder.line14, holder.line15, holder.line16, holder.line17, holder.line18,
                                        holder.line19, holder.line20, holder.line21, holder.line22, holder.line23);
                            }

                            holder.line13.setVisibility(View.INVISIBLE);

                            int item13 = i;
                            slot13Jobs.add(new JobText(jobTexts.get(item13).getStaff_id(), jobTexts.get(item13).getStaff_name(),
                                    jobTexts.get(item13).getJob_id(), jobTexts.get(item13).getJobVisitId(),
                                    jobTexts.get(item13).getTaskId(), jobTexts.get(item13).getIsVisit(),
                                    jobTexts.get(item13).getTitle(), jobTexts.get(item13).getDisplay_value(),
                                    jobTexts.get(item13).getStatus_code(), jobTexts.get(item13).getBackground_color(),
                                    jobTexts.get(item13).getText_color(), jobTexts.get(item13).getDate(),
                                    jobTexts.get(item13).getIs_any_time(), jobTexts.get(item13).getStart_time(),
                                    jobTexts.get(item13).getEnd_time(), true));

                            Log.e("Found", "time13");

                        } else if (startTimeFinal >= 840 && startTimeFinal <= 899) {

                            // Hour 14 covers 840 to 899. An end of 900 or more passes line15 to
                            // line23.
                            if (endTimeFinal > 899) {
                                resolveTaskToDisplay(endTimeFinal, i,
                                        holder.line15, holder.line16, holder.line17, holder.line18,
                                        holder.line19, holder.line20, holder.line21, holder.line22, holder.line23);
                            }

                            holder.line14.setVisibility(View.INVISIBLE);

                            int item14 = i;
                            slot14Jobs.add(new JobText(jobTexts.get(item14).getStaff_id(), jobTexts.get(item14).getStaff_name(),
                                    jobTexts.get(item14).getJob_id(), jobTexts.get(item14).getJobVisitId(),
                                    jobTexts.get(item14).getTaskId(), jobTexts.get(item14).getIsVisit(),
                                    jobTexts.get(item14).getTitle(), jobTexts.get(item14).getDisplay_value(),
                                    jobTexts.get(item14).getStatus_code(), jobTexts.get(item14).getBackground_color(),
                                    jobTexts.get(item14).getText_color(), jobTexts.get(item14).getDate(),
                                    jobTexts.get(item14).getIs_any_time(), jobTexts.get(item14).getStart_time(),
                                    jobTexts.get(item14).getEnd_time(), true));

                            Log.e("Found", "time14");

                        } else if (startTimeFinal >= 900 && startTimeFinal <= 959) {

                            if (endTimeFinal > 959) {
                                resolveTaskToDisplay(endTimeFinal, i,
                                        holder.line16, holder.line17, holder.line18,
                                        holder.line19, holder.line20, holder.line21, holder.line22, holder.line23);
                            }

                            holder.line15.setVisibility(View.INVISIBLE);

                            int item15 = i;
                            slot15Jobs.add(new JobText(jobTexts.get(item15).getStaff_id(), jobTexts.get(item15).getStaff_name(),
                                    jobTexts.get(item15).getJob_id(), jobTexts.get(item15).getJobVisitId(),
                                    jobTexts.get(item15).getTaskId(), jobTexts.get(item15).getIsVisit(),
                                    jobTexts.get(item15).getTitle(), jobTexts.get(item15).getDisplay_value(),
                                    jobTexts.get(item15).getStatus_code(), jobTexts.get(item15).getBackground_color(),
                                    jobTexts.get(item15).getText_color(), jobTexts.get(item15).getDate(),
                                    jobTexts.get(item15).getIs_any_time(), jobTexts.get(item15).getStart_time(),
                                    jobTexts.get(item15).getEnd_time(), true));

                            Log.e("Found", "time15");

                        } else if (startTimeFinal >= 960 && startTimeFinal <= 1019) {

                            if (endTimeFinal > 1019) {
                                resolveTaskToDisplay(endTimeFinal, i,
                                        holder.line17, holder.line18,
                                        holder.line19, holder.line20, holder.line21, holder.line22, holder.line23);
                            }

                            holder.line16.setVisibility(View.INVISIBLE);

                            int item16 = i;
                            slot16Jobs.add(new JobText(jobTexts.get(item16).getStaff_id(), jobTexts.get(item16).getStaff_name(),
                                    jobTexts.get(item16).getJob_id(), jobTexts.get(item16).getJobVisitId(),
                                    jobTexts.get(item16).getTaskId(), jobTexts.get(item16).getIsVisit(),
                                    jobTexts.get(item16).getTitle(), jobTexts.get(item16).getDisplay_value(),
                                    jobTexts.get(item16).getStatus_code(), jobTexts.get(item16).getBackground_color(),
                                    jobTexts.get(item16).getText_color(), jobTexts.get(item16).getDate(),
                                    jobTexts.get(item16).getIs_any_time(), jobTexts.get(item16).getStart_time(),
                                    jobTexts.get(item16).getEnd_time(), true));

                            Log.e("Found", "time16");

                        } else if (startTimeFinal >= 1020 && startTimeFinal <= 1079) {

                            if (endTimeFinal > 1079) {
                                resolveTaskToDisplay(endTimeFinal, i,
                                        holder.line18,
                                        holder.line19, holder.line20, holder.line21, holder.line22, holder.line23);
                            }

                            holder.line17.setVisibility(View.INVISIBLE);

                            int item17 = i;
                            slot17Jobs.add(new JobText(jobTexts.get(item17).getStaff_id(), jobTexts.get(item17).getStaff_name(),
                                    jobTexts.get(item17).getJob_id(), jobTexts.get(item17).getJobVisitId(),
                                    jobTexts.get(item17).getTaskId(), jobTexts.get(item17).getIsVisit(),
                                    jobTexts.get(item17).getTitle(), jobTexts.get(item17).getDisplay_value(),
                                    jobTexts.get(item17).getStatus_code(), jobTexts.get(item17).getBackground_color(),
                                    jobTexts.get(item17).getText_color(), jobTexts.get(item17).getDate(),
                                    jobTexts.get(item17).getIs_any_time(), jobTexts.get(item17).getStart_time(),
                                    jobTexts.get(item17).getEnd_time(), true));

                            Log.e("Found", "time17");

                        } else if (startTimeFinal >= 1080 && startTimeFinal <= 1139) {

                            // Hour 18 covers 1080 to 1139. An end of 1140 or more passes line19 to
                            // line23.
                            if (endTimeFinal > 1139) {
                                resolveTaskToDisplay(endTimeFinal, i,
                                        holder.line19, holder.line20, holder.line21, holder.line22, holder.line23);
                            }

                            holder.line18.setVisibility(View.INVISIBLE);

                            int item18 = i;
                            slot18Jobs.add(new JobText(jobTexts.get(item18).getStaff_id(), jobTexts.get(item18).getStaff_name(),
                                    jobTexts.get(item18).getJob_id(), jobTexts.get(item18).getJobVisitId(),
                                    jobTexts.get(item18).getTaskId(), jobTexts.get(item18).getIsVisit(),
                                    jobTexts.get(item18).getTitle(), jobTexts.get(item18).getDisplay_value(),
                                    jobTexts.get(item18).getStatus_code(), jobTexts.get(item18).getBackground_color(),
                                    jobTexts.get(item18).getText_color(), jobTexts.get(item18).getDate(),
                                    jobTexts.get(item18).getIs_any_time(), jobTexts.get(item18).getStart_time(),
                                    jobTexts.get(item18).getEnd_time(), true));

                            Log.e("Found", "time18");

                        } else if (startTimeFinal >= 1140 && startTimeFinal <= 1199) {

                            if (endTimeFinal > 1199) {
                                resolveTaskToDisplay(endTimeFinal, i,
                                        holder.line20, holder.line21, holder.line22, holder.line23);
                            }

                            holder.line19.setVisibility(View.INVISIBLE);

                            int item19 = i;
                            slot19Jobs.add(new JobText(jobTexts.get(item19).getStaff_id(), jobTexts.get(item19).getStaff_name(),
                                    jobTexts.get(item19).getJob_id(), jobTexts.get(item19).getJobVisitId(),
                                    jobTexts.get(item19).getTaskId(), jobTexts.get(item19).getIsVisit(),
                                    jobTexts.get(item19).getTitle(), jobTexts.get(item19).getDisplay_value(),
                                    jobTexts.get(item19).getStatus_code(), jobTexts.get(item19).getBackground_color(),
                                    jobTexts.get(item19).getText_color(), jobTexts.get(item19).getDate(),
                                    jobTexts.get(item19).getIs_any_time(), jobTexts.get(item19).getStart_time(),
                                    jobTexts.get(item19).getEnd_time(), true));

                            Log.e("Found", "time19");

                        } else if (startTimeFinal >= 1200 && startTimeFinal <= 1259) {

                            // Hour 20 covers 1200 to 1259. Only line21 to line23 remain to pass.
                            if (endTimeFinal > 1259) {
                                resolveTaskToDisplay(endTimeFinal, i, holder.line21, holder.line22, holder.line23);
                            }

                            holder.line20.setVisibility(View.INVISIBLE);

                            int item20 = i;
                            slot20Jobs.add(new JobText(jobTexts.get(item20).getStaff_id(), jobTexts.get(item20).getStaff_name(),
                                    jobTexts.get(item20).getJob_id(), jobTexts.get(item20).getJobVisitId(),
                                    jobTexts.get(item20).getTaskId(), jobTexts.get(item20).getIsVisit(),
                                    jobTexts.get(item20).getTitle(), jobTexts.get(item20).getDisplay_value(),
                                    jobTexts.get(item20).getStatus_code(), jobTexts.get(item20).getBackground_color(),
                                    jobTexts.get(item20).getText_color(), jobTexts.get(item20).getDate(),
                                    jobTexts.get(item20).getIs_any_time(), jobTexts.get(item20).getStart_time(),
                                    jobTexts.get(item20).getEnd_time(), true));

                            Log.e("Found", "time20");

                        } else if (startTimeFinal >= 1260 && startTimeFinal <= 1319) {

                            if (endTimeFinal > 1319) {
                                resolveTaskToDisplay(endTimeFinal, i, holder.line22, holder.line23);
                            }

                            holder.line21.setVisibility(View.INVISIBLE);

                            int item21 = i;
                            slot21Jobs.add(new JobText(jobTexts.get(item21).getStaff_id(), jobTexts.get(item21).getStaff_name(),
                                    jobTexts.get(item21).getJob_id(), jobTexts.get(item21).getJobVisitId(),
                                    jobTexts.get(item21).getTaskId(), jobTexts.get(item21).getIsVisit(),
                                    jobTexts.get(item21).getTitle(), jobTexts.get(item21).getDisplay_value(),
                                    jobTexts.get(item21).getStatus_code(), jobTexts.get(item21).getBackground_color(),
                                    jobTexts.get(item21).getText_color(), jobTexts.get(item21).getDate(),
                                    jobTexts.get(item21).getIs_any_time(), jobTexts.get(item21).getStart_time(),
                                    jobTexts.get(item21).getEnd_time(), true));

                            Log.e("Found", "time21");

                        } else if (startTimeFinal >= 1320 && startTimeFinal <= 1379) {

                            // Hour 22 covers 1320 to 1379. Only line23 remains to pass.
                            if (endTimeFinal > 1379) {
                                resolveTaskToDisplay(endTimeFinal, i, holder.line23);
                            }

                            holder.line22.setVisibility(View.INVISIBLE);

                            int item22 = i;
                            slot22Jobs.add(new JobText(jobTexts.get(item22).getStaff_id(), jobTexts.get(item22).getStaff_name(),
                                    jobTexts.get(item22).getJob_id(), jobTexts.get(item22).getJobVisitId(),
                                    jobTexts.get(item22).getTaskId(), jobTexts.get(item22).getIsVisit(),
                                    jobTexts.get(item22).getTitle(), jobTexts.get(item22).getDisplay_value(),
                                    jobTexts.get(item22).getStatus_code(), jobTexts.get(item22).getBackground_color(),
                                    jobTexts.get(item22).getText_color(), jobTexts.get(item22).getDate(),
                                    jobTexts.get(item22).getIs_any_time(), jobTexts.get(item22).getStart_time(),
                                    jobTexts.get(item22).getEnd_time(), true));

                            Log.e("Found", "time22");

                        } else if (startTimeFinal >= 1380 && startTimeFinal <= 1439) {

                            holder.line23.setVisibility(View.INVISIBLE);

                            int item23 = i;
                            slot23Jobs.add(new JobText(jobTexts.get(item23).getStaff_id(), jobTexts.get(item23).getStaff_name(),
                                    jobTexts.get(item23).getJob_id(), jobTexts.get(item23).getJobVisitId(),
                                    jobTexts.get(item23).getTaskId(), jobTexts.get(item23).getIsVisit(),
                                    jobTexts.get(item23).getTitle(), jobTexts.get(item23).getDisplay_value(),
                                    jobTexts.get(item23).getStatus_code(), jobTexts.get(item23).getBackground_color(),
                                    jobTexts.get(item23).getText_color(), jobTexts.get(item23).getDate(),
                                    jobTexts.get(item23).getIs_any_time(), jobTexts.get(item23).getStart_time(),
                                    jobTexts.get(item23).getEnd_time(), true));

                            Log.e("Found", "time23");
                        }
                    } else {
                        // Any-time jobs go only into anyJobs. Their times are not parsed, and no
                        // hour line is hidden for them.
                        Log.e("Found", "ANY");

                        int item = i;
                        anyJobs.add(new JobText(jobTexts.get(item).getStaff_id(), jobTexts.get(item).getStaff_name(),
                                jobTexts.get(item).getJob_id(), jobTexts.get(item).getJobVisitId(), jobTexts.get(item).getTaskId(),
                                jobTexts.get(item).getIsVisit(), jobTexts.get(item).getTitle(), jobTexts.get(item).getDisplay_value(),
                                jobTexts.get(item).getStatus_code(), jobTexts.get(item).getBackground_color(), jobTexts.get(item).getText_color(),
                                jobTexts.get(item).getDate(), jobTexts.get(item).getIs_any_time(), jobTexts.get(item).getStart_time(),
                                jobTexts.get(item).getEnd_time(), true));

                        Log.e("Found", "timeany");
                    }
                }
            }
        }
        // Views are passed in order: any first, then hours 00 to 23, followed by 25 null
        // arguments.
        bindTimeViews(holder.timeAny, holder.time00, holder.time01, holder.time02, holder.time03,
                holder.time04, holder.time05, holder.time06, holder.time07,
                holder.time08, holder.time09, holder.time10, holder.time11,
                holder.time12, holder.time13, holder.time14, holder.time15,
                holder.time16, holder.time17, holder.time18, holder.time19,
                holder.time20, holder.time21, holder.time22, holder.time23,
                null, null, null, null, null, null, null, null, null, null, null, null,
                null, null, null, null, null, null, null, null, null, null, null, null, null);

        // Listeners are set again on every bind, so a recycled holder posts entries for the
        // schedule bound last. The "1" here is the same value tested as the any-time flag above.
        holder.layoutParentAny.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Toast.makeText(context, "Any", Toast.LENGTH_SHORT).show();

                listener.onNewScheduleEntry(new NewScheduleEntry(schedule.getStaff_id(), schedule.getStaff_name(), "1"));
            }
        });
        // Each hour cell proposes a one-hour entry from its hour to the next, in the same "HH:mm"
        // text the job times above are parsed from.
        holder.layoutParentTime00.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onNewScheduleEntry(new NewScheduleEntry(schedule.getStaff_id(), schedule.getStaff_name(), "00:00", "01:00"));
            }
        });
        holder.layoutParentTime01.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onNewScheduleEntry(new NewScheduleEntry(schedule.getStaff_id(), schedule.getStaff_name(), "01:00", "02:00"));
                Toast.makeText(context, "01", Toast.LENGTH_SHORT).show();
            }
        });
        holder.layoutParentTime02.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onNewScheduleEntry(new NewScheduleEntry(schedule.getStaff_id(), schedule.getStaff_name(), "02:00", "03:00"));
                Toast.makeText(context, "02", Toast.LENGTH_SHORT).show();
            }
        });
        holder.layoutParentTime03.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onNewScheduleEntry(new NewScheduleEntry(schedule.getStaff_id(), schedule.getStaff_name(), "03:00", "04:00"));
                Toast.makeText(context, "03", Toast.LENGTH_SHORT).show();
            }
        });
        holder.layoutParentTime04.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onNewScheduleEntry(new NewScheduleEntry(schedule.getStaff_id(), schedule.getStaff_name(), "04:00", "05:00"));
                Toast.makeText(context, "04", Toast.LENGTH_SHORT).show();
            }
        });
        holder.layoutParentTime05.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onNewScheduleEntry(new NewScheduleEntry(schedule.getStaff_id(), schedule.getStaff_name(), "05:00", "06:00"));
            }
        });
        holder.layoutParentTime06.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onNewScheduleEntry(new NewScheduleEntry(schedule.getStaff_id(), schedule.getStaff_name(), "06:00", "07:00"));
            }
        });
        holder.layoutParentTime07.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onNewScheduleEntry(new NewScheduleEntry(schedule.getStaff_id(), schedule.getStaff_name(), "07:00", "08:00"));
            }
        });
        holder.layoutParentTime08.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onNewScheduleEntry(new NewScheduleEntry(schedule.getStaff_id(), schedule.getStaff_name(), "08:00", "09:00"));
            }
        });
        holder.layoutParentTime09.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onNewScheduleEntry(new NewScheduleEntry(schedule.getStaff_id(), schedule.getStaff_name(), "09:00", "10:00"));
            }
        });
        holder.layoutParentTime10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onNewScheduleEntry(new NewScheduleEntry(schedule.getStaff_id(), schedule.getStaff_name(), "10:00", "11:00"));
            }
        });
        holder.layoutParentTime11.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onNewScheduleEntry(new NewScheduleEntry(schedule.getStaff_id(), schedule.getStaff_name(), "11:00", "12:00"));
            }
        });
        holder.layoutParentTime12.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onNewScheduleEntry(new NewScheduleEntry(schedule.getStaff_id(), schedule.getStaff_name(), "12:00", "13:00"));
            }
        });
        holder.layoutParentTime13.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onNewScheduleEntry(new NewScheduleEntry(schedule.getStaff_id(), schedule.getStaff_name(), "13:00", "14:00"));
            }
        });
        holder.layoutParentTime14.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onNewScheduleEntry(new NewScheduleEntry(schedule.getStaff_id(), schedule.getStaff_name(), "14:00", "15:00"));
            }
        });
        holder.layoutParentTime15.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onNewScheduleEntry(new NewScheduleEntry(schedule.getStaff_id(), schedule.getStaff_name(), "15:00", "16:00"));
            }
        });
        holder.layoutParentTime16.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onNewScheduleEntry(new NewScheduleEntry(schedule.getStaff_id(), schedule.getStaff_name(), "16:00", "17:00"));
            }
        });
        holder.layoutParentTime17.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onNewScheduleEntry(new NewScheduleEntry(schedule.getStaff_id(), schedule.getStaff_name(), "17:00", "18:00"));
            }
        });
        holder.layoutParentTime18.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onNewScheduleEntry(new NewScheduleEntry(schedule.getStaff_id(), schedule.getStaff_name(), "18:00", "19:00"));
            }
        });
        holder.layoutParentTime19.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onNewScheduleEntry(new NewScheduleEntry(schedule.getStaff_id(), schedule.getStaff_name(), "19:00", "20:00"));
            }
        });
        holder.layoutParentTime20.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onNewScheduleEntry(new NewScheduleEntry(schedule.getStaff_id(), schedule.getStaff_name(), "20:00", "21:00"));
            }
        });
        holder.layoutParentTime21.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onNewScheduleEntry(new NewScheduleEntry(schedule.getStaff_id(), schedule.getStaff_name(), "21:00", "22:00"));
            }
        });
        holder.layoutParentTime22.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onNewScheduleEntry(new NewScheduleEntry(schedule.getStaff_id(), schedule.getStaff_name(), "22:00", "23:00"));
            }
        });
        holder.layoutParentTime23.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hour 23 ends at "00:00", the only cell whose end is before its start in minutes:
                // 1380 against 0.
                listener.onNewScheduleEntry(new NewScheduleEntry(schedule.getStaff_id(), schedule.getStaff_name(), "23:00", "00:00"));
            }
        });
    }

}
