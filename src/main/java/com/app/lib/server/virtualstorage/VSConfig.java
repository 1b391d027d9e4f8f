package com.app.lib.server.virtualstorage;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One package's virtual-storage setting: whether it is on and the folder it redirects to.
 */
public class VSConfig implements Parcelable {
    public boolean enabled;
    public String storagePath;

    public VSConfig() {
    }

    protected VSConfig(Parcel in) {
        enabled = in.readByte() != 0;
        storagePath = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte((byte) (enabled ? 1 : 0));
        dest.writeString(storagePath);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<VSConfig> CREATOR = new Creator<VSConfig>() {
        @Override
        public VSConfig createFromParcel(Parcel in) {
            return new VSConfig(in);
        }

        @Override
        public VSConfig[] newArray(int size) {
            return new VSConfig[size];
        }
    };
}
