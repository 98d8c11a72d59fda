/*
 * Parses the JSON reply to an attachment delete, using the AttachmentAdapter it was built with for
 * both the log tag and the Context that toasts need. A reply whose success field is not "true"
 * toasts the server's message, and a reply that cannot be parsed toasts a fixed text.
 */
package app.ui.adapters;

import android.util.Log;
import android.widget.Toast;

import app.events.ErrorListener;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Handles the reply to an attachment delete. Only a failure is shown to the user; errors passed to
 * onError are ignored.
 */
public class DeleteAttachmentCallback implements ErrorListener {

    /**
     * Read on every reply for its logTag and context, so the adapter's context must still be
     * usable when the reply arrives.
     */
    public final AttachmentAdapter host;

    public DeleteAttachmentCallback(AttachmentAdapter host) { this.host = host; }

    @Override
    public void onMessage(String message, int code) {
        try {
            Log.e(host.logTag, "deleteExpense: " + message);
            JSONObject responseObject = new JSONObject(message);
            // optString gives an empty string when success is missing, and that does not equal
            // "true", so such a reply is treated as a failure; the check accepts "TRUE" as well.
            if (responseObject.optString("success").equalsIgnoreCase("true")) {

                if (responseObject.has("data")) {
                    JSONObject dataOBJ = new JSONObject(responseObject.optString("data"));
                }

            } else {
                Toast.makeText(host.context, responseObject.optString("message"), Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException e) {
            // Reached when the message is not valid JSON; the user then sees the fixed text,
            // because there is no server message to read.
            e.printStackTrace();
            Toast.makeText(host.context, "Could not delete attachment", Toast.LENGTH_SHORT).show();
        }


    }

    @Override
    public void onError(Throwable error, int code) {

    }
}
