/*
 * Logs each reply under the NetworkCaller's tag and hands its text to the logger with requestCode.
 * It dismisses the progress dialog after both onResponse and onFailure.
 */
package app.network2;

import android.util.Log;

import androidx.annotation.NonNull;
import app.util.CommonUtils;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Works like the other NetworkCaller callbacks, except that a reply with no body but an error body
 * is reported through onError.
 */
public class StatusErrorCallback implements Callback<String> {
	
	public final NetworkCaller caller;
	public final int requestCode;
	
	public StatusErrorCallback(NetworkCaller caller, int requestCode) {
		this.caller = caller;
		this.requestCode = requestCode;
	}
	
	@Override
	public void onResponse(@NonNull Call<String> call, @NonNull Response<String> response) {
		Log.d(caller.tag, "onResponse:response " + response.body());
		if (response.body() != null) {
			caller.logger.onMessage(response.body().toString(), requestCode);
		} else if (response.errorBody() != null) {
			caller.logger.onError(new Throwable("(" + response.raw().code() + "-Error) Something went wrong"), requestCode);
		}
		CommonUtils.dismissProgressDialog();
	}
	
	@Override
	public void onFailure(@NonNull Call<String> call, @NonNull Throwable t) {
		caller.logger.onError(t, requestCode);
		CommonUtils.dismissProgressDialog();
	}
}
