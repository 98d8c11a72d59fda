/*
 * Shows one column per staff schedule. Binding sizes the column from the schedule count, then
 * fills in the name, its initial and the visit count. It then filters the shared jobTexts list for
 * that staff member's any-time entries and shows them in a nested JobTextAdapter grid.
 * staffJobTexts and anyTimeJobTexts are scratch lists cleared at the start of every bind. Clicks
 * on a column and on a nested job text both go to the MarkerCallback.
 */
package app.schedule.adapter;

import android.content.Context;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.callbacks.MarkerCallback;
import app.util.CommonUtils;
import norrizo.app.Models.JobSchedule.JobText;
import norrizo.app.Models.JobSchedule.Schedule;
import norrizo.app.R;

import java.util.ArrayList;
import java.util.List;

public class ScheduleAdapter extends RecyclerView.Adapter {

    public ArrayList<Schedule> schedules;
    public Context context;
    public List<JobText> jobTexts;
    public List<JobText> staffJobTexts;
    public List<JobText> anyTimeJobTexts;

    public MarkerCallback callback;


    public ScheduleAdapter(Context context, ArrayList<Schedule> schedules, List<JobText> jobTexts, MarkerCallback callback) {
        this.context = context;
        this.schedules = schedules;
        this.jobTexts = jobTexts;
        // Scratch lists shared by all binds; their contents hold only for the position currently
        // being bound.
        staffJobTexts = new ArrayList<>();
        anyTimeJobTexts = new ArrayList<>();

        this.callback = callback;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ScheduleViewHolder(LayoutInflater.from(context).inflate(R.layout.static_name_layout, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ScheduleViewHolder viewHolder = (ScheduleViewHolder) holder;
        final Schedule schedule_data = schedules.get(position);

        // Clearing first stops entries from the previously bound position piling up in these
        // lists.
        anyTimeJobTexts.clear();
        staffJobTexts.clear();

        // One schedule leaves the layout width unchanged. Two give half the screen minus 35dp, and
        // more give half minus 40dp: at 1080 px wide and density 3, that is 540-105=435 px or
        // 540-120=420 px.
        if (schedules.size() != 1) {
            if (schedules.size() == 2) {
                int margin = (int) (35 * context.getResources().getDisplayMetrics().density);
                Display display = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
                ViewGroup.LayoutParams params = viewHolder.scheduleParent.getLayoutParams();
                params.width = display.getWidth() / 2 - (margin);
                viewHolder.scheduleParent.setLayoutParams(params);
            } else if (schedules.size() > 2) {
                int margin = (int) (40 * context.getResources().getDisplayMetrics().density);
                Display display = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
                ViewGroup.LayoutParams params = viewHolder.scheduleParent.getLayoutParams();
                params.width = display.getWidth() / 2 - (margin);
                viewHolder.scheduleParent.setLayoutParams(params);
            }
        }


        // The staff name must be non-empty, since substring(0, 1) throws on an empty string.
        viewHolder.circleText.setText(schedules.get(position).getStaff_name().substring(0, 1));
        viewHolder.nameText.setText(schedules.get(position).getStaff_name());
        viewHolder.taskCountText.setText(schedules.get(position).getDisplay_visit_count());

        // Scans every job text on each bind, matching by staff id with equals, so each item's
        // staff id must be non-null; matches are copied with the show flag set to true.
        for (int i = 0; i < jobTexts.size(); i++) {
            if (jobTexts.get(i).getStaff_id().equals(schedules.get(position).getStaff_id())) {
                staffJobTexts.add(new JobText(jobTexts.get(i).getStaff_id(), jobTexts.get(i).getStaff_name(), jobTexts.get(i).getJob_id(), jobTexts.get(i).getJobVisitId(), jobTexts.get(i).getTaskId(), jobTexts.get(i).getIsVisit(), jobTexts.get(i).getTitle(), jobTexts.get(i).getDisplay_value(), jobTexts.get(i).getStatus_code(), jobTexts.get(i).getBackground_color(), jobTexts.get(i).getText_color(), jobTexts.get(i).getDate(), jobTexts.get(i).getIs_any_time(), jobTexts.get(i).getStart_time(), jobTexts.get(i).getEnd_time(), true));
                Log.e("JOBID", jobTexts.get(i).getJob_id());
                Log.e("JOBTIME", jobTexts.get(i).getStart_time());

                // The size check always holds right after the add above, so the test comes down to
                // is_any_time being the string "1".
                if (staffJobTexts.size() > 0 && jobTexts.get(i).getIs_any_time().equals("1")) {
                    Log.e("Found", "ANY");

                    anyTimeJobTexts.add(new JobText(jobTexts.get(i).getStaff_id(), jobTexts.get(i).getStaff_name(), jobTexts.get(i).getJob_id(), jobTexts.get(i).getJobVisitId(), jobTexts.get(i).getTaskId(), jobTexts.get(i).getIsVisit(), jobTexts.get(i).getTitle(), jobTexts.get(i).getDisplay_value(), jobTexts.get(i).getStatus_code(), jobTexts.get(i).getBackground_color(), jobTexts.get(i).getText_color(), jobTexts.get(i).getDate(), jobTexts.get(i).getIs_any_time(), jobTexts.get(i).getStart_time(), jobTexts.get(i).getEnd_time(), true));
                    Log.e("Found", "timeany");

                }

            }

        }

        RecyclerView recyclerView = viewHolder.timeAnyList;
        if (anyTimeJobTexts.size() > 0) {
            // The span count equals the number of items, so the vertical grid places them all in a
            // single row.
            recyclerView.setLayoutManager(new GridLayoutManager(context, anyTimeJobTexts.size()));

            // Passes a copy because anyTimeJobTexts is cleared on the next bind.
            recyclerView.setAdapter(new JobTextAdapter(new ArrayList<>(anyTimeJobTexts), context, new ScheduleJobTextListener(this)));
        } else {
            // Removing the adapter clears chips left over in a recycled holder.
            recyclerView.setAdapter(null);
        }
        viewHolder.parentLayout.setOnClickListener(new ScheduleItemClickListener(this, schedule_data));

    }


    @Override
    public int getItemCount() {
        return CommonUtils.isNotEmptyList(schedules) ? schedules.size() : 0;
    }

    /**
     * Caches the column's views; the nested timeAnyList gets a fresh layout manager and adapter on
     * each bind.
     */
    public class ScheduleViewHolder extends RecyclerView.ViewHolder {
        public TextView nameText, circleText, taskCountText;
        public LinearLayout scheduleParent;
        public ConstraintLayout parentLayout;
        public RecyclerView timeAnyList;

        public ScheduleViewHolder(View itemView) {
            super(itemView);

            timeAnyList = itemView.findViewById(R.id.timeany);
            parentLayout = itemView.findViewById(R.id.layoutparentany);

            View lineView = itemView.findViewById(R.id.lineany);
            nameText = itemView.findViewById(R.id.tvname);
            circleText = itemView.findViewById(R.id.tvnamecircle);
            taskCountText = itemView.findViewById(R.id.tvtotaltask);
            scheduleParent = itemView.findViewById(R.id.layoutscheduleparent);
        }
    }
}
