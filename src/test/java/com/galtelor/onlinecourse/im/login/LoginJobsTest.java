/*
 * Exercises the account flows: first-run consent, SMS-code sign-in, password sign-in, forgotten
 * password, one-tap SIM sign-in, binding a QQ or other third-party account to a phone, and
 * sign-out when the server reports an expired session. setUp gives every test a first run: it
 * clears and re-registers the shared answers map on a reset local server, wipes the cache and the
 * consent flag, and undoes the SDK globals that consent sets. Each test fills the map before
 * starting a screen. It then reads requests in arrival order through request, and polls the main
 * looper with waitUntil while answers come back on other threads.
 */
package com.galtelor.onlinecourse.im.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.galtelor.onlinecourse.OnlineCourseApplication;
import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.activity.ReviseLoginPwdActivity;
import com.galtelor.onlinecourse.net.LocalServer;
import com.galtelor.onlinecourse.net.NetFunctionIdUtil;
import com.galtelor.onlinecourse.thirdPartyUtils.QQUtil;
import com.galtelor.onlinecourse.util.ACacheDataUtil;
import com.galtelor.onlinecourse.util.ConstantUtil;
import com.netease.nim.uikit.common.ui.dialog.DialogMaker;
import com.nostra13.universalimageloader.core.ImageLoader;

import com.baijiayun.BJYPlayerSDK;

import cn.jiguang.verifysdk.api.JVerificationInterface;
import cn.wildfire.chat.kit.ChatManagerHolder;

import io.reactivex.plugins.RxJavaPlugins;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.mockwebserver.RecordedRequest;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The account jobs, from the launcher screen of the manifest against a local server. */
@RunWith(RobolectricTestRunner.class)
public class LoginJobsTest {

    /**
     * The number used wherever a valid phone is needed. wrongPhoneNumberGetsItsMessageAndNoRequest
     * uses 12345678901, which is rejected.
     */
    private static final String PHONE = "13800138000";
    /**
     * Shared member info. randomId rand-1 is what the password and forgotten-password flows store
     * as tokenId, and wyToken is empty here.
     */
    private static final String MEMBER = "{\"memberId\":\"m100\",\"phoneNum\":\"13800138000\",\"randomId\":\"rand-1\",\"wyToken\":\"\"}";

