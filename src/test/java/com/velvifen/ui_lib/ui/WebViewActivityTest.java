/*
 * Starts WebViewActivity with a key_url naming a help page on the test backend, checks through the
 * WebView's shadow that this URL was the last loaded, then taps the toolbar's first child and
 * expects the activity to be finishing.
 */
package com.velvifen.ui_lib.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import androidx.appcompat.widget.Toolbar;
import androidx.test.core.app.ApplicationProvider;
import androidx.test.ext.junit.runners.AndroidJUnit4;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import com.velvifen.kapp.R;

import testsupport.TestBackend;

/** A web page opened with "key_url" is loaded in the screen's WebView; the toolbar's back closes it. */
@RunWith(AndroidJUnit4.class)
public class WebViewActivityTest {

    @Test
    public void loadsTheGivenUrlAndBackCloses() {
        // Any URL works here, since the shadow only records what was loaded.
        String url = TestBackend.server().baseUrl() + "help.html";
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), WebViewActivity.class)
                .putExtra("key_url", url);
        ActivityController<WebViewActivity> controller = Robolectric.buildActivity(WebViewActivity.class, intent).setup();
        WebViewActivity activity = controller.get();

        WebView webView = activity.findViewById(R.id.web_view);
        assertEquals(url, shadowOf(webView).getLastLoadedUrl());

        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        assertTrue(toolbar.isShown());
        // The toolbar's first child is taken as its navigation button.
        toolbar.getChildAt(0).performClick();
        assertTrue(activity.isFinishing());
    }
}
