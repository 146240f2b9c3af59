/*
 * Drives the order screen end to end against a local server that answers by path from a map this
 * test keeps and changes between steps. The setup signs in through the cache, hands the map to the
 * server and counts purchase-refresh broadcasts. Each test puts an answer in the map just before
 * the step that needs it, then opens PaymentOrderActivity from the intent its start helper fires.
 * It picks a pay way with confirmPayWith and, for WeChat, feeds results through
 * deliverWeChatResult, then checks the recorded request bodies, the latest toast and the refresh
 * count. The steps must run in order, because a later answer replaces an earlier one in the shared
 * map.
 */
package com.galtelor.onlinecourse.payment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.View;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.net.LocalServer;
import com.galtelor.onlinecourse.util.ACacheDataUtil;
import com.galtelor.onlinecourse.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

import okhttp3.mockwebserver.RecordedRequest;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Buy a material with a marking teacher: the order is placed, and only a paid result completes it. */
@RunWith(RobolectricTestRunner.class)
public class PaymentOrderJobsTest {

    /**
     * A success body with no data, used as the answer to the status update that marks an order
     * paid.
     */
    private static final String OK = "{\"code\":200,\"success\":true,\"message\":\"ok\"}";
    /**
     * Each instance starts at zero, so every test sees only its own broadcasts: zero until a paid
     * result, exactly one after it.
     */
    private final AtomicInteger purchaseRefreshes = new AtomicInteger();
    /** Answers by path (screens of earlier tests may still be sending); each step adds its answer. */
    private final Map<String, String> server = new ConcurrentHashMap<>();

