/*
 * Gives objects that have no context a way to read string resources, through the context they are
 * built with.
 */
package app.analyzer.common.core.data.resources;

import android.content.Context;

/**
 * Texts for view models, which hold no context of their own.
 */
public final class ResourceHelper {
    private final Context context;

    public ResourceHelper(Context context) {
        this.context = context;
    }

    /**
     * The string resource is filled in with formatArgs, using the context's current locale.
     */
    public String getString(int resId, Object... formatArgs) {
        return context.getString(resId, formatArgs);
    }
}
