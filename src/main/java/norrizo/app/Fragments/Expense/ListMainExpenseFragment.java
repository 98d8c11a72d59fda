/*
 * Shows expenses in two pager tabs, MY and ALL, with a create button that opens
 * AddEditExpenseActivity. onViewCreated wires the button, shows it only when AppConfig allows
 * adding expenses, and builds the tabs. If the button is visible and its tutorial has not been
 * seen, it runs a one-step tap-target walkthrough. The search menu item is shown only with an
 * expense-view permission and opens ExpenseSearchActivity. Each resume reports this screen to
 * Firebase Analytics.
 */
package norrizo.app.Fragments.Expense;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.google.firebase.analytics.FirebaseAnalytics;

import norrizo.app.Activities.Expense.AddEditExpenseActivity;
import norrizo.app.Activities.Expense.ExpenseSearchActivity;
import norrizo.app.Models.ShowCaseState;
import norrizo.app.R;

import com.getkeepsafe.taptargetview.TapTarget;
import com.getkeepsafe.taptargetview.TapTargetSequence;

import app.expense.list.AllExpensesFragment;
import app.expense.list.CreateExpenseResultListener;
import app.expense.list.MyExpensesFragment;
import app.pager.ViewPagerItemAdapter;
import app.session.AppConfig;
import app.session.AppPreferences;
import app.tab.TabItem;

import java.util.ArrayList;
import java.util.Collections;

public class ListMainExpenseFragment extends Fragment implements View.OnClickListener {

    public View rootView;
    public Context context;
    public TabLayout tabLayout;
    public ViewPager viewPager;
    public Bundle tabArguments;
    public AppPreferences settingsHelper;
    public ShowCaseState showCaseState;

    @Override
    public void onResume() {
        super.onResume();
        // context is set in onViewCreated, which runs before onResume. The class's simple name is
        // used as both the screen name and the screen class.
        FirebaseAnalytics.getInstance(context).setCurrentScreen(getActivity(), ListMainExpenseFragment.class.getSimpleName(), ListMainExpenseFragment.class.getSimpleName());

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_main_list_expense, container, false);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        rootView = view;
        context = view.getContext();
        // A single empty Bundle instance is handed to both tab fragments; no keys are added here.
        tabArguments= new Bundle();
        tabLayout = rootView.findViewById(R.id.expense_type_tabs);
        viewPager  = rootView.findViewById(R.id.view_pager_expense);

        rootView.findViewById(R.id.fab_create_expense).setOnClickListener(this);
        // GONE when the user cannot add expenses; the tutorial check below reads this visibility.
        rootView.findViewById(R.id.fab_create_expense).setVisibility(AppConfig.getInstance().canAddExpense ? View.VISIBLE : View.GONE);

        ArrayList<TabItem> tabs = new ArrayList<>();
        Fragment myExpensesFragment = new MyExpensesFragment();
        myExpensesFragment.setArguments(tabArguments);
        tabs.add(new TabItem(myExpensesFragment, "MY"));
        Fragment allExpensesFragment = new AllExpensesFragment();
        allExpensesFragment.setArguments(tabArguments);
        tabs.add(new TabItem(allExpensesFragment, "ALL"));
        // The child fragment manager nests the page fragments under this fragment; the tab strip
        // is then built from the adapter's pages.
        viewPager.setAdapter(new ViewPagerItemAdapter(getChildFragmentManager(), tabs));
        tabLayout.setupWithViewPager(viewPager);

        // An AppPreferences created in an earlier onViewCreated of this instance is reused instead
        // of being built again.
        if (settingsHelper == null) {
            settingsHelper = new AppPreferences(context);
        }
        showCaseState = settingsHelper.getShowCaseState();
        // Point out the shown add button until the tutorial has been seen
        if (!showCaseState.getCreate_expense_btn() && rootView.findViewById(R.id.fab_create_expense).getVisibility() == View.VISIBLE) {
            TapTargetSequence sequence = new TapTargetSequence(getActivity());
            TapTarget[] targets = new TapTarget[1];
            TapTarget addExpenseTarget = TapTarget.forView(rootView.findViewById(R.id.fab_create_expense), "Add Expense",
                    "To add a new expense, tap the plus button.");
            // Color setters take resource ids; targetRadius is in dp; cancelable(true) allows
            // dismissing by tapping outside.
            addExpenseTarget.dimColor(R.color.grey_80);
            addExpenseTarget.outerCircleColor(R.color.red);
            addExpenseTarget.drawShadow(true);
            addExpenseTarget.targetRadius(50);
            addExpenseTarget.titleTextColor(android.R.color.white);
            addExpenseTarget.descriptionTextColor(android.R.color.white);
            addExpenseTarget.transparentTarget(true);
            addExpenseTarget.cancelable(true);
            targets[0] = addExpenseTarget;
            sequence.targets(targets);
            // The listener is given this fragment.
            sequence.listener(new CreateExpenseResultListener(this));
            sequence.start();
        }
    }

    @Override
    public void onCreateOptionsMenu( Menu menu,  MenuInflater inflater) {
        // The menu is not inflated here, so action_search must already exist or findItem returns
        // null and the next line throws.
        MenuItem searchMenuItem = menu.findItem(R.id.action_search);
        searchMenuItem.setVisible(AppConfig.getInstance().canViewOwnExpenses || AppConfig.getInstance().canViewAllExpenses);
    }

    @Override
    public boolean onOptionsItemSelected( MenuItem item) {
        int id = item.getItemId();

        if (id == R.id.action_search) {
            ExpenseSearchActivity.start(getActivity());
            return true;
        }
        return false;
    }

    @Override
    public void onClick(View v) {
        // Only the create button registers this fragment as its click listener, so other ids do
        // nothing.
        switch (v.getId()) {
            case R.id.fab_create_expense:
                // Opens the add/edit screen with no extras and without waiting for a result.
                startActivity(new Intent(getActivity(), AddEditExpenseActivity.class));
                break;
        }
    }
}
