/*
 * Observes the profile upload request, keeping the progress bar visible from start until
 * completion or error, when it also disposes itself. onNext parses the JSON reply. On success it
 * stores the returned file on the activity and notifies it; otherwise it shows the server's
 * message.
 */
package app.logo.upload;

import android.util.Log;
import android.view.View;
import android.widget.Toast;

import norrizo.app.Activities.WebCallableActivity.UploadProfileActivity;
import norrizo.app.Models.NotesModel.AttachedFileModel;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import io.reactivex.observers.DisposableObserver;

import okhttp3.ResponseBody;

public class UploadProfileObserver extends DisposableObserver {

    public final UploadProfileActivity activity;

    public UploadProfileObserver(UploadProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
        System.out.println("Start!");
        activity.binding.progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void onComplete() {
        Log.d(activity.logTag, "onComplete");
        if (!isDisposed()) {
            dispose();
        }
        activity.binding.progressBar.setVisibility(View.GONE);
    }

    @Override
    public void onError(Throwable t) {
        Log.d(activity.logTag, "onError");
        if (!isDisposed()) {
            dispose();
        }
        activity.binding.progressBar.setVisibility(View.GONE);
    }

    @Override
    public void onNext(Object o) {
        ResponseBody value = (ResponseBody) o;
        Log.d(activity.logTag, "server contacted and has file");

        try {
            // The body is consumed by string() and parsed once into a generic JsonObject.
            JsonObject requestParams = new Gson().fromJson(value.string(), JsonObject.class);

            // If the reply has no success member, get returns null, and the resulting exception is
            // caught below and shown as a toast.
            if (requestParams.get("success").getAsBoolean()) {
                String data = requestParams.get("data").toString();
                // The file is stored on the activity first, and onFileUploaded then receives that
                // same object.
                activity.attachedFile = new Gson().fromJson(data, AttachedFileModel.class);
                activity.onFileUploaded(activity.attachedFile);
            } else {
                Toast.makeText(activity, requestParams.get("message").getAsString(),
                        Toast.LENGTH_SHORT).show();
            }

        } catch (Exception e) {
            // Any read or parse failure shows the exception message, and the progress bar is left
            // to onComplete or onError.
            Toast.makeText(activity, e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }
}
