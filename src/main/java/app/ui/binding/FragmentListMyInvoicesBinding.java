/*
 * Inflates the invoice list layout, checks its two required child views, and wraps the root
 * together with the empty-screen binding. The empty-screen binding is exposed through two fields
 * that always hold the same reference.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import norrizo.app.R;

public final class FragmentListMyInvoicesBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @Nullable
  public final EmptyScreenBinding noDataBinding;

  /**
   * Set to the same object as noDataBinding, so the two are both null or both point at one
   * binding.
   */
  public final EmptyScreenBinding emptyLayout;

  public FragmentListMyInvoicesBinding(@NonNull ConstraintLayout rootView,
      @Nullable EmptyScreenBinding noDataBinding, @NonNull RecyclerView recyclerMyInvoice) {
    this.rootView = rootView;
    this.noDataBinding = noDataBinding;
    this.emptyLayout = noDataBinding;
  }

  @NonNull
  public static FragmentListMyInvoicesBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflated without a parent, so the caller attaches the returned root.
    View rootView = inflater.inflate(R.layout.fragment_list_my_invoices, null, false);
    // Holds the name of the first required view that is missing.
    String missingId;
    // The no-data view is checked before the RecyclerView, so if both are missing the message
    // names noDataView.
    missing: {
      View noDataView = rootView.findViewById(R.id.no_data_View);
      if (noDataView == null) {
        missingId = "noDataView";
        break missing;
      }
      EmptyScreenBinding noDataBinding = EmptyScreenBinding.bind(noDataView);

      RecyclerView recyclerMyInvoice = rootView.findViewById(R.id.recycler_my_invoice);
      if (recyclerMyInvoice == null) {
        missingId = "recyclerMyInvoice";
        break missing;
      }

      // The RecyclerView is checked but not stored; the cast requires a ConstraintLayout root.
      return new FragmentListMyInvoicesBinding((ConstraintLayout) rootView, noDataBinding,
          recyclerMyInvoice);
    }
    // Produces, for example, Missing required view with ID: recyclerMyInvoice.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
