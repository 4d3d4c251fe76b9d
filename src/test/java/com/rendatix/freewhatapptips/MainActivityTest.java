/*
 * Robolectric tests that build MainActivity through its full start-up, act on it by clicking views
 * or pressing back, and then read what Robolectric recorded: the next started intent, whether the
 * activity is finishing, and the latest alert dialog. Most checks build their own screen through
 * home(). The last test also starts SourceActivity to check the static showAdOnResume flag that
 * both screens share.
 */
package com.rendatix.freewhatapptips;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/** Jobs 2, 4 and 5: the home list, the exit dialog and the shared resume-time ad attempt. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * setup() runs create, start and resume, so the layout exists and onResume has already run;
     * each call returns a separate instance.
     */
    private static MainActivity home() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /**
     * Takes a fresh screen because a click finishes it. The started intent must target
     * SourceActivity and carry the expected page in its "url" extra.
     */
    private static void assertRowOpens(int row, String url) {
        MainActivity home = home();
        home.findViewById(row).performClick();
        // This is null if the click started nothing, so a row with no handler fails on the next
        // line.
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(SourceActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(url, next.getStringExtra("url"));
        assertTrue(home.isFinishing());
    }

    @Test
    public void tappingARowOpensItsTipPageAndFinishesHome() {
        assertRowOpens(R.id.intro_rl, "file:///android_asset/tips1.html");
        assertRowOpens(R.id.line_msg2, "file:///android_asset/tips11.html");
    }

    /**
     * Back shows a new dialog each time. Idling the main looper runs the work the click posted
     * before the caller asserts.
     */
    private static void backThenClick(MainActivity home, int button) {
        home.onBackPressed();
        ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void backOpensExitDialogWhoseButtonsRateAndExit() {
        MainActivity home = home();
        home.onBackPressed();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        // Backing out of the dialog only dismisses it; home keeps running.
        dialog.onBackPressed();
        assertFalse(dialog.isShowing());
        assertFalse(home.isFinishing());

        // The positive button opens the store page and leaves home open.
        backThenClick(home, DialogInterface.BUTTON_POSITIVE);
        Intent rate = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals(Uri.parse("http://play.google.com/store/apps/details?id=com.rendatix.freewhatapptips"),
                rate.getData());
        assertFalse(home.isFinishing());

        // The negative button is the only path here that finishes home.
        backThenClick(home, DialogInterface.BUTTON_NEGATIVE);
        assertTrue(home.isFinishing());
    }

    @Test
    public void firstResumeOfEitherScreenClearsTheSharedAdAttempt() {
        // The flag is static, so it is set explicitly before each launch instead of relying on
        // earlier state; resuming either screen must clear it.
        MainActivity.showAdOnResume = true;
        home();
        assertFalse(MainActivity.showAdOnResume);

        MainActivity.showAdOnResume = true;
        Robolectric.buildActivity(SourceActivity.class,
                new Intent().putExtra("url", "file:///android_asset/tips1.html")).setup();
        assertFalse(MainActivity.showAdOnResume);
    }
}
