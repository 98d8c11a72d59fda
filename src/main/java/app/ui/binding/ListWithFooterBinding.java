/*
 * Holds a document list's root and its nested empty-screen binding; the list, progress bar and
 * footer text are received but not kept.
 */
package app.ui.binding;

import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

public final class ListWithFooterBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final EmptyScreenBinding listLayout;

    /**
     * No lookups or runtime null checks run; content is exposed as listLayout.
     */
    public ListWithFooterBinding(@NonNull ConstraintLayout root,
                                  @NonNull EmptyScreenBinding content, @NonNull RecyclerView rvDocuments,
                                  @NonNull ProgressBar progressBar,
                                  @NonNull AppCompatTextView txtFooter) {
        this.root = root;
        this.listLayout = content;
    }
}
