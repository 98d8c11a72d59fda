package app.network2;

import app.ui.helpers.UiHelper;
import app.util.CommonUtils;

/**
 * Reports through the caller field of NetworkCaller2 with requestCode, logging under its TAG, and
 * always dismisses the dialog afterwards.
 */
public class ReportResponseCallbackAlt implements w.f_2<String> {
    public final NetworkCaller2 caller;
    public final int requestCode;

    public ReportResponseCallbackAlt(NetworkCaller2 caller, int requestCode) {
        this.caller = caller;
        this.requestCode = requestCode;
    }

    @Override
    public void a(w.d<String> call, w.z<String> response) {
        UiHelper.appendAndLog(UiHelper.newBuilder("onResponse:response "), response.b, caller.TAG);

        // Null b produces a log line only, without any listener call.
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
