/*
 * Retrofit callback that hands the text reply of an expense request, or its failure, to the
 * ExpenseNetworkCaller's callback, tagged with requestCode. It dismisses the shared progress
 * dialog on both paths. Replies first pass through UiHelper.appendAndLog under the caller's
 * logTag.
 */
package app.network2;

import app.ui.helpers.UiHelper;
import app.util.CommonUtils;

public class AddEditExpenseCallback implements retrofit2.Callback<String> {
    public final ExpenseNetworkCaller caller;
    /**
     * Echoed back to the listener unchanged, so it can tell which request answered.
     */
    public final int requestCode;

    public AddEditExpenseCallback(ExpenseNetworkCaller caller, int requestCode) {
        this.caller = caller;
        this.requestCode = requestCode;
    }

    @Override
    public void onResponse(retrofit2.Call<String> call, retrofit2.Response<String> response) {
        UiHelper.appendAndLog(UiHelper.newBuilder("onResponse:response "), response.body(), caller.logTag);

        // If body() is null only the log line runs, and no listener method is called.
        if (response.body() != null) {
            caller.callback.onMessage(response.body().toString(), requestCode);
        }
        CommonUtils.dismissProgressDialog();
    }

    @Override
    public void onFailure(retrofit2.Call<String> call, Throwable throwable) {
        caller.callback.onError(throwable, requestCode);
        CommonUtils.dismissProgressDialog();
    }
}
