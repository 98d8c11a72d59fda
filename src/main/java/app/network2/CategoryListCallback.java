/*
 * Delivers a Retrofit String reply or failure to the listener in NetworkCaller2's caller field,
 * under the request code fixed at construction, and calls CommonUtils.dismissProgressDialog on
 * both paths.
 */
package app.network2;

import app.ui.helpers.UiHelper;
import app.util.CommonUtils;

public class CategoryListCallback implements retrofit2.Callback<String> {
    public final NetworkCaller2 caller;
    public final int requestCode;

    public CategoryListCallback(NetworkCaller2 caller, int requestCode) {
        this.caller = caller;
        this.requestCode = requestCode;
    }

    @Override
    public void onResponse(retrofit2.Call<String> call, retrofit2.Response<String> response) {
        // caller.TAG is read at callback time and only labels the log entry.
        UiHelper.appendAndLog(UiHelper.newBuilder("onResponse:response "), response.body(), caller.TAG);

        // Null body() is logged only, and no listener method runs.
        if (response.body() != null) {
            caller.caller.onMessage(response.body().toString(), requestCode);
        }

        CommonUtils.dismissProgressDialog();
    }

    @Override
    public void onFailure(retrofit2.Call<String> call, Throwable throwable) {
        // Only exceptions raised by the call, such as network errors, reach here; in Retrofit a
        // reply with an HTTP error status goes to onResponse, where body() is null.
        caller.caller.onError(throwable, requestCode);
        CommonUtils.dismissProgressDialog();
    }
}
