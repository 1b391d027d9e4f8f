/*
 * Stand-in for the virtual-app engine's parsed package (not rebuilt); only its Xposed module
 * description is used, which carries nothing here.
 */
package com.app.lib.server.pm.parser;

import android.os.Parcel;
import android.os.Parcelable;

public class VPackage {

    public static class XposedModule implements Parcelable {

        public static final Creator<XposedModule> CREATOR = new Creator<XposedModule>() {
            @Override
            public XposedModule createFromParcel(Parcel in) {
                return new XposedModule();
            }

            @Override
            public XposedModule[] newArray(int size) {
                return new XposedModule[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
        }
    }
}
