package app.network2;

import app.events.ErrorListener;
import app.ui.helpers.UiHelper;
import app.util.CommonUtils;

/**
 * Success always dismisses the dialog. leadCaller is read only for loggingEnabled on the failure
 * path.
 */
public class LeadResponseCallbackAlt implements w.f_2<String> {
    public final LeadNetworkCaller leadCaller;
    public final ErrorListener logger;
    public final int requestCode;

    public LeadResponseCallbackAlt(LeadNetworkCaller leadCaller, ErrorListener logger, int requestCode) {
        this.leadCaller = leadCaller;
        this.logger = logger;
        this.requestCode = requestCode;
    }

    @Override
    public void a(w.d<String> call, w.z<String> response) {
        UiHelper.appendAndLog(UiHelper.newBuilder("onResponse:response "), response.b, "LeadNetworkCall");

        // Null b is logged only, and logger receives no call for this request.
        if (response.b != null) {
            logger.onMessage(response.b.toString(), requestCode);
        }

        CommonUtils.dismissProgressDialog();
    }

    @Override
    public void a(w.d<String> call, Throwable throwable) {
        logger.onError2(throwable, requestCode);
        if (!leadCaller.loggingEnabled) {
            CommonUtils.dismissProgressDialog();
        }
    }
}
