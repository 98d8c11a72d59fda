package app.network2;

import app.ui.helpers.UiHelper;
import app.util.CommonUtils;

public class NetworkCallerRelay implements w.f_2<String> {
    public final ReportNetworkCaller caller;
    public final int requestId;

    public NetworkCallerRelay(ReportNetworkCaller caller, int requestId) {
        this.caller = caller;
        this.requestId = requestId;
    }

    /**
     * A null response.b calls no listener method. The dialog is dismissed in both cases, after the
     * listener has run.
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
     * caller.callback is read at reply time, so the caller's current listener gets the Throwable.
     */
    @Override
    public void a(w.d<String> call, Throwable t) {
        caller.callback.onError2(t, requestId);
        CommonUtils.dismissProgressDialog();
    }
}
