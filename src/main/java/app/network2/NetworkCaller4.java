package app.network2;

import android.content.Context;

import java.util.Map;

import app.events.ErrorListener;
import app.network.ApiClient;
import app.network.ApiService;
import app.util.CommonUtils;
import app.ui.helpers.UiHelper;

/**
 * Issues the listExpenses request and reports its outcome to callback under the requestId given to
 * execute.
 */
public class NetworkCaller4 {
    public String logTag = "NetworkCaller";

    public Context context;
    public ErrorListener callback;


    public NetworkCaller4(Context context, ErrorListener callback) {
        this.context = context;
        this.callback = callback;
    }

    public void execute(ApiService apiService, final int requestId, Map<String, String> hashMap) {

        // Shown before enqueueing; both callback paths below dismiss it, so every outcome closes
        // it.
        CommonUtils.showProgressDialog(context);
        w.d<String> call = apiService
                .listExpenses(ApiClient.getHeaders(context, true), hashMap);

        call.a(new w.f_2<String>() {
            @Override
            public void a(w.d<String> call, w.z<String> response) {
                UiHelper.appendAndLog(UiHelper.newBuilder("onResponse:response "),
                        response.b, logTag);
                // A null response.b skips the listener but still dismisses the dialog.
                if (response.b != null) {
                    callback.onMessage(response.b.toString(), requestId);
                }
                CommonUtils.dismissProgressDialog();
            }

            @Override
            public void a(w.d<String> call, Throwable t) {
                callback.onError2(t, requestId);
                CommonUtils.dismissProgressDialog();
            }
         });

    }
}
