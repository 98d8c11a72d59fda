/*
 * Passes one TimeLogNetworkCaller request's outcome to caller.logger under requestCode: the body
 * text on a reply with a body, the Throwable on failure. The progress dialog is dismissed on every
 * path, and caller's fields are read only when Retrofit calls back.
 */
package app.network2;

import app.ui.helpers.UiHelper;
import app.util.CommonUtils;

public class TimeLogListCallback implements retrofit2.Callback<String> {
    public final TimeLogNetworkCaller caller;
    public final int requestCode;

    public TimeLogListCallback(TimeLogNetworkCaller caller, int requestCode) {
        this.caller = caller;
        this.requestCode = requestCode;
    }

    @Override
    public void onResponse(retrofit2.Call<String> call, retrofit2.Response<String> response) {
        UiHelper.appendAndLog(UiHelper.newBuilder("onResponse:response "), response.body(), caller.tag);

        // Null body() reaches only the log line.
        if (response.body() != null) {
            caller.logger.onMessage(response.body().toString(), requestCode);
        }
        CommonUtils.dismissProgressDialog();
    }

    @Override
    public void onFailure(retrofit2.Call<String> call, Throwable throwable) {
        // Failures carry the same requestCode as the success path, so the listener matches them to
        // the same request.
        caller.logger.onError(throwable, requestCode);
        CommonUtils.dismissProgressDialog();
    }
}
