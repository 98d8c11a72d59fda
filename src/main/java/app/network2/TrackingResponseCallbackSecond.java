package app.network2;

import app.ui.helpers.UiHelper;
import app.util.CommonUtils;

/**
 * Sends results to caller.callback with requestCode, and dismisses the dialog once the listener
 * has returned.
 */
public class TrackingResponseCallbackSecond implements w.f_2<String> {
    public final NetworkCaller4 caller;
    public final int requestCode;

    public TrackingResponseCallbackSecond(NetworkCaller4 caller, int requestCode) {
        this.caller = caller;
        this.requestCode = requestCode;
    }

    @Override
    public void a(w.d<String> call, w.z<String> response) {
        UiHelper.appendAndLog(UiHelper.newBuilder("onResponse:response "), response.b, caller.logTag);

        // If b is null only the log line runs, and no listener method is called.
        if (response.b != null) {
            caller.callback.onMessage(response.b.toString(), requestCode);
        }
        CommonUtils.dismissProgressDialog();
    }

    @Override
    public void a(w.d<String> call, Throwable throwable) {
        caller.callback.onError2(throwable, requestCode);
        CommonUtils.dismissProgressDialog();
    }
}
