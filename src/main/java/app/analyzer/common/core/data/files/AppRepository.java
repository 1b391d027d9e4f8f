/*
 * Keeps the content resolver, notification helper and scheduler provider it is built with. Each is
 * final and set once in the constructor, and the class holds no other state.
 */
package app.analyzer.common.core.data.files;

import android.content.ContentResolver;

import app.analyzer.common.core.data.notifications.NotificationHelper;
import sk.landetia.martin.apkanalyzer.util.coroutines.SchedulerProvider;

/**
 * App-wide file work on installed apps, reported through notifications, off the main thread.
 */
public final class AppRepository {
    private final ContentResolver contentResolver;
    private final NotificationHelper notificationHelper;
    private final SchedulerProvider schedulerProvider;

    /**
     * Stores the given references unchanged; no argument is checked.
     */
    public AppRepository(ContentResolver contentResolver, NotificationHelper notificationHelper, SchedulerProvider schedulerProvider) {
        this.contentResolver = contentResolver;
        this.notificationHelper = notificationHelper;
        this.schedulerProvider = schedulerProvider;
    }
}
