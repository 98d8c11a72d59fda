package app.ui.binding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Exposes the root and the nested empty-state binding. noData is a binding object of its own, not
 * a View.
 */
public final class ContentBinding2 {
    @NonNull public final ConstraintLayout rootView;

    @NonNull public final EmptyStateBinding2 noData;

    public final EmptyStateBinding2 noDataBinding;

    public ContentBinding2(
            @NonNull ConstraintLayout rootView,
            @NonNull LinearLayout contentLayout,
            @NonNull EmptyStateBinding2 noData,
            @NonNull RecyclerView listView,
            @NonNull AppCompatTextView titleText
    ) {
        this.rootView = rootView;
        this.noData = noData;
        this.noDataBinding = noData;
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }
}
