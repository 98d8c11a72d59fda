/*
 * Binds an already-inflated tools list layout. bind looks up the empty panel and the recycler and
 * fails fast with a NullPointerException if either is absent. It then passes null for the other
 * constructor slots. Only the root and the empty-screen binding are kept, and getRoot returns that
 * root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import norrizo.app.R;

public final class ImageListBinding {

    public final ConstraintLayout root;

    public final EmptyScreenBinding noDataViewBinding;

    public ImageListBinding(ConstraintLayout rootVal, TextView bookingStatusPaidVal, ImageView transactionIdImageVal, EmptyScreenBinding emptyViewBindingVal, ConstraintLayout dropOffAdressCardVal, TextView orderDescrVal, RecyclerView listVal) {
        root = rootVal;
        noDataViewBinding = emptyViewBindingVal;
    }

    /**
     * Binds the tools list layout: its root, the empty panel "no_data_View" and the list
     * "recycler_tools" are required; the views it lacks are left null.
     */
    public static ImageListBinding bind(View rootView) {
        View noDataView = rootView.findViewById(R.id.no_data_View);
        if (noDataView == null) {
            throw new NullPointerException("Missing required view with ID: noDataView");
        }
        // The view found under recycler_tools is checked here, but the constructor does not keep
        // it, so callers must look it up again from root.
        RecyclerView list = rootView.findViewById(R.id.recycler_tools);
        if (list == null) {
            throw new NullPointerException("Missing required view with ID: list");
        }
        // The cast requires the given rootView to be a ConstraintLayout.
        return new ImageListBinding((ConstraintLayout) rootView, null, null,
                EmptyScreenBinding.bind(noDataView), null, null, list);
    }

    public ConstraintLayout getRoot() {
        return root;
    }
}
