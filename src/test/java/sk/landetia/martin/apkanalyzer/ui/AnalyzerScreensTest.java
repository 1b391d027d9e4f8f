/*
 * Drives the analyzer screens through their views: the main pager and AppDetailActivity are built
 * with Robolectric and pages are switched by index. Checks read texts and click views found by
 * walking the view tree. Content appears after setup, so each check first waits with
 * TestBackend.waitFor until the expected text or state shows, then asserts with the collected
 * texts in the failure message. The helpers at the end locate the toolbar, a detail page's
 * fragment view and TextViews by exact text.
 */
package sk.landetia.martin.apkanalyzer.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewAnimator;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.location.xiaoba.R;
import com.tordabex.TestBackend;
import com.tordabex.home.NewMainActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import sk.landetia.martin.apkanalyzer.TestPackages;
import sk.landetia.martin.apkanalyzer.ui.appdetail.AppDetailActivity;
import sk.landetia.martin.apkanalyzer.ui.appdetail.AppDetailFragmentViewModel;

/**
 * The inspection screens as a user opens them: the main screen's app and permission pages, and
 * the detail screen of an installed test package.
 */
@RunWith(RobolectricTestRunner.class)
public class AnalyzerScreensTest {
    @Rule
    public final TestBackend backend = new TestBackend();

    @Before
    public void setUp() throws Exception {
        // Every test starts with the inspected package installed, so it appears in the main lists
        // and its detail screen loads.
        TestPackages.installInspectedPackage();
    }

    @Test
    public void appListShowsThePackageAndOpensItsDetail() {
        NewMainActivity main = mainPage(1);
        // Page 1 of the main pager lists apps. The row is the parent of the TextView whose text is
        // exactly the package name, and clicking it starts AppDetailActivity with the intent read
        // below.
        TestBackend.waitFor(() -> find(main.findViewById(R.id.main_pager), TestPackages.PACKAGE) != null);
        ((View) find(main.findViewById(R.id.main_pager), TestPackages.PACKAGE).getParent()).performClick();

        Intent next = shadowOf(main).getNextStartedActivity();
        AppDetailActivity detail = Robolectric.buildActivity(AppDetailActivity.class, next).setup().get();
        TestBackend.waitFor(() -> texts(toolbar(detail)).contains(TestPackages.LABEL));
        assertTrue(texts(toolbar(detail)).toString(), texts(toolbar(detail)).contains(TestPackages.LABEL));
    }

    @Test
    public void detailPagesListThePackagesItems() {
        AppDetailActivity detail = openDetail(TestPackages.PACKAGE);
        // Page i must show expected[i]. In order, the pages show the info, the certificate
        // subject, one component of each kind with the provider's authority, the granted CAMERA
        // permission, the signature-level defined permission and the feature.
        String[][] expected = {{TestPackages.PACKAGE, "2.5 (25)"}, {"CN=Test Signer,O=Example"}, {TestPackages.ACTIVITY},
                {TestPackages.SERVICE}, {TestPackages.RECEIVER}, {TestPackages.PROVIDER, TestPackages.AUTHORITY},
                {"android.permission.CAMERA", "Granted"}, {TestPackages.DEFINED_PERMISSION, "Signature"}, {TestPackages.FEATURE}};
        for (int i = 0; i < expected.length; i++) {
            List<String> items = Arrays.asList(expected[i]);
            View page = showPage(detail, i);
            TestBackend.waitFor(() -> texts(page).containsAll(items));
            assertTrue(i + ": " + texts(page), texts(page).containsAll(items));
        }
    }

    @Test
    public void manifestPageShowsTheManifestXml() {
        // The app's own package is opened here, not the test package; page 9 follows the nine
        // pages checked above and shows the manifest text.
        AppDetailActivity detail = openDetail(TestPackages.context().getPackageName());
        TextView text = showPage(detail, 9).findViewById(R.id.analyzer_manifest_text);
        TestBackend.waitFor(() -> text.length() > 0);
        assertTrue(text.getText().toString(), text.getText().toString().contains("package=\"" + TestPackages.context().getPackageName() + "\""));
    }

