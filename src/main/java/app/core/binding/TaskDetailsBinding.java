/*
 * Holds the task details screen's views exactly as passed to its constructor, which does no lookup
 * or null check of its own. getRoot() returns the outer FrameLayout.
 */
package app.core.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import app.ui.binding.EmptyStateBinding;

/**
 * Views of activity_task_details: action bar, the task's summary, tabs and pager. noData is
 * the no_data empty state.
 */
public final class TaskDetailsBinding {
    public final FrameLayout rootView;

    public final AppCompatButton markCompleteButton;

    public final AppCompatButton moreActionButton;

    public final ConstraintLayout constraintLayout;

    /**
     * constraintLayout and hasTaskDetails have the same type and are stored by position, so if the
     * caller swaps the two arguments, neither the compiler nor this class notices.
     */
    public final ConstraintLayout hasTaskDetails;

    public final AppCompatImageView backButton;

    public final AppCompatImageView settingsButton;

    /**
     * A nested binding for the included empty-state layout rather than a view. Its own views are
     * reached through it.
     */
    public final EmptyStateBinding noData;

    public final AppCompatTextView dueDate;

    public final AppCompatTextView name;

    public final AppCompatTextView startedDate;

    public final AppCompatTextView status;

    /**
     * tabLayout and viewPager are kept as separate fields. This class does not link the tabs to
     * the pager, so that is left to the code that uses the binding.
     */
    public final TabLayout tabLayout;

    public final ViewPager viewPager;

    /**
     * Arguments are positional, and many share a type such as AppCompatTextView or
     * AppCompatImageView, so swapping two of the same type still compiles but binds the wrong
     * view.
     */
    public TaskDetailsBinding(FrameLayout rootView, AppCompatButton markCompleteButton,
            AppCompatButton moreActionButton, ConstraintLayout constraintLayout, View divider,
            FrameLayout frame, ConstraintLayout hasTaskDetails, AppCompatImageView backButton,
            AppCompatImageView settingsButton, LinearLayout linearLayout5,
            LinearLayoutCompat linearLayoutCompat11, EmptyStateBinding noData,
            RelativeLayout rlActionbar, AppCompatTextView dueDate,
            AppCompatTextView txtDueDateLabel, AppCompatTextView name,
            AppCompatTextView startedDate, AppCompatTextView txtStartedOnLabel,
            AppCompatTextView status, AppCompatTextView txtTitle, TabLayout tabLayout,
            ViewPager viewPager) {
        this.rootView = rootView;
        this.markCompleteButton = markCompleteButton;
        this.moreActionButton = moreActionButton;
        this.constraintLayout = constraintLayout;
        this.hasTaskDetails = hasTaskDetails;
        this.backButton = backButton;
        this.settingsButton = settingsButton;
        this.noData = noData;
        this.dueDate = dueDate;
        this.name = name;
        this.startedDate = startedDate;
        this.status = status;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }
}

