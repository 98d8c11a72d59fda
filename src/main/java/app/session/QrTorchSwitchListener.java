/*
 * Turns the scanner's torch on or off as the switch changes, and puts the switch back if that
 * fails.
 */
package app.session;

import android.widget.CompoundButton;

import norrizo.app.Utils.QrScannerActivity;

import java.io.IOException;

public class QrTorchSwitchListener implements CompoundButton.OnCheckedChangeListener {
    public final QrScannerActivity activity;

    public QrTorchSwitchListener(QrScannerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        try {
            activity.setTorchEnabled(isChecked);
        } catch (IOException exception) {
            // A failure is logged and the switch returns to its previous checked state.
            exception.printStackTrace();
            // The listener is detached while reverting, so setChecked does not call back here and
            // retry the torch change.
            buttonView.setOnCheckedChangeListener(null);
            buttonView.setChecked(!isChecked);
            buttonView.setOnCheckedChangeListener(this);
        }
    }
}
