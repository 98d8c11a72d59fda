/*
 * Sends lead payloads through Retrofit and reports each outcome to a caller-supplied ErrorListener
 * under the given request code. Each of the three methods shows the progress dialog only when
 * loggingEnabled is set, builds the call from ApiClient.createService with
 * ApiClient.getHeaders(context, true), then enqueues it, so it returns before any reply. postLead
 * hands replies to LeadResponseCallback, while the other two use inline callbacks.
 */
package app.network2;

import android.content.Context;
import app.events.ErrorListener;
import app.network.ApiClient;
import app.ui.helpers.UiHelper;
import app.util.CommonUtils;
import com.google.gson.JsonObject;

import java.util.List;
import java.util.Map;

public class LeadNetworkCaller {

    /**
     * Shared instance; loggingEnabled lives on it, so setting the flag through INSTANCE affects
     * every later request sent through INSTANCE.
     */
    public static final LeadNetworkCaller INSTANCE = new LeadNetworkCaller();

    /**
     * Gates showProgressDialog in all three methods; the failure paths of postLead and
     * postLeadWithCallback read it again when the failure arrives, not when the call was enqueued.
     */
    public boolean loggingEnabled = false;


    /**
     * Posts a JSON body to url; the reply goes to a LeadResponseCallback, which keeps this
     * instance so it can check loggingEnabled on failure.
     */
    public void postLead(Context context, ErrorListener logger, String url, JsonObject params, int requestCode) {
        if (loggingEnabled) {
            CommonUtils.showProgressDialog(context);
        }
        retrofit2.Call<String> responseCall = ApiClient.createService(context)
                .postPayloadUrlAlt(url, ApiClient.getHeaders(context, true), params);
        responseCall.enqueue(new LeadResponseCallback(this, logger, requestCode));
    }

    public void postLeadWithCallback(Context context, ErrorListener logger, String url, JsonObject params, int requestCode) {
        if (loggingEnabled) {
            CommonUtils.showProgressDialog(context);
        }
        retrofit2.Call<String> responseCall = ApiClient.createService(context)
                .postPayloadUrlAlt(url, ApiClient.getHeaders(context, true), params);

        // Inline callback with the same behaviour as LeadResponseCallback, including the
        // loggingEnabled test in onFailure and the unconditional dismiss in onResponse.
        responseCall.enqueue(new retrofit2.Callback<String>() {
            @Override
            public void onResponse(retrofit2.Call<String> call, retrofit2.Response<String> response) {
                UiHelper.appendAndLog(UiHelper.newBuilder("onResponse:response "), response.body(), "LeadNetworkCall");

                if (response.body() != null) {
                    logger.onMessage(response.body().toString(), requestCode);
                }
                CommonUtils.dismissProgressDialog();
            }

            @Override
            public void onFailure(retrofit2.Call<String> call, Throwable throwable) {
                logger.onError(throwable, requestCode);
                if (loggingEnabled) {
                    CommonUtils.dismissProgressDialog();
                }
            }
        });
    }

    /**
     * Multipart variant: sends the RequestBody map together with the file parts through
     * postMultipartListToUrl.
     */
    public void postLeadWithData(Context context, ErrorListener logger, String url,
                                 Map<String, okhttp3.RequestBody> params, List<okhttp3.MultipartBody.Part> files, int requestCode) {
        if (loggingEnabled) {
            CommonUtils.showProgressDialog(context);
        }
        retrofit2.Call<String> responseCall = ApiClient.createService(context)
                .postMultipartListToUrl(url, ApiClient.getHeaders(context, true), params, files);

        responseCall.enqueue(new retrofit2.Callback<String>() {
            @Override
            public void onResponse(retrofit2.Call<String> call, retrofit2.Response<String> response) {
                UiHelper.appendAndLog(UiHelper.newBuilder("onResponse:response "), response.body(), "LeadNetworkCall");

                if (response.body() != null) {
                    // Null body() is logged only, so logger receives nothing for this requestCode.
                    logger.onMessage(response.body().toString(), requestCode);
                }
                CommonUtils.dismissProgressDialog();
            }

            @Override
            public void onFailure(retrofit2.Call<String> call, Throwable throwable) {
                // Unlike the other two methods, this failure path dismisses the dialog without
                // checking loggingEnabled.
                logger.onError(throwable, requestCode);
                CommonUtils.dismissProgressDialog();
            }
        });
    }


}
