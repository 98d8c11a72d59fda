package app.ui.binding;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

public final class ButtonListBinding2 {

    public final ConstraintLayout root;

    public final EmptyStateBinding2 noDataViewBinding;

    /**
     * Exposes the root and the empty-state binding passed as emptyViewBindingVal.
     */
    public ButtonListBinding2(ConstraintLayout rootVal, AppCompatButton btnNewUserVal, EmptyStateBinding2 emptyViewBindingVal, RecyclerView recyclerCardsVal) {
        root = rootVal;
        noDataViewBinding = emptyViewBindingVal;
    }

    
}
