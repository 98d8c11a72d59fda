package app.network2;

import app.ui.helpers.UiHelper;

/**
 * Never touches the progress dialog, so whoever showed one must dismiss it. A null response.b
 * reaches no listener.
 */
public class PlainCallback implements w.f_2<String> {
    public final CheckedNetworkCaller caller;
    public final int requestId;

    public PlainCallback(CheckedNetworkCaller caller, int requestId) {
        this.caller = caller;
        this.requestId = requestId;
    }

    @Override
    public void a(w.d<String> call, w.z<String> response) {
        UiHelper.appendAndLog(UiHelper.newBuilder("onResponse:response "), response.b, caller.logTag);
        if (response.b != null) {
            caller.callback.onMessage(response.b.toString(), requestId);
        }
    }

    @Override
    public void a(w.d<String> call, Throwable t) {
        caller.callback.onError2(t, requestId);
    }
}
