/*
 * Delivers one NetworkCaller reply to caller.logger, tagged with requestCode so the listener can
 * match it to its request, then closes the progress dialog whatever the outcome.
 */
package app.network2;

import app.ui.helpers.UiHelper;
import app.util.CommonUtils;

public class TorraBexDetailsLoadCallback implements retrofit2.Callback<String> {
    public final NetworkCaller caller;
    public final int requestCode;

    public TorraBexDetailsLoadCallback(NetworkCaller caller, int requestCode) {
        this.caller = caller;
        this.requestCode = requestCode;
    }

    @Override
    public void onResponse(retrofit2.Call<String> call, retrofit2.Response<String> response) {
        UiHelper.appendAndLog(UiHelper.newBuilder("onResponse:response "), response.body(), caller.tag);

        // If body() is null, logger hears nothing for this request.
        if (response.body() != null) {
            caller.logger.onMessage(response.body().toString(), requestCode);
        }
        CommonUtils.dismissProgressDialog();
    }

    @Override
    public void onFailure(retrofit2.Call<String> call, Throwable throwable) {
        // Connection and conversion errors come here rather than to onResponse, and reach the
        // listener under the same requestCode a successful reply would carry.
        caller.logger.onError(throwable, requestCode);
        CommonUtils.dismissProgressDialog();
    }
}
