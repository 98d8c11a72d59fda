/*
 * Callback that passes a selected Calendar plus an int telling which date.
 */
package app.callbacks;

import java.util.Calendar;

public interface DateSelectedCallback {
    void onDateSelected(Calendar calendar, int type);
}
