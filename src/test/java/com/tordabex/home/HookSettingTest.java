package com.tordabex.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.lib.client.core.AppContext;
import com.location.xiaoba.R;
import com.tordabex.bean.WifiBean;
import com.tordabex.home.device.WifiStorage;
import com.tordabex.home.dialog.WifiInputDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h800dp")
public class HookSettingTest {

    private HookSettingActivity settings;
    private final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());

    @Before
    public void setUp() throws Exception {
        CloningTest.install("com.example.game", true);
        AppContext.get().installPackage("com.example.game", "/data/app/game.apk");
        AppContext.get().installPackage("com.example.chat", "/data/app/chat.apk");
        Intent start = new Intent(RuntimeEnvironment.getApplication(), HookSettingActivity.class)
                .putExtra("package", "com.example.game").putExtra("name", "")
                .putStringArrayListExtra("selected", new ArrayList<>());
        settings = Robolectric.buildActivity(HookSettingActivity.class, start).setup().get();
    }

    private RecyclerView list(Dialog dialog) {
        RecyclerView list = dialog.findViewById(R.id.dialog_list);
        list.measure(0, 0);
        list.layout(0, 0, 600, 600);
        return list;
    }

    private void clickHook(int position) {
        ((RecyclerView) settings.findViewById(R.id.hook_list)).getChildAt(position).performClick();
    }

    @Test
    public void theSettingsListTheFakesAndTheLocationRowOpensTheHistory() {
        assertEquals("com.example.game", ((TextView) settings.findViewById(R.id.zc)).getText().toString());
        RecyclerView hooks = settings.findViewById(R.id.hook_list);
        assertEquals(3, hooks.getChildCount());
        clickHook(0);
        assertEquals(HistoryLocationActivity.class.getName(), shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aWifiIsAddedOnlyWithNameAndMacThenSelectedAndHighlighted() {
        clickHook(1);
        Dialog wifiDialog = ShadowAlertDialog.getLatestDialog();
        wifiDialog.findViewById(R.id.dialog_add).performClick();
        Dialog input = ShadowDialog.getLatestDialog();
        assertTrue(input instanceof WifiInputDialog);
        ((EditText) input.findViewById(R.id.a0x)).setText("00:11:22:33:44:55");
        input.findViewById(R.id.a1c).performClick();
        assertEquals("wifi名称不能为空", ShadowToast.getTextOfLatestToast());
        assertTrue(input.isShowing());
        ((EditText) input.findViewById(R.id.a0y)).setText("Office");
        input.findViewById(R.id.a1c).performClick();
        assertFalse(input.isShowing());
        assertEquals("Office", WifiStorage.getWifiList(settings).get(0).getSSID());

        RecyclerView wifis = list(wifiDialog);
        wifis.getChildAt(0).performClick();
        assertEquals("Office", prefs.getString("wifi_ssid", null));
        assertEquals("00:11:22:33:44:55", prefs.getString("wifi_bssid", null));
        assertTrue(prefs.getBoolean("wifi_modify_switch", false));
        assertEquals(Color.GRAY, ((ColorDrawable) wifis.getChildAt(0).findViewById(R.id.a10).getBackground()).getColor());
    }

    @Test
    public void afterARemovalOnlyTheSelectedWifiStaysHighlighted() {
        List<WifiBean> stored = new ArrayList<>();
        for (String name : new String[]{"Home", "Office", "Cafe"}) {
            WifiBean wifi = new WifiBean();
            wifi.setSSID(name);
            wifi.setBSSID(name + "-mac");
            stored.add(wifi);
        }
        WifiStorage.saveWifiList(settings, stored);
        prefs.edit().putString("wifi_ssid", "Office").putString("wifi_bssid", "Office-mac").putBoolean("wifi_modify_switch", true).apply();
        clickHook(1);
        RecyclerView wifis = list(ShadowAlertDialog.getLatestDialog());
        // rows are rebound in place, with no change animation
        wifis.setItemAnimator(null);
        wifis.getChildAt(0).performLongClick();
        list(ShadowAlertDialog.getLatestDialog());
        for (int row = 0; row < 2; row++) {
            View item = wifis.findViewHolderForAdapterPosition(row).itemView;
            String name = ((TextView) item.findViewById(R.id.a12)).getText().toString();
            assertEquals(name, "Office".equals(name) ? Color.GRAY : Color.WHITE, ((ColorDrawable) item.findViewById(R.id.a10).getBackground()).getColor());
        }
    }

    @Test
    public void aChosenScreenSizeIsStoredAndHighlighted() {
        clickHook(2);
        RecyclerView sizes = list(ShadowAlertDialog.getLatestDialog());
        sizes.getChildAt(2).performClick();
        String chosen = ((TextView) sizes.getChildAt(2).findViewById(R.id.cs)).getText().toString();
        assertEquals(chosen, prefs.getString("shoose_size", null));
        assertEquals(Color.GRAY, ((ColorDrawable) sizes.getChildAt(2).getBackground()).getColor());
        assertEquals(Color.WHITE, ((ColorDrawable) sizes.getChildAt(1).getBackground()).getColor());
    }

    @Test
    public void theAddedAppsSwitchKeepsItsStateWhenRebound() {
        RecyclerView apps = settings.findViewById(R.id.hook_apps);
        assertEquals(2, apps.getChildCount());
        int chat = "com.example.chat".contentEquals(((TextView) apps.getChildAt(0).findViewById(R.id.dd)).getText()) ? 0 : 1;
        Switch toggle = apps.getChildAt(chat).findViewById(R.id.df);
        assertFalse(toggle.isChecked());
        toggle.performClick();
        apps.getAdapter().notifyDataSetChanged();
        apps.measure(0, 0);
        apps.layout(0, 0, 600, 600);
        assertTrue(((Switch) apps.getChildAt(chat).findViewById(R.id.df)).isChecked());
    }
}
