/*
 * Loads the installed-app list for a view and reports the outcome through it. The constructor
 * builds a loader from the activity and passes itself to the view. Then load switches the view to
 * its loading state and picks the source by whether a file was given. It routes the promise's
 * result to showList.
 */
package com.tordabex.home;

import android.app.Activity;

import com.tordabex.home.apps.AppInfoLoader;
import com.tordabex.home.loader.AppInfoLoaderImpl;
import com.tordabex.home.models.AppSummary;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.jdeferred.DoneCallback;
import org.jdeferred.FailCallback;
import org.jdeferred.Promise;

class AppListPresenterImpl implements AppListPresenter {
    private Activity activity;
    private AppListView view;
    private Promise<List<AppSummary>, Throwable, Void> loadPromise;
    private AppInfoLoader loader;
    /**
     * Optional source: when null, load asks the loader for the apps instead of reading this file.
     */
    private File file;

    AppListPresenterImpl(Activity activity, AppListView view, File file) {
        this.activity = activity;
        this.view = view;
        loader = new AppInfoLoaderImpl(activity);
        // The view gets the presenter before the file field is set, and load repeats this
        // hand-off.
        this.view.onResult(this);
        this.file = file;
    }


    public void load() {
        view.onResult(this);
        view.showLoading();

        if (file == null) {
            loadPromise = loader.loadApps(activity);
        } else {
            loadPromise = loader.loadAppsFromFile(activity, file);
        }
        // A failed load ends the loading state with an empty list.
        loadPromise.done(new DoneCallback<List<AppSummary>>() {
            @Override
            public void onDone(final List<AppSummary> result) {
                view.showList(result);
            }
        }).fail(new FailCallback<Throwable>() {
            @Override
            public void onFail(Throwable error) {
                view.showList(new ArrayList<>());
            }
        });

    }

}
