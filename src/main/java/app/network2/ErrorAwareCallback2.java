package app.network2;

import app.ui.helpers.UiHelper;
import app.util.CommonUtils;

/**
 * Handles replies just as ErrorAwareCallback does: a null response.b becomes an error for
 * onError2.
 */
public class ErrorAwareCallback2 implements w.f_2<String> {
    public final CheckedNetworkCaller caller;
    public final int requestId;

    public ErrorAwareCallback2(CheckedNetworkCaller caller, int requestId) {
        this.caller = caller;
        this.requestId = requestId;
    }

    @Override
    public void a(w.d<String> call, w.z<String> response) {
        UiHelper.appendAndLog(UiHelper.newBuilder("onResponse:response "), response.b, caller.logTag);
        if (response.b != null) {
            caller.callback.onMessage(response.b.toString(), requestId);
        } else {
            // The error text is response.c.toString(), or the "unknown error" builder, followed
            // directly by response.a.d: "abc" and "xyz" give "abcxyz".
            String errorMessage = response.c == null
                    ? UiHelper.newBuilder("unknown error").append(response.a.d).toString()
                    : new StringBuilder().append(response.c.toString()).append(response.a.d).toString();
            caller.callback.onError2(new Throwable(errorMessage), requestId);
        }
        CommonUtils.dismissProgressDialog();
    }

    @Override
    public void a(w.d<String> call, Throwable t) {
        caller.callback.onError2(t, requestId);
        CommonUtils.dismissProgressDialog();
    }
}
