package app.network2;

import app.ui.helpers.UiHelper;
import app.util.CommonUtils;

/**
 * Passes one request's result to caller.logger with requestCode, logging under caller.tag and
 * dismissing the dialog afterwards.
 */
public class TimeLogResponseCallbackFifth implements w.f_2<String> {
    public final TimeLogNetworkCaller caller;
    public final int requestCode;

    public TimeLogResponseCallbackFifth(TimeLogNetworkCaller caller, int requestCode) {
        this.caller = caller;
        this.requestCode = requestCode;
    }

    @Override
    public void a(w.d<String> call, w.z<String> response) {
        UiHelper.appendAndLog(UiHelper.newBuilder("onResponse:response "), response.b, caller.tag);

        // A null b is only logged and never forwarded.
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
