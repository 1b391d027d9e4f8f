/*
 * Wraps the app's shared preferences for integer reads. It also holds the storage helper it is
 * given.
 */
package app.analyzer.common.core.data.preferences;

import android.content.SharedPreferences;

import app.analyzer.common.core.data.theme.StorageHelper;

/**
 * Settings store of the app-inspection screens.
 */
public final class CacheStore {
    private final SharedPreferences preferences;
    private final StorageHelper storageHelper;

    public CacheStore(SharedPreferences preferences, StorageHelper storageHelper) {
        this.preferences = preferences;
        this.storageHelper = storageHelper;
    }

    /**
     * Returns defaultValue when the key is absent. A key stored with a non-int type makes
     * SharedPreferences throw a ClassCastException.
     */
    public int getInt(String key, int defaultValue) {
        return preferences.getInt(key, defaultValue);
    }
}
