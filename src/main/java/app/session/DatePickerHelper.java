/*
 * A shared date picker: open stores the caller's context, target id, callback and min-date flag,
 * then showDialog builds and shows a DatePickerDialog seeded from calendar or from today. When a
 * date is set, onDateSet reports it with the target id, and dismissDialog closes the dialog and
 * clears the request state. If a dialog is already held, showDialog closes it and reopens with the
 * same request, so only one dialog is kept at a time.
 */
package app.session;

import android.app.DatePickerDialog;
import android.content.Context;
import android.util.Log;
import android.widget.DatePicker;

import app.callbacks.DateSelectedCallback;

import java.util.Calendar;
import java.util.Date;

public class DatePickerHelper implements DatePickerDialog.OnDateSetListener {
    /**
     * One shared instance holds the state of the single open picker; each call to open overwrites
     * it.
     */
    public static final DatePickerHelper INSTANCE = new DatePickerHelper();
    public Context context;
    public String logTag = "CPlusDatePicker";
    public DatePickerDialog dialog = null;
    public Calendar calendar;
    public boolean dismissed = false;
    public DateSelectedCallback listener;
    /**
     * -1 marks no target; dismissDialog resets to it.
     */
    public int targetId = -1;
    public boolean minDateEnabled = false;

    public final void showDialog() {
        if (dismissed || dialog != null) {
            // Keep the request before dismissDialog() clears it, then reopen with it
            Context requestContext = context;
            int requestTargetId = targetId;
            DateSelectedCallback requestListener = listener;
            dismissDialog();
            open(requestContext, requestTargetId, requestListener, minDateEnabled);
        } else {
            // Starts at the preset calendar date when one is set, otherwise at today's date.
            if (calendar != null)
                dialog = new DatePickerDialog(context, this, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
            else
                dialog = new DatePickerDialog(context, this, Calendar.getInstance().get(Calendar.YEAR), Calendar.getInstance().get(Calendar.MONTH), Calendar.getInstance().get(Calendar.DAY_OF_MONTH));

            // Cancelling goes through dismissDialog, so the request state is cleared just as after
            // a selection.
            dialog.setOnCancelListener(dialog -> dismissDialog());

            // Sets the minimum to the current time, so days before today cannot be picked.
            if(minDateEnabled) {
                DatePicker datePicker = dialog.getDatePicker();
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(new Date(System.currentTimeMillis()));
                datePicker.setMinDate(calendar.getTimeInMillis());
            }
            dialog.show();
        }
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int day) {
        Calendar displayCalendar = Calendar.getInstance();
        // month arrives zero-based from DatePicker, which matches Calendar.set; the hour and
        // minute keep the current time of day.
        displayCalendar.set(year, month, day);
        Log.d(logTag, "onDateSet:getTime:: " + displayCalendar.getTime());

        // The callback runs before dismissDialog, because dismissDialog nulls listener and resets
        // targetId.
        listener.onDateSelected(displayCalendar, targetId);
        dismissDialog();
    }

    public final void dismissDialog() {
        // With no dialog held, nothing is cleared and the stored request stays as it is.
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
            context = null;
            targetId = -1;
            listener = null;
        }
    }

    public void open(Context mContext, int targetId, DateSelectedCallback listener, boolean minDateEnabled) {
        context = mContext;
        this.targetId = targetId;
        this.listener = listener;
        this.minDateEnabled = minDateEnabled;
        showDialog();
    }
}
