package app.ui.binding;

import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.core.widget.NestedScrollView;

/**
 * Scrolling invoice screen. The five value fields hold views whose parameter names differ from the
 * field names.
 */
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
  public final TextView firstValue;

  @NonNull
  public final TextView secondValue;

  @NonNull
  public final TextView thirdValue;

  @NonNull
  public final TextView fourthValue;

  @NonNull
  public final TextView fifthValue;

  /**
   * firstValue takes titleText, secondValue takes black, thirdValue transactionId, fourthValue
   * dueDateText and fifthValue termsConditionText. With fourteen TextView arguments, order alone
   * decides which view lands in each field.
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
    this.firstValue = titleText;
    this.secondValue = black;
    this.thirdValue = transactionId;
    this.fourthValue = dueDateText;
    this.fifthValue = termsConditionText;
  }
}
