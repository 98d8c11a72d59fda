/*
 * Completion handler for LeadNetworkCaller.postLead: passes a non-null reply body to the
 * ErrorListener's onMessage, or a failure to onError, with the stored request code. It keeps the
 * LeadNetworkCaller only to read loggingEnabled when a failure arrives.
 */
package app.network2;

import app.events.ErrorListener;
import app.ui.helpers.UiHelper;
import app.util.CommonUtils;

public class LeadResponseCallback implements retrofit2.Callback<String> {
    public final LeadNetworkCaller leadCaller;
    public final ErrorListener logger;
    public final int requestCode;

    public LeadResponseCallback(LeadNetworkCaller leadCaller, ErrorListener logger, int requestCode) {
        this.leadCaller = leadCaller;
        this.logger = logger;
        this.requestCode = requestCode;
    }

    @Override
    public void onResponse(retrofit2.Call<String> call, retrofit2.Response<String> response) {
        // Null body() is logged only, and logger gets no call for this request.
        UiHelper.appendAndLog(UiHelper.newBuilder("onResponse:response "), response.body(), "LeadNetworkCall");

        if (response.body() != null) {
            logger.onMessage(response.body().toString(), requestCode);
        }
        CommonUtils.dismissProgressDialog();
    }

    @Override
    public void onFailure(retrofit2.Call<String> call, Throwable throwable) {
        logger.onError(throwable, requestCode);
        // On failure the dismiss runs only if loggingEnabled is true at that moment, the same flag
        // postLead tested before showing the dialog; onResponse dismisses without this test.
        if (leadCaller.loggingEnabled) {
            CommonUtils.dismissProgressDialog();
        }
    }
}
