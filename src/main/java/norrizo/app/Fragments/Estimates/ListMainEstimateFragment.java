/*
 * Shows estimates in two pager tabs, MY and ALL, with a create button that fans out into Basic and
 * PRO+ buttons. onViewCreated finds the views, loads four button animations and gives each button
 * a listener that holds this fragment. It then builds the tabs, each with its own "forwhat"
 * argument, and marks AppState ready. If the user may add estimates and has not seen the tutorial,
 * it runs a three-step tap-target walkthrough over the buttons. The create button and the search
 * menu item follow AppConfig permissions, and the search item opens EstimateSearchActivity.
 */
package norrizo.app.Fragments.Estimates;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;

import norrizo.app.Activities.Estimate.EstimateSearchActivity;
import norrizo.app.Models.ShowCaseState;
import norrizo.app.R;

import com.getkeepsafe.taptargetview.TapTarget;
import com.getkeepsafe.taptargetview.TapTargetSequence;

import app.estimate.details.AllEstimatesFragment;
import app.estimate.details.CreateDetailEstimateClickListener;
import app.estimate.details.CreateEstimateClickListener;
import app.estimate.details.EstimateTutorialListener;
import app.estimate.details.MyEstimatesFragment;
import app.estimate.details.ToggleListClickListener;
import app.pager.ViewPagerItemAdapter;
import app.session.AppConfig;
import app.session.AppPreferences;
import app.session.AppState;
import app.tab.TabItem;

import java.util.ArrayList;
import java.util.Collections;

public class ListMainEstimateFragment extends Fragment {
    public View rootView;
    public Context context;
    /**
     * Checked in onResume(). When true, the create button is clicked programmatically there, exactly as
     * if tapped. fabCreateEstimate is assigned only in onViewCreated, so it must be set by then.
     */
    public Boolean shouldAutoClick = false;
    public FloatingActionButton fabCreateEstimate;
    public FloatingActionButton fabAddPro;
    public FloatingActionButton fabAddBasic;
    /**
     * Loaded in onViewCreated; null until then.
     */
    public Animation openAnim, closeAnim, rotateClockAnim, rotateAntiClockAnim;

    public TextView mailLabel, shareLabel;
    public AppPreferences settingsHelper;
    public ShowCaseState showCaseState;
    public TabLayout tabLayout;
    public ViewPager viewPager;

