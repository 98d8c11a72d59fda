package app.network2;

import app.events.ErrorListener;
import app.ui.helpers.UiHelper;
import app.util.CommonUtils;

/**
 * Handles replies exactly as LeadCallbackWithProgress does; FormPostNetworkCaller.postSilently
 * attaches it.
 */
public class LeadCallbackSilent implements retrofit2.Callback<String> {

        public final FormPostNetworkCaller leadCaller;
        public final ErrorListener callback;
        public final int requestId;

        public LeadCallbackSilent(FormPostNetworkCaller leadCaller, ErrorListener callback, int requestId) {
            this.leadCaller = leadCaller;
            this.callback = callback;
            this.requestId = requestId;
        }

        private static String readErrorBody(okhttp3.ResponseBody body) {
            try {
                return body.string();
            } catch (java.io.IOException e) {
                return body.toString();
            }
        }

        @Override
        public void onResponse(retrofit2.Call<String> call, retrofit2.Response<String> response) {
            UiHelper.appendAndLog(UiHelper.newBuilder("onResponse:response "), response.body(), "LeadNetworkCall");
            if (response.body() != null) {
                callback.onMessage(response.body().toString(), requestId);
            } else {
                // With no response.body(), the error text is the content of response.errorBody(), or the "unknown
                // error" builder, followed directly by response.raw().message(): "abc" and "xyz" give
                // "abcxyz".
                String errorMessage = response.errorBody() == null
                        ? UiHelper.newBuilder("unknown error").append(response.raw().message()).toString()
                        : new StringBuilder().append(readErrorBody(response.errorBody())).append(response.raw().message()).toString();
                callback.onError(new Throwable(errorMessage), requestId);
            }
            CommonUtils.dismissProgressDialog();
        }

        @Override
        public void onFailure(retrofit2.Call<String> call, Throwable t) {
            callback.onError(t, requestId);
            // The flag is read at reply time and matches the show condition in FormPostNetworkCaller.
            // The other overload always dismisses.
            if (!leadCaller.loaderEnabled) {
                CommonUtils.dismissProgressDialog();
            }
        }
    }
