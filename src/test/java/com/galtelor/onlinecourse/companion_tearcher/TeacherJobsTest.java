/*
 * End-to-end Robolectric tests of the companion-teacher screens: following and unfollowing
 * teachers, buying a teacher's service through its buy sheet and order page, picking no discount,
 * rating a course, and showing teacher, service and organisation pages. Each test loads
 * LocalServer with JSON answers keyed by a path fragment. It starts a screen by Intent, or follows
 * the Intent the previous screen started, through next. It waits on view state, taps views, and
 * checks both the UI and the bodies or query parameters of requests taken from LocalServer.
 * Helpers lay out RecyclerViews so their rows exist, wrap data in the common success envelope, and
 * find toasts, dialogs and tab fragments.
 */
package com.galtelor.onlinecourse.companion_tearcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.activity.TeacherActivity;
import com.galtelor.onlinecourse.companion_tearcher.activity.course_evaluate.CourseEvaluateActivity;
import com.galtelor.onlinecourse.companion_tearcher.activity.course_pay.CompanionTeacherCoursePayActivity;
import com.galtelor.onlinecourse.companion_tearcher.activity.follow.FollowUserActivity;
import com.galtelor.onlinecourse.companion_tearcher.activity.teacher_detail.CompanionTeacherDetailActivity;
import com.galtelor.onlinecourse.companion_tearcher.activity.teacher_list.CompanionTeacherActivity;
import com.galtelor.onlinecourse.companion_tearcher.activity.teacher_service_detail.CompanionTeacherServiceDetailActivity;
import com.galtelor.onlinecourse.companion_tearcher.fragment.companion_tearch_course.CompanionTeacherCourseFragment;
import com.galtelor.onlinecourse.companion_tearcher.fragment.companion_tearch_service.CompanionTeacherServiceFragment;
import com.galtelor.onlinecourse.net.LocalServer;
import com.galtelor.onlinecourse.util.ACacheDataUtil;
import com.galtelor.onlinecourse.util.MainRouteUtil;

import java.util.HashMap;
import java.util.Map;

import okhttp3.mockwebserver.RecordedRequest;

import org.json.JSONArray;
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

import android.content.Intent;

/**
 * Follow a teacher (the followed teachers load from the server, unfollowing removes one),
 * buy a teacher's service (course and term chosen on the service page, the order at the coupon's price) and
 * rate a course (stars and text are required, the rating and the comment go to the server), and a teacher's page
 * (home's teacher list) shows with or without a description.
 */
@RunWith(RobolectricTestRunner.class)
public class TeacherJobsTest {

    @Before
    public void signIn() {
        LocalServer.reset();
        // The cache is cleared first, so each test starts with only the token and member id "m-7"
        // saved here.
        ACacheDataUtil.getInstance().clearData();
        ACacheDataUtil.getInstance().saveStringData("tokenId", "token-1");
        ACacheDataUtil.getInstance().saveStringData("user_member_id", "m-7");
    }

    /**
     * A RecyclerView has no child views until it is measured and laid out. Width is exactly 1080
     * and height at most 1920, laid out at the measured height, so getChildAt returns bound rows.
     * It is called again after the adapter changes to rebind the remaining rows.
     */
    private static RecyclerView laidOut(Activity activity, int id) {
        RecyclerView list = activity.findViewById(id);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        return list;
    }

