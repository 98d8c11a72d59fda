package app.estimate.listeners;

import android.text.Editable;
import android.text.Selection;
import android.text.TextUtils;
import android.text.TextWatcher;

import norrizo.app.Activities.Estimate.CreateEstimateActivity;

public class CreateEstimateDecimalWatcher implements TextWatcher {
    public final CreateEstimateActivity activity;

    public CreateEstimateDecimalWatcher(CreateEstimateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

    }

    /**
     * A leading "." is replaced by "0." and the cursor is moved to the end. Only the first
     * character is checked, so ".25" becomes "0.25". The rewrite does not trigger again.
     */
    @Override
    public void afterTextChanged(Editable s) {
        if(!TextUtils.isEmpty(s.toString()))
            if(String.valueOf(s.toString().charAt(0)).equalsIgnoreCase(".")){
                activity.decimalInput.setText("0" + s.toString());
                Selection.setSelection(activity.decimalInput.getText(), activity.decimalInput.getText().length());
            }
    }
}
