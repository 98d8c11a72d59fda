/*
 * Handles the server's reply to an idea delete request. The JSON string is logged and parsed. A
 * success value of "true" requests a list refresh through the shared app state and closes the
 * screen, and any other reply shows its message as a short toast.
 */
package app.syvirex.listeners;

import android.util.Log;
import android.widget.Toast;

import norrizo.app.Activities.IdeaShare.SyviRexActivity;

import app.events.ErrorListener;
import app.session.AppState;

import org.json.JSONException;
import org.json.JSONObject;

public class IdeaDeleteCallback implements ErrorListener {

    private final SyviRexActivity activity;

    public IdeaDeleteCallback(SyviRexActivity activity){
        this.activity = activity;
    }

    @Override
    public void onError(Throwable volleyError, int request) {
        // Empty implementation
    }

    @Override
    public void onMessage(String jsonObjectResult, int request) {
        try {
            Log.e(activity.TAG, "RegistrationConfigResponse: " + jsonObjectResult);
            JSONObject jsonObject = new JSONObject(jsonObjectResult);
            // A missing success key counts as failure, and the comparison ignores case, so "TRUE"
            // also counts as success.
            if (jsonObject.optString("success").equalsIgnoreCase("true")) {
                AppState.getInstance().refreshRequired = true;
                activity.finish();
            } else {
                Toast.makeText(activity, jsonObject.optString("message"), Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException e) {
            // Malformed JSON is only printed, so the screen stays open and the user sees nothing.
            e.printStackTrace();
        }
    }
}
