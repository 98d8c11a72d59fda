/*
 * Inflates the expense list fragment layout, checks that its empty-screen include and its recycler
 * view are present, and returns a holder for the root and the include. The first missing child
 * stops inflation with a NullPointerException that names it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import norrizo.app.R;

public final class ExpenseListBinding {
  public final ConstraintLayout rootView;

  public final EmptyScreenBinding noDataView;

  /**
   * Same object as noDataView; both fields point to the one EmptyScreenBinding passed in.
   */
  public final EmptyScreenBinding noData;

  /**
   * recyclerExpense is checked by inflate but kept in no field.
   */
  public ExpenseListBinding(ConstraintLayout rootView, EmptyScreenBinding noDataView, RecyclerView recyclerExpense) {
    this.rootView = rootView;
    this.noDataView = noDataView;
    this.noData = noDataView;
  }

  public static ExpenseListBinding inflate(LayoutInflater inflater) {
    View root = inflater.inflate(R.layout.fragment_list_expense, null, false);

    String missingId;
    // Each view is looked up only after the previous one was found
    lookup: {
      View noDataView = root.findViewById(R.id.no_data_View);
      if (noDataView == null) {
        missingId = "noDataView";
        break lookup;
      }
      // The include is wrapped only after its null check, so EmptyScreenBinding.bind never
      // receives null here.
      EmptyScreenBinding binding_noDataView = EmptyScreenBinding.bind(noDataView);

      RecyclerView recyclerExpense = root.findViewById(R.id.recycler_expense);
      if (recyclerExpense == null) {
        missingId = "recyclerExpense";
        break lookup;
      }

      return new ExpenseListBinding((ConstraintLayout) root, binding_noDataView, recyclerExpense);
    }
    // If noDataView is missing, recyclerExpense is never looked up and the message ends in
    // "noDataView".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }
}
