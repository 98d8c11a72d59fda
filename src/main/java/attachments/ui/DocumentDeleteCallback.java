package attachments.ui;

import android.util.Log;
import android.widget.Toast;

import app.events.ErrorListener;
import app.session.AppState;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Handles request 122 for a document delete. A reply with "data" triggers a refetch, while success
 * without it only sets needsRefresh. onError is empty, so network failures leave the list
 * unchanged.
 */
public class DocumentDeleteCallback implements ErrorListener {

    public final DocumentAttachmentFragment fragment;

    public DocumentDeleteCallback(DocumentAttachmentFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onMessage(String message, int REQUEST) {
        try {
            Log.e(fragment.tag, "deleteExpense: " + message);
            JSONObject jsonObject = new JSONObject(message);
            if (jsonObject.optString("success").equalsIgnoreCase("true")) {

                if (jsonObject.has("data")) {
                    // parsed only to make sure the returned data is valid JSON
                    JSONObject data = new JSONObject(jsonObject.optString("data"));
                    fragment.fetchDocuments();
                } else {
                    AppState.getInstance().needsRefresh = true;
                }
            } else {
                // optString gives "" when no message is returned, so the toast can be blank.
                Toast.makeText(fragment.context, jsonObject.optString("message"), Toast.LENGTH_SHORT).show();

            }
        } catch (JSONException e) {
            e.printStackTrace();
        }


    }

    @Override
    public void onError(Throwable e, int REQUEST) {

    }
}
