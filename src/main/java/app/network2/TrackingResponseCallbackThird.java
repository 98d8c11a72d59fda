/*
 * Forwards a Retrofit String reply or failure to the callback field of an ExpenseNetworkCaller
 * under the request code fixed at construction, logging each reply with the caller's logTag and
 * calling CommonUtils.dismissProgressDialog after either outcome.
 */
package app.network2;

import app.ui.helpers.UiHelper;
import app.util.CommonUtils;

public class TrackingResponseCallbackThird implements retrofit2.Callback<String> {
    public final ExpenseNetworkCaller caller;
    public final int requestCode;

    public TrackingResponseCallbackThird(ExpenseNetworkCaller caller, int requestCode) {
        this.caller = caller;
        this.requestCode = requestCode;
    }

    @Override
    public void onResponse(retrofit2.Call<String> call, retrofit2.Response<String> response) {
        // The log entry is written before the null check, so a reply with a null body still leaves
        // a trace under logTag.
        UiHelper.appendAndLog(UiHelper.newBuilder("onResponse:response "), response.body(), caller.logTag);

        // Null body() is logged but never forwarded to the listener.
        if (response.body() != null) {
            caller.callback.onMessage(response.body().toString(), requestCode);
        }
        CommonUtils.dismissProgressDialog();
    }

    @Override
    public void onFailure(retrofit2.Call<String> call, Throwable throwable) {
        caller.callback.onError(throwable, requestCode);
        CommonUtils.dismissProgressDialog();
    }
}
