/*
 * Shows two child pages, suppliers and the supplies list, in a ViewPager tied to a TabLayout, and
 * on the first visit runs a two-step guided tour over the tab headers. onCreateView inflates the
 * layout and asks for an options-menu callback, and onPrepareOptionsMenu uses that callback to
 * hide search. onViewCreated does the rest in a fixed order: it caches views and preferences,
 * installs the adapter, builds the tabs, and only then reads the saved tour state. The tour starts
 * only while the stored suppliers_tab flag is false; this fragment never sets that flag, and the
 * tour listener is handed the fragment instance.
 */
package norrizo.app.Fragments.supplies;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import norrizo.app.Models.ShowCaseState;
import norrizo.app.R;

import com.getkeepsafe.taptargetview.TapTarget;
import com.getkeepsafe.taptargetview.TapTargetSequence;

import app.supplies.ui.MainSuppliesTourListener;
import app.supplies.ui.SuppliersFragment;
import app.supplies.ui.SuppliesListFragment;
import app.tab.TabItem;
import app.session.AppPreferences;
import app.pager.ViewPagerItemAdapter;

import java.util.ArrayList;
import java.util.Collections;

/**
 * The public fields are filled in onViewCreated, so they stay null until the view exists.
 */
public class MainSuppliesFragment extends Fragment {
    public View rootView;

    public TabLayout tabLayout;
    public ViewPager viewPager;
    public Context mContext;
    public ShowCaseState showCaseState;
    public AppPreferences mAppPreferences;
    public View.OnClickListener clickListener;

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        setHasOptionsMenu(true);
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.activity_supplies, container, false);

        return view;
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        // Assumes the current menu contains action_search, because findItem returns null for a
        // missing id and the chained call would then throw.
        menu.findItem(R.id.action_search).setVisible(false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // This is the view returned by onCreateView, kept so later lookups can use it.
        rootView = view;
        mContext = view.getContext();
        // The preferences are built from the view's context, so they can only be created once the
        // view exists.
        mAppPreferences = new AppPreferences(mContext);
        tabLayout = (TabLayout) rootView.findViewById(R.id.supplies_tabs);
        viewPager = (ViewPager) rootView.findViewById(R.id.view_pager_supplies);
        /**
         * Setting up the adapter
         * */
        viewPager.setOffscreenPageLimit(1);
        // Double-brace initialisation: the anonymous ArrayList subclass adds the tabs in its
        // initializer, so the order of the add calls is the tab order, Suppliers at index 0 and
        // Supplies at index 1.
        viewPager.setAdapter(new ViewPagerItemAdapter
                (getChildFragmentManager(), new ArrayList<TabItem>() {{
                    // Each child fragment gets its own empty Bundle as arguments.
                    Bundle bundle = new Bundle();
                    Fragment suppliersFragment = new SuppliersFragment();
                    suppliersFragment.setArguments(bundle);
                    add(new TabItem(suppliersFragment, "Suppliers"));

                    bundle = new Bundle();
                    Fragment suppliesListFragment = new SuppliesListFragment();
                    suppliesListFragment.setArguments(bundle);
                    add(new TabItem(suppliesListFragment, "Supplies"));
                }}));

        // Creates one tab per adapter page. This has to run before the tab lookups below, because
        // the tab views do not exist until it does.
        tabLayout.setupWithViewPager(viewPager);

        showCaseState = mAppPreferences.getShowCaseState();
        // The tour is shown only while this stored flag is false; nothing in this method changes
        // the flag.
        if (!showCaseState.getSuppliers_tab()) {
            // The TabLayout's first child is its internal strip of tab views, in adapter order, so
            // child 0 is the Suppliers tab and child 1 is the Supplies tab.
            View tab1 = ((ViewGroup) tabLayout.getChildAt(0)).getChildAt(0);
            View tab2 = ((ViewGroup) tabLayout.getChildAt(0)).getChildAt(1);
            // getActivity() is non-null here because the fragment's view has just been created.
            TapTargetSequence sequence = new TapTargetSequence(getActivity());
            TapTarget suppliersTarget = TapTarget.forView(tab1, "Suppliers", "On the suppliers tab, you can view list of suppliers.");
            suppliersTarget.id(2);
            suppliersTarget.dimColor(R.color.grey_80);
            suppliersTarget.outerCircleColor(R.color.red);
            suppliersTarget.drawShadow(true);
            // TapTarget measures the radius in dp.
            suppliersTarget.targetRadius(50);
            suppliersTarget.titleTextColor(android.R.color.white);
            suppliersTarget.descriptionTextColor(android.R.color.white);
            // A transparent target lets the real tab show through the highlight circle.
            suppliersTarget.transparentTarget(true);
            // Cancelable lets a tap outside the target end the sequence.
            suppliersTarget.cancelable(true);
            TapTarget suppliesTarget = TapTarget.forView(tab2, "Supplies", "To list all supplies, you can select the supplies tab.");
            suppliesTarget.id(2);
            suppliesTarget.dimColor(R.color.grey_80);
            suppliesTarget.outerCircleColor(R.color.red);
            suppliesTarget.drawShadow(true);
            suppliesTarget.targetRadius(50);
            suppliesTarget.titleTextColor(android.R.color.white);
            suppliesTarget.descriptionTextColor(android.R.color.white);
            suppliesTarget.transparentTarget(true);
            suppliesTarget.cancelable(true);
            // targets() appends in argument order, so the suppliers target comes before
            // the supplies target.
            sequence.targets(suppliersTarget, suppliesTarget);
            // The listener receives this fragment so it can act when the sequence ends or is
            // cancelled.
            sequence.listener(new MainSuppliesTourListener(MainSuppliesFragment.this));
            // Shows the first target; the sequence then moves on as each one is dismissed.
            sequence.start();
        }
    }
}
