package app.ui.binding;

import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class FabContainerBinding {
  public final FrameLayout rootView;

  public final EmptyScreenBinding noDataView;

  /**
   * Only the EmptyScreenBinding include is kept; includeNoData, of the other empty-state type, is
   * not stored.
   */
  public FabContainerBinding(FrameLayout rootView, FloatingActionButton fabAccountNew, RecyclerView rvAccounts, EmptyStateBinding includeNoData, EmptyScreenBinding includeEmptyState) {
    this.rootView = rootView;
    this.noDataView = includeEmptyState;
  }

  public FrameLayout getRoot() {
    return rootView;
  }
}
