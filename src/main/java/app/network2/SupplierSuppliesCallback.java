/*
 * Hands the reply to a request begun by SupplierNetworkCaller to that caller's listener under
 * requestId, then dismisses the progress dialog the caller showed. Only the owner reference and
 * the id are stored; owner's tag and callback are read when the reply arrives.
 */
package app.network2;

import app.ui.helpers.UiHelper;
import app.util.CommonUtils;

public class SupplierSuppliesCallback implements retrofit2.Callback<String> {

    public final SupplierNetworkCaller owner;
    public final int requestId;

    public SupplierSuppliesCallback(SupplierNetworkCaller owner, int requestId) {
        this.owner = owner;
        this.requestId = requestId;
    }

    // Called with the server's response.
    @Override
    public void onResponse(retrofit2.Call<String> call, retrofit2.Response<String> response) {
        UiHelper.appendAndLog(UiHelper.newBuilder("onResponse:response "),
                response.body(), owner.tag);
        // Bodies are null for non-2xx statuses, so those replies only reach the log.
        if (response.body() != null) {
            owner.callback.onMessage(response.body().toString(), requestId);
        }
        // Dismissed on every response, whether or not response.body() was null.
        CommonUtils.dismissProgressDialog();
    }

    // Called when the request fails.
    @Override
    public void onFailure(retrofit2.Call<String> call, Throwable t) {
        owner.callback.onError(t, requestId);
        CommonUtils.dismissProgressDialog();
    }
}
