package app.ui.binding;

import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

public final class EmptyListBinding {

    public final ConstraintLayout root;

    public final ActionCardBinding noDataCard;

    /**
     * noDataCard is taken from emptyViewBindingVal, an ActionCardBinding. It is stored as
     * passed, with no null check.
     */
    public EmptyListBinding(ConstraintLayout rootVal, AppCompatImageView emptyList0Val, ActionCardBinding emptyViewBindingVal, ProgressBar progressBarVal, RecyclerView listVal, AppCompatTextView emptyTextTextView) {
        root = rootVal;
        noDataCard = emptyViewBindingVal;
    }

    
}
