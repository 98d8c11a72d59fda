package app.schedule.adapter;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import app.callbacks.MarkerCallback;
import norrizo.app.Models.JobSchedule.JobText;
import norrizo.app.Models.JobSchedule.Schedule;
import norrizo.app.R;
import java.util.List;

/**
 * Keeps one job list per hour of the day, plus an any-time list. The markLateSlots methods copy a
 * job into every late-evening hour it runs past and hide that hour's separator line.
 */
public class JobTimeSlotAdapter extends RecyclerView.Adapter {
    public MarkerCallback listener;
    public Context context;
    public List<Schedule> schedules;
    public List<JobText> jobTexts;
    public List<JobText> anyJobs;

    /**
     * One list per hour of the day, with slotNN holding jobs for hour NN. They line up by number
     * with timeNN and lineNN in the holder. They are not created here, so each must be set before
     * any markLateSlots method adds to it.
     */
    public List<JobText> slot00Jobs;
    public List<JobText> slot01Jobs;
    public List<JobText> slot02Jobs;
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

    // End time is in minutes of the day: past 23:00 the job also fills the 23:00 slot.
    public final void markLateSlotsFrom23(int eTime, int position, View line23) {
        // 1380 is 23 × 60, so this matches end times strictly after 23:00. A job ending at exactly
        // 23:00 (1380) gets nothing in the 23:00 slot, while one ending at 23:01 (1381) does.
        if (eTime > 1380) {
            // INVISIBLE keeps the hour line's space in the layout and GONE would not, so hiding
            // the line under a running job does not shift the rows around it.
            line23.setVisibility(View.INVISIBLE);
            // Each match adds a new JobText built field by field from jobTexts.get(position), with
            // false as the last argument. Nothing checks whether the job is already in the slot,
            // so calling this twice for the same position adds it twice. The slot list and
            // jobTexts must be non-null, and position must be a valid index or get() throws
            // IndexOutOfBoundsException.
            slot23Jobs.add(new JobText(jobTexts.get(position).getStaff_id(), jobTexts.get(position).getStaff_name(), jobTexts.get(position).getJob_id(), jobTexts.get(position).getJobVisitId(),
                    jobTexts.get(position).getTaskId(), jobTexts.get(position).getIsVisit(), jobTexts.get(position).getTitle(), jobTexts.get(position).getDisplay_value(), jobTexts.get(position).getStatus_code(),
                    jobTexts.get(position).getBackground_color(), jobTexts.get(position).getText_color(), jobTexts.get(position).getDate(), jobTexts.get(position).getIs_any_time(),
                    jobTexts.get(position).getStart_time(), jobTexts.get(position).getEnd_time(), false));
            Log.e("Found", "time23");
        }
    }

    // Fills the 22:00 and 23:00 slots the job runs into, hiding their hour lines.
    public final void markLateSlotsFrom22(int eTime, int position, View line22, View line23) {
        // 1320 is 22 × 60, so only end times after 22:00 take the 22:00 slot. A job ending at
        // 22:30 (1350) fills 22:00 but fails the 1380 test below.
        if (eTime > 1320) {
            line22.setVisibility(View.INVISIBLE);
            slot22Jobs.add(new JobText(jobTexts.get(position).getStaff_id(), jobTexts.get(position).getStaff_name(), jobTexts.get(position).getJob_id(), jobTexts.get(position).getJobVisitId(),
                    jobTexts.get(position).getTaskId(), jobTexts.get(position).getIsVisit(), jobTexts.get(position).getTitle(), jobTexts.get(position).getDisplay_value(), jobTexts.get(position).getStatus_code(),
                    jobTexts.get(position).getBackground_color(), jobTexts.get(position).getText_color(), jobTexts.get(position).getDate(), jobTexts.get(position).getIs_any_time(),
                    jobTexts.get(position).getStart_time(), jobTexts.get(position).getEnd_time(), false));
            Log.e("Found", "time22");
        }
        // This test is independent of the one above. Since 1380 > 1320, any job that reaches here
        // has also just been added to the 22:00 slot.
        if (eTime > 1380) {
            line23.setVisibility(View.INVISIBLE);
            slot23Jobs.add(new JobText(jobTexts.get(position).getStaff_id(), jobTexts.get(position).getStaff_name(), jobTexts.get(position).getJob_id(), jobTexts.get(position).getJobVisitId(),
                    jobTexts.get(position).getTaskId(), jobTexts.get(position).getIsVisit(), jobTexts.get(position).getTitle(), jobTexts.get(position).getDisplay_value(), jobTexts.get(position).getStatus_code(),
                    jobTexts.get(position).getBackground_color(), jobTexts.get(position).getText_color(), jobTexts.get(position).getDate(), jobTexts.get(position).getIs_any_time(),
                    jobTexts.get(position).getStart_time(), jobTexts.get(position).getEnd_time(), false));
            Log.e("Found", "time23");
        }
    }

