/*
 * The constructor also takes a RecyclerView and a text view, which go into no field, so callers
 * that need them must look them up from rootView.
 */
package app.ui.binding;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Keeps only the root and the included empty screen, noDataView.
 */
public final class FragmentPropertiesBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final EmptyScreenBinding noDataView;

  /**
   * Stores its arguments without checks.
   */
  public FragmentPropertiesBinding(@NonNull ConstraintLayout rootView,
      @NonNull EmptyScreenBinding noDataView, @NonNull RecyclerView recyclerIncoiceStorage,
      @NonNull AppCompatTextView txtCloud) {
    this.rootView = rootView;
    this.noDataView = noDataView;
  }
}
