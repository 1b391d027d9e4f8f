/*
 * Pairs an added app with the engine user id of its copy; both values are fixed at construction.
 */
package com.tordabex.home.models;

/**
 * An added app's copy for another engine user.
 */
public class RemoteAppItem implements AppListItem {
    public final AppItem appItem;
    public final int userId;

    public RemoteAppItem(AppItem appItem, int userId) {
        this.appItem = appItem;
        this.userId = userId;
    }
}
