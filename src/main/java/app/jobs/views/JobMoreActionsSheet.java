/*
 * Bottom sheet of job status and mail actions. onCreate sets a frameless style and reads the job
 * from the arguments, onCreateView binds the five action rows, and onViewCreated chooses which
 * status rows to show from the job's status code. It then routes every row's click to onClick.
 */
package app.jobs.views;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.LinearLayoutCompat;

import norrizo.app.R;
import norrizo.app.Models.JobSchedule.JobDetailsResponseModel;

import app.callbacks.BundleCallback;
import app.ui.binding.JobMoreActionsBinding;

/**
 * Bottom sheet of job actions. Each tap reports a fixed action code through actionPresenter and
 * then calls dismiss().
 */
public class JobMoreActionsSheet extends com.google.android.material.bottomsheet.BottomSheetDialogFragment implements View.OnClickListener {

    /**
     * The same views as binding.markCloseJob and binding.markHold, found again by id in
     * onViewCreated.
     */
    public View markCloseJobButton, markHoldButton;
    /**
     * Receives the action code for each tap; it is never assigned in this class, so the caller has
     * to set it before showing the sheet.
     */
    public BundleCallback actionPresenter;
    /**
     * Read from the "Job_details" argument; onViewCreated needs both it and its status code to be
     * non-null.
     */
    public JobDetailsResponseModel job;
    public JobMoreActionsBinding binding;

    @Override
    public void onCreate(Bundle bundles) {
        super.onCreate(bundles);
        // setStyle takes effect only when called before the dialog is created, which is why it
        // sits in onCreate.
        setStyle(STYLE_NO_FRAME, R.style.MyBottomSheetDialogTheme);
        Bundle bundle = getArguments();
        if (bundle != null) {
            job = (JobDetailsResponseModel) bundle.getParcelable("Job_details");
        }
    }

    /**
     * Every code is sent with a null bundle, so the receiver can tell actions apart only by the
     * code. An unknown id sends nothing but still reaches dismiss(). actionPresenter must be assigned
     * before any tap.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        switch (id) {
            case R.id.btn_confirmation_mail:
                actionPresenter.onBundle(6345, null);
                break;
            case R.id.btn_follow_up_mail:
                actionPresenter.onBundle(6240, null);
                break;
            case R.id.mark_close_job:
                actionPresenter.onBundle(1010, null);
                break;
            case R.id.mark_hold:
                actionPresenter.onBundle(4343, null);
                break;
            case R.id.mark_in_progress:
                actionPresenter.onBundle(5353, null);
                break;
            default:
                break;
        }
        dismiss();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Unlike JobDetailsFragment, this uses the supplied inflater; the root must be a
        // LinearLayoutCompat.
        View inflate = inflater.inflate(R.layout.job_more_action_layout, null, false);
        String missingId;
        // Rows are checked in order and the first missing one names the exception; for example, a
        // layout without mark_hold throws "Missing required view with ID: markHold".
        LinearLayout confirmationMail = (LinearLayout) inflate.findViewById(R.id.btn_confirmation_mail);
        if (confirmationMail != null) {
            LinearLayout followUp = (LinearLayout) inflate.findViewById(R.id.btn_follow_up_mail);
            if (followUp != null) {
                LinearLayout markCloseJob = (LinearLayout) inflate.findViewById(R.id.mark_close_job);
                if (markCloseJob != null) {
                    LinearLayout markHold = (LinearLayout) inflate.findViewById(R.id.mark_hold);
                    if (markHold != null) {
                        LinearLayout markInProgress = (LinearLayout) inflate.findViewById(R.id.mark_in_progress);
                        if (markInProgress != null) {
                            binding = new JobMoreActionsBinding((LinearLayoutCompat) inflate, confirmationMail, followUp, markCloseJob, markHold, markInProgress);
                            return binding.rootView;
                        }
                        missingId = "markInProgress";
                    } else {
                        missingId = "markHold";
                    }
                } else {
                    missingId = "markCloseJob";
                }
            } else {
                missingId = "btnFollowUpMail";
            }
        } else {
            missingId = "btnConfirmationMail";
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public void onCancel(DialogInterface dialog) {
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        markCloseJobButton = view.findViewById(R.id.mark_close_job);
        markHoldButton = view.findViewById(R.id.mark_hold);
        // The status code is compared ignoring case, so ON_HOLD or Archived match too. In either
        // state only mark in progress is offered; otherwise close and hold are offered instead.
        if (job.getStatusCode().equalsIgnoreCase("on_hold") ||
                job.getStatusCode().equalsIgnoreCase("archived")) {
            markCloseJobButton.setVisibility(View.GONE);
            markHoldButton.setVisibility(View.GONE);
            binding.markInProgress.setVisibility(View.VISIBLE);
        } else {
            markCloseJobButton.setVisibility(View.VISIBLE);
            markHoldButton.setVisibility(View.VISIBLE);
            binding.markInProgress.setVisibility(View.GONE);
        }
        // All five rows get the listener whatever their visibility; the two mail rows are never
        // hidden here.
        markCloseJobButton.setOnClickListener(this);
        markHoldButton.setOnClickListener(this);
        binding.markInProgress.setOnClickListener(this);
        binding.btnFollowUpMail.setOnClickListener(this);
        binding.btnConfirmationMail.setOnClickListener(this);
    }
}
