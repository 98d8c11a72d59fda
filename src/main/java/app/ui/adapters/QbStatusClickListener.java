/*
 * Handles a tap on an estimate's sync icon by showing that item's sync message in a tooltip
 * anchored to the tapped view, through CommonUtils.showTooltip.
 */
package app.ui.adapters;

import android.view.View;

import norrizo.app.Models.EstimateModels.EstimateListItem;

import app.util.CommonUtils;

public class QbStatusClickListener implements View.OnClickListener {

    public final EstimateListItem item;

    public QbStatusClickListener(EstimateAdapter estimateAdapter, EstimateListItem item) {
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        CommonUtils.showTooltip(view, 80, item.getQbDetails().getQbSyncMessage());
    }
}