    /** Answers by path end, on the one server of the run (LocalServer). */
    private static final Map<String, String> answers = new ConcurrentHashMap<>();
    private Application app;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // The map is registered by reference, so tests can put answers into it after setUp and
        // before they start a screen. It is concurrent because the server reads it from its own
        // threads.
        answers.clear();
        LocalServer.reset();
        LocalServer.answerPaths(answers);
        ACacheDataUtil.getInstance().clearData();
        // The consent flag is removed explicitly, so the launcher shows the consent dialog unless
        // a test saves user_agreement as true.
        ACacheDataUtil.getInstance().removeData("user_agreement");
        // Undoes what a previous consent set up, the player domain and the image loader, so the
        // consent test can see them being set again.
        BJYPlayerSDK.CUSTOM_DOMAIN = "";
        if (ImageLoader.getInstance().isInited()) {
            ImageLoader.getInstance().destroy();
        }
        // No operator token is on offer, so the launcher falls back to the SMS-code panel unless a
        // test offers one.
        JVerificationInterface.offerToken(null);
    }

    @Test
    public void firstRunConsentOpensTheTermsAndSetsUpTheSdks() {
        LoginActivity activity = startLauncher();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());

        Spanned message = (Spanned) ((TextView) dialog.findViewById(R.id.common_dialog_message)).getText();
        ClickableSpan[] links = message.getSpans(0, message.length(), ClickableSpan.class);
        // The first clickable span in the consent text opens AgreementActivity with type 0. The
        // second span opens the privacy page by its URL.
        links[0].onClick(activity.getWindow().getDecorView());
        Intent agreement = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.galtelor.onlinecourse.activity.AgreementActivity", agreement.getComponent().getClassName());
        assertEquals("0", agreement.getStringExtra("type"));
        links[1].onClick(activity.getWindow().getDecorView());
        assertEquals(NetFunctionIdUtil.USER_PRIVACY_URL, shadowOf(activity).getNextStartedActivity().getStringExtra("weburl"));

        // Agreeing stores the string true, initialises the SDKs that were held back until consent,
        // and leaves the screen open.
        dialog.findViewById(R.id.common_dialog_positive).performClick();
        assertEquals("true", ACacheDataUtil.getInstance().getStringData("user_agreement"));
        assertTrue(ImageLoader.getInstance().isInited());
        assertEquals("YOUR_BJY_CUSTOM_DOMAIN", BJYPlayerSDK.CUSTOM_DOMAIN);
        assertFalse(activity.isFinishing());
    }

    @Test
    public void refusingConsentClosesTheScreen() {
        LoginActivity activity = startLauncher();
        // Refusing finishes the launcher and leaves the consent flag empty.
        ShadowDialog.getLatestDialog().findViewById(R.id.common_dialog_negative).performClick();
        assertTrue(activity.isFinishing());
        assertEquals("", ACacheDataUtil.getInstance().getStringData("user_agreement"));
    }

    @Test
    public void smsCodeSignsInAndOpensHome() throws Exception {
        ACacheDataUtil.getInstance().saveStringData("user_agreement", "true");
        answers.put("user_center/storeweb/login.action", ok("{\"tokenId\":\"tok-1\",\"memberInfo\":" + MEMBER + "}"));
        answers.put("yehuo/retryHandler", ok("{\"userId\":\"im-7\",\"token\":\"im-token\"}"));
        LoginActivity activity = startLauncher();
        // no one-tap verification here: the screen offers the SMS code
        assertEquals(View.GONE, activity.findViewById(R.id.first_mode_ll).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.second_mode_ll).getVisibility());

        type(activity, R.id.edit_login_account, PHONE);
        activity.findViewById(R.id.get_code_ll).performClick();
        WebView slider = activity.findViewById(R.id.webview);
        // The slider URL carries the phone, visitType 2 for this sign-in, the scene and sendType.
        // It must point at the local server named in the onlinecourse.server system property.
        assertEquals(NetFunctionIdUtil.NG_BASE_URL + "slider/tac.html?phoneNum=" + PHONE + "&visitType=2&scene=Android&sendType=1",
                shadowOf(slider).getLastLoadedUrl());
        assertTrue(shadowOf(slider).getLastLoadedUrl().startsWith(System.getProperty("onlinecourse.server")));
        // the slider page reports the code it had sent
        ((LoginActivity.testJsInterface) shadowOf(slider).getJavascriptInterface("newsinfo")).openShare("{\"msgId\":\"msg-9\"}");
        idle();
        assertEquals("验证码已发送", ShadowToast.getTextOfLatestToast());

        type(activity, R.id.edit_login_password, "123456");
        ((CheckBox) activity.findViewById(R.id.select)).setChecked(true);
        activity.findViewById(R.id.login_or_register_btn).performClick();

        // The home screen is awaited because the login answer comes back off the main thread.
        Intent home = waitForStart(activity);
        assertEquals("com.galtelor.onlinecourse.activity.HomeTabActivity", home.getComponent().getClassName());
        RecordedRequest login = request("storeweb/login.action");
        // The login body is JSON: phoneNum, verifyCode taken from the password field, and the
        // msgId that the slider bridge reported.
        JSONObject body = new JSONObject(login.getBody().readUtf8());
        assertEquals(PHONE, body.getString("phoneNum"));
        assertEquals("123456", body.getString("verifyCode"));
        assertEquals("msg-9", body.getString("msgId"));
        assertEquals("m100", ACacheDataUtil.getInstance().getMemberId());
        // Here tokenId is taken from the answer's tokenId, whereas the password flow stores
        // randomId.
        assertEquals("tok-1", ACacheDataUtil.getInstance().getTokenId());
        // The chat client connects in the background with the userId from retryHandler, so the
        // test polls for it.
        waitUntil(() -> "im-7".equals(ChatManagerHolder.gChatManager.getUserId()));
    }

    @Test
    public void wrongPhoneNumberGetsItsMessageAndNoRequest() throws Exception {
        ACacheDataUtil.getInstance().saveStringData("user_agreement", "true");
        LoginActivity activity = startLauncher();
        String wrong = "12345678901";
        type(activity, R.id.edit_login_account, wrong);
        activity.findViewById(R.id.get_code_ll).performClick();
        // The number check happens before the slider page is loaded, so no URL was ever loaded
        // into the WebView.
        idle();
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf((WebView) activity.findViewById(R.id.webview)).getLastLoadedUrl());
        // a request of the test's own marks the end of what the click sent
        new OkHttpClient().newCall(new Request.Builder().url(NetFunctionIdUtil.BASE_URL + "end-of-click").build()).execute().close();
        // Requests are read in arrival order up to the marker. None of them may carry the wrong
        // number in its path or body.
        for (RecordedRequest request; !(request = LocalServer.takeRequest()).getPath().endsWith("end-of-click"); ) {
            assertFalse(request.getPath().contains(wrong) || request.getBody().readUtf8().contains(wrong));
        }
    }

    @Test
    public void passwordSignsInAndForgotPasswordOpensItsScreen() throws Exception {
        ACacheDataUtil.getInstance().saveStringData("user_agreement", "true");
        answers.put("user_center/storeweb/pwdLogin.action", ok("{\"memberInfo\":" + MEMBER + "}"));
        LoginActivity activity = startLauncher();
        // Switches from code mode to password mode.
        activity.findViewById(R.id.pwd_or_code_login_tv).performClick();

        activity.findViewById(R.id.forget_pwd_ll).performClick();
        // Forgot password is started for a result with REVISE_LOGIN_PWD_REQUEST_CODE. The queue is
        // then cleared, so waitForStart below sees only the home screen.
        ShadowActivity.IntentForResult forgot = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(ReviseLoginPwdActivity.class.getName(), forgot.intent.getComponent().getClassName());
        assertEquals(ConstantUtil.REVISE_LOGIN_PWD_REQUEST_CODE, forgot.requestCode);
        shadowOf(activity).clearNextStartedActivities();

        type(activity, R.id.edit_login_account, PHONE);
        type(activity, R.id.edit_login_password, "secret-1");
        // The button is enabled once both the phone and the password are filled.
        assertTrue(activity.findViewById(R.id.login_or_register_btn).isEnabled());
        ((CheckBox) activity.findViewById(R.id.select)).setChecked(true);
        activity.findViewById(R.id.login_or_register_btn).performClick();

        assertEquals("com.galtelor.onlinecourse.activity.HomeTabActivity", waitForStart(activity).getComponent().getClassName());
        JSONObject body = new JSONObject(request("pwdLogin.action").getBody().readUtf8());
        assertEquals("secret-1", body.getString("memberPwd"));
        // The answer has no tokenId, so randomId rand-1 becomes the stored tokenId.
        assertEquals("rand-1", ACacheDataUtil.getInstance().getTokenId());
    }

    @Test
    public void failedPasswordRequestClosesTheProgressDialog() throws Exception {
        ACacheDataUtil.getInstance().saveStringData("user_agreement", "true");
        LoginActivity activity = startLauncher();
        activity.findViewById(R.id.pwd_or_code_login_tv).performClick();
        type(activity, R.id.edit_login_account, PHONE);
        type(activity, R.id.edit_login_password, "secret-1");
        ((CheckBox) activity.findViewById(R.id.select)).setChecked(true);
        activity.findViewById(R.id.login_or_register_btn).performClick();
        // The progress dialog must be up right after the click, while the request is still
        // unanswered.
        assertTrue(DialogMaker.isShowing());

        // pwdLogin.action has no answer here, so the server replies 404
        request("pwdLogin.action");
        waitUntil(() -> !DialogMaker.isShowing());
        // A failed sign-in starts no screen and stores no token.
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals("", ACacheDataUtil.getInstance().getTokenId());
    }

    @Test
    public void forgotPasswordChecksTheCodeAndHandsOverToTheNewPassword() throws Exception {
        // The code endpoint answers in the older envelope, returnFlag 1 with datas, not in the
        // code/success/data envelope that ok builds.
        answers.put("store-web/member/getverifycode.action", "{\"returnFlag\":\"1\",\"errorMsg\":\"\",\"datas\":{\"msgId\":\"msg-3\"}}");
        answers.put("user_center/storeweb/updatePwdCheck.action", ok("{\"memberInfo\":" + MEMBER + "}"));
        ReviseLoginPwdActivity activity = Robolectric.buildActivity(ReviseLoginPwdActivity.class).setup().get();
        type(activity, R.id.edit_phone, PHONE);
        activity.findViewById(R.id.get_code_tv).performClick();
        waitUntil(() -> "验证码已发送".equals(ShadowToast.getTextOfLatestToast()));
        // This flow sends visitType 3 in a form body, whereas SMS sign-in uses 2 and binding uses
        // 4.
        assertTrue(request("getverifycode.action").getBody().readUtf8().contains("visitType=3"));

        type(activity, R.id.edit_code, "2468");
        activity.findViewById(R.id.next_btn).performClick();
        Intent reset = waitForStart(activity);
        assertEquals("com.galtelor.onlinecourse.activity.ResetLoginPwdActivity", reset.getComponent().getClassName());
        String check = request("updatePwdCheck.action").getPath();
        // The check sends the code and msgId as query parameters in the path, with the msgId taken
        // from the code answer.
        assertTrue(check, check.contains("verifyCode=2468") && check.contains("msgId=msg-3"));
        // The screen returns RESULT_OK to its caller and stores randomId as tokenId before it
        // hands over to the reset screen.
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals("rand-1", ACacheDataUtil.getInstance().getTokenId());
    }

    @Test
    public void oneTapSimSignInExchangesTheOperatorToken() throws Exception {
        ACacheDataUtil.getInstance().saveStringData("user_agreement", "true");
        // An offered operator token makes the launcher show the one-tap panel.
        JVerificationInterface.offerToken("sim-token");
        answers.put("user_center/storeweb/loginWithTokenNew.action", ok("{\"memberInfo\":{\"memberId\":\"m200\",\"phoneNum\":\"13900139000\",\"wyToken\":\"wy-2\"}}"));
        LoginActivity activity = startLauncher();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.first_mode_ll).getVisibility());

        activity.findViewById(R.id.autologin).performClick();
        // Until select_1 is checked, one-tap sign-in only shows the agreement toast and sends
        // nothing. select_1 is separate from the code panel's select box.
        assertEquals("请确认并勾选同意《用户协议》及《隐私政策》,如不同意,请关闭程序", ShadowToast.getTextOfLatestToast());
        ((CheckBox) activity.findViewById(R.id.select_1)).setChecked(true);
        activity.findViewById(R.id.autologin).performClick();

        assertEquals("com.galtelor.onlinecourse.activity.HomeTabActivity", waitForStart(activity).getComponent().getClassName());
        JSONObject body = new JSONObject(request("loginWithTokenNew.action").getBody().readUtf8());
        // The operator token is sent as token, and the stored tokenId is the answer's wyToken,
        // wy-2.
        assertEquals("sim-token", body.getString("token"));
        assertEquals("wy-2", ACacheDataUtil.getInstance().getTokenId());
    }

    @Test
    public void qqSignInOfAnUnboundAccountBindsThePhone() throws Exception {
        ACacheDataUtil.getInstance().saveStringData("user_agreement", "true");
        // getMemberByThirdId answering with data null means the QQ account belongs to no member.
        answers.put("storeweb/getMemberByThirdId.action", ok("null"));
        answers.put("storeweb/bindPhone.action", ok("{\"memberInfo\":" + MEMBER + "}"));
        LoginActivity activity = startLauncher();
        ((CheckBox) activity.findViewById(R.id.select)).setChecked(true);
        activity.findViewById(R.id.qq_login_ll_1).performClick();
        idle();
        // QQ answers with the account the user signed in with
        QQUtil.getInstance(activity).loginListener.onComplete(new JSONObject("{\"openid\":\"qq-open-1\",\"nickname\":\"Q\"}"));
        // An unbound account gets the bind-phone toast, and the third-party sign-in row is hidden.
        waitUntil(() -> "未绑定手机，请绑定手机登录".equals(ShadowToast.getTextOfLatestToast()));
        // The lookup puts the QQ openid in the path as thirdId, with idType 2 in this flow.
        assertTrue(request("getMemberByThirdId.action").getPath().contains("thirdId=qq-open-1&idType=2"));
        assertEquals(View.GONE, activity.findViewById(R.id.ll_third).getVisibility());

        type(activity, R.id.edit_login_account, PHONE);
        activity.findViewById(R.id.get_code_ll).performClick();
        WebView slider = activity.findViewById(R.id.webview);
        // Binding asks for the code with visitType 4.
        assertTrue(shadowOf(slider).getLastLoadedUrl().contains("visitType=4"));
        ((LoginActivity.testJsInterface) shadowOf(slider).getJavascriptInterface("newsinfo")).openShare("{\"msgId\":\"msg-5\"}");
        idle();
        type(activity, R.id.edit_login_password, "5555");
        ((CheckBox) activity.findViewById(R.id.select)).setChecked(true);
        activity.findViewById(R.id.login_or_register_btn).performClick();

        assertEquals("com.galtelor.onlinecourse.activity.HomeTabActivity", waitForStart(activity).getComponent().getClassName());
        // The bind body joins the QQ openid and idType to the phone, and the answer's member
        // becomes the signed-in one.
        JSONObject body = new JSONObject(request("bindPhone.action").getBody().readUtf8());
        assertEquals("qq-open-1", body.getString("thirdId"));
        assertEquals("2", body.getString("idType"));
        assertEquals(PHONE, body.getString("phoneNum"));
        assertEquals("m100", ACacheDataUtil.getInstance().getMemberId());
    }

    @Test
    public void secondScreenBindsAThirdPartyAccountByCode() throws Exception {
        ACacheDataUtil.getInstance().saveStringData("user_agreement", "true");
        answers.put("user_center/storeweb/login.action", ok("{\"tokenId\":\"tok-5\",\"memberInfo\":" + MEMBER + "}"));
        // The extras describe a third-party account with no phone yet. On arrival the screen shows
        // the bind-phone toast and offers skip_phone.
        Intent intent = new Intent(app, LoginSecondActivity.class)
                .putExtra("openId", "wx-open-1").putExtra("openType", "1").putExtra("unionId", "u-1");
        LoginSecondActivity activity = Robolectric.buildActivity(LoginSecondActivity.class, intent).setup().get();
        assertEquals("未绑定手机，请绑定手机登录", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.skip_phone).getVisibility());

        type(activity, R.id.edit_login_account, PHONE);
        activity.findViewById(R.id.get_code_ll).performClick();
        WebView slider = activity.findViewById(R.id.webview);
        assertTrue(shadowOf(slider).getLastLoadedUrl().contains("visitType=4"));
        ((LoginSecondActivity.testJsInterface) shadowOf(slider).getJavascriptInterface("newsinfo")).openShare("{\"msgId\":\"msg-6\"}");
        idle();
        type(activity, R.id.edit_login_password, "6666");
        ((CheckBox) activity.findViewById(R.id.select)).setChecked(true);
        activity.findViewById(R.id.login_or_register_btn).performClick();

        assertEquals("com.galtelor.onlinecourse.activity.HomeTabActivity", waitForStart(activity).getComponent().getClassName());
        // On this screen binding by code goes through login.action, so tokenId tok-5 comes from
        // that answer.
        assertEquals("tok-5", ACacheDataUtil.getInstance().getTokenId());
    }

    @Test
    public void oneTapBindAnsweredWithoutMemberInfoFailsWithoutACrash() throws Exception {
        ACacheDataUtil.getInstance().saveStringData("user_agreement", "true");
        JVerificationInterface.offerToken("sim-token");
        // A success envelope whose data has no memberInfo.
        answers.put("user_center/storeweb/loginWithTokenNew.action", ok("{}"));
        startLauncher(); // sets up the one-tap SDK
        Intent intent = new Intent(app, LoginSecondActivity.class)
                .putExtra("openId", "wx-open-1").putExtra("openType", "1").putExtra("unionId", "u-1");
        List<Throwable> crashes = new CopyOnWriteArrayList<>(); // on a device an error in an answer's callback ends the app
        // Errors that RxJava would otherwise pass to the thread are collected here, so a crash
        // shows up as a failed assertion.
        RxJavaPlugins.setErrorHandler(crashes::add);
        try {
            LoginSecondActivity activity = Robolectric.buildActivity(LoginSecondActivity.class, intent).setup().get();
            // The toast count before the click lets the wait below notice a new toast.
            int toasts = ShadowToast.shownToastCount();
            ((CheckBox) activity.findViewById(R.id.select)).setChecked(true);
            activity.findViewById(R.id.login_or_register_btn).performClick();

            // With a token on offer, the button on this screen sends the SIM token exchange
            // carrying the third-party openId.
            assertTrue(request("loginWithTokenNew.action").getBody().readUtf8().contains("wx-open-1"));
            // Waits for either outcome, a collected error or a new toast, and then requires that
            // no error occurred.
            waitUntil(() -> !crashes.isEmpty() || ShadowToast.shownToastCount() > toasts);
            assertTrue(crashes.toString(), crashes.isEmpty());
            assertNull(shadowOf(activity).getNextStartedActivity());
            assertEquals("", ACacheDataUtil.getInstance().getMemberId());
        } finally {
            // The error handler is global, so it is reset even when an assertion fails.
            RxJavaPlugins.reset();
        }
    }

    @Test
    public void expiredSessionOfAPlainRequestSignsOut() throws Exception {
        signedIn();
        // returnFlag 9999 in the older envelope marks the expired session for a plain request.
        answers.put("store-web/member/getverifycode.action", "{\"returnFlag\":\"9999\",\"errorMsg\":\"expired\",\"datas\":null}");
        PhoneBindActivity activity = Robolectric.buildActivity(PhoneBindActivity.class).setup().get();
        type(activity, R.id.edit_phone, PHONE);
        activity.findViewById(R.id.get_code_tv).performClick();
        assertSignedOutToLogin();
    }

    @Test
    public void expiredSessionOfAnApiCallSignsOut() throws Exception {
        signedIn();
        // code 403 with success false in the api envelope marks the expired session for an api
        // call.
        answers.put("storeweb/bindPhone.action", "{\"code\":403,\"success\":false,\"message\":\"expired\"}");
        PhoneBindActivity activity = Robolectric.buildActivity(PhoneBindActivity.class).setup().get();
        type(activity, R.id.edit_phone, PHONE);
        type(activity, R.id.edit_code, "1234");
        activity.findViewById(R.id.bind_btn).performClick();
        assertSignedOutToLogin();
    }

    /**
     * Fakes a signed-in state: consent given, member id and token in the cache, and the chat SDK
     * set up and connected as im-7. The sign-out can then be seen clearing each of them.
     */
    private void signedIn() {
        ACacheDataUtil.getInstance().saveStringData("user_agreement", "true");
        ACacheDataUtil.getInstance().saveStringData("user_member_id", "m100");
        ACacheDataUtil.getInstance().saveStringData("tokenId", "tok-1");
        ((OnlineCourseApplication) app).initWfcSDK();
        ChatManagerHolder.gChatManager.connect("im-7", "im-token");
    }

    private void assertSignedOutToLogin() {
        waitUntil(() -> ShadowToast.showedToast("登录失效，请重新登录"));
        // The login screen is started from the application, not the activity, and
        // FLAG_ACTIVITY_CLEAR_TASK drops the screens behind it.
        Intent login = shadowOf(app).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertTrue((login.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        assertEquals("", ACacheDataUtil.getInstance().getTokenId());
        // The chat client must be disconnected as well, so it has no user.
        assertNull(ChatManagerHolder.gChatManager.getUserId());
    }

    /** The screen the manifest names as launcher. */
    private LoginActivity startLauncher() {
        // The launcher is read from the manifest, so these tests fail if another screen becomes
        // the launcher.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertNotNull(launch);
        assertEquals(LoginActivity.class.getName(), launch.getComponent().getClassName());
        return Robolectric.buildActivity(LoginActivity.class, launch).setup().get();
    }

    /** The next request to a path with this fragment. */
    private static RecordedRequest request(String pathPart) throws InterruptedException {
        // Requests to other paths are consumed and dropped. A later call therefore cannot see a
        // request that an earlier call skipped, and the order of request calls must follow the
        // order of the requests.
        RecordedRequest request;
        do {
            request = LocalServer.takeRequest();
        } while (!request.getPath().contains(pathPart));
        return request;
    }

    private static String ok(String data) {
        // Wraps data in the code/success/message/data envelope; ok("null") gives data null.
        return "{\"code\":200,\"success\":true,\"message\":\"ok\",\"data\":" + data + "}";
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /**
     * Runs every task that is due on the main looper, without advancing its clock.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Polls for up to 10 s. It runs main-looper tasks between checks and sleeps 20 ms so other
     * threads can deliver answers, and fails with "timed out".
     */
    private static void waitUntil(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 10_000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    private static Intent waitForStart(Activity activity) {
        // getNextStartedActivity removes the intent it returns, so the array keeps the one the
        // lambda consumed.
        Intent[] started = new Intent[1];
        waitUntil(() -> (started[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return started[0];
    }
}
