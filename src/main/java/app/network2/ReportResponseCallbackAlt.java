/*
 * Forwards one Retrofit String outcome to the listener held in NetworkCaller2's caller field: a
 * non-null body goes to onMessage and a thrown failure to onError, each with the request code
 * fixed at construction. Both paths then call CommonUtils.dismissProgressDialog.
 */
package app.network2;

import app.ui.helpers.UiHelper;
import app.util.CommonUtils;

public class ReportResponseCallbackAlt implements retrofit2.Callback<String> {
    public final NetworkCaller2 caller;
    public final int requestCode;

    public ReportResponseCallbackAlt(NetworkCaller2 caller, int requestCode) {
        this.caller = caller;
        this.requestCode = requestCode;
    }

    @Override
    public void onResponse(retrofit2.Call<String> call, retrofit2.Response<String> response) {
        UiHelper.appendAndLog(UiHelper.newBuilder("onResponse:response "), response.body(), caller.TAG);

        // Null body() produces a log line only, without any listener call.
        if (response.body() != null) {
            caller.caller.onMessage(response.body().toString(), requestCode);
        }
        CommonUtils.dismissProgressDialog();
    }

    @Override
    public void onFailure(retrofit2.Call<String> call, Throwable throwable) {
        // An HTTP error status does not land here; Retrofit passes it to onResponse with a null
        // body().
        caller.caller.onError(throwable, requestCode);
        CommonUtils.dismissProgressDialog();
    }
}
