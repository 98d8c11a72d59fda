package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds views under a NestedScrollView root. detailToolbarInclude and emptyState are bindings of
 * included layouts, so their views are reached through those objects.
 */
public final class ScrollDetailBinding {
  public final NestedScrollView rootView;

  public final ConstraintLayout clContent;

  public final ToolbarBinding detailToolbarInclude;

  public final EmptyStateBinding2 emptyState;

  public final TextView ivTitle;

  public final AppCompatImageButton screenBackFab;

  public final AppCompatImageButton screenSearchFab;

  public final AppCompatImageButton shareFilesFab;

  public final RecyclerView sideRv;

  public final TextView summaryAmountText;

  public final TextView summaryCountText;

  public final TextView summaryDateText;

  /**
   * No lookup method exists here. Callers supply views they already found, and nothing rejects
   * null.
   */
  public ScrollDetailBinding(NestedScrollView rootView, LinearLayout bottomFilterBar,
      ConstraintLayout clContent, ToolbarBinding detailToolbarInclude,
      EmptyStateBinding2 emptyState, TextView ivTitle,
      ConstraintLayout mainBody, ConstraintLayout noEstimateView,
      AppCompatImageButton screenBackFab, AppCompatImageButton screenSearchFab,
      AppCompatImageButton shareFilesFab, RecyclerView sideRv,
      TextView summaryLabel, TextView summaryNote,
      TextView summaryAmountText, TextView summaryCountText,
      TextView summaryDateText, View tvDesc) {
    this.rootView = rootView;
    this.clContent = clContent;
    this.detailToolbarInclude = detailToolbarInclude;
    this.emptyState = emptyState;
    this.ivTitle = ivTitle;
    this.screenBackFab = screenBackFab;
    this.screenSearchFab = screenSearchFab;
    this.shareFilesFab = shareFilesFab;
    this.sideRv = sideRv;
    this.summaryAmountText = summaryAmountText;
    this.summaryCountText = summaryCountText;
    this.summaryDateText = summaryDateText;
  }

}