    // Fills the 21:00, 22:00 and 23:00 slots the job runs into, hiding their hour lines.
    public final void markLateSlotsFrom21(int eTime, int position, View line21, View line22, View line23) {
        // The three tests are separate ifs, not else-if, and their thresholds rise by 60, so a job
        // ending after 23:00 passes all three and is added to the 21:00, 22:00 and 23:00 slots
        // alike. Only hours 21 to 23 are checked here, and the start time is never read, so
        // whether earlier slots are also filled is left to the caller.
        if (eTime > 1260) {
            line21.setVisibility(View.INVISIBLE);
            slot21Jobs.add(new JobText(jobTexts.get(position).getStaff_id(), jobTexts.get(position).getStaff_name(), jobTexts.get(position).getJob_id(), jobTexts.get(position).getJobVisitId(),
                    jobTexts.get(position).getTaskId(), jobTexts.get(position).getIsVisit(), jobTexts.get(position).getTitle(), jobTexts.get(position).getDisplay_value(), jobTexts.get(position).getStatus_code(),
                    jobTexts.get(position).getBackground_color(), jobTexts.get(position).getText_color(), jobTexts.get(position).getDate(), jobTexts.get(position).getIs_any_time(),
                    jobTexts.get(position).getStart_time(), jobTexts.get(position).getEnd_time(), false));
            Log.e("Found", "time21");
        }
        // 1320 is 22 × 60. For example, an end time of 1330 (22:10) passes this test and the 1260
        // test above, but not the 1380 test below.
        if (eTime > 1320) {
            line22.setVisibility(View.INVISIBLE);
            slot22Jobs.add(new JobText(jobTexts.get(position).getStaff_id(), jobTexts.get(position).getStaff_name(), jobTexts.get(position).getJob_id(), jobTexts.get(position).getJobVisitId(),
                    jobTexts.get(position).getTaskId(), jobTexts.get(position).getIsVisit(), jobTexts.get(position).getTitle(), jobTexts.get(position).getDisplay_value(), jobTexts.get(position).getStatus_code(),
                    jobTexts.get(position).getBackground_color(), jobTexts.get(position).getText_color(), jobTexts.get(position).getDate(), jobTexts.get(position).getIs_any_time(),
                    jobTexts.get(position).getStart_time(), jobTexts.get(position).getEnd_time(), false));
            Log.e("Found", "time22");
        }
        // 1380 is 23 × 60. Past this point the same job has been added to all three late slots,
        // one copy in each.
        if (eTime > 1380) {
            line23.setVisibility(View.INVISIBLE);
            slot23Jobs.add(new JobText(jobTexts.get(position).getStaff_id(), jobTexts.get(position).getStaff_name(), jobTexts.get(position).getJob_id(), jobTexts.get(position).getJobVisitId(),
                    jobTexts.get(position).getTaskId(), jobTexts.get(position).getIsVisit(), jobTexts.get(position).getTitle(), jobTexts.get(position).getDisplay_value(), jobTexts.get(position).getStatus_code(),
                    jobTexts.get(position).getBackground_color(), jobTexts.get(position).getText_color(), jobTexts.get(position).getDate(), jobTexts.get(position).getIs_any_time(),
                    jobTexts.get(position).getStart_time(), jobTexts.get(position).getEnd_time(), false));
            Log.e("Found", "time23");
        }
    }
    /**
     * This is an inner (non-static) class, so each holder can only be created through an adapter
     * instance and keeps a reference to it. It looks up every hour's list, container and line
     * once, so binding does not repeat the findViewById calls.
     */
    public class ScheduleViewHolder extends RecyclerView.ViewHolder {
        public TextView tvName, tvTotalTask,tvNameCircle;
        public LinearLayout layoutScheduleParent;

