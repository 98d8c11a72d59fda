/*
 * Inflates fragment_list_unfinished and checks that five views exist, one after another, reusing
 * viewId for each lookup. At the first absent view it throws a NullPointerException naming that
 * view, and the later lookups are skipped. The constructor keeps only the root and the
 * empty-screen binding; the button, no-data layout, recycler and text view are checked but then
 * dropped. getRoot returns the root, which inflate leaves unattached.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import norrizo.app.R;

public final class FragmentListUnfinishedBinding {

    public final ConstraintLayout root;

    public final EmptyScreenBinding noDataViewBinding;

    public FragmentListUnfinishedBinding(ConstraintLayout rootVal, FloatingActionButton fabCreateTodoVal, LinearLayout noDataLayoutVal, EmptyScreenBinding emptyViewBindingVal, RecyclerView recyclerUnfinishedVal, AppCompatTextView noDataTextTextView) {
        root = rootVal;
        noDataViewBinding = emptyViewBindingVal;
    }

    public static FragmentListUnfinishedBinding inflate(LayoutInflater inflater) {
        // No parent is given and nothing is attached, so the caller attaches the returned root
        // itself.
        View rootView = inflater.inflate(R.layout.fragment_list_unfinished, null, false);
        int viewId;
        viewId = R.id.fab_create_TODO;
        // findViewById is generic, so its result is cast to the declared type. A view of another
        // type under this ID throws a ClassCastException here.
        FloatingActionButton fabCreateTodoVal = rootView.findViewById(viewId);
        if (fabCreateTodoVal == null) {
            String missingId = "fabCreateTODO";
            // Each check throws at once, so only the first missing view is reported. For example,
            // a layout lacking both ll_no_data and txt_nodata reports llNoData.
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        viewId = R.id.ll_no_data;
        LinearLayout noDataLayoutVal = rootView.findViewById(viewId);
        if (noDataLayoutVal == null) {
            String missingId = "llNoData";
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        viewId = R.id.no_data_View;
        // The included empty-state layout is found as a plain View and then wrapped by
        // EmptyScreenBinding.bind.
        View emptyViewBindingView = rootView.findViewById(viewId);
        if (emptyViewBindingView == null) {
            String missingId = "noDataView";
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        EmptyScreenBinding emptyViewBindingVal = EmptyScreenBinding.bind(emptyViewBindingView);
        viewId = R.id.recycler_unfinished;
        RecyclerView recyclerUnfinishedVal = rootView.findViewById(viewId);
        if (recyclerUnfinishedVal == null) {
            String missingId = "recyclerUnfinished";
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        viewId = R.id.txt_nodata;
        AppCompatTextView noDataTextTextView = rootView.findViewById(viewId);
        if (noDataTextTextView == null) {
            String missingId = "txtNodata";
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // The cast requires the layout's root element to be a ConstraintLayout.
        return new FragmentListUnfinishedBinding((ConstraintLayout) rootView, fabCreateTodoVal, noDataLayoutVal, emptyViewBindingVal, recyclerUnfinishedVal, noDataTextTextView);
    }

    public ConstraintLayout getRoot() {
        return root;
    }
}
