/*
 * Routes the outcome of one TimeLogNetworkCaller call back through caller.logger, using
 * requestCode so the listener can tell this reply from others, and always closes the progress
 * dialog.
 */
package app.network2;

import app.ui.helpers.UiHelper;
import app.util.CommonUtils;

public class TimeLogTaskListCallback implements retrofit2.Callback<String> {
    public final TimeLogNetworkCaller caller;
    public final int requestCode;

    public TimeLogTaskListCallback(TimeLogNetworkCaller caller, int requestCode) {
        this.caller = caller;
        this.requestCode = requestCode;
    }

    @Override
    public void onResponse(retrofit2.Call<String> call, retrofit2.Response<String> response) {
        UiHelper.appendAndLog(UiHelper.newBuilder("onResponse:response "), response.body(), caller.tag);

        // When body() is null, the listener receives nothing.
        if (response.body() != null) {
            caller.logger.onMessage(response.body().toString(), requestCode);
        }
        CommonUtils.dismissProgressDialog();
    }

    @Override
    public void onFailure(retrofit2.Call<String> call, Throwable throwable) {
        // Transport and conversion errors arrive here instead of onResponse, and the listener gets
        // them through onError with the same requestCode as a success.
        caller.logger.onError(throwable, requestCode);
        CommonUtils.dismissProgressDialog();
    }
}
