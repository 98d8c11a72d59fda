/*
 * Gathers the views passed to its constructor, eighteen arguments, into seventeen final fields.
 * Several fields are second names for the same object, so callers may use either name. Nothing is
 * looked up or checked, so a null argument stays null in every field that takes it.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import ir.alirezabdn.wp7progress.WP7ProgressBar;

/**
 * Exposes eleven dashboard views. txtNoData, txtNoData1, recyclerLeft, recyclerRight,
 * contentLayout, txtVersionLabel and view are passed to the constructor but not stored.
 */
public final class FragmentTaskMyTimeLogsBinding {
  public final ConstraintLayout rootView;

  public final FloatingActionButton fab;

  public final TextView headerTitle;

  public final LinearLayout leftLayer;

  public final LinearLayout rightLayer;

  public final TextView emptyText;

  public final TextView txtDashboardSubhead;

  public final RecyclerView recycler;

  public final RecyclerView recyclerView;

  public final AppCompatTextView counter;

  /**
   * The field keeps the parameter's spelling, wp7ProgresBar, so references must match it exactly.
   */
  public final WP7ProgressBar progressBar;

  /**
   * header, leftPanel, recyclerSecondary, rightPanel, root and subtitle form a second set of
   * names. Four of them repeat objects above (leftLayer, recyclerView, rightLayer, rootView), and
   * the other two hold txtNoData and txtNoData1.
   */
  public final TextView header;

  public final LinearLayout leftPanel;

  public final RecyclerView recyclerSecondary;

  public final LinearLayout rightPanel;

  public final ConstraintLayout root;

  public final TextView subtitle;

  public FragmentTaskMyTimeLogsBinding(ConstraintLayout rootView, FloatingActionButton fab, TextView headerTitle, TextView txtNoData, TextView txtNoData1, LinearLayout recyclerLeft, LinearLayout recyclerRight, LinearLayout leftLayer, LinearLayout rightLayer, TextView txtDashboardHeder, TextView txtDashboardSubhead, RecyclerView recyclerDashboard, RecyclerView recyclerView, ConstraintLayout contentLayout, AppCompatTextView txtVersionLabel, AppCompatTextView txtVersion, View view, WP7ProgressBar wp7ProgresBar) {
    this.rootView = rootView;
    this.fab = fab;
    this.headerTitle = headerTitle;
    this.leftLayer = leftLayer;
    this.rightLayer = rightLayer;
    // emptyText takes the txtDashboardHeder argument, recycler takes recyclerDashboard and counter
    // takes txtVersion, so find a field's view by the argument assigned to it, not by the field's
    // name.
    this.emptyText = txtDashboardHeder;
    this.txtDashboardSubhead = txtDashboardSubhead;
    this.recycler = recyclerDashboard;
    this.recyclerView = recyclerView;
    this.counter = txtVersion;
    this.progressBar = wp7ProgresBar;
    this.header = txtNoData;
    this.leftPanel = leftLayer;
    this.recyclerSecondary = recyclerView;
    this.rightPanel = rightLayer;
    this.root = rootView;
    this.subtitle = txtNoData1;
  }

}
