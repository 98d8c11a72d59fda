/*
 * Inflates a dialog layout whose root is a CardView, and finds its two buttons, two text inputs
 * and one text input layout. inflate looks up each view in order and throws a NullPointerException
 * naming the first one that is missing. Otherwise it passes all five views to the constructor. The
 * constructor stores each view once under its original name. It also stores the cancel button, the
 * yes button and the price layout a second time under alternative field names, so both names refer
 * to the same object.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import norrizo.app.R;

public final class EditSupplyCostDialogBinding {
  public final CardView rootView;

  public final AppCompatButton btnCancel;

  public final AppCompatButton btnYes;

  public final TextInputEditText priceInput;

  public final TextInputEditText quantityInput;

  public final TextInputLayout priceView;

  /**
   * The same object as btnCancel. A listener set through either field applies to the one button.
   */
  public final AppCompatButton cancelButton;

  /**
   * The same object as btnYes.
   */
  public final AppCompatButton confirmButton;

  /**
   * The same object as priceView.
   */
  public final TextInputLayout priceLayout;

  /**
   * editSupplyPrice and editSupplyQuantity are stored as priceInput and quantityInput. No field
   * uses the parameter names.
   */
  public EditSupplyCostDialogBinding(CardView rootView, AppCompatButton btnCancel,
      AppCompatButton btnYes, TextInputEditText editSupplyPrice,
      TextInputEditText editSupplyQuantity, TextInputLayout priceView) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnYes = btnYes;
    this.priceInput = editSupplyPrice;
    this.quantityInput = editSupplyQuantity;
    this.priceView = priceView;
    this.cancelButton = btnCancel;
    this.confirmButton = btnYes;
    this.priceLayout = priceView;
  }

  public static EditSupplyCostDialogBinding inflate(LayoutInflater inflater) {
    // With no parent, the root is returned unattached. The caller places it, for example as the
    // content of a dialog.
    View rootView = inflater.inflate(R.layout.edit_supply_cost_dialog, null, false);
    // Each lookup records its view's name so that a missing view can be reported.
    String missingId;
    // Each null result breaks to the throw after the block. The return runs only if all five views
    // are found.
    missingId: {
      missingId = "btnCancel";
      AppCompatButton btnCancel = rootView.findViewById(R.id.btn_cancel);
      if (btnCancel == null) {
        break missingId;
      }

      missingId = "btnYes";
      AppCompatButton btnYes = rootView.findViewById(R.id.btn_yes);
      if (btnYes == null) {
        break missingId;
      }

      missingId = "editSupplyPrice";
      TextInputEditText editSupplyPrice = rootView.findViewById(R.id.edit_supply_price);
      if (editSupplyPrice == null) {
        break missingId;
      }

      missingId = "editSupplyQuantity";
      TextInputEditText editSupplyQuantity = rootView.findViewById(R.id.edit_supply_quantity);
      if (editSupplyQuantity == null) {
        break missingId;
      }

      missingId = "priceView";
      TextInputLayout priceView = rootView.findViewById(R.id.priceView);
      if (priceView == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a CardView, otherwise a
      // ClassCastException is thrown.
      return new EditSupplyCostDialogBinding((CardView) rootView, btnCancel, btnYes, editSupplyPrice,
          editSupplyQuantity, priceView);
    }
    // missingId names the failed lookup. For example, if both buttons and the price input are
    // found but the quantity input is not, the message ends with "editSupplyQuantity".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public CardView getRoot() {
    return rootView;
  }
}
