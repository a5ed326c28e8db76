/*
 * Checks the three web screens. Each drawer item must set the toolbar title and load its page from
 * the app's assets, with a spinner shown until the page finishes. The WebView must be kept across
 * a pause and destroyed when its view goes. checkScreen holds the steps shared by the three page
 * tests.
 */
package com.calratix.stylishtext;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.webkit.WebView;
import androidx.appcompat.widget.Toolbar;
import java.io.IOException;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class WebScreensTest {
    @Test
    public void fancyTextLoadsItsPage() throws IOException {
        checkScreen(R.id.navItemFancy, R.string.fancy_text, "fancytext.html");
    }

    @Test
    public void decorativeTextLoadsItsPage() throws IOException {
        checkScreen(R.id.navItemSymbol, R.string.symbol_keys, "decorativetest.html");
    }

    @Test
    public void bigTextLoadsItsPage() throws IOException {
        checkScreen(R.id.navItemKeyboard, R.string.full_keyboard, "bigtext.html");
    }

    @Test
    public void webViewOutlivesAPauseAndIsFreedWhenItsViewGoes() {
        ActivityController<NavigationViewActivity> controller = App.launch();
        NavigationViewActivity activity = controller.get();
        App.tapDrawerItem(activity, R.id.navItemFancy);
        ShadowWebView webView = shadowOf((WebView) activity.findViewById(R.id.webview1));

        controller.pause().resume();
        assertFalse(webView.wasDestroyCalled());

        // Back leaves the screen and removes its view, which must destroy the WebView.
        App.pressBack(activity);
        assertTrue(webView.wasDestroyCalled());
    }

    private static void checkScreen(int itemId, int titleId, String asset) throws IOException {
        NavigationViewActivity activity = App.launch().get();
        App.tapDrawerItem(activity, itemId);

        assertEquals(activity.getString(titleId), ((Toolbar) activity.findViewById(R.id.toolbar)).getTitle());
        WebView webView = activity.findViewById(R.id.webview1);
        View spinner = activity.findViewById(R.id.prospinner);
        assertEquals("file:///android_asset/" + asset, shadowOf(webView).getLastLoadedUrl());
        // Opening the asset throws IOException if the file is missing, so the URL must name a real
        // page.
        activity.getAssets().open(asset).close();
        // Until the page finishes, the spinner shows and the WebView stays hidden.
        assertEquals(View.VISIBLE, spinner.getVisibility());
        assertEquals(View.INVISIBLE, webView.getVisibility());

        // Calling the installed client's onPageFinished directly plays the page finishing;
        // afterwards the two views must swap visibility.
        shadowOf(webView).getWebViewClient().onPageFinished(webView, shadowOf(webView).getLastLoadedUrl());
        assertEquals(View.INVISIBLE, spinner.getVisibility());
        assertEquals(View.VISIBLE, webView.getVisibility());
    }
}
