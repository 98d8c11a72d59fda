/*
 * Holds a log tag, a context and an ErrorListener for callbacks to read; it sends no requests
 * itself.
 */
package app.network2;

import android.content.Context;

import app.events.ErrorListener;

public class NetworkCaller3 {
    public String tag = "NetworkCaller";
    public Context context;
    public ErrorListener callback;

    public NetworkCaller3(Context context, ErrorListener callback) {
        this.context = context;
        this.callback = callback;
    }
}
