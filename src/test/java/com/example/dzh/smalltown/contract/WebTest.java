/*
 * Tests WebActivityActivity, the in-app viewer that loads the url extra in a WebView, copies the
 * download link and toggles screen orientation. page is also used by DeliveryTest to read the HTML
 * the server returns.
 */
package com.example.dzh.smalltown.contract;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.view.View;
import android.webkit.WebView;

import com.example.dzh.smalltown.R;
import com.example.dzh.smalltown.ServerTest;
import com.example.dzh.smalltown.ui.activity.web.WebActivityActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Scanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class WebTest extends ServerTest {

    /** The HTML the stand-in serves at url. */
    static String page(String url) {
        // The \A delimiter matches only at the start of input, so next() returns the whole UTF-8
        // body as one token; on an empty body it throws NoSuchElementException. An IOException is
        // rethrown as an AssertionError so callers need no throws clause.
        try (InputStream in = new URL(url).openStream()) {
            return new Scanner(in, StandardCharsets.UTF_8.name()).useDelimiter("\\A").next();
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void webViewerLoadsThePageCopiesTheLinkAndTurns() {
        String link = server.baseUrl() + "page/contract?contractId=HT004";
        assertTrue(page(link).contains("HT20260201004"));
        Intent intent = new Intent().putExtra("url", link).putExtra("download", link);
        WebActivityActivity activity = Robolectric.buildActivity(WebActivityActivity.class, intent).setup().get();
        // The shadow WebView records the URL instead of rendering it, so this checks that the url
        // extra was passed to the load.
        assertEquals(link, shadowOf((WebView) activity.findViewById(R.id.webview)).getLastLoadedUrl());
        View copy = activity.findViewById(R.id.web_url_text);
        assertTrue(copy.isShown());
        // Copying puts the download link on the clipboard; here url and download are the same
        // link.
        copy.performClick();
        assertEquals(link, ((ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE)).getText().toString());
        assertEquals("复制成功", ShadowToast.getTextOfLatestToast());
        // One control toggles orientation: the first click requests landscape and the second goes
        // back to portrait.
        activity.findViewById(R.id.sign_crossscreen).performClick();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, activity.getRequestedOrientation());
        activity.findViewById(R.id.sign_crossscreen).performClick();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, activity.getRequestedOrientation());
    }
}
