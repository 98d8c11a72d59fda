package app.network2;

import app.ui.helpers.UiHelper;
import app.util.CommonUtils;

/**
 * Forwards one call's outcome to owner.callback with its requestId, so a listener shared by
 * several calls can match results.
 */
public class TimeLogResponseCallbackD implements retrofit2.Callback<String> {

    public final SupplierNetworkCaller owner;
    public final int requestId;

    public TimeLogResponseCallbackD(SupplierNetworkCaller owner, int requestId) {
        this.owner = owner;
        this.requestId = requestId;
    }

    // Called with the server's response.
    @Override
    public void onResponse(retrofit2.Call<String> call, retrofit2.Response<String> response) {
        UiHelper.appendAndLog(UiHelper.newBuilder("onResponse:response "),
                response.body(), owner.tag);
        if (response.body() != null) {
            owner.callback.onMessage(response.body().toString(), requestId);
        }
        // A null response.body() skips the listener entirely; only the dialog is closed.
        CommonUtils.dismissProgressDialog();
    }

    // Called when the request fails.
    @Override
    public void onFailure(retrofit2.Call<String> call, Throwable t) {
        owner.callback.onError(t, requestId);
        CommonUtils.dismissProgressDialog();
    }
}
