/*
 * Inflates a list layout and binds its no-data child through EmptyScreenBinding. It then checks
 * that a RecyclerView is present and builds the binding. The constructor keeps the root and the
 * empty-state binding but not the RecyclerView, which inflate still requires. A missing view ends
 * in a NullPointerException that names it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import norrizo.app.R;

public final class EstimateListBinding {
  public final ConstraintLayout rootView;

  public final EmptyScreenBinding emptyState;

  /**
   * recyclerExpense is accepted but not stored. Code that needs the list has to find it again
   * under rootView.
   */
  public EstimateListBinding(ConstraintLayout rootView,
      EmptyScreenBinding emptyState, RecyclerView recyclerExpense) {
    this.rootView = rootView;
    this.emptyState = emptyState;
  }

  public static EstimateListBinding inflate(LayoutInflater inflater) {
    // Inflated with no parent and not attached. getRoot returns this same view.
    View rootView = inflater.inflate(R.layout.fragment_list_estimate, null, false);
    // Each lookup records its view's name so that a missing view can be reported.
    String missingId;
    missingId: {
      missingId = "noDataView";
      View noDataView = rootView.findViewById(R.id.no_data_View);
      if (noDataView == null) {
        break missingId;
      }
      // Binding the no-data child happens before the RecyclerView lookup. A fault in the empty
      // screen therefore throws first, with the inner view's name.
      EmptyScreenBinding binding_noDataView = EmptyScreenBinding.bind(noDataView);

      missingId = "recyclerExpense";
      RecyclerView recyclerExpense = rootView.findViewById(R.id.recycler_expense);
      if (recyclerExpense == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout.
      return new EstimateListBinding((ConstraintLayout) rootView, binding_noDataView,
          recyclerExpense);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }
}
