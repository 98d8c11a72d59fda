/*
 * Click handler that dismisses the InvoiceSearchDialog it was built with; the dialog attaches it
 * to its close icon.
 */
package app.jobs.views;

import android.view.View;

public class InvoiceCloseListener implements View.OnClickListener {
    public final InvoiceSearchDialog dialog;

    public InvoiceCloseListener(InvoiceSearchDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
