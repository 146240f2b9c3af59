/*
 * Runs WeChat sign-in across two screens against LocalServer, which also serves WeChat's sns
 * endpoints. The entry screen trades the reply's code for tokens and restarts LoginActivity with a
 * single-top Intent. The login screen then checks the tokens, reads the profile, looks the member
 * up by openid, and starts the home tab. A cancelled reply must send nothing.
 */
package com.galtelor.onlinecourse.wxapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.widget.CheckBox;

import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.im.login.LoginActivity;
import com.galtelor.onlinecourse.net.LocalServer;
import com.galtelor.onlinecourse.net.NetFunctionIdUtil;
import com.galtelor.onlinecourse.util.ACacheDataUtil;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

/**
 * Sign-in with WeChat: WeChat hands its sign-in reply to WXEntryActivity (here the test's own call of
 * onResp), which trades the code for tokens and gives them to the sign-in screen. WeChat's API is
 * answered by the local server (onlinecourse.server).
 */
@RunWith(RobolectricTestRunner.class)
public class WXEntryActivityTest {

    /**
     * Each test puts its entries here after setUp has handed the map to LocalServer. A
     * ConcurrentHashMap lets other threads read the map while the test writes to it.
     */
    private static final Map<String, String> answers = new ConcurrentHashMap<>();
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        answers.clear();
        LocalServer.reset();
        LocalServer.answerPaths(answers);
        ACacheDataUtil.getInstance().clearData();
        // Saved after clearData, so the flag survives the wipe.
        ACacheDataUtil.getInstance().saveStringData("user_agreement", "true");
    }

    /**
     * The code wx-code-1 is the value the token exchange must carry.
     */
    private static SendAuth.Resp reply(int errCode) {
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = errCode;
        resp.code = "wx-code-1";
        resp.state = "login";
        return resp;
    }

    @Test
    public void signInReplyReachesTheLoginScreenAndSignsIn() throws Exception {
        answers.put("sns/oauth2/access_token", "{\"openid\":\"wx-open-1\",\"access_token\":\"at-1\",\"refresh_token\":\"rt-1\",\"scope\":\"snsapi_userinfo\"}");
        answers.put("sns/auth", "{\"errcode\":0,\"errmsg\":\"ok\"}");
        answers.put("sns/userinfo", "{\"openid\":\"wx-open-1\",\"nickname\":\"微信小林\",\"sex\":1,\"headimgurl\":\"\",\"unionid\":\"union-1\"}");
        answers.put("storeweb/getMemberByThirdId.action", "{\"code\":200,\"success\":true,\"message\":\"\",\"data\":"
                + "{\"memberInfo\":{\"memberId\":\"m300\",\"phoneNum\":\"13700137000\",\"tokenId\":\"tok-3\"}}}");
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        ActivityController<LoginActivity> login = Robolectric.buildActivity(LoginActivity.class, launch).setup();
        ((CheckBox) login.get().findViewById(R.id.select)).setChecked(true);
        login.get().findViewById(R.id.weixin_login_ll_1).performClick();

        WXEntryActivity entry = Robolectric.buildActivity(WXEntryActivity.class).setup().get();
        entry.onResp(reply(BaseResp.ErrCode.ERR_OK));
        // Blocks until the token exchange arrives, then checks that it carries the reply's code.
        RecordedRequest token = LocalServer.takeRequest("sns/oauth2/access_token");
        assertEquals("wx-code-1", token.getRequestUrl().queryParameter("code"));
        Intent[] back = new Intent[1];
        // The assignment inside the condition keeps the started Intent for the checks below.
        LocalServer.waitFor(() -> (back[0] = shadowOf(entry).getNextStartedActivity()) != null);
        assertEquals(LoginActivity.class.getName(), back[0].getComponent().getClassName());
        // Single-top lets the existing login screen take the Intent through onNewIntent instead of
        // a new instance being created.
        assertTrue((back[0].getFlags() & Intent.FLAG_ACTIVITY_SINGLE_TOP) != 0);

        // the sign-in screen checks the tokens, reads the WeChat profile and signs the member in
        login.newIntent(back[0]);
        RecordedRequest auth = LocalServer.takeRequest("sns/auth");
        assertEquals("at-1", auth.getRequestUrl().queryParameter("access_token"));
        assertEquals("wx-open-1", auth.getRequestUrl().queryParameter("openid"));
        // The lookup uses the openid from the token reply, not the unionid from the profile.
        RecordedRequest third = LocalServer.takeRequest("getMemberByThirdId.action");
        assertEquals("wx-open-1", third.getRequestUrl().queryParameter("thirdId"));
        assertEquals("1", third.getRequestUrl().queryParameter("idType"));
        Intent[] home = new Intent[1];
        LocalServer.waitFor(() -> (home[0] = shadowOf(login.get()).getNextStartedActivity()) != null);
        // The home activity is named by its class-name string, not by a class reference.
        assertEquals("com.galtelor.onlinecourse.activity.HomeTabActivity", home[0].getComponent().getClassName());
        assertEquals("微信小林", home[0].getStringExtra("thirdLoginNickname"));
        // m300 from the lookup reply is now cached as the signed-in member.
        assertEquals("m300", ACacheDataUtil.getInstance().getMemberId());
    }

    @Test
    public void aCancelledSignInSendsNothing() throws Exception {
        WXEntryActivity entry = Robolectric.buildActivity(WXEntryActivity.class).setup().get();
        entry.onResp(reply(BaseResp.ErrCode.ERR_USER_CANCEL));
        // Runs pending main-thread work, so any activity the cancel started would already be
        // recorded.
        ShadowLooper.idleMainLooper();
        assertNull(shadowOf(entry).getNextStartedActivity());
        // a request of the test's own marks the end of what the reply sent
        new OkHttpClient().newCall(new Request.Builder().url(NetFunctionIdUtil.BASE_URL + "end-of-reply").build()).execute().close();
        // The marker is the first request the server saw, so handling the cancelled reply sent
        // nothing before it.
        assertTrue(LocalServer.takeRequest().getPath().endsWith("end-of-reply"));
    }
}
