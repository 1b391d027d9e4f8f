/*
 * Robolectric tests of NewMainActivity's app picker, each run after an anonymous login against the
 * test server. Helpers install test packages into the shadow package manager, each backed by a
 * small zip whose lib folders set the native ABIs. A second helper clicks a package's row once the
 * list shows it. The tests cover four cases. A launchable app is added to AppContext and launched,
 * twice. Arm64-only apps are refused with toast jd, except that one package instead shows an
 * AlertDialog2 that opens the configured connect link, unless the token's am is 1. A
 * non-launchable app opens HookSettingActivity on its second click. An app is added from an APK
 * picked through the install_apk button.
 */
package com.tordabex.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;

import androidx.recyclerview.widget.RecyclerView;

import com.app.lib.client.core.AppContext;
import com.location.xiaoba.R;
import com.tordabex.TestBackend;
import com.tordabex.bean.ConfigBean;
import com.tordabex.bean.TokenBean;
import com.tordabex.config.SessionStore;
import com.tordabex.home.dialog.AlertDialog2;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

@RunWith(RobolectricTestRunner.class)
public class CloningTest {

    private final Application app = RuntimeEnvironment.getApplication();
    @Rule
    public final TestBackend backend = new TestBackend();

    @Before
    public void setUp() throws Exception {
        backend.loginAnonymously();
    }

    /** Installs a package on the device from an APK with native code for the given ABIs. */
    static void install(String packageName, boolean launcher, String... abis) throws Exception {
        // Each call writes a new temp file. The entries have names but no content: a manifest
        // entry, plus lib/<abi>/libmain.so for each ABI, for example lib/arm64-v8a/libmain.so.
        File apk = File.createTempFile(packageName, ".apk");
        try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(apk))) {
            zip.putNextEntry(new ZipEntry("AndroidManifest.xml"));
            for (String abi : abis) {
                zip.putNextEntry(new ZipEntry("lib/" + abi + "/libmain.so"));
            }
        }
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = packageName;
        // sourceDir points at that zip, so code that inspects the package's file sees the lib
        // entries.
        info.applicationInfo.sourceDir = apk.getPath();
        // The label is the package name, which is the text that row() matches in the picker.
        info.applicationInfo.nonLocalizedLabel = packageName;
        PackageManager pm = RuntimeEnvironment.getApplication().getPackageManager();
        shadowOf(pm).installPackage(info);
        // Without the launcher activity and its MAIN/LAUNCHER filter the package has no launch
        // intent, which the third test relies on.
        if (launcher) {
            ComponentName main = new ComponentName(packageName, packageName + ".Main");
            shadowOf(pm).addActivityIfNotPresent(main);
            IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
            filter.addCategory(Intent.CATEGORY_LAUNCHER);
            shadowOf(pm).addIntentFilterForActivity(main, filter);
        }
    }

    /** Opens the main screen on the app picker and clicks the package's row. */
    private NewMainActivity clickInPicker(NewMainActivity main, String packageName) {
        if (main == null) {
            // A null main builds a fresh activity; passing one in reuses that screen for another
            // click.
            main = Robolectric.buildActivity(NewMainActivity.class).setup().get();
        }
        RecyclerView list = main.findViewById(R.id.v3);
        // The list fills asynchronously, so this waits until the row is among the laid-out
        // children.
        TestBackend.waitFor(() -> row(list, packageName) != null);
        row(list, packageName).performClick();
        return main;
    }

    /**
     * Searches only the children currently attached to the RecyclerView, so a row scrolled out of
     * view gives null.
     */
    private static android.view.View row(RecyclerView list, String label) {
        for (int i = 0; i < list.getChildCount(); i++) {
            android.widget.TextView text = list.getChildAt(i).findViewById(R.id.dd);
            if (text != null && label.contentEquals(text.getText())) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    @Test
    public void aPickedAppIsAddedToTheEngineAndLaunchedThere() throws Exception {
        install("com.example.game", true, "armeabi-v7a");
        NewMainActivity main = clickInPicker(null, "com.example.game");
        assertTrue(AppContext.get().isAppInstalled("com.example.game"));
        // getNextStartedActivity consumes the recorded intent, so the check after the second click
        // sees only that click's launch.
        Intent launched = shadowOf(app).getNextStartedActivity();
        assertEquals("com.example.game", launched.getComponent().getPackageName());

        // A second click on an app that is already added launches it again.
        clickInPicker(main, "com.example.game");
        assertEquals("com.example.game", shadowOf(app).getNextStartedActivity().getComponent().getPackageName());
    }

    @Test
    public void anArm64OnlyAppIsRefusedAndWechatOffersToConnect() throws Exception {
        install("com.example.big", true, "arm64-v8a");
        install("com.tencent.mm", true, "arm64-v8a");
        ConfigBean config = new ConfigBean();
        // The config's connect link is what the dialog button is expected to open.
        config.setConnectwechat("https://example.com/connect");
        SessionStore.saveConfig(config);

        NewMainActivity main = clickInPicker(null, "com.example.big");
        assertEquals(app.getString(R.string.jd), ShadowToast.getTextOfLatestToast());
        assertFalse(AppContext.get().isAppInstalled("com.example.big"));

        clickInPicker(main, "com.tencent.mm");
        assertTrue(ShadowDialog.getLatestDialog() instanceof AlertDialog2);
        // Clicks a1c in the dialog; the assertion below expects a started intent whose data is the
        // connect link.
        ShadowDialog.getLatestDialog().findViewById(R.id.a1c).performClick();
        assertEquals("https://example.com/connect", shadowOf(main).getNextStartedActivity().getDataString());

        TokenBean restricted = SessionStore.getToken();
        // With am set to 1 in the stored token, the same click gives toast jd instead of the
        // dialog.
        restricted.setAm(1);
        SessionStore.saveToken(restricted);
        clickInPicker(main, "com.tencent.mm");
        assertEquals(app.getString(R.string.jd), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void anAddedAppThatCannotBeLaunchedOpensItsSettings() throws Exception {
        install("com.example.service", false);
        NewMainActivity main = clickInPicker(null, "com.example.service");
        // The first click adds the app and shows toast vv. The second click opens
        // HookSettingActivity with the package name in the extra "package".
        assertEquals(app.getString(R.string.vv), ShadowToast.getTextOfLatestToast());
        clickInPicker(main, "com.example.service");
        Intent settings = shadowOf(main).getNextStartedActivity();
        assertEquals(HookSettingActivity.class.getName(), settings.getComponent().getClassName());
        assertEquals("com.example.service", settings.getStringExtra("package"));
    }

    @Test
    public void thePickersButtonAddsTheAppInAPickedApkFile() throws Exception {
        NewMainActivity main = Robolectric.buildActivity(NewMainActivity.class).setup().get();
        main.findViewById(R.id.install_apk).performClick();
        // The click starts a content picker for the APK MIME type, recorded as a start for result.
        ShadowActivity.IntentForResult picker = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, picker.intent.getAction());
        assertEquals("application/vnd.android.package-archive", picker.intent.getType());

        File apk = File.createTempFile("picked", ".apk");
        PackageInfo archive = new PackageInfo();
        archive.packageName = "com.example.picked";
        // Registers archive info for the temp file's path, so reading that file yields
        // com.example.picked.
        shadowOf(app.getPackageManager()).setPackageArchiveInfo(apk.getPath(), archive);
        // Delivers the picked file's URI as a successful result; the check after it expects that
        // package added to AppContext.
        shadowOf(main).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(apk)));
        assertTrue(AppContext.get().isAppInstalled("com.example.picked"));
    }
}
