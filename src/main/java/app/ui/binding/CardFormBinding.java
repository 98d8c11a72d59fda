/*
 * Keeps typed references to ten views of a form layout rooted at a ConstraintLayout: a text input,
 * a container, two plain views, two text labels, an icon, a spinner, a VerticalTextView and the
 * root. The constructor receives the layout's full set of views, including a nested
 * TitleBarBinding and two RecyclerViews, but keeps only those ten. The class does no lookup of its
 * own; whoever calls the constructor must find the views first.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;

import norrizo.app.Utils.VerticalTextView;

public final class CardFormBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Filled from edtCreateLabel, the first of five TextInputEditText arguments, which share a type,
   * so their order at the call site matters.
   */
  @NonNull
  public final TextInputEditText titleInput;

  /**
   * Filled from ll.
   */
  @NonNull
  public final LinearLayout container;

  /**
   * Filled from the divider argument, while separator below comes from the argument named view;
   * both are plain Views.
   */
  @NonNull
  public final View divider;

  /**
   * Filled from tvRecyclerTitle, and subtitleText below from tvRecyclerTxt.
   */
  @NonNull
  public final AppCompatTextView titleText;

  /**
   * Filled from ivMind.
   */
  @NonNull
  public final AppCompatImageView iconView;

  @NonNull
  public final View separator;

  @NonNull
  public final AppCompatTextView subtitleText;

  @NonNull
  public final Spinner spinner;

  /**
   * Filled from verticalText, the last argument.
   */
  @NonNull
  public final VerticalTextView verticalLabel;

  /**
   * Stores arguments without null checks or copies.
   */
  public CardFormBinding(@NonNull ConstraintLayout rootView, @NonNull CardView cardView,
      @NonNull TextInputEditText edtCreateLabel, @NonNull TextInputEditText edtAddSince,
      @NonNull TextInputEditText edtAddBy, @NonNull TextInputEditText edtCode,
      @NonNull TextInputEditText edtText, @NonNull LinearLayout ll,
      @NonNull TitleBarBinding titleBinding,
      @NonNull LinearLayoutCompat linearLayoutCompat, @NonNull LinearLayoutCompat linearLayoutCompat2,
      @NonNull LinearLayoutCompat linearLayoutCompat3, @NonNull LinearLayout linearLayout3,
      @NonNull LinearLayoutCompat linearLayoutCompat4, @NonNull LinearLayoutCompat linearLayoutCompat5,
      @NonNull LinearLayoutCompat linearLayoutCompat6, @NonNull View divider,
      @NonNull AppCompatTextView tvRecyclerTitle, @NonNull AppCompatImageView ivMind,
      @NonNull View view, @NonNull AppCompatTextView tvRecyclerTxt, @NonNull RecyclerView items,
      @NonNull RelativeLayout leftSide, @NonNull Spinner spinner, @NonNull RecyclerView recycler,
      @NonNull AppCompatTextView tvEditTitle, @NonNull AppCompatTextView tvAddTitle,
      @NonNull AppCompatTextView tvViewTitle, @NonNull AppCompatTextView tvAddView,
      @NonNull AppCompatTextView txtViewTitle, @NonNull AppCompatTextView txtEditTitle,
      @NonNull AppCompatTextView txtFilterTitle, @NonNull VerticalTextView verticalText) {
    this.rootView = rootView;
    this.titleInput = edtCreateLabel;
    this.container = ll;
    this.divider = divider;
    this.titleText = tvRecyclerTitle;
    this.iconView = ivMind;
    this.separator = view;
    this.subtitleText = tvRecyclerTxt;
    this.spinner = spinner;
    this.verticalLabel = verticalText;
  }
}
