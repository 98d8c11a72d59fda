/*
 * Holds the root FrameLayout and an optional empty-screen binding for a list layout; the
 * RecyclerView argument is not stored.
 */
package app.ui.binding;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

public final class NoDataListBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * May be null; check before use.
   */
  @Nullable
  public final EmptyScreenBinding noDataBinding;

  public NoDataListBinding(@NonNull FrameLayout rootView,
      @Nullable EmptyScreenBinding noDataBinding, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.noDataBinding = noDataBinding;
  }
}
