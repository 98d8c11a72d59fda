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

    public IdeaDeleteCallback(IdeaListFragment fragment, int position) {
        this.fragment = fragment;
        this.position = position;
    }

    @Override
    public void onMessage(String result, int what) {
        try {
            Log.e(fragment.logTag, "RegistrationConfigResponse: " + result);
            JSONObject jsonresposne = new JSONObject(result);
            // optString reads a boolean or a string true alike; a missing key goes to the message
            // toast.
            if (jsonresposne.optString("success").equalsIgnoreCase("true")) {
                AppState.getInstance().refreshNeeded = true;
                // position was fixed when the delete was sent, and an earlier removal shifts later
                // items.
                fragment.ideas.remove(position);
                fragment.ideasAdapter.notifyItemRemoved(position);
            } else {
                Toast.makeText(fragment.context, jsonresposne.optString("message"), Toast.LENGTH_SHORT)
                        .show();
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onError2(Throwable cause, int what) {

    }
}
