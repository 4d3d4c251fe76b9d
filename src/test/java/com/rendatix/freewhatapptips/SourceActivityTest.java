/*
 * Launches SourceActivity with a page URL in its "url" extra. The test checks that the WebView was
 * asked for exactly that URL, that the named asset exists, and that back returns to MainActivity.
 */
package com.rendatix.freewhatapptips;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Job 3: the tip page. */
@RunWith(RobolectricTestRunner.class)
public class SourceActivityTest {

    @Test
    public void showsThePageOfItsExtraAndBackReturnsHome() throws Exception {
        String url = "file:///android_asset/tips11.html";
        SourceActivity page = Robolectric.buildActivity(SourceActivity.class,
                new Intent().putExtra("url", url)).setup().get();

        // The shadow records the last loadUrl call; nothing is rendered.
        assertEquals(url, shadowOf((WebView) page.findViewById(R.id.webview_source)).getLastLoadedUrl());
        // This throws IOException if the asset is missing, so a wrong name fails the test.
        page.getAssets().open("tips11.html").close();

        page.onBackPressed();
        assertEquals(MainActivity.class.getName(),
                shadowOf(page).getNextStartedActivity().getComponent().getClassName());
        assertTrue(page.isFinishing());
    }
}
