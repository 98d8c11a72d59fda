/*
 * Handles the server reply for a single tool request made from QrScannerActivity. On success the
 * activity finishes with RESULT_OK and an Intent carrying the tool tag under "Single_Tool_TAG". A
 * failed reply shows the server message; a reply Gson parses to null shows a toast. Both callbacks
 * end by hiding the loading view.
 */
package app.session;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;
import android.widget.Toast;

import app.events.ErrorListener;

import norrizo.app.Models.CommonResponse;
import norrizo.app.Utils.QrScannerActivity;


import com.google.gson.Gson;

import java.lang.reflect.Type;

public class SingleToolResultHandler implements ErrorListener {

    public final QrScannerActivity activity;
    /**
     * The tag returned to the caller on success; it comes from the constructor, not from the
     * server reply.
     */
    public final String toolTag;

    public SingleToolResultHandler(QrScannerActivity activity, String toolTag) {
        this.activity = activity;
        this.toolTag = toolTag;
    }

    @Override
    public void onMessage(String response, int requestId) {

        try {
            Log.e(activity.tag, "single qr: " + response);

            CommonResponse responseFromNetwork = new Gson().fromJson(response, CommonResponse.class);
            if (responseFromNetwork != null) {
                if (responseFromNetwork.isSuccess()) {
                    Intent dataIntent = new Intent();
                    dataIntent.putExtra("Single_Tool_TAG", toolTag);
                    // setResult comes before finish() so the calling activity receives the tag
                    // with the result.
                    activity.setResult(Activity.RESULT_OK, dataIntent);
                    activity.finish();
                } else {
                    activity.showMessage(responseFromNetwork.getMessage());
                }

            } else {
                Toast.makeText(activity, "Somthing Issue Found Contact Admin For More Details!", Toast.LENGTH_SHORT).show();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        activity.binding.loadingView.hide();

    }

    @Override
    public void onError(Throwable error, int requestId) {

        activity.binding.loadingView.hide();

    }
}
