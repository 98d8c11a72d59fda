package app.network2;

import app.ui.helpers.UiHelper;
import app.util.CommonUtils;

public class NetworkCallerForwarder implements w.f_2<String> {
    public final ReportNetworkCaller caller;
    public final int requestId;

    public NetworkCallerForwarder(ReportNetworkCaller caller, int requestId) {
        this.caller = caller;
        this.requestId = requestId;
    }

    /**
     * Logs under caller.tag. Only a non-null response.b reaches caller.callback, but the dialog is
     * dismissed either way.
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
     * caller.callback is read when the reply arrives, not at construction.
     */
    @Override
    public void a(w.d<String> call, Throwable t) {
        caller.callback.onError2(t, requestId);
        CommonUtils.dismissProgressDialog();
    }
}
