/*
 * Checks the settings screen opened from the home drawer. A shared answer map is registered with
 * LocalServer before each test and filled per test. The first test follows the member reply into
 * the cache and the labels, then changes the password through ResetLoginPwdActivity and logs out.
 * That last part checks the login screen is started as a fresh task and that token and user info
 * are cleared. The second test shows that a member without a phone reaches the account deletion
 * code screen with no number shown and the no-phone button enabled.
 */
package com.galtelor.onlinecourse.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.cancel_account.CancelAccountActivity;
import com.galtelor.onlinecourse.cancel_account.VerificationCodeActivity;
import com.galtelor.onlinecourse.im.login.LoginActivity;
import com.galtelor.onlinecourse.module_me.view.CustomNavigationView;
import com.galtelor.onlinecourse.net.LocalServer;
import com.galtelor.onlinecourse.util.ACacheDataUtil;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.mockwebserver.RecordedRequest;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** The settings of the home drawer show the member the server sends, change the password and log out. */
@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {

    private static final String MEMBER = "{\"memberInfo\":{\"memberId\":\"m100\",\"phoneNum\":\"13800138000\",\"randomId\":\"rand-1\","
            + "\"memberName\":\"小林\",\"sex\":\"女\",\"imageUrl\":\"\"}}";

    /**
     * One instance is registered in signedIn and filled by each test afterwards, so it is cleared
     * rather than replaced to keep that registration valid.
     */
    private static final Map<String, String> answers = new ConcurrentHashMap<>();
    private Application app;

    @Before
    public void signedIn() {
        app = RuntimeEnvironment.getApplication();
        answers.clear();
        LocalServer.reset();
        LocalServer.answerPaths(answers);
        // Clearing the cache and then saving only the member id and token leaves no cached member;
        // the screen's member comes only from the getMemberById reply.
        ACacheDataUtil.getInstance().clearData();
        ACacheDataUtil.getInstance().saveStringData("user_member_id", "m100");
        ACacheDataUtil.getInstance().saveStringData("tokenId", "tok-1");
    }

    private static String ok(String data) {
        // Wraps a data payload in the success envelope, code 200 and success true, that these
        // endpoints answer with.
        return "{\"code\":200,\"success\":true,\"message\":\"\",\"data\":" + data + "}";
    }

    @Test
    public void showsTheMemberChangesThePasswordAndLogsOut() throws Exception {
        // The password update answers with the same member as getMemberById.
        answers.put("user_center/storeweb/getMemberById.action", ok(MEMBER));
        answers.put("user_center/storeweb/updatePwd.action", ok(MEMBER));
        // 设置 in the home screen's drawer
        Activity home = Robolectric.buildActivity(Activity.class).get();
        home.setTheme(R.style.AppTheme);
        new CustomNavigationView(home).findViewById(R.id.tv_setting).performClick();
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();

        // the member the server sends is cached and shown
        TextView name = settings.findViewById(R.id.name_tv);
        // The name appears only after the member reply, so the test waits for it; sex 女 then
        // selects the icon_women background.
        LocalServer.waitFor(() -> "小林".equals(name.getText().toString()));
        assertEquals("13800138000", ((TextView) settings.findViewById(R.id.phone_tv)).getText().toString());
        assertEquals(R.drawable.icon_women, shadowOf(settings.findViewById(R.id.sex_img).getBackground()).getCreatedFromResId());

        settings.findViewById(R.id.revise_pwd_ll).performClick();
        Intent revise = shadowOf(settings).getNextStartedActivity();
        // The extra is the string true, not a boolean, and it marks the password change as coming
        // from a signed-in user.
        assertEquals("true", revise.getStringExtra("alreadyLogin"));
        ResetLoginPwdActivity reset = Robolectric.buildActivity(ResetLoginPwdActivity.class, revise).setup().get();
        EditText pwd = reset.findViewById(R.id.edit_reset_pwd);
        pwd.setText("abcdef");
        reset.findViewById(R.id.finish_btn).performClick();
        // abcdef has letters only, one kind of element where two are needed, so it is refused
        // before any request.
        assertEquals("至少包含字母、数字、符号2种元素", ShadowToast.getTextOfLatestToast());
        pwd.setText("abc123");
        reset.findViewById(R.id.finish_btn).performClick();
        // abc123 mixes letters and digits and passes; the new password is sent as the memberPwd
        // query parameter.
        RecordedRequest update = LocalServer.takeRequest("updatePwd.action");
        assertEquals("abc123", update.getRequestUrl().queryParameter("memberPwd"));
        LocalServer.waitFor(reset::isFinishing);
        assertEquals("修改密码成功", ShadowToast.getTextOfLatestToast());
        // When the user is already signed in, a successful change just finishes the screen and
        // starts nothing.
        assertNull(shadowOf(reset).getNextStartedActivity());

        settings.findViewById(R.id.logout_ll).performClick();
        // Logout work is posted to the main looper, so it is run here before its toast and started
        // intent are checked.
        ShadowLooper.idleMainLooper();
        assertEquals("退出登录成功", ShadowToast.getTextOfLatestToast());
        // The login screen is started from the application, with FLAG_ACTIVITY_CLEAR_TASK set, and
        // the settings screen itself finishes.
        Intent login = shadowOf(app).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertTrue((login.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        assertEquals("", ACacheDataUtil.getInstance().getTokenId());
        assertNull(ACacheDataUtil.getInstance().getCurrentUserInfoBean());
        assertTrue(settings.isFinishing());
    }

    @Test
    public void aMemberWithoutAPhoneMayDeleteTheAccountWithoutACode() {
        // signed in with WeChat or QQ, no phone bound: none is cached
        answers.put("user_center/storeweb/getMemberById.action", ok(MEMBER.replace("13800138000", "")));
        Activity home = Robolectric.buildActivity(Activity.class).get();
        home.setTheme(R.style.AppTheme);
        new CustomNavigationView(home).findViewById(R.id.tv_setting).performClick();
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();

        // 注销账号, agree to the conditions, go on to the code screen
        settings.findViewById(R.id.cancel_account_ll).performClick();
        CancelAccountActivity cancel = Robolectric.buildActivity(CancelAccountActivity.class, shadowOf(settings).getNextStartedActivity()).setup().get();
        // LL_condition must be tapped to agree before btn_yes moves on to the code screen.
        cancel.findViewById(R.id.LL_condition).performClick();
        cancel.findViewById(R.id.btn_yes).performClick();
        VerificationCodeActivity code = Robolectric.buildActivity(VerificationCodeActivity.class, shadowOf(cancel).getNextStartedActivity()).setup().get();

        assertEquals("", ((TextView) code.findViewById(R.id.phoneNumber)).getText().toString());
        // With no number to send a code to, the shown number is empty and the no-phone path is
        // enabled.
        assertTrue(code.findViewById(R.id.btn_no_phone).isEnabled());
    }
}
