/*
 * Holds the tag, context and ErrorListener that NetworkCaller2Forwarder and NetworkCaller2Relay
 * read at reply time.
 */
package app.network2;

import android.content.Context;

import app.events.ErrorListener;

public class ReportNetworkCaller2 {
    public String tag = "NetworkCaller";
    public Context context;
    public ErrorListener callback;

    public ReportNetworkCaller2(Context context, ErrorListener callback) {
        this.context = context;
        this.callback = callback;
    }
}
