/*
 * Holds a LinearLayoutCompat root and one NestedScrollView. The constructor takes thirty views and
 * a nested TitleBarBinding by position but keeps only these two, so any other view must be found
 * again from rootView.
 */
package app.ui.binding;

import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;

public final class ScrollFormBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  /**
   * Filled from include4, the only NestedScrollView argument.
   */
  @NonNull
  public final NestedScrollView scrollView;

  /**
   * Most arguments share types such as AppCompatTextView or LinearLayoutCompat, so a swapped pair
   * compiles unnoticed; nothing is checked.
   */
  public ScrollFormBinding(@NonNull LinearLayoutCompat rootView, @NonNull AppCompatTextView titleText,
      @NonNull TitleBarBinding toolbar, @NonNull AppCompatImageView iconView,
      @NonNull AppCompatTextView subtitleText, @NonNull AppCompatTextView captionText,
      @NonNull AppCompatTextView actionText, @NonNull ConstraintLayout headerLayout,
      @NonNull ConstraintLayout form, @NonNull ConstraintLayout exit,
      @NonNull TextInputEditText dateInput, @NonNull TextInputEditText usernameInput,
      @NonNull TextInputEditText passwordInput, @NonNull LinearLayoutCompat includeID,
      @NonNull LinearLayoutCompat adminID, @NonNull LinearLayoutCompat rt,
      @NonNull LinearLayoutCompat btQR, @NonNull LinearLayoutCompat isHalfYearly,
      @NonNull LinearLayoutCompat btBarCode, @NonNull RelativeLayout forItemTaxView,
      @NonNull NestedScrollView include4, @NonNull RecyclerView addTaxLayout,
      @NonNull AppCompatTextView textView7, @NonNull AppCompatTextView txtAddTax,
      @NonNull AppCompatTextView txtItemTotalTax, @NonNull AppCompatTextView txtFinalTotal,
      @NonNull AppCompatTextView txtSubTotal, @NonNull AppCompatTextView txtTotalTax,
      @NonNull AppCompatTextView txtCancel, @NonNull AppCompatTextView txtSaveCalculation) {
    this.rootView = rootView;
    this.scrollView = include4;
  }
}
