package app.network2;

import app.ui.helpers.UiHelper;
import app.util.CommonUtils;

/**
 * Reports to caller.callback under requestCode. The dialog is dismissed after the listener
 * returns, on both paths.
 */
public class TrackingResponseCallbackAlt implements w.f_2<String> {
    public final NetworkCaller4 caller;
    public final int requestCode;

    public TrackingResponseCallbackAlt(NetworkCaller4 caller, int requestCode) {
        this.caller = caller;
        this.requestCode = requestCode;
    }

    @Override
    public void a(w.d<String> call, w.z<String> response) {
        UiHelper.appendAndLog(UiHelper.newBuilder("onResponse:response "), response.b, caller.logTag);

        // A null b produces only a log entry and no listener call.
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
