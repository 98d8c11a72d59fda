/*
 * Keeps the root ConstraintLayout and the empty-screen binding of a supplies list. The floating
 * button and RecyclerView passed to the constructor are not stored, and getRoot hands back the
 * stored root.
 */
package app.ui.binding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class FragmentListSuppliesBinding {

    public final ConstraintLayout root;

    public final EmptyScreenBinding noDataViewBinding;

    public FragmentListSuppliesBinding(ConstraintLayout rootVal, FloatingActionButton fab10Val, EmptyScreenBinding emptyViewBindingVal, RecyclerView listVal) {
        root = rootVal;
        noDataViewBinding = emptyViewBindingVal;
    }

    

    public ConstraintLayout getRoot() {
        return root;
    }
}
