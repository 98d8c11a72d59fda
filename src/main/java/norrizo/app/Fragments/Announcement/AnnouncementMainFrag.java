/*
 * Hosts a two-tab announcement screen: a pager shows "MY" and "ALL" announcement lists, and a
 * floating button opens AddEditAnnounceActivity. onViewCreated does all the wiring, in this order:
 * it finds the views, sets the button's visibility from AppConfig, builds the pager and tabs, then
 * may start a one-step tap-target walkthrough on the button. onResume reports the screen to
 * Firebase Analytics and marks the shared AppState as logged in. The options menu only hides the
 * search item.
 */
package norrizo.app.Fragments.Announcement;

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
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;
import com.google.firebase.analytics.FirebaseAnalytics;

import norrizo.app.Activities.Announcement.AddEditAnnounceActivity;
import norrizo.app.Activities.Invoice.InvoiceSearchActivity;
import norrizo.app.Models.ShowCaseState;
import norrizo.app.R;

import app.announcement.AllAnnouncementFragment;
import app.announcement.AnnouncementDialogListener;
import app.announcement.MyAnnouncementFragment;
import app.pager.ViewPagerItemAdapter;
import app.session.AppConfig;
import app.session.AppPreferences;
import app.session.AppState;
import app.tab.TabItem;

import com.getkeepsafe.taptargetview.TapTarget;
import com.getkeepsafe.taptargetview.TapTargetSequence;

import java.util.ArrayList;
import java.util.Collections;

public class AnnouncementMainFrag extends Fragment implements View.OnClickListener {

    /**
     * Taken from the root view in onViewCreated; onResume and onClick use it, so both depend on
     * the view having been created first.
     */
    public Context context;
    /**
     * One Bundle is created in onViewCreated and handed to both tab fragments, so they share the
     * same argument object.
     */
    public Bundle arguments;
    public AppPreferences appPreferences;
    public ShowCaseState showCaseState;
    public View rootView;
    public FloatingActionButton fabCreatePost;
    public TabLayout invoiceTypeTabs;
    public ViewPager viewPager;

    @Override
    public void onResume() {
        super.onResume();
        // Uses the class's simple name as both the screen name and the screen class. Each resume
        // also sets the shared loggedIn flag.
        FirebaseAnalytics.getInstance(context).setCurrentScreen(getActivity(),
                AnnouncementMainFrag.class.getSimpleName(),
                AnnouncementMainFrag.class.getSimpleName());
        AppState.getInstance().loggedIn = true;
    }


    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // onViewCreated expects this layout to contain fab_create_post_inspection,
        // invoice_type_tabs and view_pager_invoice.
        return inflater.inflate(R.layout.fragment_list_invoices, container, false);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this, onCreateOptionsMenu is not called and the search item would stay visible.
        setHasOptionsMenu(true);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.fab_create_post_inspection) {
            context.startActivity(new Intent(getActivity(), AddEditAnnounceActivity.class));
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        rootView = view;
        context = view.getContext();

        fabCreatePost = rootView.findViewById(R.id.fab_create_post_inspection);
        // The same AppConfig flag also gates the walkthrough below, so the walkthrough never
        // points at a hidden button.
        fabCreatePost.setVisibility(AppConfig.getInstance().canAddAnnouncement ? View.VISIBLE : View.GONE);
        fabCreatePost.setOnClickListener(this);
        invoiceTypeTabs = rootView.findViewById(R.id.invoice_type_tabs);
        viewPager = rootView.findViewById(R.id.view_pager_invoice);

        // The child manager is used because the pages are nested inside this fragment. Tab order
        // follows list order: "MY" at index 0 and "ALL" at index 1.
        FragmentManager supportFragmentManager = getChildFragmentManager();

        ArrayList<TabItem> fragmentList = new ArrayList<>();

        arguments = new Bundle();
        Fragment fragment1 = new MyAnnouncementFragment();
        fragment1.setArguments(arguments);
        fragmentList.add(new TabItem(fragment1, "MY"));

        Fragment fragment2 = new AllAnnouncementFragment();
        fragment2.setArguments(arguments);
        fragmentList.add(new TabItem(fragment2, "ALL"));

        ViewPagerItemAdapter adapter = new ViewPagerItemAdapter(supportFragmentManager, fragmentList);
        viewPager.setAdapter(adapter);
        // Links the tabs and the pager, so selecting a tab switches the page and swiping updates
        // the selected tab.
        invoiceTypeTabs.setupWithViewPager(viewPager);

        // A new instance is created only when none is set, so an instance assigned beforehand is
        // kept.
        if (appPreferences == null) {
            appPreferences = new AppPreferences(context);
        }
        showCaseState = appPreferences.getShowCaseState();

        // The walkthrough runs only while this ShowCaseState flag is false and the create button
        // is shown; the listener is given this fragment.
        if (!showCaseState.getCreate_invoice_btn() && AppConfig.getInstance().canAddAnnouncement) {
            TapTargetSequence sequence = new TapTargetSequence(getActivity());
            TapTarget target = TapTarget.forView(fabCreatePost, "Add announcement", "To create a new announcement, tap the plus button.");
            target.dimColor(R.color.grey_80);
            target.outerCircleColor(R.color.red);
            target.drawShadow(true);
            target.targetRadius(50);
            target.titleTextColor(android.R.color.white);
            target.descriptionTextColor(android.R.color.white);
            // With a transparent and cancelable target, the button stays visible through the
            // overlay and a tap outside dismisses the walkthrough.
            target.transparentTarget(true);
            target.cancelable(true);
            sequence.targets(target);
            sequence.listener(new AnnouncementDialogListener(AnnouncementMainFrag.this));
            sequence.start();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_search) {
            InvoiceSearchActivity.start(getActivity());
            return true;
        }
        // Returning false leaves every other menu item to other handlers.
        return false;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // findItem returns null when the menu has no such item, so the host menu must contain
        // action_search for this call to succeed.
        MenuItem menuItem = menu.findItem(R.id.action_search);
        menuItem.setVisible(false);
    }

}
