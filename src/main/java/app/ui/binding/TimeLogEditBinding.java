/*
 * Holds the time-log edit sheet views that callers read. They come from a twenty-one-argument
 * constructor that keeps ten of them in final fields. The included title bar arrives already
 * wrapped as a TitleBarBinding and is stored as include. Nothing is looked up or checked; each
 * field is the argument given.
 */
package app.ui.binding;

import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import com.google.android.material.textfield.TextInputEditText;

import ir.alirezabdn.wp7progress.WP7ProgressBar;

/**
 * Views of status_bottom_dialog, the sheet that edits a time log. include is the title bar
 * (cancel, header, save) included at the top.
 */
public final class TimeLogEditBinding {
    public final RelativeLayout rootView;

    public final TextInputEditText editNote;

    public final TitleBarBinding include;

    public final AppCompatTextView txtDate;

    public final AppCompatTextView txtTaskTitle;

    public final AppCompatTextView txtTimeEnd;

    /**
     * The stored hour and minute views are txtTimeHr and txtTimeMin. The similarly named txtHr and
     * txtMin arguments are dropped, as are txtDuration, txtEnd, txtRecordedTime, txtSepreter and
     * txtStarted.
     */
    public final AppCompatTextView txtTimeHr;

    public final AppCompatTextView txtTimeMin;

    public final AppCompatTextView txtTimeStated;

    public final WP7ProgressBar wp7progressBar;

    public TimeLogEditBinding(RelativeLayout rootView, TextInputEditText editNote,
            LinearLayout fragmentHistoryBottomSheetEdit, RelativeLayout fragmentHistoryMenuBottom,
            TitleBarBinding include, LinearLayout linearLayout22, ScrollView scroller,
            AppCompatTextView txtDate, AppCompatTextView txtDuration, AppCompatTextView txtEnd,
            AppCompatTextView txtHr, AppCompatTextView txtMin, AppCompatTextView txtRecordedTime,
            TextView txtSepreter, AppCompatTextView txtStarted, AppCompatTextView txtTaskTitle,
            AppCompatTextView txtTimeEnd, AppCompatTextView txtTimeHr,
            AppCompatTextView txtTimeMin, AppCompatTextView txtTimeStated,
            WP7ProgressBar wp7progressBar) {
        // The two layout containers and the scroller are dropped as well, so after construction
        // only rootView reaches them.
        this.rootView = rootView;
        this.editNote = editNote;
        this.include = include;
        this.txtDate = txtDate;
        this.txtTaskTitle = txtTaskTitle;
        this.txtTimeEnd = txtTimeEnd;
        this.txtTimeHr = txtTimeHr;
        this.txtTimeMin = txtTimeMin;
        this.txtTimeStated = txtTimeStated;
        this.wp7progressBar = wp7progressBar;
    }
}

