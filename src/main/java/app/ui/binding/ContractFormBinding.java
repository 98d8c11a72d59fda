/*
 * Groups typed references to the views of a long form screen so callers can reach them through
 * final fields instead of looking them up. The constructor receives every view of the layout and
 * copies a subset into fields, often under generic numbered names that differ from the argument
 * names; every other argument is dropped. No lookup or null check happens here, so whoever builds
 * it must pass the right views in the declared parameter order. Swapping two arguments of the same
 * type compiles but silently binds the wrong view.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;

import norrizo.app.Utils.VerticalTextView;

import ir.alirezabdn.wp7progress.WP7ProgressBar;

public final class ContractFormBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CardView cardView;

  /**
   * textInput1 to textInput3 come from tx1 to tx3; the no argument, also a TextInputEditText, is
   * not kept.
   */
  @NonNull
  public final TextInputEditText textInput1;

  @NonNull
  public final TextInputEditText textInput2;

  @NonNull
  public final TextInputEditText textInput3;

  /**
   * editText1 to editText3 come from ed1 to ed3 in the same order.
   */
  @NonNull
  public final AppCompatEditText editText1;

  @NonNull
  public final AppCompatEditText editText2;

  @NonNull
  public final AppCompatEditText editText3;

  @NonNull
  public final AppCompatImageView imageView1;

  /**
   * Holds the attachmentList argument; it is the only LinearLayout the constructor takes.
   */
  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final AppCompatImageView imageView2;

  @NonNull
  public final AppCompatImageView imageView3;

  /**
   * Holds the toolbar argument, a nested binding, so its views are reached through it rather than
   * through this class.
   */
  @NonNull
  public final TitleBarBinding includedBinding;

  /**
   * Holds the fields argument; the checkbox, checkbox1, checkbox2, commission, customerLayout,
   * customerPropertyView and propertyView layouts are not stored.
   */
  @NonNull
  public final LinearLayoutCompat layoutCompat;

  /**
   * radioButton1 to radioButton3 come from rb1 to rb3; the RadioGroup rgOccupationCategory that
   * may contain them is not stored.
   */
  @NonNull
  public final RadioButton radioButton1;

  @NonNull
  public final RadioButton radioButton2;

  @NonNull
  public final RadioButton radioButton3;

  /**
   * Holds the recyclerView argument, not recyclerContract.
   */
  @NonNull
  public final RecyclerView recyclerView1;

  @NonNull
  public final RelativeLayout relativeLayout;

  /**
   * Holds sAttachmentRv, not the constructor parameter that is also named recyclerView2, which is
   * dropped.
   */
  @NonNull
  public final RecyclerView recyclerView2;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final Spinner spinner;

  /**
   * The eighteen text fields are filled in this order: textView1 from textView1, textView2 from
   * textView19, 3 to 5 from t11, t22 and t33, 6 to 12 from t4 to t10, 13 from v, 14 to 16 from t12
   * to t14, and 17 to 18 from t16 and t17. body, address, t3 and t15 are not kept.
   */
  @NonNull
  public final AppCompatTextView textView1;

  @NonNull
  public final AppCompatTextView textView2;

  @NonNull
  public final AppCompatTextView textView3;

  @NonNull
  public final AppCompatTextView textView4;

  @NonNull
  public final AppCompatTextView textView5;

  @NonNull
  public final AppCompatTextView textView6;

  @NonNull
  public final AppCompatTextView textView7;

  @NonNull
  public final AppCompatTextView textView8;

  @NonNull
  public final AppCompatTextView textView9;

  @NonNull
  public final AppCompatTextView textView10;

  @NonNull
  public final AppCompatTextView textView11;

  @NonNull
  public final AppCompatTextView textView12;

  @NonNull
  public final AppCompatTextView textView13;

  @NonNull
  public final AppCompatTextView textView14;

  @NonNull
  public final AppCompatTextView textView15;

  @NonNull
  public final AppCompatTextView textView16;

  @NonNull
  public final AppCompatTextView textView17;

  @NonNull
  public final AppCompatTextView textView18;

  /**
   * Holds the v1 argument, the platform ProgressBar, which is separate from loadingIndicator.
   */
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final VerticalTextView verticalTextView;

  /**
   * Holds wp7Progress, a third-party progress widget.
   */
  @NonNull
  public final WP7ProgressBar loadingIndicator;

  public ContractFormBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView body, @NonNull AppCompatTextView address,
      @NonNull AppCompatTextView t3, @NonNull CardView cardView,
      @NonNull ConstraintLayout financialLayout, @NonNull ConstraintLayout incomeView,
      @NonNull ConstraintLayout ncVew, @NonNull TextInputEditText no, @NonNull TextInputEditText tx1,
      @NonNull TextInputEditText tx2, @NonNull TextInputEditText tx3, @NonNull AppCompatEditText ed1,
      @NonNull AppCompatEditText ed2, @NonNull AppCompatEditText ed3,
      @NonNull AppCompatImageView imageView1, @NonNull LinearLayout attachmentList,
      @NonNull AppCompatImageView imageView2, @NonNull AppCompatImageView imageView3,
      @NonNull AppCompatImageView contractName, @NonNull TitleBarBinding toolbar,
      @NonNull LinearLayoutCompat checkbox, @NonNull LinearLayoutCompat checkbox1,
      @NonNull LinearLayoutCompat checkbox2, @NonNull LinearLayoutCompat commission,
      @NonNull LinearLayoutCompat customerLayout,
      @NonNull LinearLayoutCompat customerPropertyView, @NonNull LinearLayoutCompat fields,
      @NonNull LinearLayoutCompat propertyView, @NonNull RadioButton rb1,
      @NonNull RadioButton rb2, @NonNull RadioButton rb3, @NonNull RadioGroup rgOccupationCategory,
      @NonNull RecyclerView recyclerContract, @NonNull RecyclerView recyclerView,
      @NonNull RecyclerView recyclerView2, @NonNull RelativeLayout relativeLayout,
      @NonNull RecyclerView sAttachmentRv, @NonNull ScrollView scroll,
      @NonNull Spinner spinner1, @NonNull AppCompatTextView textView1,
      @NonNull AppCompatTextView textView19, @NonNull AppCompatTextView t11,
      @NonNull AppCompatTextView t22, @NonNull AppCompatTextView t33,
      @NonNull AppCompatTextView t4, @NonNull AppCompatTextView t5,
      @NonNull AppCompatTextView t6, @NonNull AppCompatTextView t7,
      @NonNull AppCompatTextView t8, @NonNull AppCompatTextView t9,
      @NonNull AppCompatTextView t10, @NonNull AppCompatTextView v,
      @NonNull AppCompatTextView t12, @NonNull AppCompatTextView t13,
      @NonNull AppCompatTextView t14, @NonNull AppCompatTextView t15,
      @NonNull AppCompatTextView t16, @NonNull AppCompatTextView t17,
      @NonNull ProgressBar v1,
      @NonNull VerticalTextView verticalText, @NonNull View view,
      @NonNull WP7ProgressBar wp7Progress) {
    // Each assignment copies a reference, so later changes to a view through a field also change
    // the view on screen.
    this.rootView = rootView;
    this.cardView = cardView;
    this.textInput1 = tx1;
    this.textInput2 = tx2;
    this.textInput3 = tx3;
    this.editText1 = ed1;
    this.editText2 = ed2;
    this.editText3 = ed3;
    this.imageView1 = imageView1;
    this.linearLayout = attachmentList;
    this.imageView2 = imageView2;
    this.imageView3 = imageView3;
    this.includedBinding = toolbar;
    this.layoutCompat = fields;
    this.radioButton1 = rb1;
    this.radioButton2 = rb2;
    this.radioButton3 = rb3;
    this.recyclerView1 = recyclerView;
    this.relativeLayout = relativeLayout;
    this.recyclerView2 = sAttachmentRv;
    this.scrollView = scroll;
    this.spinner = spinner1;
    this.textView1 = textView1;
    this.textView2 = textView19;
    this.textView3 = t11;
    this.textView4 = t22;
    this.textView5 = t33;
    this.textView6 = t4;
    this.textView7 = t5;
    this.textView8 = t6;
    this.textView9 = t7;
    this.textView10 = t8;
    this.textView11 = t9;
    this.textView12 = t10;
    this.textView13 = v;
    this.textView14 = t12;
    this.textView15 = t13;
    this.textView16 = t14;
    this.textView17 = t16;
    this.textView18 = t17;
    this.progressBar = v1;
    this.verticalTextView = verticalText;
    this.loadingIndicator = wp7Progress;
  }
}
