package app.network2;

import app.ui.helpers.UiHelper;

/**
 * Passes results to owner.callback with requestId; whoever started the request must hide any
 * progress dialog it showed.
 */
public class HolderResponseCallbackA implements w.f_2<String> {

    public final NetworkCallerHolderB owner;
    public final int requestId;

    public HolderResponseCallbackA(NetworkCallerHolderB owner, int requestId) {
        this.owner = owner;
        this.requestId = requestId;
    }

    // Called with the server's response; no progress dialog is dismissed here.
    @Override
    public void a(w.d<String> call, w.z<String> response) {
        UiHelper.appendAndLog(UiHelper.newBuilder("onResponse:response "),
                response.b, owner.logTag);
        // A null response.b produces no listener call at all.
        if (response.b != null) {
            owner.callback.onMessage(response.b.toString(), requestId);
        }
    }

    // Called when the request fails.
    @Override
    public void a(w.d<String> call, Throwable t) {
        owner.callback.onError2(t, requestId);
    }
}
