/*
 * Sends estimate requests through a supplied ApiService and reports each reply to one
 * ErrorListener, tagged with the request code the caller chose. Each method builds headers from
 * context, enqueues the call and attaches an anonymous callback. That callback logs the body under
 * tag, passes a non-null body to onMessage or a failure to onError, then dismisses the progress
 * dialog. The dialog is shown before enqueueing, except that getProductsServices shows and
 * dismisses it only when showLoader is true. The callbacks read the callback and tag fields when
 * the reply arrives, not when the request is sent.
 */
package app.network2;

import android.content.Context;

import norrizo.app.Models.EstimateModels.NormalEstimateRequest;
import norrizo.app.Models.EstimateModels.UpdateEstimateLineItemRequest;

import java.util.Map;

import app.events.ErrorListener;
import app.network.ApiClient;
import app.network.ApiService;
import app.ui.helpers.UiHelper;
import app.util.CommonUtils;
import com.google.gson.JsonObject;

public class EstimateNetworkCaller {
    /**
     * Log tag for every reply logged here; ForwardingCallbackAlt and TagForwardingCallbackAlt read
     * it through their holder too.
     */
    public String tag = "NetworkCaller";
    /**
     * Used both to show the progress dialog and to build request headers.
     */
    public Context context;
    /**
     * Receives every reply; the requestCode passed to each method comes back as the second
     * argument, so one listener can tell concurrent calls apart.
     */
    public ErrorListener callback;

    /**
     * Only stores both values; no request is sent until a method below is called.
     */
    public EstimateNetworkCaller(Context context, ErrorListener callback) {
        this.context = context;
        this.callback = callback;
    }

    /**
     * Sends the request through apiService.updateEstimateDetails.
     */
    public void createEstimate(ApiService apiService, final int requestCode, NormalEstimateRequest request) {
        // Shown before the call is enqueued; both callback methods dismiss it, so exactly one
        // dismiss follows each reply.
        CommonUtils.showProgressDialog(context);
        // Headers are rebuilt from context on each call rather than cached.
        retrofit2.Call<String> response = apiService.updateEstimateDetails(ApiClient.getHeaders(context, true), request);
        // enqueue returns at once; the result arrives later in one of the two methods below.
        response.enqueue(new retrofit2.Callback<String>() {
            @Override
            public void onResponse(retrofit2.Call<String> call, retrofit2.Response<String> response) {
                // Logging precedes the null check, so a reply without a body still appears in the
                // log.
                UiHelper.appendAndLog(UiHelper.newBuilder("onResponse:response "), response.body(), tag);
                // A null response.body() calls no listener method; only the dialog is dismissed. Every
                // method in this class follows the same rule.
                if (response.body() != null) {
                    callback.onMessage(response.body().toString(), requestCode);
                }
                // Dismissed after the listener has run, so the listener still sees the dialog up.
                CommonUtils.dismissProgressDialog();
            }

            @Override
            public void onFailure(retrofit2.Call<String> call, Throwable t) {
                // The Throwable is passed on unchanged, and no error text is built from it here.
                callback.onError(t, requestCode);
                CommonUtils.dismissProgressDialog();
            }
        });
    }

    /**
     * Same flow as createEstimate, sending params through apiService.deleteProductsServices.
     */
    public void deleteProductsServices(ApiService apiService, final int requestCode, JsonObject params) {
        CommonUtils.showProgressDialog(context);
        retrofit2.Call<String> response = apiService.deleteProductsServices(ApiClient.getHeaders(context, true), params);
        response.enqueue(new retrofit2.Callback<String>() {
            @Override
            public void onResponse(retrofit2.Call<String> call, retrofit2.Response<String> response) {
                UiHelper.appendAndLog(UiHelper.newBuilder("onResponse:response "), response.body(), tag);
                if (response.body() != null) {
                    callback.onMessage(response.body().toString(), requestCode);
                }
                CommonUtils.dismissProgressDialog();
            }

            @Override
            public void onFailure(retrofit2.Call<String> call, Throwable t) {
                callback.onError(t, requestCode);
                CommonUtils.dismissProgressDialog();
            }
        });
    }

    /**
     * Same flow as createEstimate, sending params through apiService.listEstimates.
     */
    public void listEstimates(ApiService apiService, final int requestCode, JsonObject params) {
        CommonUtils.showProgressDialog(context);
        retrofit2.Call<String> response = apiService.listEstimates(ApiClient.getHeaders(context, true), params);
        response.enqueue(new retrofit2.Callback<String>() {
            @Override
            public void onResponse(retrofit2.Call<String> call, retrofit2.Response<String> response) {
                UiHelper.appendAndLog(UiHelper.newBuilder("onResponse:response "), response.body(), tag);
                if (response.body() != null) {
                    callback.onMessage(response.body().toString(), requestCode);
                }
                CommonUtils.dismissProgressDialog();
            }

            @Override
            public void onFailure(retrofit2.Call<String> call, Throwable t) {
                callback.onError(t, requestCode);
                CommonUtils.dismissProgressDialog();
            }
        });
    }

