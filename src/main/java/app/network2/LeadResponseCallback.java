package app.network2;

import app.events.ErrorListener;
import app.ui.helpers.UiHelper;
import app.util.CommonUtils;

/**
 * Used by LeadNetworkCaller.postLead. logger is passed in directly, so leadCaller is read only for
 * loggingEnabled.
 */
public class LeadResponseCallback implements w.f_2<String> {
    public final LeadNetworkCaller leadCaller;
    public final ErrorListener logger;
    public final int requestCode;

    public LeadResponseCallback(LeadNetworkCaller leadCaller, ErrorListener logger, int requestCode) {
        this.leadCaller = leadCaller;
        this.logger = logger;
        this.requestCode = requestCode;
    }

    @Override
    public void a(w.d<String> call, w.z<String> response) {
        // Null b is logged only, and logger gets no call for this request.
        UiHelper.appendAndLog(UiHelper.newBuilder("onResponse:response "), response.b, "LeadNetworkCall");

        if (response.b != null) {
            logger.onMessage(response.b.toString(), requestCode);
        }
        CommonUtils.dismissProgressDialog();
    }

    @Override
    public void a(w.d<String> call, Throwable throwable) {
        logger.onError2(throwable, requestCode);
        // On failure, the dialog is dismissed only when loggingEnabled, the same condition under
        // which postLead showed it.
        if (leadCaller.loggingEnabled) {
            CommonUtils.dismissProgressDialog();
        }
    }
}
