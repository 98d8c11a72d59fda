/*
 * Clocks out when the task dialog submits: the bundle's task_id, clock_outNote and visit_id go to
 * the static MyTimeLogFragment.clockOut, and a null result does nothing.
 */
package app.timelog3;

import android.os.Bundle;

import app.timelog.dialog.TimeLogTaskDialog;

public class ClockOutCallback implements TimeLogTaskDialog.OnTaskSubmitListener {
    public ClockOutCallback(MyTimeLogFragment fragment) {
    }

    @Override
    public void onSubmit(Bundle result) {
        if (result != null)
            MyTimeLogFragment.clockOut(result.getString("task_id"), result.getString("clock_outNote"), result.getString("visit_id"));
    }
}
