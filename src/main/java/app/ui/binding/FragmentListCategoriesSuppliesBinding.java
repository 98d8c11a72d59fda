/*
 * Holds a list screen's ConstraintLayout root, its floating action button and a nested empty-state
 * binding. Its public constructor is the only way to build it, and getRoot returns the stored
 * root.
 */
package app.ui.binding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class FragmentListCategoriesSuppliesBinding {
  public final ConstraintLayout rootView;

  public final FloatingActionButton addButton;

  public final EmptyScreenBinding emptyState;

  /**
   * recyclerView is accepted but not kept.
   */
  public FragmentListCategoriesSuppliesBinding(ConstraintLayout rootView,
      FloatingActionButton addButton, EmptyScreenBinding emptyState,
      RecyclerView recyclerView) {
    this.rootView = rootView;
    this.addButton = addButton;
    this.emptyState = emptyState;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }
}
