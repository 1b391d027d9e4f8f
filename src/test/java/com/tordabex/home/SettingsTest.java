package com.tordabex.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.location.xiaoba.R;
import com.tordabex.TestBackend;
import com.tordabex.bean.ConfigBean;
import com.tordabex.bean.TokenBean;
import com.tordabex.config.SessionStore;
import com.tordabex.home.device.PrefsHelper;
import com.tordabex.home.dialog.ConfirmDialog;
import com.tordabex.home.dialog.NoticeDialog;
import com.tordabex.home.dialog.UpdateDialog;
import com.tordabex.widgets.UpdateDialogState;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h800dp")
public class SettingsTest {

    @Rule
    public final TestBackend backend = new TestBackend();

    @Before
    public void setUp() throws Exception {
        backend.loginAnonymously();
    }

    private static void clickRow(Activity activity, int listId, int position) {
        RecyclerView list = activity.findViewById(listId);
        TestBackend.waitFor(() -> list.findViewHolderForAdapterPosition(position) != null);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    private static void config(int forcedLogin, int smsLogin) {
        ConfigBean config = new ConfigBean();
        config.setForcedLogin(forcedLogin);
        config.setSmsLogin(smsLogin);
        SessionStore.saveConfig(config);
    }

    @Test
    public void theSettingsScreenShowsTheUserInTheLayoutOfTheTokensMode() {
        ActivityController<SettingActivity> screen = Robolectric.buildActivity(SettingActivity.class).setup();
        SettingActivity settings = screen.get();
        TextView id = settings.findViewById(R.id.zf);
        TestBackend.waitFor(() -> id.getText().length() > 0);
        assertEquals("ID: 00001", id.getText().toString());
        assertEquals(settings.getString(R.string.tq), ((TextView) settings.findViewById(R.id.zt)).getText().toString());
        assertEquals(View.VISIBLE, settings.findViewById(R.id.rd).getVisibility());

        TokenBean restricted = SessionStore.getToken();
        restricted.setAm(1);
        SessionStore.saveToken(restricted);
        screen.pause().resume();
        assertEquals(View.VISIBLE, settings.findViewById(R.id.a1d).getVisibility());
        clickRow(settings, R.id.a1e, 2);
        assertEquals(WebInBrowserActivity.class.getName(), shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
        settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        assertEquals(View.GONE, settings.findViewById(R.id.rd).getVisibility());
        assertEquals(View.VISIBLE, settings.findViewById(R.id.a1d).getVisibility());
    }

    @Test
    public void theSettingsPageOfTheMainScreenShowsTheUserAndOpensHelp() {
        NewMainActivity main = Robolectric.buildActivity(NewMainActivity.class).setup().get();
        ((ViewPager) main.findViewById(R.id.main_pager)).setCurrentItem(3, false);
        TestBackend.waitFor(() -> main.findViewById(R.id.zf) != null && ((TextView) main.findViewById(R.id.zf)).getText().length() > 0);
        assertEquals("ID: 00001", ((TextView) main.findViewById(R.id.zf)).getText().toString());

        clickRow(main, R.id.re, 1);
        Intent help = shadowOf(main).getNextStartedActivity();
        assertEquals(UseHelpActivity.class.getName(), help.getComponent().getClassName());
        UseHelpActivity helpPage = Robolectric.buildActivity(UseHelpActivity.class, help).setup().get();
        helpPage.findViewById(R.id.ov).performClick();
        assertTrue(ShadowDialog.getLatestDialog() instanceof NoticeDialog);
    }

    @Test
    public void theUpdateCheckOffersTheNewVersionOrSaysThereIsNone() {
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        clickRow(settings, R.id.re, 4);
        TestBackend.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(settings.getString(R.string.wf), ShadowToast.getTextOfLatestToast());

        backend.server.update.put("title", "2.0");
        backend.server.update.put("download", "https://example.com/app.apk");
        backend.server.update.put("version", "2.0");
        backend.server.update.put("type", 1);
        int[] buttons = {R.id.n6, R.id.yl, R.id.ym, R.id.gc};
        for (int button : buttons) {
            clickRow(settings, R.id.re, 4);
            TestBackend.waitFor(() -> ShadowDialog.getLatestDialog() instanceof UpdateDialog && ShadowDialog.getLatestDialog().isShowing());
            assertTrue(UpdateDialogState.showing);
            Dialog update = ShadowDialog.getLatestDialog();
            update.findViewById(button).performClick();
            assertFalse(update.isShowing());
        }
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(settings);
        assertEquals(Intent.ACTION_VIEW, shadowOf(settings).getNextStartedActivity().getAction());
        assertEquals(settings.getPackageName() + "_2.0", prefs.getString("skip_this_version", null));
        assertFalse(prefs.getBoolean("app_update_dialog", true));
    }

    @Test
    public void logoutClearsTheLoginOrRestartsItWhenLoginIsForced() {
        config(0, 1);
        PrefsHelper.putBooleanPref(RuntimeEnvironment.getApplication(), "sp_key_is_login", true);
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        clickRow(settings, R.id.re, 5);
        assertTrue(ShadowDialog.getLatestDialog() instanceof ConfirmDialog);
        ShadowDialog.getLatestDialog().findViewById(R.id.a1c).performClick();
        assertEquals("已退出登录", ShadowToast.getTextOfLatestToast());
        assertFalse(PrefsHelper.getBooleanPref(settings, "sp_key_is_login"));

        config(1, 1);
        PrefsHelper.putBooleanPref(RuntimeEnvironment.getApplication(), "sp_key_is_login", true);
        settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        clickRow(settings, R.id.re, 5);
        ShadowDialog.getLatestDialog().findViewById(R.id.a1c).performClick();
        Intent login = shadowOf(settings).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertTrue((login.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        assertFalse(PrefsHelper.getBooleanPref(settings, "sp_key_is_login"));
    }

    @Test
    public void aRowOpensItsWebPage() {
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        clickRow(settings, R.id.re, 2);
        Intent page = shadowOf(settings).getNextStartedActivity();
        assertEquals(WebInBrowserActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("https://www.app-service.example/yinsi.html", page.getStringExtra("url"));
        assertNull(shadowOf(settings).getNextStartedActivity());
    }
}
