package app.network2;

import app.ui.helpers.UiHelper;
import app.util.CommonUtils;

/**
 * Passes results to the caller field of NetworkCaller2 with requestCode, and dismisses the
 * progress dialog on both paths.
 */
public class ReportResponseCallbackSecond implements w.f_2<String> {
    public final NetworkCaller2 caller;
    public final int requestCode;

    public ReportResponseCallbackSecond(NetworkCaller2 caller, int requestCode) {
        this.caller = caller;
        this.requestCode = requestCode;
    }

    @Override
    public void a(w.d<String> call, w.z<String> response) {
        UiHelper.appendAndLog(UiHelper.newBuilder("onResponse:response "), response.b, caller.TAG);

        // A null b is logged, and no listener method is called.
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
