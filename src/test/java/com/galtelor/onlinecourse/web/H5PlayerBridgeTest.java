/*
 * Checks three H5 player screens under Robolectric. Each exposes a JavaScript bridge named
 * newsinfo that must return the stored token, phone and member id while its page lies under
 * BASE_URL, and null once the page has moved elsewhere. Pages are opened by calling the WebView
 * client's start and finish callbacks by hand, and bridge methods are invoked by reflection. A
 * last test answers the single-course presenter's script calls itself to check that duration and
 * position are not swapped.
 */
package com.galtelor.onlinecourse.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.module_course.fragment.H5PlayerFragment;
import com.galtelor.onlinecourse.net.LocalServer;
import com.galtelor.onlinecourse.net.NetFunctionIdUtil;
import com.galtelor.onlinecourse.question.version_2.fragment.H5VideoFragment;
import com.galtelor.onlinecourse.single_course.H5PlayPresenterForSingle;
import com.galtelor.onlinecourse.single_course.SingleCourseV2Activity;
import com.galtelor.onlinecourse.util.ACacheDataUtil;

import java.lang.reflect.Method;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The H5 video players hand the session to their page only while it is one of the app's own pages; the
 * single-course one reads the video's length and play time from its page the right way round.
 */
@RunWith(RobolectricTestRunner.class)
public class H5PlayerBridgeTest {

    @Before
    public void signIn() {
        LocalServer.reset();
        // These three cached values are what the bridge methods must hand back on an own page.
        ACacheDataUtil.getInstance().saveStringData("tokenId", "token-1");
        ACacheDataUtil.getInstance().saveStringData("user_phone", "13800000000");
        ACacheDataUtil.getInstance().saveStringData("user_member_id", "m100");
    }

    @Test
    public void theCoursePlayerGivesTheSessionOnlyToTheAppsOwnPages() throws Exception {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        H5PlayerFragment player = new H5PlayerFragment(host);
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, player).commitNow();
        assertSessionOnlyOnOwnPages(player);
    }

    @Test
    public void theQuestionVideoPlayerGivesTheSessionOnlyToTheAppsOwnPages() throws Exception {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        H5VideoFragment player = new H5VideoFragment(host);
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, player).commitNow();
        assertSessionOnlyOnOwnPages(player);
    }

    @Test
    public void theSingleCoursePlayerGivesTheSessionOnlyToTheAppsOwnPages() throws Exception {
        Intent intent = new Intent().setClassName("com.galtelor.onlinecourse", SingleCourseV2Activity.class.getName())
                .putExtra("mspecProId", "s1");
        SingleCourseV2Activity screen = Robolectric.buildActivity(SingleCourseV2Activity.class, intent).setup().get();
        // The presenter is built and the main looper idled before the lookup, so the player tagged
        // bigview is expected to exist by then.
        new H5PlayPresenterForSingle(screen, screen);
        shadowOf(Looper.getMainLooper()).idle();
        assertSessionOnlyOnOwnPages(screen.getSupportFragmentManager().findFragmentByTag("bigview"));
    }

    @Test
    public void theSingleCoursePlayerGivesTheLengthAsDurationAndThePlayTimeAsPosition() {
        Intent intent = new Intent().setClassName("com.galtelor.onlinecourse", SingleCourseV2Activity.class.getName())
                .putExtra("mspecProId", "s1");
        SingleCourseV2Activity screen = Robolectric.buildActivity(SingleCourseV2Activity.class, intent).setup().get();
        H5PlayPresenterForSingle presenter = new H5PlayPresenterForSingle(screen, screen);
        shadowOf(Looper.getMainLooper()).idle();
        com.tencent.smtt.sdk.WebView page = screen.getSupportFragmentManager().findFragmentByTag("bigview")
                .getView().findViewById(R.id.tv_webview);
        android.webkit.WebView view = (android.webkit.WebView) page.getView();

        // the page's video is 600 s long and at 42 s; the page answers after the call returns
        presenter.getDuration();
        answerAsThePlayerPage(view);
        presenter.getCurrentPosition();
        answerAsThePlayerPage(view);

        // Called again after both answers, the presenter returns the stored values: 600 from
        // getAllTime as the duration and 42 from getPlayTime as the position.
        assertEquals(600, presenter.getDuration());
        assertEquals(42, presenter.getCurrentPosition());
    }

    /**
     * Plays the page's side: it reads the last evaluated script and answers 600 when the script
     * names getAllTime, 42 when it names getPlayTime, and null otherwise.
     */
    private static void answerAsThePlayerPage(android.webkit.WebView view) {
        String script = shadowOf(view).getLastEvaluatedJavascript();
        shadowOf(view).getLastEvaluatedJavascriptCallback()
                .onReceiveValue(script.contains("getAllTime") ? "600" : script.contains("getPlayTime") ? "42" : null);
    }

    private static void assertSessionOnlyOnOwnPages(Fragment player) throws Exception {
        // The layout holds a wrapping WebView, and getView gives the platform WebView whose shadow
        // holds the bridge and the client.
        com.tencent.smtt.sdk.WebView page = player.getView().findViewById(R.id.tv_webview);
        android.webkit.WebView view = (android.webkit.WebView) page.getView();

        // A page under BASE_URL counts as the app's own, so the bridge returns the session values.
        open(view, NetFunctionIdUtil.BASE_URL + "h5Project/player.html");
        assertEquals("token-1", call(view, "getToken"));
        assertEquals("13800000000", call(view, "getPhoneNum"));
        assertEquals("m100", call(view, "getMemberId"));

        // a link in the player page leads to a page elsewhere
        open(view, "https://video.elsewhere.example/watch.html");
        assertNull(call(view, "getToken"));
        assertNull(call(view, "getPhoneNum"));
        assertNull(call(view, "getMemberId"));
    }

    /**
     * Robolectric's WebView loads nothing by itself, so the page client's start and finish
     * callbacks are called by hand with the same url.
     */
    private static void open(android.webkit.WebView view, String url) {
        view.loadUrl(url);
        shadowOf(view).getWebViewClient().onPageStarted(view, url, null);
        shadowOf(view).getWebViewClient().onPageFinished(view, url);
    }

    /**
     * Finds the public no-argument method by name on the bridge object. setAccessible is needed
     * when that object's class is not public, since invoking the method would otherwise throw
     * IllegalAccessException.
     */
    private static Object call(android.webkit.WebView view, String name) throws Exception {
        Object bridge = shadowOf(view).getJavascriptInterface("newsinfo");
        Method method = bridge.getClass().getMethod(name);
        method.setAccessible(true);
        return method.invoke(bridge);
    }
}
