/*
 * Confirmation handler for an area delete that, once the user confirms, reports the stored
 * position and area to the adapter's listener as "AreaDelete".
 */
package app.ui.adapters;

import app.callbacks.ConfirmCallback;

public class DeleteConfirmListener implements ConfirmCallback {
    public final DeleteAreaClickListener clickListener;

    public DeleteConfirmListener(DeleteAreaClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onConfirm() {
        // The position and area come from bind time, not from the adapter's current list.
        clickListener.adapter.listener.onAreaAction(clickListener.position, "AreaDelete", clickListener.area);
    }
}
