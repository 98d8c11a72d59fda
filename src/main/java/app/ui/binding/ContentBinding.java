/*
 * Holds a content screen's root and its empty-screen section; the constructor receives every view
 * of the layout but keeps only those two.
 */
package app.ui.binding;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;

import ir.alirezabdn.wp7progress.WP7ProgressBar;

public final class ContentBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final EmptyScreenBinding recycler;

    /**
     * Does no lookups and no null checks; the caller finds each view and passes layoutNoData2,
     * which is exposed as recycler.
     */
    public ContentBinding(@NonNull ConstraintLayout root,
                           @NonNull ConstraintLayout constraintLayout3, @NonNull TextInputEditText editTextSearch,
                           @NonNull AppCompatImageView imgBack, @NonNull AppCompatImageView imgSearch,
                           @NonNull EmptyStateBinding layoutNoData,
                           @NonNull EmptyScreenBinding layoutNoData2,
                           @NonNull RecyclerView rvAssignContractor, @NonNull WP7ProgressBar wp7Loading) {
        this.root = root;
        this.recycler = layoutNoData2;
    }
}
