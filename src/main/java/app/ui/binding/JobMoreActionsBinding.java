/*
 * Holds the action rows of a job's more-actions sheet; the constructor takes six views and keeps
 * four.
 */
package app.ui.binding;

import android.widget.LinearLayout;

import androidx.appcompat.widget.LinearLayoutCompat;

/**
 * Rows of job_more_action_layout, the job's more-actions sheet.
 */
public final class JobMoreActionsBinding {
    public final LinearLayoutCompat rootView;

    public final LinearLayout btnConfirmationMail;

    public final LinearLayout btnFollowUpMail;

    public final LinearLayout markInProgress;

    public JobMoreActionsBinding(LinearLayoutCompat rootView, LinearLayout btnConfirmationMail,
            LinearLayout btnFollowUpMail, LinearLayout markCloseJob, LinearLayout markHold,
            LinearLayout markInProgress) {
        // markCloseJob and markHold are accepted but not stored, so of the three status rows only
        // markInProgress is reachable from this object.
        this.rootView = rootView;
        this.btnConfirmationMail = btnConfirmationMail;
        this.btnFollowUpMail = btnFollowUpMail;
        this.markInProgress = markInProgress;
    }
}

