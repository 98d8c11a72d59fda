/*
 * Recomputes the discount fragment's totals through EstimateDiscountFragment.refreshTotals each
 * time the adapter view reports a selection.
 */
package app.estimate.details;

import android.view.View;
import android.widget.AdapterView;

public class ItemSelectedListener implements AdapterView.OnItemSelectedListener {
    public final EstimateDiscountFragment context;

    public ItemSelectedListener(EstimateDiscountFragment context) {
        this.context = context;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        EstimateDiscountFragment.refreshTotals(context);
    }

    /**
     * Clearing the selection leaves the totals as they were.
     */
    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
