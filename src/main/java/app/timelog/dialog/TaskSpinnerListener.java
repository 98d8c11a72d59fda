/*
 * Copies the id of the task picked in the dialog's task spinner into dialog.taskId, which onClick
 * sends on submit.
 */
package app.timelog.dialog;

import android.view.View;
import android.widget.AdapterView;

import norrizo.app.Models.ClientModel.CountriesList;

public class TaskSpinnerListener implements AdapterView.OnItemSelectedListener
{

    // @formatter:off
    public final TimeLogTaskDialog dialog;
    // @formatter:on


    public TaskSpinnerListener(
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
        // Index 0 is the "Select Task" placeholder with an empty id, so choosing it clears taskId
        // and makes submit check the spinner again.
        final CountriesList selected = dialog.taskAdapter.countries.get(position);
        dialog.taskId = selected.getId();
    }

    @Override
    public void onNothingSelected(final AdapterView<?> parent)
    {

    }
}
