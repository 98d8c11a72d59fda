/*
 * Holds the root ConstraintLayout and an optional empty-screen binding of a list layout with an
 * app bar. The toolbar, app bar, empty-list label, RecyclerView and two text views passed in are
 * not stored.
 */
package app.ui.binding;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;

public final class ToolbarBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * May be null; callers must check it before using the empty-screen views.
   */
  @Nullable
  public final EmptyScreenBinding noDataBinding;

  public ToolbarBinding(@NonNull ConstraintLayout rootView, @NonNull AppBarLayout appBarLayout,
      @NonNull TextView emptyListLabel, @Nullable EmptyScreenBinding noDataBinding,
      @NonNull RecyclerView recyclerView, @NonNull Toolbar toolbar, @NonNull AppCompatTextView medId,
      @NonNull AppCompatTextView medName) {
    this.rootView = rootView;
    this.noDataBinding = noDataBinding;
  }
}
