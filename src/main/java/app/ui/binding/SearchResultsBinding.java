/*
 * Inflates activity_check_in_tools and gathers a title bar binding, two empty-state bindings, the
 * tools list and four text views into final fields. The constructor takes eighteen arguments and
 * keeps nine. inflate passes null for the slots it fills with no view, and one looked-up view ends
 * in a slot the constructor drops.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import norrizo.app.R;

public final class SearchResultsBinding {

    public final ConstraintLayout root;

    public final TitleBarBinding searchBar;

    public final EmptyStateBinding noDataBinding;

    public final EmptyScreenBinding noDataViewBinding;

    public final RecyclerView resultsList;

    public final AppCompatTextView titleText;

    public final AppCompatTextView subtitleText;

    public final AppCompatTextView captionText;

    public final AppCompatTextView footerText;

    /**
     * Fields are set by position rather than by parameter name. For example, titleText gets
     * buttonsJobProfileValueTextVal and footerText gets distanceTextVal, while arrivalTimeTextVal
     * and the other parameters without a field are dropped.
     */
    public SearchResultsBinding(ConstraintLayout rootVal, TextView searchResultsNotFoundVal, TitleBarBinding emptyViewBinding, AppCompatTextView titleTextVal, AppCompatTextView txtEarningVal, ConstraintLayout checkInButtonViewVal, LinearLayoutCompat checkInTextViewVal, LinearLayout jobCostTotalViewVal, LinearLayout jobAddressCardVal, EmptyStateBinding emptyImageViewBinding, EmptyScreenBinding emptyViewBindingVal, RecyclerView bookingListRecyclerVal, Spinner photoEvents0Val, AppCompatTextView buttonsJobProfileValueTextVal, AppCompatTextView bookingStatusOngoingNewVal, AppCompatTextView locationJobFinishedTextVal, AppCompatTextView distanceTextVal, AppCompatTextView arrivalTimeTextVal) {
        root = rootVal;
        searchBar = emptyViewBinding;
        noDataBinding = emptyImageViewBinding;
        noDataViewBinding = emptyViewBindingVal;
        resultsList = bookingListRecyclerVal;
        titleText = buttonsJobProfileValueTextVal;
        subtitleText = bookingStatusOngoingNewVal;
        captionText = locationJobFinishedTextVal;
        footerText = distanceTextVal;
    }

    /**
     * Inflates the check-in tools screen (activity_check_in_tools); the views it lacks are left
     * null.
     */
    public static SearchResultsBinding inflate(LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.activity_check_in_tools, null, false);
        // None of these lookups is null-checked; the three included layouts are bound straight
        // from findViewById results. By parameter order, txt_checkfor becomes titleText,
        // txt_items_count subtitleText, txt_scan_via_bluetooth captionText and txt_scanVia_qr
        // footerText. txt_search_tool_btn lands in the dropped last slot.
        return new SearchResultsBinding((ConstraintLayout) root, null,
                TitleBarBinding.bind(root.findViewById(R.id.include)), null, null, null, null, null, null,
                EmptyStateBinding.bind(root.findViewById(R.id.no_data)),
                EmptyScreenBinding.bind(root.findViewById(R.id.no_data_View)),
                root.findViewById(R.id.recycler_tools_list), null,
                root.findViewById(R.id.txt_checkfor), root.findViewById(R.id.txt_items_count),
                root.findViewById(R.id.txt_scan_via_bluetooth), root.findViewById(R.id.txt_scanVia_qr),
                root.findViewById(R.id.txt_search_tool_btn));
    }

    public ConstraintLayout getRoot() {
        return root;
    }
}
