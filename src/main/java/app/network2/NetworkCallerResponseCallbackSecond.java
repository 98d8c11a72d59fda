package app.network2;

import app.ui.helpers.UiHelper;
import app.util.CommonUtils;

/**
 * Sends both results to caller.logger under requestCode, then dismisses the dialog whether the
 * request succeeded or failed.
 */
public class NetworkCallerResponseCallbackSecond implements w.f_2<String> {
    public final NetworkCaller caller;
    public final int requestCode;

    public NetworkCallerResponseCallbackSecond(NetworkCaller caller, int requestCode) {
        this.caller = caller;
        this.requestCode = requestCode;
    }

    @Override
    public void a(w.d<String> call, w.z<String> response) {
        UiHelper.appendAndLog(UiHelper.newBuilder("onResponse:response "), response.b, caller.tag);

        // A null b leaves logger uncalled for this request.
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
