/*
 * On any edit of the watched field, hides the search results and makes sure the activity has a
 * line item. It then fills an empty rate with "$100" and an empty quantity with "1", and
 * recomputes the total.
 */
package app.estimate.listeners;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import norrizo.app.Activities.Estimate.AddLineActivity;
import norrizo.app.Models.EstimateModels.ProductServiceLineItem;

public class AddLinePriceResetWatcher implements TextWatcher {
    public final AddLineActivity activity;

    public AddLinePriceResetWatcher(AddLineActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable editable) {

        if (activity.searchResultsLayout.getVisibility() == View.VISIBLE) {
            activity.searchResultsLayout.setVisibility(View.GONE);
        }

        // Creates the line item lazily on the first edit. An existing one is kept as it is.
        if (activity.lineItem == null) {
            activity.lineItem = new ProductServiceLineItem();
        }

        // A rate holding only "$" and spaces counts as empty. For example, "$ " becomes "" after
        // stripping and is reset to "$100".
        if(activity.rateInput !=null)
        if (activity.rateInput.getText().toString().replace("$", "").trim().isEmpty()) {
            activity.rateInput.setText("$100");
        }

        // Only an exactly empty quantity is reset. Unlike the rate, whitespace is not trimmed
        // first.
        if(activity.quantityInput!=null)
        if (activity.quantityInput.getText().toString().isEmpty()) {
            activity.quantityInput.setText("1");
        }

        // Runs on every edit, whatever the line type or focus, unlike the rate and quantity
        // watchers.
        activity.calculateTotal();
    }
}
