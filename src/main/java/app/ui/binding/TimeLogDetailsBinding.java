/*
 * Binds the time-log details dialog layout to typed fields, either from six views passed to the
 * constructor or through bind, which finds them under an already inflated root. bind looks the
 * views up in a fixed order. It either returns a complete binding or throws naming the first view
 * it could not find, so a binding returned by bind never holds a null view. getRoot returns the
 * root LinearLayout stored at construction.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import ir.alirezabdn.wp7progress.WP7ProgressBar;
import norrizo.app.R;

/**
 * Views of task_timelog_details, the dialog that lists the time logs of a task or visit and
 * the total time tracked.
 */
public final class TimeLogDetailsBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final AppCompatImageView imageClose;

    @NonNull
    public final RecyclerView recyclerLogs;

    @NonNull
    public final AppCompatTextView txtHeader;

    @NonNull
    public final AppCompatTextView txtTimeTracked;

    @NonNull
    public final WP7ProgressBar wp7progressBar;

    public TimeLogDetailsBinding(@NonNull LinearLayout rootView,
            @NonNull AppCompatImageView imageClose, @NonNull RecyclerView recyclerLogs,
            @NonNull AppCompatTextView txtHeader, @NonNull AppCompatTextView txtTimeTracked,
            @NonNull WP7ProgressBar wp7progressBar) {
        this.rootView = rootView;
        this.imageClose = imageClose;
        this.recyclerLogs = recyclerLogs;
        this.txtHeader = txtHeader;
        this.txtTimeTracked = txtTimeTracked;
        this.wp7progressBar = wp7progressBar;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * rootView is the layout's root; the first view not found is named in the exception.
     */
    @NonNull
    public static TimeLogDetailsBinding bind(@NonNull View rootView) {
        // missingId is set to a view's name just before that view's lookup, so when a lookup
        // returns null, the break leaves the block with that name still set.
        String missingId;
        missingId: {
            missingId = "imageClose";
            AppCompatImageView imageClose = rootView.findViewById(R.id.image_close);
            if (imageClose == null) {
                break missingId;
            }

            missingId = "recyclerLogs";
            RecyclerView recyclerLogs = rootView.findViewById(R.id.recycler_logs);
            if (recyclerLogs == null) {
                break missingId;
            }

            missingId = "txtHeader";
            AppCompatTextView txtHeader = rootView.findViewById(R.id.txt_header);
            if (txtHeader == null) {
                break missingId;
            }

            missingId = "txtTimeTracked";
            AppCompatTextView txtTimeTracked = rootView.findViewById(R.id.txt_time_tracked);
            if (txtTimeTracked == null) {
                break missingId;
            }

            missingId = "wp7progressBar";
            WP7ProgressBar wp7progressBar = rootView.findViewById(R.id.wp7progressBar);
            if (wp7progressBar == null) {
                break missingId;
            }

            // Reached only when all five lookups succeed; the cast requires the root to be a
            // LinearLayout and throws ClassCastException otherwise.
            return new TimeLogDetailsBinding((LinearLayout) rootView, imageClose, recyclerLogs,
                    txtHeader, txtTimeTracked, wp7progressBar);
        }
        // Reached only through a break. For example, if image_close exists but recycler_logs does
        // not, the break after the second lookup leaves missingId as "recyclerLogs", and the
        // message ends in that name; txt_header is then never searched.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
