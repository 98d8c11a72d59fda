/*
 * Calls DetailEstimateDiscountDialog.refresh on its controller whenever the spinner selection
 * changes; the position and id are not passed on, and clearing the selection does nothing.
 */
package app.estimate.areas;

import android.view.View;
import android.widget.AdapterView;

public class SpinnerSelectionListener implements AdapterView.OnItemSelectedListener {

    public final DetailEstimateDiscountDialog controller;

    public SpinnerSelectionListener(DetailEstimateDiscountDialog controller) {
        this.controller = controller;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        DetailEstimateDiscountDialog.refresh(controller);
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }
}
