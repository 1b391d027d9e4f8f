/*
 * Checks account deletion end to end against the test server. After an anonymous login it seeds a
 * selected location and a history location, a saved Wi-Fi list, a wallpaper file and a login flag.
 * It then confirms deletion through UserDeleteActivity and its dialog. It expects all of that data
 * wiped, the old token refused by the server, and the app finished with its process killed.
 */
package com.tordabex.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.os.Looper;
import android.os.Process;
import android.preference.PreferenceManager;

import com.app.lib.helper.storage.LocationStore;
import com.app.lib.sandxposed.hook.model.LocationModel;
import com.location.xiaoba.R;
import com.tordabex.TestBackend;
import com.tordabex.bean.WifiBean;
import com.tordabex.home.device.PrefsHelper;
import com.tordabex.home.device.WifiStorage;
import com.tordabex.network.ApiCallback;
import com.tordabex.network.HttpHelper;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowProcess;

import java.io.File;
import java.time.Duration;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class AccountDeletionTest {

    @Rule
    public final TestBackend backend = new TestBackend();

    @Before
    public void setUp() throws Exception {
        // The rule has already started the server, so the login and its token are in place before
        // each test.
        backend.loginAnonymously();
    }

    @Test
    public void deletionDestroysTheAccountWipesLocalDataAndEndsTheApp() throws Exception {
        UserDeleteActivity delete = Robolectric.buildActivity(UserDeleteActivity.class).setup().get();
        LocationModel place = new LocationModel();
        LocationStore.setSelectedLocation(place);
        LocationStore.saveHistoryLocations(Collections.singletonList(place));
        WifiStorage.saveWifiList(delete, Collections.singletonList(new WifiBean()));
        File wallpaper = delete.getFileStreamPath("wallpaper.png");
        assertTrue(wallpaper.createNewFile());
        PrefsHelper.putBooleanPref(delete, "sp_key_is_login", true);

        // Clicks zu, then clicks a1c in the dialog that this click shows.
        delete.findViewById(R.id.zu).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.a1c).performClick();
        // The cleared selected location is the signal that the wipe ran; the checks after it
        // assume the other steps have finished by then.
        TestBackend.waitFor(() -> LocationStore.getSelectedLocation() == null);

        assertTrue(LocationStore.getHistoryLocations().isEmpty());
        assertTrue(WifiStorage.getWifiList(delete).isEmpty());
        assertFalse(wallpaper.exists());
        assertFalse(PrefsHelper.getBooleanPref(delete, "sp_key_is_login"));
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(delete);
        // Deletion leaves save_use_argee_data true and wifi_ssid as an empty string rather than
        // removing them.
        assertTrue(prefs.getBoolean("save_use_argee_data", false));
        assertEquals("", prefs.getString("wifi_ssid", null));

        TestBackend.Outcome info = new TestBackend.Outcome();
        HttpHelper.postWithToken("https://api.service.example/locating/User/Info", "", new ApiCallback(info));
        // The same token now gets error 4 from the server.
        assertEquals(4, (int) info.await().error);

        // Advances the main looper's clock by three seconds, so tasks posted with delays up to
        // then run before the last checks.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertTrue(delete.isFinishing());
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
    }
}
