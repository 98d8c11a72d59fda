package app.invoice.ui;

import android.text.Editable;
import android.text.Selection;
import android.text.TextUtils;
import android.text.TextWatcher;

/**
 * Refreshes the dialog's totals on every edit of the discount input, including when it is cleared.
 */
public class DecimalInputWatcher implements TextWatcher {
    public final DiscountDialog dialog;

    public DecimalInputWatcher(DiscountDialog giveDiscountDialog) {
        this.dialog = giveDiscountDialog;

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        if (!TextUtils.isEmpty(s.toString())) {
            String firstChar = String.valueOf(s.toString().charAt(0));
            // A leading dot gets a "0" in front of it
            if (firstChar.equalsIgnoreCase(".")) {
                // setText fires this watcher again with the new text, so the totals refresh in that nested
                // call too. The caret is then moved to the end.
                dialog.percentInput.setText("0" + s.toString());
                Selection.setSelection(dialog.percentInput.getText(), dialog.percentInput.getText().length());
            }
        }
        DiscountDialog.refreshTotals(dialog);
    }
}
