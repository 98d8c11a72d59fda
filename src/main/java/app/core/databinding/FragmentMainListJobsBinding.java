/*
 * Inflates the jobs list layout and keeps typed references to its create button, the trial
 * banner's image, title, description and upgrade button, and a nested binding for the expiry
 * banner. inflate() builds the binding in one step: it inflates with no parent, finds each view
 * under the new root and passes the results straight to the constructor. It does not check whether
 * any lookup found a view.
 */
package app.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import app.ui.binding.TrialExpiryBinding;
import norrizo.app.R;

/**
 * Views of fragment_main_list_jobs: the MY/ALL job tabs, the create button and the job-schedule
 * trial banners (upgrade while the trial runs, expiry once it ended).
 */
public final class FragmentMainListJobsBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final FloatingActionButton fabCreateJobs;

    @NonNull
    public final LinearLayout trialPatchHolder;

    /**
     * Spelled trailImage, unlike its trial-named neighbours, and the id it is found under uses the
     * same spelling.
     */
    @NonNull
    public final ImageView trailImage;

    @NonNull
    public final TextView trialTitle;

    @NonNull
    public final TextView trialDescription;

    @NonNull
    public final TextView trialUpgradeButton;

    /**
     * A nested binding made by TrialExpiryBinding.bind from the included layout's root, not a view
     * of its own.
     */
    @NonNull
    public final TrialExpiryBinding trialExpiryPatchHolder;

    public FragmentMainListJobsBinding(@NonNull FrameLayout rootView, @NonNull FloatingActionButton fabCreateJobs,
            @NonNull LinearLayout trialPatchHolder, @NonNull ImageView trailImage, @NonNull TextView trialTitle,
            @NonNull TextView trialDescription, @NonNull TextView trialUpgradeButton,
            @NonNull TrialExpiryBinding trialExpiryPatchHolder) {
        this.rootView = rootView;
        this.fabCreateJobs = fabCreateJobs;
        this.trialPatchHolder = trialPatchHolder;
        this.trailImage = trailImage;
        this.trialTitle = trialTitle;
        this.trialDescription = trialDescription;
        this.trialUpgradeButton = trialUpgradeButton;
        this.trialExpiryPatchHolder = trialExpiryPatchHolder;
    }

    /** Inflates fragment_main_list_jobs unattached, with no parent. */
    @NonNull
    public static FragmentMainListJobsBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, the layout_ attributes on the XML root are not applied until the
        // caller adds the view to a container. false keeps the view unattached.
        View rootView = inflater.inflate(R.layout.fragment_main_list_jobs, null, false);
        // Each findViewById result goes straight into the constructor, so a missing id leaves null
        // in that field instead of failing here. The create button is found under fab_create_Jobs,
        // with a capital J.
        return new FragmentMainListJobsBinding((FrameLayout) rootView,
                rootView.findViewById(R.id.fab_create_Jobs),
                rootView.findViewById(R.id.trialPatchHolder),
                rootView.findViewById(R.id.trailImage),
                rootView.findViewById(R.id.trialTitle),
                rootView.findViewById(R.id.trialDescription),
                rootView.findViewById(R.id.trialUpgradeButton),
                TrialExpiryBinding.bind(rootView.findViewById(R.id.trialExpiryPatchHolder)));
    }

    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }
}
