package app.network2;

import app.ui.helpers.UiHelper;

/**
 * Never touches the progress dialog, so whoever showed one must dismiss it. A null response.body()
 * reaches no listener.
 */
public class PlainCallback implements retrofit2.Callback<String> {
    public final NetworkCallerHolderA caller;
    public final int requestId;

    public PlainCallback(NetworkCallerHolderA caller, int requestId) {
        this.caller = caller;
        this.requestId = requestId;
    }

    @Override
    public void onResponse(retrofit2.Call<String> call, retrofit2.Response<String> response) {
        UiHelper.appendAndLog(UiHelper.newBuilder("onResponse:response "), response.body(), caller.logTag);
        if (response.body() != null) {
            caller.callback.onMessage(response.body().toString(), requestId);
        }
    }

    @Override
    public void onFailure(retrofit2.Call<String> call, Throwable t) {
        caller.callback.onError(t, requestId);
    }
}
