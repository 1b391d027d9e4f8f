package com.app.remote;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Parcel;
import android.os.Parcelable;

import com.app.lib.client.core.AppContext;
import com.app.lib.c.pm.VPackageManager;
import com.app.lib.os.VirtualStorage;
import com.app.lib.server.pm.parser.VPackage;

import java.io.File;

/**
 * The field order read in RemotePackage(Parcel) must match writeToParcel exactly, or later fields
 * are read from the wrong offsets.
 */
public final class RemotePackage implements Parcelable {
    /**
     * Distinct single bits, so they can be OR'ed. They are not in name order: primary 1<<30 =
     * 1073741824, secondary 1<<28 = 268435456, tertiary 1<<29 = 536870912.
     */
    public static final int FLAG_PRIMARY = 1 << 30;
    public static final int FLAG_SECONDARY = 1 << 28;
    public static final int FLAG_TERTIARY = 1 << 29;

    public int userId;
    public boolean isEnabled;
    public String codePath;
    public String name;
    public String packageName;
    public VPackage.XposedModule xposedModule;
    public String[] splitCodePaths;

    public RemotePackage(String packageName, String name, String codePath, boolean enabled, boolean fastOpen, int userId,
                         VPackage.XposedModule xposedModule, String[] splitCodePaths) {
        this.packageName = packageName;
        this.name = name;
        this.codePath = codePath;
        this.isEnabled = enabled;
        this.userId = userId;
        this.xposedModule = xposedModule;
        this.splitCodePaths = splitCodePaths;
    }

    protected RemotePackage(Parcel in) {
        packageName = in.readString();
        name = in.readString();
        codePath = in.readString();
        // Stored as one byte; any nonzero value reads back as true.
        isEnabled = in.readByte() != 0;
        userId = in.readInt();
        // readParcelable accepts the null marker that writeParcelable writes, so a package without
        // xposedModule round-trips as null.
        xposedModule = in.readParcelable(VPackage.XposedModule.class.getClassLoader());
        // A null array written by writeStringArray comes back as null, not as an empty array.
        splitCodePaths = in.createStringArray();
    }

    public File getPackageFile() {
        return VirtualStorage.getPackageFile(packageName);
    }

    public int[] getInstalledUsers() {
        return AppContext.get().getPackageInstalledUsers(packageName);
    }

    /**
     * Uses the userId argument, not the userId field.
     */
    public ApplicationInfo getApplicationInfo(int userId) {
        return VPackageManager.get().getApplicationInfo(packageName, 0, userId);
    }

    public PackageInfo getPackageInfo(int userId) {
        return VPackageManager.get().getPackageInfo(packageName, 0, userId);
    }

    public boolean isInstalledAsUser(int userId) {
        return AppContext.get().isAppInstalledAsUser(userId, packageName);
    }

    public static final Creator<RemotePackage> CREATOR = new Creator<RemotePackage>() {
        @Override
        public RemotePackage createFromParcel(Parcel in) {
            return new RemotePackage(in);
        }

        @Override
        public RemotePackage[] newArray(int size) {
            return new RemotePackage[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(packageName);
        dest.writeString(name);
        dest.writeString(codePath);
        dest.writeByte((byte) (this.isEnabled ? 1 : 0));
        dest.writeInt(this.userId);
        dest.writeParcelable(this.xposedModule, flags);
        dest.writeStringArray(splitCodePaths);
    }
}
