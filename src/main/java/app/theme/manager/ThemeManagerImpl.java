/*
 * Reads a saved night mode from the shared settings file and applies it to one activity. It
 * changes nothing when no mode is saved.
 */
package app.theme.manager;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.lifecycle.ViewModel;

import app.theme.AndroidModule;

/**
 * Applies the saved day/night choice to the activity it is scoped to. Nothing is changed while no
 * choice is saved, so the activity follows the system.
 */
public final class ThemeManagerImpl extends ViewModel implements ThemeManager {
    static final String KEY_NIGHT_MODE = "night_mode";

    /**
     * Holds the application context rather than an activity, so this ViewModel can outlive a
     * recreated activity without keeping the old one alive.
     */
    private final Context appContext;

    public ThemeManagerImpl(Context appContext) {
        this.appContext = appContext;
    }

    public void init(AppCompatActivity activity) {
        // Reads the same file and mode that AndroidModule uses. A missing key gives
        // MODE_NIGHT_UNSPECIFIED.
        int nightMode = appContext.getSharedPreferences(AndroidModule.PREFERENCES_NAME, Context.MODE_PRIVATE)
                .getInt(KEY_NIGHT_MODE, AppCompatDelegate.MODE_NIGHT_UNSPECIFIED);
        if (nightMode != AppCompatDelegate.MODE_NIGHT_UNSPECIFIED) {
            // This sets the night mode for this activity's delegate only; the app-wide default is
            // left alone.
            activity.getDelegate().setLocalNightMode(nightMode);
        }
    }
}
