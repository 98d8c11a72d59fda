/*
 * Starts invoice requests on an ApiService and reports each outcome to one ErrorListener, tagged
 * with a request code the caller chooses so a single listener can tell its replies apart. Each
 * method follows the same sequence: it shows the progress dialog, builds headers from the stored
 * Context, and enqueues the call. It then hands a non-null body to onMessage or a failure to
 * onError, and dismisses the dialog on both paths. The InvoiceCallback classes read the TAG and
 * caller fields to report in the same way.
 */
package app.network2;

import android.content.Context;
import android.util.Log;

import androidx.annotation.NonNull;
import app.events.ErrorListener;
import app.network.ApiClient;
import app.network.ApiService;
import app.util.CommonUtils;
import norrizo.app.Models.Invoice.AddInvoiceRequest;
import norrizo.app.Models.Invoice.UpdateInvoiceLineItemRequest;
import com.google.gson.JsonObject;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class InvoiceNetworkCaller {
	
	/**
	 * Used as the Log tag here, and read by the InvoiceCallback classes through caller.TAG.
	 */
	public String TAG = "NetworkCaller";
	/**
	 * Used both to show the progress dialog and to build request headers.
	 */
	public Context context;
	/**
	 * Receives every reply and failure from this class, and from the InvoiceCallback classes
	 * through caller.caller.
	 */
	public ErrorListener caller;
	
	public InvoiceNetworkCaller(Context context, ErrorListener caller) {
		this.context = context;
		this.caller = caller;
	}
	
	
	/*
	This method will fetch invoice from server
	 */
    public void listInvoices(ApiService apiService, int requestCode, JsonObject body) {
	
		// The dialog is shown before the call is enqueued, so it stays up while the request runs;
		// each callback path below dismisses it.
		CommonUtils.showProgressDialog(context);
		// enqueue runs the call asynchronously, and Retrofit on Android delivers onResponse and
		// onFailure on the main thread, where the dialog can be changed.
		apiService.listInvoices(ApiClient.getHeaders(context, true), body).enqueue(new Callback<String>() {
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
     * Sends the request through editInvoiceLineItem. Replies are handled as in listInvoices.
     */
    public void updateLineItem(ApiService apiService, int requestCode, UpdateInvoiceLineItemRequest addInvoiceRequest) {
		
		// The progress dialog is shown before enqueueing and closed in both callback paths,
		// matching listInvoices.
		CommonUtils.showProgressDialog(context);
		apiService.editInvoiceLineItem(ApiClient.getHeaders(context, true), addInvoiceRequest).enqueue(new Callback<String>() {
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
	 * Sends the request through updateInvoiceDetails. Replies are handled as in listInvoices.
	 */
	public void addInvoice(ApiService apiService, int requestCode, AddInvoiceRequest addInvoiceRequest) {
		
		// The progress dialog is shown here and closed again whether the call succeeds or fails.
		CommonUtils.showProgressDialog(context);
		apiService.updateInvoiceDetails(ApiClient.getHeaders(context, true), addInvoiceRequest).enqueue(new Callback<String>() {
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
