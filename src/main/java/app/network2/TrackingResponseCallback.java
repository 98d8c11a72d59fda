package app.network2;

import app.ui.helpers.UiHelper;
import app.util.CommonUtils;

/**
 * Passes results to caller.callback, labelling log lines with caller.logTag. requestCode is handed
 * back unchanged on both paths.
 */
public class TrackingResponseCallback implements w.f_2<String> {
    public final NetworkCaller4 caller;
    public final int requestCode;

    public TrackingResponseCallback(NetworkCaller4 caller, int requestCode) {
        this.caller = caller;
        this.requestCode = requestCode;
    }

    @Override
    public void a(w.d<String> call, w.z<String> response) {
        UiHelper.appendAndLog(UiHelper.newBuilder("onResponse:response "), response.b, caller.logTag);

        // Null b skips the listener. Only the dialog dismissal still happens.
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
