/*
 * Keeps typed references to a subset of the views of a detail screen, including a nested header
 * binding, under generic numbered field names. The constructor only copies references from its
 * arguments and does no lookup, so argument order decides which view each field points at. The ad
 * container, buttons, item, layout and screen-size containers, and the nextAction and order
 * layouts are not stored.
 */
package app.ui.binding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

public final class DetailBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  /**
   * Holds the sectionToolbar argument, a nested binding for the header views.
   */
  @NonNull
  public final HeaderBinding sectionBinding;

  @NonNull
  public final ConstraintLayout constraintLayout;

  /**
   * Holds the textView11 argument.
   */
  @NonNull
  public final AppCompatTextView textView1;

  /**
   * Holds extrasRecyclerView.
   */
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * imageView1 and imageView2 come from imgStatus and nextActionBtn; imageView3 comes from
   * nextActionBtn1, which is typed AppCompatImageView.
   */
  @NonNull
  public final ImageView imageView1;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final AppCompatImageView imageView3;

  /**
   * textView2 and textView5 are plain TextViews, from txtAlternatePhone and
   * txtCancellationCharges; the other text fields are AppCompatTextView.
   */
  @NonNull
  public final TextView textView2;

  /**
   * textView3, textView4 and textView6 come from txtAmount, txtBillType and txtDate.
   */
  @NonNull
  public final AppCompatTextView textView3;

  @NonNull
  public final AppCompatTextView textView4;

  @NonNull
  public final TextView textView5;

  @NonNull
  public final AppCompatTextView textView6;

  /**
   * Holds txtFragil, which is typed ImageView even though it is passed among the text views.
   */
  @NonNull
  public final ImageView imageView4;

  /**
   * Holds txtLabelSpecialDate.
   */
  @NonNull
  public final AppCompatTextView textView7;

  public DetailBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull HeaderBinding sectionToolbar, @NonNull RelativeLayout adContainerView,
      @NonNull LinearLayout buttons, @NonNull ConstraintLayout constraintLayout,
      @NonNull AppCompatTextView textView11, @NonNull RecyclerView extrasRecyclerView,
      @NonNull ImageView imgStatus, @NonNull ConstraintLayout item,
      @NonNull LinearLayoutCompat linearLayout, @NonNull ConstraintLayout linearLayout2,
      @NonNull ConstraintLayout linearLayout3, @NonNull ImageView nextActionBtn,
      @NonNull AppCompatImageView nextActionBtn1, @NonNull LinearLayoutCompat nextActionLayout,
      @NonNull LinearLayoutCompat nextActionLayout1, @NonNull LinearLayoutCompat orderLayout,
      @NonNull LinearLayoutCompat orderLayout2, @NonNull ConstraintLayout screenSizeView,
      @NonNull TextView txtAlternatePhone, @NonNull AppCompatTextView txtAmount,
      @NonNull AppCompatTextView txtBillType, @NonNull TextView txtCancellationCharges,
      @NonNull AppCompatTextView txtDate, @NonNull ImageView txtFragil,
      @NonNull AppCompatTextView txtLabelSpecialDate) {
    this.rootView = rootView;
    this.sectionBinding = sectionToolbar;
    this.constraintLayout = constraintLayout;
    this.textView1 = textView11;
    this.recyclerView = extrasRecyclerView;
    this.imageView1 = imgStatus;
    this.imageView2 = nextActionBtn;
    this.imageView3 = nextActionBtn1;
    this.textView2 = txtAlternatePhone;
    this.textView3 = txtAmount;
    this.textView4 = txtBillType;
    this.textView5 = txtCancellationCharges;
    this.textView6 = txtDate;
    this.imageView4 = txtFragil;
    this.textView7 = txtLabelSpecialDate;
  }
}
