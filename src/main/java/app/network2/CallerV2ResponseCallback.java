package app.network2;

import app.ui.helpers.UiHelper;
import app.util.CommonUtils;

/**
 * Reports one NetworkCallerV2 request to owner.callback under requestId; owner fields are read per
 * callback, so later changes to them apply.
 */
public class CallerV2ResponseCallback implements w.f_2<String> {

    public final NetworkCallerV2 owner;
    public final int requestId;

    public CallerV2ResponseCallback(NetworkCallerV2 owner, int requestId) {
        this.owner = owner;
        this.requestId = requestId;
    }

    // Called with the server's response.
    @Override
    public void a(w.d<String> call, w.z<String> response) {
        UiHelper.appendAndLog(UiHelper.newBuilder("onResponse:response "),
                response.b, owner.logTag);
        if (response.b != null) {
            owner.callback.onMessage(response.b.toString(), requestId);
        }
        // Dismissed whether or not response.b was null.
        CommonUtils.dismissProgressDialog();
    }

    // Called when the request fails.
    @Override
    public void a(w.d<String> call, Throwable t) {
        owner.callback.onError2(t, requestId);
        CommonUtils.dismissProgressDialog();
    }
}
