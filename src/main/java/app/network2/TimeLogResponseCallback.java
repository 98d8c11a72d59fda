package app.network2;

import app.ui.helpers.UiHelper;
import app.util.CommonUtils;

/**
 * Hands results for one request to caller.logger with its requestCode, logging under caller.tag
 * first.
 */
public class TimeLogResponseCallback implements w.f_2<String> {
    public final TimeLogNetworkCaller caller;
    public final int requestCode;

    public TimeLogResponseCallback(TimeLogNetworkCaller caller, int requestCode) {
        this.caller = caller;
        this.requestCode = requestCode;
    }

    @Override
    public void a(w.d<String> call, w.z<String> response) {
        UiHelper.appendAndLog(UiHelper.newBuilder("onResponse:response "), response.b, caller.tag);

        // Null b is logged only. The listener sees neither onMessage nor onError2.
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
