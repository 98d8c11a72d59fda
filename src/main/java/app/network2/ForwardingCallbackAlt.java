/*
 * Relays one Retrofit reply to the ErrorListener of an EstimateNetworkCaller, labelled with the
 * requestId fixed at construction, after logging it under holder.tag. Listener and tag are read
 * through holder when the reply arrives.
 */
package app.network2;

import app.ui.helpers.UiHelper;
import app.util.CommonUtils;

public class ForwardingCallbackAlt implements retrofit2.Callback<String> {
    public final EstimateNetworkCaller holder;
    public final int requestId;

    public ForwardingCallbackAlt(EstimateNetworkCaller holder, int requestId) {
        this.holder = holder;
        this.requestId = requestId;
    }

    @Override
    public void onResponse(retrofit2.Call<String> call, retrofit2.Response<String> response) {
        UiHelper.appendAndLog(UiHelper.newBuilder("onResponse:response "), response.body(), holder.tag);
        // A null body reaches no listener method.
        if (response.body() != null) {
            holder.callback.onMessage(response.body().toString(), requestId);
        }
        // Runs on both the body and no-body paths.
        CommonUtils.dismissProgressDialog();
    }

    @Override
    public void onFailure(retrofit2.Call<String> call, Throwable t) {
        holder.callback.onError(t, requestId);
        CommonUtils.dismissProgressDialog();
    }
}
