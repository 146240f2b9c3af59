/*
 * Drives the order screens in Robolectric. Each test answers request paths through the
 * per-instance server map, and opens a screen from a plain activity with a MainRouteUtil route
 * key. The started intent is built into the target activity, and the test checks bound rows,
 * toasts and the JSON that was sent. The refund test goes from the logistics list to the refund
 * form; there the reason dialog must set a reason before submit sends the amount the server gave.
 * The all-orders tests fill three tab lists from three paths, and firstRow reads a tab's first row
 * once that list holds one.
 */
package com.galtelor.onlinecourse.payment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.activity.OrderActivity;
import com.galtelor.onlinecourse.activity.OrderDetailActivity;
import com.galtelor.onlinecourse.adapter.CustomVpAdapter;
import com.galtelor.onlinecourse.net.LocalServer;
import com.galtelor.onlinecourse.payment.activity.ApplyRefundActivity;
import com.galtelor.onlinecourse.payment.activity.OrderListActivity;
import com.galtelor.onlinecourse.payment.adapter.OrderListAdapter;
import com.galtelor.onlinecourse.payment.model.OrderItemEntity;
import com.galtelor.onlinecourse.util.ACacheDataUtil;
import com.galtelor.onlinecourse.util.MainRouteUtil;
import com.galtelor.onlinecourse.view.AdapterNotices;
import com.galtelor.onlinecourse.view.RefreshLayouts;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** My logistics lists the orders; a refund needs a reason, and with one it is sent. All orders lists each kind on its tab. */
@RunWith(RobolectricTestRunner.class)
public class OrderRefundJobsTest {

    /**
     * A fresh map for each test instance. signIn hands it to LocalServer, and each test then puts
     * its own answers into it.
     */
    private final Map<String, String> server = new ConcurrentHashMap<>();

    @Before
    public void signIn() {
        LocalServer.reset();
        LocalServer.answerPaths(server);
        // The cache is cleared before the token and member id are saved, so values from an earlier
        // test are not left in it.
        ACacheDataUtil.getInstance().clearData();
        ACacheDataUtil.getInstance().saveStringData("tokenId", "token-1");
        ACacheDataUtil.getInstance().saveStringData("user_member_id", "m-7");
    }

