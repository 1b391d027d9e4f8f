/*
 * Reads the color theme as a style resource id from CacheStore, stored under its own key.
 */
package app.theme.color;

import app.analyzer.common.core.data.preferences.CacheStore;

/**
 * Reads the chosen color theme from the settings store.
 */
public final class ColorThemeManagerImpl implements ColorThemeManager {
    static final String KEY_THEME = "color_theme";

    private final CacheStore cacheStore;

    public ColorThemeManagerImpl(CacheStore cacheStore) {
        this.cacheStore = cacheStore;
    }

    @Override
    public int getThemeRes() {
        // A missing key gives 0, which means the activity keeps its own theme.
        return cacheStore.getInt(KEY_THEME, 0);
    }
}
