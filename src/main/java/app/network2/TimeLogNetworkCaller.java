package app.network2;

import android.content.Context;
import app.network.ApiClient;
import app.network.ApiService;
import app.ui.helpers.UiHelper;
import app.util.CommonUtils;
import h.j.c.r_2;

/**
 * Fetches time logs for one screen. tag labels log lines, and logger receives every result keyed
 * by requestCode.
 */
public class TimeLogNetworkCaller {

    public String tag = "TimeLogNetworkCall";

    public Context context;
    public app.events.ErrorListener logger;


    public TimeLogNetworkCaller(Context context, app.events.ErrorListener logger) {
        this.context = context;
        this.logger = logger;
    }

    /**
     * Shows the progress dialog, then calls listMyTimeLogs with headers from
     * ApiClient.getHeaders(context, true). Either callback hides the dialog again.
     */
    public void sendRequest(ApiService service, int requestCode, r_2 requestParams) {

        CommonUtils.showProgressDialog(context);
        w.d<String> responseCall = service.listMyTimeLogs(ApiClient.getHeaders(context, true), requestParams);

        responseCall.a(new w.f_2<String>() {
            @Override
            public void a(w.d<String> call, w.z<String> response) {

                UiHelper.appendAndLog(UiHelper.newBuilder("onResponse:response "), response.b, tag);


                // Null b is logged but not forwarded, so logger gets no callback for this request.
                if (response.b != null)
                    logger.onMessage(response.b.toString(), requestCode);

                CommonUtils.dismissProgressDialog();
            }

            @Override
            public void a(w.d<String> call, Throwable throwable) {
                logger.onError2(throwable, requestCode);
                CommonUtils.dismissProgressDialog();

            }
        });
    }


}
