package app.network2;

import android.content.Context;
import app.events.ErrorListener;
import app.network.ApiClient;
import app.network.ApiService;
import app.ui.helpers.UiHelper;
import app.util.CommonUtils;
import com.google.gson.JsonObject;

import java.util.List;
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
    public void listPostInspections(ApiService service, int requestCode, Map<String, String> params) {

        CommonUtils.showProgressDialog(context);
        retrofit2.Call<String> responseCall = service.listPostInspections(ApiClient.getHeaders(context, true), params);

        responseCall.enqueue(new retrofit2.Callback<String>() {
            @Override
            public void onResponse(retrofit2.Call<String> call, retrofit2.Response<String> response) {

                UiHelper.appendAndLog(UiHelper.newBuilder("onResponse:response "), response.body(), tag);

                // Null body() reaches only the log, so whoever waits on this requestCode gets no
                // callback.
                if (response.body() != null) {
                    logger.onMessage(response.body().toString(), requestCode);
                }

                CommonUtils.dismissProgressDialog();
            }

            @Override
            public void onFailure(retrofit2.Call<String> call, Throwable throwable) {
                logger.onError(throwable, requestCode);
                CommonUtils.dismissProgressDialog();

            }
        });

    }


    /**
     * Same flow as listPostInspections, but calls loadTorraBexFromEstimate with
     * requestParams.
     */
    public void loadTorraBexFromEstimate(ApiService service, int requestCode, JsonObject requestParams) {

        CommonUtils.showProgressDialog(context);
        retrofit2.Call<String> responseCall = service.loadTorraBexFromEstimate(ApiClient.getHeaders(context, true), requestParams);

        responseCall.enqueue(new retrofit2.Callback<String>() {
            @Override
            public void onResponse(retrofit2.Call<String> call, retrofit2.Response<String> response) {

                UiHelper.appendAndLog(UiHelper.newBuilder("onResponse:response "), response.body(), tag);

                if (response.body() != null)
                    logger.onMessage(response.body().toString(), requestCode);

                CommonUtils.dismissProgressDialog();
            }

            @Override
            public void onFailure(retrofit2.Call<String> call, Throwable throwable) {
                // The listener runs before dismissal, so an exception thrown there leaves the
                // dialog showing.
                logger.onError(throwable, requestCode);
                CommonUtils.dismissProgressDialog();

            }
        });

    }




    /**
     * Adds or edits an area of a post inspection. The reply comes back under request code 2000.
     */
    public void addTorraBexArea(ApiService service, Map<String, String> params) {
        CommonUtils.showProgressDialog(context);
        service.addTorraBexArea(ApiClient.getHeaders(context, true), params)
                .enqueue(new NetworkCallerResponseCallback(this, 2000));
    }

    /**
     * Deletes an area of a post inspection. The reply comes back under request code 2111.
     */
    public void deleteTorraBexArea(ApiService service, Map<String, String> params) {
        CommonUtils.showProgressDialog(context);
        service.deleteTorraBexArea(ApiClient.getHeaders(context, true), params)
                .enqueue(new TorraBexAreaDeleteCallback(this, 2111));
    }

    /**
     * Adds or edits a task of an area, with its images by id. The reply comes back under request
     * code 3000.
     */
    public void addTorraBexTask(ApiService service, Map<String, String> params, List<String> imageIds) {
        CommonUtils.showProgressDialog(context);
        service.addTorraBexTask(ApiClient.getHeaders(context, true), params, imageIds)
                .enqueue(new TorraBexTaskSaveCallback(this, 3000));
    }

    /**
     * Deletes a task of an area. The reply comes back under request code 3111.
     */
    public void deleteTorraBexTask(ApiService service, Map<String, String> params) {
        CommonUtils.showProgressDialog(context);
        service.deleteTorraBexTask(ApiClient.getHeaders(context, true), params)
                .enqueue(new TorraBexTaskDeleteCallback(this, 3111));
    }
}
