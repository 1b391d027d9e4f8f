package com.tordabex;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.ArrayMap;

import com.app.lib.client.core.AppContext;
import com.app.lib.c.usm;
import com.tordabex.callback.AppContextCallback;
import com.tordabex.config.SessionStore;
import com.tordabex.network.HttpHelper;
import com.tordabex.home.SplashActivity;
import com.tordabex.home.data.AppKey;
import com.tordabex.home.device.AdEventReporter;
import com.tordabex.util.ChannelUtils;
import com.tordabex.util.CommonUtils;
import com.baidu.mapapi.CoordType;
import com.baidu.mapapi.SDKInitializer;
import com.bun.miitmdid.core.JLibrary;
import com.tencent.mmkv.MMKV;
import com.umeng.commonsdk.UMConfigure;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.List;

public class AssistantApp extends ComponentApplication {

    private boolean mTrimmedToBackground;
    private boolean mStoppedAsTop;
    /**
     * Tracks foreground and background moves so a splash ad can be shown on return after a long
     * enough gap.
     */
    private Application.ActivityLifecycleCallbacks mLifecycleCallbacks = new Application.ActivityLifecycleCallbacks() {
        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            // 不用实现
        }

        @Override
        public void onActivityStarted(Activity activity) {
            // SplashActivity is not counted, so showing the splash itself neither opens nor closes
            // the app.
            if (activity instanceof SplashActivity) {
                return;
            }
            // 进入前台，++
            mStartedActivityCount++;
            // Fires each time the count goes from 0 to 1.
            if (mStartedActivityCount == 1) {
                AdEventReporter.reportAdEvent("1001002", "用户每日打开", null);
            }
        }

        @Override
        public void onActivityResumed(Activity activity) {
            // 又在前台
            if (mTrimmedToBackground || mStoppedAsTop) {
                // Both flags are cleared so one return to the foreground triggers at most one
                // splash. sForegroundTime is set before canShowAd, which measures against it.
                mTrimmedToBackground = false;
                mStoppedAsTop = false;
                sAdState = 1;
                // 重新显示广告
                sForegroundTime = System.currentTimeMillis();

                if (canShowAd()) {
                    Intent intent = new Intent(activity, SplashActivity.class);
                    // NEW_TASK is needed because this starts from the Application context, not
                    // from the activity.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                }
            } else {
                sAdState = 0;
            }
        }

        @Override
        public void onActivityPaused(Activity activity) {
            // 不用实现
        }

        @Override
        public void onActivityStopped(Activity activity) {
            if (activity instanceof SplashActivity) {
                return;
            }
            // 退出前台
            mStartedActivityCount--;

            // Above API 21 isCurAppTop returns true only when no listed process is at
            // IMPORTANCE_FOREGROUND.
            boolean curAppTop = isCurAppTop(activity);
            if (curAppTop) {
                sAdState = 2;
                // 记录进入后台的时间
                sBackgroundTime = System.currentTimeMillis();
                mStoppedAsTop = true;
            } else {
                sAdState = 0;
            }
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            // 不用实现
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
            // 不用实现
        }
    };

    public AssistantApp() {
        new ArrayMap<>();
    }

    private static long sForegroundTime;
    private static long sBackgroundTime;
    // 0：不显示广告；1：回到前台；2：已进入后台
    private static int sAdState;

    /**
     * The interval is in minutes, and 0 means 10. With 10 the gap must exceed 600000 ms. The int
     * product overflows above 35791 minutes.
     */
    public static boolean canShowAd() {
        int intervalMinutes = SessionStore.getConfig().getIsWakeUpThe();
        if (intervalMinutes == 0) {
            intervalMinutes = 10;
        }
        return sAdState == 1 && (sForegroundTime - sBackgroundTime) > intervalMinutes * 60 * 1000;
    }

    /**
     * Each reflective step fails independently and silently, so startup goes on. The first block
     * only looks up the constructor and creates nothing.
     */
    private void closeAndroidPDialog() {
        try {
            Class aClass = Class.forName("android.content.pm.PackageParser$Package");
            Constructor declaredConstructor = aClass.getDeclaredConstructor(String.class);
            declaredConstructor.setAccessible(true);
        } catch (Throwable e) {
        }
        try {
            Class cls = Class.forName("android.app.ActivityThread");
            Method declaredMethod = cls.getDeclaredMethod("currentActivityThread");
            declaredMethod.setAccessible(true);
            Object activityThread = declaredMethod.invoke(null);
            Field mHiddenApiWarningShown = cls.getDeclaredField("mHiddenApiWarningShown");
            mHiddenApiWarningShown.setAccessible(true);
            mHiddenApiWarningShown.setBoolean(activityThread, true);
        } catch (Throwable e) {
        }
    }

    public static Application getApp() {
        return sInstance;
    }

