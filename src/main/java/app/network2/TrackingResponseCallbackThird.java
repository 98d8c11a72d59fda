package app.network2;

import app.ui.helpers.UiHelper;
import app.util.CommonUtils;

/**
 * Routes both outcomes to caller.callback with requestCode. The progress dialog is dismissed after
 * the listener on each path.
 */
public class TrackingResponseCallbackThird implements w.f_2<String> {
    public final NetworkCaller4 caller;
    public final int requestCode;

    public TrackingResponseCallbackThird(NetworkCaller4 caller, int requestCode) {
        this.caller = caller;
        this.requestCode = requestCode;
    }

    @Override
    public void a(w.d<String> call, w.z<String> response) {
        UiHelper.appendAndLog(UiHelper.newBuilder("onResponse:response "), response.b, caller.logTag);

        // Null b is logged but never forwarded to the listener.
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
