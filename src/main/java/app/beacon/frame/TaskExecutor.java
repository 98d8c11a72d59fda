/*
 * Supplies one lazily created, process-wide executor for background work.
 */
package app.beacon.frame;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class TaskExecutor {
    public static TaskExecutor instance;
    public final ExecutorService executor;

    public TaskExecutor() {
        // With an unbounded LinkedBlockingQueue the pool stays at its single core thread, so extra
        // tasks wait in the queue rather than starting a second thread.
        executor = new ThreadPoolExecutor(1, 2, 80L, TimeUnit.MILLISECONDS, new LinkedBlockingQueue<>());
        new Handler(Looper.getMainLooper());
    }

    /**
     * The null check is repeated inside the class lock so that concurrent first calls build only
     * one instance.
     */
    public static TaskExecutor getInstance() {
        if (instance == null) {
            synchronized (TaskExecutor.class) {
                if (instance == null) {
                    instance = new TaskExecutor();
                }
            }
        }
        return instance;
    }
}
