package app.estimate.detail.listeners;

import android.text.Editable;
import android.text.Selection;
import android.text.TextUtils;
import android.text.TextWatcher;

import norrizo.app.Activities.Estimate.DetailEstimate.CreateDetailEstimateActivity;

public class CreateDetailEstimateTextWatcher implements TextWatcher {
    private final CreateDetailEstimateActivity activity;

    public CreateDetailEstimateTextWatcher(CreateDetailEstimateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
        //just to implement
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        //just to implement
    }

    @Override
    public void afterTextChanged(Editable editable) {
        // a leading decimal point gets a "0" in front of it
        if (!TextUtils.isEmpty(editable.toString())) {
            // Only the first character is checked, so ".5" becomes "0.5" and the digits after the
            // dot are kept.
            if (String.valueOf(editable.toString().charAt(0)).equalsIgnoreCase(".")) {
                activity.binding.priceInput.setText("0" + editable.toString());
                // setText puts the cursor back at the start, so it is moved to the end for further
                // typing.
                Selection.setSelection(activity.binding.priceInput.getText(), activity.binding.priceInput.getText().length());

            }
        }
        // Recalculation runs on every edit, empty text included.
        CreateDetailEstimateActivity.recalculate(activity);
    }
}
