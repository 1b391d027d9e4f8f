/*
 * Stand-in for the virtual-app engine's singleton (a host program with native hooks that is not
 * rebuilt here). The app names it under four packages (c.core, client.core, client.env,
 * runtime.core); all callers use this one. It keeps the host context, its initialized state and
 * the app callback.
 */
package com.app.lib.client.core;

import android.content.Context;

import com.tordabex.callback.AppContextCallback;

public class AppContext {

    private static final AppContext instance = new AppContext();

    private Context context;
    private boolean initialized;
    private AppContextCallback appCallback;

    public static AppContext get() {
        return instance;
    }

    public void startup(Context base) {
        context = base;
    }

    public Context getContext() {
        return context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public void setAppCallback(AppContextCallback callback) {
        appCallback = callback;
    }

    public boolean isInitialized() {
        return initialized;
    }

    public void initialize() {
        initialized = true;
    }

    public String getHostPackageName() {
        return context.getPackageName();
    }
}
