/*
 * Holds the visit details views that callers read. They come from a twenty-one-argument
 * constructor that keeps thirteen of them in final fields. The rest, including the
 * EmptyScreenBinding argument, are dropped and can be reached afterwards only through root. No
 * lookups or null checks are made; each field is whatever was passed.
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
 * Views of fragment_visit_details. noData is the team-members empty state, noDataView the shared
 * empty screen.
 */
public final class FragmentVisitDetailsBinding {
    /**
     * The NestedScrollView passed as rootView is kept under the name root.
     */
    public final NestedScrollView root;

    public final AppCompatImageView imgCall;

    public final ConstraintLayout llGotoJob;

    /**
     * noData wraps an included empty-state layout as its own binding. Unlike JobDetailsBinding, no
     * field here keeps the EmptyScreenBinding argument, so bindnoDataView is unreachable after
     * construction.
     */
    public final EmptyStateBinding noData;

    public final RelativeLayout rlClient;

    public final AppCompatImageButton seeClientArrow;

    public final AppCompatImageButton seePropertyArrow;

    public final RecyclerView teamMembers;

    public final TextView txtClient;

    public final TextView txtInstruction;

    public final TextView txtJobNumber;

    public final AppCompatTextView txtMobile;

    public final TextView txtproperty;

    public FragmentVisitDetailsBinding(NestedScrollView rootView, ConstraintLayout clContact,
            AppCompatImageView imgCall, LinearLayout llAdminNote, ConstraintLayout llGotoJob,
            EmptyStateBinding noData, EmptyScreenBinding bindnoDataView, TextView relToLabel,
            RelativeLayout rlClient, RelativeLayout rlProperty,
            AppCompatImageButton seeClientArrow, AppCompatImageButton seePropertyArrow,
            AppCompatImageButton seeRelatedTo, RecyclerView teamMembers, TextView titleClient,
            TextView titleproperty, TextView txtClient, TextView txtInstruction,
            TextView txtJobNumber, AppCompatTextView txtMobile, TextView txtproperty) {
        this.root = rootView;
        this.imgCall = imgCall;
        this.llGotoJob = llGotoJob;
        this.noData = noData;
        // rlClient is kept but rlProperty is not, so the property row itself can be reached only
        // by a lookup from root, while its arrow button is held in seePropertyArrow.
        this.rlClient = rlClient;
        this.seeClientArrow = seeClientArrow;
        this.seePropertyArrow = seePropertyArrow;
        this.teamMembers = teamMembers;
        this.txtClient = txtClient;
        this.txtInstruction = txtInstruction;
        this.txtJobNumber = txtJobNumber;
        this.txtMobile = txtMobile;
        this.txtproperty = txtproperty;
    }
}

