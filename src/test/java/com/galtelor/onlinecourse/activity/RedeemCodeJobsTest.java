/*
 * Drives the redeem flows end to end on Robolectric, with LocalServer standing in for the backend.
 * Each test registers canned JSON answers by request path, then walks the real screens. Screens
 * are opened through MainRouteUtil or a screen's own start method, and the started intent is
 * caught from the launching activity's shadow and built into the next activity by hand. Requests
 * the screens send are taken back from LocalServer to check their bodies, and waitFor holds a test
 * until an asynchronous reply has shown up in the UI, the cache or a finishing screen.
 */
package com.galtelor.onlinecourse.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;
import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.home.activity.HomeV5Activity;
import com.galtelor.onlinecourse.module_course.CourseDetailV3Activity;
import com.galtelor.onlinecourse.module_course.exchange.ExchangeConfirmActivity;
import com.galtelor.onlinecourse.module_course.exchange.MyExchangeCodeActivity;
import com.galtelor.onlinecourse.module_course.exchange.MyExchangeCodeWayActivity;
import com.galtelor.onlinecourse.net.LocalServer;
import com.galtelor.onlinecourse.util.ACacheDataUtil;
import com.galtelor.onlinecourse.util.MainRouteUtil;
import com.galtelor.onlinecourse.vip.CollectCouponsActivity;

import java.util.HashMap;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * A course card redeems with its number and password (an empty number is refused); a VIP code opens its coupon
 * screen, with the course labels the home loaded at start.
 */
@RunWith(RobolectricTestRunner.class)
public class RedeemCodeJobsTest {

    /**
     * Bare activity that every test launches from; its shadow records the intent of the screen it
     * starts, which the tests build next.
     */
    private Activity from;

    @Before
    public void signIn() {
        // Resetting first keeps an earlier test's answers and recorded requests from leaking into
        // this one, and the saved token is set before any screen is built.
        LocalServer.reset();
        ACacheDataUtil.getInstance().saveStringData("tokenId", "token-1");
        from = Robolectric.buildActivity(Activity.class).setup().get();
    }

