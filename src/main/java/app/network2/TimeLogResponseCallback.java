/*
 * Forwards one Retrofit String outcome to the ErrorListener of a TimeLogNetworkCaller, under the
 * request code fixed at construction: a non-null body goes to onMessage, a failure to onError.
 * Both paths then call CommonUtils.dismissProgressDialog.
 */
package app.network2;

import app.ui.helpers.UiHelper;
import app.util.CommonUtils;

public class TimeLogResponseCallback implements retrofit2.Callback<String> {
    public final TimeLogNetworkCaller caller;
    public final int requestCode;

    public TimeLogResponseCallback(TimeLogNetworkCaller caller, int requestCode) {
        this.caller = caller;
        this.requestCode = requestCode;
    }

    @Override
    public void onResponse(retrofit2.Call<String> call, retrofit2.Response<String> response) {
        // caller.tag and caller.logger are read at callback time, not captured when this object
        // was built.
        UiHelper.appendAndLog(UiHelper.newBuilder("onResponse:response "), response.body(), caller.tag);

        // Null body() is logged only. The listener sees neither onMessage nor onError.
        if (response.body() != null) {
            caller.logger.onMessage(response.body().toString(), requestCode);
        }

        CommonUtils.dismissProgressDialog();
    }

    @Override
    public void onFailure(retrofit2.Call<String> call, Throwable throwable) {
        caller.logger.onError(throwable, requestCode);
        CommonUtils.dismissProgressDialog();
    }
}
