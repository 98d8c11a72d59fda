package app.network2;

import app.ui.helpers.UiHelper;
import app.util.CommonUtils;

/**
 * Routes both outcomes to caller.logger with requestCode, and dismisses the dialog after the
 * listener returns.
 */
public class NetworkCallerResponseCallbackFourth implements w.f_2<String> {
    public final NetworkCaller caller;
    public final int requestCode;

    public NetworkCallerResponseCallbackFourth(NetworkCaller caller, int requestCode) {
        this.caller = caller;
        this.requestCode = requestCode;
    }

    @Override
    public void a(w.d<String> call, w.z<String> response) {
        UiHelper.appendAndLog(UiHelper.newBuilder("onResponse:response "), response.b, caller.tag);

        // With b null, the listener is not called.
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
