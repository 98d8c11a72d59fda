/*
 * Lists expenses: execute shows the progress dialog on context, then sends listExpenses with the
 * logged-in user's token headers and the given parameters. It hands the reply text or the failure
 * to callback with requestId. The dialog is shown before the call is enqueued, so the reply
 * handler's dismissal has one to close.
 */
package app.network2;

import android.content.Context;

import java.util.Map;

import app.events.ErrorListener;
import app.network.ApiClient;
import app.network.ApiService;
import app.util.CommonUtils;
import app.ui.helpers.UiHelper;

public class ExpenseNetworkCaller {
    /**
     * Read by the reply handler only when the reply arrives, so changing it before then changes
     * the tag used.
     */
    public String logTag = "NetworkCaller";

    public Context context;
    public ErrorListener callback;


    public ExpenseNetworkCaller(Context context, ErrorListener callback) {
        this.context = context;
        this.callback = callback;
    }

    public void execute(ApiService apiService, final int requestId, Map<String, String> hashMap) {

        CommonUtils.showProgressDialog(context);
        retrofit2.Call<String> call = apiService
                .listExpenses(ApiClient.getHeaders(context, true), hashMap);

        call.enqueue(new retrofit2.Callback<String>() {
            @Override
            public void onResponse(retrofit2.Call<String> call, retrofit2.Response<String> response) {
                UiHelper.appendAndLog(UiHelper.newBuilder("onResponse:response "),
                        response.body(), logTag);
                // A null response.body() skips the listener but still dismisses the dialog.
                if (response.body() != null) {
                    callback.onMessage(response.body().toString(), requestId);
                }
                CommonUtils.dismissProgressDialog();
            }

            @Override
            public void onFailure(retrofit2.Call<String> call, Throwable t) {
                // Only transport or conversion failures arrive here; an HTTP error status goes to
                // onResponse with a null body.
                callback.onError(t, requestId);
                CommonUtils.dismissProgressDialog();
            }
         });

    }
}
