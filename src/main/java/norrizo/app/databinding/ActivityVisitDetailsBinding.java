/*
 * Holds the inflated visit details layout with typed, non-null references to its text views,
 * buttons, TabLayout and ViewPager. All of them are looked up once in the private constructor, so
 * a layout missing any id fails when the binding is inflated rather than on first use.
 */
package norrizo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import norrizo.app.R;

/**
 * Views of activity_visit_details: the visit's header, status, action buttons, tabs and pager.
 */
public final class ActivityVisitDetailsBinding {
    public final LinearLayout rootView;

    public final AppCompatTextView txtHeader;

    public final AppCompatTextView txtVisitName;

    public final AppCompatTextView txtVisitDate;

    public final AppCompatTextView txtStatus;

    public final AppCompatButton btnUpdateStatus;

    public final AppCompatButton btnCall;

    public final AppCompatButton goToLocation;

    public final AppCompatButton btnMoreAction;

    public final AppCompatButton btnStartTimer;

    public final AppCompatButton btnStopTimer;

    public final TabLayout jobTabs;

    public final ViewPager viewPagerJobs;

    /**
     * Every field is assigned from the LinearLayout root; the first missing id aborts
     * construction.
     */
    private ActivityVisitDetailsBinding(LinearLayout rootView) {
        this.rootView = rootView;
        this.txtHeader = find(rootView, R.id.txt_header);
        this.txtVisitName = find(rootView, R.id.txt_visit_name);
        this.txtVisitDate = find(rootView, R.id.txt_visit_date);
        this.txtStatus = find(rootView, R.id.txt_status);
        this.btnUpdateStatus = find(rootView, R.id.btn_update_status);
        this.btnCall = find(rootView, R.id.btn_call);
        this.goToLocation = find(rootView, R.id.go_to_location);
        this.btnMoreAction = find(rootView, R.id.btn_moreAction);
        this.btnStartTimer = find(rootView, R.id.btn_startTimer);
        this.btnStopTimer = find(rootView, R.id.btn_stopTimer);
        this.jobTabs = find(rootView, R.id.job_tabs);
        this.viewPagerJobs = find(rootView, R.id.view_pager_jobs);
    }

    /**
     * Infers the view type from the target field, so no cast is written at each lookup.
     */
    private static <T extends View> T find(View root, int id) {
        T view = root.findViewById(id);
        if (view == null) {
            // The resource name in the message identifies which required view the layout lacks.
            throw new NullPointerException("Missing required view with ID: "
                    + root.getResources().getResourceName(id));
        }
        return view;
    }

    @NonNull
    public static ActivityVisitDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflated detached from any parent, so the activity must attach getRoot itself; the cast
        // requires the layout's root to be a LinearLayout.
        return new ActivityVisitDetailsBinding(
                (LinearLayout) inflater.inflate(R.layout.activity_visit_details, null, false));
    }

    @NonNull
    public LinearLayout getRoot() {
        // Passed to setContentView; every other field lives under this root.
        return rootView;
    }
}
