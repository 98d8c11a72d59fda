/*
 * Holds only a FrameLayout root and a nested EmptyScreenBinding. The button, the EmptyStateBinding
 * and the RecyclerView passed to the constructor are dropped.
 */
package app.ui.binding;

import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class FrameFabBinding {
  public final FrameLayout rootView;

  public final EmptyScreenBinding emptyState;

  /**
   * simpleToolbar is an EmptyStateBinding, a different type from the EmptyScreenBinding stored as
   * emptyState.
   */
  public FrameFabBinding(FrameLayout rootView, FloatingActionButton btnAdd,
      EmptyStateBinding simpleToolbar, EmptyScreenBinding emptyState,
      RecyclerView rvItems) {
    this.rootView = rootView;
    this.emptyState = emptyState;
  }

}
