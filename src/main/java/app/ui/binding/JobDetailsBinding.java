/*
 * Holds the job details views that callers read. They come from a twenty-three-argument
 * constructor that keeps sixteen of them in final fields. Both empty-state bindings are kept,
 * noData and noDataView, each as its own binding type wrapping an included layout. Nothing is
 * looked up or checked here; each field is the argument given.
 */
package app.ui.binding;

import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Views of fragment_job_details. noData is the team-members empty state, noDataView the shared
 * empty screen; imgCall is the call icon beside the client's mobile number.
 */
public final class JobDetailsBinding {
    public final NestedScrollView rootView;

    public final AppCompatImageView imgCall;

    public final EmptyStateBinding noData;

    /**
     * noDataView is an EmptyScreenBinding while noData is an EmptyStateBinding; the two are
     * different types and cannot be swapped.
     */
    public final EmptyScreenBinding noDataView;

    /**
     * postInspectorView is a LinearLayout kept apart from txtPostInspector, so the container and
     * its text can each be reached directly.
     */
    public final LinearLayout postInspectorView;

    public final RelativeLayout rlClient;

    public final RelativeLayout rlProperty;

    public final AppCompatImageButton seeClientArrow;

    public final AppCompatImageButton seePropertyArrow;

    public final RecyclerView teamMembers;

    public final TextView txtBillingFrequency;

    public final TextView txtClient;

    public final AppCompatTextView txtMobile;

    public final TextView txtPostInspector;

    public final TextView txtSchedule;

    public final TextView txtproperty;

    public JobDetailsBinding(NestedScrollView rootView, ConstraintLayout constraintLayout,
            AppCompatImageView imgCall, LinearLayout linearLayout,
            ConstraintLayout constraintLayout2, EmptyStateBinding noData,
            EmptyScreenBinding noDataView, LinearLayout postInspectorView, TextView relToLabel,
            RelativeLayout rlClient, RelativeLayout rlProperty,
            AppCompatImageButton seeClientArrow, AppCompatImageButton seePropertyArrow,
            AppCompatImageButton seeRelatedTo, RecyclerView teamMembers, TextView titleClient,
            TextView titleproperty, TextView txtBillingFrequency, TextView txtClient,
            AppCompatTextView txtMobile, TextView txtPostInspector, TextView txtSchedule,
            TextView txtproperty) {
        // The two ConstraintLayouts, linearLayout, relToLabel, seeRelatedTo and both title texts
        // are dropped; unlike rlClient and rlProperty, they can only be found again from rootView.
        this.rootView = rootView;
        this.imgCall = imgCall;
        this.noData = noData;
        this.noDataView = noDataView;
        this.postInspectorView = postInspectorView;
        this.rlClient = rlClient;
        this.rlProperty = rlProperty;
        this.seeClientArrow = seeClientArrow;
        this.seePropertyArrow = seePropertyArrow;
        this.teamMembers = teamMembers;
        this.txtBillingFrequency = txtBillingFrequency;
        this.txtClient = txtClient;
        this.txtMobile = txtMobile;
        this.txtPostInspector = txtPostInspector;
        this.txtSchedule = txtSchedule;
        this.txtproperty = txtproperty;
    }
}

