/*
 * Runs a retry countdown on a Handler: a first wait of ten seconds, then one wait per queued delay
 * taken last-in first-out, then it notifies the callback.
 */
package app.core;

import android.os.Handler;

import java.util.ArrayList;

public class RetryScheduler {
    public ArrayList<Long> delays = new ArrayList<>();
    public Handler handler = null;
    public RetryCallback callback;

    public static final RetryScheduler INSTANCE = new RetryScheduler();

    /**
     * Handler() binds to the calling thread's Looper. start must run before stop, which
     * dereferences handler.
     */
    public void start() {
        handler = new Handler();
        handler.postDelayed(retryTask, 10000);
    }

    public void stop() {
        delays.clear();
        handler.removeCallbacks(retryTask);
    }

    // Reschedules itself with the most recently added delay; reports completion once none remain
    public Runnable retryTask = new Runnable() {
        @Override
        public void run() {
            if (app.util.CommonUtils.isNotEmptyList(delays)) {
                handler = new Handler();
                handler.postDelayed(retryTask, delays.get(delays.size() - 1));
                // Two addDelay calls give waits of 10 s, 5 s and 5 s, and then onFinished(true);
                // callback must be set by then.
                delays.remove(delays.size() - 1);
            } else {
                callback.onFinished(true);
            }
        }
    };

    public void addDelay() {
        delays.add(5000L);
    }

    public interface RetryCallback {
        void onFinished(boolean stoppedManually);
    }
}
