package app.network2;

import app.ui.helpers.UiHelper;
import app.util.CommonUtils;

/**
 * Sends both outcomes to caller.logger under requestCode, then hides the progress dialog whichever
 * path runs.
 */
public class NetworkCallerResponseCallbackFifth implements w.f_2<String> {
    public final NetworkCaller caller;
    public final int requestCode;

    public NetworkCallerResponseCallbackFifth(NetworkCaller caller, int requestCode) {
        this.caller = caller;
        this.requestCode = requestCode;
    }

    @Override
    public void a(w.d<String> call, w.z<String> response) {
        UiHelper.appendAndLog(UiHelper.newBuilder("onResponse:response "), response.b, caller.tag);

        // If b is null, logger hears nothing for this request.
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
