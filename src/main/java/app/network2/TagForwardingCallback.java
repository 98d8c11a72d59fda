package app.network2;

import app.ui.helpers.UiHelper;
import app.util.CommonUtils;

// A simple callback that forwards results to the caller's listener
public class TagForwardingCallback implements w.f_2<String> {
    public final TimeLogNetworkCaller2 caller;
    public final int requestId;

    public TagForwardingCallback(TimeLogNetworkCaller2 caller, int requestId) {
        this.caller = caller;
        this.requestId = requestId;
    }

    /**
     * Logs under caller.tag. A non-null response.b goes to caller.callback, and the dialog is
     * dismissed in both cases.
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
     * caller.callback is looked up at reply time, so the listener current then receives the
     * Throwable.
     */
    @Override
    public void a(w.d<String> call, Throwable t) {
        caller.callback.onError2(t, requestId);
        CommonUtils.dismissProgressDialog();
    }
}
