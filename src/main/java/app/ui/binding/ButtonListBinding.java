/*
 * Holds the root ConstraintLayout and an optional empty-screen binding for a list layout. The
 * constructor keeps only these two of its four arguments, so the retry button and RecyclerView
 * passed in cannot be reached through this object afterwards.
 */
package app.ui.binding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

public final class ButtonListBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @Nullable
  public final EmptyScreenBinding noDataBinding;

  public ButtonListBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatButton btnRetry,
      @Nullable EmptyScreenBinding noDataBinding, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.noDataBinding = noDataBinding;
  }
}
