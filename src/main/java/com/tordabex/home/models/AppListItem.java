package com.tordabex.home.models;

/**
 * A row of the engine's added apps: an app for user 0, or its copy for another user.
 */
public interface AppListItem {
}
