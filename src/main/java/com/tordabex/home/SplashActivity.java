/*
 * Drives the launch screen: on first run it shows a privacy dialog and then an ad dialog, and on
 * later runs it goes straight to the startup task. That task initialises the app, requests a login
 * token and waits until about two seconds have passed before setup() decides where to go. setup()
 * wipes the virtual app directory once per install and prefetches auth when the user is not logged
 * in. It then routes to the welcome page, the login screen or NewMainActivity, using stored flags
 * and the server config in SessionStore. A failed login shows a dialog that cannot be cancelled,
 * and its button kills the process.
 */
package com.tordabex.home;

import android.app.AlertDialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.Log;

import com.app.lib.client.core.AppContext;
import com.tordabex.AssistantApp;
import com.tordabex.bean.TokenBean;
import com.tordabex.config.BaseActivity;
import com.tordabex.config.SessionStore;
import com.tordabex.network.ApiCallback;
import com.tordabex.network.ApiResponse;
import com.tordabex.network.AppInfoFetcher;
import com.tordabex.network.HttpHelper;
import com.tordabex.home.View.AdDialog;
import com.tordabex.home.device.ActivityStack;
import com.tordabex.home.device.AdEventReporter;
import com.tordabex.home.device.LoginRedirector;
import com.tordabex.home.device.PrefsHelper;
import com.tordabex.home.dialog.PrivacyDialog;
import com.tordabex.listener.fragment.TaskRunner;
import com.tordabex.util.StringUtils;
import com.location.xiaoba.R;

