/*
 * Boots the app under Robolectric the way a launcher would and reports what the user first sees.
 * main runs the launch test through JUnit outside the test phase and turns the outcome into the
 * process exit code. launch resolves the launcher activity from the package's launch intent and
 * gives the splash time. It then follows the one screen the splash started, prints that screen's
 * title and visible texts, and writes a screenshot.
 */
package com.lannera.lostweigh.womenworkout;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

/**
 * Starts the app the way the launcher would: the Application from the manifest, then the
 * activity with the MAIN/LAUNCHER intent filter and the screen it opens; prints what is on screen
 * and saves a PNG.
 * Run: mvn -q test-compile exec:java   (not a *Test, so surefire does not run it)
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class LaunchApp {

    public static void main(String[] args) {
        // Set before JUnitCore starts, so the Robolectric runner already sees it when it builds
        // its environment.
        System.setProperty("robolectric.usePreinstrumentedJars", "false");
        Result result = JUnitCore.runClasses(LaunchApp.class);
        for (Failure failure : result.getFailures()) {
            System.err.println(failure.getTrace());
        }
        // The exit status is 1 when any failure trace was printed, so a script can tell a failed
        // launch from a good one.
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void launch() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Resolves the MAIN/LAUNCHER activity the manifest declares. Its component name is loaded
        // as a class because buildActivity needs a Class, not a name.
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Class<? extends Activity> launcher =
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(launcher, intent).setup().get();
        Screens.settle(7000); // the splash seeds the data on a first start, or runs its progress
        Intent next = shadowOf(app).peekNextStartedActivity(); // the screen the splash opened
        // When the splash started nothing, the splash itself is what gets printed and captured.
        if (next != null) {
            launcher = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
            activity = Screens.next(launcher);
        }
        System.out.println("Application: " + app.getClass().getName());
        System.out.println("Activity:    " + launcher.getName() + " \"" + activity.getTitle() + "\"");
        for (String text : Screens.visibleTexts(activity.getWindow().getDecorView())) {
            System.out.println("  " + text);
        }
        // The screenshot system property picks the output file, with target/app.png when it is
        // unset.
        File png = new File(System.getProperty("screenshot", "target/app.png")).getAbsoluteFile();
        Screens.capture(activity, png);
        System.out.println("Screenshot:  " + png);
    }
}
