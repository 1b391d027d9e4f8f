package com.tordabex.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.lib.helper.storage.LocationStore;
import com.app.lib.sandxposed.hook.model.LocationModel;
import com.location.xiaoba.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class LocationTest {

    private static LocationModel place(String address, double latitude) {
        LocationModel place = new LocationModel();
        place.address = address;
        place.latitude = latitude;
        place.longitude = 116.4;
        return place;
    }

    private static List<String> addresses(List<LocationModel> places) {
        List<String> names = new ArrayList<>();
        for (LocationModel place : places) {
            names.add(place.address);
        }
        return names;
    }

    private HistoryLocationActivity history(LocationModel... places) {
        LocationStore.saveHistoryLocations(Arrays.asList(places));
        return Robolectric.buildActivity(HistoryLocationActivity.class).setup().get();
    }

    private static RecyclerView rows(HistoryLocationActivity history) {
        return history.findViewById(R.id.tk);
    }

    @Test
    public void aTickedPlaceIsAddedToFavouritesReplacingItsNearDuplicates() {
        LocationStore.saveFavoriteLocations(Arrays.asList(place("old A", 39.9000001), place("old B", 39.9000002), place("far", 31.2)));
        HistoryLocationActivity history = history(place("home", 39.9), place("work", 40.1));
        rows(history).getChildAt(0).performClick();
        history.findViewById(R.id.u7).performClick();
        assertEquals("添加成功，请前往收藏地址查看", ShadowToast.getTextOfLatestToast());
        assertEquals(Arrays.asList("far", "home"), addresses(LocationStore.getFavoriteLocations()));
    }

    @Test
    public void aLongPressDeletesAPlaceAndTheTicksStayWithTheirPlaces() {
        HistoryLocationActivity history = history(place("home", 39.9), place("work", 40.1), place("gym", 40.3));
        rows(history).getChildAt(1).performClick();
        rows(history).getChildAt(0).performLongClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList("work", "gym"), addresses(LocationStore.getHistoryLocations()));
        ImageView tick = rows(history).getChildAt(0).findViewById(R.id.fi);
        assertEquals(R.drawable.gw, shadowOf(tick.getDrawable()).getCreatedFromResId());

        history.findViewById(R.id.u7).performClick();
        assertEquals(Arrays.asList("work"), addresses(LocationStore.getFavoriteLocations()));
    }

    @Test
    public void anEnteredPlaceBecomesTheFakedLocationAndJoinsTheHistory() {
        HistoryLocationActivity history = history();
        history.findViewById(R.id.jl).performClick();
        Intent add = shadowOf(history).getNextStartedActivity();
        assertEquals(AddLocationActivity.class.getName(), add.getComponent().getClassName());
        assertTrue(history.isFinishing());

        AddLocationActivity picker = Robolectric.buildActivity(AddLocationActivity.class, add).setup().get();
        // a locale that writes decimals with a comma
        Locale.setDefault(Locale.GERMANY);
        ((EditText) picker.findViewById(R.id.location_latitude)).setText("39.90872249");
        ((EditText) picker.findViewById(R.id.location_longitude)).setText("116.39749");
        ((EditText) picker.findViewById(R.id.location_address)).setText("天安门");
        picker.findViewById(R.id.location_save).performClick();
        assertEquals(39.908722, LocationStore.getSelectedLocation().latitude, 0);
        assertEquals(Arrays.asList("天安门"), addresses(LocationStore.getHistoryLocations()));
        assertEquals(HistoryLocationActivity.class.getName(), shadowOf(picker).getNextStartedActivity().getComponent().getClassName());
    }
}
