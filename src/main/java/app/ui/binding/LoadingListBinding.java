package app.ui.binding;

import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

public final class LoadingListBinding {
  public final ConstraintLayout rootView;

  public final EmptyStateBinding2 noDataView;

  public final RecyclerView recycler;

  public final EmptyStateBinding2 noData;

  public LoadingListBinding(ConstraintLayout rootView, ProgressBar customLoaderFull, EmptyStateBinding2 noData, RecyclerView rvRequests, AppCompatTextView titleTxt) {
    this.rootView = rootView;
    // Fields take their values from differently named parameters, noData and rvRequests.
    // customLoaderFull and titleTxt are not stored.
    this.noDataView = noData;
    this.recycler = rvRequests;
    this.noData = noData;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }
}
