/*
 * Exercises the course sales pages under Robolectric with canned server answers. A page is reached
 * by tapping the one course given to the home waterfall (openFromHomeWaterfall, which also
 * registers the caller's map), or through the zl and dgg routes, whose recorded Intent builds the
 * page. Tests then wait for the asynchronous loads and check header text, the buy sheet or spec
 * panel, the extras handed to the payment screen, the catalogue tab's requests and rows, and
 * toasts. Entries a test puts in its map before calling openFromHomeWaterfall or
 * openMultiSpecCourse are registered together with the home answers.
 */
package com.galtelor.onlinecourse.module_course;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.course.X5TbsFileServicePage;
import com.galtelor.onlinecourse.home.activity.HomeV5Activity;
import com.galtelor.onlinecourse.module_course.fragment.GuideListFragment;
import com.galtelor.onlinecourse.module_course.fragment.GuideListV2Fragment;
import com.galtelor.onlinecourse.net.LocalServer;
import com.galtelor.onlinecourse.payment.PaymentOrderActivity;
import com.galtelor.onlinecourse.util.ACacheDataUtil;
import com.galtelor.onlinecourse.util.MainRouteUtil;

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
 * A course on the home waterfall opens its sales page with the server's name and price; buying opens the payment
 * screen. On a multi-spec course the spec picked is the one ordered, and the payment screen opens once; the
 * multi-spec product's own route (dgg) shows its name and price range, and buying opens its spec choice.
 */
@RunWith(RobolectricTestRunner.class)
public class CourseSalesPageTest {

    /**
     * One plain course: price 199, oldPrice 0, activityStatus 0, and bjyCourseId bjy-12, which is
     * the productId the payment screen receives rather than the courseId used to request the page.
     */
    private static final String COURSE = "{\"success\":true,\"data\":{\"courseDesc\":{\"courseName\":\"申论精讲班\",\"price\":\"199\","
            + "\"oldPrice\":\"0\",\"buyDesc\":\"0\",\"isCollection\":\"0\",\"couponOrDiscount\":0,\"view\":\"1024人已学\","
            + "\"bjyCourseId\":\"bjy-12\",\"imageUrl\":\"\"},\"activityInfo\":{\"activityStatus\":\"0\"}}}";

    /**
     * Gives a fixed 1080 px width and up to 1920 px height, then lays out, so the list binds rows
     * and view holders can be fetched by position.
     */
    private static RecyclerView laidOut(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        return list;
    }

    /** A view of the page's own header (the intro page in its pager has views of the same ids). */
    private static TextView header(Activity page, int id) {
        // The search starts at the content root but never goes inside the pager, so a matching id
        // in the intro page can't be returned in place of the header's view.
        View found = outsidePager((ViewGroup) page.findViewById(android.R.id.content), id);
        // A missing header view fails with its id instead of a later NullPointerException in the
        // caller.
        if (found == null) {
            throw new AssertionError("no header view " + id);
        }
        return (TextView) found;
    }

