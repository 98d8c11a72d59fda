/*
 * Holds a tools search screen: a title bar binding, two empty-state bindings, a results list and
 * three labels; it implements no callback. The constructor keeps eight of fifteen arguments. It
 * drops the not-found text, header text, content and search layouts, list placeholder, spinner and
 * releasedTxtVal.
 */
package app.ui.binding;

import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

public final class ToolSetItemCallback {

    public final ConstraintLayout root;

    public final TitleBarBinding searchBar;

    public final EmptyStateBinding noDataBinding;

    public final EmptyScreenBinding noDataViewBinding;

    public final RecyclerView resultsList;

    public final AppCompatTextView labelOne;

    public final AppCompatTextView labelTwo;

    public final AppCompatTextView labelThree;

    public ToolSetItemCallback(ConstraintLayout rootVal, TextView searchResultsNotFoundVal, TitleBarBinding emptyViewBinding, AppCompatTextView headerTextVal, ConstraintLayout contentLayoutVal, LinearLayoutCompat searchLayoutVal, LinearLayout rscListViewPlaceVal, EmptyStateBinding emptyimageviewBinding, EmptyScreenBinding emptyViewBindingVal, RecyclerView resultsListVal, Spinner toolsSpinnerVal, AppCompatTextView labelOneVal, AppCompatTextView labelTwoVal, AppCompatTextView labelThreeVal, AppCompatTextView releasedTxtVal) {
        root = rootVal;
        // searchBar is the TitleBarBinding passed as emptyViewBinding. The two empty-state slots
        // come from emptyimageviewBinding and emptyViewBindingVal, whose differing types stop them
        // from being swapped.
        searchBar = emptyViewBinding;
        noDataBinding = emptyimageviewBinding;
        noDataViewBinding = emptyViewBindingVal;
        resultsList = resultsListVal;
        labelOne = labelOneVal;
        labelTwo = labelTwoVal;
        labelThree = labelThreeVal;
    }

    
}
