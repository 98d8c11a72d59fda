/*
 * Keeps typed references to part of an edit-form screen, including a nested title-bar binding,
 * under generic numbered names. The constructor copies references in the order the parameters
 * arrive and stores nothing else. Several arguments share a type, so passing them in a different
 * order compiles but binds different views to the fields.
 */
package app.ui.binding;

import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;

public final class EditFormBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  /**
   * Holds the t5 argument.
   */
  @NonNull
  public final AppCompatTextView textView1;

  /**
   * textView2 and textView3 come from t4 and t3 in that order, reversed relative to their
   * numbering.
   */
  @NonNull
  public final TextView textView2;

  /**
   * textInput1 and textInput2 come from tx2 and tx3.
   */
  @NonNull
  public final TextInputEditText textInput1;

  @NonNull
  public final TextInputEditText textInput2;

  @NonNull
  public final TextView textView3;

  /**
   * imageView1 and imageView2 come from imageView11 and imageView111; ivListType is not stored.
   */
  @NonNull
  public final AppCompatImageView imageView1;

  @NonNull
  public final AppCompatImageView imageView2;

  /**
   * Holds the close argument.
   */
  @NonNull
  public final AppCompatImageView imageView3;

  /**
   * Holds the toolbar argument as a nested binding.
   */
  @NonNull
  public final TitleBarBinding includedBinding;

  @NonNull
  public final RadioButton radioButton1;

  @NonNull
  public final RadioButton radioButton2;

  /**
   * Holds imageView222.
   */
  @NonNull
  public final AppCompatImageView imageView4;

  /**
   * Holds the emailSpinner argument, which is typed LinearLayoutCompat.
   */
  @NonNull
  public final LinearLayoutCompat layoutCompat;

  /**
   * Holds rg; radioButton1 and radioButton2 come from rb1 and rb2.
   */
  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Holds the save argument.
   */
  @NonNull
  public final AppCompatImageView imageView5;

  /**
   * Holds textView11, not t12.
   */
  @NonNull
  public final AppCompatTextView textView4;

  /**
   * Holds ed1; the tv argument, also an AppCompatEditText, is dropped.
   */
  @NonNull
  public final AppCompatEditText editText;

  /**
   * The account, contactExpand, activityEditProfile, relativeLayout and scrollEditStatus
   * containers are accepted but not stored.
   */
  public EditFormBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayoutCompat account, @NonNull ConstraintLayout contactExpand,
      @NonNull ConstraintLayout activityEditProfile, @NonNull AppCompatTextView t5,
      @NonNull TextView t4, @NonNull TextInputEditText tx2, @NonNull TextInputEditText tx3,
      @NonNull TextView t3, @NonNull AppCompatImageView imageView11,
      @NonNull AppCompatImageView imageView111, @NonNull AppCompatImageView ivListType,
      @NonNull AppCompatImageView close, @NonNull TitleBarBinding toolbar,
      @NonNull AppCompatTextView t12, @NonNull RadioButton rb1, @NonNull RadioButton rb2,
      @NonNull RelativeLayout relativeLayout, @NonNull ScrollView scrollEditStatus,
      @NonNull AppCompatImageView imageView222, @NonNull LinearLayoutCompat emailSpinner,
      @NonNull RadioGroup rg, @NonNull RecyclerView recyclerView, @NonNull AppCompatImageView save,
      @NonNull AppCompatTextView textView11, @NonNull AppCompatEditText ed1,
      @NonNull AppCompatEditText tv) {
    this.rootView = rootView;
    this.textView1 = t5;
    this.textView2 = t4;
    this.textInput1 = tx2;
    this.textInput2 = tx3;
    this.textView3 = t3;
    this.imageView1 = imageView11;
    this.imageView2 = imageView111;
    this.imageView3 = close;
    this.includedBinding = toolbar;
    this.radioButton1 = rb1;
    this.radioButton2 = rb2;
    this.imageView4 = imageView222;
    this.layoutCompat = emailSpinner;
    this.radioGroup = rg;
    this.recyclerView = recyclerView;
    this.imageView5 = save;
    this.textView4 = textView11;
    this.editText = ed1;
  }
}
