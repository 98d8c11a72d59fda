/*
 * Retrofit callback that passes a string reply, tagged with its request code, to the callback of a
 * NetworkCaller3: a non-null body goes to onMessage and a failed call goes to onError, and the
 * progress dialog is closed afterwards.
 */
package app.network2;

import android.util.Log;

import androidx.annotation.NonNull;
import app.util.CommonUtils;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PaymentCallback implements Callback<String> {
	
	public final NetworkCaller3 caller;
	public final int requestCode;
	/**
	 * Checked only in onFailure; when it is false, a failure leaves the dialog untouched, while
	 * onResponse always dismisses it.
	 */
	public final boolean showProgress;
	
	public PaymentCallback(NetworkCaller3 caller, int requestCode, boolean showProgress) {
		this.caller = caller;
		this.requestCode = requestCode;
		this.showProgress = showProgress;
	}
	
	@Override
	public void onResponse(@NonNull Call<String> call, @NonNull Response<String> response) {
		Log.d(caller.tag, "onResponse:response " + response.body());
		// Retrofit leaves body() null for non-2xx replies, so those reach no listener method and
		// only close the dialog.
		if (response.body() != null) {
			caller.callback.onMessage(response.body().toString(), requestCode);
		}
		CommonUtils.dismissProgressDialog();
	}
	
	@Override
	public void onFailure(@NonNull Call<String> call, @NonNull Throwable t) {
		caller.callback.onError(t, requestCode);
		if (showProgress){
			CommonUtils.dismissProgressDialog();
		}
	}
}
