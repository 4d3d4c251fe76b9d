/*
 * Starts the app from its launcher intent and checks that back is ignored on the first screen. The
 * test waits for that screen to move to MainActivity once the ad load fails, then builds that
 * screen from the same intent. It prints the home rows' labels rather than asserting them.
 */
package com.rendatix.freewhatapptips;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Job 1, and the README's start: the app from its launcher entry to the screen the splash ends on. */
@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    @Test
    public void launcherSplashSwallowsBackAndOpensHomeAfterFailedAd() throws Exception {
        // The class comes from the manifest's launcher entry, not a hard-coded name.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.rendatix.freewhatapptips");
        Activity splash = Robolectric.buildActivity(
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch)
                .setup().get();

        splash.onBackPressed();
        assertFalse(splash.isFinishing());

        shadowOf(Looper.getMainLooper()).idle(); // the failed load reaches the listener
        // Waits in real time, checking every 100 ms for up to 10000 ms. If nothing was started by
        // then, next is null and the test fails on the following assertion.
        long deadline = System.currentTimeMillis() + 10000;
        while (!splash.isFinishing() && System.currentTimeMillis() < deadline) {
            Thread.sleep(100);
        }
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());

        Activity home = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        StringBuilder screen = new StringBuilder(home.getClass().getSimpleName());
        // Rows are taken to be intro_rl and its siblings, each with a TextView as its first child;
        // any other layout fails the casts.
        ViewGroup rows = (ViewGroup) home.findViewById(R.id.intro_rl).getParent();
        for (int i = 0; i < rows.getChildCount(); i++) {
            screen.append("\n  ").append(((TextView) ((ViewGroup) rows.getChildAt(i)).getChildAt(0)).getText());
        }
        System.out.println(screen);
    }
}
