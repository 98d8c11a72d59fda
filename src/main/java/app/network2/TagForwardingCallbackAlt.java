package app.network2;

import app.ui.helpers.UiHelper;
import app.util.CommonUtils;

// Another simple callback that forwards results to the holder's listener
public class TagForwardingCallbackAlt implements w.f_2<String> {
    public final EstimateNetworkCaller holder;
    public final int requestId;

    public TagForwardingCallbackAlt(EstimateNetworkCaller holder, int requestId) {
        this.holder = holder;
        this.requestId = requestId;
    }

    /**
     * Logs under holder.tag. A null response.b calls no listener method, but the dialog is still
     * dismissed.
     */
    @Override
    public void a(w.d<String> call, w.z<String> response) {
        UiHelper.appendAndLog(UiHelper.newBuilder("onResponse:response "), response.b, holder.tag);
        if (response.b != null) {
            holder.callback.onMessage(response.b.toString(), requestId);
        }
        CommonUtils.dismissProgressDialog();
    }

    /**
     * holder.callback is read when the reply arrives, so reassigning it after sending redirects
     * the error.
     */
    @Override
    public void a(w.d<String> call, Throwable t) {
        holder.callback.onError2(t, requestId);
        CommonUtils.dismissProgressDialog();
    }
}
