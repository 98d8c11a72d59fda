/*
 * Shows the job listings as two swipeable tabs, "MY" then "ALL", with a floating button that opens
 * the add-job screen, a search menu item and trial banners. onViewCreated builds the tabs, sets
 * the create button's visibility and click handler, and may start a one-step coachmark pointing at
 * that button. It then reads trial data from the stored user details and shows either an
 * active-trial banner or an expiry banner. The context field is set in onViewCreated and read
 * later by onResume and onCreateOptionsMenu. The search item's visibility comes from AppConfig
 * permissions, and stored trial data overrides them when present.
 */
package norrizo.app.Activities.CpJobSchedule.Fragments.Listing;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.google.firebase.analytics.FirebaseAnalytics;

import norrizo.app.Activities.CpJobSchedule.Activities.AddJobActivity;
import norrizo.app.Activities.CpJobSchedule.Activities.JobsSearchActivity;
import norrizo.app.Models.LoginModel.TrialDetails;
import norrizo.app.Models.LoginModel.TrialMessage;
import norrizo.app.Models.LoginModel.TrialModelData;
import norrizo.app.Models.ShowCaseState;
import norrizo.app.R;

import app.jobs.listing.AllJobsFragment;
import app.jobs.listing.CreateJobDialogListener;
import app.jobs.listing.ListJobsMembershipClickListener;
import app.jobs.listing.MyJobsMembershipClickListener;
import app.jobs.listing.MyJobsFragment;
import app.tab.TabItem;
import app.session.AppConfig;
import app.session.AppPreferences;
import app.core.databinding.FragmentMainListJobsBinding;
import app.pager.ViewPagerItemAdapter;

import java.util.ArrayList;
import java.util.Collections;
import com.getkeepsafe.taptargetview.TapTarget;
import com.getkeepsafe.taptargetview.TapTargetSequence;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

public class ListMainJobsFragment extends Fragment implements View.OnClickListener {

    /**
     * Holds the view passed to onViewCreated; the context and the tab and pager views are all
     * taken from it.
     */
    public View rootViewClaims;

    public TabLayout tabLayout;
    public ViewPager viewPager;
    /**
     * A single empty Bundle is given to both tab fragments as their arguments, so they share one
     * instance.
     */
    public Bundle pageArguments;
    /**
     * Null until onViewCreated runs, so every use of it relies on that method having run first.
     */
    public Context context;
    public FragmentMainListJobsBinding binding;

