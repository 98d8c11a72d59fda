package app.ui.binding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class FabListBinding4 {

    public final ConstraintLayout root;

    public final EmptyStateBinding2 noDataViewBinding;

    /**
     * Exposes the root and the empty-state binding, both stored as passed with no null check.
     */
    public FabListBinding4(ConstraintLayout rootVal, FloatingActionButton fab10Val, EmptyStateBinding2 emptyViewBindingVal, RecyclerView listVal) {
        root = rootVal;
        noDataViewBinding = emptyViewBindingVal;
    }

    

    public ConstraintLayout getRoot() {
        return root;
    }
}
