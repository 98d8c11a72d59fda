/*
 * Relays network results for the add-supply request to an OwnSupplyDialogFragment: reply text goes
 * to its handleAddSupplyResponse, and errors show a toast and are logged.
 */
package app.estimate.details;

import android.util.Log;
import android.widget.Toast;

import app.events.ErrorListener;

public class SupplyCallback implements ErrorListener {
    public final OwnSupplyDialogFragment fragment;
    public SupplyCallback(OwnSupplyDialogFragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public void onMessage(String message, int what) {
        // The what code is ignored here and in onError.
        OwnSupplyDialogFragment.handleAddSupplyResponse(fragment, message);
    }

    @Override
    public void onError(Throwable exception, int what) {
        Toast.makeText(fragment.context, "Somthing Issue Found Contact Admin For More Details!", Toast.LENGTH_SHORT).show();
        Log.d("OwnSupplyFragment", "Error:Response " + exception);
    }


}
