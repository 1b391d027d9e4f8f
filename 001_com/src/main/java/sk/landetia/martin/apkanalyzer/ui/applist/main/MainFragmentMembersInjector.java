package sk.landetia.martin.apkanalyzer.ui.applist.main;

import core.app.shared.common.di.factory.ViewModelFactory;

public final class MainFragmentMembersInjector {

    /**
     * Writes the field directly, so it must stay visible in this package.
     */
    public static void injectFactory(MainAppListFragment instance, ViewModelFactory factory) {
        instance.viewModelFactory = factory;
    }
}
