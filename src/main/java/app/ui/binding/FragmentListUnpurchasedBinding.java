/*
 * Wraps the unpurchased list screen's root and its empty-state binding, taking views the caller
 * has already found. The button and card list passed in are not stored, and the class offers no
 * getRoot.
 */
package app.ui.binding;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

public final class FragmentListUnpurchasedBinding {

    public final ConstraintLayout root;

    public final EmptyScreenBinding noDataViewBinding;

    /**
     * Exposes the root and the empty-state binding passed as emptyViewBindingVal.
     */
    public FragmentListUnpurchasedBinding(ConstraintLayout rootVal, AppCompatButton btnNewUserVal, EmptyScreenBinding emptyViewBindingVal, RecyclerView recyclerCardsVal) {
        root = rootVal;
        noDataViewBinding = emptyViewBindingVal;
    }

    
}
