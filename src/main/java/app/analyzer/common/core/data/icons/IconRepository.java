/*
 * Keeps the context it is constructed with; that context is its only state.
 */
package app.analyzer.common.core.data.icons;

import android.content.Context;

/**
 * Source of app icons for the detail screen.
 */
public final class IconRepository {
    private final Context context;

    public IconRepository(Context context) {
        this.context = context;
    }
}
