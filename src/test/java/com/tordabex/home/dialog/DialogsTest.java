/*
 * Exercises the app's small dialogs on a plain Robolectric activity, recording each listener
 * callback in calls so a test can check which buttons reach their listener and in what order.
 * TrialDialog's trial button depends on the token and config saved through SessionStore.
 * CountdownDialog runs on the real clock, so its tests align to the start of a second, sleep, and
 * then idle the main looper before reading the three time fields.
 */
package com.tordabex.home.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.location.xiaoba.R;
import com.tordabex.bean.ConfigBean;
import com.tordabex.bean.TokenBean;
import com.tordabex.config.SessionStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DialogsTest {

    /**
     * JUnit makes a new instance per test, so each test starts with its own activity and an empty
     * calls list.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final List<String> calls = new ArrayList<>();

    /**
     * With am 1 and freeExperience 1 the trial button k4 is GONE; with am 0 and 1 it is VISIBLE.
     */
    private void trialEligibility(int am, int freeExperience) {
        TokenBean token = new TokenBean();
        token.setAm(am);
        SessionStore.saveToken(token);
        ConfigBean config = new ConfigBean();
        config.setFreeexPerience(freeExperience);
        SessionStore.saveConfig(config);
    }

    /**
     * Each call builds and shows a new dialog whose callbacks append "trial" or "buy" to calls.
     */
    private TrialDialog trial() {
        TrialDialog dialog = new TrialDialog(activity, new TrialDialog.TrialListener() {
            @Override
            public void onTrial() {
                calls.add("trial");
            }

            @Override
            public void onBuy() {
                calls.add("buy");
            }
        });
        dialog.show();
        return dialog;
    }

    @Test
    public void theTrialButtonShowsOnlyForFullModeWithFreeExperience() {
        trialEligibility(1, 1);
        assertEquals(View.GONE, trial().findViewById(R.id.k4).getVisibility());
        trialEligibility(0, 1);
        TrialDialog dialog = trial();
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.k4).getVisibility());
        dialog.findViewById(R.id.k4).performClick();
        // k4 on one dialog gives "trial" and zr on a second gives "buy", while gr on a third only
        // closes it, so calls ends as [trial, buy].
        trial().findViewById(R.id.zr).performClick();
        dialog = trial();
        dialog.findViewById(R.id.gr).performClick();
        assertFalse(dialog.isShowing());
        assertEquals(List.of("trial", "buy"), calls);
    }

    @Test
    public void confirmHintAndNoticeButtons() {
        ConfirmDialog confirm = new ConfirmDialog(activity, "t", "c", () -> calls.add("confirm"));
        confirm.show();
        // rb adds nothing to calls, while a1c on the re-shown dialog runs the confirm action once.
        confirm.findViewById(R.id.rb).performClick();
        confirm.show();
        confirm.findViewById(R.id.a1c).performClick();
        assertEquals(List.of("confirm"), calls);
        Dialog[] closers = {new HintDialog(activity), new NoticeDialog(activity)};
        for (Dialog dialog : closers) {
            dialog.show();
            dialog.findViewById(R.id.a1c).performClick();
            assertFalse(dialog.isShowing());
        }
    }

    /** Waits until the current second has at least 700 ms left, so a test's own second matches the dialog's. */
    private static void startOfSecond() throws InterruptedException {
        // Example: at 1,234,567 ms the remainder is 567, so this sleeps in 20 ms steps until the
        // remainder is at most 300, early in the next second.
        while (System.currentTimeMillis() % 1000 > 300) {
            Thread.sleep(20);
        }
    }

    private static String shown(CountdownDialog countdown) {
        // Reads as hours:minutes:seconds; 3725 seconds left shows as "1:2:5".
        return ((TextView) countdown.j(R.id.l2)).getText() + ":" + ((TextView) countdown.j(R.id.pz)).getText()
                + ":" + ((TextView) countdown.j(R.id.uz)).getText();
    }

    @Test
    public void theCountdownClosesOnlyWhenItsTimeIsUp() throws Exception {
        startOfSecond();
        long start = System.currentTimeMillis();
        // The end is given in whole seconds. With start = 5,000,200 ms the end is second 5,002, so
        // at start + 1500 (second 5,001) one second is left. At start + 2500 (second 5,002) none
        // is left, and the dialog has closed.
        CountdownDialog countdown = new CountdownDialog(activity, start / 1000 + 2);
        countdown.show();
        Thread.sleep(start + 1500 - System.currentTimeMillis());
        // idle() runs the work queued on the main looper, so the dialog's latest update is applied
        // before the check.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("0:0:1", shown(countdown));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        Thread.sleep(start + 2500 - System.currentTimeMillis());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("0:0:0", shown(countdown));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void theCountdownTicksAndItsButtonsReachTheListener() throws Exception {
        startOfSecond();
        CountdownDialog countdown = new CountdownDialog(activity, System.currentTimeMillis() / 1000 + 3725);
        countdown.setListener(new CountdownDialog.CountdownListener() {
            @Override
            public void onCancel() {
                calls.add("cancel");
            }

            @Override
            public void onConfirm() {
                calls.add("confirm");
            }
        });
        countdown.show();
        // startOfSecond left at least 700 ms in this second, so after 100 ms the full 3725
        // seconds, 1:2:5, still show.
        Thread.sleep(100);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("1:2:5", shown(countdown));
        // fa reaches onCancel and fc reaches onConfirm while the dialog stays up; fb then closes
        // it.
        countdown.j(R.id.fa).performClick();
        countdown.j(R.id.fc).performClick();
        assertEquals(List.of("cancel", "confirm"), calls);
        countdown.j(R.id.fb).performClick();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }
}
