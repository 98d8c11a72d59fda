/*
 * Relays one Retrofit reply to the ErrorListener of a ReportNetworkCaller, labelled with the
 * requestId given at construction. Each outcome ends by dismissing the progress dialog. Listener
 * and tag are read through caller when the reply arrives, so a listener changed before then
 * receives it.
 */
package app.network2;

import app.ui.helpers.UiHelper;
import app.util.CommonUtils;

public class NetworkCallerForwarder implements retrofit2.Callback<String> {
    public final ReportNetworkCaller caller;
    public final int requestId;

    public NetworkCallerForwarder(ReportNetworkCaller caller, int requestId) {
        this.caller = caller;
        this.requestId = requestId;
    }

    /**
     * Logs under caller.tag. Only a non-null response.body() reaches caller.callback, but the dialog is
     * dismissed either way.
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
        // The failure's Throwable reaches onError unchanged, and the listener runs before the
        // dismiss.
        caller.callback.onError(t, requestId);
        CommonUtils.dismissProgressDialog();
    }
}
