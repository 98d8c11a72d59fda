/*
 * Observes a network call for the business logo. The progress bar is shown on start, and on
 * completion or error the observer disposes itself and hides the bar. onNext parses the response
 * body, and on success plays a reward animation. Only when that animation calls back is the
 * returned file stored on the activity and onFileUploaded called.
 */
package app.logo.upload;

import android.util.Log;
import android.view.View;
import android.widget.Toast;

import norrizo.app.Activities.WebCallableActivity.MyBusinessLogo;
import norrizo.app.Models.RewardResponse;
import norrizo.app.Models.NotesModel.AttachedFileModel;

import app.core.RewardDialogHelper;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import io.reactivex.observers.DisposableObserver;

import okhttp3.ResponseBody;

public class LogoFetchObserver extends DisposableObserver {

    public final MyBusinessLogo logo;

    public LogoFetchObserver(MyBusinessLogo logo) {
        this.logo = logo;
    }

    @Override
    public void onStart() {
        System.out.println("Start!");
        logo.binding.progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void onComplete() {
        Log.d(logo.logTag, "onComplete");
        // Releases the subscription once the stream ends, and the isDisposed check avoids
        // disposing again.
        if (!isDisposed()) {
            dispose();
        }
        logo.binding.progressBar.setVisibility(View.GONE);
    }

    @Override
    public void onError(Throwable t) {
        Log.d(logo.logTag, "onError");
        if (!isDisposed()) {
            dispose();
        }
        logo.binding.progressBar.setVisibility(View.GONE);
    }

    @Override
    public void onNext(Object o) {
        ResponseBody value = (ResponseBody) o;
        Log.d(logo.logTag, "server contacted and has file");
        String s = "";
        try {
            // ResponseBody.string() consumes the body, so it is read once into s and reused below.
            s = value.string();

            RewardResponse response = new Gson().fromJson(s, RewardResponse.class);
            if (response != null) {
                if (response.isSuccess()) {
                    // The lambda needs an effectively final copy because s is reassigned above.
                    String finalS = s;
                    RewardDialogHelper.showRewardAnimation(logo, logo.getSupportFragmentManager(), response.getData(), () -> {
                        // The data field is parsed again from the raw text inside the callback, so
                        // attachedFile is set only after the animation finishes.
                        String data = new Gson().fromJson(finalS, JsonObject.class).get("data").toString();
                        logo.attachedFile = new Gson().fromJson(data, AttachedFileModel.class);
                        logo.onFileUploaded(logo.attachedFile);
                    });
                }
                // The server message is shown for any reply that parsed, whether successful or
                // not.
                Toast.makeText(logo, response.getMessage(), Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(logo, "Somthing Issue Found Contact Admin For More Details!", Toast.LENGTH_SHORT).show();
            }

        } catch (Exception e) {
            // Failures in reading or parsing the body, and in the steps above, show the exception
            // message instead.
            Toast.makeText(logo, e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }
}
