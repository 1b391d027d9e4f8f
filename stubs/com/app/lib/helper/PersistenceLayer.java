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

    public abstract void writeMagic(Parcel p);

    public abstract boolean verifyMagic(Parcel p);

    public abstract void writePersistenceData(Parcel p);

    public abstract void readPersistenceData(Parcel p);

    public abstract boolean onVersionConflict(int fileVersion, int currentVersion);

    public abstract void onPersistenceFileDamage();

    /** A missing file reads nothing; a damaged one is reported to onPersistenceFileDamage. */
    public void read() {
        if (!file.exists()) {
            return;
        }
        Parcel p = Parcel.obtain();
        try (FileInputStream in = new FileInputStream(file)) {
            byte[] bytes = new byte[(int) file.length()];
            int read = in.read(bytes);
            p.unmarshall(bytes, 0, read);
            p.setDataPosition(0);
            if (!verifyMagic(p)) {
                onPersistenceFileDamage();
                return;
            }
            int version = p.readInt();
            if (version != getCurrentVersion() && !onVersionConflict(version, getCurrentVersion())) {
                return;
            }
            readPersistenceData(p);
        } catch (IOException | RuntimeException e) {
            onPersistenceFileDamage();
        } finally {
            p.recycle();
        }
    }
}