    /**
     * Native graphics mode lays views out with real sizes, which the check that the permission
     * name ends at or before its "2 apps" count depends on.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void permissionListCountsTheAppsOfEachPermissionReadably() {
        String shared = "android.permission.ACCESS_BACKGROUND_LOCATION";
        // Two extra packages each request the same permission, so its row counts 2 apps.
        for (String name : new String[]{"com.example.one", "com.example.two"}) {
            shadowOf(TestPackages.context().getPackageManager()).installPackage(
                    TestPackages.newPackage(name, new String[]{shared}, PackageInfo.REQUESTED_PERMISSION_GRANTED));
        }
        ViewPager pages = mainPage(2).findViewById(R.id.main_pager);
        TestBackend.waitFor(() -> find(pages, shared) != null);
        View name = find(pages, shared);
        View count = find((View) name.getParent(), "2 apps");

        assertTrue(name.getRight() + " > " + count.getLeft(), name.getRight() <= count.getLeft());
        // Clicking every visible ImageButton under the pager moves it from page 2 to page 1 once
        // the main looper is idled.
        for (View view : views(pages)) {
            if (view instanceof ImageButton && view.isShown()) {
                view.performClick();
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, pages.getCurrentItem());
    }

    @Test
    public void unknownPackageShowsTheErrorView() {
        AppDetailActivity detail = openDetail("no.such.pkg");
        // The error view mc sits in a ViewAnimator. The wait compares the displayed child index
        // with STATE_LOADING, so the view model's state numbers double as child indices.
        ViewAnimator states = (ViewAnimator) detail.findViewById(R.id.mc).getParent();
        TestBackend.waitFor(() -> states.getDisplayedChild() != AppDetailFragmentViewModel.STATE_LOADING);

        assertEquals(R.id.mc, states.getCurrentView().getId());
    }

    @Test
    public void iconOpensTheAppsSettingsAndNavigationClosesTheScreen() {
        AppDetailActivity detail = openDetail(TestPackages.PACKAGE);
        ViewGroup toolbar = toolbar(detail);
        TestBackend.waitFor(() -> texts(toolbar).contains(TestPackages.LABEL));
        for (View view : views(toolbar)) {
            // ImageButton is a subclass of ImageView, so it is excluded to click only the plain
            // icon; the icon opens the system app-details settings for the package.
            if (view instanceof ImageView && !(view instanceof ImageButton)) {
                view.performClick();
            }
        }
        Intent open = shadowOf(detail).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, open.getAction());
        assertEquals("package:" + TestPackages.PACKAGE, open.getDataString());

        for (View view : views(toolbar)) {
            if (view instanceof ImageButton) {
                view.performClick();
            }
        }
        TestBackend.waitFor(detail::isFinishing);
        assertTrue(detail.isFinishing());
    }

    /**
     * setCurrentItem with smoothScroll false switches pages at once, without a scroll animation.
     */
    private static NewMainActivity mainPage(int page) {
        NewMainActivity main = Robolectric.buildActivity(NewMainActivity.class).setup().get();
        ((ViewPager) main.findViewById(R.id.main_pager)).setCurrentItem(page, false);
        return main;
    }

    private static AppDetailActivity openDetail(String packageName) {
        return Robolectric.buildActivity(AppDetailActivity.class,
                AppDetailActivity.newIntent(TestPackages.context(), packageName)).setup().get();
    }

    private static ViewGroup toolbar(AppDetailActivity detail) {
        // Depends on the layout nesting: the toolbar is the first child of the view two levels
        // above the pager s3.
        return (ViewGroup) ((ViewGroup) detail.findViewById(R.id.s3).getParent().getParent()).getChildAt(0);
    }

    /** Shows the detail screen's page and returns its view. */
    private static View showPage(AppDetailActivity detail, int page) {
        ViewPager pager = detail.findViewById(R.id.s3);
        pager.setCurrentItem(page, false);
        // Idling lets the pager's fragment transactions commit before lookup. The tag is the one
        // FragmentPagerAdapter gives its page fragments, built from the pager id and position, in
        // the detail container fragment's child manager.
        shadowOf(Looper.getMainLooper()).idle();
        Fragment screen = detail.getSupportFragmentManager().findFragmentById(R.id.analyzer_detail_container);
        return screen.getChildFragmentManager().findFragmentByTag("android:switcher:" + R.id.s3 + ":" + page).getView();
    }

    private static List<View> views(View view) {
        List<View> views = new ArrayList<>(Arrays.asList(view));
        // Pre-order walk: the view itself comes first, then each child's subtree in order; a view
        // that is not a ViewGroup yields only itself.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            views.addAll(views(((ViewGroup) view).getChildAt(i)));
        }
        return views;
    }

    private static List<String> texts(View root) {
        List<String> texts = new ArrayList<>();
        for (View view : views(root)) {
            if (view instanceof TextView) {
                texts.add(((TextView) view).getText().toString());
            }
        }
        return texts;
    }

    private static View find(View root, String text) {
        for (View view : views(root)) {
            // Matches the whole text exactly, and the first match in pre-order wins. Null means no
            // match yet, which the waitFor callers poll on.
            if (view instanceof TextView && ((TextView) view).getText().toString().equals(text)) {
                return view;
            }
        }
        return null;
    }
}
