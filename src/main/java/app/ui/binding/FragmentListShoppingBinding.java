package app.ui.binding;

import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * Keeps two empty-state bindings: emptyStateBinding, an EmptyStateBinding that is non-null, and
 * noDataBinding, which may be null. The fab, list and progress bar are not stored.
 */
public final class FragmentListShoppingBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final EmptyStateBinding emptyStateBinding;

  @Nullable
  public final EmptyScreenBinding noDataBinding;

  public FragmentListShoppingBinding(@NonNull FrameLayout rootView, @NonNull FloatingActionButton fab,
      @NonNull EmptyStateBinding emptyStateBinding, @Nullable EmptyScreenBinding noDataBinding,
      @NonNull RecyclerView recyclerView, @NonNull ProgressBar streamListProgress) {
    this.rootView = rootView;
    this.emptyStateBinding = emptyStateBinding;
    this.noDataBinding = noDataBinding;
  }
}
