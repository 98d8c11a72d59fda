/*
 * Relays one Retrofit reply to the ErrorListener held by a ReportNetworkCaller2, labelled with the
 * requestId fixed at construction. Both outcomes end by dismissing the progress dialog. The
 * caller's listener and tag are read when the reply arrives, so a listener swapped in before then
 * receives it.
 */
package app.network2;

import app.ui.helpers.UiHelper;
import app.util.CommonUtils;

public class NetworkCaller2Forwarder implements retrofit2.Callback<String> {
    public final ReportNetworkCaller2 caller;
    public final int requestId;

    public NetworkCaller2Forwarder(ReportNetworkCaller2 caller, int requestId) {
        this.caller = caller;
        this.requestId = requestId;
    }

    /**
     * Logs under caller.tag. A null response.body() is dropped silently, but the dialog is still
     * dismissed.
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
        // The Throwable is passed unchanged, and the listener runs before the dialog is dismissed.
        caller.callback.onError(t, requestId);
        CommonUtils.dismissProgressDialog();
    }
}
