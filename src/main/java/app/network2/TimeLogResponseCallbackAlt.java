package app.network2;

import app.ui.helpers.UiHelper;
import app.util.CommonUtils;

/**
 * Forwards one request's outcome to caller.logger with requestCode, then hides the progress dialog
 * on either path.
 */
public class TimeLogResponseCallbackAlt implements w.f_2<String> {
    public final TimeLogNetworkCaller caller;
    public final int requestCode;

    public TimeLogResponseCallbackAlt(TimeLogNetworkCaller caller, int requestCode) {
        this.caller = caller;
        this.requestCode = requestCode;
    }

    @Override
    public void a(w.d<String> call, w.z<String> response) {
        UiHelper.appendAndLog(UiHelper.newBuilder("onResponse:response "), response.b, caller.tag);

        // With b null, only the log entry is written.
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
