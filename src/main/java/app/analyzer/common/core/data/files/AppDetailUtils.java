/*
 * Holds the content resolver, icon repository and scheduler provider it is built with. All three
 * are fixed at construction, and the class keeps no other state.
 */
package app.analyzer.common.core.data.files;

import android.content.ContentResolver;

import app.analyzer.common.core.data.icons.IconRepository;
import sk.landetia.martin.apkanalyzer.util.coroutines.SchedulerProvider;

/**
 * File work of the detail screen: where icons go, through the content resolver, off the main
 * thread.
 */
public final class AppDetailUtils {
    private final ContentResolver contentResolver;
    private final IconRepository iconRepository;
    private final SchedulerProvider schedulerProvider;

    /**
     * Stores the references exactly as they are given; none of them is checked for null here.
     */
    public AppDetailUtils(ContentResolver contentResolver, IconRepository iconRepository, SchedulerProvider schedulerProvider) {
        this.contentResolver = contentResolver;
        this.iconRepository = iconRepository;
        this.schedulerProvider = schedulerProvider;
    }
}
