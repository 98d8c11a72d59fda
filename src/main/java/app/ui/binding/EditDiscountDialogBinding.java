/*
 * Inflates a dialog layout and collects typed references to its tax-related views. inflate builds
 * the tree with no parent and then looks up seventeen required children in a fixed order inside a
 * labeled block. If all are present it builds the binding; otherwise it throws, naming the first
 * view it could not find. The constructor receives all seventeen but keeps only seven of them,
 * plus the root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;

import norrizo.app.R;
import norrizo.app.Utils.VerticalTextView;

public final class EditDiscountDialogBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout globalTaxView;

  @NonNull
  public final RelativeLayout forItemTaxView;

  @NonNull
  public final RecyclerView taxesRecyclerView;

  @NonNull
  public final AppCompatTextView addTaxButton;

  @NonNull
  public final AppCompatTextView itemTotalTaxView;

  @NonNull
  public final AppCompatTextView totalTaxView;

  @NonNull
  public final VerticalTextView verticalLabel;

  public EditDiscountDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout GlobalTaxView, @NonNull Spinner discountSpinner,
      @NonNull TextInputEditText editDiscountPercent, @NonNull TextInputEditText editSupplyPrice,
      @NonNull RelativeLayout forItemTaxView, @NonNull RelativeLayout include2,
      @NonNull LinearLayoutCompat linearLayoutCompat10, @NonNull RecyclerView taxesRecyclerView,
      @NonNull AppCompatTextView addTaxButton, @NonNull AppCompatTextView cancelText,
      @NonNull AppCompatTextView discountAmountText, @NonNull AppCompatTextView finalTotalText,
      @NonNull AppCompatTextView itemTotalTaxView, @NonNull AppCompatTextView saveCalculationText,
      @NonNull AppCompatTextView subTotalText, @NonNull AppCompatTextView totalTaxView,
      @NonNull VerticalTextView verticalLabel) {
    this.rootView = rootView;
    // The parameter is spelled GlobalTaxView and the field globalTaxView.
    this.globalTaxView = GlobalTaxView;
    this.forItemTaxView = forItemTaxView;
    this.taxesRecyclerView = taxesRecyclerView;
    this.addTaxButton = addTaxButton;
    this.itemTotalTaxView = itemTotalTaxView;
    this.totalTaxView = totalTaxView;
    this.verticalLabel = verticalLabel;
  }

  /**
   * Each call inflates a new, separate view tree.
   */
  @NonNull
  public static EditDiscountDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and attachToRoot false, the tree is not attached anywhere, so the caller
    // must place rootView into a dialog or window itself.
    View rootView = inflater.inflate(R.layout.edit_discount_dialog, null, false);
    // Required children are looked up in order; the first missing one is reported by name.
    String missingId;
    // The label shares the name missingId with the String above. Java keeps labels and variables
    // apart, so break missingId leaves the block and does not touch the variable.
    missingId: {
      LinearLayout GlobalTaxView = rootView.findViewById(R.id.GlobalTaxView);
      if (GlobalTaxView == null) {
        missingId = "GlobalTaxView";
        break missingId;
      }

      Spinner discountSpinner = rootView.findViewById(R.id.discountSpinner);
      if (discountSpinner == null) {
        missingId = "discountSpinner";
        break missingId;
      }

      TextInputEditText editDiscountPercent = rootView.findViewById(R.id.edit_discount_percent);
      if (editDiscountPercent == null) {
        missingId = "editDiscountPercent";
        break missingId;
      }

      TextInputEditText editSupplyPrice = rootView.findViewById(R.id.edit_supply_price);
      if (editSupplyPrice == null) {
        missingId = "editSupplyPrice";
        break missingId;
      }

      RelativeLayout forItemTaxView = rootView.findViewById(R.id.forItemTaxView);
      if (forItemTaxView == null) {
        missingId = "forItemTaxView";
        break missingId;
      }

      RelativeLayout include2 = rootView.findViewById(R.id.include2);
      if (include2 == null) {
        missingId = "include2";
        break missingId;
      }

      LinearLayoutCompat linearLayoutCompat10 = rootView.findViewById(R.id.linearLayoutCompat10);
      if (linearLayoutCompat10 == null) {
        missingId = "linearLayoutCompat10";
        break missingId;
      }

      RecyclerView taxesRecyclerView = rootView.findViewById(R.id.taxes_recycler_view);
      if (taxesRecyclerView == null) {
        missingId = "taxesRecyclerView";
        break missingId;
      }

      // From here on, the reported name follows the id in camel case, not the local variable. For
      // example, a missing R.id.txt_add_tax gives "Missing required view with ID: txtAddTax".
      AppCompatTextView addTaxButton = rootView.findViewById(R.id.txt_add_tax);
      if (addTaxButton == null) {
        missingId = "txtAddTax";
        break missingId;
      }

      AppCompatTextView cancelText = rootView.findViewById(R.id.txt_cancel);
      if (cancelText == null) {
        missingId = "txtCancel";
        break missingId;
      }

      AppCompatTextView discountAmountText = rootView.findViewById(R.id.txt_discount_amount);
      if (discountAmountText == null) {
        missingId = "txtDiscountAmount";
        break missingId;
      }

      AppCompatTextView finalTotalText = rootView.findViewById(R.id.txt_final_total);
      if (finalTotalText == null) {
        missingId = "txtFinalTotal";
        break missingId;
      }

      AppCompatTextView itemTotalTaxView = rootView.findViewById(R.id.txt_item_total_tax);
      if (itemTotalTaxView == null) {
        missingId = "txtItemTotalTax";
        break missingId;
      }

      AppCompatTextView saveCalculationText = rootView.findViewById(R.id.txt_save_calculation);
      if (saveCalculationText == null) {
        missingId = "txtSaveCalculation";
        break missingId;
      }

      AppCompatTextView subTotalText = rootView.findViewById(R.id.txt_sub_total);
      if (subTotalText == null) {
        missingId = "txtSubTotal";
        break missingId;
      }

      AppCompatTextView totalTaxView = rootView.findViewById(R.id.txt_total_tax);
      if (totalTaxView == null) {
        missingId = "txtTotalTax";
        break missingId;
      }

      VerticalTextView verticalLabel = rootView.findViewById(R.id.verticalLabel);
      if (verticalLabel == null) {
        missingId = "verticalLabel";
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; any other root passes every
      // lookup and then fails here with ClassCastException.
      return new EditDiscountDialogBinding((ConstraintLayout) rootView, GlobalTaxView, discountSpinner,
          editDiscountPercent, editSupplyPrice, forItemTaxView, include2, linearLayoutCompat10,
          taxesRecyclerView, addTaxButton, cancelText, discountAmountText, finalTotalText,
          itemTotalTaxView, saveCalculationText, subTotalText, totalTaxView, verticalLabel);
    }
    // Reached only through a break, and the views after the missing one are never looked up.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
