package app.network2;

import app.ui.helpers.UiHelper;
import app.util.CommonUtils;

/**
 * Forwards one call's outcome to owner.callback with its requestId, so a listener shared by
 * several calls can match results.
 */
public class TimeLogResponseCallbackD implements w.f_2<String> {

    public final TimeLogNetworkCaller2 owner;
    public final int requestId;

    public TimeLogResponseCallbackD(TimeLogNetworkCaller2 owner, int requestId) {
        this.owner = owner;
        this.requestId = requestId;
    }

    // Called with the server's response.
    @Override
    public void a(w.d<String> call, w.z<String> response) {
        UiHelper.appendAndLog(UiHelper.newBuilder("onResponse:response "),
                response.b, owner.tag);
        if (response.b != null) {
            owner.callback.onMessage(response.b.toString(), requestId);
        }
        // A null response.b skips the listener entirely; only the dialog is closed.
        CommonUtils.dismissProgressDialog();
    }

    // Called when the request fails.
    @Override
    public void a(w.d<String> call, Throwable t) {
        owner.callback.onError2(t, requestId);
        CommonUtils.dismissProgressDialog();
    }
}
