package app.estimate.areas;

import android.text.Editable;
import android.text.Selection;
import android.text.TextUtils;
import android.text.TextWatcher;

/**
 * Watches the discount amount input and refreshes the dialog after every change.
 */
public class DecimalTextWatcher implements TextWatcher {

    public final DetailEstimateDiscountDialog controller;

    public DecimalTextWatcher(DetailEstimateDiscountDialog controller) {
        this.controller = controller;
    }


    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // A leading decimal point becomes "0."
        if (!TextUtils.isEmpty(s.toString())) {
            // Prefixes a "0", so pasting ".5" leaves "0.5". The setText call re-enters
            // this method, which stops there because the text now starts with "0".
            if (String.valueOf(s.toString().charAt(0)).equalsIgnoreCase(".")) {
                controller.viewBinding.amountInput.setText("0" + s.toString());
                Selection.setSelection(controller.viewBinding.amountInput.getText(), controller.viewBinding.amountInput.getText().length());
            }
        }

        DetailEstimateDiscountDialog.refresh(controller);
    }


}