    @Override
    public void onResume() {
        super.onResume();
        // onResume follows onViewCreated in the lifecycle, so the button is set by the first
        // resume. The flag is not reset here, so every resume clicks again while it stays true.
        if (shouldAutoClick)
            fabCreateEstimate.performClick();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_main_list_estimate, container, false);
    }

    @Override
    public void onCreate( Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Required for onCreateOptionsMenu and onOptionsItemSelected to be called for this
        // fragment.
        setHasOptionsMenu(true);
    }

    @Override
    public void onViewCreated(View view,  Bundle savedInstanceState) {
        rootView = view;
        context = view.getContext();
        Bundle b = new Bundle();
        fabCreateEstimate = (FloatingActionButton) rootView.findViewById(R.id.fab_create_estimate);
        fabAddBasic = (FloatingActionButton) rootView.findViewById(R.id.fab1);
        fabAddPro = (FloatingActionButton) rootView.findViewById(R.id.fab2);

        // Needs the fragment to be attached, since getActivity() is dereferenced; the application
        // context is used only to load the animation resources.
        closeAnim = AnimationUtils.loadAnimation(getActivity().getApplicationContext(), R.anim.fab_close);
        openAnim = AnimationUtils.loadAnimation(getActivity().getApplicationContext(), R.anim.fab_open);
        rotateClockAnim = AnimationUtils.loadAnimation(getActivity().getApplicationContext(), R.anim.fab_rotate_clock);
        rotateAntiClockAnim = AnimationUtils.loadAnimation(getActivity().getApplicationContext(), R.anim.fab_rotate_anticlock);

        mailLabel = (TextView) rootView.findViewById(R.id.textview_mail);
        shareLabel = (TextView) rootView.findViewById(R.id.textview_share);

        // Each listener is constructed with this fragment, which is why the buttons, animations
        // and labels are public fields.
        fabCreateEstimate.setOnClickListener(new ToggleListClickListener(this));
        fabAddBasic.setOnClickListener(new CreateEstimateClickListener(this));
        fabAddPro.setOnClickListener(new CreateDetailEstimateClickListener(this));

        tabLayout= rootView.findViewById(R.id.estimate_type_tabs);
        viewPager  = rootView.findViewById(R.id.view_pager_estimate);



        // Hidden entirely when the user cannot add estimates. The tutorial below checks the same
        // flag, so it never points at a hidden button.
        fabCreateEstimate.setVisibility(AppConfig.getInstance().canAddEstimate ? View.VISIBLE : View.GONE);

        // Tab order is fixed: index 0 is MY, index 1 is ALL. Each fragment gets its own Bundle, so
        // their "forwhat" values stay separate.
        ArrayList<TabItem> tabs = new ArrayList<>();
        Bundle myArguments = new Bundle();
        myArguments.putString("forwhat", "my_estimates");
        Bundle allArguments = new Bundle();
        allArguments.putString("forwhat", "all_estimates");
        Fragment myEstimatesFragment = new MyEstimatesFragment();
        myEstimatesFragment.setArguments(myArguments);
        tabs.add(new TabItem(myEstimatesFragment, "MY"));
        Fragment allEstimatesFragment = new AllEstimatesFragment();
        allEstimatesFragment.setArguments(allArguments);
        tabs.add(new TabItem(allEstimatesFragment, "ALL"));
        // The child fragment manager keeps the page fragments nested in this fragment's lifecycle.
        viewPager.setAdapter(new ViewPagerItemAdapter(getChildFragmentManager(), tabs));
        // Builds the tab strip from the adapter's pages and keeps the tab selection and the page
        // in sync.
        tabLayout.setupWithViewPager(viewPager);
        AppState.getInstance().isReady = true;


        settingsHelper = new AppPreferences(context);
        // Holds the per-tutorial seen flags; the add-estimate flag decides whether the walkthrough
        // runs.
        showCaseState = settingsHelper.getShowCaseState();

        // Walk the user through the estimate buttons until the tutorial has been seen
        if (AppConfig.getInstance().canAddEstimate && !showCaseState.getAdd_estimate_button()) {
            // Same order as the targets array: 0 create, 1 Basic, 2 PRO+. The listener receives
            // this array, so the two orders must match.
            View[] childVisionViews = new View[]{fabCreateEstimate, fabAddBasic, fabAddPro};
            TapTargetSequence sequence = new TapTargetSequence(getActivity());
            // TapTargetSequence shows the targets one after another in array order.
            TapTarget[] targets = new TapTarget[3];

            TapTarget addEstimateTarget = TapTarget.forView(childVisionViews[0], "Add Estimate",
                    "We have two types of estimates. PRO+ and Basic.");
            // The color setters take color resource ids, not color ints. targetRadius is in dp,
            // and cancelable(true) lets a tap outside the target dismiss it.
            addEstimateTarget.dimColor(R.color.grey_80);
            addEstimateTarget.outerCircleColor(R.color.red);
            addEstimateTarget.drawShadow(true);
            addEstimateTarget.targetRadius(50);
            addEstimateTarget.titleTextColor(android.R.color.white);
            addEstimateTarget.descriptionTextColor(android.R.color.white);
            addEstimateTarget.transparentTarget(true);
            addEstimateTarget.cancelable(true);
            targets[0] = addEstimateTarget;

            TapTarget addBasicTarget = TapTarget.forView(childVisionViews[1], "Add Basic Estimate",
                    "A Basic estimate is minimalistic and line by line.");
            addBasicTarget.dimColor(R.color.grey_80);
            addBasicTarget.outerCircleColor(R.color.red);
            addBasicTarget.drawShadow(true);
            addBasicTarget.targetRadius(50);
            addBasicTarget.titleTextColor(android.R.color.white);
            addBasicTarget.descriptionTextColor(android.R.color.white);
            addBasicTarget.transparentTarget(true);
            addBasicTarget.cancelable(true);
            targets[1] = addBasicTarget;

            TapTarget addProTarget = TapTarget.forView(childVisionViews[2], "Add PRO+ Estimate",
                    "Our PRO+ Estimator is AMAZING, area-by-area, task-by-task, supply-by-supply. True itemization. Everything you need and nothing you don't. You'll love it.");
            addProTarget.dimColor(R.color.grey_80);
            addProTarget.outerCircleColor(R.color.red);
            addProTarget.drawShadow(true);
            addProTarget.targetRadius(50);
            addProTarget.titleTextColor(android.R.color.white);
            addProTarget.descriptionTextColor(android.R.color.white);
            addProTarget.transparentTarget(true);
            addProTarget.cancelable(true);
            targets[2] = addProTarget;

            sequence.targets(targets);
            sequence.listener(new EstimateTutorialListener(this, childVisionViews));
            sequence.start();
        }
    }


    @Override
    public void onCreateOptionsMenu( Menu menu,  MenuInflater inflater) {
        // This method does not inflate a menu. The action_search item must already be in the menu,
        // or findItem returns null and the next line throws.
        MenuItem searchMenuItem = menu.findItem(R.id.action_search);
        // Shown if the user may view either their own estimates or all estimates.
        searchMenuItem.setVisible(AppConfig.getInstance().canViewOwnEstimates || AppConfig.getInstance().canViewAllEstimates);
    }

    @Override
    public void onPrepareOptionsMenu( Menu menu) {

    }

    @Override
    public boolean onOptionsItemSelected( MenuItem item) {
        int id = item.getItemId();

        if (id == R.id.action_search) {
            EstimateSearchActivity.start(getActivity());
            return true;
        }
        // False lets the activity or other fragments handle the item.
        return false;
    }
}
