/*
 * Click handler for declining an update prompt: it reports NO_THANKS with the update type, then
 * closes the dialog whatever the type.
 */
package app.core;

import android.app.Dialog;
import android.view.View;

import norrizo.app.Controller.UpdateController;

public final class UpdateDismissListener implements View.OnClickListener {
    public final UpdateListener listener;
    public final String updateType;
    public final Dialog dialog;

    public UpdateDismissListener(UpdateListener listener, String updateType, Dialog dialog) {
        this.listener = listener;
        this.updateType = updateType;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // With a null listener the click is ignored and the dialog stays open.
        if (this.listener != null) {
            this.listener.onStateChanged(UpdateController.UpdateState.NO_THANKS, this.updateType);
            this.dialog.dismiss();
        }
    }
}
