/*
 * Reports the reply to a record-payment request to the InvoiceNetworkCaller's caller listener with
 * requestCode. Unlike the discount callback, it turns a missing body into an onError call. The
 * progress dialog is dismissed after each path.
 */
package app.network2;

import android.util.Log;

import androidx.annotation.NonNull;
import app.util.CommonUtils;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class InvoiceRecordPaymentCallback implements Callback<String> {
	
	public final InvoiceNetworkCaller caller;
	public final int requestCode;
	
	public InvoiceRecordPaymentCallback(InvoiceNetworkCaller caller, int requestCode) {
		this.caller = caller;
		this.requestCode = requestCode;
	}
	
	@Override
	public void onResponse(@NonNull Call<String> call, @NonNull Response<String> response) {
		Log.d(caller.TAG, "onResponse:response " + response.body());
		if (response.body() != null) {
			caller.caller.onMessage(response.body().toString(), requestCode);
		} else {
			// For a 404, errorBody() is set and its string form becomes the message; a body-less
			// success such as 204 has no errorBody(), so the message reads "null".
			caller.caller.onError(new Exception("" + response.errorBody()), requestCode);
		}
		CommonUtils.dismissProgressDialog();
	}
	
	@Override
	public void onFailure(@NonNull Call<String> call, @NonNull Throwable t) {
		caller.caller.onError(t, requestCode);
		CommonUtils.dismissProgressDialog();
	}
}
