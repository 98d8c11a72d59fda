/*
 * Holds references to a scrolling detail screen whose root is a NestedScrollView. It keeps a
 * content layout, a nested EmptyStateBinding and EmptyScreenBinding, a title, three image buttons,
 * a RecyclerView and three summary text views. Several fields are stored under names that differ
 * from their parameters. rootView and root are the same object, as are ivTitle and title.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

public final class ScrollDetailBinding {
  public final NestedScrollView rootView;

  public final ConstraintLayout contentLayout;

  /**
   * The EmptyStateBinding passed as detailToolbarInclude.
   */
  public final EmptyStateBinding toolbar;

  public final EmptyScreenBinding emptyState;

  public final TextView ivTitle;

  public final AppCompatImageButton backButton;

  public final AppCompatImageButton searchButton;

  public final AppCompatImageButton moreButton;

  public final RecyclerView recyclerView;

  public final TextView summaryText;

  public final TextView amountText;

  public final TextView dateText;

  public final NestedScrollView root;

  public final TextView title;

  /**
   * bottomFilterBar, mainBody, noEstimateView, summaryLabel, summaryNote and tvDesc are accepted
   * but not stored.
   */
  public ScrollDetailBinding(NestedScrollView rootView, LinearLayout bottomFilterBar,
      ConstraintLayout clContent, EmptyStateBinding detailToolbarInclude,
      EmptyScreenBinding emptyState, TextView ivTitle,
      ConstraintLayout mainBody, ConstraintLayout noEstimateView,
      AppCompatImageButton screenBackFab, AppCompatImageButton screenSearchFab,
      AppCompatImageButton shareFilesFab, RecyclerView sideRv,
      TextView summaryLabel, TextView summaryNote,
      TextView summaryAmountText, TextView summaryCountText,
      TextView summaryDateText, View tvDesc) {
    this.rootView = rootView;
    this.contentLayout = clContent;
    this.toolbar = detailToolbarInclude;
    this.emptyState = emptyState;
    this.ivTitle = ivTitle;
    // The three buttons map in order: screenBackFab to backButton, screenSearchFab to
    // searchButton, shareFilesFab to moreButton.
    this.backButton = screenBackFab;
    this.searchButton = screenSearchFab;
    this.moreButton = shareFilesFab;
    this.recyclerView = sideRv;
    // summaryText holds the view passed as summaryAmountText.
    this.summaryText = summaryAmountText;
    // amountText holds the view passed as summaryCountText, not summaryAmountText.
    this.amountText = summaryCountText;
    this.dateText = summaryDateText;
    this.root = rootView;
    this.title = ivTitle;
  }

}