    /** The screen's centred toasts show their message in their own view (util/ToastHelper). */
    private static String shownToast() {
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.tv_message)).getText().toString();
    }

    @Test
    public void ordersListAndARefundNeedsAReasonThenIsSent() throws Exception {
        // One order in status 3, refundable (ifRefund 1) and paid 99.00. Its refundShoppingId s-1
        // is what the refund request must send as shoppingId.
        server.put("app/material/v3/getMyBuyMaterial.action", "{\"code\":200,\"success\":true,\"data\":{\"orderList\":[{\"orderId\":\"NO-1001\","
                + "\"orderStatus\":\"3\",\"ifRefund\":1,\"payMoney\":\"99.00\",\"refundProductPrice\":\"99.00\",\"refundShoppingId\":\"s-1\","
                + "\"uploadName\":\"王老师\",\"dataList\":[{\"productName\":\"数学精讲\",\"productPrice\":\"99.00\"}]}]}}");
        // The refund amount of 50.00 differs from the 99.00 paid, which is the case that opens the
        // form.
        server.put("shopping/getRefundAmount.action", "{\"code\":200,\"success\":true,\"data\":{\"refundAmount\":\"50.00\"}}");
        server.put("shopping/orderRefund.action", "{\"code\":200,\"success\":true,\"message\":\"ok\"}");

        // the Me tab's row for "我的物流" opens its route
        Activity me = Robolectric.buildActivity(Activity.class).setup().get();
        // Route key wdwl starts the order list screen from the plain activity. The intent it
        // started is then built into OrderListActivity.
        MainRouteUtil.getInstance().enterRoute(me, "key=wdwl");
        OrderListActivity orders = Robolectric.buildActivity(OrderListActivity.class, shadowOf(me).getNextStartedActivity()).setup().get();
        RecyclerView list = orders.findViewById(R.id.id_recycler_view);
        LocalServer.waitFor(() -> list.getAdapter().getItemCount() == 1);
        // Measuring with the height AT_MOST, then laying out to the measured height, lets the list
        // size itself to its rows and bind them.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        View order = list.getChildAt(0);
        assertEquals("NO-1001", ((TextView) order.findViewById(R.id.id_tv_order_no)).getText().toString());
        TextView refund = order.findViewById(R.id.id_tv_right_status);
        assertEquals("申请退款", refund.getText().toString());

        // the server's amount differs from the price paid, so the refund form opens
        refund.performClick();
        // The form starts only after the amount request has been answered, so the test waits for a
        // started intent before taking it.
        LocalServer.waitFor(() -> shadowOf(orders).peekNextStartedActivity() != null);
        Intent form = shadowOf(orders).getNextStartedActivity();
        ApplyRefundActivity apply = Robolectric.buildActivity(ApplyRefundActivity.class, form).setup().get();
        assertEquals("数学精讲", ((TextView) apply.findViewById(R.id.id_tv_course_name)).getText().toString());

        // Submitting without a reason sends nothing and only shows the toast.
        apply.findViewById(R.id.id_tv_submit).performClick();
        assertEquals("请选择退款原因！", shownToast());

        // ButterKnife takes one click per looper turn
        ShadowLooper.idleMainLooper();
        apply.findViewById(R.id.id_tv_reason_value).performClick();
        Dialog reasons = ShadowDialog.getLatestDialog();
        // The second reason row is chosen and confirmed. It fills the reason view and is sent as
        // refundreason 2.
        reasons.findViewById(R.id.rl_reason2).performClick();
        reasons.findViewById(R.id.id_card_confirm).performClick();
        assertEquals("商品选错了", ((TextView) apply.findViewById(R.id.id_tv_reason_value)).getText().toString());

        ShadowLooper.idleMainLooper();
        apply.findViewById(R.id.id_tv_submit).performClick();
        // refundAmount in the body is the server's 50, not the 99 that was paid.
        JSONObject sent = new JSONObject(LocalServer.takeRequest("shopping/orderRefund.action").getBody().readUtf8());
        assertEquals("s-1", sent.getString("shoppingId"));
        assertEquals(50.0, sent.getDouble("refundAmount"), 0);
        assertEquals("2", sent.getString("refundreason"));
        LocalServer.waitFor(apply::isFinishing);
        assertEquals("提交成功", shownToast());
        // The form finishes with RESULT_OK for the screen that started it.
        assertEquals(Activity.RESULT_OK, shadowOf(apply).getResultCode());
    }

    @Test
    public void aFurtherPageOfOrdersIsInsertedBelowTheFirst() throws Exception {
        // orders(0, 10) gives orders NO-1 to NO-10.
        server.put("app/material/v3/getMyBuyMaterial.action", orders(0, 10));
        Activity me = Robolectric.buildActivity(Activity.class).setup().get();
        MainRouteUtil.getInstance().enterRoute(me, "key=wdwl");
        OrderListActivity orders = Robolectric.buildActivity(OrderListActivity.class, shadowOf(me).getNextStartedActivity()).setup().get();
        RecyclerView list = orders.findViewById(R.id.id_recycler_view);
        LocalServer.waitFor(() -> list.getAdapter().getItemCount() == 10);
        List<String> told = AdapterNotices.of(list.getAdapter());

        // Overwriting the answer makes the next load return NO-11 to NO-13.
        server.put("app/material/v3/getMyBuyMaterial.action", orders(10, 3));
        SmartRefreshLayout more = orders.findViewById(R.id.smart_refresh);
        RefreshLayouts.loadMore(more);
        LocalServer.waitFor(() -> list.getAdapter().getItemCount() == 13);
        // A one-element list, so any notice after the insertion fails the test.
        assertEquals(List.of("inserted 10+3"), told);
    }

    @Test
    public void aRowReboundForAnUnlistedStatusOffersNoRefund() throws Exception {
        // The same refundable order, without the refund fields. This is enough for the row to show
        // the refund action.
        server.put("app/material/v3/getMyBuyMaterial.action", "{\"code\":200,\"success\":true,\"data\":{\"orderList\":[{\"orderId\":\"NO-1001\","
                + "\"orderStatus\":\"3\",\"ifRefund\":1,\"payMoney\":\"99.00\"}]}}");
        Activity me = Robolectric.buildActivity(Activity.class).setup().get();
        MainRouteUtil.getInstance().enterRoute(me, "key=wdwl");
        OrderListActivity orders = Robolectric.buildActivity(OrderListActivity.class, shadowOf(me).getNextStartedActivity()).setup().get();
        RecyclerView list = orders.findViewById(R.id.id_recycler_view);
        LocalServer.waitFor(() -> list.getAdapter().getItemCount() == 1);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        assertEquals("申请退款", ((TextView) list.getChildAt(0).findViewById(R.id.id_tv_right_status)).getText().toString());

        // the same row now holds an unpaid order
        OrderItemEntity unpaid = new OrderItemEntity();
        // Only the order number and status 1 are set, and every other field keeps its default.
        unpaid.setOrderId("NO-1002");
        unpaid.setOrderStatus("1");
        ((OrderListAdapter) list.getAdapter()).setData(List.of(unpaid));
        // Laying out again rebinds row 0 with the new entity.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        View row = list.getChildAt(0);
        assertEquals("NO-1002", ((TextView) row.findViewById(R.id.id_tv_order_no)).getText().toString());
        // The status text and the action view must be reset on rebind, rather than keep the first
        // order's values.
        assertEquals("", ((TextView) row.findViewById(R.id.id_tv_status)).getText().toString());
        assertEquals(View.GONE, row.findViewById(R.id.id_tv_right_status).getVisibility());
    }

    @Test
    public void eachTabOfAllOrdersShowsItsOwnList() throws Exception {
        // Here the seat card's validTime has both a date and a time of day.
        OrderActivity orders = allOrders("2030-01-01 00:00:00");
        ViewPager pages = orders.findViewById(R.id.order_vp);
        // Page 0 is the seat card list.
        assertEquals("月卡", ((TextView) firstRow(pages, 0, R.id.seat_lv).findViewById(R.id.seat_card_name_tv)).getText().toString());

        // Clicking the course container selects page 1, and the cancelled container selects page
        // 2, which lists seat bookings.
        orders.findViewById(R.id.course_container_ll).performClick();
        assertEquals(1, pages.getCurrentItem());
        assertEquals("数学精讲", ((TextView) firstRow(pages, 1, R.id.course_lv).findViewById(R.id.course_name_tv)).getText().toString());

        orders.findViewById(R.id.cancel_course_container_ll).performClick();
        assertEquals(2, pages.getCurrentItem());
        assertEquals("已取消选座", ((TextView) firstRow(pages, 2, R.id.seat_lv).findViewById(R.id.booking_status_tv)).getText().toString());
    }

    @Test
    public void aSeatCardOrderWhoseValidTimeHasNoClockOpensItsDetail() throws Exception {
        // validTime has only a date, with no time of day, and the detail must still show its
        // use-by text.
        OrderActivity orders = allOrders("2030-01-01");
        // The seat row's main_ll opens the detail screen.
        firstRow(orders.findViewById(R.id.order_vp), 0, R.id.seat_lv).findViewById(R.id.main_ll).performClick();
        OrderDetailActivity detail = Robolectric.buildActivity(OrderDetailActivity.class, shadowOf(orders).getNextStartedActivity()).setup().get();
        assertEquals("使用日期：2030-01-01日前", ((TextView) detail.findViewById(R.id.validdays_tv)).getText().toString());
    }

    /** The Me tab's "我的订单" with one seat card order, one course order and one cancelled seat booking. */
    private OrderActivity allOrders(String seatCardValidTime) {
        // Each tab has its own path. The seat booking list answers in a different envelope
        // (returnFlag, datas) from the two shopping lists.
        server.put("shopping/getShoppingManageList.action", "{\"code\":200,\"success\":true,\"data\":{\"dataList\":[{\"orderId\":\"o-1\","
                + "\"orderStatus\":\"3\",\"productName\":\"月卡\",\"price\":\"199\",\"validTime\":\"" + seatCardValidTime + "\"}]}}");
        server.put("shopping/getShoppingManageListNew.action", "{\"code\":200,\"success\":true,\"data\":{\"dataList\":[{\"shoppingId\":\"s-2\","
                + "\"courseName\":\"数学精讲\",\"price\":\"99\",\"productType\":\"1\"}]}}");
        server.put("seat/getSeatBookingList.action", "{\"returnFlag\":\"1\",\"errorMsg\":\"\",\"datas\":{\"dataList\":[{\"id\":\"b-1\","
                + "\"storeName\":\"一店\",\"roomName\":\"A\",\"seatName\":\"3\",\"bookStatus\":\"4\"}]}}");
        Activity me = Robolectric.buildActivity(Activity.class).setup().get();
        // Route key wddd opens OrderActivity.
        MainRouteUtil.getInstance().enterRoute(me, "key=wddd");
        return Robolectric.buildActivity(OrderActivity.class, shadowOf(me).getNextStartedActivity()).setup().get();
    }

    /** The first row of the list on the given pager page, once its answer has come. */
    private static View firstRow(ViewPager pages, int page, int listId) throws Exception {
        // CustomVpAdapter.getItem(page) gives that page's fragment, and the list is found in its
        // view, so the page's fragment must already have its view.
        ListView list = ((CustomVpAdapter) pages.getAdapter()).getItem(page).getView().findViewById(listId);
        LocalServer.waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 1);
        // getView with no recycled view inflates and binds a fresh row for position 0, without
        // laying out the ListView.
        return list.getAdapter().getView(0, null, list);
    }

    /**
     * Same pattern as the other page builders: NO-(from+1) to NO-(from+count), all in status 3 at
     * 99.00, with commas only between rows.
     */
    private static String orders(int from, int count) {
        StringBuilder rows = new StringBuilder();
        for (int i = from; i < from + count; i++) {
            rows.append(i > from ? "," : "").append("{\"orderId\":\"NO-").append(i + 1).append("\",\"orderStatus\":\"3\","
                    + "\"payMoney\":\"99.00\",\"dataList\":[{\"productName\":\"数学精讲\",\"productPrice\":\"99.00\"}]}");
        }
        return "{\"code\":200,\"success\":true,\"data\":{\"orderList\":[" + rows + "]}}";
    }
}
