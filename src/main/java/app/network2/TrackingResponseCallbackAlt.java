/*
 * Same flow as TrackingResponseCallback: a non-null reply body reaches the ExpenseNetworkCaller's
 * callback through onMessage, a failure through onError, both under the stored request code, and
 * CommonUtils.dismissProgressDialog follows either outcome.
 */
package app.network2;

import app.ui.helpers.UiHelper;
import app.util.CommonUtils;

public class TrackingResponseCallbackAlt implements retrofit2.Callback<String> {
    public final ExpenseNetworkCaller caller;
    public final int requestCode;

    public TrackingResponseCallbackAlt(ExpenseNetworkCaller caller, int requestCode) {
        this.caller = caller;
        this.requestCode = requestCode;
    }

    @Override
    public void onResponse(retrofit2.Call<String> call, retrofit2.Response<String> response) {
        // caller.logTag and caller.callback are read when the reply arrives, so changes made to
        // them after enqueueing still apply.
        UiHelper.appendAndLog(UiHelper.newBuilder("onResponse:response "), response.body(), caller.logTag);

        // A null body() produces only a log entry and no listener call.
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
