package app.network2;

import app.ui.helpers.UiHelper;
import app.util.CommonUtils;

/**
 * Unlike the plain forwarders, a null response.body() is turned into an error for onError instead of
 * being dropped.
 */
public class ErrorAwareCallback implements retrofit2.Callback<String> {
    public final NetworkCallerHolderA caller;
    public final int requestId;

    public ErrorAwareCallback(NetworkCallerHolderA caller, int requestId) {
        this.caller = caller;
        this.requestId = requestId;
    }

    @Override
    public void onResponse(retrofit2.Call<String> call, retrofit2.Response<String> response) {
        UiHelper.appendAndLog(UiHelper.newBuilder("onResponse:response "), response.body(), caller.logTag);
        if (response.body() != null) {
            caller.callback.onMessage(response.body().toString(), requestId);
        } else {
            // The error text is the content of response.errorBody(), or the "unknown error" builder, joined
            // directly to response.raw().message(): "abc" and "xyz" give "abcxyz".
            String errorMessage = response.errorBody() == null
                    ? UiHelper.newBuilder("unknown error").append(response.raw().message()).toString()
                    : new StringBuilder().append(readErrorBody(response.errorBody())).append(response.raw().message()).toString();
            caller.callback.onError(new Throwable(errorMessage), requestId);
        }
        CommonUtils.dismissProgressDialog();
    }

    private static String readErrorBody(okhttp3.ResponseBody body) {
        try {
            return body.string();
        } catch (java.io.IOException e) {
            return body.toString();
        }
    }

    @Override
    public void onFailure(retrofit2.Call<String> call, Throwable t) {
        caller.callback.onError(t, requestId);
        CommonUtils.dismissProgressDialog();
    }
}
