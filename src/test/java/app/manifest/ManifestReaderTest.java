/*
 * Robolectric tests of ManifestReader.getManifest, run against the test application's own package
 * and against a package that does not exist.
 */
package app.manifest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ManifestReaderTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void installedPackageGivesIndentedManifest() {
        // The path is empty here. The second check expects the application element to start its
        // own line, indented by two spaces.
        String xml = new ManifestReader(context.getPackageManager()).getManifest(context.getPackageName(), "");
        assertTrue(xml, xml.contains("<manifest"));
        assertTrue(xml, xml.contains("\n  <application"));
    }

    @Test
    public void unknownPackageGivesEmptyText() {
        // An unknown package and a missing file give an empty string rather than an exception.
        assertEquals("", new ManifestReader(context.getPackageManager()).getManifest("no.such.pkg", "/no/such.apk"));
    }
}