import thirdparty.auth.sdk.AuthClient;
import thirdparty.auth.sdk.callback.ResultListener;
import com.alibaba.fastjson.JSON;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class SplashActivity extends BaseActivity {
    /**
     * Created during field initialisation on the main thread, so anything showErrorAndExit posts
     * here runs on the UI thread, even when the network callback or the background task calls it.
     */
    Handler handler = new Handler();

    /**
     * Removes the installed virtual app data under this package's data directory, keeping any
     * entry whose name contains "system"; setup() calls it once per install.
     */
    private void deleteVirtualApps() {
        File file = new File("data/data/" + getPackageName() + "/virtual/data/app");
        deleteRecursively(file);
    }

    // 登录获取Token，成功后拉取配置和用户信息，失败则提示并退出
    private void autoRegister() {
        // The shared AppContext must be initialised before the login request is built.
        if (!AppContext.get().isInitialized())
            AppContext.get().initialize();
        try {
            Map<String, Object> params = new HashMap();
            // The login body is the JSON object {"type":4}.
            params.put("type", 4);

            HttpHelper.post("https://api.service.example/locating/User/login", JSON.toJSONString(params), new ApiCallback(new ApiCallback.ResultHandler() {
                @Override
                public void onSuccess(ApiResponse result) {
                    // Success needs non-empty data that parses to a token with a non-empty access
                    // token, and the stored token must then read back as valid. Every failed check
                    // falls through to showErrorAndExit below.
                    if (result != null && !TextUtils.isEmpty(result.getData())) {
                        TokenBean token = JSON.parseObject(result.getData(), TokenBean.class);
                        if (token != null) {
                            if (!TextUtils.isEmpty(token.getAccessToken())) {
                                SessionStore.saveToken(token);
                                if (StringUtils.isValid(SessionStore.getToken())) {
                                    AppInfoFetcher.fetchConfig();
                                    AppInfoFetcher.fetchUserInfo();
                                    // This return is the only path through onSuccess that skips
                                    // the error dialog.
                                    return;
                                }
                            }
                        }
                    }
                    showErrorAndExit();
                }

                @Override
                public void onError(int code, String msg) {
                    showErrorAndExit();
                }
            }));
        } catch (Throwable th) {
            // An exception while building or sending the request is treated like a server failure;
            // the message is logged only after showErrorAndExit returns.
            showErrorAndExit();
            Log.v("LogHelper", th.getMessage());
        }
    }

    private void setup() {
        // The delete_app_data flag makes the cleanup and the install event happen once. It is
        // written after the deletion, so a crash during the delete repeats the cleanup on the next
        // launch.
        if (!PreferenceManager.getDefaultSharedPreferences(SplashActivity.this).getBoolean("delete_app_data", false)) {
            deleteVirtualApps();
            PreferenceManager.getDefaultSharedPreferences(SplashActivity.this).edit().putBoolean("delete_app_data", true).apply();
            AdEventReporter.reportAdEvent("1001001", "用户APP安装", null);
        }

        // The auth prefetch starts before routing, so it also runs when the user is sent to the
        // login screen.
        preConfig();
        // Example: on a first launch with guidePage 1 the user goes to WelcomeActivity and the
        // flag is set. With guidePage 0 and forcedLogin 1 the user goes to login and the flag
        // stays false. In every other case NewMainActivity opens.
        if (!PrefsHelper.getBooleanPref(SplashActivity.this, "sp_key_enter_welcome")) {
            if (SessionStore.getConfig().getGuidePage() != 0) {
                WelcomeActivity.start(SplashActivity.this);
                PrefsHelper.putBooleanPref(this, "sp_key_enter_welcome", true);
                // The welcome flag is already written, so the guide is not shown again; finishing
                // takes the splash off the back stack.
                finish();
                return;
            } else {
                if (SessionStore.getConfig().getForcedLogin() == 1) {
                    LoginRedirector.redirectToLogin(SplashActivity.this, true);
                    return;
                }
            }
        } else {
            if (!PrefsHelper.getBooleanPref(this, "sp_key_is_login")) {
                if (SessionStore.getConfig().getForcedLogin() == 1) {
                    LoginRedirector.redirectToLogin(SplashActivity.this, true);
                    return;
                }
            }
        }
        openMain();
    }

    private void openMain() {
        NewMainActivity.start(this);
        finish();
    }

    /**
     * Prefetching happens only for users not marked logged in, and its result is ignored.
     */
    private void preConfig() {
        if (!PrefsHelper.getBooleanPref(this, "sp_key_is_login")) {
            AuthClient.getInstance().prefetch(new ResultListener() {
                @Override
                public void onResult(int code, String msg) {

                }
            });
        }
    }

    private void loadTask() {
        // Global app initialisation runs before the login request is sent.
        AssistantApp.initOperation();

        // The when block sends the login request and sleeps out the rest of a 2000 ms minimum, and
        // done then calls setup(). Example: if autoRegister returns after 300 ms, remaining is
        // 1700 and the task sleeps 1700 ms; after 2500 ms, remaining is -500 and there is no
        // delay.
        TaskRunner.getInstance().when(() -> {
            long startTime = System.currentTimeMillis();
            autoRegister();
            long remaining = 2000 - (System.currentTimeMillis() - startTime);
            if (remaining > 0)
                TaskRunner.delay(remaining);

        }).done(callback -> {
            setup();
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityStack.registerActivity(this);
        setContentView(R.layout.a_);
        // The flag defaults to true, so a fresh install, or one reset by UserDeleteActivity, sees
        // the privacy dialog. Agreeing sets it to false, so later launches call loadTask directly.
        if (PreferenceManager.getDefaultSharedPreferences(SplashActivity.this).getBoolean("save_use_argee_data", true)) {
            PrivacyDialog privacyDialog = new PrivacyDialog(this, new PrivacyDialog.PrivacyListener() {
                @Override
                public void onAgree() {
                    // Agreeing clears the login and welcome flags, so setup() treats this launch
                    // as a first run.
                    PrefsHelper.putBooleanPref(SplashActivity.this, "sp_key_is_login", false);
                    PrefsHelper.putBooleanPref(SplashActivity.this, "sp_key_enter_welcome", false);
                    PreferenceManager.getDefaultSharedPreferences(SplashActivity.this).edit().putBoolean("save_use_argee_data", false).apply();
                    AdDialog adDialog = new AdDialog(SplashActivity.this);
                    // loadTask starts only when the ad dialog's listener fires, not when the
                    // privacy dialog closes.
                    adDialog.setListener(() -> {
                        loadTask();
                    });
                    adDialog.show();
                }

                @Override
                public void onRefuse() {
                    // Refusing only closes the splash; the flag stays true, so the dialog appears
                    // again on the next launch.
                    finish();
                }
            });
            privacyDialog.show();

        } else {
            loadTask();
        }

    }

    @Override
    protected void onResume() {
        if (shouldJumpOnResume) {
            handler.removeCallbacksAndMessages(null);
            openMain();
        }
        super.onResume();
    }

    private boolean shouldJumpOnResume;

    @Override
    protected void onStop() {
        super.onStop();
        shouldJumpOnResume = false;
    }

    /**
     * Posting through the main handler lets this method be called from the network callback or
     * from the background task.
     */
    private void showErrorAndExit() {
        if (handler == null) {
            return;
        }
        handler.post(() -> {
            new AlertDialog.Builder(SplashActivity.this)
                    .setMessage(getString(R.string.l5))
                    .setPositiveButton(getString(R.string.ig), (dialog, which) -> {
                        android.os.Process.killProcess(android.os.Process.myPid());
                    })
                    .setCancelable(false)
                    .create()
                    .show();
        });
        // Holds a background caller so its task never reaches setup(); the main thread is not
        // held, or the dialog posted above could never show.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            TaskRunner.delay(1000000);
        }
    }

    /**
     * Depth-first delete: children are removed first, so a directory is empty when its own delete
     * runs. Any child whose name contains "system" is kept, and then the parent's delete fails
     * because it is not empty.
     */
    public void deleteRecursively(File fileOrDirectory) {
        if (!fileOrDirectory.exists()) {
            return;
        }
        if (fileOrDirectory.isDirectory()) {
            File[] files = fileOrDirectory.listFiles();
            for (int i = 0; i < files.length; i++) {
                String name = files[i].getName();
                if (!name.contains("system")){
                    deleteRecursively(files[i]);
                }
            }
        }
        fileOrDirectory.delete();
    }

}
