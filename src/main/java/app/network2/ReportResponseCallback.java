package app.network2;

import app.ui.helpers.UiHelper;
import app.util.CommonUtils;

/**
 * Forwards results to the caller field of the given NetworkCaller2, logging under its TAG, and
 * always dismisses afterwards.
 */
public class ReportResponseCallback implements w.f_2<String> {
    public final NetworkCaller2 caller;
    public final int requestCode;

    public ReportResponseCallback(NetworkCaller2 caller, int requestCode) {
        this.caller = caller;
        this.requestCode = requestCode;
    }

    @Override
    public void a(w.d<String> call, w.z<String> response) {
        UiHelper.appendAndLog(UiHelper.newBuilder("onResponse:response "), response.b, caller.TAG);

        // Null b is logged only, and no listener method runs.
        if (response.b != null) {
            caller.caller.onMessage(response.b.toString(), requestCode);
        }

        CommonUtils.dismissProgressDialog();
    }

    @Override
    public void a(w.d<String> call, Throwable throwable) {
        caller.caller.onError2(throwable, requestCode);
        CommonUtils.dismissProgressDialog();
    }
}
