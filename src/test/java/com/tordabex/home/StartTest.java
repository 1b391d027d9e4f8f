/*
 * Drives the app's start-up screens under Robolectric against the TestBackend rule's server. The
 * splash shows a consent dialog; agreeing brings up an ad dialog, and closing the ad leads to a
 * login whose result decides the next screen. agreeAndCloseAd is the shared path through those two
 * dialogs. The tests then vary the server config, stop the server, walk the welcome pages or shift
 * the app's stored background time, and check which activity starts or which dialog appears.
 */
package com.tordabex.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.preference.PreferenceManager;

import com.tordabex.AssistantApp;
import com.tordabex.TestBackend;
import com.tordabex.config.SessionStore;
import com.tordabex.home.View.AdDialog;
import com.tordabex.home.device.PrefsHelper;
import com.tordabex.home.dialog.PrivacyDialog;
import com.location.xiaoba.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Rule
    public final TestBackend backend = new TestBackend();

    /** Agrees to the terms, closes the ad and returns the screen the splash routes to. */
    private Intent agreeAndCloseAd() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Clicking a1c on the first dialog brings up the ad dialog checked below; in the refusal
        // test, that dialog's rb button finishes the splash instead.
        ShadowDialog.getLatestDialog().findViewById(R.id.a1c).performClick();
        Dialog ad = ShadowDialog.getLatestDialog();
        assertTrue(ad instanceof AdDialog);
        ad.findViewById(R.id.ad_close).performClick();
        Intent[] next = new Intent[1];
        // The one-element array lets the lambda hand out the intent it found, since a lambda can
        // only capture effectively final locals. Keeping the intent matters because
        // getNextStartedActivity removes what it returns, so a second call would give null.
        TestBackend.waitFor(() -> (next[0] = shadowOf(splash).getNextStartedActivity()) != null);
        return next[0];
    }

    @Test
    public void firstStartAsksForConsentAndRefusingClosesTheSplash() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Dialog consent = ShadowDialog.getLatestDialog();
        assertTrue(consent instanceof PrivacyDialog && consent.isShowing());
        consent.findViewById(R.id.rb).performClick();
        assertTrue(splash.isFinishing());
    }

    @Test
    public void agreeingLogsInAndOpensTheMainScreen() {
        Intent next = agreeAndCloseAd();
        assertEquals(NewMainActivity.class.getName(), next.getComponent().getClassName());
        // After closing the ad, a token and the user are both stored, and the user's id is "1".
        assertNotNull(SessionStore.getToken().getAccessToken());
        assertEquals("1", SessionStore.getUser().getId());
    }

    @Test
    public void theStoredConfigRoutesToTheWelcomeOrTheLoginScreen() {
        // guidePage 1 in the server config sends the splash to WelcomeActivity, and the value is
        // also kept in SessionStore's config.
        backend.server.config.put("guidePage", 1);
        assertEquals(WelcomeActivity.class.getName(), agreeAndCloseAd().getComponent().getClassName());
        assertEquals(1, SessionStore.getConfig().getGuidePage());

        // For the second run guidePage is 0, forcedLogin is 1 and the two stored preference flags
        // are set; with all four, the splash starts LoginActivity.
        backend.server.config.put("guidePage", 0);
        backend.server.config.put("forcedLogin", 1);
        PrefsHelper.putBooleanPref(RuntimeEnvironment.getApplication(), "sp_key_enter_welcome", true);
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit().putBoolean("save_use_argee_data", true).commit();
        assertEquals(LoginActivity.class.getName(), agreeAndCloseAd().getComponent().getClassName());
    }

    @Test
    public void aFailedLoginShowsTheExitDialog() {
        // With the server stopped, the login fails and the splash reports it through an
        // AlertDialog whose message is the l5 string.
        backend.server.stop();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        ShadowDialog.getLatestDialog().findViewById(R.id.a1c).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.ad_close).performClick();
        TestBackend.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        assertEquals(splash.getString(R.string.l5), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
    }

    @Test
    public void welcomePagesLeadToTheMainScreen() {
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        // Clicking a0v on page 0 and then on page 1 advances the pager one page each time; a0s on
        // the last page starts NewMainActivity.
        welcome.pageViews.get(0).findViewById(R.id.a0v).performClick();
        assertEquals(1, welcome.viewPager.getCurrentItem());
        welcome.pageViews.get(1).findViewById(R.id.a0v).performClick();
        assertEquals(2, welcome.viewPager.getCurrentItem());
        welcome.pageViews.get(2).findViewById(R.id.a0s).performClick();
        assertEquals(NewMainActivity.class.getName(), shadowOf(welcome).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theSplashReturnsOnlyAfterALongEnoughBackgroundGap() throws Exception {
        shadowOf((ActivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.ACTIVITY_SERVICE))
                .setProcesses(new ArrayList<>());
        ActivityController<ErrorActivity> screen = Robolectric.buildActivity(ErrorActivity.class).setup();
        // A full pause/stop/restart cycle run at once is too short a gap, so no activity is
        // started.
        screen.pause().stop().restart().start().resume();
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        screen.pause().stop();
        Field background = AssistantApp.class.getDeclaredField("sBackgroundTime");
        background.setAccessible(true);
        // sBackgroundTime is static, so the Field is read and written with a null receiver. Moving
        // it back 660,000 ms (11 × 60 × 1000) between stop() and restart() makes the gap seen on
        // return at least 11 minutes, and that starts SplashActivity.
        background.setLong(null, background.getLong(null) - 11 * 60 * 1000L);
        screen.restart().start().resume();
        assertEquals(SplashActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }
}
