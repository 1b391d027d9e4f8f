/*
 * Keeps a context and its resources, both given at construction and never reassigned.
 */
package app.analyzer.common.core.data.theme;

import android.content.Context;
import android.content.res.Resources;

/**
 * Access to the app's storage and the resources describing it.
 */
public final class StorageHelper {
    private final Context context;
    private final Resources resources;

    public StorageHelper(Context context, Resources resources) {
        this.context = context;
        this.resources = resources;
    }
}
