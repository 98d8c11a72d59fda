/*
 * Issues lookup requests for countries, customers, properties and client modules on an ApiService,
 * and reports each result to one ErrorListener tagged with a caller-chosen request code. Each
 * method builds headers from the stored Context, enqueues the call, and on reply either passes a
 * non-null body to onMessage or a failure to onError. Most methods show the shared progress dialog
 * first and dismiss it in both callbacks; listCustomers lets the caller skip showing it. The
 * NetworkCallerCallback classes read the TAG and caller fields to report in the same way.
 */
package app.network2;

import android.content.Context;
import android.util.Log;

import androidx.annotation.NonNull;
import app.events.ErrorListener;
import app.network.ApiClient;
import app.network.ApiService;
import app.util.CommonUtils;
import com.google.gson.JsonObject;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.Map;

public class NetworkCaller2 {
    
    /**
     * Used as the Log tag here, and read by the NetworkCallerCallback classes through caller.TAG.
     */
    public String TAG = "NetworkCaller";
    /**
     * Needed both to show the progress dialog and to build headers through ApiClient.getHeaders.
     */
    public Context context;
    /**
     * Receives every reply and failure from this class, and from the NetworkCallerCallback classes
     * through caller.caller.
     */
    public ErrorListener caller;
    
    public NetworkCaller2(Context context, ErrorListener caller) {
        this.context = context;
        this.caller = caller;
    }
    
    public void getCountries(ApiService apiService, int requestCode) {

        // The dialog is shown before enqueueing so it stays up while the request runs; both
        // callbacks close it.
        CommonUtils.showProgressDialog(context);

        // The call takes only headers; enqueue runs it asynchronously, and Retrofit on Android
        // calls back on the main thread.
        apiService.getCountries(ApiClient.getHeaders(context, true)).enqueue(new Callback<String>() {
            @Override
            public void onResponse(@NonNull Call<String> call, @NonNull Response<String> response) {
                Log.d(TAG, "onResponse:response " + response.body());
                // Retrofit leaves body() null for non-2xx replies, so those reach neither
                // onMessage nor onError and only close the dialog.
                if (response.body() != null) {
                    caller.onMessage(response.body().toString(), requestCode);
                }
                CommonUtils.dismissProgressDialog();
            }

            @Override
            public void onFailure(@NonNull Call<String> call, @NonNull Throwable t) {
                caller.onError(t, requestCode);
                CommonUtils.dismissProgressDialog();
            }
        });

    }
    
    /**
     * Sends params to listCustomers as given. showProgressDialog lets a caller load customers
     * without showing the progress dialog.
     */
    public void listCustomers(ApiService apiService, int requestCode, Map<String, String> params,
                                  boolean showProgressDialog) {

        // When the flag is false, no dialog is shown here. onFailure then skips the dismissal, but
        // onResponse calls dismissProgressDialog regardless of the flag.
        if (showProgressDialog) {
            CommonUtils.showProgressDialog(context);
        }

        apiService.listCustomers(ApiClient.getHeaders(context, true), params).enqueue(new Callback<String>() {
            @Override
            public void onResponse(@NonNull Call<String> call, @NonNull Response<String> response) {
                Log.d(TAG, "onResponse:response " + response.body());
                if (response.body() != null) {
                    caller.onMessage(response.body().toString(), requestCode);
                }
                CommonUtils.dismissProgressDialog();
            }

            @Override
            public void onFailure(@NonNull Call<String> call, @NonNull Throwable t) {
                caller.onError(t, requestCode);
                // The dialog is dismissed only if this method showed one.
                if (showProgressDialog){
                    CommonUtils.dismissProgressDialog();
                }
            }
        });

    }
    
    /**
     * Works like getCountries, but passes params to listProperties.
     */
    public void listProperties(ApiService apiService, int requestCode, Map<String, String> params) {

        // The dialog is shown unconditionally here, and both callbacks close it.
        CommonUtils.showProgressDialog(context);

        apiService.listProperties(ApiClient.getHeaders(context, true), params).enqueue(new Callback<String>() {
            @Override
            public void onResponse(@NonNull Call<String> call, @NonNull Response<String> response) {
                Log.d(TAG, "onResponse:response " + response.body());
                if (response.body() != null) {
                    caller.onMessage(response.body().toString(), requestCode);
                }
                CommonUtils.dismissProgressDialog();
            }

            @Override
            public void onFailure(@NonNull Call<String> call, @NonNull Throwable t) {
                caller.onError(t, requestCode);
                CommonUtils.dismissProgressDialog();
            }
        });

    }
    
    /**
     * Passes params unchanged to listClientModules. Replies are handled as in getCountries.
     */
    public void listClientModules(ApiService apiService, int requestCode, JsonObject params) {

        // The progress dialog is shown before enqueueing, and both onResponse and onFailure
        // dismiss it.
        CommonUtils.showProgressDialog(context);

        apiService.listClientModules(ApiClient.getHeaders(context, true), params).enqueue(new Callback<String>() {
            @Override
            public void onResponse(@NonNull Call<String> call, @NonNull Response<String> response) {
                Log.d(TAG, "onResponse:response " + response.body());

                if (response.body() != null) {
                    caller.onMessage(response.body().toString(), requestCode);

                }

                CommonUtils.dismissProgressDialog();
            }

            @Override
            public void onFailure(@NonNull Call<String> call, @NonNull Throwable t) {
                caller.onError(t, requestCode);
                CommonUtils.dismissProgressDialog();
            }
        });

    }
    
}