    /**
     * With showLoader false this call never touches the dialog, so a dialog shown by another
     * request is left for that request to dismiss.
     */
    public void getProductsServices(ApiService apiService, final int requestCode, JsonObject params, final boolean showLoader) {
        if (showLoader) {
            CommonUtils.showProgressDialog(context);
        }
        retrofit2.Call<String> response = apiService.getProductsServices(ApiClient.getHeaders(context, true), params);
        response.enqueue(new retrofit2.Callback<String>() {
            @Override
            public void onResponse(retrofit2.Call<String> call, retrofit2.Response<String> response) {
                UiHelper.appendAndLog(UiHelper.newBuilder("onResponse:response "), response.body(), tag);
                if (response.body() != null) {
                    callback.onMessage(response.body().toString(), requestCode);
                }
                // Must match the show condition above; otherwise a dialog would be dismissed that
                // this call never showed.
                if (showLoader) {
                    CommonUtils.dismissProgressDialog();
                }
            }

            @Override
            public void onFailure(retrofit2.Call<String> call, Throwable t) {
                callback.onError(t, requestCode);
                // Same condition on the failure path, for the same reason.
                if (showLoader) {
                    CommonUtils.dismissProgressDialog();
                }
            }
        });
    }

    /**
     * Sends the request through apiService.editEstimateLineItem.
     */
    public void updateLineItem(ApiService apiService, final int requestCode, UpdateEstimateLineItemRequest request) {
        CommonUtils.showProgressDialog(context);
        retrofit2.Call<String> response = apiService.editEstimateLineItem(ApiClient.getHeaders(context, true), request);
        response.enqueue(new retrofit2.Callback<String>() {
            @Override
            public void onResponse(retrofit2.Call<String> call, retrofit2.Response<String> response) {
                UiHelper.appendAndLog(UiHelper.newBuilder("onResponse:response "), response.body(), tag);
                if (response.body() != null) {
                    callback.onMessage(response.body().toString(), requestCode);
                }
                CommonUtils.dismissProgressDialog();
            }

            @Override
            public void onFailure(retrofit2.Call<String> call, Throwable t) {
                callback.onError(t, requestCode);
                CommonUtils.dismissProgressDialog();
            }
        });
    }

    /**
     * params and types are passed unchanged to apiService.changeEstimateStatus along with the headers.
     */
    public void changeEstimateStatus(ApiService apiService, final int requestCode, Map<String, okhttp3.RequestBody> params, okhttp3.MultipartBody.Part types) {
        CommonUtils.showProgressDialog(context);
        // Multipart call: params become named parts and types one extra part.
        retrofit2.Call<String> response = apiService.changeEstimateStatus(ApiClient.getHeaders(context, true), params, types);
        response.enqueue(new retrofit2.Callback<String>() {
            @Override
            public void onResponse(retrofit2.Call<String> call, retrofit2.Response<String> response) {
                UiHelper.appendAndLog(UiHelper.newBuilder("onResponse:response "), response.body(), tag);
                if (response.body() != null) {
                    callback.onMessage(response.body().toString(), requestCode);
                }
                CommonUtils.dismissProgressDialog();
            }

            @Override
            public void onFailure(retrofit2.Call<String> call, Throwable t) {
                callback.onError(t, requestCode);
                CommonUtils.dismissProgressDialog();
            }
        });
    }

    /**
     * Same flow as createEstimate, sending params through apiService.convertEstimateToInvoice.
     */
    public void convertEstimateToInvoice(ApiService apiService, final int requestCode, JsonObject params) {
        CommonUtils.showProgressDialog(context);
        // The listener gets the server's text unchanged; nothing here parses the reply.
        retrofit2.Call<String> response = apiService.convertEstimateToInvoice(ApiClient.getHeaders(context, true), params);
        response.enqueue(new retrofit2.Callback<String>() {
            @Override
            public void onResponse(retrofit2.Call<String> call, retrofit2.Response<String> response) {
                UiHelper.appendAndLog(UiHelper.newBuilder("onResponse:response "), response.body(), tag);
                if (response.body() != null) {
                    callback.onMessage(response.body().toString(), requestCode);
                }
                CommonUtils.dismissProgressDialog();
            }

            @Override
            public void onFailure(retrofit2.Call<String> call, Throwable t) {
                callback.onError(t, requestCode);
                CommonUtils.dismissProgressDialog();
            }
        });
    }
}
