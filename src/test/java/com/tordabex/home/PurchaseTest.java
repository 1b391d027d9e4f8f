package com.tordabex.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.location.xiaoba.R;
import com.location.xiaoba.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.tordabex.TestBackend;
import com.tordabex.bean.ConfigBean;
import com.tordabex.config.SessionStore;
import com.tordabex.home.dialog.SingleActionDialog;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class PurchaseTest {

    @Rule
    public final TestBackend backend = new TestBackend();
    private Intent payIntent;

    @Before
    public void setUp() throws Exception {
        backend.loginAnonymously();
        ConfigBean config = new ConfigBean();
        config.setShowPurchaseFail(1);
        SessionStore.saveConfig(config);

        AccountActivity account = Robolectric.buildActivity(AccountActivity.class).setup().get();
        RecyclerView items = account.findViewById(R.id.account_items);
        TestBackend.waitFor(() -> items.getChildCount() == 2);
        items.getChildAt(0).performClick();
        ShadowActivity.IntentForResult started = shadowOf(account).getNextStartedActivityForResult();
        assertEquals(9000, started.requestCode);
        payIntent = started.intent;
    }

    private ActivityController<PayModeSelectActivity> payWith(int channel) {
        ActivityController<PayModeSelectActivity> pay = Robolectric.buildActivity(PayModeSelectActivity.class, payIntent).setup();
        RecyclerView channels = pay.get().findViewById(R.id.se);
        TestBackend.waitFor(() -> channels.getChildCount() == 2);
        channels.getChildAt(channel).performClick();
        pay.get().findViewById(R.id.sc).performClick();
        TestBackend.waitFor(() -> backend.server.orders.size() > 0);
        return pay;
    }

    @Test
    public void alipayEndsUnpaidWithTheRetryDialog() {
        PayModeSelectActivity pay = payWith(0).get();
        TestBackend.waitFor(() -> ShadowDialog.getLatestDialog() instanceof SingleActionDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(backend.server.orders.get(0).getBooleanValue("paid"));
        assertFalse(pay.isFinishing());
    }

    @Test
    public void wechatEndsUnpaidWithTheRetryDialog() {
        ActivityController<PayModeSelectActivity> pay = payWith(1);
        assertEquals(2, backend.server.orders.get(0).getIntValue("payid"));
        pay.pause();
        PayResp cancelled = new PayResp();
        cancelled.errCode = PayResp.ErrCode.ERR_USER_CANCEL;
        Robolectric.buildActivity(WXPayEntryActivity.class).setup().get().onResp(cancelled);
        pay.resume();
        assertTrue(ShadowDialog.getLatestDialog() instanceof SingleActionDialog);
        assertFalse(pay.get().isFinishing());
    }
}
