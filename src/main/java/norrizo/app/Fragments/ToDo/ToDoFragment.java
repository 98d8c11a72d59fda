package norrizo.app.Fragments.ToDo;

import android.content.Context;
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

import norrizo.app.R;

import app.pager.ViewPagerItemAdapter;
import app.tab.TabItem;
import app.todo.TodoListFragment;
import app.ui.todo.UnfinishedToDoFragment;

import java.util.ArrayList;
import java.util.List;

public class ToDoFragment extends Fragment implements View.OnClickListener {


    public View rootView;

    public TabLayout tabLayout;
    public ViewPager viewPager;


    public ToDoFragment() {
        // Required empty public constructor
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_list_to_do, container, false);

    }


    @Override
    public void onClick(View v) {
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        rootView = view;
        Context context = view.getContext();

        // Turning the menu on here still leads to onCreateOptionsMenu, which hides search.
        setHasOptionsMenu(true);
        tabLayout = rootView.findViewById(R.id.toDo_type_tabs);
        viewPager = rootView.findViewById(R.id.view_pager_toDO);

        // Uses the child fragment manager because the pages are nested in this fragment.
        ViewPagerItemAdapter adapter = new ViewPagerItemAdapter(getChildFragmentManager(), getTabs());
        viewPager.setAdapter(adapter);
        // Must follow setAdapter so the tabs are built from the adapter's pages.
        tabLayout.setupWithViewPager(viewPager);


    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);

        MenuItem searchItem = menu.findItem(R.id.action_search);


        searchItem.setVisible(false);

    }


    /**
     * Page order is UNFINISHED at index 0 and COMPLETED at index 1.
     */
    private List<TabItem> getTabs() {
        List<TabItem> fragments = new ArrayList<>();
        UnfinishedToDoFragment unfinished = new UnfinishedToDoFragment();
        fragments.add(new TabItem(unfinished, "UNFINISHED"));
        TodoListFragment finiched = new TodoListFragment();
        fragments.add(new TabItem(finiched, "COMPLETED"));

        return fragments;
    }
}
