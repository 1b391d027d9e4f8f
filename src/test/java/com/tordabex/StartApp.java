/*
 * Drives a full launch under Robolectric with native graphics. It starts BackendServer, points the
 * api.base property at it and builds the launcher activity from the package manager's launch
 * intent. For 300 rounds it then runs the main looper and follows any activity that the front one
 * starts. Finally it draws the front window, plus any dialog that is showing, into a PNG and
 * prints what is in front.
 */
package com.tordabex;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;

import backend.BackendServer;

/**
 * Starts the app as a user opens it, with Robolectric as the host and the backend stand-in as its
 * server, then saves the screen in front to target/screen.png and prints the activity in front.
 * Run it with: mvn -B test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        BackendServer backend = BackendServer.start(0);
        // Set before any activity exists, so code that reads api.base at startup sees the test
        // server's port.
        System.setProperty("api.base", "http://127.0.0.1:" + backend.port());
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Activity front = Robolectric.buildActivity(
                (Class<Activity>) Class.forName(launch.getComponent().getClassName()), launch).setup().get();
        // 300 rounds of idling, each with a 10 ms sleep, give background work at least three
        // seconds. A started activity replaces front, so a screen that hands off to another is
        // followed.
        for (int i = 0; i < 300; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Intent next = shadowOf(front).getNextStartedActivity();
            if (next != null) {
                front = Robolectric.buildActivity((Class<Activity>) Class.forName(next.getComponent().getClassName()), next).setup().get();
            }
            Thread.sleep(10);
        }
        View screen = front.getWindow().getDecorView();
        // Uses the decor view's laid-out size. The white fill that follows makes transparent areas
        // show as white in the saved image.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        screen.draw(canvas);
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            View top = dialog.getWindow().getDecorView();
            // Dims the screen with translucent black, then centers the dialog: a 1080-wide screen
            // and a 900-wide dialog shift it 90 px right.
            canvas.drawColor(0x99000000);
            canvas.translate((screen.getWidth() - top.getWidth()) / 2f, (screen.getHeight() - top.getHeight()) / 2f);
            top.draw(canvas);
        }
        File file = new File("target/screen.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("In front: " + front.getClass().getName()
                + (dialog != null && dialog.isShowing() ? " with " + dialog.getClass().getName() : "")
                + "; screenshot " + file.getAbsolutePath());
        backend.stop();
    }
}
