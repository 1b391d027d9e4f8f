/*
 * Holds the storage helper it is built with and nothing else.
 */
package app.analyzer.common.core.data.packages;

import app.analyzer.common.core.data.theme.StorageHelper;

/**
 * Settings that shape the package lists.
 */
public final class PreferenceRepository {
    private final StorageHelper storageHelper;

    public PreferenceRepository(StorageHelper storageHelper) {
        this.storageHelper = storageHelper;
    }
}
