package app.network2;

import android.content.Context;

import app.events.ErrorListener;
import app.network.ApiClient;
import app.network.ApiService;
import app.util.CommonUtils;
import app.ui.helpers.UiHelper;
import com.google.gson.JsonObject;

/**
 * Each method shows the progress dialog, sends one request and reports back under requestId; the
 * dialog is dismissed on success, on null response.body() and on failure alike.
 */
public class TodoNetworkCaller {
    public String logTag = "NetworkCaller";

    public Context context;
    /**
     * Replacing this while a request is pending sends that reply to the new listener, since the
     * field is read at callback time.
     */
    public ErrorListener callback;


    public TodoNetworkCaller(Context context, ErrorListener callback) {
        this.context = context;
        this.callback = callback;
    }

    /**
     * Returns once the call is enqueued and the result comes later; for example, requestId 3
     * returns as onMessage(body, 3) or onError(t, 3).
     */
    public void changeTodoStatus(ApiService apiService, final int requestId, JsonObject postParams) {

        CommonUtils.showProgressDialog(context);

        retrofit2.Call<String> call = apiService.changeTodoStatus(ApiClient.getHeaders(context, true), postParams);

        call.enqueue(new retrofit2.Callback<String>() {
            @Override
            public void onResponse(retrofit2.Call<String> call, retrofit2.Response<String> response) {
                // onResponse runs for non-2xx statuses too, where Retrofit leaves body() null, so
                // such a reply is logged but no listener method is called.
                UiHelper.appendAndLog(UiHelper.newBuilder("onResponse:response "),
                        response.body(), logTag);
                if (response.body() != null) {
                    callback.onMessage(response.body().toString(), requestId);
                }
                CommonUtils.dismissProgressDialog();
            }

            @Override
            public void onFailure(retrofit2.Call<String> call, Throwable t) {
                callback.onError(t, requestId);
                CommonUtils.dismissProgressDialog();
            }
        });
    }

    public void deleteTodo(ApiService apiService, final int requestId, JsonObject postParams) {

        CommonUtils.showProgressDialog(context);

        // Same headers, dialog and reporting as changeTodoStatus; only the endpoint differs.
        retrofit2.Call<String> call = apiService.deleteTodo(ApiClient.getHeaders(context, true), postParams);


        call.enqueue(new retrofit2.Callback<String>() {
            @Override
            public void onResponse(retrofit2.Call<String> call, retrofit2.Response<String> response) {
                UiHelper.appendAndLog(UiHelper.newBuilder("onResponse:response "),
                        response.body(), logTag);
                if (response.body() != null) {
                    callback.onMessage(response.body().toString(), requestId);
                }
                CommonUtils.dismissProgressDialog();
            }

            @Override
            public void onFailure(retrofit2.Call<String> call, Throwable t) {
                callback.onError(t, requestId);
                CommonUtils.dismissProgressDialog();
            }
        });
    }

    public void listTodos(ApiService apiService, final int requestId, JsonObject postParams) {

        CommonUtils.showProgressDialog(context);

        // Same flow again; the list payload reaches the listener as the raw body string in
        // onMessage.
        retrofit2.Call<String> call = apiService.listTodos(ApiClient.getHeaders(context, true),postParams);

        call.enqueue(new retrofit2.Callback<String>() {
            @Override
            public void onResponse(retrofit2.Call<String> call, retrofit2.Response<String> response) {
                UiHelper.appendAndLog(UiHelper.newBuilder("onResponse:response "),
                        response.body(), logTag);
                if (response.body() != null) {
                    callback.onMessage(response.body().toString(), requestId);
                }
                CommonUtils.dismissProgressDialog();
            }

            @Override
            public void onFailure(retrofit2.Call<String> call, Throwable t) {
                // Failures reach the listener through onError, never onMessage, with the same
                // requestId.
                callback.onError(t, requestId);
                CommonUtils.dismissProgressDialog();
            }
        });
    }


}
