/*
 * Holds references to the views of a scrolling detail screen rooted at a NestedScrollView, all
 * passed in by the caller. The constructor spreads its arguments across two sets of fields: a
 * short set (scrollView, contentLayout, backButton, titleText, subtitleText) and a longer set with
 * ll, rl, see and txt prefixes, which points at many of the same objects.
 */
package app.ui.binding;

import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.core.widget.NestedScrollView;

public final class DetailScrollBinding {
  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final AppCompatImageButton backButton;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  public final LinearLayout llTermCondition;

  public final RelativeLayout rlClient;

  public final RelativeLayout rlProperty;

  public final AppCompatImageButton seeClientArrow;

  public final AppCompatImageButton seeContractArrow;

  public final AppCompatImageButton seePropertyArrow;

  public final TextView txtAdminNote;

  public final TextView txtClient;

  public final TextView txtClientNote;

  public final TextView txtEstimatedDate;

  public final TextView txtExpiryDate;

  public final TextView txtTermsCondition;

  public final TextView txtTermsTitle;

  public final TextView txtTypeEstimate;

  public final TextView txtproperty;

  public final NestedScrollView rootView;

  /**
   * Several fields share one object, so a change made through one name shows through the other:
   * llTermCondition is contentLayout, seeContractArrow is backButton, txtTermsCondition is
   * titleText, txtTermsTitle is subtitleText, and rootView is scrollView.
   */
  public DetailScrollBinding(@NonNull NestedScrollView rootView,
      @NonNull LinearLayout totallLlPatchHolder,
      @NonNull LinearLayout fcomiDetailLinearHolder, @NonNull LinearLayout paymentStaticsHolder,
      @NonNull LinearLayout paymentTransctionHolder, @NonNull LinearLayout abstractSignHolder,
      @NonNull LinearLayout contentLayout, @NonNull RelativeLayout dropdownButton,
      @NonNull RelativeLayout detailSection, @NonNull RelativeLayout addSection,
      @NonNull AppCompatImageButton xmlNotesRow, @NonNull AppCompatImageButton backButton,
      @NonNull AppCompatImageButton contactDetail, @NonNull TextView black,
      @NonNull TextView paidAmount, @NonNull TextView approveAmount, @NonNull TextView statusValue,
      @NonNull TextView amountValue, @NonNull TextView punchListButton,
      @NonNull TextView signatureButton, @NonNull TextView printButton, @NonNull TextView contactEt,
      @NonNull TextView titleText, @NonNull TextView subtitleText, @NonNull TextView recipient,
      @NonNull TextView compensationTitle) {
    this.scrollView = rootView;
    this.contentLayout = contentLayout;
    this.backButton = backButton;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.llTermCondition = contentLayout;
    this.rlClient = dropdownButton;
    this.rlProperty = detailSection;
    this.seeClientArrow = xmlNotesRow;
    this.seeContractArrow = backButton;
    this.seePropertyArrow = contactDetail;
    // The txt fields here take consecutive arguments starting at statusValue: txtAdminNote,
    // txtClient, txtClientNote, txtEstimatedDate and txtExpiryDate receive statusValue,
    // amountValue, punchListButton, signatureButton and printButton in that order.
    this.txtAdminNote = statusValue;
    this.txtClient = amountValue;
    this.txtClientNote = punchListButton;
    this.txtEstimatedDate = signatureButton;
    this.txtExpiryDate = printButton;
    this.txtTermsCondition = titleText;
    this.txtTermsTitle = subtitleText;
    this.txtTypeEstimate = recipient;
    this.txtproperty = compensationTitle;
    this.rootView = rootView;
  }
}
