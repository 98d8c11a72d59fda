package app.network2;

import app.ui.helpers.UiHelper;
import app.util.CommonUtils;

/**
 * Sends each outcome to caller.logger with requestCode, and hides the progress dialog afterwards
 * on both success and failure.
 */
public class NetworkCallerResponseCallback implements w.f_2<String> {
    public final NetworkCaller caller;
    public final int requestCode;

    public NetworkCallerResponseCallback(NetworkCaller caller, int requestCode) {
        this.caller = caller;
        this.requestCode = requestCode;
    }

    @Override
    public void a(w.d<String> call, w.z<String> response) {
        UiHelper.appendAndLog(UiHelper.newBuilder("onResponse:response "), response.b, caller.tag);

        // When b is null the listener hears nothing, neither onMessage nor onError2.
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
