/*
 * Keeps a dollar sign in the price field of the add-supply screen.
 */
package app.supplies.listeners;

import android.text.Editable;
import android.text.Selection;
import android.text.TextWatcher;

import norrizo.app.Activities.SuppliesAndSupplier.AddSupplyActivity;

public class DollarPrefixTextWatcher implements TextWatcher {

  public final AddSupplyActivity activity;

  public DollarPrefixTextWatcher(AddSupplyActivity activity) {
    this.activity = activity;
  }

  @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
  @Override public void onTextChanged(CharSequence s, int start, int before, int count) {}
  @Override
  public void afterTextChanged(Editable s) {
    // Only text with no "$" at all is reset, so "12$" is accepted. Deleting all of "$12" leaves
    // "$", with the cursor moved to its end.
    if (!s.toString().contains("$")) {
      // setText calls this watcher again, but the new text contains "$", so the nested call does
      // nothing.
      activity.priceInput.setText("$");
      Selection.setSelection(activity.priceInput.getText(), activity.priceInput.getText().length());
    }
  }
}
