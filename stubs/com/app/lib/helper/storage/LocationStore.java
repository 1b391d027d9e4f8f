/*
 * Stand-in for the virtual-app engine's location storage (not rebuilt): the location the engine
 * fakes for the apps it runs, the history of used locations and the favourites, kept in the
 * app's key-value store.
 */
package com.app.lib.helper.storage;

import com.app.lib.sandxposed.hook.model.LocationModel;
import com.tordabex.util.PrefsFactory;

import java.util.ArrayList;
import java.util.List;

public class LocationStore {

    private static PrefsFactory store() {
        return PrefsFactory.get("engine_location");
    }

    @SuppressWarnings("unchecked")
    private static List<LocationModel> list(String key) {
        Object list = store().getObject(key);
        return list == null ? new ArrayList<>() : (List<LocationModel>) list;
    }

    public static LocationModel getSelectedLocation() {
        return (LocationModel) store().getObject("selected");
    }

    public static void setSelectedLocation(LocationModel location) {
        store().putObject("selected", location);
    }

    public static List<LocationModel> getHistoryLocations() {
        return list("history");
    }

    public static void saveHistoryLocations(List<LocationModel> locations) {
        store().putObject("history", new ArrayList<>(locations));
    }

    public static List<LocationModel> getFavoriteLocations() {
        return list("favorites");
    }

    public static void saveFavoriteLocations(List<LocationModel> locations) {
        store().putObject("favorites", new ArrayList<>(locations));
    }
}
