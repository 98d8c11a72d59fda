/*
 * Wraps a list screen's root layout and an included empty-state binding. root and rootLayout hold
 * the same reference.
 */
package app.ui.binding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class FabListBinding {
    public final ConstraintLayout rootLayout;
    public final EmptyScreenBinding footer;
    public final ConstraintLayout root;

    public FabListBinding(
        ConstraintLayout rootLayout,
        FloatingActionButton floatingActionButton,
        EmptyScreenBinding emptyScreen,
        RecyclerView recyclerView
    ) {
        this.rootLayout = rootLayout;
        // footer holds the emptyScreen argument, so the field name and the parameter name differ.
        this.footer = emptyScreen;
        this.root = rootLayout;
    }
}
