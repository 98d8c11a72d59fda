/*
 * Keeps the add-line rate field in a "$"-prefixed form and recomputes the line total while the
 * user types into it. Only afterTextChanged acts. It reads the edited text s, but any rewrite
 * always goes to activity.rateInput. The total is recomputed only when that field has focus and
 * the text is non-empty, and the line type decides which total method runs.
 */
package app.estimate.listeners;

import android.text.Editable;
import android.text.Selection;
import android.text.TextUtils;
import android.text.TextWatcher;

import norrizo.app.Activities.Estimate.AddLineActivity;

public class AddLineAmountWatcher implements TextWatcher {
    public final AddLineActivity activity;

    public AddLineAmountWatcher(AddLineActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // The rate must keep a "$". Removing it puts "$" back in front, and a "." right after it
        // becomes "$0.", e.g. "$.5" gives "$0.". Each rewrite re-enters this watcher but then
        // passes both checks.
        if (!s.toString().contains("$")) {
            activity.rateInput.setText("$" + s.toString());
            // Moves the cursor to the end of the rewritten text so further typing appends after
            // it.
            Selection.setSelection(activity.rateInput.getText(), activity.rateInput.getText().length());
        }else{

            if(!TextUtils.isEmpty(s.toString()))
                if(s.toString().length()>1)
                    if(String.valueOf(s.toString().charAt(1)).equalsIgnoreCase(".")){
                        activity.rateInput.setText("$0.");
                        Selection.setSelection(activity.rateInput.getText(), activity.rateInput.getText().length());
                    }
        }

        // The focus check means a setText on the rate made while another field holds focus does
        // not recompute the total here.
        if(activity.rateInput.isFocused()) {
            if(!s.toString().equalsIgnoreCase(""))
                if(activity.lineType.equalsIgnoreCase("for_item")) {
                    // A "for_item" line, matched ignoring case, is priced from the selected
                    // product. Every other line type uses the general total.
                    activity.calculateItemTotal(activity.selectedProduct);
                }else{
                    activity.calculateTotal();
                }
        }
    }
}
