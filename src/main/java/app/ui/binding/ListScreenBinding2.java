/*
 * Groups the views of a list screen: a root ConstraintLayout, a FloatingActionButton for adding,
 * the RecyclerView, an empty-state layout with its text, and a nested CancelHeaderBinding header.
 */
package app.ui.binding;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class ListScreenBinding2 {
    @NonNull public final ConstraintLayout rootView;

    @NonNull public final FloatingActionButton addButton;

    @NonNull public final RecyclerView listView;

    @NonNull public final ConstraintLayout emptyLayout;

    @NonNull public final CancelHeaderBinding actionBar;

    @NonNull public final TextView emptyText;

    public ListScreenBinding2(
            @NonNull ConstraintLayout rootView,
            @NonNull FloatingActionButton addButton,
            @NonNull RecyclerView listView,
            @NonNull ConstraintLayout emptyLayout,
            @NonNull CancelHeaderBinding actionBar,
            @NonNull TextView emptyText,
            @NonNull TextView actionHint
    ) {
        this.rootView = rootView;
        this.addButton = addButton;
        this.listView = listView;
        this.emptyLayout = emptyLayout;
        this.actionBar = actionBar;
        this.emptyText = emptyText;
    }
}
