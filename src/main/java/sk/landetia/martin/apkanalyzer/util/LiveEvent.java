/*
 * Extends LiveData so that observers added through observeEvents see each posted value at most
 * once.
 */
package sk.landetia.martin.apkanalyzer.util;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

/**
 * Events for a screen: each posted event reaches the observer once, so a screen that is shown
 * again does not repeat the last one.
 */
public final class LiveEvent<T> extends LiveData<T> {
    /**
     * Cleared by the first delivery, so a value that LiveData redelivers to a reattached observer
     * is skipped.
     */
    private boolean pending;

    /**
     * Main thread only.
     */
    public void post(T event) {
        // Set first because setValue notifies active observers immediately, and they read the
        // flag.
        pending = true;
        setValue(event);
    }

    public void observeEvents(LifecycleOwner owner, Observer<T> observer) {
        observe(owner, event -> {
            if (pending) {
                pending = false;
                observer.onChanged(event);
            }
        });
    }
}
