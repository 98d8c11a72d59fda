package app.network2;

import android.content.Context;

import app.events.ErrorListener;
import app.network.ApiClient;
import app.network.ApiService;
import app.util.CommonUtils;
import app.ui.helpers.UiHelper;
import h.j.c.r_2;

/**
 * Each method shows the progress dialog, sends one request and reports back under requestId; the
 * dialog is dismissed on success, on null response.b and on failure alike.
 */
public class NetworkCallerV2 {
    public String logTag = "NetworkCaller";

    public Context context;
    public ErrorListener callback;


    public NetworkCallerV2(Context context, ErrorListener callback) {
        this.context = context;
        this.callback = callback;
    }

    /**
     * Sends changeTodoStatus with headers from ApiClient.getHeaders(context, true) and postParams.
     */
    public void sendGet(ApiService apiService, final int requestId, r_2 postParams) {

        CommonUtils.showProgressDialog(context);

        w.d<String> call = apiService.changeTodoStatus(ApiClient.getHeaders(context, true), postParams);

        call.a(new w.f_2<String>() {
            @Override
            public void a(w.d<String> call, w.z<String> response) {
                UiHelper.appendAndLog(UiHelper.newBuilder("onResponse:response "),
                        response.b, logTag);
                // logTag and callback are read when the response arrives, so reassigning them
                // after sending redirects this result.
                if (response.b != null) {
                    callback.onMessage(response.b.toString(), requestId);
                }
                CommonUtils.dismissProgressDialog();
            }

            @Override
            public void a(w.d<String> call, Throwable t) {
                callback.onError2(t, requestId);
                CommonUtils.dismissProgressDialog();
            }
        });
    }

    /**
     * Sends deleteTodo with headers from ApiClient.getHeaders(context, true) and postParams.
     */
    public void sendPost(ApiService apiService, final int requestId, r_2 postParams) {

        CommonUtils.showProgressDialog(context);

        w.d<String> call = apiService.deleteTodo(ApiClient.getHeaders(context, true), postParams);


        call.a(new w.f_2<String>() {
            @Override
            public void a(w.d<String> call, w.z<String> response) {
                UiHelper.appendAndLog(UiHelper.newBuilder("onResponse:response "),
                        response.b, logTag);
                if (response.b != null) {
                    callback.onMessage(response.b.toString(), requestId);
                }
                CommonUtils.dismissProgressDialog();
            }

            @Override
            public void a(w.d<String> call, Throwable t) {
                callback.onError2(t, requestId);
                CommonUtils.dismissProgressDialog();
            }
        });
    }

    /**
     * Sends listTodos with headers from ApiClient.getHeaders(context, true) and postParams.
     */
    public void sendPut(ApiService apiService, final int requestId, r_2 postParams) {

        CommonUtils.showProgressDialog(context);

        w.d<String> call = apiService.listTodos(ApiClient.getHeaders(context, true),postParams);

        call.a(new w.f_2<String>() {
            @Override
            public void a(w.d<String> call, w.z<String> response) {
                UiHelper.appendAndLog(UiHelper.newBuilder("onResponse:response "),
                        response.b, logTag);
                if (response.b != null) {
                    callback.onMessage(response.b.toString(), requestId);
                }
                CommonUtils.dismissProgressDialog();
            }

            @Override
            public void a(w.d<String> call, Throwable t) {
                // Failures reach the listener through onError2, never onMessage, with the same
                // requestId.
                callback.onError2(t, requestId);
                CommonUtils.dismissProgressDialog();
            }
        });
    }


}
