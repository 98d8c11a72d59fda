/*
 * Closes the team member picker when its cancel view is tapped, without calling the selection
 * callback.
 */
package app.schedule.calendar.listeners;

import android.view.View;

public class DismissClickListener implements View.OnClickListener {
    public final TeamMemberSelectDialogFragment dialog;

    public DismissClickListener(TeamMemberSelectDialogFragment dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
