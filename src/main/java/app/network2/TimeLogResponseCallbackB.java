package app.network2;

import app.ui.helpers.UiHelper;
import app.util.CommonUtils;

/**
 * Delivers one request's result to owner.callback under requestId. Owner fields are read when the
 * callback fires, not when it is built.
 */
public class TimeLogResponseCallbackB implements w.f_2<String> {

    public final TimeLogNetworkCaller2 owner;
    public final int requestId;

    public TimeLogResponseCallbackB(TimeLogNetworkCaller2 owner, int requestId) {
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
        // Dismissed on every response, whether or not response.b was null.
        CommonUtils.dismissProgressDialog();
    }

    // Called when the request fails.
    @Override
    public void a(w.d<String> call, Throwable t) {
        owner.callback.onError2(t, requestId);
        CommonUtils.dismissProgressDialog();
    }
}
