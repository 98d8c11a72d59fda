/*
 * Builds the notification screen's binding by inflating fragment_notification, finding the
 * required views in a fixed order, and binding the nested empty-state layout through
 * EmptyScreenBinding.bind. The lookups stop at the first missing view and raise a
 * NullPointerException naming it. The constructor keeps only the root and the empty-state binding,
 * the latter under both noData and noDataBinding.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import norrizo.app.R;

/**
 * Exposes the root and the nested empty-state binding. noData is a binding object of its own, not
 * a View.
 */
public final class FragmentNotificationBinding {
    @NonNull public final ConstraintLayout rootView;

    @NonNull public final EmptyScreenBinding noData;

    public final EmptyScreenBinding noDataBinding;

    public FragmentNotificationBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull LinearLayout contentLayout,
            @NonNull EmptyScreenBinding noData,
            @NonNull RecyclerView listView,
            @NonNull AppCompatTextView titleText
    ) {
        this.rootView = rootView;
        this.noData = noData;
        this.noDataBinding = noData;
    }

    /** Inflates fragment_notification (the activity log); a view the binding needs that is absent throws. */
    public static FragmentNotificationBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_notification, parent, false);
        // Attaching by hand after inflating with false means parent must be non-null whenever
        // attachToParent is true. It also means the root is already added to parent before any
        // lookup can throw.
        if (attachToParent) {
            parent.addView(root);
        }
        String missingId;
        lookup: {
            LinearLayout llNoData = root.findViewById(R.id.ll_no_data);
            if (llNoData == null) {
                missingId = "llNoData";
                break lookup;
            }
            View noDataView = root.findViewById(R.id.no_data_View);
            if (noDataView == null) {
                missingId = "noDataView";
                break lookup;
            }
            // bind runs before the remaining lookups. A missing child inside the empty-state
            // layout therefore throws its own NullPointerException, naming that child, before a
            // missing list or text view is detected.
            EmptyScreenBinding binding_noDataView = EmptyScreenBinding.bind(noDataView);
            RecyclerView recyclerActivitiesLog = root.findViewById(R.id.recycler_activities_log);
            if (recyclerActivitiesLog == null) {
                missingId = "recyclerActivitiesLog";
                break lookup;
            }
            AppCompatTextView txtMarkAsRead = root.findViewById(R.id.txt_mark_as_read);
            if (txtMarkAsRead == null) {
                missingId = "txtMarkAsRead";
                break lookup;
            }
            // The root must be a ConstraintLayout, or this cast throws ClassCastException.
            return new FragmentNotificationBinding((ConstraintLayout) root, llNoData, binding_noDataView,
                    recyclerActivitiesLog, txtMarkAsRead);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }
}
