/*
 * Collects the views of a list screen under a root ConstraintLayout: a title, a RecyclerView, a
 * nested CancelHeaderBinding header, an EmptyScreenBinding for the empty state and a
 * WP7ProgressBar.
 */
package app.ui.binding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import ir.alirezabdn.wp7progress.WP7ProgressBar;

public final class RecyclerScreenBinding {
    @NonNull public final ConstraintLayout rootView;

    @NonNull public final AppCompatTextView titleText;

    @NonNull public final RecyclerView listView;

    @NonNull public final CancelHeaderBinding actionBar;

    @NonNull public final EmptyScreenBinding noData;

    @NonNull public final WP7ProgressBar progressBar;

    public RecyclerScreenBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull AppCompatTextView titleText,
            @NonNull RecyclerView listView,
            @NonNull CancelHeaderBinding actionBarView,
            @NonNull EmptyScreenBinding noData,
            @NonNull WP7ProgressBar progressBar,
            @NonNull LinearLayout addFabPatchHolder
    ) {
        this.rootView = rootView;
        this.titleText = titleText;
        this.listView = listView;
        this.actionBar = actionBarView;
        this.noData = noData;
        this.progressBar = progressBar;
    }
}
