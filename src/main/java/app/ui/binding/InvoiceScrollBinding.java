/*
 * Holds references to the views of a scrolling invoice detail screen rooted at a NestedScrollView,
 * exposing several of the caller's views under two names each.
 */
package app.ui.binding;

import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.core.widget.NestedScrollView;

public final class InvoiceScrollBinding {
  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final RelativeLayout headerLayout;

  @NonNull
  public final AppCompatImageButton backButton;

  @NonNull
  public final TextView txtBillingAddress;

  @NonNull
  public final TextView txtJobNumber;

  @NonNull
  public final TextView txtPropertyAddress;

  @NonNull
  public final TextView txtTermsCondition;

  @NonNull
  public final TextView txtTermsTitle;

  public final LinearLayout llTermCondition;

  public final RelativeLayout rlJobView;

  public final NestedScrollView rootView;

  public final AppCompatImageButton seeContractArrow;

  /**
   * Fields are filled by argument position: txtBillingAddress takes titleText, txtJobNumber takes
   * black, txtPropertyAddress takes transactionId, txtTermsCondition takes dueDateText and
   * txtTermsTitle takes termsConditionText.
   */
  public InvoiceScrollBinding(@NonNull NestedScrollView rootView,
      @NonNull LinearLayout tvUserNamePatchHolder2,
      @NonNull LinearLayout dateStaticsHolder, @NonNull LinearLayout paymentTransctionHolder,
      @NonNull LinearLayout totallLlPatchHolder, @NonNull LinearLayout contentLayout,
      @NonNull RelativeLayout paymentSection, @NonNull RelativeLayout dropdownButton,
      @NonNull RelativeLayout headerLayout, @NonNull AppCompatImageButton contentContainer,
      @NonNull AppCompatImageButton backButton, @NonNull TextView addInvoiceText,
      @NonNull TextView clientText, @NonNull TextView invoiceIdEt, @NonNull TextView typeEt,
      @NonNull TextView titleText, @NonNull TextView subtitleText, @NonNull TextView invoiceNoText,
      @NonNull TextView black, @NonNull TextView noteText, @NonNull TextView transactionId,
      @NonNull TextView dueDateText, @NonNull TextView termsConditionText) {
    this.scrollView = rootView;
    this.contentLayout = contentLayout;
    this.headerLayout = headerLayout;
    this.backButton = backButton;
    this.txtBillingAddress = titleText;
    this.txtJobNumber = black;
    this.txtPropertyAddress = transactionId;
    this.txtTermsCondition = dueDateText;
    this.txtTermsTitle = termsConditionText;
    // These assignments alias fields set above: llTermCondition shares contentLayout's view,
    // rlJobView shares headerLayout's, rootView shares scrollView's and seeContractArrow shares
    // backButton's, so each pair always refers to one object.
    this.llTermCondition = contentLayout;
    this.rlJobView = headerLayout;
    this.rootView = rootView;
    this.seeContractArrow = backButton;
  }
}
