package app.network2;

import app.ui.helpers.UiHelper;
import app.util.CommonUtils;

/**
 * Routes one request's result to owner.callback, tagged with requestId so concurrent calls sharing
 * one listener stay distinguishable.
 */
public class TimeLogResponseCallbackC implements w.f_2<String> {

    public final TimeLogNetworkCaller2 owner;
    public final int requestId;

    public TimeLogResponseCallbackC(TimeLogNetworkCaller2 owner, int requestId) {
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
        // Runs even when response.b is null, so the dialog never stays up.
        CommonUtils.dismissProgressDialog();
    }

    // Called when the request fails.
    @Override
    public void a(w.d<String> call, Throwable t) {
        owner.callback.onError2(t, requestId);
        CommonUtils.dismissProgressDialog();
    }
}
