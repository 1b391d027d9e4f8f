package com.tordabex.home.apps;

import android.app.Activity;

import com.tordabex.home.models.AppSummary;

import org.jdeferred.Promise;

import java.io.File;
import java.util.List;

/**
 * Loads the apps the picker offers, off the main thread.
 */
public interface AppInfoLoader {

    Promise<List<AppSummary>, Throwable, Void> loadApps(Activity activity);

    Promise<List<AppSummary>, Throwable, Void> loadAppsFromFile(Activity activity, File file);
}
