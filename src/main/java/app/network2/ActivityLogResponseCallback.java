package app.network2;

import app.ui.helpers.UiHelper;
import app.util.CommonUtils;

/**
 * Passes both outcomes of one request to caller.logger, with requestCode so that a single listener
 * can tell several requests apart.
 */
public class ActivityLogResponseCallback implements w.f_2<String> {
    public final ActivityLogNetworkCaller caller;
    public final int requestCode;

    public ActivityLogResponseCallback(ActivityLogNetworkCaller caller, int requestCode) {
        this.caller = caller;
        this.requestCode = requestCode;
    }

    @Override
    public void a(w.d<String> call, w.z<String> response) {
        UiHelper.appendAndLog(UiHelper.newBuilder("onResponse:response "), response.b, caller.tag);

        // A null b is only logged. The listener then gets no call at all for this request.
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
