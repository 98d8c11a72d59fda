/*
 * Holds the Context and ErrorListener used to send the listMyTimeLogs request and to report its
 * outcome. listMyTimeLogs shows the progress dialog, enqueues the Retrofit call with headers from
 * ApiClient.getHeaders(context, true) and returns at once; its inline callback later forwards a
 * non-null body or the failure to logger under requestCode. The TimeLogResponseCallback classes
 * read this object's tag and logger fields.
 */
package app.network2;

import android.content.Context;
import app.network.ApiClient;
import app.network.ApiService;
import app.ui.helpers.UiHelper;
import app.util.CommonUtils;
import com.google.gson.JsonObject;

public class TimeLogNetworkCaller {

    /**
     * Passed to UiHelper.appendAndLog by this class and by the TimeLogResponseCallback classes.
     */
    public String tag = "TimeLogNetworkCall";

    public Context context;
    public app.events.ErrorListener logger;


    public TimeLogNetworkCaller(Context context, app.events.ErrorListener logger) {
        this.context = context;
        this.logger = logger;
    }

    public void listMyTimeLogs(ApiService service, int requestCode, JsonObject requestParams) {

        CommonUtils.showProgressDialog(context);
        retrofit2.Call<String> responseCall = service.listMyTimeLogs(ApiClient.getHeaders(context, true), requestParams);

        // The anonymous callback reads tag and logger through this instance when the reply
        // arrives, so reassigning those public fields before then redirects the result.
        responseCall.enqueue(new retrofit2.Callback<String>() {
            @Override
            public void onResponse(retrofit2.Call<String> call, retrofit2.Response<String> response) {

                UiHelper.appendAndLog(UiHelper.newBuilder("onResponse:response "), response.body(), tag);


                // Null body() is logged but not forwarded, so logger gets no callback for this request.
                if (response.body() != null)
                    logger.onMessage(response.body().toString(), requestCode);

                CommonUtils.dismissProgressDialog();
            }

            @Override
            public void onFailure(retrofit2.Call<String> call, Throwable throwable) {
                logger.onError(throwable, requestCode);
                CommonUtils.dismissProgressDialog();

            }
        });
    }


}
