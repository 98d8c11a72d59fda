/*
 * Holds typed references to part of a layout rooted at a ConstraintLayout. The constructor takes
 * twenty-five views by position and keeps six of them plus the root: a header layout, a summary
 * layout, one list, two totals labels and a VerticalTextView. Many parameters share a type, so
 * argument order at the call site decides which view each field gets.
 */
package app.ui.binding;

import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;

import norrizo.app.Utils.VerticalTextView;

public final class TaxSummaryBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout headerLayout;

  /**
   * Filled from summaryLayout, the only RelativeLayout argument.
   */
  @NonNull
  public final RelativeLayout summaryLayout;

  /**
   * Of three RecyclerView arguments, only the last, itemsRecycler, is kept; headerRecycler and
   * footerRecycler go into no field.
   */
  @NonNull
  public final RecyclerView itemsRecycler;

  /**
   * Filled from subtotalText, which sits between labelThree and labelFour; swapping it with a
   * neighbouring AppCompatTextView still compiles.
   */
  @NonNull
  public final AppCompatTextView subtotalText;

  @NonNull
  public final AppCompatTextView totalText;

  @NonNull
  public final VerticalTextView verticalLabel;

  /**
   * Arguments are stored without checks or copies.
   */
  public TaxSummaryBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout headerLayout, @NonNull AppCompatTextView headerText,
      @NonNull ConstraintLayout headerLayout2, @NonNull AppCompatTextView txtCancel,
      @NonNull AppCompatTextView txtSaveCalculation, @NonNull TextInputEditText editSupplyPrice,
      @NonNull RelativeLayout summaryLayout, @NonNull FrameLayout container0,
      @NonNull AppCompatImageView iconImage, @NonNull LinearLayoutCompat linearLayoutCompat7,
      @NonNull LinearLayout linearLayout5, @NonNull LinearLayoutCompat linearLayoutCompat,
      @NonNull NestedScrollView footerLayout, @NonNull RecyclerView headerRecycler,
      @NonNull RecyclerView footerRecycler, @NonNull Spinner spinner,
      @NonNull RecyclerView itemsRecycler, @NonNull AppCompatTextView labelOne,
      @NonNull AppCompatTextView labelTwo, @NonNull AppCompatTextView labelThree,
      @NonNull AppCompatTextView subtotalText, @NonNull AppCompatTextView labelFour,
      @NonNull AppCompatTextView totalText, @NonNull VerticalTextView verticalLabel) {
    this.rootView = rootView;
    this.headerLayout = headerLayout;
    this.summaryLayout = summaryLayout;
    this.itemsRecycler = itemsRecycler;
    this.subtotalText = subtotalText;
    this.totalText = totalText;
    this.verticalLabel = verticalLabel;
  }
}
