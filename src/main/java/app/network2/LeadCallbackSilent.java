package app.network2;

import app.events.ErrorListener;
import app.ui.helpers.UiHelper;
import app.util.CommonUtils;

/**
 * Handles replies exactly as LeadCallbackWithProgress does; LeadNetworkCaller2.postSilently
 * attaches it.
 */
public class LeadCallbackSilent implements w.f_2<String> {

        public final LeadNetworkCaller2 leadCaller;
        public final ErrorListener callback;
        public final int requestId;

        public LeadCallbackSilent(LeadNetworkCaller2 leadCaller, ErrorListener callback, int requestId) {
            this.leadCaller = leadCaller;
            this.callback = callback;
            this.requestId = requestId;
        }

        @Override
        public void a(w.d<String> call, w.z<String> response) {
            UiHelper.appendAndLog(UiHelper.newBuilder("onResponse:response "), response.b, "LeadNetworkCall");
            if (response.b != null) {
                callback.onMessage(response.b.toString(), requestId);
            } else {
                // With no response.b, the error text is response.c.toString(), or the "unknown
                // error" builder, followed directly by response.a.d: "abc" and "xyz" give
                // "abcxyz".
                String errorMessage = response.c == null
                        ? UiHelper.newBuilder("unknown error").append(response.a.d).toString()
                        : new StringBuilder().append(response.c.toString()).append(response.a.d).toString();
                callback.onError2(new Throwable(errorMessage), requestId);
            }
            CommonUtils.dismissProgressDialog();
        }

        @Override
        public void a(w.d<String> call, Throwable t) {
            callback.onError2(t, requestId);
            // The flag is read at reply time and matches the show condition in LeadNetworkCaller2.
            // The other overload always dismisses.
            if (!leadCaller.loaderEnabled) {
                CommonUtils.dismissProgressDialog();
            }
        }
    }
