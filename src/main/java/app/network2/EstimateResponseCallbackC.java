package app.network2;

import app.ui.helpers.UiHelper;
import app.util.CommonUtils;

/**
 * Reports one call's outcome to owner.callback; requestId comes back unchanged so the listener
 * knows which request finished.
 */
public class EstimateResponseCallbackC implements w.f_2<String> {

    public final EstimateNetworkCaller owner;
    public final int requestId;

    public EstimateResponseCallbackC(EstimateNetworkCaller owner, int requestId) {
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
        // Reached on a null response.b too, so the progress dialog always closes.
        CommonUtils.dismissProgressDialog();
    }

    // Called when the request fails.
    @Override
    public void a(w.d<String> call, Throwable t) {
        owner.callback.onError2(t, requestId);
        CommonUtils.dismissProgressDialog();
    }
}
