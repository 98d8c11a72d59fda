/*
 * Routes the outcome of one enqueued Retrofit String call to the ErrorListener held by an
 * ActivityLogNetworkCaller, stamped with the request code fixed at construction. Both the success
 * path and the failure path end by calling CommonUtils.dismissProgressDialog.
 */
package app.network2;

import app.ui.helpers.UiHelper;
import app.util.CommonUtils;

public class ActivityLogResponseCallback implements retrofit2.Callback<String> {
    public final ActivityLogNetworkCaller caller;
    public final int requestCode;

    public ActivityLogResponseCallback(ActivityLogNetworkCaller caller, int requestCode) {
        this.caller = caller;
        this.requestCode = requestCode;
    }

    @Override
    public void onResponse(retrofit2.Call<String> call, retrofit2.Response<String> response) {
        // caller.tag and caller.logger are read when the reply arrives, not when this callback is
        // built, so changing those public fields in between redirects the result.
        UiHelper.appendAndLog(UiHelper.newBuilder("onResponse:response "), response.body(), caller.tag);

        // A null body() is only logged. The listener then gets no call at all for this request.
        if (response.body() != null) {
            caller.logger.onMessage(response.body().toString(), requestCode);
        }

        CommonUtils.dismissProgressDialog();
    }

    @Override
    public void onFailure(retrofit2.Call<String> call, Throwable throwable) {
        caller.logger.onError(throwable, requestCode);
        CommonUtils.dismissProgressDialog();
    }
}
