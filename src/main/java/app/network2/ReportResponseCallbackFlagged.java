package app.network2;

import app.ui.helpers.UiHelper;
import app.util.CommonUtils;

/**
 * The showProgress flag controls whether
 * CommonUtils.dismissProgressDialog() is called in the callbacks.
 */
public class ReportResponseCallbackFlagged implements w.f_2<String> {
    public final NetworkCaller2 reportCaller;
    public final int requestCode;
    /**
     * Should match whether the caller showed a dialog. False leaves any visible dialog untouched
     * on both paths.
     */
    public final boolean showProgress;

    public ReportResponseCallbackFlagged(NetworkCaller2 caller, int requestCode, boolean showProgress) {
        this.reportCaller = caller;
        this.requestCode = requestCode;
        this.showProgress = showProgress;
    }

    @Override
    public void a(w.d<String> call, w.z<String> response) {
        UiHelper.appendAndLog(UiHelper.newBuilder("onResponse:response "), response.b, reportCaller.TAG);

        // Null b is logged only, and the listener is not called.
        if (response.b != null) {
            reportCaller.caller.onMessage(response.b.toString(), requestCode);
        }

        if (showProgress) {
            CommonUtils.dismissProgressDialog();
        }
    }

    @Override
    public void a(w.d<String> call, Throwable throwable) {
        // The error always reaches the listener. Only the dismissal depends on showProgress.
        reportCaller.caller.onError2(throwable, requestCode);
        if (showProgress) {
            CommonUtils.dismissProgressDialog();
        }
    }
}
