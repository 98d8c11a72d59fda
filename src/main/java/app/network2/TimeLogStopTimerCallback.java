/*
 * Receives the result of a request that TimeLogNetworkCaller sent and forwards it to caller.logger
 * tagged with requestCode. The progress dialog is dismissed afterwards in all cases.
 */
package app.network2;

import app.ui.helpers.UiHelper;
import app.util.CommonUtils;

public class TimeLogStopTimerCallback implements retrofit2.Callback<String> {
    public final TimeLogNetworkCaller caller;
    public final int requestCode;

    public TimeLogStopTimerCallback(TimeLogNetworkCaller caller, int requestCode) {
        this.caller = caller;
        this.requestCode = requestCode;
    }

    @Override
    public void onResponse(retrofit2.Call<String> call, retrofit2.Response<String> response) {
        // Retrofit calls onResponse for error statuses as well; body() is then null, so such a
        // reply goes only to the log.
        UiHelper.appendAndLog(UiHelper.newBuilder("onResponse:response "), response.body(), caller.tag);

        // With body() null, only the log entry is written.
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
