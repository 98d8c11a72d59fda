/*
 * Passes the text reply of a category-add request to the listener held in the NetworkCaller2's
 * caller field, keyed by requestCode. It dismisses the progress dialog after a reply and after a
 * failure alike. Failures carry Retrofit's Throwable to onError.
 */
package app.network2;

import app.ui.helpers.UiHelper;
import app.util.CommonUtils;

public class CategoryAddCallback implements retrofit2.Callback<String> {
    public final NetworkCaller2 caller;
    public final int requestCode;

    public CategoryAddCallback(NetworkCaller2 caller, int requestCode) {
        this.caller = caller;
        this.requestCode = requestCode;
    }

    @Override
    public void onResponse(retrofit2.Call<String> call, retrofit2.Response<String> response) {
        UiHelper.appendAndLog(UiHelper.newBuilder("onResponse:response "), response.body(), caller.TAG);

        // A null body() is logged, and no listener method is called.
        if (response.body() != null) {
            caller.caller.onMessage(response.body().toString(), requestCode);
        }

        CommonUtils.dismissProgressDialog();
    }

    @Override
    public void onFailure(retrofit2.Call<String> call, Throwable throwable) {
        // Retrofit calls this for network errors and unconvertible replies, not for HTTP error
        // statuses.
        caller.caller.onError(throwable, requestCode);
        CommonUtils.dismissProgressDialog();
    }
}
