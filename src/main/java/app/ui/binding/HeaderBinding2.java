/*
 * Pairs a root ConstraintLayout with a nested CancelHeaderBinding and a title text view, all
 * supplied by the caller and held in final fields.
 */
package app.ui.binding;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class HeaderBinding2 {
    @NonNull public final ConstraintLayout rootView;

    @NonNull public final CancelHeaderBinding actionBar;

    @NonNull public final AppCompatTextView titleText;

    public HeaderBinding2(
            @NonNull ConstraintLayout rootView,
            @NonNull CancelHeaderBinding actionBarView,
            @NonNull AppCompatTextView titleText
    ) {
        this.rootView = rootView;
        // The header binding is stored as given, so this object and its builder refer to the same
        // header views.
        this.actionBar = actionBarView;
        this.titleText = titleText;
    }
}
