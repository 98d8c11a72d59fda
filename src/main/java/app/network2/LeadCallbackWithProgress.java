package app.network2;

import app.events.ErrorListener;
import app.ui.helpers.UiHelper;
import app.util.CommonUtils;

public class LeadCallbackWithProgress implements retrofit2.Callback<String> {
    public final FormPostNetworkCaller leadCaller;
    public final ErrorListener callback;
    public final int requestId;

    public LeadCallbackWithProgress(FormPostNetworkCaller leadCaller, ErrorListener callback, int requestId) {
        this.leadCaller = leadCaller;
        this.callback = callback;
        this.requestId = requestId;
    }

    @Override
    public void onResponse(retrofit2.Call<String> call, retrofit2.Response<String> response) {
        UiHelper.appendAndLog(UiHelper.newBuilder("onResponse:response "), response.body(), "LeadNetworkCall");
        if (response.body() != null) {
            callback.onMessage(response.body().toString(), requestId);
        } else {
            // A missing response.body() still counts as an error. The text of response.errorBody(), or the
            // "unknown error" builder, is joined to response.raw().message() with no separator: "abc" and
            // "xyz" give "abcxyz".
            String errorMessage = response.errorBody() == null
                    ? UiHelper.newBuilder("unknown error").append(response.raw().message()).toString()
                    : new StringBuilder().append(readErrorBody(response)).append(response.raw().message()).toString();
            // Wrapping the message in a Throwable lets both overloads report through onError.
            callback.onError(new Throwable(errorMessage), requestId);
        }
        CommonUtils.dismissProgressDialog();
    }

    private static String readErrorBody(retrofit2.Response<String> response) {
        try {
            return response.errorBody().string();
        } catch (java.io.IOException e) {
            return "";
        }
    }

    @Override
    public void onFailure(retrofit2.Call<String> call, Throwable t) {
        callback.onError(t, requestId);
        // Mirrors the show condition in FormPostNetworkCaller and reads the flag when the reply
        // arrives. The other overload dismisses regardless.
        if (!leadCaller.loaderEnabled) {
            CommonUtils.dismissProgressDialog();
        }
    }
}
