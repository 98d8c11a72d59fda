package app.network2;

import app.ui.helpers.UiHelper;
import app.util.CommonUtils;

// A simple callback that forwards results to the holder's listener
public class ForwardingCallback implements w.f_2<String> {
    public final NetworkCaller2 holder;
    public final int requestId;

    public ForwardingCallback(NetworkCaller2 holder, int requestId) {
        this.holder = holder;
        this.requestId = requestId;
    }

    /**
     * Logs under holder.TAG, then passes a non-null response.b to holder.caller; a null response.b
     * reaches no listener method.
     */
    @Override
    public void a(w.d<String> call, w.z<String> response) {
        UiHelper.appendAndLog(UiHelper.newBuilder("onResponse:response "), response.b, holder.TAG);
        if (response.b != null) {
            holder.caller.onMessage(response.b.toString(), requestId);
        }
        CommonUtils.dismissProgressDialog();
    }

    /**
     * The Throwable reaches onError2 before the dialog is dismissed.
     */
    @Override
    public void a(w.d<String> call, Throwable t) {
        holder.caller.onError2(t, requestId);
        CommonUtils.dismissProgressDialog();
    }
}
