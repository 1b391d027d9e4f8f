package com.app.lib.server.virtualstorage;

import android.os.Parcel;
import android.util.SparseArray;

import com.app.lib.helper.PersistenceLayer;
import com.app.lib.os.VirtualStorage;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

/**
 * Persists the manager's per-user map of package configs; reading fills that same map in place
 * rather than building a new one.
 */
class VSConfigParcelable extends PersistenceLayer {

    private static final char[] MAGIC_HEADER = new char[]{'v', 's', 'a'};

    private final VSConfigManager configManager;

    VSConfigParcelable(VSConfigManager configManager) {
        super(VirtualStorage.getVSConfigFile());
        this.configManager = configManager;
    }

    @Override
    public boolean verifyMagic(Parcel in) {
        // Verification passes only for exactly the three chars written by writeMagic; a longer or
        // shorter array fails.
        return Arrays.equals(in.createCharArray(), MAGIC_HEADER);
    }

    @Override
    public void readPersistenceData(Parcel in) {
        SparseArray<HashMap<String, VSConfig>> configs = configManager.getConfigMap();
        int N = in.readInt();
        // Entries for a userId already in the map are replaced by the stored ones, and entries not
        // in the stream are kept.
        while (N-- > 0) {
            configs.put(in.readInt(), in.readHashMap(VSConfig.class.getClassLoader()));
        }
    }

    @Override
    public void writePersistenceData(Parcel out) {
        SparseArray<HashMap<String, VSConfig>> configs = configManager.getConfigMap();
        int N = configs.size();
        out.writeInt(N);
        // Writes from the last index down to 0. SparseArray.put re-sorts by key on read, so this
        // order is not significant.
        while (N-- > 0) {
            int userId = configs.keyAt(N);
            Map<String, VSConfig> configMap = configs.valueAt(N);
            out.writeInt(userId);
            out.writeMap(configMap);
        }
    }

    @Override
    public void writeMagic(Parcel out) {
        out.writeCharArray(MAGIC_HEADER);
    }

    @Override
    public int getCurrentVersion() {
        return 1;
    }

    @Override
    public boolean onVersionConflict(int oldVersion, int newVersion) {
        return false;
    }

    @Override
    public void onPersistenceFileDamage() {

    }
}
