/*
 * Forwards one Retrofit reply to a ReportNetworkCaller's listener, labelled with its fixed
 * requestId, after logging it under caller.tag. Both the success and failure paths dismiss the
 * progress dialog, and the listener is looked up only at reply time.
 */
package app.network2;

import app.ui.helpers.UiHelper;
import app.util.CommonUtils;

public class NetworkCallerRelay implements retrofit2.Callback<String> {
    public final ReportNetworkCaller caller;
    public final int requestId;

    public NetworkCallerRelay(ReportNetworkCaller caller, int requestId) {
        this.caller = caller;
        this.requestId = requestId;
    }

    /**
     * A null response.body() calls no listener method. The dialog is dismissed in both cases, after the
     * listener has run.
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
        // No message is derived from the Throwable; onError gets it as it is.
        caller.callback.onError(t, requestId);
        CommonUtils.dismissProgressDialog();
    }
}
