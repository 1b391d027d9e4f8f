/*
 * Gets system services and settings from the application. Because each one comes from the
 * application, it lives as long as the app does. The settings file named here is also read
 * directly by ThemeManagerImpl, so both end up with the same settings.
 */
package app.theme;

import android.app.Application;
import android.app.NotificationManager;
import android.content.ContentResolver;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Resources;

import app.theme.color.ColorThemeManager;
import app.theme.color.ColorThemeManagerImpl;

/**
 * App-wide system services and settings, each taken from the application.
 */
public final class AndroidModule {
    /**
     * The settings file of the app-inspection screens.
     */
    public static final String PREFERENCES_NAME = "app_analysis";

    /**
     * The application itself serves as the context, so it can be held by long-lived objects
     * without holding on to an activity.
     */
    public Context provideContext(Application application) {
        return application;
    }

    public ContentResolver provideContentResolver(Application application) {
        return application.getContentResolver();
    }

    public Resources provideResources(Application application) {
        return application.getResources();
    }

    public PackageManager providePackageManager(Application application) {
        return application.getPackageManager();
    }

    /**
     * Looks up the notification service from whichever context is passed in.
     */
    public NotificationManager provideNotificationManager(Context context) {
        return (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    public SharedPreferences provideSharedPreferences(Context context) {
        // MODE_PRIVATE keeps the settings file readable only by this app. The same name and mode
        // are used in ThemeManagerImpl.
        return context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Hands out the implementation wherever the ColorThemeManager interface is asked for.
     */
    public ColorThemeManager provideColorThemeManager(ColorThemeManagerImpl colorThemeManager) {
        return colorThemeManager;
    }
}
