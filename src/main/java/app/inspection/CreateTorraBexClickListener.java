/*
 * Opens the CreateTorraBex activity when the attached view is tapped, starting it from the given
 * list fragment's context.
 */
package app.inspection;

import android.content.Intent;
import android.view.View;

import norrizo.app.Activities.TorraBex.CreateTorraBex;
import norrizo.app.Fragments.TorraBex.ListTorraBexFragment;

public class CreateTorraBexClickListener implements View.OnClickListener {

    public final ListTorraBexFragment fragment;

    public CreateTorraBexClickListener(ListTorraBexFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        // The Intent's source is the fragment's host activity, so the fragment must be attached
        // when the click arrives.
        fragment.context.startActivity(new Intent(fragment.getActivity(), CreateTorraBex.class));
    }
}
