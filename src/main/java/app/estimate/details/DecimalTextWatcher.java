package app.estimate.details;

import android.text.Editable;
import android.text.Selection;
import android.text.TextUtils;
import android.text.TextWatcher;

/**
 * Adjusts the discount input as it is edited and recomputes the fragment's totals after every
 * change.
 */
public class DecimalTextWatcher implements TextWatcher {
    public final EstimateDiscountFragment context;

    public DecimalTextWatcher(EstimateDiscountFragment context) {
        this.context = context;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Only the first character is checked, and the whole text is replaced. ".5" becomes "0.5"
        // and the cursor moves to the end. The result no longer starts with a dot, so a repeat call
        // leaves it alone.
        if (!TextUtils.isEmpty(s.toString())) {
            // a leading dot gets a "0" in front of it
            if (String.valueOf(s.toString().charAt(0)).equalsIgnoreCase(".")) {
                context.discountInput.setText("0" + s.toString());
                Selection.setSelection(context.discountInput.getText(), context.discountInput.getText().length());
            }

        }
        // Runs on every change, including when the field is emptied.
        EstimateDiscountFragment.refreshTotals(context);
    }
}
