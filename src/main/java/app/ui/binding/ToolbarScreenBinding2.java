/*
 * Keeps a ConstraintLayout root, two nested bindings and a WP7ProgressBar for a layout that also
 * has an app bar, a toolbar, a text input and a list. Only those four are stored; the other views
 * must be found from rootView.
 */
package app.ui.binding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.textfield.TextInputEditText;

import ir.alirezabdn.wp7progress.WP7ProgressBar;

public final class ToolbarScreenBinding2 {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * An EmptyStateBinding, not the androidx Toolbar, which arrives as toolbarTool and goes into no
   * field.
   */
  @NonNull
  public final EmptyStateBinding toolbar;

  @NonNull
  public final EmptyScreenBinding contentBinding;

  @NonNull
  public final WP7ProgressBar progressBar;

  public ToolbarScreenBinding2(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull TextInputEditText actvSearch,
      @NonNull LinearLayout heaerContent, @NonNull EmptyStateBinding toolbar,
      @NonNull EmptyScreenBinding contentBinding, @NonNull RecyclerView listView,
      @NonNull Toolbar toolbarTool, @NonNull WP7ProgressBar progressBar) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.contentBinding = contentBinding;
    this.progressBar = progressBar;
  }
}
