/*
 * Forwards a Retrofit String reply or failure to the TimeLogNetworkCaller's logger under the
 * request code given at construction, logs each reply with that caller's tag, and calls
 * CommonUtils.dismissProgressDialog after either outcome.
 */
package app.network2;

import app.ui.helpers.UiHelper;
import app.util.CommonUtils;

public class TimeLogResponseCallbackThird implements retrofit2.Callback<String> {
    public final TimeLogNetworkCaller caller;
    public final int requestCode;

    public TimeLogResponseCallbackThird(TimeLogNetworkCaller caller, int requestCode) {
        this.caller = caller;
        this.requestCode = requestCode;
    }

    @Override
    public void onResponse(retrofit2.Call<String> call, retrofit2.Response<String> response) {
        // Logging happens before the null check, so even an empty reply leaves a log line under
        // caller.tag.
        UiHelper.appendAndLog(UiHelper.newBuilder("onResponse:response "), response.body(), caller.tag);

        // A null body() skips the listener entirely.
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
