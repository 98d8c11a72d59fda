package norrizo.app.Controller;

import android.app.Activity;

import androidx.appcompat.app.AlertDialog;

import norrizo.app.Models.ClientModel.CountriesList;
import norrizo.app.Models.JobSchedule.CloseJobRequest;

import app.callbacks.GenericValueCallback;

import java.util.ArrayList;

/**
 * Pop-ups of the visit screens and the callback type their dialogs report a choice through.
 */
public class VisitPopUpController {

    public interface Callback<T> {
        void onResult(T result);
    }

    /**
     * Lists the archive options the server sent (shown by name) and, on a pick, passes a
     * CloseJobRequest with status "archived" and the picked option's id to the callback.
     */
    public static void showArchiveOptionPopup(Activity activity, ArrayList<CountriesList> options,
            GenericValueCallback callback) {
        if (options == null || options.isEmpty())
            return;
        String[] names = new String[options.size()];
        for (int i = 0; i < options.size(); i++)
            names[i] = options.get(i).name;
        new AlertDialog.Builder(activity)
                .setTitle("Archive job")
                .setItems(names, (dialog, which) -> {
                    CloseJobRequest request = new CloseJobRequest();
                    request.setStatus("archived");
                    request.setArchiveOption(options.get(which).id);
                    callback.onValue(request);
                })
                .setNegativeButton("Cancel", null)
                .show();
    }
}
