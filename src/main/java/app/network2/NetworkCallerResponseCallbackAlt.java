package app.network2;

import app.ui.helpers.UiHelper;
import app.util.CommonUtils;

/**
 * Routes results to caller.logger keyed by requestCode, then dismisses the progress dialog
 * whichever path runs.
 */
public class NetworkCallerResponseCallbackAlt implements w.f_2<String> {
    public final NetworkCaller caller;
    public final int requestCode;

    public NetworkCallerResponseCallbackAlt(NetworkCaller caller, int requestCode) {
        this.caller = caller;
        this.requestCode = requestCode;
    }

    @Override
    public void a(w.d<String> call, w.z<String> response) {
        UiHelper.appendAndLog(UiHelper.newBuilder("onResponse:response "), response.b, caller.tag);

        // With b null, logger is never told about this request.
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
