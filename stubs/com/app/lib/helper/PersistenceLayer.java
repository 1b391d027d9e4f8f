/*
 * Stand-in for the virtual-app engine's parcel file store (not rebuilt): read() loads the file
 * into a Parcel and hands it to the subclass after checking its magic and version.
 */
package com.app.lib.helper;

import android.os.Parcel;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

public abstract class PersistenceLayer {

    private final File file;

    public PersistenceLayer(File file) {
        this.file = file;
    }

    public abstract int getCurrentVersion();

    public abstract void writeMagic(Parcel parcel);

    public abstract boolean verifyMagic(Parcel parcel);

    public abstract void writePersistenceData(Parcel parcel);

    public abstract void readPersistenceData(Parcel parcel);

    public abstract boolean onVersionConflict(int fileVersion, int currentVersion);

    public abstract void onPersistenceFileDamage();

    /** A missing file reads nothing; a damaged one is reported to onPersistenceFileDamage. */
    public void read() {
        if (!file.exists()) {
            return;
        }
        Parcel parcel = Parcel.obtain();
        try (FileInputStream in = new FileInputStream(file)) {
            byte[] bytes = new byte[(int) file.length()];
            int read = in.read(bytes);
            parcel.unmarshall(bytes, 0, read);
            parcel.setDataPosition(0);
            if (!verifyMagic(parcel)) {
                onPersistenceFileDamage();
                return;
            }
            int version = parcel.readInt();
            if (version != getCurrentVersion() && !onVersionConflict(version, getCurrentVersion())) {
                return;
            }
            readPersistenceData(parcel);
        } catch (IOException | RuntimeException e) {
            onPersistenceFileDamage();
        } finally {
            parcel.recycle();
        }
    }
}
