/*
 * Holds the Context, ErrorListener and log tag that ActivityLogResponseCallback reads from this
 * object when a reply or failure arrives.
 */
package app.network2;

import android.content.Context;
import app.events.ErrorListener;

public class ActivityLogNetworkCaller {

    public String tag = "ActivityLogNetworkCaller";

    public Context context;
    public ErrorListener logger;

    public ActivityLogNetworkCaller(Context context, ErrorListener logger) {
        this.context = context;
        this.logger = logger;
    }

}
