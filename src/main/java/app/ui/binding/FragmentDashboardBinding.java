package app.ui.binding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import ir.alirezabdn.wp7progress.WP7ProgressBar;

/**
 * Views of fragment_dashboard that DashboardFragment reads. DashboardFragment looks the views up
 * and passes them in id order. The cards it shows or hides by configuration are the time-booked
 * card (summaryCard), the slider panel (cpClubCard) and the tabbed task pager (tasksCard);
 * loadingLayout is the root of the layout_noData loading animation.
 */
public final class FragmentDashboardBinding {
    public final ConstraintLayout rootView;

    public final ConstraintLayout summaryCard;

    public final LinearLayout loadingLayout;

    public final ImageView marketingImage;

    public final RelativeLayout cpClubCard;

    public final ViewPager tasksCard;

    public FragmentDashboardBinding(ConstraintLayout rootView,
            AppCompatImageView appCompatImageView16, AppCompatImageView appCompatImageView17,
            ConstraintLayout clEstimate, ConstraintLayout clInvoice, ConstraintLayout clTimeBooked,
            TabLayout dashboardTabs, LottieStateBinding layoutNoData, ImageView marketingImage,
            NestedScrollView nestedScrollView2, ProgressBar progressbar,
            RecyclerView recycleSlider, RecyclerView recyclerEstimate,
            RecyclerView recyclerInvoice, RelativeLayout rlSlider,
            AppCompatTextView timeBookedToday, AppCompatTextView txtEstimateTitle,
            AppCompatTextView txtInvoiceTitle, AppCompatTextView txtTimeTitle,
            ViewPager viewPagerProfile, WP7ProgressBar wp7progressBar) {
        this.rootView = rootView;
        this.summaryCard = clTimeBooked;
        this.loadingLayout = layoutNoData.root;
        this.marketingImage = marketingImage;
        this.cpClubCard = rlSlider;
        this.tasksCard = viewPagerProfile;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
