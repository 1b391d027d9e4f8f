package com.tordabex.callback;

import android.app.Application;

import com.app.lib.client.core.AppContext;

/**
 * The host app's callback that the virtual-app engine holds for the apps it runs.
 */
public class AppContextCallback {

    private final Application application;
    private final AppContext appContext;

    public AppContextCallback(Application application, AppContext appContext) {
        this.application = application;
        this.appContext = appContext;
    }
}