        /**
         * timeAny and time00 to time23 form one RecyclerView per hour, indexed by the two-digit
         * suffix, in the same order as the layoutParentTime and line fields.
         */
        public RecyclerView timeAny;
        public RecyclerView time00;
        public RecyclerView time01;
        public RecyclerView time02;
        public RecyclerView time03;
        public RecyclerView time04;
        public RecyclerView time05;
        public RecyclerView time06;
        public RecyclerView time07;
        public RecyclerView time08;
        public RecyclerView time09;
        public RecyclerView time10;
        public RecyclerView time11;
        public RecyclerView time12;
        public RecyclerView time13;
        public RecyclerView time14;
        public RecyclerView time15;
        public RecyclerView time16;
        public RecyclerView time17;
        public RecyclerView time18;
        public RecyclerView time19;
        public RecyclerView time20;
        public RecyclerView time21;
        public RecyclerView time22;
        public RecyclerView time23;

        public ConstraintLayout layoutParentAny;
        public ConstraintLayout layoutParentTime00;
        public ConstraintLayout layoutParentTime01;
        public ConstraintLayout layoutParentTime02;
        public ConstraintLayout layoutParentTime03;
        public ConstraintLayout layoutParentTime04;
        public ConstraintLayout layoutParentTime05;
        public ConstraintLayout layoutParentTime06;
        public ConstraintLayout layoutParentTime07;
        public ConstraintLayout layoutParentTime08;
        public ConstraintLayout layoutParentTime09;
        public ConstraintLayout layoutParentTime10;
        public ConstraintLayout layoutParentTime11;
        public ConstraintLayout layoutParentTime12;
        public ConstraintLayout layoutParentTime13;
        public ConstraintLayout layoutParentTime14;
        public ConstraintLayout layoutParentTime15;
        public ConstraintLayout layoutParentTime16;
        public ConstraintLayout layoutParentTime17;
        public ConstraintLayout layoutParentTime18;
        public ConstraintLayout layoutParentTime19;
        public ConstraintLayout layoutParentTime20;
        public ConstraintLayout layoutParentTime21;
        public ConstraintLayout layoutParentTime22;
        public ConstraintLayout layoutParentTime23;

        public View line00;
        public View line01;
        public View line02;
        public View line03;
        public View line04;
        public View line05;
        public View line06;
        public View line07;
        public View line08;
        public View line09;
        public View line10;
        public View line11;
        public View line12;
        public View line13;
        public View line14;
        public View line15;
        public View line16;
        public View line17;
        public View line18;
        public View line19;
        public View line20;
        public View line21;
        public View line22;
        public View line23;

