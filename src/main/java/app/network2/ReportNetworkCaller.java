/*
 * Holds the tag, context and ErrorListener that NetworkCallerForwarder and NetworkCallerRelay read
 * when a reply arrives.
 */
package app.network2;

import android.content.Context;

import app.events.ErrorListener;

public class ReportNetworkCaller {
    public String tag = "NetworkCaller";
    public Context context;
    public ErrorListener callback;

    public ReportNetworkCaller(Context context, ErrorListener callback) {
        this.context = context;
        this.callback = callback;
    }
}
