package com.tordabex;

import com.tordabex.home.NewMainInjector;

import sk.landetia.martin.apkanalyzer.ui.appdetail.OnInstallAppDetailActivityInjector;

/**
 * 基类
 */
public abstract class AppDetailBase implements NewMainInjector,
        dagger.hilt.android.components.ActivityComponent,
        dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.ActivityEntryPoint,
        dagger.hilt.android.internal.managers.FragmentComponentManager.FragmentComponentBuilderEntryPoint,
        dagger.hilt.internal.GeneratedComponent, sk.landetia.martin.apkanalyzer.ui.appdetail.AppDetailActivityInjector, OnInstallAppDetailActivityInjector {

}
