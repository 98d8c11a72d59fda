/*
 * Reports one NetworkCaller request back through caller.logger: body text via onMessage and
 * failures via onError, both under requestCode. The progress dialog is dismissed afterwards either
 * way.
 */
package app.network2;

import app.ui.helpers.UiHelper;
import app.util.CommonUtils;

public class TorraBexTaskDeleteCallback implements retrofit2.Callback<String> {
    public final NetworkCaller caller;
    public final int requestCode;

    public TorraBexTaskDeleteCallback(NetworkCaller caller, int requestCode) {
        this.caller = caller;
        this.requestCode = requestCode;
    }

    @Override
    public void onResponse(retrofit2.Call<String> call, retrofit2.Response<String> response) {
        // For a status outside 2xx, Retrofit's body() is null, so only this log line records the
        // reply.
        UiHelper.appendAndLog(UiHelper.newBuilder("onResponse:response "), response.body(), caller.tag);

        // With body() null, the listener is not called.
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
