/*
 * Holds the views of a search-style screen as final fields, set by a constructor that takes views
 * already looked up elsewhere. The constructor takes ten views but keeps only seven. section0Val,
 * layoutSearchView0Val and placeSearchLayoutVal are accepted and not stored.
 */
package app.ui.binding;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;

public final class CommentInputBinding {

    public final ConstraintLayout root;

    public final AppCompatTextView headingText;

    public final RecyclerView resultsList;

    public final TextInputEditText searchInput;

    public final TitleBarBinding searchBar;

    public final TextView emptyText;

    public final RecyclerView suggestionsList;

    public CommentInputBinding(ConstraintLayout rootVal, AppCompatTextView headingTextVal, RecyclerView resultsListVal, TextInputEditText searchInputVal, TitleBarBinding emptyViewBinding, LinearLayoutCompat section0Val, LinearLayoutCompat layoutSearchView0Val, TextView emptyTextVal, RecyclerView suggestionsListVal, LinearLayout placeSearchLayoutVal) {
        root = rootVal;
        headingText = headingTextVal;
        resultsList = resultsListVal;
        searchInput = searchInputVal;
        // searchBar is set from the fifth argument, the TitleBarBinding passed as
        // emptyViewBinding.
        searchBar = emptyViewBinding;
        emptyText = emptyTextVal;
        suggestionsList = suggestionsListVal;
    }

    
}
