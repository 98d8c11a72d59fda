package app.network2;

import app.ui.helpers.UiHelper;
import app.util.CommonUtils;

/**
 * Reads holder.tag and holder.callback when the reply arrives, not at construction, so it follows
 * later reassignment.
 */
public class ForwardingCallbackAlt implements w.f_2<String> {
    public final EstimateNetworkCaller holder;
    public final int requestId;

    public ForwardingCallbackAlt(EstimateNetworkCaller holder, int requestId) {
        this.holder = holder;
        this.requestId = requestId;
    }

    @Override
    public void a(w.d<String> call, w.z<String> response) {
        UiHelper.appendAndLog(UiHelper.newBuilder("onResponse:response "), response.b, holder.tag);
        if (response.b != null) {
            holder.callback.onMessage(response.b.toString(), requestId);
        }
        CommonUtils.dismissProgressDialog();
    }

    @Override
    public void a(w.d<String> call, Throwable t) {
        holder.callback.onError2(t, requestId);
        CommonUtils.dismissProgressDialog();
    }
}
