/*
 * Same flow as LeadResponseCallback: a non-null body goes to the ErrorListener's onMessage and a
 * failure to onError, both under the stored request code, and onResponse calls
 * dismissProgressDialog unconditionally. The only difference is in onFailure, where the
 * loggingEnabled test is inverted.
 */
package app.network2;

import app.events.ErrorListener;
import app.ui.helpers.UiHelper;
import app.util.CommonUtils;

public class LeadResponseCallbackAlt implements retrofit2.Callback<String> {
    public final LeadNetworkCaller leadCaller;
    public final ErrorListener logger;
    public final int requestCode;

    public LeadResponseCallbackAlt(LeadNetworkCaller leadCaller, ErrorListener logger, int requestCode) {
        this.leadCaller = leadCaller;
        this.logger = logger;
        this.requestCode = requestCode;
    }

    @Override
    public void onResponse(retrofit2.Call<String> call, retrofit2.Response<String> response) {
        UiHelper.appendAndLog(UiHelper.newBuilder("onResponse:response "), response.body(), "LeadNetworkCall");

        // Null body() is logged only, and logger receives no call for this request.
        if (response.body() != null) {
            logger.onMessage(response.body().toString(), requestCode);
        }

        CommonUtils.dismissProgressDialog();
    }

    @Override
    public void onFailure(retrofit2.Call<String> call, Throwable throwable) {
        logger.onError(throwable, requestCode);
        // Dismisses on failure only while leadCaller.loggingEnabled is false, read when the
        // failure arrives.
        if (!leadCaller.loggingEnabled) {
            CommonUtils.dismissProgressDialog();
        }
    }
}
