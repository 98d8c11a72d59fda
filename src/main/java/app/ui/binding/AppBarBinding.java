/*
 * Keeps a root ConstraintLayout and a Toolbar handed in by the caller, exposing the root under two
 * field names.
 */
package app.ui.binding;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.appbar.AppBarLayout;

public final class AppBarBinding {
    @NonNull public final ConstraintLayout rootView;

    @NonNull public final Toolbar toolbar;

    /**
     * Refers to the same object as rootView, since both are set from one argument, so either name
     * can be used.
     */
    public final ConstraintLayout root;

    public AppBarBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull AppBarLayout appBar,
            @NonNull Toolbar toolbar
    ) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.root = rootView;
    }
}
