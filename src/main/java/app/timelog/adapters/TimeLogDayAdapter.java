/*
 * Shows one row per day with a day label, a display date and a collapsible nested list of
 * employees for that day. Each bind resets the row to collapsed, using the look captured when its
 * holder was created. A fresh ToggleClickListener with its own state flag is attached to the
 * expand area. Tapping the main row opens MyTimeLogPastDateDetailsActivity for that day's start
 * date. Tapping an employee in the nested list goes through EmployeeLogAdapter with this adapter's
 * listener.
 */
package app.timelog.adapters;

import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import norrizo.app.Activities.TimeLog.MyTimeLogPastDateDetailsActivity;
import norrizo.app.Models.TimeLog.DayAllTimeLogModel;
import norrizo.app.R;

import app.timelog2.TimeLogBundleWriter;
import app.ui.helpers.UiHelper;
import app.util.CommonUtils;

import java.util.ArrayList;

public class TimeLogDayAdapter extends RecyclerView.Adapter {

    public Context context;
    /**
     * The constructor always replaces this initial empty list with the list it is given.
     */
    public ArrayList<DayAllTimeLogModel> days = new ArrayList<>();
    public TimeLogBundleWriter listener;

    public TimeLogDayAdapter(Context context, ArrayList<DayAllTimeLogModel> days, TimeLogBundleWriter listener) {
        this.context = context;
        this.days = days;
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = UiHelper.inflateLayout(viewGroup, R.layout.list_days_all_cell, viewGroup, false);
        return new DayViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        DayViewHolder holder = (DayViewHolder) viewHolder;
        DayAllTimeLogModel model = days.get(position);
        holder.dayText.setText(model.getDay());
        holder.dateText.setText(model.getDisplay_date());
        // The grey tint is reset on every bind because ToggleClickListener turns this label red
        // when a row expands. Without the reset, a recycled row could keep the red tint from
        // another day.
        holder.dayText.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#C5C5C5")));

        holder.employeeList.setLayoutManager(new LinearLayoutManager(context));
        holder.employeeList.setHasFixedSize(true);
        // The day's start date becomes the "start_date" for every employee tap inside this row.
        EmployeeLogAdapter adapter = new EmployeeLogAdapter(context, model.getEmployees(),
                model.getStart_date(), listener);
        holder.employeeList.setAdapter(adapter);

        // single-element array so the click listener can flip the expanded state
        boolean expand[] = {false};
        // These three lines put back the layout's original visibility, arrow and tint so that they
        // match the flag's false state.
        holder.employeeList.setVisibility(holder.collapsedListVisibility);
        holder.arrowIcon.setBackgroundDrawable(holder.collapsedArrow);
        holder.arrowIcon.setBackgroundTintList(holder.collapsedArrowTint);
        // This replaces any listener from an earlier bind, so a recycled holder never toggles with
        // a stale flag.
        holder.expandLayout.setOnClickListener(new ToggleClickListener(this, expand, holder));
    }

    @Override
    public int getItemCount() {
        return CommonUtils.isNotEmptyList(days) ? days.size() : 0;
    }

    public class DayViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public RecyclerView employeeList;
        public AppCompatTextView dayText, dateText;
        public AppCompatImageView arrowIcon;
        public ConstraintLayout rowLayout, expandLayout;
        /**
         * These three values are read in the constructor, which runs once on a freshly inflated
         * view before any toggle, so they hold the layout's own collapsed look.
         */
        private final int collapsedListVisibility;
        private final Drawable collapsedArrow;
        private final ColorStateList collapsedArrowTint;

        public DayViewHolder(View itemView) {
            super(itemView);
            employeeList = itemView.findViewById(R.id.recycler_employee);
            dayText = itemView.findViewById(R.id.txt_initials);
            dateText = itemView.findViewById(R.id.txt_hrs);
            arrowIcon = itemView.findViewById(R.id.img_next);
            collapsedListVisibility = employeeList.getVisibility();
            collapsedArrow = arrowIcon.getBackground();
            collapsedArrowTint = arrowIcon.getBackgroundTintList();
            rowLayout = itemView.findViewById(R.id.cl_main);
            // The main row opens the detail screen, while expandLayout, set up in
            // onBindViewHolder, only toggles the nested list.
            rowLayout.setOnClickListener(this);
            expandLayout = itemView.findViewById(R.id.constraintLayout8);
        }

        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.cl_main:
                    // A tap can arrive while the row has no adapter position; breaking out avoids
                    // reading days with an invalid index.
                    int position = getAdapterPosition();
                    if (position == RecyclerView.NO_POSITION) {
                        break;
                    }
                    Intent intent = new Intent(context, MyTimeLogPastDateDetailsActivity.class);
                    intent.putExtra("start_date", days.get(position).getStart_date());
                    context.startActivity(intent);
                    break;
            }
        }
    }
}
