/*
 * Copies the id of the visit picked in the dialog's visit spinner into dialog.visitId, which
 * onClick sends on submit.
 */
package app.timelog.dialog;

import android.view.View;
import android.widget.AdapterView;

import norrizo.app.Models.JobSchedule.VisitListItemModel;

public class VisitSpinnerListener implements AdapterView.OnItemSelectedListener
{

    // @formatter:off
    public final TimeLogTaskDialog dialog;
    // @formatter:on


    public VisitSpinnerListener(
        final TimeLogTaskDialog dialog
    )
    {
        this.dialog = dialog;
    }


    @Override
    public void onItemSelected(
        final AdapterView<?> parent,
        final View view,
        final int position,
        final long id
    )
    {
        // Position 0 is the "Select Visit" placeholder with an empty id, so choosing it clears
        // visitId, and submit then requires a real pick.
        final VisitListItemModel selected = dialog.visitAdapter.visitList.get(position);
        dialog.visitId = selected.getId();
    }

    @Override
    public void onNothingSelected(final AdapterView<?> parent)
    {

    }
}
