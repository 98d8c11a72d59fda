/*
 * Passes a string reply to the NetworkCaller3's callback with requestCode, or the failure to
 * onError. It never touches the progress dialog, so any dialog shown for the request stays up
 * until something else closes it.
 */
package app.network2;

import android.util.Log;

import androidx.annotation.NonNull;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class NoDialogCallback implements Callback<String> {
	
	public final NetworkCaller3 caller;
	public final int requestCode;
	
	public NoDialogCallback(NetworkCaller3 caller, int requestCode) {
		this.caller = caller;
		this.requestCode = requestCode;
	}
	
	@Override
	public void onResponse(@NonNull Call<String> call, @NonNull Response<String> response) {
		Log.d(caller.tag, "onResponse:response " + response.body());
		// A null body, as Retrofit gives for a non-2xx status, reaches no listener method.
		if (response.body() != null) {
			caller.callback.onMessage(response.body().toString(), requestCode);
		}
	}
	
	@Override
	public void onFailure(@NonNull Call<String> call, @NonNull Throwable t) {
		caller.callback.onError(t, requestCode);
	}
}
