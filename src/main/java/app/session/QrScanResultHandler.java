/*
 * Handles the server reply for a scanned QR code inside QrScannerActivity. A successful reply
 * clears the shared AppState pending flag, reads data.tool_details as a list of ToolsListItem and
 * shows the first tool. A failed reply shows the server message; a reply Gson parses to null shows
 * a toast. Both callbacks end by hiding the loading view.
 */
package app.session;

import android.util.Log;
import android.widget.Toast;

import app.events.ErrorListener;
import app.util.CommonUtils;

import norrizo.app.Models.CommonResponse;
import norrizo.app.Models.ToolsManagement.ToolsListItem;
import norrizo.app.Utils.QrScannerActivity;


import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;

import org.json.JSONObject;

public class QrScanResultHandler implements ErrorListener {

    public final QrScannerActivity activity;

    public QrScanResultHandler(QrScannerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onMessage(String response, int requestId) {

        try {
            Log.e(activity.tag, "single qr: " + response);

            // An empty body parses to null and takes the toast branch.
            CommonResponse responseFromNetwork = new Gson().fromJson(response, CommonResponse.class);
            if (responseFromNetwork != null) {
                if (responseFromNetwork.isSuccess()) {
                    AppState appState = AppState.getInstance();
                    // Cleared only on success; a failed reply leaves the flag as it was.
                    appState.pending = false;
                    JSONObject jsonObject = new JSONObject(response);
                    // data is read as text and parsed again, then its tool_details member is given
                    // to Gson as a string.
                    JSONObject dataObject = new JSONObject(jsonObject.optString("data"));
                    ArrayList<ToolsListItem> toolList = new Gson().fromJson(dataObject.optString("tool_details"), new TypeToken<ArrayList<ToolsListItem>>() {
                    }.getType());
                    if (CommonUtils.isNotEmptyList(toolList)) {
                        Log.d(activity.tag, toolList.toString());
                        // Only the first tool is shown, even when several come back.
                        QrScannerActivity.showToolDetails(activity, toolList.get(0));
                    }

                } else {
                    activity.showMessage(responseFromNetwork.getMessage());
                }

            } else {
                Toast.makeText(activity, "Somthing Issue Found Contact Admin For More Details!", Toast.LENGTH_SHORT).show();
            }

        } catch (Exception e) {
            // Any parse failure, such as bad JSON in data, is only printed, and the loading view
            // is still hidden below.
            e.printStackTrace();
        }
        activity.binding.loadingView.hide();
    }

    @Override
    public void onError(Throwable error, int requestId) {

        // The error is not shown to the user; only the loading view stops.
        activity.binding.loadingView.hide();
    }
}
