package app.attachments.cache;

import android.util.Log;
import android.widget.Toast;

import norrizo.app.Activities.commonAttachments.CommonContractListActivity;

import app.events.ErrorListener;
import app.session.AppState;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Removes the row that was at the given position at construction once the server confirms.
 */
public class ItemRemovalCallback implements ErrorListener {

    public final CommonContractListActivity activity;
    public final int position;
    private final Object item;

    public ItemRemovalCallback(CommonContractListActivity activity, int position) {
        this.activity = activity;
        this.position = position;
        this.item = position >= 0 && position < activity.items.size() ? activity.items.get(position) : null;
    }

    @Override
    public void onMessage(String message, int statusCode) {
        try {
            Log.e(activity.logTag, "RegistrationConfigResponse: " + message);
            JSONObject object = new JSONObject(message);
            // Compared as text, so a boolean true and the string "true" both count as success.
            if (object.optString("success").equalsIgnoreCase("true")) {

                // Flags shared state so dependent screens reload.
                AppState.getInstance().refreshRequired = true;
                // Removes from the list and the adapter at the same index to keep them aligned. The
                // row is looked up again, since earlier removals may have shifted it.
                int index = item == null ? -1 : activity.items.indexOf(item);
                if (index >= 0) {
                    activity.items.remove(index);
                    activity.adapter.notifyItemRemoved(index);
                }

            } else {
                Toast.makeText(activity, object.optString("message"), Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onError(Throwable t, int statusCode) {

    }
}
