/*
 * Screen contract for the app list: a loading state, the list, and its presenter.
 */
package com.tordabex.home;

import com.tordabex.home.models.AppSummary;
import com.tordabex.listener.ResultListener;

import java.util.List;

interface AppListView extends ResultListener<AppListPresenter> {
    void showLoading();

    void showList(List<AppSummary> installedList);
}
