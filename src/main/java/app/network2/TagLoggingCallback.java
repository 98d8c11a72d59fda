package app.network2;

import app.ui.helpers.UiHelper;
import app.util.CommonUtils;

public class TagLoggingCallback implements w.f_2<String> {
    public final TimeLogNetworkCaller2 caller;
    public final int requestId;

    public TagLoggingCallback(TimeLogNetworkCaller2 caller, int requestId) {
        this.caller = caller;
        this.requestId = requestId;
    }

    /**
     * Logs under caller.tag. A null response.b reaches no listener, yet the dialog is still
     * dismissed.
     */
    @Override
    public void a(w.d<String> call, w.z<String> response) {
        UiHelper.appendAndLog(UiHelper.newBuilder("onResponse:response "), response.b, caller.tag);
        if (response.b != null) {
            caller.callback.onMessage(response.b.toString(), requestId);
        }
        CommonUtils.dismissProgressDialog();
    }

    /**
     * caller.callback is read when the reply arrives, so reassigning it redirects the error.
     */
    @Override
    public void a(w.d<String> call, Throwable t) {
        caller.callback.onError2(t, requestId);
        CommonUtils.dismissProgressDialog();
    }
}
