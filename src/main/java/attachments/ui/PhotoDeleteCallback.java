/*
 * Receives the reply to a photo delete and refreshes the owning PhotoAttachmentFragment. A
 * successful reply with a "data" key calls fetchPhotos, success without it only sets the global
 * needsRefresh flag, and any other reply shows its "message" as a toast.
 */
package attachments.ui;

import android.util.Log;
import android.widget.Toast;

import app.events.ErrorListener;
import app.session.AppState;

import org.json.JSONException;
import org.json.JSONObject;

public class PhotoDeleteCallback implements ErrorListener {

    public final PhotoAttachmentFragment fragment;

    public PhotoDeleteCallback(PhotoAttachmentFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onMessage(String message, int REQUEST) {
        try {
            Log.e(fragment.tag, "deleteExpense: " + message);
            JSONObject jsonObject = new JSONObject(message);
            if (jsonObject.optString("success").equalsIgnoreCase("true")) {
                if (jsonObject.has("data")) {
                    fragment.fetchPhotos();
                } else {
                    AppState.getInstance().needsRefresh = true;
                }
            } else {
                Toast.makeText(fragment.context, jsonObject.optString("message"), Toast.LENGTH_SHORT).show();

            }

        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * Network failures are not reported, so the list stays as it was.
     */
    @Override
    public void onError(Throwable e, int REQUEST) {

    }
}
