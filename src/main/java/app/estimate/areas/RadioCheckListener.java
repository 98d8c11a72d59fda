/*
 * Recomputes the discount dialog through DetailEstimateDiscountDialog.refresh whenever the checked
 * radio button changes, ignoring which group or button changed.
 */
package app.estimate.areas;

import android.widget.RadioGroup;

public class RadioCheckListener implements RadioGroup.OnCheckedChangeListener {

    public final DetailEstimateDiscountDialog controller;

    public RadioCheckListener(DetailEstimateDiscountDialog controller) {
        this.controller = controller;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        DetailEstimateDiscountDialog.refresh(controller);
    }
}
