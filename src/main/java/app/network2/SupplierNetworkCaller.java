/*
 * Sends supplier and supply requests through a given ApiService and reports each outcome to the
 * ErrorListener held in callback, tagged with a request code so one listener can tell the replies
 * apart. Every method shows the progress dialog, builds headers from context and enqueues the
 * call. Retrofit later calls onResponse or onFailure, and each of those reports to callback and
 * then dismisses the dialog. The last two methods fix the code at 1001 and hand the reply to
 * separate callback classes, which read tag and callback back from this object.
 */
package app.network2;

import android.content.Context;

import app.events.ErrorListener;
import app.network.ApiClient;
import app.network.ApiService;
import app.ui.helpers.UiHelper;
import app.util.CommonUtils;
import com.google.gson.JsonObject;

import java.util.Map;

public class SupplierNetworkCaller {
    /**
     * Log tag for UiHelper.appendAndLog; SupplierSuppliesCallback and SuppliesOnCategoryCallback
     * read it as owner.tag.
     */
    public String tag = "NetworkCaller";
    public Context context;
    /**
     * Read when each reply arrives rather than when the request is sent, so replacing it while a
     * call is pending sends that reply to the new listener.
     */
    public ErrorListener callback;

    public SupplierNetworkCaller(Context context, ErrorListener callback) {
        this.context = context;
        this.callback = callback;
    }

    /**
     * requestCode comes back unchanged in onMessage or onError, so a caller passing 7 gets 7 in
     * either. The method returns as soon as the call is enqueued.
     */
    public void listCpSuppliers(ApiService apiService, final int requestCode, JsonObject params) {
        // Shown before the call is built so it covers the whole request; every branch of the
        // callback dismisses it.
        CommonUtils.showProgressDialog(context);
        retrofit2.Call<String> response = apiService.listCpSuppliers(ApiClient.getHeaders(context, true), params);
        response.enqueue(new retrofit2.Callback<String>() {
            @Override
            public void onResponse(retrofit2.Call<String> call, retrofit2.Response<String> response) {
                // Retrofit calls onResponse for any HTTP status, and body() is null when the
                // status is not 2xx, so such a reply is only logged.
                UiHelper.appendAndLog(UiHelper.newBuilder("onResponse:response "), response.body(), tag);
                // A null response.body() reaches no listener; the dialog is still dismissed. The
                // methods below behave the same.
                if (response.body() != null) {
                    callback.onMessage(response.body().toString(), requestCode);
                }
                CommonUtils.dismissProgressDialog();
            }

            @Override
            public void onFailure(retrofit2.Call<String> call, Throwable t) {
                // Network and conversion errors land here; the listener gets the Throwable under
                // the same requestCode a success would use.
                callback.onError(t, requestCode);
                CommonUtils.dismissProgressDialog();
            }
        });
    }

    /**
     * Same flow as listCpSuppliers, sending params through apiService.listSuppliers.
     */
    public void listSuppliers(ApiService apiService, final int requestCode, JsonObject params) {
        CommonUtils.showProgressDialog(context);
        // Same headers, dialog and reporting as listCpSuppliers; only the endpoint differs.
        retrofit2.Call<String> response = apiService.listSuppliers(ApiClient.getHeaders(context, true), params);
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
     * params and types are passed unchanged to apiService.addSupplier.
     */
    public void addSupplier(ApiService apiService, final int requestCode, Map<String, okhttp3.RequestBody> params, okhttp3.MultipartBody.Part types) {
        CommonUtils.showProgressDialog(context);
        // Nothing here checks params or types, so the caller must build the multipart parts before
        // calling.
        retrofit2.Call<String> response = apiService.addSupplier(ApiClient.getHeaders(context, true), params, types);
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
     * Same as addSupplier, but goes through apiService.addSupplierSupply.
     */
    public void addSupplierSupply(ApiService apiService, final int requestCode, Map<String, okhttp3.RequestBody> params, okhttp3.MultipartBody.Part types) {
        CommonUtils.showProgressDialog(context);
        retrofit2.Call<String> response = apiService.addSupplierSupply(ApiClient.getHeaders(context, true), params, types);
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
     * Sends params to listSupplierSupplies. The reply comes back under request code 1001, the list
     * branch of the caller's onMessage.
     */
    public void listSupplierSupplies(ApiService apiService, JsonObject params) {
        // Shown here but dismissed by SupplierSuppliesCallback, which reads this object's tag and
        // callback when the reply arrives.
        CommonUtils.showProgressDialog(context);
        apiService.listSupplierSupplies(ApiClient.getHeaders(context, true), params)
                .enqueue(new SupplierSuppliesCallback(this, 1001));
    }

    /**
     * Sends params to listSuppliesOnCategory. The reply comes back under request code 1001, as for
     * listSupplierSupplies.
     */
    public void listSuppliesOnCategory(ApiService apiService, JsonObject params) {
        CommonUtils.showProgressDialog(context);
        // SuppliesOnCategoryCallback handles the reply the same way SupplierSuppliesCallback does.
        apiService.listSuppliesOnCategory(ApiClient.getHeaders(context, true), params)
                .enqueue(new SuppliesOnCategoryCallback(this, 1001));
    }
}
