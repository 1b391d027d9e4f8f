package com.tordabex.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.tordabex.TestBackend;
import com.tordabex.home.device.PrefsHelper;
import com.location.xiaoba.R;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    private static final String PHONE = "13800000000";
    @Rule
    public final TestBackend backend = new TestBackend();
    private LoginActivity login;

    @Before
    public void setUp() throws Exception {
        backend.loginAnonymously();
        login = Robolectric.buildActivity(LoginActivity.class).setup().get();
    }

    private void enter(String phone, String code) {
        ((EditText) login.findViewById(R.id.lr)).setText(phone);
        ((EditText) login.findViewById(R.id.oq)).setText(code);
        login.findViewById(R.id.om).performClick();
    }

    private String requestCode() throws Exception {
        ((EditText) login.findViewById(R.id.lr)).setText(PHONE);
        login.findViewById(R.id.oo).performClick();
        TestBackend.waitFor(() -> "验证码已发送".equals(ShadowToast.getTextOfLatestToast()));
        return backend.smsCode(PHONE);
    }

    private static String wrong(String code) {
        return code.equals("111111") ? "222222" : "111111";
    }

    @Test
    public void inputIsCheckedInOrderBeforeAnyRequest() {
        enter("1380000", "1234");
        assertEquals(login.getString(R.string.b0), ShadowToast.getTextOfLatestToast());
        enter(PHONE, "");
        assertEquals(login.getString(R.string.az), ShadowToast.getTextOfLatestToast());
        enter(PHONE, "1234");
        assertEquals(login.getString(R.string.ay), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theServersCodeLogsInAndOpensTheAccountPage() throws Exception {
        String code = requestCode();
        login.findViewById(R.id.or).performClick();
        enter(PHONE, wrong(code));
        TestBackend.waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());

        enter(PHONE, code);
        Intent[] next = new Intent[1];
        TestBackend.waitFor(() -> (next[0] = shadowOf(login).getNextStartedActivity()) != null);
        assertEquals(AccountActivity.class.getName(), next[0].getComponent().getClassName());
        assertTrue(PrefsHelper.getBooleanPref(login, "sp_key_is_login"));
        AccountActivity account = Robolectric.buildActivity(AccountActivity.class, next[0]).setup().get();
        TextView phone = account.findViewById(R.id.zg);
        TestBackend.waitFor(() -> PHONE.contentEquals(phone.getText()));
        assertEquals(PHONE, phone.getText().toString());
    }

    @Test
    public void aLockedPhoneOpensTheErrorPage() throws Exception {
        String code = requestCode();
        login.findViewById(R.id.or).performClick();
        for (int i = 0; i < 4; i++) {
            int toasts = ShadowToast.shownToastCount();
            enter(PHONE, wrong(code));
            TestBackend.waitFor(() -> ShadowToast.shownToastCount() > toasts || shadowOf(login).peekNextStartedActivity() != null);
        }
        Intent error = shadowOf(login).getNextStartedActivity();
        assertEquals(ErrorActivity.class.getName(), error.getComponent().getClassName());
    }
}
