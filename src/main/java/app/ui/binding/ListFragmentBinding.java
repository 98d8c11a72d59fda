/*
 * Holds the root and the optional empty-screen binding of a list layout, and exposes the root
 * through getRoot. The RecyclerView, share view and text views passed in are not stored.
 */
package app.ui.binding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

public final class ListFragmentBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * May be null; check before use.
   */
  @Nullable
  public final EmptyScreenBinding noDataBinding;

  public ListFragmentBinding(@NonNull ConstraintLayout rootView,
      @Nullable EmptyScreenBinding noDataBinding, @NonNull RecyclerView recyclerView,
      @NonNull ConstraintLayout shareView, @NonNull AppCompatTextView shareviewContent,
      @NonNull AppCompatTextView textView) {
    this.rootView = rootView;
    this.noDataBinding = noDataBinding;
  }

  /**
   * Returns the same object as the rootView field.
   */
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
