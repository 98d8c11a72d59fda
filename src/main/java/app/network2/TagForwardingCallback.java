package app.network2;

import app.ui.helpers.UiHelper;
import app.util.CommonUtils;

// A simple callback that forwards results to the caller's listener
public class TagForwardingCallback implements retrofit2.Callback<String> {
    public final SupplierNetworkCaller caller;
    public final int requestId;

    public TagForwardingCallback(SupplierNetworkCaller caller, int requestId) {
        this.caller = caller;
        this.requestId = requestId;
    }

    /**
     * Logs under caller.tag. A non-null response.body() goes to caller.callback, and the dialog is
     * dismissed in both cases.
     */
    @Override
    public void onResponse(retrofit2.Call<String> call, retrofit2.Response<String> response) {
        UiHelper.appendAndLog(UiHelper.newBuilder("onResponse:response "), response.body(), caller.tag);
        if (response.body() != null) {
            caller.callback.onMessage(response.body().toString(), requestId);
        }
        CommonUtils.dismissProgressDialog();
    }

    /**
     * caller.callback is looked up at reply time, so the listener current then receives the
     * Throwable.
     */
    @Override
    public void onFailure(retrofit2.Call<String> call, Throwable t) {
        caller.callback.onError(t, requestId);
        CommonUtils.dismissProgressDialog();
    }
}
