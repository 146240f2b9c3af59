/*
 * Drives two ways into the app's web screens: startWebView with an HTML string, and a web route
 * through MainRouteUtil. Each test catches the Intent that the plain launcher activity starts and
 * builds the target activity from that Intent, so the screen reads exactly the extras its caller
 * wrote.
 */
package com.galtelor.onlinecourse.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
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
        // The image source is relative; the check below expects the screen to prefix it with
        // NetFunctionIdUtil.BASE_URL before the HTML is loaded.
        H5WebViewActivity.startWebView(from, "<p>规则 <img src=\"files/rule.png\"></p>", "data", "模考规则");
        Intent started = shadowOf(from).getNextStartedActivity();

        H5WebViewActivity screen = Robolectric.buildActivity(H5WebViewActivity.class, started).setup().get();
        // Runs the work posted to the main thread, so the page load has happened before the
        // WebView shadow is read.
        ShadowLooper.idleMainLooper();

        assertEquals("模考规则", ((TextView) screen.findViewById(R.id.title_tv)).getText().toString());
        com.tencent.smtt.sdk.WebView page = screen.findViewById(R.id.base_webview);
        // The view is cast to android.webkit.WebView so that Robolectric's WebView shadow can
        // report the HTML last passed to loadDataWithBaseURL.
        String html = shadowOf((android.webkit.WebView) page.getView()).getLastLoadDataWithBaseURL().data;
        assertTrue(html, html.contains("src=\"" + NetFunctionIdUtil.BASE_URL + "files/rule.png\""));
    }

    @Test
    public void aWebRouteShowsItsTitleBarUnlessItAsksToHideIt() {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        String page = NetFunctionIdUtil.BASE_URL + "rule.html";
        // Adding isHiddenBar=1 to the same page URL must remove the bar from layout (GONE, not
        // INVISIBLE).
        assertEquals(View.VISIBLE, webRoute(from, "key=web&url=" + page).findViewById(R.id.title_bar).getVisibility());
        assertEquals(View.GONE, webRoute(from, "key=web&url=" + page + "&isHiddenBar=1").findViewById(R.id.title_bar).getVisibility());
    }

    private static NewWebviewActivity webRoute(Activity from, String route) {
        MainRouteUtil.getInstance().enterRoute(from, route);
        Intent started = shadowOf(from).getNextStartedActivity();
        // Fails here if the route chose some other screen, before that screen is built.
        assertEquals(NewWebviewActivity.class.getName(), started.getComponent().getClassName());
        return Robolectric.buildActivity(NewWebviewActivity.class, started).setup().get();
    }
}