    /**
     * A null context gives false. Up to API 21, true needs both the top and base activity of the
     * first running task to belong to this package.
     */
    public static boolean isCurAppTop(Context context) {
        if (context == null) {
            return false;
        }
        String pkgName = context.getPackageName();
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
            ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            List<ActivityManager.RunningAppProcessInfo> processInfos = activityManager.getRunningAppProcesses();
            if (processInfos != null && processInfos.size() > 0) {
                for (ActivityManager.RunningAppProcessInfo appProcessInfo : processInfos) {
                    if (appProcessInfo.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                        return false;
                    }
                }
            }
            return true;
        } else {
            ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            List<ActivityManager.RunningTaskInfo> runningTaskInfos = activityManager.getRunningTasks(1);
            if (runningTaskInfos != null && runningTaskInfos.size() > 0) {
                ComponentName topActivity = runningTaskInfos.get(0).topActivity;
                String topActivityPkgName = topActivity.getPackageName();
                ComponentName componentName = runningTaskInfos.get(0).baseActivity;
                String baseActivityPkgName = componentName.getPackageName();
                if (topActivityPkgName.equals(pkgName) && baseActivityPkgName.equals(pkgName)) {
                    return true;
                }
            }
            return false;
        }
    }


    @Override
    protected void attachBaseContext(Context base) {
        // sInstance is set before anything else so getApp works during startup. Startup errors are
        // printed and not rethrown.
        sInstance = this;
        super.attachBaseContext(base);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            usm.disableJit(Build.VERSION.SDK_INT);
        }

        try {
            AppContext.get().startup(base);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    @SuppressLint("WrongConstant")
    public void onCreate() {
        super.onCreate();

        String processName = getProcessName(this, android.os.Process.myPid());
        // Runs only in the process whose name equals the package name. A process name that cannot
        // be found skips it.
        if (!TextUtils.isEmpty(processName) && processName.equals(getPackageName())) {
            f.h.a.a.c(this);
        }
        // Set in every process, unlike the call above.
        AppContext.get().setAppCallback(new AppContextCallback(this, AppContext.get()));

        closeAndroidPDialog();

        HttpHelper.initHttp();

        this.registerActivityLifecycleCallbacks(mLifecycleCallbacks);
        // The key comes from manifest meta-data and may be null.
        UMConfigure.preInit(this, getUmengAppKey(), ChannelUtils.getChannel());

        MMKV.initialize(getApp());
    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
        // TRIM_MEMORY_COMPLETE is the last case and needs no break. Other levels keep the previous
        // flag, and the state below is recomputed from it.
        switch (level) {
            case TRIM_MEMORY_UI_HIDDEN:
            case TRIM_MEMORY_BACKGROUND: {
                mTrimmedToBackground = true;
                break;
            }
            case TRIM_MEMORY_COMPLETE: {
                mTrimmedToBackground = !isCurAppTop(this);
            }
        }

        // Each call with the flag still set moves sBackgroundTime forward to now.
        if (mTrimmedToBackground) {
            sBackgroundTime = System.currentTimeMillis();
            sAdState = 2;
        } else {
            sAdState = 0;
        }
    }

    private int mStartedActivityCount;

    /**
     * Returns null when the process list is null, when no entry has this pid, or when any
     * exception is thrown.
     */
    public static String getProcessName(Context cxt, int pid) {
        try {
            ActivityManager am = (ActivityManager) cxt.getSystemService(Context.ACTIVITY_SERVICE);
            List<ActivityManager.RunningAppProcessInfo> runningApps = am.getRunningAppProcesses();
            if (runningApps == null) {
                return null;
            }
            for (ActivityManager.RunningAppProcessInfo procInfo : runningApps) {
                if (procInfo.pid == pid) {
                    return procInfo.processName;
                }
            }
        } catch (Throwable e) {

        }
        return null;

    }

    private static AssistantApp sInstance;

    private static void initOAID() {
        try {
            JLibrary.InitEntry(AssistantApp.getApp());
            CommonUtils.initOaid();
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Relies on getApp, so it must run after attachBaseContext. The Baidu initialize call must
     * precede setCoordType, and afterSdkInit runs last.
     */
    public static void initOperation() {
        initOAID();

        f.e.a.a.b().d(getApp(), AppKey.value, new f.e.a.g.d_2() {
            @Override
            public void a(int code, String message) {
            }
        });

        // 百度地图
        // 在使用 SDK 各组间之前初始化 context 信息，传入 ApplicationContext
        SDKInitializer.initialize(getApp());
        SDKInitializer.setCoordType(CoordType.GCJ02);

        // 友盟
        String channel = ChannelUtils.getChannel();
        UMConfigure.init(getApp(), null, channel, UMConfigure.DEVICE_TYPE_PHONE, null);

        CommonUtils.afterSdkInit();
    }

    /**
     * Returns null if there is no PackageManager, no meta-data or no such key, or if the package
     * lookup fails.
     */
    private static String getUmengAppKey() {
        String appKey = null;
        try {
            PackageManager manager = AssistantApp.getApp().getPackageManager();
            Bundle meta = null;
            if (manager != null) {
                ApplicationInfo applicationInfo = manager.getApplicationInfo(AssistantApp.getApp().getPackageName(),
                        PackageManager.GET_META_DATA);
                if (applicationInfo != null) {
                    meta = applicationInfo.metaData;
                }
                if (meta != null) {
                    appKey = meta.getString("UMENG_APPKEY");
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return appKey;
    }
}
