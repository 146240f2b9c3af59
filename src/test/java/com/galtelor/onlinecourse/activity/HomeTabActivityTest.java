package com.galtelor.onlinecourse.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TabHost;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.home.activity.HomeV5Activity;
import com.galtelor.onlinecourse.module_im.wf.activity.IMMainNewActivity;
import com.galtelor.onlinecourse.module_me.my.Me4Activity;
import com.galtelor.onlinecourse.module_partner.activity.PartnerMainActivity;

import cn.wildfirechat.message.TextMessageContent;
import cn.wildfirechat.message.Message;
import cn.wildfirechat.model.Conversation;
import cn.wildfirechat.remote.ChatManager;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowTabHost;
import org.robolectric.util.ReflectionHelpers;

/**
 * The home host that sign-in opens: its four tabs, switching between them, and what it asks the
 * server on start (live badge, new version). Robolectric keeps tabs in its TabHost shadow (the
 * tab screens are not started inside the host); the shadow below adds the clearAllTabs the host
 * calls before building its tabs.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = HomeTabActivityTest.ClearableTabHost.class)
public class HomeTabActivityTest {

    @Implements(TabHost.class)
    public static class ClearableTabHost extends ShadowTabHost {
        @RealObject
        TabHost host;

        @Implementation
        protected void clearAllTabs() {
            ((List<?>) ReflectionHelpers.getField(this, "tabSpecs")).clear();
            ReflectionHelpers.setField(this, "currentTab", -1);
            host.removeAllViews();
        }
    }

    private static final Map<String, String> answers = new ConcurrentHashMap<>();
    private static MockWebServer server;
    private Application app;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        answers.clear();
        if (server == null) {
            server = new MockWebServer();
            server.setDispatcher(new Dispatcher() {
                @Override
                public MockResponse dispatch(RecordedRequest request) {
                    for (Map.Entry<String, String> answer : answers.entrySet()) {
                        if (request.getPath().contains(answer.getKey())) {
                            return new MockResponse().setBody(answer.getValue());
                        }
                    }
                    return new MockResponse().setResponseCode(404);
                }
            });
            String base = System.getProperty("onlinecourse.server");
            server.start(base == null ? 0 : HttpUrl.get(base).port());
            System.setProperty("onlinecourse.server", server.url("/").toString());
        }
        while (server.takeRequest(0, TimeUnit.SECONDS) != null) {
            // requests of the tests before
        }
    }

    private static String ok(String data) {
        return "{\"code\":200,\"success\":true,\"message\":\"\",\"data\":" + data + "}";
    }

    /** Starts the host from the Intent that LoginActivity sends through HomeTabActivity.start. */
    private HomeTabActivity startFromSignIn() {
        HomeTabActivity.start(app, null);
        Intent sent = shadowOf(app).getNextStartedActivity();
        assertEquals(HomeTabActivity.class.getName(), sent.getComponent().getClassName());
        HomeTabActivity home = Robolectric.buildActivity(HomeTabActivity.class, sent).setup().get();
        waitFor(() -> {
            ShadowLooper.idleMainLooper();
            return server.getRequestCount() >= 2;
        });
        ShadowLooper.idleMainLooper();
        return home;
    }

    private static ShadowTabHost tabs(HomeTabActivity home) {
        return Shadow.extract(home.getTabHost());
    }

    private static TextView titleOf(HomeTabActivity home, int tab) {
        ShadowTabHost.ShadowTabSpec spec = Shadow.extract(tabs(home).getSpecByTag(String.valueOf(tab)));
        return spec.getIndicatorAsView().findViewById(R.id.indicator_tv);
    }

    private static Intent contentOf(HomeTabActivity home, int tab) {
        ShadowTabHost.ShadowTabSpec spec = Shadow.extract(tabs(home).getSpecByTag(String.valueOf(tab)));
        return spec.getContentAsIntent();
    }

    @Test
    public void showsTheFourTabsAndSwitchesBetweenThem() {
        HomeTabActivity home = startFromSignIn();
        TabHost host = home.getTabHost();
        assertEquals(0, host.getCurrentTab());

        String[] titles = {"首页", "搭子", "消息", "我的"};
        Class<?>[] screens = {HomeV5Activity.class, PartnerMainActivity.class, IMMainNewActivity.class, Me4Activity.class};
        for (int i = 0; i < 4; i++) {
            assertEquals(titles[i], titleOf(home, i).getText().toString());
            assertEquals(screens[i].getName(), contentOf(home, i).getComponent().getClassName());
        }

        // a tap on the Me tab: its title turns blue, the home title grey
        host.setCurrentTab(3);
        assertEquals(3, host.getCurrentTab());
        int blue = app.getResources().getColor(R.color.tc_338DFC);
        int grey = app.getResources().getColor(R.color.tc_989898);
        assertEquals(blue, titleOf(home, 3).getCurrentTextColor());
        assertEquals(grey, titleOf(home, 0).getCurrentTextColor());

        // another screen selects a tab through the home broadcast (type 4, index)
        LocalBroadcastManager.getInstance(app).sendBroadcastSync(
                new Intent(HomeTabActivity.HOME_BROAD_INTENT).putExtra("type", 4).putExtra("index", 2));
        assertEquals(2, host.getCurrentTab());
        assertEquals(blue, titleOf(home, 2).getCurrentTextColor());
        assertEquals(grey, titleOf(home, 3).getCurrentTextColor());
    }

    @Test
    public void showsTheLiveBadgeAndOffersANewerVersion() {
        answers.put("app/course/getLiveClass.action", ok("{\"isLiveClass\":\"1\"}"));
        answers.put("app/version/getVersionCode.action",
                ok("{\"versionCode\":{\"AppVersion\":\"9.9.9\",\"AppVersionText\":\"更快/r/n更稳\",\"appVersionCod\":99999999}}"));
        HomeTabActivity home = startFromSignIn();
        waitFor(() -> {
            ShadowLooper.idleMainLooper();
            return home.findViewById(R.id.iv_living).getVisibility() == View.VISIBLE && ShadowDialog.getLatestDialog() != null;
        });

        Dialog update = ShadowDialog.getLatestDialog();
        assertTrue(update.isShowing());
        assertEquals("9.9.9", ((TextView) update.findViewById(R.id.version_name)).getText().toString());
        assertEquals(2, ((ListView) update.findViewById(R.id.versionText_listView)).getAdapter().getCount());
        update.findViewById(R.id.button_refuse).performClick();
        assertTrue(!update.isShowing());
    }

    @Test
    public void anIncomingMessageShowsTheUnreadBadgeOnTheMessagesTab() {
        HomeTabActivity home = startFromSignIn();
        ChatManager.Instance().receiveMessage(new Message(
                new Conversation(Conversation.ConversationType.Single, "friend-1", 0), "friend-1", new TextMessageContent("你好")));
        ShadowLooper.idleMainLooper();
        ShadowTabHost.ShadowTabSpec spec = Shadow.extract(tabs(home).getSpecByTag("2"));
        TextView badge = spec.getIndicatorAsView().findViewById(R.id.id_tv_unread);
        assertEquals(View.VISIBLE, badge.getVisibility());
        assertEquals("1", badge.getText().toString());
    }

    private static void waitFor(java.util.function.BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }
}
