/*
 * Shows employees as a list of checkboxes and remembers which rows are ticked, so the ticks
 * survive view recycling. Each bind restores the box from checkedPositions and then installs a
 * listener that updates the set and passes the position through EmployeeCheckListener to the outer
 * listener. Ticks are kept by list index, not by employee, so a ticked index stays ticked even if
 * the list changes.
 */
package app.timelog.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.recyclerview.widget.RecyclerView;

import norrizo.app.Models.TimeLog.FilterEmployeeLogModel;
import norrizo.app.R;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

/**
 * Lists employees as checkboxes and reports each checked or unchecked row's position to the listener.
 */
public class EmployeeFilterAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public ArrayList<FilterEmployeeLogModel> employees = new ArrayList<>();
    public OnEmployeeCheckedListener listener;
    /**
     * Holds the indexes of ticked rows. It is the only record of which rows are checked, because
     * holders are reused for other rows.
     */
    private final Set<Integer> checkedPositions = new HashSet<>();

    public interface OnEmployeeCheckedListener {
        void onEmployeeChecked(int position);
    }

    public EmployeeFilterAdapter(Context context, ArrayList<FilterEmployeeLogModel> employees, OnEmployeeCheckedListener listener) {
        this.employees = employees;
        this.listener = listener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new EmployeeViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_emplyee_filter_cell, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        EmployeeViewHolder employeeViewHolder = (EmployeeViewHolder) holder;
        FilterEmployeeLogModel employeeModel = employees.get(position);
        employeeViewHolder.checkBox.setText(employeeModel.getStff_name());
        final CompoundButton.OnCheckedChangeListener checkListener = new EmployeeCheckListener(this,position);
        // The old listener is cleared first. Otherwise setChecked, while restoring the box, would
        // fire the previous row's listener, which would edit the set and report a position the
        // user never touched.
        employeeViewHolder.checkBox.setOnCheckedChangeListener(null);
        employeeViewHolder.checkBox.setChecked(checkedPositions.contains(position));
        employeeViewHolder.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The set is updated before the position is passed on. The position is passed on
                // for both ticks and unticks, and EmployeeCheckListener reads adapter.listener at
                // that moment, so the listener must be non-null then.
                if (isChecked) {
                    checkedPositions.add(position);
                } else {
                    checkedPositions.remove(position);
                }
                checkListener.onCheckedChanged(buttonView, isChecked);
            }
        });
    }

    @Override
    public int getItemCount() {
        return employees.size();
    }

    public class EmployeeViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public AppCompatCheckBox checkBox;

        public EmployeeViewHolder(@NonNull View itemView) {
            super(itemView);

            checkBox = itemView.findViewById(R.id.addToProductList);

        }

        @Override
        public void onClick(View v) {
            int id = v.getId();
            switch (id) {
            }
        }
    }
}
