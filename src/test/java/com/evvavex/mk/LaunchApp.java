/*
 * Starts the app as a launcher does: it asks the package manager for the launch Intent, builds
 * that activity, follows it to MainActivity, lets network replies arrive for three seconds, then
 * draws the window into a PNG. The path comes from the "screenshot" system property, defaulting to
 * target/main-screen.png.
 */
package com.evvavex.mk;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.evvavex.mk.mvp.main.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * The README's start command: launches the app from the manifest's launcher as the host does,
 * against the server stand-in, and leaves a screenshot of the main screen in target/main-screen.png.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h720dp-xxhdpi")
public class LaunchApp extends AppTestBase {

    @Test
    public void launch() throws Exception {
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        assertNotNull("no launcher in the manifest", launcher);
        // The first activity's class comes from the manifest, so the test follows whichever
        // activity is the launcher.
        Class<? extends Activity> first = Class.forName(launcher.getComponent().getClassName()).asSubclass(Activity.class);
        Activity welcome = Robolectric.buildActivity(first, launcher).setup().get();
        Intent next = shadowOf(welcome).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        // Each waitUntil with a true condition idles the main looper once; repeating it with
        // sleeps for three seconds lets replies from Rx io threads be delivered before drawing.
        long end = System.currentTimeMillis() + 3000;
        while (System.currentTimeMillis() < end) {
            waitUntil("main screen", () -> true);
            Thread.sleep(100);
        }
        View root = main.getWindow().getDecorView();
        // The NATIVE graphics mode makes draw() render real pixels into this bitmap.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File out = new File(System.getProperty("screenshot", "target/main-screen.png"));
        try (FileOutputStream stream = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
        System.out.println("Main screen: " + out.getAbsolutePath());
    }
}
