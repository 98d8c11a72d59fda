/*
 * Lists time log months; each row holds a title and a nested vertical list of that month's days
 * built by DayTimeLogAdapter. The writer given here is passed unchanged to every day adapter. It
 * therefore decides whether tapping a day fills a Bundle or opens the detail activity.
 */
package app.timelog.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.timelog2.TimeLogBundleWriter;

import norrizo.app.Models.TimeLog.MonthTimeLogModel;
import norrizo.app.R;

import java.util.ArrayList;

public class MonthLogAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public TimeLogBundleWriter listener;
    public Context context;
    public ArrayList<MonthTimeLogModel> months = new ArrayList<>();

    public MonthLogAdapter(Context context, ArrayList<MonthTimeLogModel> months, TimeLogBundleWriter writer) {

        this.context = context;
        this.months = months;
        this.listener = writer;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MonthViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_month_cell, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        MonthViewHolder employeeViewHolder = (MonthViewHolder) holder;
        MonthTimeLogModel monthRequestModel = months.get(position);

        employeeViewHolder.monthTitle.setText(monthRequestModel.getMonth_title());
        // Each bind builds a new layout manager and a new day adapter from getDays. A recycled
        // month row therefore shows only the current month's days and uses the value the listener
        // holds at that moment.
        employeeViewHolder.daysRecycler.setLayoutManager(new LinearLayoutManager(context));
        // setHasFixedSize tells the inner list that its own size does not change when the
        // adapter's content changes.
        employeeViewHolder.daysRecycler.setHasFixedSize(true);
        employeeViewHolder.daysRecycler.setAdapter(new DayTimeLogAdapter(context, monthRequestModel.getDays(), listener));
    }

    @Override
    public int getItemCount() {
        return months.size();
    }

    public class MonthViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public RecyclerView daysRecycler;
        public AppCompatTextView monthTitle;

        public MonthViewHolder(@NonNull View itemView) {
            super(itemView);

            daysRecycler = itemView.findViewById(R.id.recycler_dates);
            monthTitle = itemView.findViewById(R.id.txt_month);


        }

        @Override
        public void onClick(View v) {
            int id = v.getId();
            switch (id) {
            }
        }
    }


}
