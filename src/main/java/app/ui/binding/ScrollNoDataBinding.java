/*
 * Wraps a NestedScrollView-rooted screen and keeps its nested EmptyScreenBinding, reachable as
 * both noData and noDataView.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

public final class ScrollNoDataBinding {
    @NonNull public final NestedScrollView scrollView;

    @NonNull public final EmptyScreenBinding noData;

    public final EmptyScreenBinding noDataView;

    /**
     * The root argument is stored as scrollView, which getRoot returns; both no-data fields are
     * set from the single noData argument, so they always hold the same binding.
     */
    public ScrollNoDataBinding(
            @NonNull NestedScrollView rootView,
            @NonNull AppCompatTextView titleTxt,
            @NonNull FrameLayout header,
            @NonNull View contentList,
            @NonNull LinearLayout headerLayout,
            @NonNull EmptyScreenBinding noData,
            @NonNull RecyclerView listView,
            @NonNull RelativeLayout invoiceCard
    ) {
        this.scrollView = rootView;
        this.noData = noData;
        this.noDataView = noData;
    }

    public NestedScrollView getRoot() {
        return scrollView;
    }
}