    /**
     * These screens show toasts through a custom view, so the text is read from that view's
     * tv_message rather than from the toast's plain text.
     */
    private static String toast() {
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.tv_message)).getText().toString();
    }

    @Test
    public void aCourseCardRedeemsAndAnEmptyNumberIsRefused() throws Exception {
        Map<String, String> server = new HashMap<>();
        server.put("exchangeCode/getExchangeCourseList", "{\"success\":true,\"data\":[]}");
        server.put("exchangeCode/exchangeCourse", "{\"success\":true,\"data\":{\"courseId\":\"c9\",\"courseType\":\"13\"}}");
        LocalServer.answerPaths(server);
        // The route key dhmnew leads to the choice between redeem ways; the intent it starts is
        // turned into that activity on the next line.
        MainRouteUtil.getInstance().enterRoute(from, "key=dhmnew");
        MyExchangeCodeWayActivity way = Robolectric.buildActivity(MyExchangeCodeWayActivity.class, shadowOf(from).getNextStartedActivity()).setup().get();
        way.findViewById(R.id.cv_normal_exchange).performClick();
        Intent card = shadowOf(way).getNextStartedActivity();
        assertEquals(MyExchangeCodeActivity.class.getName(), card.getComponent().getClassName());

        MyExchangeCodeActivity exchange = Robolectric.buildActivity(MyExchangeCodeActivity.class, card).setup().get();
        // The course list request is sent when the screen opens; taking it here clears it, so the
        // later takeRequest finds the redeem request.
        LocalServer.takeRequest("exchangeCode/getExchangeCourseList");
        ((EditText) exchange.findViewById(R.id.et_exchange_pwd)).setText("pw-77");
        exchange.findViewById(R.id.cv_exchange).performClick();
        // With only a password filled, the click stops at this toast and sends no redeem request.
        assertEquals("请输入兑换码卡号", toast());

        ((EditText) exchange.findViewById(R.id.et_exchange_code)).setText("CARD-0077");
        exchange.findViewById(R.id.cv_exchange).performClick();
        // Number and password travel together in one JSON body, so both are checked in the same
        // assertion.
        String body = LocalServer.takeRequest("exchangeCode/exchangeCourse").getBody().readUtf8();
        assertTrue(body, body.contains("\"cardNum\":\"CARD-0077\"") && body.contains("\"password\":\"pw-77\""));
        LocalServer.waitFor(exchange::isFinishing);
        assertEquals("兑换成功", toast());
        // The course to open comes from the redeem reply's data, here courseId c9, not from
        // anything typed in.
        Intent course = shadowOf(exchange).getNextStartedActivity();
        assertEquals(CourseDetailV3Activity.class.getName(), course.getComponent().getClassName());
        assertEquals("c9", course.getStringExtra("courseId"));
    }

    @Test
    public void aCourseWithoutAPayablePriceOpensItsRedeemScreen() throws Exception {
        // priceCouse is an empty string while courseInfo carries a price of 199, and the price
        // label is later expected to be the bare currency sign.
        LocalServer.answerPaths(Map.of("student/order/getOrderInfoByCourseId.action", "{\"success\":true,\"data\":{\"priceCouse\":\"\","
                + "\"courseInfo\":{\"courseName\":\"申论精讲班\",\"orgName\":\"公考学院\",\"price\":\"199\",\"officialFlag\":1}}}"));
        ExchangeConfirmActivity.start(from, "c9", "13");
        ExchangeConfirmActivity confirm = Robolectric.buildActivity(ExchangeConfirmActivity.class, shadowOf(from).getNextStartedActivity()).setup().get();
        TextView name = confirm.findViewById(R.id.tv_name);
        // The name is filled only once the order info reply arrives, so the test waits on
        // non-empty text before asserting.
        LocalServer.waitFor(() -> name.getText().length() > 0);
        assertEquals("申论精讲班", name.getText().toString());
        assertEquals("￥", ((TextView) confirm.findViewById(R.id.tv_price)).getText().toString());
    }

    @Test
    public void aWrongGiftCodeShowsTheServersReason() throws Exception {
        Map<String, String> server = new HashMap<>();
        server.put("app/code/getVerification.action", "{\"success\":false,\"code\":500,\"message\":\"礼品码无效\"}");
        LocalServer.answerPaths(server);
        MainRouteUtil.getInstance().enterRoute(from, "key=dhm");
        GiftExchangeActivity gift = Robolectric.buildActivity(GiftExchangeActivity.class, shadowOf(from).getNextStartedActivity()).setup().get();
        ((EditText) gift.findViewById(R.id.gift_exchange_et)).setText("GIFT-404");
        gift.findViewById(R.id.gift_button_determine).performClick();
        LocalServer.takeRequest("app/code/getVerification.action");
        // The error is shown in a dialog after the reply comes back, so the test waits until a
        // dialog exists.
        LocalServer.waitFor(() -> ShadowDialog.getLatestDialog() != null);
        assertEquals("礼品码无效", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.wrong_tv)).getText().toString());
    }

    @Test
    public void aCouponScreenOpenedBeforeAnyLabelsWereCachedOpensWithoutTabs() {
        // With the label cache removed, the coupon screen has nothing to turn into tabs.
        ACacheDataUtil.getInstance().removeData("global_courseLabeList");
        CollectCouponsActivity.start(from, "VIP-2024");
        CollectCouponsActivity claim = Robolectric.buildActivity(CollectCouponsActivity.class, shadowOf(from).getNextStartedActivity()).setup().get();
        assertEquals(0, ((TabLayout) claim.findViewById(R.id.tablayout)).getTabCount());
    }

    @Test
    public void aVipCodeOpensItsCouponScreenWithTheCourseLabels() throws Exception {
        // a user who has never opened the course list: no labels are cached yet
        ACacheDataUtil.getInstance().removeData("global_courseLabeList");
        Map<String, String> server = new HashMap<>();
        // the home loads the course labels at start; the coupon screen shows them as its tabs
        server.put("main/getMainInfo.action", "{\"returnFlag\":\"1\",\"errorMsg\":\"\",\"datas\":{\"specialCourseList\":[],"
                + "\"courseLabeList\":[{\"labelId\":\"L1\",\"title\":\"公务员\"},{\"labelId\":\"L2\",\"title\":\"事业单位\"}]}}");
        server.put("vip/verifyCode.action", "{\"returnFlag\":\"1\",\"errorMsg\":\"\",\"datas\":{}}");
        LocalServer.answerPaths(server);
        // Building the home screen makes it request the main info, whose courseLabeList is cached
        // under global_courseLabeList.
        Robolectric.buildActivity(HomeV5Activity.class).setup();
        LocalServer.takeRequest("main/getMainInfo.action");
        // The coupon screen is built only after the labels reach the cache; test four shows that
        // without them it opens with no tabs.
        LocalServer.waitFor(() -> !ACacheDataUtil.getInstance().getStringData("global_courseLabeList").isEmpty());

        MainRouteUtil.getInstance().enterRoute(from, "key=dhm");
        GiftExchangeActivity gift = Robolectric.buildActivity(GiftExchangeActivity.class, shadowOf(from).getNextStartedActivity()).setup().get();
        ((EditText) gift.findViewById(R.id.gift_exchange_vip)).setText("VIP-2024");
        gift.findViewById(R.id.gift_button_vip).performClick();
        // The coupon screen starts only after the verify reply, so the test waits until a started
        // intent is queued.
        LocalServer.waitFor(() -> shadowOf(gift).peekNextStartedActivity() != null);
        Intent coupons = shadowOf(gift).getNextStartedActivity();
        assertEquals(CollectCouponsActivity.class.getName(), coupons.getComponent().getClassName());
        assertEquals("VIP-2024", coupons.getStringExtra("vipCode"));
        assertTrue(LocalServer.takeRequest("vip/verifyCode.action").getBody().readUtf8().contains("VIP-2024"));

        CollectCouponsActivity claim = Robolectric.buildActivity(CollectCouponsActivity.class, coupons).setup().get();
        TabLayout tabs = claim.findViewById(R.id.tablayout);
        LocalServer.waitFor(() -> tabs.getTabCount() == 2);
        // Each tab is tagged with its labelId in reply order, so the second tab carries L2.
        assertEquals("L2", tabs.getTabAt(1).getTag());
    }
}
