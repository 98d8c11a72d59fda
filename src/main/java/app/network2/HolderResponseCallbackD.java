package app.network2;

import app.ui.helpers.UiHelper;
import app.util.CommonUtils;

/**
 * Sends one request's outcome to owner.callback under requestId; owner.callback and owner.logTag
 * are read as each callback fires.
 */
public class HolderResponseCallbackD implements w.f_2<String> {

    public final NetworkCallerHolderB owner;
    public final int requestId;

    public HolderResponseCallbackD(NetworkCallerHolderB owner, int requestId) {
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
        // Closes the dialog for null and non-null response.b alike.
        CommonUtils.dismissProgressDialog();
    }

    // Called when the request fails.
    @Override
    public void a(w.d<String> call, Throwable t) {
        owner.callback.onError2(t, requestId);
        CommonUtils.dismissProgressDialog();
    }
}