    /**
     * Depth-first search in child order that returns the first view whose id matches, or null. A
     * child with the pager's id is still matched on its own id but never descended into, so for
     * content holding a header with tv_course_name and a view_pager also holding tv_course_name,
     * only the header's copy can be found.
     */
    private static View outsidePager(ViewGroup group, int id) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child.getId() == id) {
                return child;
            }
            if (child instanceof ViewGroup && child.getId() != R.id.view_pager) {
                View found = outsidePager((ViewGroup) child, id);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Before
    public void signIn() {
        // Clears LocalServer's state and stores token-1 under tokenId before each test.
        LocalServer.reset();
        ACacheDataUtil.getInstance().saveStringData("tokenId", "token-1");
    }

    @Test
    public void aWaterfallCourseShowsItsPriceAndBuyingOpensPayment() throws Exception {
        Map<String, String> server = new HashMap<>();
        // Only the course detail answer is added here; the home answers come from
        // openFromHomeWaterfall.
        server.put("getBjyCourseDescWithVipComment.action", COURSE);
        // Course c-12 with type 12; the next check asserts that this tap opens
        // NewCourseGuideActivity.
        Intent page = openFromHomeWaterfall(server, "c-12", "12", "申论精讲班", "199");
        assertEquals(NewCourseGuideActivity.class.getName(), page.getComponent().getClassName());

        NewCourseGuideActivity guide = Robolectric.buildActivity(NewCourseGuideActivity.class, page).setup().get();
        TextView name = header(guide, R.id.tv_course_name);
        // The header fills in from a background request, so the test polls until the name has
        // text.
        LocalServer.waitFor(() -> name.getText().length() > 0);
        assertEquals("申论精讲班", name.getText().toString());
        // The server's 199 is shown with two decimals, as 199.00.
        assertEquals("199.00", header(guide, R.id.course_price_tv_2).getText().toString());
        // getPath includes the query string, so the courseId sent with the detail request can be
        // checked there.
        String asked = LocalServer.takeRequest("getBjyCourseDescWithVipComment.action").getPath();
        assertEquals(true, asked.contains("courseId=c-12"));

        TextView buy = guide.findViewById(R.id.purchase_btn);
        assertEquals("立即购买", buy.getText().toString());
        // Buying opens a sheet dialog; rl_buyCompletion is its row for buying the course outright.
        buy.performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        sheet.findViewById(R.id.rl_buyCompletion).performClick();
        Intent payment = shadowOf(guide).getNextStartedActivity();
        assertEquals(PaymentOrderActivity.class.getName(), payment.getComponent().getClassName());
        // productId comes from bjyCourseId (bjy-12), not from the page's courseId c-12.
        assertEquals("bjy-12", payment.getStringExtra("productId"));
        assertEquals("199", payment.getStringExtra("price"));
    }

    @Test
    public void aDiscountedCourseIsPaidAtTheDiscountItsSheetShows() throws Exception {
        Map<String, String> server = new HashMap<>();
        // Adds discountPrice 149 right after price and leaves the rest of COURSE as it is.
        server.put("getBjyCourseDescWithVipComment.action", COURSE.replace("\"price\":\"199\",", "\"price\":\"199\",\"discountPrice\":\"149\","));
        NewCourseGuideActivity guide = Robolectric.buildActivity(NewCourseGuideActivity.class,
                openFromHomeWaterfall(server, "c-12", "12", "申论精讲班", "199")).setup().get();
        TextView name = header(guide, R.id.tv_course_name);
        LocalServer.waitFor(() -> name.getText().length() > 0);

        guide.findViewById(R.id.purchase_btn).performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        // The sheet's own text names the discounted amount.
        assertEquals("花费￥149购买当前课程", ((TextView) sheet.findViewById(R.id.buy_completion)).getText().toString());
        sheet.findViewById(R.id.rl_buyCompletion).performClick();
        Intent payment = shadowOf(guide).getNextStartedActivity();
        assertEquals(PaymentOrderActivity.class.getName(), payment.getComponent().getClassName());
        // The payment screen gets 149, the discount, not the list price 199.
        assertEquals("149", payment.getStringExtra("price"));
    }

    /** A multi-spec course (type 20) with one spec row: 基础班 (route r-1, the guide's default) and 冲刺班 (route r-2). */
    private static final String MULTI_SPEC = "{\"success\":true,\"data\":{\"data\":{\"specRouteId\":\"r-1\",\"mspecProName\":\"行测专项\","
            + "\"minPrice\":\"99\",\"maxPrice\":\"199\",\"isCollection\":\"0\",\"isSingle\":\"0\",\"activityInfo\":{\"activityStatus\":\"0\"},"
            + "\"mspecMainInfoList\":[{\"specId\":\"s\",\"specattr\":\"班型\",\"mainListList\":["
            + "{\"specId\":\"s1\",\"specName\":\"基础班\"},{\"specId\":\"s2\",\"specName\":\"冲刺班\"}]}],"
            + "\"routeInfoList\":["
            + "{\"specRouteId\":\"r-1\",\"productName\":\"行测专项 基础班\",\"vipPrice\":\"99\",\"buyDesc\":\"0\",\"routeList\":[{\"specId\":\"s1\"}]},"
            + "{\"specRouteId\":\"r-2\",\"productName\":\"行测专项 冲刺班\",\"vipPrice\":\"199\",\"buyDesc\":\"0\",\"routeList\":[{\"specId\":\"s2\"}]}]}}}";

    /** Shows one course in the home waterfall, taps it and returns the page it opens. */
    private static Intent openFromHomeWaterfall(Map<String, String> server, String id, String type, String name, String price) throws Exception {
        // Empty home lists, an id list holding only this course, and an index cache describing it
        // with the given id, type, name and price; which page the tap opens depends on that type.
        server.put("recommend/getHomeInfoNew.action", "{\"success\":true,\"data\":{\"homeGG\":[],\"homeGG35\":[],\"banner\":[],\"messageCount\":0,\"message\":[]}}");
        server.put("recommend/getIdList.action", "{\"success\":true,\"data\":[\"" + id + "\"]}");
        server.put("recommend/getIndexCourseCache.action", "{\"success\":true,\"data\":{\"indexPosterImage\":[{\"imageUrl\":\"\",\"h5Url\":\"\"}],"
                + "\"indexCourseTemp\":[{\"courseId\":\"" + id + "\",\"courseType\":\"" + type + "\",\"courseName\":\"" + name + "\",\"price\":\"" + price + "\"}]}}");
        // Handing over the caller's map here registers the home answers along with any course
        // answers the caller already put in it.
        LocalServer.answerPaths(server);

        HomeV5Activity home = Robolectric.buildActivity(HomeV5Activity.class).setup().get();
        RecyclerView waterfall = home.findViewById(R.id.recycler_view_home);
        // Once loaded, the waterfall adapter holds two items and the course is the one at position
        // 1.
        LocalServer.waitFor(() -> waterfall.getAdapter().getItemCount() == 2);
        laidOut(waterfall).findViewHolderForAdapterPosition(1).itemView.performClick();
        // Returns the recorded Intent without building the page, so each caller checks its target
        // class first.
        return shadowOf(home).getNextStartedActivity();
    }

    /** Opens the multi-spec course from the home waterfall. */
    /** Opens course c-12's sales page by its route and shows its 目录 tab. */
    private static NewCourseGuideActivity openCatalogueTab() throws Exception {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        // Route zl opens course c-12's sales page.
        MainRouteUtil.getInstance().enterRoute(from, "key=zl&courseId=c-12");
        NewCourseGuideActivity guide = Robolectric.buildActivity(NewCourseGuideActivity.class,
                shadowOf(from).getNextStartedActivity()).setup().get();
        // setCurrentItem only has pages to switch to once the pager has its adapter, hence this
        // wait.
        LocalServer.waitFor(() -> guide.getViewPager().getAdapter() != null);
        guide.getViewPager().setCurrentItem(1);
        return guide;
    }

    /**
     * Opens c-20 with type 20 from the waterfall, asserts it lands on MultipleCourseGuideActivity,
     * consumes the product request after checking its courseId, and waits until the spec list
     * shows its one spec row. Callers put their extra answers in the map before calling.
     */
    private static MultipleCourseGuideActivity openMultiSpecCourse(Map<String, String> server) throws Exception {
        server.put("getMspecCourseDetails.action", MULTI_SPEC);
        Intent page = openFromHomeWaterfall(server, "c-20", "20", "行测专项", "99");
        assertEquals(MultipleCourseGuideActivity.class.getName(), page.getComponent().getClassName());
        MultipleCourseGuideActivity guide = Robolectric.buildActivity(MultipleCourseGuideActivity.class, page).setup().get();
        assertEquals(true, LocalServer.takeRequest("getMspecCourseDetails.action").getPath().contains("courseId=c-20"));
        RecyclerView specs = guide.findViewById(R.id.guide_describe_recview);
        LocalServer.waitFor(() -> specs.getAdapter() != null && specs.getAdapter().getItemCount() == 1);
        return guide;
    }

    @Test
    public void theSecondSpecPickedIsOrderedAndPaidOnce() throws Exception {
        Map<String, String> server = new HashMap<>();
        // The order answer carries orderId o-77; it is registered when the helper hands the map
        // over.
        server.put("shopping/insertShopping.action", "{\"success\":true,\"data\":{\"orderId\":\"o-77\"}}");
        MultipleCourseGuideActivity guide = openMultiSpecCourse(server);

        guide.findViewById(R.id.purchase_btn).performClick();
        // Idling the main looper runs the work the tap queued before the panel's visibility is
        // checked.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, guide.findViewById(R.id.guide_describe_ll).getVisibility());
        RecyclerView specs = laidOut(guide.findViewById(R.id.guide_describe_recview));
        ViewGroup tags = specs.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tagLayout);
        // Two tags, 基础班 then 冲刺班, as listed under the one spec.
        assertEquals(2, tags.getChildCount());
        // Index 1 is 冲刺班 (specId s2), whose route in routeInfoList is r-2.
        tags.getChildAt(1).performClick();
        TextView pay = guide.findViewById(R.id.guide_complet);
        assertEquals("去支付", pay.getText().toString());
        pay.performClick();

        String body = LocalServer.takeRequest("shopping/insertShopping.action").getBody().readUtf8();
        // The order is placed for route r-2, the spec picked, not the default r-1.
        assertEquals(true, body.contains("\"productId\":\"r-2\""));
        // The payment screen starts only after the order answer comes back, so the test polls for
        // it.
        LocalServer.waitFor(() -> shadowOf(guide).peekNextStartedActivity() != null);
        Intent payment = shadowOf(guide).getNextStartedActivity();
        assertEquals(PaymentOrderActivity.class.getName(), payment.getComponent().getClassName());
        assertEquals("r-2", payment.getStringExtra("productId"));
        // The orderId from the order answer is passed on to the payment screen.
        assertEquals("o-77", payment.getStringExtra("orderId"));
        // The payment Intent was consumed above, so null here shows the tap started no second
        // screen.
        assertEquals(null, shadowOf(guide).getNextStartedActivity());
    }

    @Test
    public void aRoutePickedForTheCatalogueLoadsThatRoutesCatalogue() throws Exception {
        Map<String, String> server = new HashMap<>();
        // An empty catalogue is enough: only the requests are checked.
        server.put("getCurrCatalogue.action", "{\"success\":true,\"data\":{\"courseCount\":\"0\",\"modelInfoList\":[],\"guideMenuBeanList\":[]}}");
        MultipleCourseGuideActivity guide = openMultiSpecCourse(server);
        // The catalogue is found by class among the guide's fragments.
        GuideListFragment catalogue = (GuideListFragment) guide.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof GuideListFragment).findFirst().get();
        // The first catalogue request uses r-1, the specRouteId the product answer gives at its
        // top level.
        assertTrue(LocalServer.takeRequest("getCurrCatalogue.action").getPath().contains("courseId=r-1"));

        // Choosing another route must make the catalogue ask again with that route's id.
        catalogue.setSelectRoute("r-2");
        String asked = LocalServer.takeRequest("getCurrCatalogue.action").getPath();
        assertTrue(asked, asked.contains("courseId=r-2"));
    }

    @Test
    public void theMultiSpecRouteShowsItsNameAndPriceRangeAndBuyingOpensTheSpecChoice() throws Exception {
        // route dgg opens the sales page of type 20, which loads the multi-spec product (its answer wraps the same data)
        Map<String, String> server = new HashMap<>();
        // Route dgg loads the product from this path, answered with the same MULTI_SPEC body.
        server.put("main/getMspecInfoByLessonIdCommentSimple.action", MULTI_SPEC);
        LocalServer.answerPaths(server);
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        MainRouteUtil.getInstance().enterRoute(from, "key=dgg&courseId=c-20");
        NewCourseGuideActivity guide = Robolectric.buildActivity(NewCourseGuideActivity.class,
                shadowOf(from).getNextStartedActivity()).setup().get();
        TextView name = guide.findViewById(R.id.productName);
        LocalServer.waitFor(() -> name.getText().length() > 0);
        // The product id goes out as mspecProId, not as courseId.
        assertEquals(true, LocalServer.takeRequest("getMspecInfoByLessonIdCommentSimple.action").getPath().contains("mspecProId=c-20"));
        assertEquals("行测专项", name.getText().toString());
        // minPrice 99 and maxPrice 199 are shown as ¥ 99-¥ 199, with a space after each ¥.
        assertEquals("¥ 99-¥ 199", ((TextView) guide.findViewById(R.id.price_tv1)).getText().toString());
        // The header's course name shows the product name too.
        assertEquals("行测专项", ((TextView) guide.findViewById(R.id.tv_course_name)).getText().toString());

        // The spec panel stays hidden until buying is tapped.
        assertEquals(View.GONE, guide.findViewById(R.id.guide_describe_ll).getVisibility());
        guide.findViewById(R.id.purchase_btn).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, guide.findViewById(R.id.guide_describe_ll).getVisibility());
        RecyclerView specs = laidOut(guide.findViewById(R.id.guide_describe_recview));
        // The same two tags as on the multi-spec page.
        assertEquals(2, ((ViewGroup) specs.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tagLayout)).getChildCount());
    }

    @Test
    public void aCatalogueDocumentShowsInThePdfViewAndItsPanelCloses() throws Exception {
        // the 目录 tab's 资料 list: a document is fetched, shown in the tab's PDF view (no X5 reader) and in the full page
        String doc = System.getProperty("onlinecourse.server") + "files/d-1.pdf";
        // The catalogue holds one document, d-1 named 讲义, of type pdf and not locked, plus a job
        // list with one empty entry.
        LocalServer.answerPaths(Map.of("getBjyCourseDescWithVipComment.action", COURSE, "files/d-1.pdf", "%PDF-1.4",
                "getNewCurrCatalogue.action", "{\"success\":true,\"data\":{\"docCount\":\"1\",\"jobList\":{\"catelogList\":[{}]},"
                        + "\"docList\":{\"courseName\":\"申论精讲班\",\"catelogList\":[{\"docId\":\"d-1\",\"docName\":\"讲义\","
                        + "\"docType\":\"pdf\",\"isNeedUnlock\":\"0\",\"docUrl\":\"" + doc + "\"}]}}}"));
        NewCourseGuideActivity guide = openCatalogueTab();
        View catalogue = guide.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof GuideListV2Fragment).findFirst().get().getView();
        // Polls on tv_doc's selected state so the catalogue has arrived before the tab row is
        // checked.
        LocalServer.waitFor(() -> catalogue.findViewById(R.id.tv_doc).isSelected());
        assertEquals(View.VISIBLE, catalogue.findViewById(R.id.ll_tab).getVisibility());
        catalogue.findViewById(R.id.tv_doc).performClick();
        RecyclerView docs = laidOut(catalogue.findViewById(R.id.recycler_view));
        // cv_study on the document row opens it.
        docs.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.cv_study).performClick();

        // The full-page viewer starts only after the file is fetched, so the test polls for it.
        LocalServer.waitFor(() -> shadowOf(guide).peekNextStartedActivity() != null);
        assertEquals(View.VISIBLE, catalogue.findViewById(R.id.rl_web).getVisibility());
        assertEquals(View.VISIBLE, catalogue.findViewById(R.id.pdfView).getVisibility());
        Intent page = shadowOf(guide).getNextStartedActivity();
        assertEquals(X5TbsFileServicePage.class.getName(), page.getComponent().getClassName());
        // The saved path is courseId_courseName/Material/docId_docName.docType: c-12 and 申论精讲班
        // from the course, d-1, 讲义 and pdf from the document row.
        assertTrue(page.getStringExtra("path"), page.getStringExtra("path").endsWith("/c-12_申论精讲班/Material/d-1_讲义.pdf"));
        // Closing the PDF panel must hide rl_web again.
        catalogue.findViewById(R.id.pdf_close_icon).performClick();
        assertEquals(View.GONE, catalogue.findViewById(R.id.rl_web).getVisibility());
    }

    @Test
    public void aRecordedLessonWithoutALiveStatusShowsInTheCatalogue() throws Exception {
        // the 目录 tab's 课程 list: a recorded lesson comes without a live status
        LocalServer.answerPaths(Map.of("getBjyCourseDescWithVipComment.action", COURSE,
                "getNewCurrCatalogue.action", "{\"success\":true,\"data\":{\"classList\":{\"catelogList\":["
                        + "{\"videoId\":\"v-1\",\"videoName\":\"第一讲\",\"courseType\":\"13\",\"isNeedUnlock\":\"0\"}]}}}"));
        NewCourseGuideActivity guide = openCatalogueTab();
        View catalogue = guide.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof GuideListV2Fragment).findFirst().get().getView();
        // Polls until the lesson tab tv_course is selected, so the lesson list is in place before
        // its rows are read.
        LocalServer.waitFor(() -> catalogue.findViewById(R.id.tv_course).isSelected());
        RecyclerView lessons = laidOut(catalogue.findViewById(R.id.recycler_view));
        View row = lessons.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("第一讲", ((TextView) row.findViewById(R.id.tv_name)).getText().toString());
        // A lesson with no live status still gets the 开始学习 label.
        assertEquals("开始学习", ((TextView) row.findViewById(R.id.tv_study)).getText().toString());
    }

    @Test
    public void aPlainToastShowsAfterACentredOne() throws Exception {
        Map<String, String> server = new HashMap<>();
        // A failed collect answer carries a message, which the app shows.
        server.put("wy/getGood.action", "{\"success\":false,\"message\":\"请先登录\"}");
        MultipleCourseGuideActivity guide = openMultiSpecCourse(server);

        // The count before the tap lets later waits look for exactly one and two new toasts.
        int shown = ShadowToast.shownToastCount();
        guide.findViewById(R.id.iv_collection).performClick();
        LocalServer.waitFor(() -> ShadowToast.shownToastCount() == shown + 1);
        // The failure toast uses a custom view, so its text is read from tv_message.
        TextView centred = ShadowToast.getLatestToast().getView().findViewById(R.id.tv_message);
        assertEquals("请先登录", centred.getText().toString());

        server.put("wy/getGood.action", "{\"success\":true,\"message\":\"ok\"}");
        // The map is handed over again after the answer changes to success.
        LocalServer.answerPaths(server);
        guide.findViewById(R.id.iv_collection).performClick();
        LocalServer.waitFor(() -> ShadowToast.shownToastCount() == shown + 2);
        // the plain toast shows its own text, not the centred toast's view left over
        assertEquals(null, ShadowToast.getLatestToast().getView());
        // 收藏成功 is the app's own text; the server's message was ok.
        assertEquals("收藏成功", ShadowToast.getTextOfLatestToast());
    }
}
