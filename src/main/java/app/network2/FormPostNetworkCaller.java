/*
 * Posts form parameters to a given url through one shared instance. Each method shows the progress
 * dialog unless loaderEnabled is set, then enqueues postFormUrlAlt and leaves the reply to a Lead
 * callback. postWithProgress sends the user's Authorization header. postSilently sends no token
 * but still shows the dialog.
 */
package app.network2;

import android.content.Context;

import app.events.ErrorListener;
import app.network.ApiClient;
import app.network.ApiService;
import app.util.CommonUtils;

import java.util.Map;

public class FormPostNetworkCaller {
    public static final FormPostNetworkCaller instance = new FormPostNetworkCaller();
    /**
     * Setting it true stops both methods from showing a dialog; since the instance is shared, the
     * setting holds for every later post.
     */
    public boolean loaderEnabled = false;

    public void postWithProgress(final Context context, final ErrorListener callback,
                                 String url, Map params, final int requestId) {
        if (!loaderEnabled) {
            CommonUtils.showProgressDialog(context);
        }
        ApiService service = ApiClient.createService(context);
        service.postFormUrlAlt(url, ApiClient.getHeaders(context, true), params)
                .enqueue(new LeadCallbackWithProgress(this, callback, requestId));
    }

    public void postSilently(final Context context, final ErrorListener callback,
                             String url, Map params, final int requestId) {
        if (!loaderEnabled) {
            CommonUtils.showProgressDialog(context);
        }
        ApiService service = ApiClient.createService(context);
        service.postFormUrlAlt(url, ApiClient.getHeaders(context, false), params)
                .enqueue(new LeadCallbackSilent(this, callback, requestId));
    }

}
