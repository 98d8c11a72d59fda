/*
 * Holds the visits screen's views as passed to its constructor: the add button, the status
 * spinner, the visit list, a progress bar and a nested empty-screen binding. getRoot() returns the
 * outer FrameLayout.
 */
package app.core.databinding;

import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.EmptyScreenBinding;
import ir.alirezabdn.wp7progress.WP7ProgressBar;

/**
 * Views of fragment_visits: the job's visit list, its status filter and empty state.
 */
public final class FragmentVisitsBinding {
    public final FrameLayout rootView;

    public final AppCompatTextView btnAddNew;

    /**
     * A nested binding for the included empty screen, not a single view. Its own views are reached
     * through it.
     */
    public final EmptyScreenBinding noDataView;

    public final WP7ProgressBar progressLoader;

    public final RecyclerView recyclerJobVisits;

    public final Spinner spinnStatus;

    /**
     * Views are stored by position with no lookup or null check, so the caller decides which view
     * ends up in each field.
     */
    public FragmentVisitsBinding(FrameLayout rootView, AppCompatTextView btnAddNew,
            LinearLayout linearLayout22, EmptyScreenBinding noDataView,
            WP7ProgressBar progressLoader, RecyclerView recyclerJobVisits, Spinner spinnStatus) {
        this.rootView = rootView;
        this.btnAddNew = btnAddNew;
        this.noDataView = noDataView;
        this.progressLoader = progressLoader;
        this.recyclerJobVisits = recyclerJobVisits;
        this.spinnStatus = spinnStatus;
    }

    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }
}

