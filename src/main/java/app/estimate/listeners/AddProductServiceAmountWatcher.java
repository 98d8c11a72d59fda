package app.estimate.listeners;

import android.text.Editable;
import android.text.Selection;
import android.text.TextUtils;
import android.text.TextWatcher;

import norrizo.app.Activities.Estimate.AddProductServiceActivity;

public class AddProductServiceAmountWatcher implements TextWatcher {
    public final AddProductServiceActivity activity;

    public AddProductServiceAmountWatcher(AddProductServiceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

    }

    /**
     * The price must keep a "$". Removing it puts "$" back in front, and "$." at the start becomes
     * "$0." with the cursor at the end. Unlike the rate watcher, no total is recalculated.
     */
    @Override
    public void afterTextChanged(Editable s) {
        if (!s.toString().contains("$")) {
            activity.priceInput.setText("$" + s.toString());
            Selection.setSelection(activity.priceInput.getText(), activity.priceInput.getText().length());
        }else{

            if(!TextUtils.isEmpty(s.toString()))
                if(s.toString().length()>1)
                    if(String.valueOf(s.toString().charAt(1)).equalsIgnoreCase(".")){
                        activity.priceInput.setText("$0.");
                        Selection.setSelection(activity.priceInput.getText(), activity.priceInput.getText().length());
                    }
        }
    }
}
