/*
 * Holds the views of the detailed estimate screen as final fields that the constructor sets once.
 * Nothing here inflates the layout or looks views up, so the caller finds each view and passes it
 * in the constructor's parameter order. The fields are never reassigned, so refreshing the views
 * means building a new binding.
 */
package app.ui.binding;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

/**
 * Views of activity_show_details_of_d_estimate, the detailed estimate screen: action bar,
 * estimate summary, tabs and pager. noData is the no_data empty state.
 */
public final class ActivityShowDetailsOfDEstimateBinding {
    public final FrameLayout rootView;

    public final AppCompatButton btnMail;

    public final AppCompatButton btnMoreAction;

    public final ConstraintLayout constraintHasDetails;

    public final TabLayout estimateTabs;

    public final AppCompatImageView imgBack;

    public final AppCompatImageView imgSetting;

    public final ConstraintLayout llEstimateDetails;

    /**
     * This field is a nested binding rather than a view, so the empty state's own views are
     * reached through its fields.
     */
    public final EmptyStateBinding noData;

    public final ImageView syncStatus;

    public final AppCompatTextView txtAmount;

    public final AppCompatTextView txtEstimateTitle;

    public final AppCompatTextView txtExpriyDate;

    public final AppCompatTextView txtName;

    public final AppCompatTextView txtStartDate;

    public final AppCompatTextView txtStatus;

    public final ViewPager viewPagerEstimate;

    /**
     * Of the 23 parameters, only the 17 whose names match a field are kept. cstr1, ll, llc, llc2,
     * ll2 and rl are taken in but not stored, so those views cannot be reached through this
     * binding.
     */
    public ActivityShowDetailsOfDEstimateBinding(FrameLayout rootView, AppCompatButton btnMail,
            AppCompatButton btnMoreAction, ConstraintLayout constraintHasDetails,
            ConstraintLayout cstr1, TabLayout estimateTabs, AppCompatImageView imgBack,
            AppCompatImageView imgSetting, LinearLayout ll, LinearLayoutCompat llc,
            ConstraintLayout llEstimateDetails, LinearLayoutCompat llc2, LinearLayout ll2,
            EmptyStateBinding noData, RelativeLayout rl, ImageView syncStatus,
            AppCompatTextView txtAmount, AppCompatTextView txtEstimateTitle,
            AppCompatTextView txtExpriyDate, AppCompatTextView txtName,
            AppCompatTextView txtStartDate, AppCompatTextView txtStatus,
            ViewPager viewPagerEstimate) {
        // Each argument is stored as given, with no null check. A null passed in stays null in its
        // field and only fails when that field is used.
        this.rootView = rootView;
        this.btnMail = btnMail;
        this.btnMoreAction = btnMoreAction;
        this.constraintHasDetails = constraintHasDetails;
        this.estimateTabs = estimateTabs;
        this.imgBack = imgBack;
        this.imgSetting = imgSetting;
        this.llEstimateDetails = llEstimateDetails;
        this.noData = noData;
        this.syncStatus = syncStatus;
        this.txtAmount = txtAmount;
        this.txtEstimateTitle = txtEstimateTitle;
        this.txtExpriyDate = txtExpriyDate;
        this.txtName = txtName;
        this.txtStartDate = txtStartDate;
        this.txtStatus = txtStatus;
        this.viewPagerEstimate = viewPagerEstimate;
    }
}

