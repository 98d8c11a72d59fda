/*
 * Asks the user to confirm deleting an image at a fixed position of a BeforeImageAdapter, and only
 * after confirmation reports that position together with the adapter's sourceKey to the adapter's
 * listener.
 */
package app.ui.adapters;

import android.view.View;

import app.util.CommonUtils;
import app.callbacks.ConfirmCallback;

public class ImageDeleteClickListener implements View.OnClickListener {
    public final BeforeImageAdapter adapter;
    public final int position;

    public ImageDeleteClickListener(BeforeImageAdapter adapter, int position) {
        this.adapter = adapter;
        // Fixed when the listener is created, so it names the right image only if the list has not
        // shifted before the tap.
        this.position = position;
    }

    @Override
    public void onClick(View v) {

        CommonUtils.showConfirmationDialog(adapter.context, "Are you sure want to delete image", new ConfirmCallback() {
            @Override
            public void onConfirm() {

                adapter.listener.onItemAction(position, adapter.sourceKey);
            }
        });

    }


}
