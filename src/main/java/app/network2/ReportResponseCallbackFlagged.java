/*
 * Passes a Retrofit String reply or failure to the listener in NetworkCaller2's caller field under
 * a fixed request code, logging each reply with that caller's TAG. Unlike the other callbacks,
 * whether dismissProgressDialog runs depends on a flag given at construction.
 */
package app.network2;

import app.ui.helpers.UiHelper;
import app.util.CommonUtils;

/**
 * The showProgress flag controls whether
 * CommonUtils.dismissProgressDialog() is called in the callbacks.
 */
public class ReportResponseCallbackFlagged implements retrofit2.Callback<String> {
    public final NetworkCaller2 reportCaller;
    public final int requestCode;
    /**
     * Final and set once in the constructor; both onResponse and onFailure test the same value, so
     * a given instance dismisses on every outcome or on none. For example, with false a failure
     * reaches onError and nothing else happens.
     */
    public final boolean showProgress;

    public ReportResponseCallbackFlagged(NetworkCaller2 caller, int requestCode, boolean showProgress) {
        this.reportCaller = caller;
        this.requestCode = requestCode;
        this.showProgress = showProgress;
    }

    @Override
    public void onResponse(retrofit2.Call<String> call, retrofit2.Response<String> response) {
        UiHelper.appendAndLog(UiHelper.newBuilder("onResponse:response "), response.body(), reportCaller.TAG);

        // Null body() is logged only, and the listener is not called.
        if (response.body() != null) {
            reportCaller.caller.onMessage(response.body().toString(), requestCode);
        }

        if (showProgress) {
            CommonUtils.dismissProgressDialog();
        }
    }

    @Override
    public void onFailure(retrofit2.Call<String> call, Throwable throwable) {
        reportCaller.caller.onError(throwable, requestCode);
        if (showProgress) {
            CommonUtils.dismissProgressDialog();
        }
    }
}
