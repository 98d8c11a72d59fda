package app.ui.binding;

import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

public final class SearchResultsBinding {

    public final ConstraintLayout root;

    public final TitleBarBinding searchBar;

    public final EmptyStateBinding noDataBinding;

    public final EmptyStateBinding2 noDataViewBinding;

    public final RecyclerView resultsList;

    public final AppCompatTextView titleText;

    public final AppCompatTextView subtitleText;

    public final AppCompatTextView captionText;

    public final AppCompatTextView footerText;

    /**
     * Fields map by position. resultsList takes bookingListRecyclerVal. titleText, subtitleText,
     * captionText and footerText take the first four AppCompatTextView arguments after the
     * Spinner, in order. A reordering compiles silently.
     */
    public SearchResultsBinding(ConstraintLayout rootVal, TextView searchResultsNotFoundVal, TitleBarBinding emptyViewBinding, AppCompatTextView titleTextVal, AppCompatTextView txtEarningVal, ConstraintLayout checkInButtonViewVal, LinearLayoutCompat checkInTextViewVal, LinearLayout jobCostTotalViewVal, LinearLayout jobAddressCardVal, EmptyStateBinding emptyImageViewBinding, EmptyStateBinding2 emptyViewBindingVal, RecyclerView bookingListRecyclerVal, Spinner photoEvents0Val, AppCompatTextView buttonsJobProfileValueTextVal, AppCompatTextView bookingStatusOngoingNewVal, AppCompatTextView locationJobFinishedTextVal, AppCompatTextView distanceTextVal, AppCompatTextView arrivalTimeTextVal) {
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

    
}
