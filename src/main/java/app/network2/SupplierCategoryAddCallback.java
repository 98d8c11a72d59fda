package app.network2;

import app.ui.helpers.UiHelper;
import app.util.CommonUtils;

/**
 * Routes one call's outcome to owner.callback, tagged with requestId so one shared listener can
 * tell several calls apart.
 */
public class SupplierCategoryAddCallback implements retrofit2.Callback<String> {

    public final SupplierNetworkCaller owner;
    public final int requestId;

    public SupplierCategoryAddCallback(SupplierNetworkCaller owner, int requestId) {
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
        // Runs even when response.body() is null, so the dialog never stays up.
        CommonUtils.dismissProgressDialog();
    }

    // Called when the request fails.
    @Override
    public void onFailure(retrofit2.Call<String> call, Throwable t) {
        owner.callback.onError(t, requestId);
        CommonUtils.dismissProgressDialog();
    }
}
