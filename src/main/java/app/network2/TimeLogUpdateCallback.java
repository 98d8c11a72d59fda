/*
 * Forwards a TimeLogNetworkCaller reply to caller.logger under requestCode and dismisses the
 * progress dialog on success and failure alike. Unlike the other time-log callbacks, it logs
 * through Log.d.
 */
package app.network2;

import android.util.Log;

import androidx.annotation.NonNull;
import app.util.CommonUtils;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TimeLogUpdateCallback implements Callback<String> {
	
	public final TimeLogNetworkCaller caller;
	public final int requestCode;
	
	public TimeLogUpdateCallback(TimeLogNetworkCaller caller, int requestCode) {
		this.caller = caller;
		this.requestCode = requestCode;
	}
	
	@Override
	public void onResponse(@NonNull Call<String> call, @NonNull Response<String> response) {
		// String concatenation turns a null body into the text "null", so this log line is written
		// either way.
		Log.d(caller.tag, "onResponse:response " + response.body());
		if (response.body() != null) {
			caller.logger.onMessage(response.body().toString(), requestCode);
		}
		CommonUtils.dismissProgressDialog();
	}
	
	@Override
	public void onFailure(@NonNull Call<String> call, @NonNull Throwable t) {
		caller.logger.onError(t, requestCode);
		CommonUtils.dismissProgressDialog();
	}
}
