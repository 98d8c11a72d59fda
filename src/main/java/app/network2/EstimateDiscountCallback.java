package app.network2;

import app.ui.helpers.UiHelper;
import app.util.CommonUtils;

/**
 * Reports one call's outcome to owner.callback; requestId comes back unchanged so the listener
 * knows which request finished.
 */
public class EstimateDiscountCallback implements retrofit2.Callback<String> {

    public final EstimateNetworkCaller owner;
    public final int requestId;

    public EstimateDiscountCallback(EstimateNetworkCaller owner, int requestId) {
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
        // Reached on a null response.body() too, so the progress dialog always closes.
        CommonUtils.dismissProgressDialog();
    }

    // Called when the request fails.
    @Override
    public void onFailure(retrofit2.Call<String> call, Throwable t) {
        owner.callback.onError(t, requestId);
        CommonUtils.dismissProgressDialog();
    }
}
