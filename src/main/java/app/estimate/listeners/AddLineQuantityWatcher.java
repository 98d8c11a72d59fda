/*
 * Normalises the quantity field and refreshes the line total as the user types. Nothing happens
 * unless activity.quantityInput has focus and the text is non-empty. In that case a leading "."
 * gets a "0" in front, and then the total is recomputed by line type.
 */
package app.estimate.listeners;

import android.text.Editable;
import android.text.Selection;
import android.text.TextUtils;
import android.text.TextWatcher;

import norrizo.app.Activities.Estimate.AddLineActivity;

public class AddLineQuantityWatcher implements TextWatcher {
    public final AddLineActivity activity;

    public AddLineQuantityWatcher(AddLineActivity activity) {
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
        // The focus check keeps a setText on the quantity made while another field has focus from
        // recomputing the total here.
        if(activity.quantityInput.isFocused()) {
            if (!s.toString().equalsIgnoreCase("")) {

                // A leading "." gets a "0" in front of it, with the cursor at the end.
                if(!TextUtils.isEmpty(s.toString()))
                    if(String.valueOf(s.toString().charAt(0)).equalsIgnoreCase(".")){
                        // The rewrite re-enters this watcher, but the new first character is "0",
                        // so the check does not fire again. For example, ".5" becomes "0.5".
                        activity.quantityInput.setText("0" + s.toString());
                        Selection.setSelection(activity.quantityInput.getText(), activity.quantityInput.getText().length());
                    }

                    // After a rewrite the total is computed twice: once in the nested call and
                    // once here. A "for_item" line uses the selected product, and any other line
                    // type uses the general total.
                    if(activity.lineType.equalsIgnoreCase("for_item")) {
                        activity.calculateItemTotal(activity.selectedProduct);
                    }else{
                        activity.calculateTotal();
                    }
            }
        }
    }
}
