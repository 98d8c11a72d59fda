package app.network2;

import app.ui.helpers.UiHelper;
import app.util.CommonUtils;

public class NetworkCaller2Relay implements w.f_2<String> {
    public final ReportNetworkCaller2 caller;
    public final int requestId;

    public NetworkCaller2Relay(ReportNetworkCaller2 caller, int requestId) {
        this.caller = caller;
        this.requestId = requestId;
    }

    /**
     * Logs under caller.tag. Only a non-null response.b is forwarded, and the dialog is dismissed
     * either way.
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
     * The error goes to whatever listener caller holds when the reply arrives.
     */
    @Override
    public void a(w.d<String> call, Throwable t) {
        caller.callback.onError2(t, requestId);
        CommonUtils.dismissProgressDialog();
    }
}
