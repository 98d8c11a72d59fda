/*
 * Hands the reply text of a notification status request to the ActivityLogNetworkCaller's logger
 * listener with requestCode, or the failure to onError. It dismisses the progress dialog either
 * way.
 */
package app.network2;

import app.ui.helpers.UiHelper;
import app.util.CommonUtils;

public class NotificationStatusCallback implements retrofit2.Callback<String> {
    public final ActivityLogNetworkCaller caller;
    /**
     * Returned unchanged to the logger so it can match the reply to its request.
     */
    public final int requestCode;

    public NotificationStatusCallback(ActivityLogNetworkCaller caller, int requestCode) {
        this.caller = caller;
        this.requestCode = requestCode;
    }

    @Override
    public void onResponse(retrofit2.Call<String> call, retrofit2.Response<String> response) {
        UiHelper.appendAndLog(UiHelper.newBuilder("onResponse:response "), response.body(), caller.tag);

        // Null body() reaches only the log line, not the listener.
        if (response.body() != null) {
            caller.logger.onMessage(response.body().toString(), requestCode);
        }
        CommonUtils.dismissProgressDialog();
    }

    @Override
    public void onFailure(retrofit2.Call<String> call, Throwable throwable) {
        // Reached for transport or conversion errors, not for HTTP error statuses.
        caller.logger.onError(throwable, requestCode);
        CommonUtils.dismissProgressDialog();
    }
}
