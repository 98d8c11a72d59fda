package app.jobs.views;

import android.view.View;

/**
 * Calls dismiss() on the dialog for any click.
 */
public class DismissClickListener implements View.OnClickListener {

    public final EstimateSearchDialog dialog;

    public DismissClickListener(EstimateSearchDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
