/*
 * Passes the outcome of one Retrofit String call to the callback field of an ExpenseNetworkCaller,
 * with the request code fixed at construction: a non-null body goes to onMessage and a failure to
 * onError. CommonUtils.dismissProgressDialog is called on both paths.
 */
package app.network2;

import app.ui.helpers.UiHelper;
import app.util.CommonUtils;

public class TrackingResponseCallback implements retrofit2.Callback<String> {
    public final ExpenseNetworkCaller caller;
    public final int requestCode;

    public TrackingResponseCallback(ExpenseNetworkCaller caller, int requestCode) {
        this.caller = caller;
        this.requestCode = requestCode;
    }

    @Override
    public void onResponse(retrofit2.Call<String> call, retrofit2.Response<String> response) {
        UiHelper.appendAndLog(UiHelper.newBuilder("onResponse:response "), response.body(), caller.logTag);

        // Null body() skips the listener. Only the dialog dismissal still happens.
        if (response.body() != null) {
            caller.callback.onMessage(response.body().toString(), requestCode);
        }

        CommonUtils.dismissProgressDialog();
    }

    @Override
    public void onFailure(retrofit2.Call<String> call, Throwable throwable) {
        // Retrofit calls this only for exceptions such as network errors; an HTTP error status
        // goes to onResponse with body() null.
        caller.callback.onError(throwable, requestCode);
        CommonUtils.dismissProgressDialog();
    }
}
