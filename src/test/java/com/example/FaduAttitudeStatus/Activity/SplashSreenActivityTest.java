/*
 * Builds the splash screen and checks its timing and permission handling. It first starts a
 * permission request, and starts the main menu only once five seconds of looper time have passed.
 * It starts nothing if it is destroyed during the delay, and shows a toast when the first
 * permission is denied.
 */
package com.example.FaduAttitudeStatus.Activity;

import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SplashSreenActivityTest {

    @Test
    public void opensTheMainMenuAfterFiveSeconds() {
        SplashSreenActivity splash = Robolectric.buildActivity(SplashSreenActivity.class).setup().get();

        // The permission request is started first and must be taken off the queue before the menu
        // intent can be seen.
        Intent permissions = shadowOf(splash).getNextStartedActivity();
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, permissions.getAction());

        // 4900 ms is just short of the delay; peekNextStartedActivity leaves the queue unchanged
        // for the next read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(4900));
        assertNull(shadowOf(splash).peekNextStartedActivity());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(ScrollingActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void leavingDuringTheDelayOpensNoMainMenu() {
        ActivityController<SplashSreenActivity> splash = Robolectric.buildActivity(SplashSreenActivity.class).setup();
        shadowOf(splash.get()).getNextStartedActivity();

        // The activity is destroyed before the delay ends, and the looper is then run for the full
        // five seconds; the pending start must not fire.
        splash.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(5000));

        assertNull(shadowOf(splash.get()).getNextStartedActivity());
    }

    @Test
    public void aDeniedFirstPermissionShowsPermissionDenied() {
        SplashSreenActivity splash = Robolectric.buildActivity(SplashSreenActivity.class).setup().get();

        // The result is passed straight in with the activity's own request code, so no system
        // dialog is involved.
        splash.onRequestPermissionsResult(splash.permissionRequestCode,
                new String[]{WRITE_EXTERNAL_STORAGE}, new int[]{PackageManager.PERMISSION_DENIED});

        assertEquals("Permission denied", ShadowToast.getTextOfLatestToast());
    }
}
