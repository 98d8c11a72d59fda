/*
 * Click handler for an area's delete text that holds the adapter, the row position and the area
 * captured at bind time. A click only opens a confirmation dialog; the delete is reported later by
 * DeleteConfirmListener, which reads these same fields back.
 */
package app.ui.adapters;

import android.view.View;

import norrizo.app.Models.TorraBex.Request.AreaRequestModel;

import app.util.CommonUtils;

public class DeleteAreaClickListener implements View.OnClickListener {
    public final AreaAdapter adapter;
    public final int position;
    public final AreaRequestModel area;

    public DeleteAreaClickListener(AreaAdapter adapter, int position, AreaRequestModel area) {
        this.adapter = adapter;
        this.position = position;
        this.area = area;
    }

    @Override
    public void onClick(View view) {
        // The adapter's context is used for the dialog, so it must be set before a tap.
        CommonUtils.showConfirmationDialog(adapter.context, "Are you sure want delete Area", new DeleteConfirmListener(this));
    }
}
