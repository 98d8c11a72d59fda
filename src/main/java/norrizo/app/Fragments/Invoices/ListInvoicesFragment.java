/*
 * Hosts the invoice list screen: two tab pages, MY and ALL, in a ViewPager with linked tabs, plus
 * a create-invoice button and a search menu item. Settings in AppConfig decide whether search and
 * the create button appear. The stored showcase state decides whether a tap-target guide points at
 * the create button. Each resume sets AppState.refreshRequired for the tab pages.
 */
package norrizo.app.Fragments.Invoices;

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
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;

import norrizo.app.Activities.Invoice.AddInvoiceActivity;
import norrizo.app.Activities.Invoice.InvoiceSearchActivity;
import norrizo.app.Models.ShowCaseState;
import norrizo.app.R;

import com.getkeepsafe.taptargetview.TapTarget;
import com.getkeepsafe.taptargetview.TapTargetSequence;

import app.invoice.ui.AllInvoicesFragment;
import app.invoice.ui.CreateInvoiceDialogListener;
import app.invoice.ui.MyInvoicesFragment;
import app.tab.TabItem;
import app.session.AppConfig;
import app.session.AppState;
import app.session.AppPreferences;
import app.pager.ViewPagerItemAdapter;

import java.util.ArrayList;
import java.util.Collections;

public class ListInvoicesFragment extends Fragment implements View.OnClickListener {
    public View rootView;
    public Context context;
    public TabLayout invoiceTypeTabs;
    public ViewPager viewPager;
    public FloatingActionButton createInvoiceFab;
    public Bundle tabArgs;
    public AppPreferences settings;
    public ShowCaseState showCaseState;

    @Override
    public void onResume() {
        super.onResume();
        // Runs every time this screen resumes, so the MY and ALL tabs, which check refreshRequired
        // in their own onResume, reload afterwards.
        AppState.getInstance().refreshRequired = true;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_list_invoices, container, false);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Required so that onCreateOptionsMenu and onOptionsItemSelected are called for this
        // fragment.
        setHasOptionsMenu(true);
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        if (item.getItemId() == R.id.action_search) {
            InvoiceSearchActivity.start(getActivity());
            return true;
        }
        // Returning false for other items leaves them to the host activity or other fragments.
        return false;
    }

    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {
        // Search is offered when the user may view either their own invoices or all invoices. The
        // menu must contain action_search, since the result of findItem is not null-checked.
        boolean isSearchEnabled = AppConfig.getInstance().canViewMyInvoices || AppConfig.getInstance().canViewAllInvoices;
        MenuItem searchMenuItem = menu.findItem(R.id.action_search);
        searchMenuItem.setVisible(isSearchEnabled);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.fab_create_post_inspection:
                // Opens the add-invoice screen. This button is the only view whose clicks are
                // handled here.
                Intent intent = new Intent(getActivity(), AddInvoiceActivity.class);
                context.startActivity(intent);
                break;
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        rootView = view;
        context = rootView.getContext();
        createInvoiceFab = rootView.findViewById(R.id.fab_create_post_inspection);
        // The button is hidden unless torraBexEnabled is on. Its click listener is attached
        // either way.
        createInvoiceFab.setVisibility(AppConfig.getInstance().torraBexEnabled ? View.VISIBLE : View.GONE);
        createInvoiceFab.setOnClickListener(this);
        invoiceTypeTabs = rootView.findViewById(R.id.invoice_type_tabs);
        viewPager = rootView.findViewById(R.id.view_pager_invoice);
        // The child fragment manager is used because the tab pages are nested inside this
        // fragment.
        FragmentManager fragmentManager = getChildFragmentManager();
        ArrayList<TabItem> tabItemArrayList = new ArrayList<>();
        // One Bundle instance is given to both tab fragments, so they share the same arguments,
        // which start empty.
        tabArgs = new Bundle();
        Fragment myInvoicesFragment = new MyInvoicesFragment();
        myInvoicesFragment.setArguments(tabArgs);
        // List order sets tab order: MY is at index 0 and ALL at index 1.
        TabItem myTabItem = new TabItem(myInvoicesFragment, "MY");
        tabItemArrayList.add(myTabItem);
        Fragment allInvoicesFragment = new AllInvoicesFragment();
        allInvoicesFragment.setArguments(tabArgs);
        TabItem allTabItem = new TabItem(allInvoicesFragment, "ALL");
        tabItemArrayList.add(allTabItem);

        ViewPagerItemAdapter viewPagerItemAdapter = new ViewPagerItemAdapter(fragmentManager, tabItemArrayList);
        viewPager.setAdapter(viewPagerItemAdapter);
        invoiceTypeTabs.setupWithViewPager(viewPager);

        // Preferences are created once and reused if this view is created again.
        if (settings == null) {
            settings = new AppPreferences(context);
        }
        showCaseState = settings.getShowCaseState();
        // The guide runs only while the stored showcase state for the create button is still
        // false and the button is shown.
        if (!showCaseState.getCreate_invoice_btn() && createInvoiceFab.getVisibility() == View.VISIBLE) {
            FragmentActivity activity = getActivity();
            TapTargetSequence showcase = new TapTargetSequence(activity);
            // The guide highlights the create button itself. Because the target is cancelable, a
            // tap outside it dismisses the guide.
            TapTarget target = TapTarget.forView(
                    createInvoiceFab,
                    "Add Invoice",
                    "To create a new invoice, tap the plus button.");
            target.dimColor(R.color.grey_80);
            target.outerCircleColor(R.color.red);
            target.drawShadow(true);
            target.targetRadius(50);
            target.titleTextColor(android.R.color.white);
            target.descriptionTextColor(android.R.color.white);
            target.transparentTarget(true);
            target.cancelable(true);
            showcase.targets(target);
            // What happens when the sequence ends or is cancelled is left to
            // CreateInvoiceDialogListener, which receives this fragment.
            showcase.listener(new CreateInvoiceDialogListener(this));
            showcase.start();
        }
    }
}
