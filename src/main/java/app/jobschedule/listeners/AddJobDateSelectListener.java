/*
 * Updates the repeat options of the add-job screen whenever a date is tapped in the range picker.
 */
package app.jobschedule.listeners;

import com.savvi.rangedatepicker.CalendarPickerView;

import norrizo.app.Activities.CpJobSchedule.Activities.AddJobActivity;

import app.util.CommonUtils;

import java.util.ArrayList;
import java.util.Date;

public class AddJobDateSelectListener implements CalendarPickerView.OnDateSelectedListener {

    public final AddJobActivity activity;

    public AddJobDateSelectListener(AddJobActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDateSelected(Date date) {
        // Reads the picker's whole selection rather than only the tapped date. Exactly one
        // selected date sets up the repeat spinner for that date with true. Two or more dates
        // leave it unchanged. An empty selection uses the tapped date with false.
        ArrayList<Date> dates = (ArrayList<Date>) activity.binding.calendarPicker
                .getSelectedDates();
        if (CommonUtils.isNotEmptyList(dates)) {
            if (dates.size() == 1) {
                activity.setupRepeatSpinner(dates.get(0), dates.size() == 1);
            }
        } else {
            activity.setupRepeatSpinner(date, false);
        }
    }
}
