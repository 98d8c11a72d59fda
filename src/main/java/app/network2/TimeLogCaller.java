/*
 * Sends one time-log update through apiService.updateTimeLog and reports the reply to an
 * ErrorListener with the caller's request code. The progress dialog is shown before the call is
 * enqueued and dismissed by both outcomes of the anonymous callback. Unlike the other holders,
 * replies are logged under their own tag.
 */
package app.network2;

import android.content.Context;

import app.events.ErrorListener;
import app.network.ApiClient;
import app.network.ApiService;
import app.ui.helpers.UiHelper;
import app.util.CommonUtils;
import com.google.gson.JsonObject;

public class TimeLogCaller {

    /**
     * Differs from the "NetworkCaller" tag used by the other holders, so time-log replies can be
     * told apart in the log.
     */
    public String tag = "TimeLogNetworkCall";
    public Context context;
    public ErrorListener callback;

    public TimeLogCaller(Context context, ErrorListener callback) {
        this.context = context;
        this.callback = callback;
    }

    public void sendTimeLog(ApiService apiService, final int requestCode, JsonObject params) {
        // Shown before enqueueing; dismissed on both the response and failure paths below.
        CommonUtils.showProgressDialog(context);
        // Headers are built from context for this call only.
        retrofit2.Call<String> response = apiService.updateTimeLog(ApiClient.getHeaders(context, true), params);
        response.enqueue(new retrofit2.Callback<String>() {
            @Override
            public void onResponse(retrofit2.Call<String> call, retrofit2.Response<String> response) {
                // Logging comes before the null check, so a null response.body() is still logged.
                UiHelper.appendAndLog(UiHelper.newBuilder("onResponse:response "), response.body(), tag);
                // A null response.body() reaches no listener method; only the dialog is dismissed.
                if (response.body() != null) {
                    callback.onMessage(response.body().toString(), requestCode);
                }
                CommonUtils.dismissProgressDialog();
            }

            @Override
            public void onFailure(retrofit2.Call<String> call, Throwable t) {
                // The failure is passed on unchanged; only the dismiss follows.
                callback.onError(t, requestCode);
                CommonUtils.dismissProgressDialog();
            }
        });
    }

}
