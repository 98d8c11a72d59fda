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

import h.h.a.c;
import h.h.a.d;
import h.h.a.g_2;

import app.supplies.ui.MainSuppliesTourListener;
import app.supplies.ui.SuppliersFragment;
import app.supplies.ui.SuppliesListFragment;
import app.tab.TabItem;
import app.session.AppPreferences;
import app.pager.ViewPagerItemAdapter;

import java.util.ArrayList;
import java.util.Collections;

/**
 * Hosts the Suppliers and Supplies tabs and, while the stored showcase state says the suppliers
 * tab has not been shown, runs a two-step tour over them.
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
    public void I() {
        H = true;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        c(true);
        // attachToRoot is false because the fragment attaches the returned view itself; attaching
        // it here as well would give the view two parents.
        View view = inflater.inflate(R.layout.activity_supplies, container, false);

        return view;
    }

    @Override
    public void a(Menu menu) {
        // findItem returns null when the menu has no action_search item, so this line relies on
        // the menu defining it.
        menu.findItem(R.id.action_search).setVisible(false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        rootView = view;
        mContext = view.getContext();
        mAppPreferences = new AppPreferences(mContext);
        tabLayout = (TabLayout) rootView.findViewById(R.id.supplies_tabs);
        viewPager = (ViewPager) rootView.findViewById(R.id.view_pager_supplies);
        /**
         * Setting up the adapter
         * */
        viewPager.setOffscreenPageLimit(1);
        viewPager.setAdapter(new ViewPagerItemAdapter
                (o(), new ArrayList<TabItem>() {{
                    // Each tab gets a fresh Bundle, so the two fragments never share one arguments
                    // instance.
                    Bundle bundle = new Bundle();
                    Fragment suppliersFragment = new SuppliersFragment();
                    suppliersFragment.f(bundle);
                    // The order of these adds fixes the tab indices the tour reads below:
                    // Suppliers at 0, Supplies at 1.
                    add(new TabItem(suppliersFragment, "Suppliers"));

                    bundle = new Bundle();
                    Fragment suppliesListFragment = new SuppliesListFragment();
                    suppliesListFragment.f(bundle);
                    add(new TabItem(suppliesListFragment, "Supplies"));
                }}));

        // This must run before the tour, because the tour finds the tab views through the tab
        // layout's first child and those views exist only after this call.
        tabLayout.setupWithViewPager(viewPager);

        showCaseState = mAppPreferences.getShowCaseState();
        // Nothing in this method sets the flag, so the tour appears again on every view creation
        // until it is set.
        if (!showCaseState.getSuppliers_tab()) {
            View tab1 = ((ViewGroup) tabLayout.getChildAt(0)).getChildAt(0);
            View tab2 = ((ViewGroup) tabLayout.getChildAt(0)).getChildAt(1);
            d sequence = new d(m());
            c suppliersTarget = new g_2(tab1, "Suppliers", "On the suppliers tab, you can view list of suppliers.");
            suppliersTarget.w = 2;
            suppliersTarget.k = R.color.grey_80;
            suppliersTarget.i = R.color.red;
            suppliersTarget.x = true;
            suppliersTarget.d = 50;
            suppliersTarget.l = android.R.color.white;
            suppliersTarget.m = android.R.color.white;
            suppliersTarget.A = true;
            suppliersTarget.y = true;
            c suppliesTarget = new g_2(tab2, "Supplies", "To list all supplies, you can select the supplies tab.");
            suppliesTarget.w = 2;
            suppliesTarget.k = R.color.grey_80;
            suppliesTarget.i = R.color.red;
            suppliesTarget.x = true;
            suppliesTarget.d = 50;
            suppliesTarget.l = android.R.color.white;
            suppliesTarget.m = android.R.color.white;
            suppliesTarget.A = true;
            suppliesTarget.y = true;
            // Collections.addAll appends in argument order, so the suppliers target comes before
            // the supplies target.
            Collections.addAll(sequence.c, suppliersTarget, suppliesTarget);
            sequence.e_2 = new MainSuppliesTourListener(MainSuppliesFragment.this);
            sequence.b();
        }
    }
}
