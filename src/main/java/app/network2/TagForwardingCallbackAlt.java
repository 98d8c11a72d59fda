package app.network2;

import app.ui.helpers.UiHelper;
import app.util.CommonUtils;

// Another simple callback that forwards results to the holder's listener
public class TagForwardingCallbackAlt implements retrofit2.Callback<String> {
    public final EstimateNetworkCaller holder;
    public final int requestId;

    public TagForwardingCallbackAlt(EstimateNetworkCaller holder, int requestId) {
        this.holder = holder;
        this.requestId = requestId;
    }

    /**
     * Logs under holder.tag. A null response.body() calls no listener method, but the dialog is still
     * dismissed.
     */
    @Override
    public void onResponse(retrofit2.Call<String> call, retrofit2.Response<String> response) {
        UiHelper.appendAndLog(UiHelper.newBuilder("onResponse:response "), response.body(), holder.tag);
        if (response.body() != null) {
            holder.callback.onMessage(response.body().toString(), requestId);
        }
        CommonUtils.dismissProgressDialog();
    }

    /**
     * holder.callback is read when the reply arrives, so reassigning it after sending redirects
     * the error.
     */
    @Override
    public void onFailure(retrofit2.Call<String> call, Throwable t) {
        holder.callback.onError(t, requestId);
        CommonUtils.dismissProgressDialog();
    }
}
