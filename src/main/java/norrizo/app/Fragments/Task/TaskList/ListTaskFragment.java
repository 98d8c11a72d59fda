/*
 * Hosts a two-page tab pager of task lists, a create-task button and a search menu item. onCreate
 * turns the options menu on and onCreateView inflates the layout. onViewCreated then binds the
 * views, shows the button only when AppConfig allows task creation, and wires the pager and tabs.
 * When creation is allowed and the stored showcase state's create-task flag is false, it runs a
 * one-target coachmark on the button, with a TaskDialogCallback for this fragment as the listener.
 * The search item is visible when either task-view permission is set, and choosing it opens
 * TaskSearchActivity.
 */
package norrizo.app.Fragments.Task.TaskList;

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
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;

import norrizo.app.Activities.Task.AddTaskActivity;
import norrizo.app.Activities.Task.TaskSearchActivity;
import norrizo.app.Models.ShowCaseState;
import norrizo.app.R;

import app.session.AppConfig;
import app.session.AppPreferences;
import app.tab.TabItem;
import app.pager.ViewPagerItemAdapter;
import app.tasks.ui.AllTaskFragment;
import app.tasks.ui.MyTaskFragment;
import app.tasks.ui.TaskDialogCallback;

import com.getkeepsafe.taptargetview.TapTarget;
import com.getkeepsafe.taptargetview.TapTargetSequence;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ListTaskFragment extends Fragment implements View.OnClickListener {


    /**
     * These public fields are filled in onViewCreated and are null before it, so onClick and
     * onOptionsItemSelected depend on the view having been created.
     */
    public View rootView;
    public Context context;
    public TabLayout tabLayout;
    public ViewPager viewPager;
    public FloatingActionButton createTaskFab;
    /**
     * Created in onViewCreated only if still null, so a value set before the view exists is kept.
     */
    public AppPreferences userSession;
    public ShowCaseState showCaseState;


    public ListTaskFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_list_task, container, false);

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);



        // Without this, onCreateOptionsMenu is not called for this fragment and the search item's
        // visibility is never set here.
        setHasOptionsMenu(true);

    }



    @Override
    public void onClick(View v) {
        // Only the create-task button is handled, and because its case is the last one, the
        // missing break lets nothing fall through.
        switch (v.getId()) {
            case R.id.fab_create_task:
                startActivity(new Intent(context, AddTaskActivity.class));

        }
    }




    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        rootView = view;
        context = view.getContext();
        tabLayout = rootView.findViewById(R.id.task_tabs);
        viewPager = rootView.findViewById(R.id.view_pager_task);
        createTaskFab = (FloatingActionButton) rootView.findViewById(R.id.fab_create_task);


        // GONE rather than INVISIBLE, so the button takes no layout space when creation is not
        // allowed.
        createTaskFab.setVisibility((AppConfig.getInstance().canCreateTask) ?View.VISIBLE : View.GONE);

        createTaskFab.setOnClickListener(this);
        // Uses the child fragment manager because the pages are nested inside this fragment.
        ViewPagerItemAdapter adapter = new ViewPagerItemAdapter(getChildFragmentManager(), getTabs());
        viewPager.setAdapter(adapter);
        // Must come after setAdapter so the tabs are built from the adapter's pages.
        tabLayout.setupWithViewPager(viewPager);

        if (userSession == null) {
            userSession = new AppPreferences(context);
        }

        // The tour below runs only while the create-task flag in this state is false.
        showCaseState = userSession.getShowCaseState();
        // Show the create task tour

        if (AppConfig.getInstance().canCreateTask && !showCaseState.getCreate_task_btn()) {


            // The sequence is bound to the host activity, which draws the overlay.
            TapTargetSequence taskDialog = new TapTargetSequence(getActivity());

            // Coachmark settings are set through the showcase library setters
            TapTarget createTaskCoachmark = TapTarget.forView(createTaskFab, "Add Task",
                            "To add a new task, tap the plus icon.");
            // Each setter configures the single target before it is added to the sequence.
            createTaskCoachmark.dimColor(R.color.grey_80);
            createTaskCoachmark.outerCircleColor(R.color.red);
            createTaskCoachmark.drawShadow(true);
            createTaskCoachmark.targetRadius(50);
            createTaskCoachmark.titleTextColor(android.R.color.white);
            createTaskCoachmark.descriptionTextColor(android.R.color.white);
            createTaskCoachmark.transparentTarget(true);
            createTaskCoachmark.cancelable(true);
            taskDialog.targets(createTaskCoachmark);

            // Finishing or cancelling the sequence is handled by TaskDialogCallback, which
            // receives this fragment.
            taskDialog.listener(new TaskDialogCallback(this));
            taskDialog.start();


        }


    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);

        MenuItem searchItem = menu.findItem(R.id.action_search);


        // Visible if at least one of the two view permissions is set, and the inflated menu must
        // contain action_search, since findItem returns null otherwise.
        searchItem.setVisible(AppConfig.getInstance().canViewMyTasks || AppConfig.getInstance().canViewAllTasks);

    }


    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {

        switch (item.getItemId()) {

            case R.id.action_search:
                TaskSearchActivity.start(context);

                return true;
        }
        // Returns false for other items so the host activity can handle them.
        return false;
    }





    /**
     * Builds the pages in display order, MY at index 0 and ALL at index 1, with new fragment
     * instances on each call.
     */
    private List<TabItem> getTabs() {
        List<TabItem> fragments = new ArrayList<>();
        MyTaskFragment myTaskFragment = new MyTaskFragment();

        fragments.add(new TabItem(myTaskFragment, "MY"));

        AllTaskFragment allTaskFragment = new AllTaskFragment();

        fragments.add(new TabItem(allTaskFragment, "ALL"));

        return fragments;
    }
}
