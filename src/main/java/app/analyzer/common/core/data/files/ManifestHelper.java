/*
 * Holds a context, a content resolver and a scheduler provider. All three are set once at
 * construction and never reassigned.
 */
package app.analyzer.common.core.data.files;

import android.content.ContentResolver;
import android.content.Context;

import sk.landetia.martin.apkanalyzer.util.coroutines.SchedulerProvider;

/**
 * File work on a manifest text, through the content resolver, off the main thread.
 */
public final class ManifestHelper {
    private final Context context;
    private final ContentResolver contentResolver;
    private final SchedulerProvider schedulerProvider;

    /**
     * Stores the references as given, with no null checks.
     */
    public ManifestHelper(Context context, ContentResolver contentResolver, SchedulerProvider schedulerProvider) {
        this.context = context;
        this.contentResolver = contentResolver;
        this.schedulerProvider = schedulerProvider;
    }
}
