/*
 * Holds references to a detail screen's views: three RecyclerViews, three circular image views, a
 * SquareImageView, a ProgressBar, several LinearLayouts and text views, and a nested
 * MiniToastBinding. The class has no factory method, so its public constructor is the only way to
 * build it. The constructor stores twenty of its twenty-nine arguments under the names of their
 * parameters. Containers such as clDetailImage and clTop, and the final plain View, are not
 * retained.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import norrizo.app.Utils.SquareImageView;

public final class DetailScreenBinding {
  public final ConstraintLayout rootView;

  public final AppCompatTextView addHealthLabel;

  public final AppCompatTextView addHealthValue;

  public final TextView addHealthValue2;

  public final AppCompatImageView ivCircularEdit;

  public final AppCompatImageView ivCircularRemove;

  public final AppCompatImageView ivCircularTransaction;

  /**
   * Typed as the app's SquareImageView, so callers can use that class's members without a cast.
   */
  public final SquareImageView ivDetailImage;

  /**
   * Nested binding for the included mini toast. Its own views are reached through this object.
   */
  public final MiniToastBinding miniToast2Include;

  public final ProgressBar progressBarInclude;

  public final LinearLayout topSlideInclude;

  public final LinearLayout topSlideInclude1;

  public final LinearLayout topSlideInclude2;

  public final RecyclerView transactionRvHistory;

  public final LinearLayout useHealthLayout;

  public final RecyclerView usingRvHistory;

  public final RecyclerView usingRvHistory2;

  public final TextView usingTextLabel1;

  public final TextView usingTextLabel2;

  public final TextView usingTextLabel3;

  /**
   * The argument list mixes AppCompatTextView and plain TextView types. Passing views of the wrong
   * type fails at compile time, not at run time.
   */
  public DetailScreenBinding(ConstraintLayout rootView, TextView addHealthTitle,
      AppCompatTextView addHealthValue1, AppCompatTextView addHealthLabel,
      AppCompatTextView addHealthValue, LinearLayout addHealthHead,
      TextView addHealthValue2, FrameLayout clDetailImage,
      ConstraintLayout clTop, AppCompatImageView ivCircularEdit,
      AppCompatImageView ivCircularRemove, AppCompatImageView ivCircularTransaction,
      SquareImageView ivDetailImage, MiniToastBinding miniToast2Include,
      ProgressBar progressBarInclude, LinearLayout topSlideInclude,
      LinearLayout topSlideInclude1, TextView rlTopText2,
      LinearLayout topSlideInclude2, RecyclerView transactionRvHistory,
      LinearLayout useHealthLayout, RecyclerView usingRvHistory,
      RecyclerView usingRvHistory2, TextView usingValue5,
      TextView usingValue6, TextView usingTextLabel1,
      TextView usingTextLabel2, TextView usingTextLabel3,
      View view) {
    this.rootView = rootView;
    // Of the addHealth group, only addHealthLabel, addHealthValue and addHealthValue2 are kept.
    // addHealthTitle, addHealthValue1 and addHealthHead are dropped.
    this.addHealthLabel = addHealthLabel;
    this.addHealthValue = addHealthValue;
    this.addHealthValue2 = addHealthValue2;
    this.ivCircularEdit = ivCircularEdit;
    this.ivCircularRemove = ivCircularRemove;
    this.ivCircularTransaction = ivCircularTransaction;
    this.ivDetailImage = ivDetailImage;
    this.miniToast2Include = miniToast2Include;
    this.progressBarInclude = progressBarInclude;
    // All three topSlideInclude layouts are stored. The rlTopText2 text view that sits between
    // them in the argument list is not.
    this.topSlideInclude = topSlideInclude;
    this.topSlideInclude1 = topSlideInclude1;
    this.topSlideInclude2 = topSlideInclude2;
    this.transactionRvHistory = transactionRvHistory;
    this.useHealthLayout = useHealthLayout;
    this.usingRvHistory = usingRvHistory;
    this.usingRvHistory2 = usingRvHistory2;
    // The three label text views are kept. usingValue5 and usingValue6 are not.
    this.usingTextLabel1 = usingTextLabel1;
    this.usingTextLabel2 = usingTextLabel2;
    this.usingTextLabel3 = usingTextLabel3;
  }

}
