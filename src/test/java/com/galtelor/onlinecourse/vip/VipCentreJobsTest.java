/*
 * Drives the VIP centre, its course list and two tier pages under Robolectric against a local
 * server whose answers are keyed by request path. Each test puts the answers it needs into the
 * shared server map and opens a screen through its start method or a built intent. It then waits
 * on the server or on the UI before asserting on requests and views. The purchase test chains the
 * order, prepay and status requests and hands payment results straight to the WeChat Pay callback
 * screen, while a broadcast counter set up before each test records when the centre is told to
 * refresh.
 */
package com.galtelor.onlinecourse.vip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.netease.nim.uikit.common.ui.dialog.DialogMaker;
import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.net.LocalServer;
import com.galtelor.onlinecourse.question.widget.DynamicFragmentAdapter;
import com.galtelor.onlinecourse.util.ACacheDataUtil;
import com.galtelor.onlinecourse.view.AdapterNotices;
import com.galtelor.onlinecourse.vip.fragment.EquityFragment;
import com.galtelor.onlinecourse.vip.fragment.VipTabFragment;
import com.galtelor.onlinecourse.vip.model.VipTypeBean;
import com.galtelor.onlinecourse.vip.presenter.ICenterMorePresenter;
import com.google.gson.Gson;
import com.galtelor.onlinecourse.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.List;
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
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The VIP centre (route hyzx) shows the tiers from the server, also once the system has recreated its pages; buying one goes through WeChat Pay. */
@RunWith(RobolectricTestRunner.class)
public class VipCentreJobsTest {

    /**
     * Two tiers. v1 is not held and lists p-year (payMoney 199) before p-month; v2 is held until
     * its validTime and has one price, p-q (payMoney 69). The buy buttons show payMoney, not
     * price, so the first page reads ¥199 and the second ¥69.
     */
    private static final String TIERS = "{\"code\":200,\"success\":true,\"message\":\"ok\",\"data\":{\"mainInfoList\":["
            + "{\"vipId\":\"v1\",\"vipName\":\"大会员\",\"isVip\":\"0\",\"count\":\"128\","
            + "\"priceList\":[{\"priceId\":\"p-year\",\"priceName\":\"年卡\",\"price\":\"299\",\"payMoney\":\"199\",\"validNum\":\"1\",\"validType\":\"3\"},"
            + "{\"priceId\":\"p-month\",\"priceName\":\"月卡\",\"price\":\"39\",\"payMoney\":\"29\",\"validNum\":\"1\",\"validType\":\"2\"}],"
            + "\"exclusiveList\":[{\"joinId\":\"j1\",\"exclusiveName\":\"全部录播课\"}]},"
            + "{\"vipId\":\"v2\",\"vipName\":\"题库会员\",\"isVip\":\"1\",\"validTime\":\"2027-01-01\",\"count\":\"64\","
            + "\"priceList\":[{\"priceId\":\"p-q\",\"priceName\":\"季卡\",\"price\":\"99\",\"payMoney\":\"69\",\"validNum\":\"3\",\"validType\":\"2\"}]}]}}";

    /**
     * Counts refresh-purchase broadcasts received during one test; the purchase test expects it to
     * stay 0 after a cancelled payment and reach 1 after a paid one.
     */
    private final AtomicInteger purchaseRefreshes = new AtomicInteger();
    /** Answers by path (screens of earlier tests may still be sending); each step adds its answer. */
    private final Map<String, String> server = new ConcurrentHashMap<>();

