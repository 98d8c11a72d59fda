/*
 * Binds a list screen made of a full-screen loader, an empty-screen include, a recycler view and a
 * status text, and exposes the root, the include and the list. bind checks the four children in
 * that order, and getRoot returns the root that bind received.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import norrizo.app.R;

public final class LoadingListBinding {
  public final ConstraintLayout rootView;

  public final EmptyScreenBinding noDataView;

  public final RecyclerView recycler;

  /**
   * Same object as noDataView; both fields come from the noData argument.
   */
  public final EmptyScreenBinding noData;

  /**
   * customLoaderFull and titleTxt are checked by bind but kept in no field.
   */
  public LoadingListBinding(ConstraintLayout rootView, ProgressBar customLoaderFull, EmptyScreenBinding noData, RecyclerView rvRequests, AppCompatTextView titleTxt) {
    this.rootView = rootView;
    this.noDataView = noData;
    this.recycler = rvRequests;
    this.noData = noData;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * rootView must be a ConstraintLayout holding the loader, the empty-state block, the list and
   * the status text, or this throws naming the first view that is missing.
   */
  public static LoadingListBinding bind(View rootView) {
    String missingId;
    // The label shares its name with the local variable, which Java allows because labels live in
    // their own namespace; break missingId leaves the block while the variable keeps the last name
    // assigned.
    missingId: {
      // The name is set before each lookup instead of inside the null branch, so at any break it
      // names the view that just failed; a missing recyclerView, for example, leaves "rvRequests".
      missingId = "customLoaderFull";
      ProgressBar customLoaderFull = rootView.findViewById(R.id.loading_progress);
      if (customLoaderFull == null) {
        break missingId;
      }

      missingId = "noData";
      View noData = rootView.findViewById(R.id.no_data_View);
      if (noData == null) {
        break missingId;
      }
      EmptyScreenBinding noDataBinding = EmptyScreenBinding.bind(noData);

      missingId = "rvRequests";
      RecyclerView rvRequests = rootView.findViewById(R.id.recyclerView);
      if (rvRequests == null) {
        break missingId;
      }

      missingId = "titleTxt";
      AppCompatTextView titleTxt = rootView.findViewById(R.id.tvStatus);
      if (titleTxt == null) {
        break missingId;
      }

      // rootView must itself be a ConstraintLayout, or this cast throws a ClassCastException after
      // all four lookups succeeded.
      return new LoadingListBinding((ConstraintLayout) rootView, customLoaderFull, noDataBinding, rvRequests, titleTxt);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
