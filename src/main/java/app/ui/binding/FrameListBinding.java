package app.ui.binding;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Frame root holding a list. Exposes the root and the nested empty-state binding.
 */
public final class FrameListBinding {
    @NonNull public final FrameLayout rootView;

    @NonNull public final EmptyStateBinding2 noData;

    public FrameListBinding(
            @NonNull FrameLayout rootView,
            @NonNull EmptyStateBinding2 noData,
            @NonNull RecyclerView listView
    ) {
        this.rootView = rootView;
        this.noData = noData;
    }

    public FrameLayout getRoot() {
        return rootView;
    }
}
