package app.checkin.tools;

import android.text.Editable;
import android.text.Selection;
import android.text.TextUtils;
import android.text.TextWatcher;

import norrizo.app.Activities.Tools.AddToolActivity;

/**
 * Keeps the price input starting with "$".
 */
public class AddToolPriceWatcher implements TextWatcher {

    public final AddToolActivity activity;

    public AddToolPriceWatcher(AddToolActivity activity) {
        this.activity = activity;
    }
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Keep the "$" prefix and turn a leading "." into "$0."
        if (!s.toString().contains("$")) {
            // The "$" is put back in front: deleting "$" from "$12" leaves "12", which becomes "$12".
            // setText calls this watcher again, and the new text then holds "$".
            activity.binding.editText.setText("$" + s.toString());
            Selection.setSelection(activity.binding.editText.getText(), activity.binding.editText.getText().length());

        } else {
            if (!TextUtils.isEmpty(s.toString()) && s.toString().length() > 1) {
                // Only index 1 is checked, which assumes "$" sits at index 0.
                if (String.valueOf(s.toString().charAt(1)).equalsIgnoreCase(".")) {
                    // "$.5" becomes "$0." and the 5 is dropped. On the re-entry charAt(1) is '0',
                    // so this does not loop.
                    activity.binding.editText.setText("$0.");
                    Selection.setSelection(activity.binding.editText.getText(), activity.binding.editText.getText().length());
                }
            }
        }
    }
}
