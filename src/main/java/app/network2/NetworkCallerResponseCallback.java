/*
 * Completion handler used by NetworkCaller.addTorraBexArea, which passes request code 2000: it
 * forwards a non-null reply body to caller.logger.onMessage, or a failure to onError, under that
 * code, then calls CommonUtils.dismissProgressDialog on both paths.
 */
package app.network2;

import app.ui.helpers.UiHelper;
import app.util.CommonUtils;

public class NetworkCallerResponseCallback implements retrofit2.Callback<String> {
    public final NetworkCaller caller;
    public final int requestCode;

    public NetworkCallerResponseCallback(NetworkCaller caller, int requestCode) {
        this.caller = caller;
        this.requestCode = requestCode;
    }

    @Override
    public void onResponse(retrofit2.Call<String> call, retrofit2.Response<String> response) {
        // Tag and listener are read from the NetworkCaller's public fields when the reply arrives.
        UiHelper.appendAndLog(UiHelper.newBuilder("onResponse:response "), response.body(), caller.tag);

        // When body() is null the listener hears nothing, neither onMessage nor onError.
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