        /**
         * Each cast assumes the layout declares that id with that view type. A mismatched type
         * throws ClassCastException here. A missing id leaves the field null until it is first
         * used.
         */
        public ScheduleViewHolder(View itemView) {
            super(itemView);

            timeAny = (RecyclerView) itemView.findViewById(R.id.timeany);
            time00 = (RecyclerView) itemView.findViewById(R.id.time00);
            time01 = (RecyclerView) itemView.findViewById(R.id.time01);
            time02 = (RecyclerView) itemView.findViewById(R.id.time02);
            time03 = (RecyclerView) itemView.findViewById(R.id.time03);
            time04 = (RecyclerView) itemView.findViewById(R.id.time04);
            time05 = (RecyclerView) itemView.findViewById(R.id.time05);
            time06 = (RecyclerView) itemView.findViewById(R.id.time06);
            time07 = (RecyclerView) itemView.findViewById(R.id.time07);
            time08 = (RecyclerView) itemView.findViewById(R.id.time08);
            time09 = (RecyclerView) itemView.findViewById(R.id.time09);
            time10 = (RecyclerView) itemView.findViewById(R.id.time10);
            time11 = (RecyclerView) itemView.findViewById(R.id.time11);
            time12 = (RecyclerView) itemView.findViewById(R.id.time12);
            time13 = (RecyclerView) itemView.findViewById(R.id.time13);
            time14 = (RecyclerView) itemView.findViewById(R.id.time14);
            time15 = (RecyclerView) itemView.findViewById(R.id.time15);
            time16 = (RecyclerView) itemView.findViewById(R.id.time16);
            time17 = (RecyclerView) itemView.findViewById(R.id.time17);
            time18 = (RecyclerView) itemView.findViewById(R.id.time18);
            time19 = (RecyclerView) itemView.findViewById(R.id.time19);
            time20 = (RecyclerView) itemView.findViewById(R.id.time20);
            time21 = (RecyclerView) itemView.findViewById(R.id.time21);
            time22 = (RecyclerView) itemView.findViewById(R.id.time22);
            time23 = (RecyclerView) itemView.findViewById(R.id.time23);

            layoutParentAny = (ConstraintLayout) itemView.findViewById(R.id.layoutparentany);
            layoutParentTime00 = (ConstraintLayout) itemView.findViewById(R.id.layoutparenttime00);
            layoutParentTime01 = (ConstraintLayout) itemView.findViewById(R.id.layoutparenttime01);
            layoutParentTime02 = (ConstraintLayout) itemView.findViewById(R.id.layoutparenttime02);
            layoutParentTime03 = (ConstraintLayout) itemView.findViewById(R.id.layoutparenttime03);
            layoutParentTime04 = (ConstraintLayout) itemView.findViewById(R.id.layoutparenttime04);
            layoutParentTime05 = (ConstraintLayout) itemView.findViewById(R.id.layoutparenttime05);
            layoutParentTime06 = (ConstraintLayout) itemView.findViewById(R.id.layoutparenttime06);
            layoutParentTime07 = (ConstraintLayout) itemView.findViewById(R.id.layoutparenttime07);
            layoutParentTime08 = (ConstraintLayout) itemView.findViewById(R.id.layoutparenttime08);
            layoutParentTime09 = (ConstraintLayout) itemView.findViewById(R.id.layoutparenttime09);
            layoutParentTime10 = (ConstraintLayout) itemView.findViewById(R.id.layoutparenttime10);
            layoutParentTime11 = (ConstraintLayout) itemView.findViewById(R.id.layoutparenttime11);
            layoutParentTime12 = (ConstraintLayout) itemView.findViewById(R.id.layoutparenttime12);
            layoutParentTime13 = (ConstraintLayout) itemView.findViewById(R.id.layoutparenttime13);
            layoutParentTime14 = (ConstraintLayout) itemView.findViewById(R.id.layoutparenttime14);
            layoutParentTime15 = (ConstraintLayout) itemView.findViewById(R.id.layoutparenttime15);
            layoutParentTime16 = (ConstraintLayout) itemView.findViewById(R.id.layoutparenttime16);
            layoutParentTime17 = (ConstraintLayout) itemView.findViewById(R.id.layoutparenttime17);
            layoutParentTime18 = (ConstraintLayout) itemView.findViewById(R.id.layoutparenttime18);
            layoutParentTime19 = (ConstraintLayout) itemView.findViewById(R.id.layoutparenttime19);
            layoutParentTime20 = (ConstraintLayout) itemView.findViewById(R.id.layoutparenttime20);
            layoutParentTime21 = (ConstraintLayout) itemView.findViewById(R.id.layoutparenttime21);
            layoutParentTime22 = (ConstraintLayout) itemView.findViewById(R.id.layoutparenttime22);
            layoutParentTime23 = (ConstraintLayout) itemView.findViewById(R.id.layoutparenttime23);

            itemView.findViewById(R.id.lineany);
            line00 = itemView.findViewById(R.id.line00);
            line01 = itemView.findViewById(R.id.line01);
            line02 = itemView.findViewById(R.id.line02);
            line03 = itemView.findViewById(R.id.line03);
            line04 = itemView.findViewById(R.id.line04);
            line05 = itemView.findViewById(R.id.line05);
            line06 = itemView.findViewById(R.id.line06);
            line07 = itemView.findViewById(R.id.line07);
            line08 = itemView.findViewById(R.id.line08);
            line09 = itemView.findViewById(R.id.line09);
            line10 = itemView.findViewById(R.id.line10);
            line11 = itemView.findViewById(R.id.line11);
            line12 = itemView.findViewById(R.id.line12);
            line13 = itemView.findViewById(R.id.line13);
            line14 = itemView.findViewById(R.id.line14);
            line15 = itemView.findViewById(R.id.line15);
            line16 = itemView.findViewById(R.id.line16);
            line17 = itemView.findViewById(R.id.line17);
            line18 = itemView.findViewById(R.id.line18);
            line19 = itemView.findViewById(R.id.line19);
            line20 = itemView.findViewById(R.id.line20);
            line21 = itemView.findViewById(R.id.line21);
            line22 = itemView.findViewById(R.id.line22);
            line23 = itemView.findViewById(R.id.line23);

            tvName = (TextView) itemView.findViewById(R.id.tvname);
            tvTotalTask = (TextView) itemView.findViewById(R.id.tvtotaltask);
            tvNameCircle = (TextView) itemView.findViewById(R.id.tvnamecircle);
            layoutScheduleParent = (LinearLayout) itemView.findViewById(R.id.layoutscheduleparent);
        }
    }
}
