/*
 * Passes one Retrofit reply to the listener of a ReportNetworkCaller2, labelled with its fixed
 * requestId. Whether the reply carries a body or fails, the progress dialog is dismissed
 * afterwards. caller.callback and caller.tag are looked up at reply time, not at construction.
 */
package app.network2;

import app.ui.helpers.UiHelper;
import app.util.CommonUtils;

public class NetworkCaller2Relay implements retrofit2.Callback<String> {
    public final ReportNetworkCaller2 caller;
    public final int requestId;

    public NetworkCaller2Relay(ReportNetworkCaller2 caller, int requestId) {
        this.caller = caller;
        this.requestId = requestId;
    }

    /**
     * Logs under caller.tag. Only a non-null response.body() is forwarded, and the dialog is dismissed
     * either way.
     */
    @Override
    public void onResponse(retrofit2.Call<String> call, retrofit2.Response<String> response) {
        UiHelper.appendAndLog(UiHelper.newBuilder("onResponse:response "), response.body(), caller.tag);
        if (response.body() != null) {
            caller.callback.onMessage(response.body().toString(), requestId);
        }
        CommonUtils.dismissProgressDialog();
    }

    @Override
    public void onFailure(retrofit2.Call<String> call, Throwable t) {
        // A transport or conversion failure goes to onError unchanged, before the dialog is
        // dismissed.
        caller.callback.onError(t, requestId);
        CommonUtils.dismissProgressDialog();
    }
}
