/*
 * Turns a click into an action chosen by the option checked in a VisitCompleteDialog's radio
 * group. While that dialog has no callback, the click is ignored.
 */
package app.dialog;

import android.view.View;

import norrizo.app.Dialogs.VisitCompleteDialog;
import norrizo.app.R;

public class VisitCompleteRadioListener implements View.OnClickListener{
	
	public final VisitCompleteDialog dialog;
	
	public VisitCompleteRadioListener(VisitCompleteDialog dialog) {
		this.dialog = dialog;
	}
	
	@Override
	public void onClick(View v) {
		if (this.dialog.callback == null)
			return;
		// With nothing checked, the id is -1, so no case runs.
		switch (this.dialog.binding.radioGroup.getCheckedRadioButtonId()) {
			// Invoice-now and schedule-next report to the callback and call dismiss(). The
			// other three only pass a status string to updateJobStatus.
			case R.id.rb_invoice_now:
				this.dialog.callback.onResult(VisitCompleteDialog.PopupDialogCallBack.generate_invoice);
				this.dialog.dismiss();
				break;
			case R.id.rb_schedule_next_visit:
				this.dialog.callback.onResult(VisitCompleteDialog.PopupDialogCallBack.schedule_next_visit);
				this.dialog.dismiss();
				break;
			case R.id.rb_invoice_later:
				VisitCompleteDialog.updateJobStatus(this.dialog, "requires_invoicing");
				break;
			case R.id.rb_put_onHold:
				VisitCompleteDialog.updateJobStatus(this.dialog, "on_hold");
				break;
			case R.id.rb_close_job:
				VisitCompleteDialog.updateJobStatus(this.dialog, "archived");
				break;
		}
	}
}
