/*
 * Holds a context, the storage helper and the system notification manager. All three are given at
 * construction and kept in final fields.
 */
package app.analyzer.common.core.data.notifications;

import android.app.NotificationManager;
import android.content.Context;

import app.analyzer.common.core.data.theme.StorageHelper;

/**
 * Posts the app-inspection notifications.
 */
public final class NotificationHelper {
    private final Context context;
    private final StorageHelper storageHelper;
    private final NotificationManager notificationManager;

    /**
     * Keeps the references unchanged; the manager is the one AndroidModule looks up from the
     * context it is given.
     */
    public NotificationHelper(Context context, StorageHelper storageHelper, NotificationManager notificationManager) {
        this.context = context;
        this.storageHelper = storageHelper;
        this.notificationManager = notificationManager;
    }
}
