package app.network2;

import app.ui.helpers.UiHelper;
import app.util.CommonUtils;

/**
 * Hands results to caller.logger under requestCode, logging with caller.tag, and then hides the
 * dialog whether the request succeeded or failed.
 */
public class TimeLogResponseCallbackThird implements w.f_2<String> {
    public final TimeLogNetworkCaller caller;
    public final int requestCode;

    public TimeLogResponseCallbackThird(TimeLogNetworkCaller caller, int requestCode) {
        this.caller = caller;
        this.requestCode = requestCode;
    }

    @Override
    public void a(w.d<String> call, w.z<String> response) {
        UiHelper.appendAndLog(UiHelper.newBuilder("onResponse:response "), response.b, caller.tag);

        // A null b skips the listener entirely.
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
