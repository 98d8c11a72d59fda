/*
 * Click handler for the to-do card's view-more link: finds the activity's navigation host and
 * opens the to-do destination with no arguments or options.
 */
package app.dashboard;

import android.view.View;

import norrizo.app.R;

import androidx.navigation.Navigation;

public class ToDoNavigationListener implements View.OnClickListener {
    public final MyTodoFragment fragment;

    public ToDoNavigationListener(MyTodoFragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public void onClick(View v) {
        Navigation.findNavController(fragment.getActivity(), R.id.nav_host_fragment).navigate(R.id.nav_ToDo, null, null);
    }
}
