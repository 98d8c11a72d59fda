/*
 * Wraps a screen's root ConstraintLayout together with the nested EmptyScreenBinding for its
 * no-data panel; the binding exposes just these two of the views its constructor receives.
 */
package app.ui.binding;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;

public final class AppBarScreenBinding {
    @NonNull public final ConstraintLayout rootView;

    @NonNull public final EmptyScreenBinding noData;

    /**
     * Takes every view of the layout as a non-null argument, so a caller must have found all of
     * them before it can build the binding.
     */
    public AppBarScreenBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull AppBarLayout appBar,
            @NonNull TextView titleText,
            @NonNull EmptyScreenBinding noData,
            @NonNull RecyclerView listView,
            @NonNull Toolbar toolbar,
            @NonNull AppCompatTextView llHead,
            @NonNull AppCompatTextView dashboard
    ) {
        this.rootView = rootView;
        this.noData = noData;
    }
}
