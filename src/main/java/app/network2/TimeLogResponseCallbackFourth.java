package app.network2;

import app.ui.helpers.UiHelper;
import app.util.CommonUtils;

/**
 * Forwards one request's result to caller.logger keyed by requestCode, logging under caller.tag,
 * then dismisses the dialog.
 */
public class TimeLogResponseCallbackFourth implements w.f_2<String> {
    public final TimeLogNetworkCaller caller;
    public final int requestCode;

    public TimeLogResponseCallbackFourth(TimeLogNetworkCaller caller, int requestCode) {
        this.caller = caller;
        this.requestCode = requestCode;
    }

    @Override
    public void a(w.d<String> call, w.z<String> response) {
        UiHelper.appendAndLog(UiHelper.newBuilder("onResponse:response "), response.b, caller.tag);

        // Null b reaches only the log line.
        if (response.b != null) {
            caller.logger.onMessage(response.b.toString(), requestCode);
        }
        CommonUtils.dismissProgressDialog();
    }

    @Override
    public void a(w.d<String> call, Throwable throwable) {
        caller.logger.onError2(throwable, requestCode);
        CommonUtils.dismissProgressDialog();
    }
}
