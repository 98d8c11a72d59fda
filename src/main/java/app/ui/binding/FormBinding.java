/*
 * Holds typed references to a form layout rooted at a ConstraintLayout. The constructor takes
 * twenty views but keeps six of them, root included. It then stores four of those again under a
 * second set of fields (codeView, editGateCode, editLockboxCode, gateCodeHelp), so each of those
 * four views has two names. getRoot returns the stored root.
 */
package app.ui.binding;

import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textfield.TextInputEditText;

public final class FormBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout headerLayout;

  @NonNull
  public final TextInputEditText nameInput;

  @NonNull
  public final TextInputEditText phoneInput;

  @NonNull
  public final AppCompatImageView avatarImage;

  /**
   * Filled from closeImage, not from avatarImage.
   */
  @NonNull
  public final AppCompatImageView lockBoxHelp;

  /**
   * Same object as headerLayout.
   */
  public final LinearLayout codeView;

  /**
   * Same object as nameInput, and editLockboxCode below is the same as phoneInput.
   */
  public final TextInputEditText editGateCode;

  public final TextInputEditText editLockboxCode;

  /**
   * Same object as avatarImage, not lockBoxHelp.
   */
  public final AppCompatImageView gateCodeHelp;

  public FormBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatTextView titleText,
      @NonNull AppCompatTextView subtitleText, @NonNull LinearLayout headerLayout,
      @NonNull TextInputEditText emailInput, @NonNull TextInputEditText nameInput,
      @NonNull TextInputEditText phoneInput, @NonNull TextInputEditText addressInput,
      @NonNull AppCompatTextView captionText, @NonNull TextInputEditText noteInput,
      @NonNull TextInputEditText extraInput, @NonNull AppCompatImageView avatarImage,
      @NonNull RelativeLayout footerLayout, @NonNull AppCompatImageView closeImage,
      @NonNull AppCompatTextView buttonText, @NonNull AppCompatTextView actionText,
      @NonNull AppCompatTextView linkText, @NonNull Spinner typeSpinner,
      @NonNull AppCompatTextView helperText, @NonNull AppCompatTextView errorText) {
    this.rootView = rootView;
    this.headerLayout = headerLayout;
    this.nameInput = nameInput;
    this.phoneInput = phoneInput;
    this.avatarImage = avatarImage;
    this.lockBoxHelp = closeImage;
    this.codeView = headerLayout;
    this.editGateCode = nameInput;
    this.editLockboxCode = phoneInput;
    this.gateCodeHelp = avatarImage;
  }

  /**
   * Returns the root exactly as it was passed in.
   */
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
