/*
 * Handles the server's reply to a gallery request, given as a JSON string. On success with a data
 * object it shows the server message as a toast. On success without data it sets AppState's
 * expenseDeleted flag, and on failure it shows the message. GalleryAdapter.updateImageDetails
 * passes it to the edit-details call, and it borrows that adapter's context and log tag.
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

public class DeleteExpenseCallback implements ErrorListener {
    public final  GalleryAdapter galleryAdapter;

    public DeleteExpenseCallback(GalleryAdapter galleryAdapter) {
        this.galleryAdapter = galleryAdapter;
    }

    @Override
    public void onError(Throwable throwable, int requestCode) {

    }

    @Override
    public void onMessage(String message, int requestCode) {
        try {
            Log.e(galleryAdapter.logTag, "deleteExpense: " + message);
            JSONObject resObj = new JSONObject(message);
            // optString gives an empty string for a missing key, so a reply without "success"
            // takes the failure branch and toasts its message.
            if (resObj.optString("success").equalsIgnoreCase("true")) {
                if(resObj.has("data")) {
                    JSONObject object = new JSONObject(resObj.optString("data"));
                    if(object.has("is_reward_animation_to_show") && object.has("reward")) {
                        RewardModule rewardModule = new Gson().fromJson(resObj.getString("data"), RewardModule.class);

                    }
                    Toast.makeText(galleryAdapter.context, resObj.optString("message"), Toast.LENGTH_SHORT).show();
                }else {
                    AppState.getInstance().expenseDeleted = true;
                }
            }else {
                Toast.makeText(galleryAdapter.context, resObj.optString("message"), Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }
}
