package app.network2;

import app.ui.helpers.UiHelper;
import app.util.CommonUtils;

public class NetworkCaller2Forwarder implements w.f_2<String> {
    public final ReportNetworkCaller2 caller;
    public final int requestId;

    public NetworkCaller2Forwarder(ReportNetworkCaller2 caller, int requestId) {
        this.caller = caller;
        this.requestId = requestId;
    }

    /**
     * Logs under caller.tag. A null response.b is dropped silently, but the dialog is still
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
     * The listener is looked up on caller at reply time, so a reassigned callback gets the error.
     */
    @Override
    public void a(w.d<String> call, Throwable t) {
        caller.callback.onError2(t, requestId);
        CommonUtils.dismissProgressDialog();
    }
}
