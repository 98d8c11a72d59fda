/*
 * Wraps a FrameLayout root and the EmptyScreenBinding of a nested layout; the RecyclerView
 * argument goes into no field.
 */
package app.ui.binding;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public final class FrameBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final EmptyScreenBinding contentBinding;

  /**
   * Same object as rootView, set from the same argument.
   */
  public final FrameLayout frameRoot;

  public FrameBinding(@NonNull FrameLayout rootView, @NonNull EmptyScreenBinding contentBinding,
      @NonNull RecyclerView recyclerAddTax) {
    this.rootView = rootView;
    this.contentBinding = contentBinding;
    this.frameRoot = rootView;
  }
}
