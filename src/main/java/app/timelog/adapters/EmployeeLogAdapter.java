/*
 * Lists employees, showing each one's initial, name and total logged time. Tapping a row hands on
 * the employee's staff id, name and owner flag along with the adapter's start date. When a
 * TimeLogBundleWriter is given, these go to it as a Bundle; otherwise they become extras of an
 * intent that starts MyTimeLogPastDateDetailsActivity. Both paths use the same four keys. Other
 * adapters nest this one inside their rows: TimeLogDayAdapter passes its own listener and the
 * day's start date, while MonthTodayAdapter passes null and an empty date.
 */
package app.timelog.adapters;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import norrizo.app.Activities.TimeLog.MyTimeLogPastDateDetailsActivity;
import norrizo.app.Models.TimeLog.EmployeeLogModel;
import norrizo.app.R;

import app.timelog2.TimeLogBundleWriter;
import app.ui.helpers.UiHelper;
import app.util.CommonUtils;

import java.util.ArrayList;

public class EmployeeLogAdapter extends RecyclerView.Adapter {

    public Context context;
    /**
     * The constructor always replaces this initial empty list with the list it is given.
     */
    public ArrayList<EmployeeLogModel> employeeLogs = new ArrayList<>();
    public TimeLogBundleWriter listener;
    /**
     * One value is shared by every row and sent as "start_date" whichever row is tapped.
     */
    public String startDate;

    public EmployeeLogAdapter(Context context, ArrayList<EmployeeLogModel> employeeLogs,
                              String startDate, TimeLogBundleWriter listener) {
        this.context = context;
        this.employeeLogs = employeeLogs;
        this.startDate = startDate;
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = UiHelper.inflateLayout(viewGroup, R.layout.list_emplyee_cell, viewGroup, false);
        return new EmployeeViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        EmployeeViewHolder holder = (EmployeeViewHolder) viewHolder;
        EmployeeLogModel model = employeeLogs.get(position);

        // charAt(0) only runs when the length check on nullToEmpty's result is above zero. For
        // example, "Maria" shows "M", and an empty name shows "".
        holder.initials.setText(String.format("%s",
                CommonUtils.nullToEmpty(model.getStaff_name()).length() > 0 ? model.getStaff_name().charAt(0) : ""));
        holder.employeeName.setText(model.getStaff_name());
        holder.totalHours.setText(model.getTotal_log_time());
    }

    @Override
    public int getItemCount() {
        return CommonUtils.isNotEmptyList(employeeLogs) ? employeeLogs.size() : 0;
    }

    public class EmployeeViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public AppCompatTextView initials, employeeName, totalHours;
        public ConstraintLayout rowLayout;

        public EmployeeViewHolder(@NonNull View itemView) {
            super(itemView);
            RecyclerView datesList = itemView.findViewById(R.id.recycler_dates);
            initials = itemView.findViewById(R.id.txt_initials);
            employeeName = itemView.findViewById(R.id.txt_emplyee_name);
            totalHours = itemView.findViewById(R.id.txt_hrs);
            rowLayout = itemView.findViewById(R.id.cl_main);
            // Only the row container gets this listener, so onClick only ever receives cl_main.
            rowLayout.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // A tap can arrive while the row has no adapter position, such as during removal or a
            // layout pass; returning here keeps get() from using an invalid index.
            if (getAdapterPosition() == RecyclerView.NO_POSITION) {
                return;
            }
            switch (v.getId()) {
                case R.id.cl_main:
                    // The Bundle path and the intent path must keep the same keys, because the
                    // screens on both sides read them by name.
                    if (listener != null) {
                        Bundle bundle = new Bundle();
                        bundle.putString("start_date", startDate);
                        bundle.putString("staff_id", employeeLogs.get(getAdapterPosition()).getStaff_id());
                        bundle.putString("staff_name", employeeLogs.get(getAdapterPosition()).getStaff_name());
                        bundle.putBoolean("isOwner", employeeLogs.get(getAdapterPosition()).isCan_edit_owner_admin());
                        listener.writeArguments(bundle);
                    } else {
                        Intent intent = new Intent(context, MyTimeLogPastDateDetailsActivity.class);
                        intent.putExtra("start_date", startDate);
                        intent.putExtra("staff_id", employeeLogs.get(getAdapterPosition()).getStaff_id());
                        intent.putExtra("staff_name", employeeLogs.get(getAdapterPosition()).getStaff_name());
                        intent.putExtra("isOwner", employeeLogs.get(getAdapterPosition()).isCan_edit_owner_admin());
                        context.startActivity(intent);
                    }
                    break;
            }
        }
    }
}
