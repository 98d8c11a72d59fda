/*
 * Keeps only the root ConstraintLayout of a search layout. The constructor takes thirteen further
 * arguments, including text inputs, a nested title-bar binding, no-data containers, RecyclerViews,
 * a spinner and progress bars, and stores none of them, so they are reachable only through the
 * root.
 */
package app.ui.binding;

import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;

public final class SearchFormBinding2 {
  @NonNull
  public final ConstraintLayout rootView;

  public SearchFormBinding2(@NonNull ConstraintLayout rootView,
      @NonNull TextInputEditText address, @NonNull TextInputEditText body,
      @NonNull TextInputEditText lastname, @NonNull AppCompatImageView imgCategory,
      @NonNull AppCompatImageView imgListTyoe, @NonNull TitleBarBinding includedToolbar,
      @NonNull RelativeLayout noDataView, @NonNull RelativeLayout noDataView2,
      @NonNull RecyclerView recyclerView, @NonNull RecyclerView recyclerView2,
      @NonNull Spinner spnState, @NonNull ProgressBar streamListProgress,
      @NonNull ProgressBar streamListProgress2) {
    this.rootView = rootView;
  }
}
