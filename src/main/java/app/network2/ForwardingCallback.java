package app.network2;

import app.ui.helpers.UiHelper;
import app.util.CommonUtils;

// A simple callback that forwards results to the holder's listener
public class ForwardingCallback implements retrofit2.Callback<String> {
    public final NetworkCaller2 holder;
    public final int requestId;

    public ForwardingCallback(NetworkCaller2 holder, int requestId) {
        this.holder = holder;
        this.requestId = requestId;
    }

    /**
     * Logs under holder.TAG, then passes a non-null response.body() to holder.caller; a null response.body()
     * reaches no listener method.
     */
    @Override
    public void onResponse(retrofit2.Call<String> call, retrofit2.Response<String> response) {
        UiHelper.appendAndLog(UiHelper.newBuilder("onResponse:response "), response.body(), holder.TAG);
        if (response.body() != null) {
            holder.caller.onMessage(response.body().toString(), requestId);
        }
        CommonUtils.dismissProgressDialog();
    }

    /**
     * The Throwable reaches onError before the dialog is dismissed.
     */
    @Override
    public void onFailure(retrofit2.Call<String> call, Throwable t) {
        holder.caller.onError(t, requestId);
        CommonUtils.dismissProgressDialog();
    }
}
