package app.network2;

import app.events.ErrorListener;
import app.ui.helpers.UiHelper;
import app.util.CommonUtils;

public class LeadCallbackWithProgress implements w.f_2<String> {
    public final LeadNetworkCaller2 leadCaller;
    public final ErrorListener callback;
    public final int requestId;

    public LeadCallbackWithProgress(LeadNetworkCaller2 leadCaller, ErrorListener callback, int requestId) {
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
            // A missing response.b still counts as an error. response.c.toString(), or the
            // "unknown error" builder, is joined to response.a.d with no separator: "abc" and
            // "xyz" give "abcxyz".
            String errorMessage = response.c == null
                    ? UiHelper.newBuilder("unknown error").append(response.a.d).toString()
                    : new StringBuilder().append(response.c.toString()).append(response.a.d).toString();
            // Wrapping the message in a Throwable lets both overloads report through onError2.
            callback.onError2(new Throwable(errorMessage), requestId);
        }
        CommonUtils.dismissProgressDialog();
    }

    @Override
    public void a(w.d<String> call, Throwable t) {
        callback.onError2(t, requestId);
        // Mirrors the show condition in LeadNetworkCaller2 and reads the flag when the reply
        // arrives. The other overload dismisses regardless.
        if (!leadCaller.loaderEnabled) {
            CommonUtils.dismissProgressDialog();
        }
    }
}
