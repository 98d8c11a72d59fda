/*
 * Holds a team search screen's views: a title, a title bar binding, two empty-state bindings, a
 * results list, a spinner, three action texts and a WP7ProgressBar. The constructor takes twenty
 * arguments and keeps twelve. It drops titleTextVal, the date, button, email and three input
 * layouts, and outputBindingVal.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import ir.alirezabdn.wp7progress.WP7ProgressBar;

public final class SearchTeamBinding {

    public final ConstraintLayout root;

    public final TextView title;

    public final TitleBarBinding searchBar;

    public final AppCompatTextView emptyText;

    public final EmptyStateBinding noData;

    public final EmptyScreenBinding noDataView;

    public final RecyclerView resultsList;

    public final Spinner teamSpinner;

    public final AppCompatTextView createUserText;

    public final AppCompatTextView submitText;

    public final AppCompatTextView cancelText;

    public final WP7ProgressBar progressBar;

    public SearchTeamBinding(ConstraintLayout rootVal, TextView titleView, TitleBarBinding emptyViewBinding, AppCompatTextView titleTextVal, ConstraintLayout dateEditTextVal, LinearLayoutCompat leftButtonVal, LinearLayout emailEditTextVal, LinearLayout inputBinding5Val, LinearLayoutCompat inputBinding6Val, LinearLayout inputBinding7Val, AppCompatTextView emptyTextVal, EmptyStateBinding emptyImageViewBinding, EmptyScreenBinding emptyViewview, RecyclerView resultsListVal, Spinner invoiceSubtotalsVal, AppCompatTextView createUserTextVal, AppCompatTextView submitTextVal, AppCompatTextView cancelTextVal, View outputBindingVal, WP7ProgressBar progressBarVal) {
        root = rootVal;
        title = titleView;
        searchBar = emptyViewBinding;
        // emptyText is the eleventh argument, emptyTextVal, not titleTextVal, the fourth, which
        // shares its type and is dropped.
        emptyText = emptyTextVal;
        noData = emptyImageViewBinding;
        noDataView = emptyViewview;
        resultsList = resultsListVal;
        // teamSpinner is set from invoiceSubtotalsVal, the only Spinner parameter.
        teamSpinner = invoiceSubtotalsVal;
        createUserText = createUserTextVal;
        submitText = submitTextVal;
        cancelText = cancelTextVal;
        progressBar = progressBarVal;
    }

}
