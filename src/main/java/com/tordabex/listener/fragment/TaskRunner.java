/*
 * One shared deferred manager for the whole process, plus a helper that blocks the calling thread
 * for a time.
 */
package com.tordabex.listener.fragment;

import org.jdeferred.android.AndroidDeferredManager;

/**
 * Runs work in the background; done callbacks come back on the main thread.
 */
public class TaskRunner extends AndroidDeferredManager {

    /**
     * Built when the class loads, so every caller gets the same manager.
     */
    private static final TaskRunner instance = new TaskRunner();

    public static TaskRunner getInstance() {
        return instance;
    }

    // Blocks the calling thread; an interrupt ends the wait early
    public static void delay(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            // The interrupt flag is set again so code further up can still see that the thread was
            // interrupted.
            Thread.currentThread().interrupt();
        }
    }
}
