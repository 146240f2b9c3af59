/*
 * Checks the app's web screens under Robolectric: an HTML page opened with a title, the title bar
 * of screens opened by web route, and the full-screen video handling of the VIP and route web
 * screens. Screens are started from a plain activity and rebuilt from the intent they launched.
 */
package com.galtelor.onlinecourse.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.TextView;

import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.net.NetFunctionIdUtil;
import com.galtelor.onlinecourse.util.MainRouteUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** An H5 text page (HTML from the server) opens with its title and images from the server. */
@RunWith(RobolectricTestRunner.class)
public class H5WebViewActivityTest {

    @Test
    public void htmlPageShowsItsTitleAndLoadsRelativeImagesFromTheServer() {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        // The HTML holds a relative image path, which the screen must rewrite to BASE_URL +
        // files/rule.png before loading the data.
        H5WebViewActivity.startWebView(from, "<p>规则 <img src=\"files/rule.png\"></p>", "data", "模考规则");
        Intent started = shadowOf(from).getNextStartedActivity();

        H5WebViewActivity screen = Robolectric.buildActivity(H5WebViewActivity.class, started).setup().get();
        ShadowLooper.idleMainLooper();

        assertEquals("模考规则", ((TextView) screen.findViewById(R.id.title_tv)).getText().toString());
        com.tencent.smtt.sdk.WebView page = screen.findViewById(R.id.base_webview);
        // The shadow keeps the last loadDataWithBaseURL call, so the rewritten HTML can be read
        // back.
        String html = shadowOf((android.webkit.WebView) page.getView()).getLastLoadDataWithBaseURL().data;
        assertTrue(html, html.contains("src=\"" + NetFunctionIdUtil.BASE_URL + "files/rule.png\""));
    }

    @Test
    public void aWebRouteShowsItsTitleBarUnlessItAsksToHideIt() {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        String page = NetFunctionIdUtil.BASE_URL + "rule.html";
        // Only the added isHiddenBar=1 turns the bar from VISIBLE to GONE.
        assertEquals(View.VISIBLE, webRoute(from, "key=web&url=" + page).findViewById(R.id.title_bar).getVisibility());
        assertEquals(View.GONE, webRoute(from, "key=web&url=" + page + "&isHiddenBar=1").findViewById(R.id.title_bar).getVisibility());
    }

    @Test
    public void aVideoPlayedFullScreenCoversThePageInLandscapeAndLeavingItBringsThePageBack() {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        String page = NetFunctionIdUtil.BASE_URL + "rule.html";
        VipWebviewActivity.startVipWebView(from, page, "0", "", false);
        Activity vip = Robolectric.buildActivity(VipWebviewActivity.class, shadowOf(from).getNextStartedActivity()).setup().get();
        // The same checks run on the VIP web screen and on the screen a web route opens.
        for (Activity screen : new Activity[] {vip, webRoute(from, "key=web&url=" + page)}) {
            WebView webView = screen.findViewById(R.id.base_webview);
            WebChromeClient chrome = shadowOf(webView).getWebChromeClient();
            View video = new View(screen);

            // The callback passed in does nothing, so the screen itself must show the video, hide
            // the page and request landscape.
            chrome.onShowCustomView(video, () -> { });
            assertTrue(video.isShown());
            assertEquals(View.GONE, webView.getVisibility());
            assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, screen.getRequestedOrientation());

            // Leaving full screen must detach the video, show the page again and release the
            // orientation.
            chrome.onHideCustomView();
            assertNull(video.getParent());
            assertEquals(View.VISIBLE, webView.getVisibility());
            assertEquals(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED, screen.getRequestedOrientation());
        }
    }

    /**
     * Enters the route from the given activity, checks that it starts NewWebviewActivity, and
     * builds that screen from the intent.
     */
    private static NewWebviewActivity webRoute(Activity from, String route) {
        MainRouteUtil.getInstance().enterRoute(from, route);
        Intent started = shadowOf(from).getNextStartedActivity();
        assertEquals(NewWebviewActivity.class.getName(), started.getComponent().getClassName());
        return Robolectric.buildActivity(NewWebviewActivity.class, started).setup().get();
    }
}
