/*
 * Click handler for an update prompt that reports READY_FOR_UPDATE, with its update type, to the
 * listener.
 */
package app.core;

import android.app.Dialog;
import android.view.View;

import norrizo.app.Controller.UpdateController;

public final class UpdateClickListener implements View.OnClickListener {
    public final UpdateListener listener;
    public final String updateType;
    public final Dialog dialog;

    public UpdateClickListener(UpdateListener listener, String updateType, Dialog dialog) {
        this.listener = listener;
        this.updateType = updateType;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        if (this.listener != null) {
            this.listener.onStateChanged(UpdateController.UpdateState.READY_FOR_UPDATE, this.updateType);
            // Only a "flexible" update, in any case, closes the dialog; other types leave it open.
            // A click does nothing when listener is null.
            if (this.updateType.equalsIgnoreCase("flexible")) {
                this.dialog.dismiss();
            }
        }
    }
}