    @Before
    public void signIn() {
        // The server is reset before it gets this test's map; puts and removes made later in a
        // test change the answers it gives.
        LocalServer.reset();
        LocalServer.answerPaths(server);
        // Cleared so that checks of the latest toast see only toasts raised in this test.
        ShadowToast.reset();
        // The cache is cleared before the token and member id are saved, so values left by an
        // earlier test cannot leak in.
        ACacheDataUtil.getInstance().clearData();
        ACacheDataUtil.getInstance().saveStringData("tokenId", "token-1");
        ACacheDataUtil.getInstance().saveStringData("user_member_id", "m-7");
        // Registered on the application's local broadcast manager and never unregistered;
        // receivers from earlier tests still fire, but each increments only its own test's
        // counter.
        LocalBroadcastManager.getInstance(RuntimeEnvironment.getApplication()).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                purchaseRefreshes.incrementAndGet();
            }
        }, new IntentFilter("broadcast_refresh_purchase_status"));
    }

    @Test
    public void orderIsPlacedOnceAndStaysUnpaidUntilAPaidResult() throws Exception {
        // The price "99" is expected on screen as "￥99.00", while the old price "199" is shown as
        // sent, as "￥199"; the markTeacherInfo block is what makes the teacher panel visible.
        server.put("getOrderInfoByCourseId.action", "{\"code\":200,\"success\":true,\"message\":\"ok\",\"data\":{\"priceCouse\":\"99\","
                + "\"courseInfo\":{\"courseName\":\"申论批改精讲\",\"orgName\":\"官方\",\"price\":\"199\",\"officialFlag\":1,"
                + "\"buyTips\":\"购买后不支持退款\"},\"markTeacherInfo\":{\"teacherName\":\"李老师\",\"teacherPrice\":\"20\"}}}");
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        // The asserts below find three of these arguments in the request bodies: "16" as
        // productType, "act-3" as activityId and "t-5" as markTeacher.
        PaymentOrderActivity.startFromTeacher(from, "16", "mat-1", "99", "申论", "act-3", "t-5");
        Intent started = shadowOf(from).getNextStartedActivity();
        // The screen is built from the intent the helper started, so it gets exactly the extras
        // the helper put in.
        PaymentOrderActivity screen = Robolectric.buildActivity(PaymentOrderActivity.class, started).setup().get();

        // The info request body is JSON carrying the product id and the marking teacher.
        RecordedRequest info = LocalServer.takeRequest("getOrderInfoByCourseId.action");
        assertTrue(info.getPath(), info.getPath().endsWith("/store-web-new/student/order/getOrderInfoByCourseId.action"));
        JSONObject infoBody = new JSONObject(info.getBody().readUtf8());
        assertEquals("mat-1", infoBody.getString("productId"));
        assertEquals("t-5", infoBody.getString("markTeacher"));
        // waitFor polls until the answer has arrived and been bound to the views; the later
        // asserts depend on that.
        LocalServer.waitFor(() -> "申论批改精讲".equals(text(screen, R.id.id_tv_course_name)));
        assertEquals("￥99.00", text(screen, R.id.id_tv_price));
        assertEquals("￥199", text(screen, R.id.id_tv_old_price));
        assertEquals("李老师", text(screen, R.id.tv_teacher_name));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.cl_mark_teacher_info).getVisibility());

        // Alipay first: the order is placed, then Alipay (not installed) answers unpaid
        server.put("insertShopping.action", "{\"code\":200,\"success\":true,\"message\":\"ok\",\"data\":{\"orderId\":\"o-42\",\"price\":\"99.00\"}}");
        // The order answer gives orderId "o-42" and price "99.00"; these come back later as
        // orderId and payMoney in the paid status update.
        confirmPayWith(screen, R.id.id_tv_alipay);
        RecordedRequest order = LocalServer.takeRequest("insertShopping.action");
        assertTrue(order.getPath(), order.getPath().endsWith("/store-web-new/shopping/insertShopping.action"));
        JSONObject orderBody = new JSONObject(order.getBody().readUtf8());
        assertEquals("16", orderBody.getString("productType"));
        assertEquals("mat-1", orderBody.getString("productId"));
        assertEquals("act-3", orderBody.getString("activityId"));
        assertEquals("t-5", orderBody.getString("markTeacher"));
        // With Alipay not installed the payment reports failure, so no refresh is broadcast.
        LocalServer.waitFor(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, purchaseRefreshes.get());

        // WeChat next: the same order is paid (a second order would go unanswered); a cancelled result leaves it unpaid
        server.remove("insertShopping.action");
        // The order answer was removed, so a second order request would go unanswered; the prepay
        // body naming "o-42" shows the first order is reused.
        server.put("updateWxPrePayApp.action", "{\"code\":200,\"success\":true,\"message\":\"ok\",\"data\":{\"appid\":\"wx-app\",\"partnerid\":\"p1\","
                + "\"prepayid\":\"wx-prepay-1\",\"noncestr\":\"n1\",\"timestamp\":1700000000,\"package\":\"Sign=WXPay\",\"sign\":\"s1\"}}");
        confirmPayWith(screen, R.id.id_tv_wechat);
        RecordedRequest prepay = LocalServer.takeRequest("updateWxPrePayApp.action");
        assertTrue(prepay.getPath(), prepay.getPath().endsWith("/utils/pay/updateWxPrePayApp.action"));
        // Unlike the other requests, the prepay body is form-encoded, not JSON.
        assertEquals("orderId=o-42&tradeType=APP", prepay.getBody().readUtf8());
        // Reset so the next assert sees the toast raised by the cancelled result and not the
        // earlier Alipay failure.
        ShadowToast.reset();
        deliverWeChatResult(BaseResp.ErrCode.ERR_USER_CANCEL);
        assertEquals("支付失败", ShadowToast.getTextOfLatestToast());
        assertEquals(0, purchaseRefreshes.get());
        assertFalse(screen.isFinishing());

        // the test says it was paid
        server.put("updateShoppingStatus.action", OK);
        // Only ERR_OK leads to the status update, sent with payType "2" and payMoney "99.00" taken
        // from the order answer.
        deliverWeChatResult(BaseResp.ErrCode.ERR_OK);
        RecordedRequest paid = LocalServer.takeRequest("updateShoppingStatus.action");
        assertTrue(paid.getPath(), paid.getPath().endsWith("/store-web-new/shopping/updateShoppingStatus.action"));
        JSONObject status = new JSONObject(paid.getBody().readUtf8());
        assertEquals("o-42", status.getString("orderId"));
        assertEquals("2", status.getString("payType"));
        assertEquals("99.00", status.getString("payMoney"));
        // On success the screen finishes with RESULT_OK and starts PaymentSccuessActivity with the
        // order id.
        LocalServer.waitFor(screen::isFinishing);
        assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
        assertEquals(1, purchaseRefreshes.get());
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        Intent success = shadowOf(screen).getNextStartedActivity();
        assertEquals(PaymentSccuessActivity.class.getName(), success.getComponent().getClassName());
        assertEquals("o-42", success.getStringExtra("orderId"));
    }

    @Test
    public void aRefusedOrderIsNotPaid() throws Exception {
        // Only priceCouse is given, with no course or teacher info; "59" is shown as "￥59.00".
        server.put("getOrderInfoByCourseId.action", "{\"code\":200,\"success\":true,\"message\":\"ok\",\"data\":{\"priceCouse\":\"59\"}}");
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        PaymentOrderActivity.start(from, "12", "col-1", "59", "专栏");
        PaymentOrderActivity screen = Robolectric.buildActivity(PaymentOrderActivity.class,
                shadowOf(from).getNextStartedActivity()).setup().get();
        LocalServer.takeRequest("getOrderInfoByCourseId.action");
        LocalServer.waitFor(() -> "￥59.00".equals(text(screen, R.id.id_tv_price)));

        // The refusal carries its own message, but the screen shows its own retry toast and stays
        // open with no refresh.
        server.put("insertShopping.action", "{\"code\":500,\"success\":false,\"message\":\"商品已下架\"}");
        confirmPayWith(screen, R.id.id_tv_wechat);
        LocalServer.takeRequest("/shopping/insertShopping.action");
        LocalServer.waitFor(() -> "下单失败，请重试".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, purchaseRefreshes.get());
        assertFalse(screen.isFinishing());
    }

    /**
     * Clicks pay, then keeps the last shown dialog that holds the confirm view; dialogs from
     * earlier clicks stay in ShadowDialog's list, so the isShowing check skips dismissed ones. If
     * none matches, sheet stays null and the clicks below throw.
     */
    private static void confirmPayWith(PaymentOrderActivity screen, int wayId) throws Exception {
        screen.findViewById(R.id.id_view_pay).performClick();
        Dialog sheet = null;
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && dialog.findViewById(R.id.id_view_confirm_pay) != null) {
                sheet = dialog;
            }
        }
        // The pay way must be picked before confirming, since confirm pays with the way chosen at
        // that moment.
        sheet.findViewById(wayId).performClick();
        sheet.findViewById(R.id.id_view_confirm_pay).performClick();
    }

    private static void deliverWeChatResult(int errCode) throws Exception {
        // A fresh callback screen is built for each result and onResp is called directly; the wait
        // returns once that screen finishes.
        WXPayEntryActivity callback = Robolectric.buildActivity(WXPayEntryActivity.class).setup().get();
        PayResp resp = new PayResp();
        resp.errCode = errCode;
        callback.onResp(resp);
        LocalServer.waitFor(callback::isFinishing);
    }

    private static String text(Activity activity, int id) {
        // The cast throws if the id names a view that is not a TextView.
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
