package com.app.lib.server.virtualstorage;

import android.util.SparseArray;

import com.app.lib.interfaces.services.IVirtualStorageService;
import com.app.lib.server.pm.VUserManager;

import java.util.HashMap;

/**
 * Single instance. The constructor loads persisted configs before any lookup can run.
 */
public class VSConfigManager implements IVirtualStorageService {

    private static final VSConfigManager INSTANCE = new VSConfigManager();

    private final SparseArray<HashMap<String, VSConfig>> mConfigs;
    private final VSConfigParcelable mPersistenceLayer;

    public static VSConfigManager getInstance() {
        return INSTANCE;
    }

    private VSConfigManager() {
        mConfigs = new SparseArray<>();
        mPersistenceLayer = new VSConfigParcelable(this);
        // Must come after mConfigs is assigned, because reading fills the map returned by
        // getConfigMap.
        mPersistenceLayer.read();
    }

    @Override
    public boolean isVirtualStorageEnabled(String packageName, int userId) {
        checkUserId(userId);
        // Locked because a lookup may insert new entries into mConfigs.
        synchronized (mConfigs) {
            return getOrCreateConfig(packageName, userId).enabled;
        }
    }

    @Override
    public String getVirtualStoragePath(String packageName, int userId) {
        checkUserId(userId);
        synchronized (mConfigs) {
            return getOrCreateConfig(packageName, userId).storagePath;
        }
    }

    /**
     * Throws before any config is created, so lookups never add entries for a user VUserManager
     * does not know.
     */
    private void checkUserId(int userId) {
        if (!VUserManager.get().exists(userId)) {
            throw new IllegalStateException("Invalid userId " + userId);
        }
    }

    /**
     * Caller holds the mConfigs lock. A missing package gets a new config, disabled and with no
     * storage path. The entry is not written to disk here.
     */
    private VSConfig getOrCreateConfig(String packageName, int userId) {
        HashMap<String, VSConfig> configMap = mConfigs.get(userId);
        if (configMap == null) {
            configMap = new HashMap<>();
            mConfigs.put(userId, configMap);
        }
        VSConfig config = configMap.get(packageName);
        if (config == null) {
            config = new VSConfig();
            config.enabled = false;
            configMap.put(packageName, config);
        }
        return config;
    }

    /**
     * Returns the live map, not a copy.
     */
    SparseArray<HashMap<String, VSConfig>> getConfigMap() {
        return mConfigs;
    }
}
