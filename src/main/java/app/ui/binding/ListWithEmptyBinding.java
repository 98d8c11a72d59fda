/*
 * Holds a list screen's root and its nested ActionCardBinding; the progress bar, list and no-job
 * text are received but not kept.
 */
package app.ui.binding;

import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

public final class ListWithEmptyBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final ActionCardBinding listLayout;

    /**
     * No lookups or runtime null checks run; content is exposed as listLayout.
     */
    public ListWithEmptyBinding(@NonNull ConstraintLayout root,
                                 @NonNull ActionCardBinding content, @NonNull ProgressBar progressBar,
                                 @NonNull RecyclerView rvEstimateList,
                                 @NonNull AppCompatTextView txtNoJob) {
        this.root = root;
        this.listLayout = content;
    }
}
