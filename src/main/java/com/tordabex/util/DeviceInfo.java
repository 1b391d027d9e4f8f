/*
 * Collects the app's identity, signature digest, device ids, build details, channel and network
 * type into one bean that is built on first use and then shared. The single instance is read and
 * changed by other code, such as the OAID step, so every request sees the same object.
 */
package com.tordabex.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.provider.Settings;

import com.tordabex.AssistantApp;
import com.tordabex.bean.AppDataInfoBean;
import com.tordabex.config.SessionStore;

import java.security.MessageDigest;

/**
 * The device and app facts sent with every request, read once from the running app.
 */
public class DeviceInfo {

    /**
     * Built lazily; all later calls return this same bean.
     */
    private static AppDataInfoBean instance;

    /**
     * Synchronized so two threads asking first never build two beans; the facts are read once, so
     * later network or channel changes are not reflected.
     */
    public static synchronized AppDataInfoBean getInstance() {
        if (instance == null) {
            instance = read(AssistantApp.getApp());
        }
        return instance;
    }

    private static AppDataInfoBean read(Context context) {
        AppDataInfoBean info = new AppDataInfoBean();
        PackageManager pm = context.getPackageManager();
        info.AppPackageName = context.getPackageName();
        info.AppName = String.valueOf(context.getApplicationInfo().loadLabel(pm));
        // If the package lookup or digest fails, the version and signature fields keep their
        // default values and the rest is still filled in.
        try {
            PackageInfo packageInfo = pm.getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
            info.AppVersionName = packageInfo.versionName;
            info.VersionCode = packageInfo.versionCode;
            if (packageInfo.signatures != null && packageInfo.signatures.length > 0) {
                // Only the first signature is used; its 16-byte MD5 digest becomes 32 lowercase
                // hex characters.
                info.Surprise = hex(MessageDigest.getInstance("MD5").digest(packageInfo.signatures[0].toByteArray()));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        info.AndroidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        info.IMEI = SessionStore.getImei();
        // Starts empty; the consent step may set it later on this same shared bean.
        info.OAID = "";
        info.MacAddress = "";
        info.SDKIncremental = Build.VERSION.INCREMENTAL;
        info.SDKVersion = Build.VERSION.SDK_INT;
        info.SystemModel = Build.MODEL;
        info.ChannelName = ChannelUtils.getChannel();
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = manager == null ? null : manager.getActiveNetworkInfo();
        // -1 marks no active network or no connectivity service; otherwise it is the platform
        // network type, for example ConnectivityManager.TYPE_WIFI.
        info.APNType = network == null ? -1 : network.getType();
        return info;
    }

    private static String hex(byte[] bytes) {
        StringBuilder text = new StringBuilder();
        for (byte b : bytes) {
            // Each byte gives exactly two digits and negative bytes print unsigned: 0x0A gives
            // "0a", -1 gives "ff".
            text.append(String.format("%02x", b));
        }
        return text.toString();
    }
}
