/*
 * Holds a ConstraintLayout root, a RecyclerView, a text view and one WP7ProgressBar. The
 * constructor receives eight views and stores four distinct ones. The progress view is stored
 * twice, and the RecyclerView and text view are stored under names different from their
 * parameters.
 */
package app.ui.binding;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import ir.alirezabdn.wp7progress.WP7ProgressBar;

public final class FragmentTaskAllStaffBinding {
  public final ConstraintLayout rootView;

  public final RecyclerView recyclerTimeLog;

  public final AppCompatTextView switchView;

  public final WP7ProgressBar wp7progressBar;

  /**
   * The same object as wp7progressBar.
   */
  public final WP7ProgressBar progressBar;

  public FragmentTaskAllStaffBinding(ConstraintLayout rootView, TextView alertText,
      LinearLayout content, RecyclerView rv, ConstraintLayout container,
      AppCompatTextView dateTimeStampText1, AppCompatTextView txtHeading,
      WP7ProgressBar wp7progressBar) {
    this.rootView = rootView;
    // recyclerTimeLog is the view passed as rv.
    this.recyclerTimeLog = rv;
    // switchView is the view passed as txtHeading.
    this.switchView = txtHeading;
    this.wp7progressBar = wp7progressBar;
    this.progressBar = wp7progressBar;
  }

}
