/*
 * Holds a work-order list's root and its nested ActionCardBinding; the progress bar, list and
 * no-data text are received but not kept.
 */
package app.ui.binding;

import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

public final class ListWithStatusBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final ActionCardBinding listLayout;

    /**
     * No lookups or runtime null checks run; content is exposed as listLayout.
     */
    public ListWithStatusBinding(@NonNull ConstraintLayout root,
                                  @NonNull ActionCardBinding content,
                                  @NonNull ProgressBar progressBar, @NonNull RecyclerView rvWorkOrder,
                                  @NonNull AppCompatTextView tvNoData) {
        this.root = root;
        this.listLayout = content;
    }
}
