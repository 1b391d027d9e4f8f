package com.tordabex.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;

import com.tordabex.TestBackend;
import com.tordabex.config.SessionStore;
import com.tordabex.home.View.AdDialog;
import com.tordabex.home.dialog.PrivacyDialog;
import com.location.xiaoba.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    private TestBackend backend;

    @Before
    public void setUp() throws Exception {
        backend = new TestBackend();
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    /** Agrees to the terms, closes the ad and returns the screen the splash routes to. */
    private Intent agreeAndCloseAd() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        ShadowDialog.getLatestDialog().findViewById(R.id.a1c).performClick();
        Dialog ad = ShadowDialog.getLatestDialog();
        assertTrue(ad instanceof AdDialog);
        ad.findViewById(R.id.ad_close).performClick();
        Intent[] next = new Intent[1];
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
        assertNotNull(SessionStore.getToken().getAccessToken());
        assertEquals("1", SessionStore.getUser().getId());
    }
}
