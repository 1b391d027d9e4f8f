package com.tordabex.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;

import com.location.xiaoba.R;
import com.tordabex.TestBackend;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class FeedbackTest {

    @Rule
    public final TestBackend backend = new TestBackend();

    @Test
    public void feedbackNeedsARemarkAndAPhoneAndIsSent() {
        FeedbackActivity feedback = Robolectric.buildActivity(FeedbackActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), FeedbackActivity.class)).setup().get();
        feedback.findViewById(R.id.y2).performClick();
        feedback.findViewById(R.id.z_).performClick();
        assertEquals(feedback.getString(R.string.hm), ShadowToast.getTextOfLatestToast());
        ((EditText) feedback.findViewById(R.id.jc)).setText("定位不准");
        feedback.findViewById(R.id.z_).performClick();
        assertEquals(feedback.getString(R.string.hl), ShadowToast.getTextOfLatestToast());
        assertTrue(backend.server.feedback.isEmpty());

        ((EditText) feedback.findViewById(R.id.jb)).setText("13800000000");
        feedback.findViewById(R.id.z_).performClick();
        TestBackend.waitFor(feedback::isFinishing);
        assertEquals(feedback.getString(R.string.hp), ShadowToast.getTextOfLatestToast());
        assertEquals("定位不准", backend.server.feedback.get(0).getString("rm"));
        assertEquals(2, backend.server.feedback.get(0).getIntValue("ty"));
    }
}
