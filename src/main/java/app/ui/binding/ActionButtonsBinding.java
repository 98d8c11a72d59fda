/*
 * Holds typed references to a screen's root ConstraintLayout, two buttons, a nested
 * CancelHeaderBinding header and a message TextView, all supplied by the caller and fixed once the
 * constructor returns.
 */
package app.ui.binding;

import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class ActionButtonsBinding {
    @NonNull public final ConstraintLayout rootView;

    @NonNull public final Button firstButton;

    @NonNull public final Button secondButton;

    @NonNull public final CancelHeaderBinding actionBar;

    @NonNull public final TextView messageText;

    /**
     * Fills each final field from its argument by position: firstButton gets buttonDelete and
     * secondButton gets buttonSave, so swapping those two arguments swaps the buttons callers act
     * on.
     */
    public ActionButtonsBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull Button buttonDelete,
            @NonNull Button buttonSave,
            @NonNull CancelHeaderBinding actionBarView,
            @NonNull LinearLayout contentLayout,
            @NonNull TextView messageText
    ) {
        this.rootView = rootView;
        this.firstButton = buttonDelete;
        this.secondButton = buttonSave;
        this.actionBar = actionBarView;
        this.messageText = messageText;
    }
}
