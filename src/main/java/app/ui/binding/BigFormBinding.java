/*
 * Holds references to the views of a form layout. It exposes the root, one ConstraintLayout, two
 * nested bindings (ContractBinding and SignatureBinding) and one text view. The class has no
 * factory method, so an instance exists only when its public constructor is called with every
 * view. The constructor stores five of its arguments and keeps no reference to the rest.
 */
package app.ui.binding;

import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textfield.TextInputEditText;

public final class BigFormBinding {
  public final LinearLayoutCompat rootView;

  public final ConstraintLayout contentLayout;

  public final ContractBinding summary;

  public final SignatureBinding footer;

  public final AppCompatTextView titleText;

  /**
   * Arguments include a TitleBarBinding and several text views, containers and input fields that
   * are not assigned to any field. They stay reachable only through the view tree under rootView.
   */
  public BigFormBinding(LinearLayoutCompat rootView, TitleBarBinding includeFormHeader,
      AppCompatTextView tvClient, AppCompatTextView tvDClient,
      AppCompatTextView tvDTelNo, AppCompatTextView tvDWorkAri,
      AppCompatTextView tvEstimateID, ConstraintLayout clCustomerTop,
      ConstraintLayout constraintLayout4, ConstraintLayout constraintLayout5,
      ConstraintLayout constraintLayout7, AppCompatTextView editTextText6,
      TextInputEditText editTextText7, TextInputEditText editTextText8,
      TextInputEditText editTextText9, TextInputEditText editTextText10,
      AppCompatTextView frmVatTxt, LinearLayout ll2,
      LinearLayoutCompat llCustomerDetail, LinearLayout llDetail,
      RelativeLayout rl1, LinearLayoutCompat rl3,
      RelativeLayout rl4, AppCompatTextView tvDNotes,
      LinearLayout tvLine, ContractBinding includeSummary,
      SignatureBinding includeSign, AppCompatTextView txtContact,
      AppCompatTextView txtDClient, AppCompatTextView txtDTelNo,
      AppCompatTextView txtDWorkAri, AppCompatTextView txtEstimateID,
      AppCompatTextView txtPrintLeft, AppCompatTextView txtPrintRight,
      AppCompatTextView txtTotal, AppCompatTextView txtVAT) {
    this.rootView = rootView;
    // Only constraintLayout4 is kept. clCustomerTop, constraintLayout5 and constraintLayout7 are
    // not stored.
    this.contentLayout = constraintLayout4;
    // The nested ContractBinding and SignatureBinding objects are stored as passed, under the
    // names summary and footer.
    this.summary = includeSummary;
    this.footer = includeSign;
    // titleText refers to the view passed as txtPrintRight. txtPrintLeft is not kept.
    this.titleText = txtPrintRight;
  }

}
