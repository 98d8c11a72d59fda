/*
 * Forwards a tap on a status or source row to the adapter's callback, passing the item held since
 * bind time plus the adapter's selectionType.
 */
package app.leads.adapter;

import android.view.View;

import norrizo.app.ResponseModels.LeadDetails.GetStatusSource.GetStatusSourceDataItem;

public class StatusSourceClickListener implements View.OnClickListener {

    public final StatusSourceAdapter adapter;
    public final GetStatusSourceDataItem item;

    public StatusSourceClickListener(StatusSourceAdapter adapter, GetStatusSourceDataItem item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        // The callback and selectionType are read from the adapter at tap time, so later changes
        // to those fields take effect on existing rows.
        adapter.listener.onParcelable(item, adapter.selectionType);
    }
}
