/*
 * Runs the launch path under Robolectric with native graphics, so views draw real pixels. The
 * splash activity is built from the package's launcher intent, and the main looper is advanced
 * five seconds. The intent the splash then started is handed to the menu activity. save() renders
 * each window's decor view into an ARGB bitmap and compresses it as a lossless PNG.
 */
package com.example.FaduAttitudeStatus.Activity;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;


import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the app as Android would (README: the start command): the launcher intent, the splash
 * delay, then the screen that the splash screen asked for. Writes a PNG of each to target/screens/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppLauncher {

    @Test
    public void start() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Activity splash = Robolectric.buildActivity(SplashSreenActivity.class, launch).setup().get();
        // The splash tests show the menu intent is started only once five seconds of looper time
        // have passed. With less time, nextScreen would find no intent with a component.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        save(splash, "splash.png");

        Activity menu = Robolectric.buildActivity(ScrollingActivity.class, Screens.nextScreen(splash)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        save(menu, "main_menu.png");
    }

    private static void save(Activity activity, String name) throws Exception {
        View root = activity.getWindow().getDecorView();
        // createBitmap throws when either size is zero, so the decor view must already have been
        // laid out by setup().
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File dir = new File("target/screens");
        // mkdirs() returns false when the folder already exists; its result is ignored, and the
        // FileOutputStream fails if the folder is still missing.
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, name))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
