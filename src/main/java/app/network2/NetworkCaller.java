package app.network2;

import android.content.Context;
import app.events.ErrorListener;
import app.network.ApiClient;
import app.network.ApiService;
import app.ui.helpers.UiHelper;
import app.util.CommonUtils;
import h.j.c.r_2;

import java.util.Map;

/**
 * Runs post-inspection requests. Every outcome goes to logger with the caller's requestCode, and
 * tag labels the log lines.
 */
public class NetworkCaller {

    public String tag = "NetworkCaller";

    public Context context;
    public ErrorListener logger;


    public NetworkCaller(Context context, ErrorListener logger) {
        this.context = context;
        this.logger = logger;
    }


    /**
     * Lists post inspections for the given params. The progress dialog shown first stays up until
     * one of the callbacks dismisses it.
     */
    public void sendRequestWithParams(ApiService service, int requestCode, Map<String, String> params) {

        CommonUtils.showProgressDialog(context);
        w.d<String> responseCall = service.listPostInspections(ApiClient.getHeaders(context, true), params);

        responseCall.a(new w.f_2<String>() {
            @Override
            public void a(w.d<String> call, w.z<String> response) {

                UiHelper.appendAndLog(UiHelper.newBuilder("onResponse:response "), response.b, tag);

                // Null b reaches only the log, so whoever waits on this requestCode gets no
                // callback.
                if (response.b != null) {
                    logger.onMessage(response.b.toString(), requestCode);
                }

                CommonUtils.dismissProgressDialog();
            }

            @Override
            public void a(w.d<String> call, Throwable throwable) {
                logger.onError2(throwable, requestCode);
                CommonUtils.dismissProgressDialog();

            }
        });

    }


    /**
     * Same flow as sendRequestWithParams, but calls loadTorraBexFromEstimate with
     * requestParams.
     */
    public void sendRequest(ApiService service, int requestCode, r_2 requestParams) {

        CommonUtils.showProgressDialog(context);
        w.d<String> responseCall = service.loadTorraBexFromEstimate(ApiClient.getHeaders(context, true), requestParams);

        responseCall.a(new w.f_2<String>() {
            @Override
            public void a(w.d<String> call, w.z<String> response) {

                UiHelper.appendAndLog(UiHelper.newBuilder("onResponse:response "), response.b, tag);

                if (response.b != null)
                    logger.onMessage(response.b.toString(), requestCode);

                CommonUtils.dismissProgressDialog();
            }

            @Override
            public void a(w.d<String> call, Throwable throwable) {
                // The listener runs before dismissal, so an exception thrown there leaves the
                // dialog showing.
                logger.onError2(throwable, requestCode);
                CommonUtils.dismissProgressDialog();

            }
        });

    }




}
