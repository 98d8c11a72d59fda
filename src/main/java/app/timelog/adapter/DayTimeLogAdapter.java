/*
 * Lists the days of a time log; each row shows a day label and the total time logged that day.
 * Tapping a day either hands its details to a TimeLogBundleWriter as a Bundle or, when there is no
 * writer, opens MyTimeLogPastDateDetailsActivity with the same keys in an Intent. In both cases
 * the staff id and name come from the user details stored in AppPreferences, not from the row.
 */
package app.timelog.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.timelog2.TimeLogBundleWriter;
import app.session.AppPreferences;

import norrizo.app.Activities.TimeLog.MyTimeLogPastDateDetailsActivity;
import norrizo.app.Models.TimeLog.DayTimeLogModel;
import norrizo.app.R;

import java.util.ArrayList;

public class DayTimeLogAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Picks what a tap does: when this is non-null, the day is passed on as arguments and no
     * activity is started.
     */
    public TimeLogBundleWriter listener;
    public Context context;
    public ArrayList<DayTimeLogModel> logs = new ArrayList<>();

    public DayTimeLogAdapter(Context context, ArrayList<DayTimeLogModel> logs, TimeLogBundleWriter writer) {

        this.context = context;
        this.logs = logs;
        this.listener = writer;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new DayViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_days_cell, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        DayViewHolder dayViewHolder = (DayViewHolder) holder;
        DayTimeLogModel dayTimeLogModel = logs.get(position);

        dayViewHolder.dayText.setText(dayTimeLogModel.getDay());
        // The total is shown exactly as the model gives it; nothing here formats it.
        dayViewHolder.hoursText.setText(dayTimeLogModel.getTotal_log_time());
    }

    @Override
    public int getItemCount() {
        return logs.size();
    }

    public class DayViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public ConstraintLayout mainLayout;
        public AppCompatTextView dayText, hoursText;

        public DayViewHolder(@NonNull View itemView) {
            super(itemView);

            RecyclerView employeesRecycler = itemView.findViewById(R.id.recycler_employee);
            dayText = itemView.findViewById(R.id.txt_initials);
            hoursText = itemView.findViewById(R.id.txt_hrs);
            mainLayout = itemView.findViewById(R.id.cl_main);

            mainLayout.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Returns before any lookup when the holder no longer maps to an item, so the logs.get
            // calls below get a valid index.
            if (getAdapterPosition() == RecyclerView.NO_POSITION) {
                return;
            }
            AppPreferences preferences = new AppPreferences(context);
            int id = v.getId();
            if (id == R.id.cl_main) {
                if (listener!=null){
                    // Both branches send the same four values: the start_date of the tapped day,
                    // the staff_id and staff_name of the stored user, and isOwner from the day's
                    // can_edit_owner_admin flag. The staff name joins first and last name with one
                    // space, so 'Sam' and 'Lee' give 'Sam Lee'.
                    Bundle secondBundle = new Bundle();
                    secondBundle.putString("start_date", logs.get(getAdapterPosition()).getStart_date());
                    secondBundle.putString("staff_id",new AppPreferences(context).getUserDetails().getUser_id());
                    secondBundle.putString("staff_name",preferences.getUserDetails().getFirst_name()+ " " + preferences.getUserDetails().getLast_name());
                    secondBundle.putBoolean("isOwner",logs.get(getAdapterPosition()).isCan_edit_owner_admin());
                    listener.writeArguments(secondBundle);
                }else {
                    // With no writer, the adapter's own context starts the detail screen directly.
                    Intent intent = new Intent(context, MyTimeLogPastDateDetailsActivity.class);
                    intent.putExtra("start_date", logs.get(getAdapterPosition()).getStart_date());
                    intent.putExtra("staff_id",new AppPreferences(context).getUserDetails().getUser_id());
                    intent.putExtra("staff_name",preferences.getUserDetails().getFirst_name()+ " " + preferences.getUserDetails().getLast_name());
                    intent.putExtra("isOwner",logs.get(getAdapterPosition()).isCan_edit_owner_admin());
                    context.startActivity(intent);
                }
            }
        }
    }

}
