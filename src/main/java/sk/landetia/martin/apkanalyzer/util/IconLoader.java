/*
 * Holds the Context given to its constructor in a final field.
 */
package sk.landetia.martin.apkanalyzer.util;

import android.content.Context;

/**
 * Source of the icons the detail pages show.
 */
public final class IconLoader {
    private final Context context;

    public IconLoader(Context context) {
        this.context = context;
    }
}
