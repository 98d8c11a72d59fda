/*
 * Forwards every spinner selection to DiscountDialog.refreshTotals, so switching between "%" and
 * "$" recalculates the discount and totals; clearing the selection does nothing.
 */
package app.invoice.ui;

import android.view.View;
import android.widget.AdapterView;

public class SpinnerSelectionListener implements AdapterView.OnItemSelectedListener {
    public final DiscountDialog dialog;

    public SpinnerSelectionListener(DiscountDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        DiscountDialog.refreshTotals(dialog);
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }
}
