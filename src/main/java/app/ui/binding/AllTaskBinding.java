/*
 * Inflates the all-tasks fragment layout, checks four children in a fixed order and throws on the
 * first one missing. The returned holder keeps only the root and the empty-screen include, and
 * getRoot hands back that same ConstraintLayout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import norrizo.app.R;

public final class AllTaskBinding {
  public final ConstraintLayout rootView;

  public final EmptyScreenBinding noDataView;

  /**
   * Same object as noDataView, because both fields are assigned from one constructor argument.
   */
  public final EmptyScreenBinding noData;

  /**
   * details, progress and recyclerTask are received but not stored, so after construction they can
   * be reached only by looking them up under rootView.
   */
  public AllTaskBinding(ConstraintLayout rootView, EmptyStateBinding details, EmptyScreenBinding noDataView, ProgressBar progress, RecyclerView recyclerTask) {
    this.rootView = rootView;
    this.noDataView = noDataView;
    this.noData = noDataView;
  }

  public static AllTaskBinding inflate(LayoutInflater inflater) {
    View root = inflater.inflate(R.layout.fragment_all_task, null, false);

    String missingId;
    // Each view is looked up only after the previous one was found
    lookup: {
      // Looked up under R.id.no_data and reported as "noData" in the error, although the local
      // variable is named details.
      View details = root.findViewById(R.id.no_data);
      if (details == null) {
        missingId = "noData";
        break lookup;
      }
      // The include is wrapped only after its null check, so EmptyStateBinding.bind never receives
      // null here; the binding it returns is passed on but not kept.
      EmptyStateBinding binding_details = EmptyStateBinding.bind(details);

      View noDataView = root.findViewById(R.id.no_data_View);
      if (noDataView == null) {
        missingId = "noDataView";
        break lookup;
      }
      EmptyScreenBinding binding_noDataView = EmptyScreenBinding.bind(noDataView);

      ProgressBar progressBarLoadTasks = root.findViewById(R.id.progress_bar_load_tasks);
      if (progressBarLoadTasks == null) {
        missingId = "progressBarLoadTasks";
        break lookup;
      }

      RecyclerView recyclerTask = root.findViewById(R.id.recycler_task);
      if (recyclerTask == null) {
        missingId = "recyclerTask";
        break lookup;
      }

      return new AllTaskBinding((ConstraintLayout) root, binding_details, binding_noDataView,
          progressBarLoadTasks, recyclerTask);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }
}
