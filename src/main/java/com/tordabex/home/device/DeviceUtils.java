/*
 * Gathers device and environment facts through static methods: battery level and charging state,
 * screen brightness, cell tower ids, signs of root, an emulator or Xposed, a per-process lock, and
 * the newest modification time of three apps' external data folders. Several readers return a
 * sentinel such as -1 or an empty CellInfo instead of throwing when a permission is missing or a
 * call fails. Hidden platform APIs (SystemProperties, StorageManager.getVolumeList) are reached
 * through reflection. Storage scans run getStorageVolumes, then filterMountedWritable, then
 * getLatestModified.
 */
package com.tordabex.home.device;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.net.LocalServerSocket;
import android.os.BatteryManager;
import android.os.Build;
import android.os.Environment;
import android.os.storage.StorageManager;
import android.telephony.CellLocation;
import android.telephony.TelephonyManager;
import android.telephony.cdma.CdmaCellLocation;
import android.telephony.gsm.GsmCellLocation;

import java.io.File;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/**
 * 设备信息与运行环境检测工具
 */
public class DeviceUtils {

    /**
     * Kept only so the abstract-namespace socket stays bound for the life of the process; while it
     * is bound, no other process can bind the same name.
     */
    private static volatile LocalServerSocket serverSocket;

    /**
     * Returns -1 without storage permission, and 0 when no usable volume has the folder.
     */
    public static long getAlipayCacheLastModified(Context context) {
        if (hasStoragePermission(context)) {
            return getLatestModified(context, "/Android/data/com.eg.android.AlipayGphone/cache");
        }
        return -1;
    }

