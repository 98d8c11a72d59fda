/*
 * Holds typed references for a layout rooted at a ConstraintLayout: a TitleBarBinding, a text
 * input, two nested empty-state bindings, a list and a WP7ProgressBar. The constructor keeps every
 * argument except the LinearLayout named toolbarBinding.
 */
package app.ui.binding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;

import ir.alirezabdn.wp7progress.WP7ProgressBar;

public final class SearchBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TitleBarBinding headerBinding;

  @NonNull
  public final TextInputEditText searchInput;

  /**
   * An EmptyStateBinding filled from the toolbar argument, not from the LinearLayout argument
   * named toolbarBinding.
   */
  @NonNull
  public final EmptyStateBinding toolbar;

  /**
   * An EmptyScreenBinding filled from the footer argument.
   */
  @NonNull
  public final EmptyScreenBinding footer;

  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final WP7ProgressBar progressBar;

  public SearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull TitleBarBinding headerBinding, @NonNull TextInputEditText searchInput,
      @NonNull LinearLayout toolbarBinding, @NonNull EmptyStateBinding toolbar,
      @NonNull EmptyScreenBinding footer, @NonNull RecyclerView listView,
      @NonNull WP7ProgressBar progressBar) {
    this.rootView = rootView;
    this.headerBinding = headerBinding;
    this.searchInput = searchInput;
    this.toolbar = toolbar;
    this.footer = footer;
    this.listView = listView;
    this.progressBar = progressBar;
  }
}