    /**
     * Created only when still null in onViewCreated, so an instance already set on the fragment is
     * kept and reused.
     */
    public AppPreferences sessionManager;
    public ShowCaseState showCaseState;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The binding's fields (fabCreateJobs, trial banner views) are read later in onViewCreated
        // and must come from this inflation.
        binding = FragmentMainListJobsBinding.inflate(inflater);
        return binding.getRoot();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this flag the fragment's onCreateOptionsMenu and onOptionsItemSelected are not
        // called, so the search item would not be set up.
        setHasOptionsMenu(true);
    }

    @Override
    public void onResume() {
        super.onResume();
        FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(context);
        mFirebaseAnalytics.setCurrentScreen(getActivity(), ListMainJobsFragment.class.getSimpleName(), ListMainJobsFragment.class.getSimpleName());
    }

    @Override
    public void onClick(View v) {
        // Only the create button is handled; clicks on any other view id do nothing.
        switch (v.getId()) {

            case R.id.fab_create_Jobs:
                Intent i = new Intent(getActivity(), AddJobActivity.class);
                startActivity(i);
                break;
        }
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_search:
                // Returning true marks the search item as consumed; any other item falls through
                // to return false so other handlers can take it.
                JobsSearchActivity.launch(getActivity());
                return true;


        }
        return false;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        rootViewClaims = view;
        context = rootViewClaims.getContext();
        pageArguments = new Bundle();
        tabLayout = (TabLayout) rootViewClaims.findViewById(R.id.Jobs_type_tabs);
        viewPager = (ViewPager) rootViewClaims.findViewById(R.id.view_pager_Jobs);

        rootViewClaims.findViewById(R.id.fab_create_Jobs).setOnClickListener(this);
        // The button is shown only when AppConfig allows adding jobs; the coachmark check below
        // reads this visibility.
        rootViewClaims.findViewById(R.id.fab_create_Jobs).setVisibility(AppConfig.getInstance().canAddTrainingJobs ? View.VISIBLE : View.GONE);
        // Tabs are added in order, so "MY" is page 0 and "ALL" is page 1; the anonymous ArrayList
        // subclass fills the list in its initializer block.
        ViewPagerItemAdapter viewPagerItemAdapter =
                new ViewPagerItemAdapter(getChildFragmentManager(), new ArrayList<TabItem>() {{
                    Fragment tabFragment = new MyJobsFragment();
                    tabFragment.setArguments(pageArguments);
                    add(new TabItem(tabFragment, "MY"));
                    tabFragment = new AllJobsFragment();
                    tabFragment.setArguments(pageArguments);
                    add(new TabItem(tabFragment, "ALL"));
                }});
        viewPager.setAdapter(viewPagerItemAdapter);
        // Runs after setAdapter so the TabLayout builds its tabs from the adapter that is already
        // attached.
        tabLayout.setupWithViewPager(viewPager);

        if (sessionManager == null) {
            sessionManager = new AppPreferences(context);
        }
        // getCreateJob can return null, and the check below treats null like false, so the
        // coachmark shows when the flag is null or false and the button is visible.
        showCaseState = sessionManager.getShowCaseState();
        // point out the shown create button while the create-job showcase is not marked as shown
        if (!(showCaseState.getCreateJob() != null && showCaseState.getCreateJob()) && binding.fabCreateJobs.getVisibility() == View.VISIBLE) {
            // The sequence holds a single target, the create button; CreateJobDialogListener gets
            // this fragment to react to the sequence's events.
            TapTargetSequence coachmarkSequence = new TapTargetSequence(getActivity());
            TapTarget[] coachmarks = new TapTarget[1];
            TapTarget coachmark = TapTarget.forView(binding.fabCreateJobs,
                    "Add Jobs", "To add a new Jobs, tap the plus button.");
            coachmark.dimColor(R.color.grey_80);
            coachmark.outerCircleColor(R.color.red);
            coachmark.drawShadow(true);
            coachmark.targetRadius(50);
            coachmark.titleTextColor(android.R.color.white);
            coachmark.descriptionTextColor(android.R.color.white);
            coachmark.transparentTarget(true);
            coachmark.cancelable(true);
            coachmarks[0] = coachmark;
            coachmarkSequence.targets(coachmarks);
            coachmarkSequence.listener(new CreateJobDialogListener(this));
            coachmarkSequence.start();
        }

        // The nav controller is passed to the membership click listeners used by the trial
        // banners.
        NavController finder = Navigation.findNavController(getActivity(), R.id.nav_host_fragment);
        // getTrialDetails may return null, which leaves trialModel null so that no banner is
        // shown.
        TrialDetails trialDetails = new AppPreferences(context).getUserDetails().getTrialDetails();
        TrialModelData trialModel = null;
        if (trialDetails != null) {
            trialModel = trialDetails.getJobScheduleModule();
        }
        // show trial banner
        if (AppConfig.getInstance().isPaidState && trialModel != null) {
            TrialMessage message = trialModel.getTrialMessage();
            // An active trial shows the trial banner; an inactive one hides the create button and
            // shows the expiry banner instead.
            if (trialModel.getIsTrialActive()) {
                binding.trialPatchHolder.setVisibility(View.VISIBLE);
                binding.trialTitle.setText(app.util.CommonUtils.nullToEmpty(message.getTitle()));
                binding.trialDescription.setText(app.util.CommonUtils.nullToEmpty(message.getDescription()));
                // The format adds one trailing space, so "Upgrade" becomes "Upgrade "; nullToEmpty
                // turns null text into an empty string first.
                binding.trialUpgradeButton.setText(String.format("%s ", app.util.CommonUtils.nullToEmpty(message.getButtonText())));
                // The clock drawable is shown as a placeholder while the icon URL loads.
                Glide.with(context).load(message.getIcon()).apply(new RequestOptions().placeholder(R.drawable.ic_trial_clock)).into(binding.trailImage);
                // One listener instance handles clicks on both the whole banner and its upgrade
                // button.
                ListJobsMembershipClickListener membershipClickListener = new ListJobsMembershipClickListener(this, finder);
                binding.trialPatchHolder.setOnClickListener(membershipClickListener);
                binding.trialUpgradeButton.setOnClickListener(membershipClickListener);
            } else {
                // hide create button
                binding.fabCreateJobs.setVisibility(View.GONE);

                // show trial expiry banner
                binding.trialExpiryPatchHolder.patchHolder.setVisibility(View.VISIBLE);

                binding.trialExpiryPatchHolder.title.setText(app.util.CommonUtils.nullToEmpty(message.getTitle()));
                binding.trialExpiryPatchHolder.description.setText(app.util.CommonUtils.nullToEmpty(message.getDescription()));
                binding.trialExpiryPatchHolder.upgradeButton.setText(app.util.CommonUtils.nullToEmpty(message.getButtonText()));
                Glide.with(context).load(message.getIcon()).apply(new RequestOptions().placeholder(R.drawable.ic_trial_clock)).into(binding.trialExpiryPatchHolder.icon);
                //handle patch click
                binding.trialExpiryPatchHolder.upgradeButton.setOnClickListener(new MyJobsMembershipClickListener(this, finder));

            }

        }
    }

    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {
        // hide the search option unless job search is allowed
        menu.findItem(R.id.action_search).setVisible(AppConfig.getInstance().canSearchJobList || AppConfig.getInstance().canSearchJobAdmin);
        TrialDetails trialDetails = new AppPreferences(context).getUserDetails().getTrialDetails();
        TrialModelData jobModel = null;
        if (trialDetails != null) {
            jobModel = trialDetails.getJobScheduleModule();
        }
        // Stored trial data overrides the permissions: with canSearchJobList true but an inactive
        // trial the item is hidden, and an active trial shows it even without any search
        // permission.
        if (jobModel != null) {
            menu.findItem(R.id.action_search).setVisible(jobModel.getIsTrialActive());
        }
    }


}
