package app.network2;

import android.content.Context;

import app.events.ErrorListener;
import app.network.ApiClient;
import app.network.ApiService;
import app.ui.helpers.UiHelper;
import app.util.CommonUtils;
import h.j.c.r_2;

/**
 * Shows a progress dialog, sends one request and reports the result to callback under the
 * requestCode given to sendTimeLog.
 */
public class TimeLogCaller {

    public String tag = "TimeLogNetworkCall";
    public Context context;
    public ErrorListener callback;

    public TimeLogCaller(Context context, ErrorListener callback) {
        this.context = context;
        this.callback = callback;
    }

    public void sendTimeLog(ApiService apiService, final int requestCode, r_2 params) {
        CommonUtils.showProgressDialog(context);
        w.d<String> response = apiService.sendTimeLog(ApiClient.getHeaders(context, true), params);
        response.a(new w.f_2<String>() {
            @Override
            public void a(w.d<String> call, w.z<String> response) {
                // Logging comes before the null check, so a null response.b is still logged.
                UiHelper.appendAndLog(UiHelper.newBuilder("onResponse:response "), response.b, tag);
                // A null response.b reaches no listener method; only the dialog is dismissed.
                if (response.b != null) {
                    callback.onMessage(response.b.toString(), requestCode);
                }
                CommonUtils.dismissProgressDialog();
            }

            @Override
            public void a(w.d<String> call, Throwable t) {
                callback.onError2(t, requestCode);
                CommonUtils.dismissProgressDialog();
            }
        });
    }

}