    @Before
    public void signIn() {
        LocalServer.reset();
        // The map is read live, so a later server.put changes the answer for that path mid-test,
        // which is how the purchase test sets each step's reply just before that step.
        LocalServer.answerPaths(server);
        ShadowToast.reset();
        // Cleared first so values cached by an earlier test do not carry over; only the token and
        // member id saved next are present.
        ACacheDataUtil.getInstance().clearData();
        ACacheDataUtil.getInstance().saveStringData("tokenId", "token-1");
        ACacheDataUtil.getInstance().saveStringData("user_member_id", "m-7");
        // Registered on the application's local broadcast manager; each test instance gets its own
        // receiver and its own counter.
        LocalBroadcastManager.getInstance(RuntimeEnvironment.getApplication()).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                purchaseRefreshes.incrementAndGet();
            }
        }, new IntentFilter("broadcast_refresh_purchase_status"));
    }

    /**
     * Opens the centre the way the app does: the start method is called from a plain activity, and
     * the intent it launched is taken back and used to build the real screen. Callers must have
     * put a tier answer with two entries first, since the wait below only ends once two tabs
     * exist.
     */
    private NewVipCenterActivity openCentre() throws Exception {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        NewVipCenterActivity.start(from);
        Intent started = shadowOf(from).getNextStartedActivity();
        NewVipCenterActivity centre = Robolectric.buildActivity(NewVipCenterActivity.class, started).setup().get();
        TabLayout tabs = centre.findViewById(R.id.tab_layout);
        LocalServer.waitFor(() -> tabs.getTabCount() == 2);
        // let the pager lay out its pages
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return centre;
    }

    /**
     * Returns the root view of the pager's fragment at index. A fragment's view is null until it
     * has been created, which is why openCentre idles the looper before any caller uses this.
     */
    private static View page(NewVipCenterActivity centre, int index) {
        ViewPager pager = centre.findViewById(R.id.detail_viewpager);
        return ((DynamicFragmentAdapter<?>) pager.getAdapter()).getmFragments().get(index).getView();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void centreShowsTheTiersAndPricesFromTheServer() throws Exception {
        // The answer is put before the screen opens because the tier request goes out during
        // setup.
        server.put("getVipInfomationAll.action", TIERS);
        NewVipCenterActivity centre = openCentre();

        RecordedRequest request = LocalServer.takeRequest("getVipInfomationAll.action");
        // startsWith is used because getPath includes the query string that carries productType
        // and vipType.
        assertTrue(request.getPath(), request.getPath().startsWith("/source-gateway/store-web-new/app/vip/getVipInfomationAll.action"));
        assertEquals("5", request.getRequestUrl().queryParameter("productType"));
        assertEquals("1", request.getRequestUrl().queryParameter("vipType"));
        // The title shows the first tier's name, and tab 1 carries the second tier's name in its
        // custom view.
        assertEquals("大会员", ((TextView) centre.findViewById(R.id.title_tv)).getText().toString());
        TabLayout tabs = centre.findViewById(R.id.tab_layout);
        assertEquals("题库会员", text(tabs.getTabAt(1).getCustomView(), R.id.textView));

        View first = page(centre, 0);
        assertEquals("大会员", text(first, R.id.vip_name));
        assertEquals("当前暂未开通1998会员", text(first, R.id.tv_buy));
        // the first price is chosen at once
        assertEquals("¥199   开通会员", text(first, R.id.buy_button));
        View second = page(centre, 1);
        // v2 has isVip 1, so its page shows the validTime and a renew label instead of the offer
        // to open.
        assertEquals("有效期至2027-01-01", text(second, R.id.tv_buy));
        assertEquals("¥69   立即续费", text(second, R.id.buy_button));
    }

    @Test
    public void anEmptyOrFailedTierListClosesTheLoadingDialog() throws Exception {
        // An empty mainInfoList must still end the loading state, with no tabs built.
        server.put("getVipInfomationAll.action", "{\"code\":200,\"success\":true,\"message\":\"ok\",\"data\":{\"mainInfoList\":[]}}");
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        NewVipCenterActivity.start(from);
        NewVipCenterActivity centre = Robolectric.buildActivity(NewVipCenterActivity.class, shadowOf(from).getNextStartedActivity()).setup().get();
        LocalServer.takeRequest("getVipInfomationAll.action");
        LocalServer.waitFor(() -> !DialogMaker.isShowing());
        assertEquals(0, ((TabLayout) centre.findViewById(R.id.tab_layout)).getTabCount());

        // the title switches to the question-bank membership, whose request fails
        server.put("getVipInfomationAll.action", "{\"code\":500,\"success\":false,\"message\":\"服务繁忙\"}");
        // Tapping the title switches the kind of membership asked for: the next request carries
        // vipType 2 instead of 1.
        centre.findViewById(R.id.title_tv).performClick();
        assertEquals("2", LocalServer.takeRequest("getVipInfomationAll.action").getRequestUrl().queryParameter("vipType"));
        // The dialog must also close on a failed reply (success false, code 500).
        LocalServer.waitFor(() -> !DialogMaker.isShowing());
    }

    @Test
    public void buyingNeedsTheAgreementAndOnlyAPaidResultCompletesTheOrder() throws Exception {
        server.put("getVipInfomationAll.action", TIERS);
        NewVipCenterActivity centre = openCentre();
        LocalServer.takeRequest("getVipInfomationAll.action");
        View first = page(centre, 0);

        // Without the agreement box checked, buying only shows a toast and opens no pay dialog.
        first.findViewById(R.id.buy_button).performClick();
        assertEquals("请阅读并勾选协议", ShadowToast.getTextOfLatestToast());
        assertNull(shownDialogWith(R.id.confirm_pay));

        first.findViewById(R.id.paypay_check).performClick();
        first.findViewById(R.id.buy_button).performClick();
        // The pay dialog is waited for rather than looked up at once, as it may open later than
        // the click.
        LocalServer.waitFor(() -> shownDialogWith(R.id.confirm_pay) != null);
        Dialog payDialog = shownDialogWith(R.id.confirm_pay);
        // The dialog's price is the chosen price's payMoney: 199 for p-year.
        assertEquals("199", ((TextView) payDialog.findViewById(R.id.price)).getText().toString());
        payDialog.findViewById(R.id.wechat_check).performClick();

        // Both answers are in place before confirming, since confirming sends the order and then
        // the prepay request that needs the order's id.
        server.put("insertShopping.action", "{\"code\":200,\"success\":true,\"message\":\"ok\",\"data\":{\"orderId\":\"vo-1\",\"price\":\"199.00\"}}");
        server.put("updateWxPrePayApp.action", "{\"code\":200,\"success\":true,\"message\":\"ok\",\"data\":{\"appid\":\"wx-app\",\"partnerid\":\"p1\","
                + "\"prepayid\":\"wx-prepay-1\",\"noncestr\":\"n1\",\"timestamp\":1700000000,\"package\":\"Sign=WXPay\",\"sign\":\"s1\"}}");
        payDialog.findViewById(R.id.confirm_pay).performClick();

        RecordedRequest order = LocalServer.takeRequest("insertShopping.action");
        assertTrue(order.getPath(), order.getPath().endsWith("/store-web-new/shopping/insertShopping.action"));
        JSONObject body = new JSONObject(order.getBody().readUtf8());
        // The order names p-year, the first price of the first tier that was chosen at once,
        // together with productType 11.
        assertEquals("p-year", body.getString("productId"));
        assertEquals("11", body.getString("productType"));
        RecordedRequest prepay = LocalServer.takeRequest("updateWxPrePayApp.action");
        assertTrue(prepay.getPath(), prepay.getPath().endsWith("/utils/pay/updateWxPrePayApp.action"));
        // The prepay body is form-encoded and carries the orderId from the order reply, vo-1.
        assertEquals("orderId=vo-1&tradeType=APP", prepay.getBody().readUtf8());

        // WeChat is not installed here: nothing is paid until a result comes back. A cancelled one leaves it unpaid.
        deliverWeChatResult(BaseResp.ErrCode.ERR_USER_CANCEL);
        assertEquals(0, purchaseRefreshes.get());

        // the test says it was paid: the order is marked paid and the centre reloads
        server.put("updateShoppingStatus.action", "{\"code\":200,\"success\":true,\"message\":\"ok\"}");
        // The paid result triggers the status update. Its body pairs the order id with payMoney
        // 199.00, which is the price from the order reply rather than the 199 shown in the dialog.
        deliverWeChatResult(BaseResp.ErrCode.ERR_OK);
        RecordedRequest paid = LocalServer.takeRequest("updateShoppingStatus.action");
        assertTrue(paid.getPath(), paid.getPath().endsWith("/store-web-new/shopping/updateShoppingStatus.action"));
        JSONObject status = new JSONObject(paid.getBody().readUtf8());
        assertEquals("vo-1", status.getString("orderId"));
        assertEquals("2", status.getString("payType"));
        assertEquals("199.00", status.getString("payMoney"));
        // The refresh broadcast and the success toast follow the status update, and the centre
        // then asks for the tier list again.
        LocalServer.waitFor(() -> purchaseRefreshes.get() == 1);
        assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
        LocalServer.takeRequest("app/vip/getVipInfomationAll.action");
    }

    @Test
    public void aFurtherPageOfClassicCoursesIsInsertedBelowTheFirst() throws Exception {
        // Ten rows, k0 to k9, make the first page; allPage 2 leaves a second page to ask for.
        server.put("getCourseByVipNew.action", classicCourses(0, 10));
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        VipCenterMoreListActivity.start(from, "v1", "2");
        VipCenterMoreListActivity more = Robolectric.buildActivity(VipCenterMoreListActivity.class, shadowOf(from).getNextStartedActivity()).setup().get();
        assertEquals("1", LocalServer.takeRequest("getCourseByVipNew.action").getRequestUrl().queryParameter("pageNo"));
        RecyclerView rows = more.findViewById(R.id.list_recyclerview);
        LocalServer.waitFor(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 10);
        // The recorder is attached only after the first page is shown, so only notices caused by
        // the next page are counted.
        List<String> told = AdapterNotices.of(rows.getAdapter());

        // the list's scroll to its last row asks the presenter for the next page
        server.put("getCourseByVipNew.action", classicCourses(10, 3));
        // Reads the private mPresenter field by reflection; renaming that field breaks this test.
        Field presenter = VipCenterMoreListActivity.class.getDeclaredField("mPresenter");
        presenter.setAccessible(true);
        ((ICenterMorePresenter) presenter.get(more)).loadMore();
        // The second request asks for pageNo 2, so the page counter advanced after the first page.
        assertEquals("2", LocalServer.takeRequest("getCourseByVipNew.action").getRequestUrl().queryParameter("pageNo"));
        LocalServer.waitFor(() -> rows.getAdapter().getItemCount() == 13);
        // Exactly one notice is allowed: three rows inserted at position 10. A full refresh would
        // add "all changed" and fail the equality.
        assertEquals(List.of("inserted 10+3"), told);
    }

    @Test
    public void aTierPageAndARightsPageKeepTheirTierAfterTheScreenIsRecreated() {
        // The tier has one exclusiveList entry, so its rights grid should hold one item after
        // recreation.
        VipTypeBean tier = new Gson().fromJson("{\"vipId\":\"v1\",\"vipName\":\"大会员\","
                + "\"exclusiveList\":[{\"joinId\":\"j1\",\"exclusiveName\":\"全部录播课\"}]}", VipTypeBean.class);
        ActivityController<FragmentActivity> host = Robolectric.buildActivity(FragmentActivity.class).setup();
        // Tags let the recreated fragments be found again, since recreation builds new instances.
        host.get().getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, new VipTabFragment(tier), "tier")
                .add(android.R.id.content, new EquityFragment("", "全部录播课"), "right").commitNow();

        // rotation: the system builds both pages again through their empty constructors
        host.recreate();
        View tierPage = host.get().getSupportFragmentManager().findFragmentByTag("tier").getView();
        // One item, from j1; an empty grid would mean the tier was lost when the page was rebuilt.
        assertEquals(1, ((RecyclerView) tierPage.findViewById(R.id.vip_grid_recview)).getAdapter().getItemCount());
        assertEquals("全部录播课", text(host.get().getSupportFragmentManager().findFragmentByTag("right").getView(), R.id.name));
        // Destroying the controller ends the host so it does not outlive the test.
        host.destroy();
    }

    /**
     * Builds a course-list reply with count rows numbered from from. For example,
     * classicCourses(10, 3) gives k10, k11 and k12, with each row but the first preceded by a
     * comma; every reply says allPage 2.
     */
    private static String classicCourses(int from, int count) {
        StringBuilder rows = new StringBuilder();
        for (int i = from; i < from + count; i++) {
            rows.append(i > from ? "," : "").append("{\"courseId\":\"k").append(i).append("\",\"courseName\":\"经典课").append(i)
                    .append("\",\"courseType\":\"1\"}");
        }
        return "{\"code\":200,\"success\":true,\"message\":\"ok\",\"data\":{\"allPage\":2,\"courses\":[" + rows + "]}}";
    }

    /**
     * Finds the first dialog that is still showing and contains the view id, or returns null. The
     * isShowing check skips dialogs that were shown and have since been dismissed.
     */
    static Dialog shownDialogWith(int id) {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && dialog.findViewById(id) != null) {
                return dialog;
            }
        }
        return null;
    }

    /**
     * Hands a payment result straight to a freshly built WeChat Pay callback screen, then waits
     * for that screen to finish, so the screen must finish itself after handling the result.
     */
    private static void deliverWeChatResult(int errCode) throws Exception {
        WXPayEntryActivity callback = Robolectric.buildActivity(WXPayEntryActivity.class).setup().get();
        PayResp resp = new PayResp();
        resp.errCode = errCode;
        callback.onResp(resp);
        LocalServer.waitFor(callback::isFinishing);
    }
}
