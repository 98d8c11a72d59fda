/*
 * Shows one row per month: a title plus a nested list of that month's days. Each day list is built
 * by a new TimeLogDayAdapter that shares this adapter's listener. With the two-argument
 * constructor the listener stays null. In that case a tap on an employee inside a day starts
 * MyTimeLogPastDateDetailsActivity instead of going to a bundle writer.
 */
package app.timelog.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import norrizo.app.Models.TimeLog.MonthAllTimeLogModel;
import norrizo.app.R;

import app.timelog2.TimeLogBundleWriter;
import app.ui.helpers.UiHelper;
import app.util.CommonUtils;

import java.util.ArrayList;

public class MonthAdapter extends RecyclerView.Adapter {

    public Context context;
    /**
     * The constructor always replaces this initial empty list with the list it is given.
     */
    public ArrayList<MonthAllTimeLogModel> months = new ArrayList<>();
    public boolean selected = false;
    public TimeLogBundleWriter listener;

    public MonthAdapter(Context context, ArrayList<MonthAllTimeLogModel> monthList) {
        this.context = context;
        this.months = monthList;
        this.selected = false;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = UiHelper.inflateLayout(viewGroup, R.layout.list_month_cell, viewGroup, false);
        return new MonthViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        MonthViewHolder holder = (MonthViewHolder) viewHolder;

        MonthAllTimeLogModel model = months.get(position);
        holder.monthTitle.setText(model.getMonth_title());

        // A new layout manager and day adapter are set on every bind, so a recycled row rebuilds
        // its nested list from the current month's data. Day rows therefore start collapsed again
        // after rebinding.
        holder.dayList.setLayoutManager(new LinearLayoutManager(context));
        holder.dayList.setHasFixedSize(true);
        // The listener passes on to each day row's EmployeeLogAdapter. A null listener here makes
        // employee taps open the detail activity directly.
        TimeLogDayAdapter adapter = new TimeLogDayAdapter(context, model.getDay(), listener);
        holder.dayList.setAdapter(adapter);
    }

    @Override
    public int getItemCount() {
        return CommonUtils.isNotEmptyList(months) ? months.size() : 0;
    }

    public class MonthViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public RecyclerView dayList;
        public AppCompatTextView monthTitle;

        public MonthViewHolder(View itemView) {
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

    /**
     * This constructor leaves selected at its field default of false and sets the listener that
     * day rows hand on to their employee lists.
     */
    public MonthAdapter(Context context, ArrayList<MonthAllTimeLogModel> monthList, TimeLogBundleWriter listener) {
        this.context = context;
        this.months = monthList;
        this.listener = listener;
    }
}
