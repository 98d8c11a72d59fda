/*
 * Handles the server reply to deleting one idea from the list fragment. A success flag marks the
 * shared app state as needing refresh and removes the same item from the list and its adapter. Any
 * other reply shows the server's message in a toast.
 */
package app.ideas.responses;

import android.util.Log;
import android.widget.Toast;

import norrizo.app.Fragments.IdeaShare.IdeaListFragment;

import app.events.ErrorListener;
import app.session.AppState;

import org.json.JSONException;
import org.json.JSONObject;

/* Ideas Delete Callback */
public class IdeaDeleteCallback implements ErrorListener {

    public final IdeaListFragment fragment;
    public final int position;
    /**
     * Captured at construction so the removal targets this object, not whatever sits at position
     * when the reply arrives.
     */
    private final Object item;

    public IdeaDeleteCallback(IdeaListFragment fragment, int position) {
        this.fragment = fragment;
        this.position = position;
        this.item = fragment.ideas.get(position);
    }

    @Override
    public void onMessage(String result, int what) {
        try {
            Log.e(fragment.logTag, "RegistrationConfigResponse: " + result);
            JSONObject jsonresposne = new JSONObject(result);
            // optString gives an empty string when success is absent, so a missing flag takes the
            // toast branch.
            if (jsonresposne.optString("success").equalsIgnoreCase("true")) {
                AppState.getInstance().refreshNeeded = true;
                // the item is looked up again, since an earlier removal shifts later items.
                int index = fragment.ideas.indexOf(item);
                // A negative index means the item is already gone, so nothing is removed twice.
                if (index >= 0) {
                    fragment.ideas.remove(index);
                    fragment.ideasAdapter.notifyItemRemoved(index);
                }
            } else {
                Toast.makeText(fragment.context, jsonresposne.optString("message"), Toast.LENGTH_SHORT)
                        .show();
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onError(Throwable cause, int what) {

    }
}
