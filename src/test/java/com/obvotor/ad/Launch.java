/*
 * A runnable walk-through rather than a check. It gets the launcher intent from the package
 * manager, builds that activity, answers any permission request by granting everything, then
 * advances the main looper one second at a time until the splash starts another activity. That
 * activity is built too, and every Button in its view tree is printed, with the log sent to
 * standard output.
 */
package com.obvotor.ad;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;

import java.util.concurrent.TimeUnit;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app as the phone would, with Robolectric as the host: the launcher activity of the
 * manifest, a user who grants what it asks, then the screen the splash leads to.
 * Run: mvn -q test -Dtest=Launch
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {

    @Test
    public void launch() throws Exception {
        // Routes Robolectric's captured log to the console, including the ObvotorAd and Unity
        // lines, so the run can be followed.
        ShadowLog.stream = System.out;
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        System.out.println("launch: " + launch.getComponent().getClassName());
        Activity splash = Robolectric.buildActivity(Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();

        ShadowActivity.PermissionsRequest request = shadowOf(splash).getLastRequestedPermission();
        if (request != null) {
            System.out.println("user grants the permissions of request " + request.requestCode);
            shadowOf(splash).getNextStartedActivity(); // the system's permission dialog
            // The result callback alone does not change what permission checks report, so the
            // application is granted the permissions as well.
            shadowOf(app).grantPermissions(request.requestedPermissions);
            int[] results = new int[request.requestedPermissions.length];
            for (int i = 0; i < results.length; i++) {
                results[i] = PackageManager.PERMISSION_GRANTED;
            }
            splash.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
        }

        Intent next = null;
        // Gives the splash up to 30 simulated seconds; if it starts nothing, next stays null and
        // the run fails at the print below.
        for (int second = 0; second < 30 && next == null; second++) {
            shadowOf(splash.getMainLooper()).idleFor(1, TimeUnit.SECONDS);
            next = shadowOf(splash).getNextStartedActivity();
        }
        System.out.println("splash asks for: " + next.getComponent().getClassName());
        Activity screen = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
        printButtons(screen.getWindow().getDecorView());
    }

    /**
     * Walks the tree depth-first, so buttons print in child order; views that are neither a Button
     * nor a ViewGroup are skipped.
     */
    private static void printButtons(View view) {
        if (view instanceof Button) {
            System.out.println("button: " + ((Button) view).getText());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printButtons(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
