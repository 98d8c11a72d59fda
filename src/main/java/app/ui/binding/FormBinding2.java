/*
 * Stores the root and one image view of a form layout, out of twenty-three views supplied by the
 * caller. No lookup, inflation or validation happens here, so the caller alone decides which
 * objects arrive.
 */
package app.ui.binding;

import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textfield.TextInputEditText;

public final class FormBinding2 {
  public final LinearLayoutCompat rootView;

  public final AppCompatImageView image;

  /**
   * Only rootView and image survive the call; icon and note share image's type, so swapping
   * arguments of that type would still compile but would bind a different view.
   */
  public FormBinding2(LinearLayoutCompat rootView, AppCompatTextView newNumber, AppCompatTextView recoverySubTxt2, AppCompatTextView recoverySubTxt1, AppCompatTextView recoverySubTxt, AppCompatTextView recoveryPasswordTxt, ConstraintLayout layoutMain, ConstraintLayout layoutTop, ConstraintLayout layoutBottom, TextInputEditText forgotPassword, AppCompatImageView icon, AppCompatImageView image, AppCompatImageView note, TitleBarBinding sendAddEditNoteActionBar, RelativeLayout topLayout, ScrollView scrollContent, AppCompatTextView txt, AppCompatTextView email, AppCompatTextView inputRecoveryNumber, AppCompatTextView text_Input_Code, AppCompatEditText input_errorText, AppCompatTextView textrecoveryBack, AppCompatEditText text) {
    this.rootView = rootView;
    this.image = image;
  }
}
