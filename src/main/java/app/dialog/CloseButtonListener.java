package app.dialog;

import android.view.View;

import norrizo.app.Dialogs.VisitCompleteDialog;

public class CloseButtonListener implements View.OnClickListener {
	
	public final VisitCompleteDialog dialog;
	
	public CloseButtonListener(VisitCompleteDialog dialog) {
		this.dialog = dialog;
	}
	
	@Override
	public void onClick(View view) {
		// Reports close_only and calls dismiss() only when a callback is set. Otherwise the
		// click is ignored.
		if (this.dialog.callback != null) {
			this.dialog.callback.onResult(VisitCompleteDialog.PopupDialogCallBack.close_only);
			this.dialog.dismiss();
		}
	}
}