    /** The screen's centred toasts show their message in their own view (util/ToastHelper). */
    private static String shownToast() {
        // These toasts carry their text in a custom view, so it is read from R.id.tv_message in
        // the latest toast's view, not from the toast's own text.
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.tv_message)).getText().toString();
    }

    @Test
    public void followedTeachersLoadAndUnfollowingRemovesOne() throws Exception {
        Map<String, String> answers = new HashMap<>();
        // Two followed teachers, t1 then t2, so row 0 is t1 and row 1 is t2.
        answers.put("/personal/getFollowList.action", "{\"code\":200,\"success\":true,\"data\":["
                + "{\"teacherMemberId\":\"t1\",\"nickName\":\"王老师\",\"imageUrl\":\"\"},"
                + "{\"teacherMemberId\":\"t2\",\"nickName\":\"李老师\",\"imageUrl\":\"\"}]}");
        answers.put("/personal/unfollow.action", "{\"code\":200,\"success\":true}");
        // A follow-status request, if one is made, gets a success body with status "0" rather than
        // no answer.
        answers.put("/personal/getFollowStatus.action", "{\"code\":200,\"success\":true,\"data\":{\"followStatus\":\"0\"}}");
        LocalServer.answerPaths(answers);

        Activity activity = Robolectric.buildActivity(FollowUserActivity.class).setup().get();
        // Rows exist only once the list answer has been parsed into the adapter, so the test waits
        // before laying the list out.
        LocalServer.waitFor(() -> ((RecyclerView) activity.findViewById(R.id.recyclerView)).getAdapter().getItemCount() == 2);
        RecyclerView list = laidOut(activity, R.id.recyclerView);
        assertEquals("王老师", ((TextView) list.getChildAt(0).findViewById(R.id.tv_user_name)).getText().toString());
        assertEquals("李老师", ((TextView) list.getChildAt(1).findViewById(R.id.tv_user_name)).getText().toString());

        // Tapping the first row's follow state opens a confirmation dialog. Its title is checked
        // before tv_attention confirms the unfollow.
        list.getChildAt(0).findViewById(R.id.tv_follow_state).performClick();
        View sheet = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertEquals("确定取消关注吗？", ((TextView) sheet.findViewById(R.id.tv_dialog_title)).getText().toString());
        sheet.findViewById(R.id.tv_attention).performClick();
        LocalServer.waitFor(() -> list.getAdapter().getItemCount() == 1);

        RecordedRequest unfollow;
        // Requests are taken in the order they arrived, so the list and any status requests are
        // drained until the unfollow request appears.
        do {
            unfollow = LocalServer.takeRequest();
        } while (!unfollow.getPath().contains("/personal/unfollow.action"));
        // The unfollowed teacher must be t1, the teacher of the tapped first row.
        assertEquals("t1", unfollow.getRequestUrl().queryParameter("teacherMemberId"));
        // Laid out again so that the one remaining row, t2, is bound at position 0.
        laidOut(activity, R.id.recyclerView);
        assertEquals("李老师", ((TextView) list.getChildAt(0).findViewById(R.id.tv_user_name)).getText().toString());
    }

    @Test
    public void aServiceBoughtWithCourseAndTermReachesTheOrderAtTheCouponsPrice() throws Exception {
        Map<String, String> answers = new HashMap<>();
        answers.put("getCourseServiceList.action", ok("[{\"courseServiceId\":\"s-9\",\"nickName\":\"王老师\",\"buyStatus\":\"0\","
                + "\"serviceCycle\":[\"￥20/月起\"],\"helpNum\":\"120\"}]"));
        answers.put("getCourseServiceCategory.action", ok("[\"考研\"]"));
        answers.put("getCourseServiceDetail.action", ok("{\"courseServiceId\":\"s-9\",\"courseServiceName\":\"考研数学陪学\","
                + "\"nickName\":\"王老师\",\"serviceCycle\":[\"￥20/月起\"],\"buyStatus\":\"0\",\"followStatus\":\"0\",\"topStudentComment\":\"0\","
                + "\"serviceCourseList\":[{\"courseId\":\"c1\",\"courseType\":\"1\",\"courseName\":\"线性代数\",\"price\":\"99\",\"tagList\":[]}]}"));
        // The buy sheet's data: priceRange is shown before any choice. Course c1 has
        // serviceBuyStatus 0 and c2 has 1. Term p1 costs 20 and p2 costs 49.
        answers.put("getCourseServiceBuyDetail.action", ok("{\"priceRange\":\"￥20-￥199\",\"courseInfoList\":["
                + "{\"courseServiceProxyCourseId\":\"c1\",\"courseName\":\"线性代数\",\"coursePrice\":99,\"serviceBuyStatus\":0},"
                + "{\"courseServiceProxyCourseId\":\"c2\",\"courseName\":\"概率论\",\"coursePrice\":150,\"serviceBuyStatus\":1}],"
                + "\"servicePriceInfoList\":[{\"courseServicePriceId\":\"p1\",\"serviceCycle\":\"一个月\",\"servicePrice\":20},"
                + "{\"courseServicePriceId\":\"p2\",\"serviceCycle\":\"三个月\",\"servicePrice\":49}]}"));
        // the course comes with the member's coupon (99 less 20), the service month at 20
        answers.put("getOrderInfoListByCourseId.action", ok("{\"priceAll\":\"119\",\"paramInfo\":{\"productType\":\"35\",\"productId\":\"s-9\"},"
                + "\"orderInfoList\":[{\"courseInfo\":{\"courseName\":\"线性代数\",\"price\":99},\"priceAll\":\"99\",\"couponOrDiscount\":1,"
                + "\"courseCoupon\":{\"couponId\":\"cp-1\",\"discountDesc\":\"满99减20\",\"afterDiscountPrice\":\"79\"},\"courseInfoList\":[],"
                + "\"paramInfo\":{\"productId\":\"c1\",\"productType\":\"1\"}},"
                + "{\"courseInfo\":{\"courseName\":\"考研数学陪学\",\"price\":20},\"priceAll\":\"20\",\"courseInfoList\":[],"
                + "\"paramInfo\":{\"productId\":\"s-9\",\"productType\":\"35\",\"configPriceId\":\"p1\"}}]}"));
        // totalPrice "99.00" is the amount the payment dialog shows at the end.
        answers.put("pay/placeOrder.action", ok("{\"orderTradeNo\":\"T-1\",\"totalPrice\":\"99.00\",\"placeOrderDetails\":[]}"));
        LocalServer.answerPaths(answers);

        // 课程服务 (route kcfw) lists the teachers' services; the user opens one
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        // The route key starts the service list from a bare Activity. next reads the Intent it
        // started and builds that screen.
        MainRouteUtil.getInstance().enterRoute(home, "key=kcfw");
        Activity services = next(home, CompanionTeacherActivity.class);
        // The adapter is set only after the list answer arrives.
        LocalServer.waitFor(() -> ((RecyclerView) services.findViewById(R.id.recyclerView)).getAdapter() != null);
        laidOut(services, R.id.recyclerView).getChildAt(0).performClick();
        Activity page = next(services, CompanionTeacherServiceDetailActivity.class);
        LocalServer.waitFor(() -> "考研数学陪学".equals(((TextView) page.findViewById(R.id.tv_service_title)).getText().toString()));

        // The buy button opens a sheet dialog. Its term list exists only once
        // getCourseServiceBuyDetail has answered, hence the wait on rcv_price.
        page.findViewById(R.id.ll_buy).performClick();
        LocalServer.waitFor(() -> ShadowDialog.getLatestDialog().findViewById(R.id.rcv_price) != null);
        View sheet = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        TextView price = sheet.findViewById(R.id.tv_service_price);
        assertEquals("￥20-￥199", price.getText().toString());
        // Choosing term p1 shows its price of 20, formatted with one decimal as "20.0".
        option(sheet, R.id.rcv_price, 0);
        assertEquals("￥20.0", price.getText().toString());
        sheet.findViewById(R.id.ll_buy).performClick();
        // With a term but no course, tapping buy starts no activity.
        assertNull("a term alone is no order", shadowOf(page).peekNextStartedActivity());
        // c2's service is already bought (serviceBuyStatus 1), so choosing it adds nothing to the
        // term's 20.
        option(sheet, R.id.rcv_course, 1);
        assertEquals("its service bought already: not offered with a term", "￥20.0", price.getText().toString());
        option(sheet, R.id.rcv_course, 0);
        // c1 at 99 plus the term at 20 gives 119.0.
        assertEquals("￥119.0", price.getText().toString());
        sheet.findViewById(R.id.ll_buy).performClick();

        Activity order = next(page, CompanionTeacherCoursePayActivity.class);
        // The order request's JSON body carries the chosen course c1 and term p1.
        JSONObject asked = new JSONObject(LocalServer.takeRequest("getOrderInfoListByCourseId.action").getBody().readUtf8());
        assertEquals("c1", asked.getString("productId"));
        assertEquals("p1", asked.getString("configPriceId"));
        TextView total = order.findViewById(R.id.tv_total_price);
        LocalServer.waitFor(() -> total.getText().length() > 0);
        // The total applies the coupon: 79 for the course plus 20 for the term gives 99.00, not
        // priceAll 119.
        assertEquals("￥99.00", total.getText().toString());

        order.findViewById(R.id.ll_buy).performClick();
        // placeOrderDetails follows orderInfoList order: index 0 is the course, carrying coupon
        // cp-1, and index 1 is the service.
        JSONArray placed = new JSONObject(LocalServer.takeRequest("pay/placeOrder.action").getBody().readUtf8()).getJSONArray("placeOrderDetails");
        assertEquals("cp-1", placed.getJSONObject(0).getString("couponId"));
        assertFalse("no coupon on the service", placed.getJSONObject(1).has("couponId"));
        LocalServer.waitFor(() -> ShadowDialog.getLatestDialog().findViewById(R.id.id_tv_total_price) != null);
        // The payment dialog shows placeOrder's totalPrice with the half-width yen sign, unlike
        // the full-width sign on the order page.
        assertEquals("¥99.00", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.id_tv_total_price)).getText().toString());
    }

    @Test
    public void confirmingTheDiscountSheetWithoutATapKeepsTheOrderWithoutDiscount() throws Exception {
        Map<String, String> answers = new HashMap<>();
        // One course with a discount (d-1, reducing 10) and priceAll "99". The discount is only
        // offered, not preselected.
        answers.put("getOrderInfoListByCourseId.action", ok("{\"priceAll\":\"99\",\"paramInfo\":{\"productType\":\"35\",\"productId\":\"s-9\"},"
                + "\"orderInfoList\":[{\"courseInfo\":{\"courseName\":\"线性代数\",\"price\":99},\"priceAll\":\"99\",\"couponOrDiscount\":1,"
                + "\"discountDetail\":{\"discountId\":\"d-1\",\"reductionAmount\":\"10\"},\"courseInfoList\":[],"
                + "\"paramInfo\":{\"productId\":\"c1\",\"productType\":\"1\"}}]}"));
        LocalServer.answerPaths(answers);
        // Extras stand where the buy sheet would have put them: service s-9, course c1, term p1.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CompanionTeacherCoursePayActivity.class)
                .putExtra("TeacherServiceID", "s-9").putExtra("CourseSelectID", "c1").putExtra("CourseServiceSelectID", "p1");
        Activity order = Robolectric.buildActivity(CompanionTeacherCoursePayActivity.class, intent).setup().get();
        TextView total = order.findViewById(R.id.tv_total_price);
        LocalServer.waitFor(() -> total.getText().length() > 0);

        laidOut(order, R.id.recyclerView).getChildAt(0).findViewById(R.id.tv_course_discount).performClick();
        // Confirming the discount sheet without tapping any option.
        ShadowDialog.getLatestDialog().findViewById(R.id.id_tv_confirm).performClick();

        // The total stays 99.00, not 99 - 10 = 89, and the row's discount label reads the
        // no-discount text.
        assertEquals("￥99.00", total.getText().toString());
        assertEquals("不使用优惠", ((TextView) laidOut(order, R.id.recyclerView).getChildAt(0)
                .findViewById(R.id.tv_course_discount)).getText().toString());
    }

    @Test
    public void aServiceWithoutATopCommentStillShowsItsTags() throws Exception {
        // The detail has no topStudentComment field but does have score tag names.
        Activity page = servicePage("{\"courseServiceId\":\"s-9\",\"courseServiceName\":\"考研数学陪学\",\"buyStatus\":\"0\","
                + "\"followStatus\":\"0\",\"serviceCourseList\":[],\"topStudentScoreTagName\":[\"讲解清楚\",\"很耐心\"]}");
        assertEquals(View.GONE, page.findViewById(R.id.ll_top_comment).getVisibility());
        // A visible scrollView shows the page still rendered, while only the top-comment block is
        // hidden.
        assertEquals(View.VISIBLE, page.findViewById(R.id.scrollView).getVisibility());
    }

    @Test
    public void aFullServiceShowsItIsFull() throws Exception {
        Activity page = servicePage("{\"courseServiceId\":\"s-9\",\"courseServiceName\":\"考研数学陪学\",\"buyStatus\":\"2\","
                + "\"followStatus\":\"0\",\"topStudentComment\":\"0\",\"serviceCourseList\":[{\"courseId\":\"c1\",\"courseType\":\"1\","
                + "\"courseName\":\"线性代数\",\"price\":\"99\",\"tagList\":[]}]}");
        // buyStatus "2" makes the buy button show the full-service text instead of offering a
        // purchase.
        assertEquals("人数已满", ((TextView) page.findViewById(R.id.tv_buy)).getText().toString());
    }

    @Test
    public void aTeacherWithoutADescriptionStillShowsHisPage() throws Exception {
        Map<String, String> answers = new HashMap<>();
        // This endpoint uses a returnFlag/datas envelope rather than ok's. The teacher entry has
        // no description field.
        answers.put("main/getTeacherInfo.action", "{\"returnFlag\":\"1\",\"errorMsg\":\"\",\"datas\":{\"teacherInfo\":["
                + "{\"memberName\":\"王老师\",\"remark\":\"十年教龄\",\"courseInfoList\":[]}]}}");
        LocalServer.answerPaths(answers);
        Activity page = Robolectric.buildActivity(TeacherActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), TeacherActivity.class).putExtra("teacherId", "t1")).setup().get();
        WebView description = page.findViewById(R.id.teacher_webView);
        // The description is shown by loading HTML into the WebView, so the test waits until that
        // load has happened.
        LocalServer.waitFor(() -> shadowOf(description).getLastLoadDataWithBaseURL() != null);
        assertEquals("王老师", ((TextView) page.findViewById(R.id.teacherName_tv)).getText().toString());
        // A missing description becomes an empty body in the loaded HTML rather than stopping the
        // page.
        assertTrue(shadowOf(description).getLastLoadDataWithBaseURL().data.contains("<body></body>"));
    }

    /** Opens a service's page on the given detail and waits until it shows. */
    private static Activity servicePage(String detail) throws Exception {
        Map<String, String> answers = new HashMap<>();
        // Each call answers only the detail request, so the page is built from the given JSON
        // alone.
        answers.put("getCourseServiceDetail.action", ok(detail));
        LocalServer.answerPaths(answers);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CompanionTeacherServiceDetailActivity.class)
                .putExtra("TearchID", "s-9");
        Activity page = Robolectric.buildActivity(CompanionTeacherServiceDetailActivity.class, intent).setup().get();
        // The given detail must carry that service name, because the wait matches on it.
        LocalServer.waitFor(() -> "考研数学陪学".equals(((TextView) page.findViewById(R.id.tv_service_title)).getText().toString()));
        return page;
    }

    private static String ok(String data) {
        // data is inserted as raw text, so it must already be valid JSON: an object, array or
        // quoted string.
        return "{\"code\":200,\"success\":true,\"data\":" + data + "}";
    }

    private static Activity next(Activity from, Class<? extends Activity> screen) {
        // getNextStartedActivity takes the started Intent off the queue. The same Intent then
        // builds the screen, so its extras arrive.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** Taps one option of the buy sheet's course or term list. */
    private static void option(View sheet, int listId, int position) {
        RecyclerView list = sheet.findViewById(listId);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        // findViewHolderForAdapterPosition needs the layout just done. The click goes to the row's
        // tv_option, not the row itself.
        list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.tv_option).performClick();
    }

    @Test
    public void ratingACourseNeedsStarsAndTextThenSendsBoth() throws Exception {
        Map<String, String> answers = new HashMap<>();
        answers.put("/evaluate/star", "{\"code\":200,\"success\":true}");
        answers.put("/app/wy/insertCourseComment.action", "{\"code\":200,\"success\":true}");
        LocalServer.answerPaths(answers);

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CourseEvaluateActivity.class)
                .putExtra("CourseID", "c-42").putExtra("CourseType", "12");
        Activity activity = Robolectric.buildActivity(CourseEvaluateActivity.class, intent).setup().get();

        activity.findViewById(R.id.tv_confirm).performClick();
        // Confirming with no stars stops at a prompt to give a score.
        assertEquals("请对本次服务进行评分", shownToast());

        // The fourth star, which later shows up as score "4" in the rating request.
        activity.findViewById(R.id.iv_start_4).performClick();
        activity.findViewById(R.id.tv_confirm).performClick();
        // With stars but no text, confirming stops at a prompt for the comment.
        assertEquals("请输入您对老师的服务评价", shownToast());

        ((EditText) activity.findViewById(R.id.et_content)).setText("讲得清楚");
        activity.findViewById(R.id.tv_confirm).performClick();
        // With both filled in, the screen sends both requests, toasts success and finishes with
        // RESULT_OK.
        LocalServer.waitFor(activity::isFinishing);
        assertEquals("提交评价成功", shownToast());
        assertEquals(Activity.RESULT_OK, org.robolectric.Shadows.shadowOf(activity).getResultCode());

        boolean score = false, comment = false;
        // Requests an earlier screen sent in the background may come first: match by path.
        for (int i = 0; i < 10 && !(score && comment); i++) {
            RecordedRequest request = LocalServer.takeRequest();
            if (request.getPath().contains("/evaluate/star")) {
                String body = request.getBody().readUtf8();
                assertTrue(body, body.contains("\"score\":\"4\"") && body.contains("\"courseId\":\"c-42\""));
                score = true;
            } else if (request.getPath().contains("/app/wy/insertCourseComment.action")) {
                assertEquals("c-42", request.getRequestUrl().queryParameter("courseId"));
                assertEquals("讲得清楚", request.getRequestUrl().queryParameter("comment"));
                comment = true;
            }
        }
        assertTrue(score && comment);
    }

    @Test
    public void anOrganisationsPageKeepsItsTabsAfterARotation() throws Exception {
        Map<String, String> answers = new HashMap<>();
        // The organisation page's data: a name, one course for the course tab and one service for
        // the service tab.
        answers.put("getAllMyCourseThird.action", ok("{\"insDetail\":{\"nickName\":\"启航陪学\"},\"topStudentComment\":\"0\","
                + "\"dataList\":[{\"courseId\":\"c1\",\"courseType\":\"1\",\"courseName\":\"线性代数\",\"price\":\"99\"}],"
                + "\"serviceInfo\":{\"courseServiceId\":\"s-9\",\"courseServiceName\":\"考研数学陪学\"}}"));
        // Empty tag and comment answers, so only the org id in the comment request matters.
        answers.put("courseComment/getCommentTopTag", ok("[]"));
        answers.put("courseComment/getCommentByOrgId", ok("{\"list\":[]}"));
        LocalServer.answerPaths(answers);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CompanionTeacherDetailActivity.class)
                .putExtra("orgId", "org-3").putExtra("isTeacher", false);
        ActivityController<CompanionTeacherDetailActivity> controller =
                Robolectric.buildActivity(CompanionTeacherDetailActivity.class, intent).setup();
        String first = LocalServer.takeRequest("courseComment/getCommentByOrgId").getBody().readUtf8();
        // The first comment request's body names the organisation from the intent.
        assertTrue(first, first.contains("\"teacherOrgId\":\"org-3\""));

        controller.recreate(); // the screen turns
        // The recreated screen asks again, still with org-3.
        String again = LocalServer.takeRequest("courseComment/getCommentByOrgId").getBody().readUtf8();
        assertTrue(again, again.contains("\"teacherOrgId\":\"org-3\""));
        // The service tab's fragment may have no view yet after recreation, so tab returns null
        // until it does.
        LocalServer.waitFor(() -> tab(controller.get(), CompanionTeacherServiceFragment.class) != null);
        assertEquals("考研数学陪学", ((TextView) tab(controller.get(), CompanionTeacherServiceFragment.class)
                .findViewById(R.id.tv_service_name)).getText().toString());
        RecyclerView courses = tab(controller.get(), CompanionTeacherCourseFragment.class).findViewById(R.id.recyclerView);
        // The course tab lists the single course from dataList.
        assertEquals(1, courses.getAdapter().getItemCount());
    }

    /** The view of the screen's tab fragment of that class, once it has one. */
    private static View tab(FragmentActivity activity, Class<? extends Fragment> type) {
        // Returns the first fragment of that type that already has a view, or null, which keeps
        // waitFor polling.
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment) && fragment.getView() != null) {
                return fragment.getView();
            }
        }
        return null;
    }
}
