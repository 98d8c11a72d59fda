/*
 * Shows one row per month: a title plus a nested list of that month's employees, all in the same
 * month-cell layout that MonthAdapter uses. Each nested list is a new EmployeeLogAdapter built
 * with an empty start date and a null listener. Tapping an employee therefore always starts
 * MyTimeLogPastDateDetailsActivity, with "start_date" set to "" and the staff id, name and owner
 * flag as extras.
 */
package app.timelog.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import norrizo.app.Models.TimeLog.MonthAllTodaysTimeLogModel;
import norrizo.app.R;

import app.ui.helpers.UiHelper;

import java.util.ArrayList;

public class MonthTodayAdapter extends RecyclerView.Adapter {

    public Context context;
    /**
     * The constructor always replaces this initial empty list with the list it is given.
     */
    public ArrayList<MonthAllTodaysTimeLogModel> months = new ArrayList<>();
    public boolean expanded = false;

    public MonthTodayAdapter(Context context, ArrayList<MonthAllTodaysTimeLogModel> monthList) {
        this.context = context;
        this.months = monthList;
        this.expanded = false;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        View view = UiHelper.inflateLayout(viewGroup, R.layout.list_month_cell, viewGroup, false);
        return new MonthTodayViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        MonthTodayViewHolder holder = (MonthTodayViewHolder) viewHolder;

        MonthAllTodaysTimeLogModel model = months.get(position);
        holder.monthTitle.setText(model.getMonth_title());

        // The nested list's layout manager and adapter are rebuilt on every bind, so a recycled
        // row shows only the current month's employees.
        holder.dayList.setLayoutManager(new LinearLayoutManager(context));
        holder.dayList.setHasFixedSize(true);
        // The empty start date and null listener push employee taps into the intent branch of
        // EmployeeLogAdapter.
        EmployeeLogAdapter adapter = new EmployeeLogAdapter(context, model.getEmployeeLogModels(), "", null);
        holder.dayList.setAdapter(adapter);
    }

    @Override
    public int getItemCount() {
        // Unlike the other adapters here, this count has no empty check, so months must be
        // non-null.
        return months.size();
    }

    public class MonthTodayViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public RecyclerView dayList;
        public AppCompatTextView monthTitle;

        public MonthTodayViewHolder(View itemView) {
            super(itemView);
            dayList = itemView.findViewById(R.id.recycler_dates);
            monthTitle = itemView.findViewById(R.id.txt_month);
        }

        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.cl_main:

                    break;
            }
        }
    }
}
