/*
 * Parses the JSON reply to an attachment update, using the AttachmentAdapter's log tag and
 * Context. On success with a data field it shows the server's message. On success without data it
 * sets expenseDeleted in the shared AppState. On failure it shows the server's message, and a
 * reply that cannot be parsed is only printed.
 */
package app.ui.adapters;

import android.util.Log;
import android.widget.Toast;

import norrizo.app.Models.RewardModule.RewardModule;

import com.google.gson.Gson;

import app.events.ErrorListener;
import app.session.AppState;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Handles the server reply to an attachment update. Errors passed to onError are ignored.
 */
public class UpdateDetailsCallback implements ErrorListener {

    public final AttachmentAdapter host;

    public UpdateDetailsCallback(AttachmentAdapter host) { this.host = host; }

    @Override
    public void onMessage(String message, int code) {
        try {
            Log.e(host.logTag, "deleteExpense: " + message);
            JSONObject responseObject = new JSONObject(message);
            // A missing success field reads as an empty string through optString, which does not
            // equal "true", so the reply takes the failure branch.
            if (responseObject.optString("success").equalsIgnoreCase("true")) {

                if (responseObject.has("data")) {
                    // data is read as a string and parsed again, so it must hold a JSON object;
                    // anything else throws into the catch.
                    JSONObject dataOBJ = new JSONObject(responseObject.optString("data"));
                    if (dataOBJ.has("is_reward_animation_to_show") && dataOBJ.has("reward")) {

                        RewardModule responseModel = new Gson().fromJson(responseObject.getString("data"), RewardModule.class);

                    }
                    Toast.makeText(host.context, responseObject.optString("message"), Toast.LENGTH_SHORT).show();

                } else {
                    // AppState is a shared singleton, so this flag stays set after the callback
                    // returns.
                    AppState.getInstance().expenseDeleted = true;
                }

            } else {
                Toast.makeText(host.context, responseObject.optString("message"), Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException e) {
            // In contrast with both branches above, a parse error shows nothing to the user.
            e.printStackTrace();
        }


    }

    @Override
    public void onError(Throwable error, int code) {

    }
}
