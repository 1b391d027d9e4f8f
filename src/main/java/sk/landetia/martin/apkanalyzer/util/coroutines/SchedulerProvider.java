/*
 * Hands out two Executors: a shared pool for blocking work and one that posts to the main Looper.
 */
package sk.landetia.martin.apkanalyzer.util.coroutines;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Where the view models do their work: package reads on a background pool, results on the main
 * thread.
 */
public class SchedulerProvider {
    /**
     * Static, so every SchedulerProvider shares one pool. A cached pool reuses idle threads and
     * starts new ones when all of them are busy.
     */
    private static final ExecutorService IO = Executors.newCachedThreadPool();

    public Executor io() {
        return IO;
    }

    public Executor main() {
        // Makes a new Handler on each call; tasks run on the main thread in the order they are
        // posted.
        Handler handler = new Handler(Looper.getMainLooper());
        return handler::post;
    }
}
