/*
 * Robolectric tests of the splash screen. Each test starts it from the manifest's launcher intent,
 * which also proves that SplashActivity is the launcher. Every test ends in
 * assertStartedLaunchActivity: the next started activity must be AdTestActivity, and the splash
 * must be finishing. Between those steps the tests vary the permissions, the app-key meta-data and
 * the lifecycle, and advance simulated time on the main looper so posted callbacks run.
 */
package com.obvotor.ad;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.KeyEvent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
    /**
     * The two permissions the splash must request, in this order, because assertArrayEquals
     * compares the arrays position by position.
     */
    private static final String[] PERMISSIONS = {Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    private Application mApp;

    @Before
    public void setUp() {
        mApp = RuntimeEnvironment.getApplication();
    }

    private ActivityController<SplashActivity> launch() {
        Intent intent = mApp.getPackageManager().getLaunchIntentForPackage(mApp.getPackageName());
        assertEquals(SplashActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(SplashActivity.class, intent).setup();
    }

    private static void assertStartedLaunchActivity(SplashActivity splash) {
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(AdTestActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    private static void idle(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(seconds, TimeUnit.SECONDS);
    }

    @Test
    public void grantedSplashPlaysThenStartsLaunchActivity() {
        assertTrue(mApp instanceof AdApplication);
        shadowOf(mApp).grantPermissions(PERMISSIONS);
        SplashActivity splash = launch().get();

        // After one second the splash must still be up, and after six seconds in all it must have
        // moved on.
        idle(1);
        assertNull(shadowOf(splash).getNextStartedActivity());
        assertFalse(splash.isFinishing());
        idle(5);
        assertStartedLaunchActivity(splash);
    }

    @Test
    public void missingPermissionsAreRequestedAndEitherAnswerGoesOn() {
        SplashActivity splash = launch().get();
        ShadowActivity.PermissionsRequest request = shadowOf(splash).getLastRequestedPermission();
        // The request code must be 101, and the answers below reuse it.
        assertEquals(101, request.requestCode);
        assertArrayEquals(PERMISSIONS, request.requestedPermissions);
        shadowOf(splash).getNextStartedActivity(); // the system's permission dialog

        int granted = PackageManager.PERMISSION_GRANTED;
        splash.onRequestPermissionsResult(101, PERMISSIONS, new int[]{granted, granted});
        // Once both permissions are granted, the splash must go on and hand over within ten
        // simulated seconds.
        idle(10);
        assertStartedLaunchActivity(splash);

        splash = launch().get();
        shadowOf(splash).getNextStartedActivity(); // the system's permission dialog
        // Second run with a fresh splash: a denial with the rationale flag set must still go on,
        // and at once, since nothing is idled before the check.
        shadowOf(mApp.getPackageManager()).setShouldShowRequestPermissionRationale(PERMISSIONS[0], true);
        int denied = PackageManager.PERMISSION_DENIED;
        splash.onRequestPermissionsResult(101, PERMISSIONS, new int[]{denied, denied});
        assertStartedLaunchActivity(splash);
    }

    @Test
    public void resumedAfterStopStartsLaunchActivityAndBackIsConsumed() {
        shadowOf(mApp).grantPermissions(PERMISSIONS);
        ActivityController<SplashActivity> controller = launch();
        SplashActivity splash = controller.get();
        // Back must be reported as handled while the splash is up.
        assertTrue(splash.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));

        // Leaving and coming back must start the next activity by the time the splash resumes,
        // with no looper idling.
        controller.pause().stop().restart().start().resume();
        assertStartedLaunchActivity(splash);
    }

    @Test
    public void failedSdkStartGoesStraightToLaunchActivity() {
        // Blanking this meta-data is, by the test name, what makes the SDK start fail; a single
        // idle, which runs only the callbacks already posted, must then reach the next activity.
        shadowOf(mApp.getPackageManager()).getInternalMutablePackageInfo(mApp.getPackageName())
                .applicationInfo.metaData.putString("MEIZU_MOBAD_APP_KEY", "");
        shadowOf(mApp).grantPermissions(PERMISSIONS);
        SplashActivity splash = launch().get();

        shadowOf(Looper.getMainLooper()).idle();
        assertStartedLaunchActivity(splash);
    }
}
