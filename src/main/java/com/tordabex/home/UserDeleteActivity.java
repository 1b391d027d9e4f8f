/*
 * Lets the user delete their account. The toolbar button asks for confirmation, then a loading
 * dialog is shown while an empty body is posted through postWithToken to the destroy endpoint. On
 * success resetAppData wipes the virtual app files, the wallpaper and temp image, saved locations,
 * and the Wi-Fi and photo settings. It also resets the first-run flags so the next launch behaves
 * like a fresh install, and three seconds later it finishes every registered activity and kills
 * the process. On failure the loading dialog is dismissed and the server message, or a fallback
 * string, is shown as a toast. Each resume runs the forced-login check in ActivityStack.
 */
package com.tordabex.home;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.app.lib.client.core.AppContext;
import com.app.lib.helper.storage.FileCopier2;
import com.app.lib.helper.storage.LocationStore;
import com.app.lib.sandxposed.hook.model.LocationModel;
import com.tordabex.bean.WifiBean;
import com.tordabex.network.ApiCallback;
import com.tordabex.network.ApiResponse;
import com.tordabex.network.HttpHelper;
import com.tordabex.home.device.ActivityStack;
import com.tordabex.home.device.PrefsHelper;
import com.tordabex.home.device.WifiStorage;
import com.tordabex.home.dialog.ConfirmDialog;
import com.tordabex.util.ToastUtils;
import com.tordabex.widgets.LoadingDialog;
import com.location.xiaoba.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class UserDeleteActivity extends AppCompatActivity {
    private Toolbar toolbar;
    private LoadingDialog progressDialog;
    private ImageView deleteButton;
    /**
     * These three lists are never filled, so saving them in resetAppData replaces the stored Wi-Fi
     * list and the favourite and history locations with empty lists.
     */
    private List<WifiBean> wifiList = new ArrayList();
    private List<LocationModel> favoriteLocations = new ArrayList<>();
    private List<LocationModel> historyLocations = new ArrayList();

    private void resetAppData() {
        // Installed virtual app data is cleared first, then the whole virtual directory of the
        // host package is deleted.
        clearVirtualApps();
        File file = new File("/data/data/" + AppContext.get().getHostPackageName() + "/virtual");
        File wallpaperFile = getFileStreamPath("wallpaper.png");
        if (file.exists()) {
            FileCopier2.deleteFile(file);
        }
        if (wallpaperFile.exists()) {
            FileCopier2.deleteFile(wallpaperFile);
        }
        // The selected location is cleared only when one is set.
        if (LocationStore.getSelectedLocation() != null) {
            LocationStore.setSelectedLocation(null);
        }
        LocationStore.saveFavoriteLocations(favoriteLocations);
        LocationStore.saveHistoryLocations(historyLocations);
        File baseLocalDir = new File(getFilesDir() + "/images");
        File tempLocalFile = new File(baseLocalDir, "tempImage.jpg");
        if (tempLocalFile.exists()) {
            FileCopier2.deleteFile(tempLocalFile);
        }

        PreferenceManager.getDefaultSharedPreferences(UserDeleteActivity.this).edit().putBoolean("photo_modify_switch", false).apply();

        // The Wi-Fi settings are reset: both identifiers are blanked and the modify switch is
        // turned off.
        PreferenceManager.getDefaultSharedPreferences(UserDeleteActivity.this).edit().putString("wifi_ssid", "").apply();
        PreferenceManager.getDefaultSharedPreferences(UserDeleteActivity.this).edit().putString("wifi_bssid", "").apply();
        PreferenceManager.getDefaultSharedPreferences(UserDeleteActivity.this).edit().putBoolean("wifi_modify_switch", false).apply();

        WifiStorage.saveWifiList(UserDeleteActivity.this, wifiList);

        // shoose_size is set back to the current screen, in the format produced by getScreenInfo.
        PreferenceManager.getDefaultSharedPreferences(UserDeleteActivity.this).edit().putString("shoose_size", getScreenInfo()).apply();

        PrefsHelper.putBooleanPref(UserDeleteActivity.this, "sp_key_enter_welcome", false);

        // Setting save_use_argee_data back to true makes SplashActivity show the privacy dialog
        // again; the other three start-dialog flags are also reset to true.
        PreferenceManager.getDefaultSharedPreferences(UserDeleteActivity.this).edit().putBoolean("save_use_argee_data", true).apply();
        PreferenceManager.getDefaultSharedPreferences(UserDeleteActivity.this).edit().putBoolean("save_home_start_dialog", true).apply();
        PreferenceManager.getDefaultSharedPreferences(UserDeleteActivity.this).edit().putBoolean("save_select_start_dialog", true).apply();
        PreferenceManager.getDefaultSharedPreferences(UserDeleteActivity.this).edit().putBoolean("save_hook_start_dialog", true).apply();

        PrefsHelper.putBooleanPref(UserDeleteActivity.this, "sp_key_is_login", false);

        // The kill below is delayed 3000 ms after these apply() calls, which write to disk
        // asynchronously.
        PrefsHelper.putLongPref(UserDeleteActivity.this, "COUNT_DOUN_TIME", 0L);

        (new Handler()).postDelayed(new Runnable() {
            @Override
            public void run() {
                if (progressDialog != null) {
                    progressDialog.dismiss();
                }
                // Every activity registered with ActivityStack is finished before the process is
                // killed.
                ActivityStack.finishAll();
                android.os.Process.killProcess(android.os.Process.myPid());
            }
        }, 3000L);
    }

    private void clearVirtualApps() {
        File file = new File("data/data/" + getPackageName() + "/virtual/data/app");
        deleteRecursively(file);
    }

    private String getScreenInfo() {
        DisplayMetrics dm = getResources().getDisplayMetrics();
        // Example: a 1080 by 2400 screen at 420 dpi gives "1080X2400 DPI 420", and null metrics
        // give an empty string.
        return dm != null ? dm.widthPixels + "X" + dm.heightPixels + " DPI " + dm.densityDpi : "";
    }

    private void checkSession() {
        // This runs on every resume, so the forced-login check also applies when the user returns
        // to this screen.
        ActivityStack.checkForcedLogin(this);
    }

    private void unregisterAccount() {
        // The loading dialog is kept in a field so that the error callback and the delayed kill in
        // resetAppData can both dismiss it.
        progressDialog = LoadingDialog.show(UserDeleteActivity.this, null, "正在注销中....", false);
        HttpHelper.postWithToken("https://api.service.example/locating/user/destroy", "", new ApiCallback(new ApiCallback.ResultHandler() {
            @Override
            public void onSuccess(ApiResponse result) {
                // The response content is not read; any success callback starts the full local
                // reset.
                resetAppData();
            }

            @Override
            public void onError(int code, String msg) {
                if (progressDialog != null) {
                    progressDialog.dismiss();
                }
                // The server's message is preferred, and an empty one falls back to a fixed string
                // resource.
                if (!TextUtils.isEmpty(msg)) {
                    ToastUtils.show(msg);
                } else {
                    ToastUtils.show(R.string.h2);
                }
            }
        }));
    }

    public static void start(Activity activity) {
        Intent intent = new Intent(activity, UserDeleteActivity.class);
        activity.startActivity(intent);
    }

    /**
     * The same depth-first delete as in SplashActivity: entries whose names contain "system" are
     * kept, and a directory that still holds one stays in place.
     */
    public void deleteRecursively(File fileOrDirectory) {
        if (!fileOrDirectory.exists()) {
            return;
        }
        if (fileOrDirectory.isDirectory()) {
            File[] files = fileOrDirectory.listFiles();
            for (int i = 0; i < files.length; i++) {
                String name = files[i].getName();
                if (!name.contains("system")) {
                    deleteRecursively(files[i]);
                }
            }
        }
        fileOrDirectory.delete();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityStack.registerActivity(this);
        setContentView(R.layout.ac);
        toolbar = (Toolbar) findViewById(R.id.y5);
        deleteButton = (ImageView) findViewById(R.id.zu);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayShowTitleEnabled(false);
            actionBar.setDisplayHomeAsUpEnabled(true);
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getResources().getColor(R.color.ae));
        }
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The account is deleted only through the confirm dialog's onConfirm, which calls
        // unregisterAccount.
        deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ConfirmDialog confirmDialog = new ConfirmDialog(UserDeleteActivity.this, getString(R.string.ei), getString(R.string.x), new ConfirmDialog.ConfirmListener() {
                    @Override
                    public void onConfirm() {
                        unregisterAccount();
                    }
                });
                confirmDialog.show();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        checkSession();
    }
}
