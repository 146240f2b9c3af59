package com.galtelor.onlinecourse.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.provider.Settings;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TabHost;
import android.widget.TabWidget;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.home.activity.HomeV5Activity;
import com.galtelor.onlinecourse.im.login.LoginActivity;
import com.galtelor.onlinecourse.module_im.wf.activity.IMMainNewActivity;
import com.galtelor.onlinecourse.module_me.my.Me4Activity;
import com.galtelor.onlinecourse.module_partner.activity.PartnerMainActivity;
import com.galtelor.onlinecourse.net.LocalServer;

import cn.wildfirechat.message.TextMessageContent;
import cn.wildfirechat.message.Message;
import cn.wildfirechat.model.Conversation;
import cn.wildfirechat.remote.ChatManager;

import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowConnectivityManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowTabHost;
import org.robolectric.shadows.ShadowToast;

/**
 * The home host that sign-in opens: its four tabs, switching between them, and what it asks the
 * server on start (live badge, new version, with its download and install), and the no-network
 * screen it opens offline. Robolectric keeps tabs in its TabHost shadow (the tab screens are
 * not started inside the host).
 */
@RunWith(RobolectricTestRunner.class)
public class HomeTabActivityTest {

    /**
     * Static and shared with `LocalServer`, so it is cleared before every test to drop the
     * previous test's answers.
     */
    private static final Map<String, String> answers = new ConcurrentHashMap<>();
    private Application app;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        answers.clear();
        LocalServer.reset();
        LocalServer.answerPaths(answers);
    }

    /**
     * Wraps a data JSON fragment in the success envelope with `code` 200 that the app's replies
     * use.
     */
    private static String ok(String data) {
        return "{\"code\":200,\"success\":true,\"message\":\"\",\"data\":" + data + "}";
    }

    /** Starts the host from the Intent that LoginActivity sends through HomeTabActivity.start. */
    private HomeTabActivity startFromSignIn() throws InterruptedException {
        // Built without `setup`, so the sign-in screen itself never runs; it only serves as the
        // context that sends the intent.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).get();
        HomeTabActivity.start(login, null);
        Intent sent = shadowOf(login).getNextStartedActivity();
        assertEquals(HomeTabActivity.class.getName(), sent.getComponent().getClassName());
        ActivityController<HomeTabActivity> controller = Robolectric.buildActivity(HomeTabActivity.class, sent);
        // Robolectric's TabActivity hands out a TabHost of its own, not the layout's; give it the
        // tab row and content a TabActivity's host has
        TabHost stand = controller.get().getTabHost();
        TabWidget row = new TabWidget(app);
        row.setId(android.R.id.tabs);
        stand.addView(row);
        FrameLayout content = new FrameLayout(app);
        content.setId(android.R.id.tabcontent);
        stand.addView(content);
        // `TabHost.setup` looks up the children with ids `tabs` and `tabcontent` and fails without
        // them, so they are added first.
        stand.setup();
        // The host's `onCreate` runs here, on the prepared `TabHost`.
        HomeTabActivity home = controller.setup().get();
        // on start the host asks for the live badge and the newest version
        Set<String> asked = new HashSet<>();
        // `takeRequest` blocks for each request; requests to other paths are recorded in the set
        // but do not end the loop.
        while (!asked.containsAll(List.of("getLiveClass.action", "getVersionCode.action"))) {
            String path = LocalServer.takeRequest().getRequestUrl().encodedPath();
            // Only the last path segment is kept, so the check works whatever prefix each path
            // has.
            asked.add(path.substring(path.lastIndexOf('/') + 1));
        }
        // Lets the main thread handle whatever replies have already been posted.
        ShadowLooper.idleMainLooper();
        return home;
    }

    private static ShadowTabHost tabs(HomeTabActivity home) {
        return Shadow.extract(home.getTabHost());
    }

    private static TextView titleOf(HomeTabActivity home, int tab) {
        // Tabs are tagged with their index as a string, so tab 0 is tag "0".
        ShadowTabHost.ShadowTabSpec spec = Shadow.extract(tabs(home).getSpecByTag(String.valueOf(tab)));
        return spec.getIndicatorAsView().findViewById(R.id.indicator_tv);
    }

    private static Intent contentOf(HomeTabActivity home, int tab) {
        ShadowTabHost.ShadowTabSpec spec = Shadow.extract(tabs(home).getSpecByTag(String.valueOf(tab)));
        return spec.getContentAsIntent();
    }

    @Test
    public void showsTheFourTabsAndSwitchesBetweenThem() throws Exception {
        HomeTabActivity home = startFromSignIn();
        TabHost host = home.getTabHost();
        // The host opens on tab 0, the home screen.
        assertEquals(0, host.getCurrentTab());

        String[] titles = {"首页", "搭子", "消息", "我的"};
        Class<?>[] screens = {HomeV5Activity.class, PartnerMainActivity.class, IMMainNewActivity.class, Me4Activity.class};
        // Each tab's title and started screen are checked in order: home, partner, messages, me.
        for (int i = 0; i < 4; i++) {
            assertEquals(titles[i], titleOf(home, i).getText().toString());
            assertEquals(screens[i].getName(), contentOf(home, i).getComponent().getClassName());
        }

        // a tap on the Me tab: its title turns blue, the home title grey
        host.setCurrentTab(3);
        assertEquals(3, host.getCurrentTab());
        // The selected tab's title takes `tc_338DFC`, and the others take `tc_989898`.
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
    public void showsTheLiveBadgeAndInstallsANewerVersion() throws Exception {
        // `isLiveClass` "1" turns the live badge on.
        answers.put("app/course/getLiveClass.action", ok("{\"isLiveClass\":\"1\"}"));
        // The version text holds two lines separated by the literal "/r/n", which the dialog's
        // list shows as 2 entries.
        answers.put("app/version/getVersionCode.action",
                ok("{\"versionCode\":{\"AppVersion\":\"9.9.9\",\"AppVersionText\":\"更快/r/n更稳\",\"appVersionCod\":99999999}}"));
        HomeTabActivity home = startFromSignIn();
        // Each poll first runs the main looper, because the replies are handled there, until both
        // the badge and the dialog have appeared.
        waitFor(() -> {
            ShadowLooper.idleMainLooper();
            return home.findViewById(R.id.iv_living).getVisibility() == View.VISIBLE && ShadowDialog.getLatestDialog() != null;
        });

        Dialog update = ShadowDialog.getLatestDialog();
        assertTrue(update.isShowing());
        assertEquals("9.9.9", ((TextView) update.findViewById(R.id.version_name)).getText().toString());
        assertEquals(2, ((ListView) update.findViewById(R.id.versionText_listView)).getAdapter().getCount());
        // Accepting dismisses the dialog and starts the download.
        update.findViewById(R.id.button_receive).performClick();
        assertTrue(!update.isShowing());
        // a centred toast shows its message in its own view
        TextView toast = ShadowToast.getLatestToast().getView().findViewById(R.id.tv_message);
        assertEquals("正在下载新版本，请勿退出应用", toast.getText().toString());

        // the download queued, its completion installs the APK through the app's FileProvider
        DownloadManager manager = (DownloadManager) app.getSystemService(Context.DOWNLOAD_SERVICE);
        // Exactly one download was queued; its id is read from the query cursor to find the
        // request.
        assertEquals(1, shadowOf(manager).getRequestCount());
        Cursor queued = manager.query(new DownloadManager.Query());
        queued.moveToFirst();
        DownloadManager.Request apk = shadowOf(manager).getRequest(queued.getLong(queued.getColumnIndex(DownloadManager.COLUMN_ID)));
        // Marking the download successful before the completion broadcast lets the receiver go on
        // to install.
        shadowOf(apk).setStatus(DownloadManager.STATUS_SUCCESSFUL);
        home.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
        ShadowLooper.idleMainLooper();
        Intent install = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The install URI goes through the app's FileProvider under the `download` path, with the
        // same file name as the download's destination.
        assertEquals("content://com.galtelor.onlinecourse.fileProvider/download/" + shadowOf(apk).getDestination().getLastPathSegment(),
                install.getData().toString());
        // The viewer of a content URI needs read permission granted through this flag.
        assertTrue((install.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
    }

    @Test
    public void offlineTheNoNetworkScreenSendsToSettingsThenBackHome() throws Exception {
        ShadowConnectivityManager network = shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE));
        // The current network is saved so it can be restored later in the test.
        NetworkInfo online = ((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        network.setActiveNetworkInfo(null);
        HomeTabActivity home = startFromSignIn();
        // Without a network, the host sends the user to the no-network screen at once.
        Intent sent = shadowOf(home).getNextStartedActivity();
        assertEquals(NoNetWorkActivity.class.getName(), sent.getComponent().getClassName());
        NoNetWorkActivity noNetwork = Robolectric.buildActivity(NoNetWorkActivity.class, sent).setup().get();
        TextView retry = noNetwork.findViewById(R.id.tv_retry);

        // still offline: a retry turns the button to the settings
        retry.performClick();
        // The retry's check finishes only after a delay, so 500 ms of main-looper time is run
        // before reading the button.
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        assertEquals("前往设置", retry.getText().toString());
        assertTrue(!noNetwork.isFinishing());
        // The second tap opens the system settings and sets the button back to retry.
        retry.performClick();
        assertEquals(Settings.ACTION_SETTINGS, shadowOf(noNetwork).getNextStartedActivity().getAction());
        assertEquals("点击重试", retry.getText().toString());

        // back online: the retry opens the home host
        network.setActiveNetworkInfo(online);
        // With the network back, a retry starts the home host and closes this screen.
        retry.performClick();
        assertEquals(HomeTabActivity.class.getName(), shadowOf(noNetwork).getNextStartedActivity().getComponent().getClassName());
        assertTrue(noNetwork.isFinishing());
    }

    @Test
    public void anIncomingMessageShowsTheUnreadBadgeOnTheMessagesTab() throws Exception {
        HomeTabActivity home = startFromSignIn();
        // A single-chat text message from `friend-1` arrives through the chat SDK as if it were
        // received.
        ChatManager.Instance().receiveMessage(new Message(
                new Conversation(Conversation.ConversationType.Single, "friend-1", 0), "friend-1", new TextMessageContent("你好")));
        ShadowLooper.idleMainLooper();
        // Tag "2" is the messages tab; its badge shows the unread count of 1.
        ShadowTabHost.ShadowTabSpec spec = Shadow.extract(tabs(home).getSpecByTag("2"));
        TextView badge = spec.getIndicatorAsView().findViewById(R.id.id_tv_unread);
        assertEquals(View.VISIBLE, badge.getVisibility());
        assertEquals("1", badge.getText().toString());
    }

    /**
     * Polls every 20 ms for up to 10 s and fails with an `AssertionError` on timeout; an interrupt
     * is rethrown as a `RuntimeException`.
     */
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
