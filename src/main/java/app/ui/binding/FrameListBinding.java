/*
 * Builds a binding for a FrameLayout-rooted list screen: inflate loads the layout, finds the
 * no-data container and the RecyclerView, wraps the former in an EmptyScreenBinding and hands both
 * to the constructor, which keeps the root and the empty-state binding.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import norrizo.app.R;

public final class FrameListBinding {
    @NonNull public final FrameLayout rootView;

    @NonNull public final EmptyScreenBinding noData;

    public FrameListBinding(
            @NonNull FrameLayout rootView,
            @NonNull EmptyScreenBinding noData,
            @NonNull RecyclerView listView
    ) {
        this.rootView = rootView;
        this.noData = noData;
    }

    /**
     * Inflates fragment_invoice (the list tabs share its no_data_View and recycler_client_invoice)
     * with no parent.
     */
    @NonNull
    public static FrameListBinding inflate(@NonNull LayoutInflater inflater) {
        View rootView = inflater.inflate(R.layout.fragment_invoice, null, false);
        View noDataView = rootView.findViewById(R.id.no_data_View);
        RecyclerView listView = rootView.findViewById(R.id.recycler_client_invoice);
        // Both lookups run before this check, and when both fail the message names noDataView,
        // because that view is tested first.
        if (noDataView == null || listView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(noDataView == null ? "noDataView" : "recyclerClientInvoice"));
        }
        // The cast requires the layout's top-level view to be a FrameLayout.
        return new FrameListBinding((FrameLayout) rootView, EmptyScreenBinding.bind(noDataView), listView);
    }

    public FrameLayout getRoot() {
        return rootView;
    }
}
