/*
 * Retrofit callback that routes a string reply to the ErrorListener of an InvoiceNetworkCaller,
 * using the request code stored here: onMessage receives a non-null body, onError receives a
 * failure, and the shared progress dialog is closed in either case.
 */
package app.network2;

import android.util.Log;

import androidx.annotation.NonNull;
import app.util.CommonUtils;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class InvoiceCallbackB implements Callback<String> {
	
	public final InvoiceNetworkCaller caller;
	public final int requestCode;
	
	public InvoiceCallbackB(InvoiceNetworkCaller caller, int requestCode) {
		this.caller = caller;
		this.requestCode = requestCode;
	}
	
	@Override
	public void onResponse(@NonNull Call<String> call, @NonNull Response<String> response) {
		Log.d(caller.TAG, "onResponse:response " + response.body());
		// When Retrofit returns a null body, as it does for non-2xx replies, the listener is not
		// called and only the dialog is dismissed.
		if (response.body() != null) {
			caller.caller.onMessage(response.body().toString(), requestCode);
		}
		CommonUtils.dismissProgressDialog();
	}
	
	@Override
	public void onFailure(@NonNull Call<String> call, @NonNull Throwable t) {
		caller.caller.onError(t, requestCode);
		CommonUtils.dismissProgressDialog();
	}
}
