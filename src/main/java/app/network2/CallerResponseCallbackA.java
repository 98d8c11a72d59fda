package app.network2;

import app.ui.helpers.UiHelper;
import app.util.CommonUtils;

/**
 * Reports one ExpenseNetworkCaller request to owner.callback under requestId; owner fields are read per
 * callback, so later changes to them apply.
 */
public class CallerResponseCallbackA implements retrofit2.Callback<String> {

    public final ExpenseNetworkCaller owner;
    public final int requestId;

    public CallerResponseCallbackA(ExpenseNetworkCaller owner, int requestId) {
        this.owner = owner;
        this.requestId = requestId;
    }

    // Called with the server's response.
    @Override
    public void onResponse(retrofit2.Call<String> call, retrofit2.Response<String> response) {
        UiHelper.appendAndLog(UiHelper.newBuilder("onResponse:response "),
                response.body(), owner.logTag);
        if (response.body() != null) {
            owner.callback.onMessage(response.body().toString(), requestId);
        }
        // Dismissed whether or not response.body() was null.
        CommonUtils.dismissProgressDialog();
    }

    // Called when the request fails.
    @Override
    public void onFailure(retrofit2.Call<String> call, Throwable t) {
        owner.callback.onError(t, requestId);
        CommonUtils.dismissProgressDialog();
    }
}
