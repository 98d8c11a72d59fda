/*
 * Holds the leads screen's views as passed to its constructor, with no lookup or null check.
 * Unlike the other bindings in this document, it exposes its root as the field root and has no
 * getRoot().
 */
package app.core.databinding;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import app.ui.binding.EmptyStateBinding;
import app.ui.binding.EmptyScreenBinding;

/**
 * Views of fragment_leads: the leads list, the add button and both empty states.
 */
public final class LeadsBinding {
    public final CoordinatorLayout root;

    public final FloatingActionButton fabCreateLead;

    /**
     * noData and noDataView are two different nested bindings, one of type EmptyStateBinding and
     * one of type EmptyScreenBinding. Which one is shown is decided by the code that uses them.
     */
    public final EmptyStateBinding noData;

    public final EmptyScreenBinding noDataView;

    public final RecyclerView recyclerLeads;

    public LeadsBinding(CoordinatorLayout rootView, FloatingActionButton fabCreateLead,
            EmptyStateBinding noData, EmptyScreenBinding noDataView, RecyclerView recyclerLeads) {
        this.root = rootView;
        this.fabCreateLead = fabCreateLead;
        this.noData = noData;
        this.noDataView = noDataView;
        this.recyclerLeads = recyclerLeads;
    }
}

