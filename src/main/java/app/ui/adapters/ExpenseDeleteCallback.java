package app.ui.adapters;

import android.util.Log;
import android.widget.Toast;

import app.events.ErrorListener;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Handles the delete-expense response for the owning GalleryAdapter, using its log tag and
 * context.
 */
public class ExpenseDeleteCallback implements ErrorListener {
    public final GalleryAdapter host;

    /**
     * Creates a new instance
     *
     * @param host owning adapter
     */
    public ExpenseDeleteCallback(GalleryAdapter host) {
        this.host = host;
    }

    /**
     * Handles the response of the delete request
     *
     * @param message the response text
     * @param id      the request id
     */
    @Override
    public void onMessage(String message, int id) {
        try {
            Log.e(host.logTag, "deleteExpense: " + message);
            JSONObject mainObject = new JSONObject(message);
            // Only a "success" value of "true", in any case, counts as success. A missing key
            // gives "" and shows the "message" toast.
            if (mainObject.optString("success").equalsIgnoreCase("true")) {
                if (mainObject.has("data")) {
                    JSONObject object = new JSONObject(mainObject.optString("data"));
                }
            } else {
                Toast.makeText(host.context, mainObject.optString("message"), Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException e) {
            e.printStackTrace();
            Log.e(host.logTag, "deleteExpense: unreadable response", e);
            Toast.makeText(host.context, "Could not delete expense", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Called on exception
     */
    @Override
    public void onError(Throwable throwable, int id) {

    }
}