    public static int getBatteryLevel(Context context) {

        try {
            BatteryManager bm = (BatteryManager) context.getSystemService(Context.BATTERY_SERVICE);
            // Battery capacity as a percentage; any exception, including a missing service, gives
            // -1.
            return bm.getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY);
        } catch (Exception e) {
            return -1;
        }
    }

    public static int getScreenBrightness(Context context) {
        try {
            // Raw brightness setting, normally 0 to 255; -1 when the setting is not found.
            return android.provider.Settings.System.getInt(context.getContentResolver(), android.provider.Settings.System.SCREEN_BRIGHTNESS);
        } catch (android.provider.Settings.SettingNotFoundException e) {
            return -1;
        }
    }

    /**
     * Appends path to each mounted, writable volume root and keeps the largest lastModified. For
     * example, folders with times 100 and 250 give 250; a folder that is missing everywhere leaves
     * 0.
     */
    private static long getLatestModified(Context context, String path) {
        long latest = 0;
        List<StorageInfo> infos = getStorageVolumes(context);
        infos = filterMountedWritable(infos);
        for (StorageInfo info : infos) {
            File file = new File(info.path + path);
            if (file.exists() && latest < file.lastModified()) {
                latest = file.lastModified();
            }
        }
        return latest;
    }

    /**
     * Returns 0 only when ro.secure reads "0"; a reflection failure or any other value gives 1.
     */
    private static int getSecureFlag() {
        String secure = null;

        try {
            //通过Class.forName得到字节码对象
            Class<?> systemProperties = Class.forName("android.os.SystemProperties");//反射调用获取 android.os.SystemProperties
            // 获取SystemProperties的get(String key)方法，该类的方法都是静态的，不需要新建对象
            Method get = systemProperties.getMethod("get", String.class);
            // 通过get查询系统,key为字符串中的内容：ro.secure
            Object value = get.invoke(null, "ro.secure");
            if (value != null)
                secure = (String) value;
        } catch (Exception e) {
        }

        if (secure != null && "0".equals(secure))
            return 0;
        else return 1;
    }

    public static CellInfo getCellInfo(Context context) {

        // Both ids stay 0 when they cannot be read.
        int networkId = 0, baseStationId = 0;
        if (hasCoarseLocationPermission(context) && hasSimCard(context)) {
            try {
                TelephonyManager manager = (TelephonyManager) context
                        .getSystemService(Context.TELEPHONY_SERVICE);
                CellLocation location = manager.getCellLocation();

                if (null != location) {
                    String operator = manager.getNetworkOperator();
                    String mcc = "";
                    // The operator string is the MCC (first three digits) followed by the MNC. For
                    // example, "46000" gives mcc "460" and mnc "00".
                    if (operator.length() >= 3)
                        mcc = operator.substring(0, 3);
                    String mnc = "";
                    if (operator.length() > 3)
                        mnc = operator.substring(3);

                    // The CellLocation subclass matches the phone type, so the cast follows
                    // getPhoneType.
                    if (manager.getPhoneType() == TelephonyManager.PHONE_TYPE_CDMA) {
                        CdmaCellLocation cdmaLocation = (CdmaCellLocation) location;
                        baseStationId = cdmaLocation.getBaseStationId();
                        networkId = cdmaLocation.getNetworkId();
                    } else {
                        GsmCellLocation gsmLocation = (GsmCellLocation) location;
                        networkId = gsmLocation.getLac();//位置区域码
                        baseStationId = gsmLocation.getCid();//基站识别码
                    }
                    return new CellInfo(mcc, mnc, networkId, baseStationId);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // An empty CellInfo with both ids 0 when permission is missing, there is no SIM, the
        // location is null or a call throws.
        return new CellInfo();
    }

    public static boolean hasStoragePermission(Context context) {
        return hasPermission(context, "android.permission.WRITE_EXTERNAL_STORAGE");
    }

    public static boolean hasCoarseLocationPermission(Context context) {
        return hasPermission(context, "android.permission.ACCESS_COARSE_LOCATION");
    }

    /**
     * Reads each volume's path, mount state and removable flag through reflection; if a call
     * throws, the volumes read before it are still returned.
     */
    private static List<StorageInfo> getStorageVolumes(Context context) {
        ArrayList<StorageInfo> volumes = new ArrayList<StorageInfo>();
        StorageManager storageManager = (StorageManager) context.getSystemService(Context.STORAGE_SERVICE);
        try {
            Method getVolumeList = StorageManager.class.getMethod("getVolumeList");
            Object[] volumeList = (Object[]) getVolumeList.invoke(storageManager);
            if (volumeList != null) {
                for (Object volume : volumeList) {
                    String path = (String) volume.getClass().getMethod("getPath").invoke(volume);
                    StorageInfo info = new StorageInfo(path);
                    info.state = (String) StorageManager.class.getMethod("getVolumeState", String.class).invoke(storageManager, info.path);
                    info.removable = (Boolean) volume.getClass().getMethod("isRemovable").invoke(volume);
                    volumes.add(info);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        volumes.trimToSize();
        return volumes;
    }

    private static List<StorageInfo> filterMountedWritable(List<StorageInfo> infos) {
        ArrayList<StorageInfo> result = new ArrayList<StorageInfo>();
        for (StorageInfo info : infos) {
            File file = new File(info.path);
            // A volume is kept only if its root exists, is a writable directory and reports the
            // mounted state.
            if (file.exists() && file.isDirectory()
                    && file.canWrite() && info.isMounted()) {
                result.add(info);
            }
        }
        return result;
    }

    public static boolean hasSimCard(Context context) {

        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        int simState = telephonyManager.getSimState();
        // 未知SIM状态或没有SIM卡时视为无卡，其余状态均视为有卡
        return simState != TelephonyManager.SIM_STATE_UNKNOWN && simState != TelephonyManager.SIM_STATE_ABSENT;
    }

    public static boolean isCharging(Context context) {
        IntentFilter filter = new IntentFilter(Intent.ACTION_BATTERY_CHANGED);
        // With a null receiver nothing is registered; the sticky battery-changed intent is
        // returned directly.
        Intent batteryStatus = context.registerReceiver(null, filter);

        // EXTRA_PLUGGED is 0 on battery power. The -1 default for a missing extra also counts as
        // charging here.
        int plugged = batteryStatus.getIntExtra(BatteryManager.EXTRA_PLUGGED, -1);
        return plugged != 0;
    }

    public static boolean isEmulator() {
        // Starts as true, so a reflection failure reports an emulator. Otherwise it is true only
        // when ro.kernel.qemu is "1".
        boolean result = true;
        try {
            Class<?> systemProperties = Class.forName("android.os.SystemProperties");
            Method get = systemProperties.getMethod("get", String.class);
            result = ("1".equals(get.invoke(null, "ro.kernel.qemu").toString()));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }


    /**
     * The first call tries to bind a local socket named after bundleId. Success keeps the socket
     * and returns false; failure, such as the name already being bound elsewhere, returns true.
     * Once a socket is held, later calls in this process return false without trying again.
     */
    public static boolean isLockHeldElsewhere(String bundleId) {
        if (serverSocket != null)
            return false;
        try {
            serverSocket = new LocalServerSocket(bundleId);
            return false;
        } catch (Exception exception) {
            return true;
        }
    }

    private static boolean hasPermission(Context context, String perm) {
        // Before API 23, permissions are granted at install time, so they are treated as granted.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return true;
        }

        int status = context.checkSelfPermission(perm);
        return status == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * 检查手机是否Root
     */
    public static boolean isRooted() {
        // Counts as rooted if ro.secure is 0 or an su binary exists at any of the listed paths.
        return getSecureFlag() == 0 || hasSuBinary();
    }

    private static boolean hasSuBinary() {
        String[] suPaths = {"/sbin/su", "/system/bin/su", "/system/xbin/su",
                "/data/local/xbin/su", "/data/local/bin/su",
                "/system/sd/xbin/su", "/system/bin/failsafe/su", "/data/local/su"};
        for (String path : suPaths) {
            if (new File(path).exists()) return true;
        }
        return false;
    }

    /**
     * 检查手机是否被Hook
     */
    public static boolean isXposedHooked() {
        // The exception is created only to read the current call stack; a frame from the Xposed
        // bridge class means this call passed through it.
        for (StackTraceElement element : new Exception("gg").getStackTrace()) {
            if (element.getClassName().contains("de.robv.android.xposed.XposedBridge")) return true;
        }
        return false;
    }

    public static long getQqCacheLastModified(Context context) {
        if (hasStoragePermission(context)) {
            return getLatestModified(context, "/Android/data/com.tencent.mobileqq/files");
        }
        return -1;
    }

    public static long getWechatCacheLastModified(Context context) {
        if (hasStoragePermission(context)) {
            return getLatestModified(context, "/Android/data/com.tencent.mm/MicroMsg");
        }
        return -1;
    }

    /**
     * Holds a network id (CDMA network id or GSM location area code) and a base station id (CDMA
     * base station id or GSM cell id).
     */
    public static class CellInfo {

        int networkId;
        int baseStationId;

        CellInfo() {
        }

        CellInfo(String mcc, String mnc, int networkId, int baseStationId) {
            this.networkId = networkId;
            this.baseStationId = baseStationId;
        }

    }

    public static class StorageInfo {
        String path;
        String state;
        boolean removable;

        StorageInfo(String path) {
            this.path = path;
        }

        /**
         * True only when the state equals Environment.MEDIA_MOUNTED; a null state counts as not
         * mounted.
         */
        boolean isMounted() {
            return Environment.MEDIA_MOUNTED.equals(state);
        }

        @Override
        public String toString() {
            return "StorageInfo [path=" + path + ", state=" + state + ", isRemoveable=" + removable + "]";
        }

    }
}
