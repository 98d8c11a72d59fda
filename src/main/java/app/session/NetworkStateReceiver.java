/*
 * A shared broadcast receiver that, on each broadcast, checks connectivity and reports true or
 * false to receiverListener; with no listener set, the broadcast has no effect.
 */
package app.session;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.util.CommonUtils;

public class NetworkStateReceiver extends BroadcastReceiver {
    public static final NetworkStateReceiver INSTANCE = new NetworkStateReceiver();
    public BooleanResultCallback receiverListener = null;

    @Override
    public void onReceive(Context context, Intent intent) {
        if (CommonUtils.isNetworkConnected(context)) {
            if (receiverListener != null)
                receiverListener.onResult(true);
        } else {
            if (receiverListener != null)
                receiverListener.onResult(false);
        }
    }
}
