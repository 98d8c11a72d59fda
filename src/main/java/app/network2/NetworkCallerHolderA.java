/*
 * Bundles a Context, an ErrorListener and a default log tag in public fields that callers may
 * reassign.
 */
package app.network2;

import android.content.Context;

import app.events.ErrorListener;

public class NetworkCallerHolderA {
    public String logTag = "NetworkCaller";

    public Context context;
    public ErrorListener callback;


    public NetworkCallerHolderA(Context context, ErrorListener callback) {
        this.context = context;
        this.callback = callback;
    }

}
