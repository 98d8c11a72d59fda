/*
 * Keeps the activity-log screen's root and its empty-state card binding as passed. The progress
 * bar, list and empty text given to the constructor are not kept, so callers that need them must
 * hold their own references.
 */
package app.ui.binding;

import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

public final class FragmentDashboardActivityLogBinding {

    public final ConstraintLayout root;

    public final ActionCardBinding noDataCard;

    /**
     * noDataCard is filled from emptyViewBindingVal, an ActionCardBinding. The root is stored
     * as passed.
     */
    public FragmentDashboardActivityLogBinding(ConstraintLayout rootVal, ActionCardBinding emptyViewBindingVal, ProgressBar progressBarVal, RecyclerView listVal, AppCompatTextView emptyTextTextView) {
        root = rootVal;
        noDataCard = emptyViewBindingVal;
    }

}
