package app.ui.adapters;

import android.view.Gravity;
import android.view.View;

import norrizo.app.Models.Invoice.InvoiceListItemModel;

import thirdparty.ui.tooltip.simple.Tooltip;

import com.google.gson.JsonObject;

/**
 * Shows the invoice's QuickBooks sync message as a tooltip anchored below the clicked view.
 */
public class QbSyncMessageClickListener implements View.OnClickListener {
    public final InvoiceListItemModel invoice;
    public final JsonObject styles;

    /**
     * Creates a new instance
     *
     * @param invoice the invoice model
     * @param styles  colors of the sync status
     */
    public QbSyncMessageClickListener(InvoiceListAdapter host, InvoiceListItemModel invoice, JsonObject styles) {
        this.invoice = invoice;
        this.styles = styles;
    }


    /**
     * Called when a view has been clicked.
     *
     * @param v The view that was clicked.
     */
    @Override
    public void onClick(View v) {
        // Read at click time, so the tooltip shows the model's message as it is then.
        String syncMessage = invoice.getQbDetails().getQbSyncMessage();
        JsonObject styles = this.styles;
        Tooltip.Builder builder = new Tooltip.Builder(v.getContext());
        builder.anchorView = v;
        builder.text = syncMessage;
        // styles must hold "background" and "textColor" entries. "background" colours both the
        // bubble and its arrow so that they match.
        builder.backgroundColor = styles.get("background").getAsInt();
        builder.arrowColor = styles.get("background").getAsInt();
        builder.textColor = styles.get("textColor").getAsInt();
        builder.gravity = Gravity.BOTTOM;
        builder.animated = true;
        builder.transparentOverlay = false;
        builder.build().show();
    }
}
