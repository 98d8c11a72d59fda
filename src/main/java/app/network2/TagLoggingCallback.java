/*
 * Relays one Retrofit reply to the ErrorListener of a SupplierNetworkCaller, labelled with the
 * requestId fixed at construction. Both outcomes end by dismissing the progress dialog. Listener
 * and tag are read through caller when the reply arrives, not stored here.
 */
package app.network2;

import app.ui.helpers.UiHelper;
import app.util.CommonUtils;

public class TagLoggingCallback implements retrofit2.Callback<String> {
    public final SupplierNetworkCaller caller;
    public final int requestId;

    public TagLoggingCallback(SupplierNetworkCaller caller, int requestId) {
        this.caller = caller;
        this.requestId = requestId;
    }

    /**
     * Logs under caller.tag. A null response.body() reaches no listener, yet the dialog is still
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
        // The Throwable goes to onError as it is; the dialog is dismissed after the listener
        // returns.
        caller.callback.onError(t, requestId);
        CommonUtils.dismissProgressDialog();
    }
}
