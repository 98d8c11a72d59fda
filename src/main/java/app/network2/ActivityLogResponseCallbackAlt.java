package app.network2;

import app.ui.helpers.UiHelper;
import app.util.CommonUtils;

/**
 * Same routing as ActivityLogResponseCallback: caller.logger gets requestCode back, and both paths
 * end by dismissing the dialog.
 */
public class ActivityLogResponseCallbackAlt implements w.f_2<String> {
    public final ActivityLogNetworkCaller caller;
    public final int requestCode;

    public ActivityLogResponseCallbackAlt(ActivityLogNetworkCaller caller, int requestCode) {
        this.caller = caller;
        this.requestCode = requestCode;
    }

    @Override
    public void a(w.d<String> call, w.z<String> response) {
        UiHelper.appendAndLog(UiHelper.newBuilder("onResponse:response "), response.b, caller.tag);

        // Null b reaches only the log line, not the listener.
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
