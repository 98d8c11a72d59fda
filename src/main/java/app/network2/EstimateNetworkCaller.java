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
import h.j.c.r_2;

/**
 * Each method sends one request with getHeaders(context, true) and reports under requestCode. The
 * anonymous callbacks read tag and callback from this object when the reply arrives, so
 * reassigning either after sending changes which listener is told and which tag is logged.
 */
public class EstimateNetworkCaller {
    public String tag = "NetworkCaller";
    public Context context;
    public ErrorListener callback;

    public EstimateNetworkCaller(Context context, ErrorListener callback) {
        this.context = context;
        this.callback = callback;
    }

    /**
     * Shows the dialog before sending. Each overload below dismisses it once, after the listener
     * has run.
     */
    public void createEstimate(ApiService apiService, final int requestCode, NormalEstimateRequest request) {
        CommonUtils.showProgressDialog(context);
        w.d<String> response = apiService.createEstimate(ApiClient.getHeaders(context, true), request);
        response.a(new w.f_2<String>() {
            @Override
            public void a(w.d<String> call, w.z<String> response) {
                UiHelper.appendAndLog(UiHelper.newBuilder("onResponse:response "), response.b, tag);
                // A null response.b calls no listener method; only the dialog is dismissed. Every
                // method in this class follows the same rule.
                if (response.b != null) {
                    callback.onMessage(response.b.toString(), requestCode);
                }
                CommonUtils.dismissProgressDialog();
            }

            @Override
            public void a(w.d<String> call, Throwable t) {
                callback.onError2(t, requestCode);
                CommonUtils.dismissProgressDialog();
            }
        });
    }

    /**
     * Same flow as createEstimate, sending params through apiService.submitRequest.
     */
    public void submitRequest(ApiService apiService, final int requestCode, r_2 params) {
        CommonUtils.showProgressDialog(context);
        w.d<String> response = apiService.submitRequest(ApiClient.getHeaders(context, true), params);
        response.a(new w.f_2<String>() {
            @Override
            public void a(w.d<String> call, w.z<String> response) {
                UiHelper.appendAndLog(UiHelper.newBuilder("onResponse:response "), response.b, tag);
                if (response.b != null) {
                    callback.onMessage(response.b.toString(), requestCode);
                }
                CommonUtils.dismissProgressDialog();
            }

            @Override
            public void a(w.d<String> call, Throwable t) {
                callback.onError2(t, requestCode);
                CommonUtils.dismissProgressDialog();
            }
        });
    }

    /**
     * Same flow as createEstimate, sending params through apiService.updateRequest.
     */
    public void updateRequest(ApiService apiService, final int requestCode, r_2 params) {
        CommonUtils.showProgressDialog(context);
        w.d<String> response = apiService.updateRequest(ApiClient.getHeaders(context, true), params);
        response.a(new w.f_2<String>() {
            @Override
            public void a(w.d<String> call, w.z<String> response) {
                UiHelper.appendAndLog(UiHelper.newBuilder("onResponse:response "), response.b, tag);
                if (response.b != null) {
                    callback.onMessage(response.b.toString(), requestCode);
                }
                CommonUtils.dismissProgressDialog();
            }

            @Override
            public void a(w.d<String> call, Throwable t) {
                callback.onError2(t, requestCode);
                CommonUtils.dismissProgressDialog();
            }
        });
    }

    /**
     * This is the only method where the dialog is optional. showLoader is captured so that
     * dismissal matches showing: when it is false, nothing is shown or dismissed.
     */
    public void sendWithLoader(ApiService apiService, final int requestCode, r_2 params, final boolean showLoader) {
        if (showLoader) {
            CommonUtils.showProgressDialog(context);
        }
        w.d<String> response = apiService.submitData(ApiClient.getHeaders(context, true), params);
        response.a(new w.f_2<String>() {
            @Override
            public void a(w.d<String> call, w.z<String> response) {
                UiHelper.appendAndLog(UiHelper.newBuilder("onResponse:response "), response.b, tag);
                if (response.b != null) {
                    callback.onMessage(response.b.toString(), requestCode);
                }
                // With showLoader false, this call leaves any dialog opened elsewhere alone.
                if (showLoader) {
                    CommonUtils.dismissProgressDialog();
                }
            }

            @Override
            public void a(w.d<String> call, Throwable t) {
                callback.onError2(t, requestCode);
                // Guarded like the success path, so a failed request never dismisses a dialog it
                // did not open.
                if (showLoader) {
                    CommonUtils.dismissProgressDialog();
                }
            }
        });
    }

    /**
     * Same flow as createEstimate, with an UpdateEstimateLineItemRequest body.
     */
    public void updateLineItem(ApiService apiService, final int requestCode, UpdateEstimateLineItemRequest request) {
        CommonUtils.showProgressDialog(context);
        w.d<String> response = apiService.updateLineItem(ApiClient.getHeaders(context, true), request);
        response.a(new w.f_2<String>() {
            @Override
            public void a(w.d<String> call, w.z<String> response) {
                UiHelper.appendAndLog(UiHelper.newBuilder("onResponse:response "), response.b, tag);
                if (response.b != null) {
                    callback.onMessage(response.b.toString(), requestCode);
                }
                CommonUtils.dismissProgressDialog();
            }

            @Override
            public void a(w.d<String> call, Throwable t) {
                callback.onError2(t, requestCode);
                CommonUtils.dismissProgressDialog();
            }
        });
    }

    /**
     * params and types are passed unchanged to apiService.sendWithParams along with the headers.
     */
    public void sendWithParams(ApiService apiService, final int requestCode, Map<String, s.d0> params, s.y.c types) {
        CommonUtils.showProgressDialog(context);
        w.d<String> response = apiService.sendWithParams(ApiClient.getHeaders(context, true), params, types);
        response.a(new w.f_2<String>() {
            @Override
            public void a(w.d<String> call, w.z<String> response) {
                UiHelper.appendAndLog(UiHelper.newBuilder("onResponse:response "), response.b, tag);
                if (response.b != null) {
                    callback.onMessage(response.b.toString(), requestCode);
                }
                CommonUtils.dismissProgressDialog();
            }

            @Override
            public void a(w.d<String> call, Throwable t) {
                callback.onError2(t, requestCode);
                CommonUtils.dismissProgressDialog();
            }
        });
    }

    /**
     * Same flow as createEstimate, sending params through apiService.sendRequest.
     */
    public void sendRequest(ApiService apiService, final int requestCode, r_2 params) {
        CommonUtils.showProgressDialog(context);
        w.d<String> response = apiService.sendRequest(ApiClient.getHeaders(context, true), params);
        response.a(new w.f_2<String>() {
            @Override
            public void a(w.d<String> call, w.z<String> response) {
                UiHelper.appendAndLog(UiHelper.newBuilder("onResponse:response "), response.b, tag);
                if (response.b != null) {
                    callback.onMessage(response.b.toString(), requestCode);
                }
                CommonUtils.dismissProgressDialog();
            }

            @Override
            public void a(w.d<String> call, Throwable t) {
                callback.onError2(t, requestCode);
                CommonUtils.dismissProgressDialog();
            }
        });
    }
}
