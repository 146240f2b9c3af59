package com.galtelor.onlinecourse.module_course;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.home.activity.HomeV5Activity;
import com.galtelor.onlinecourse.net.LocalServer;
import com.galtelor.onlinecourse.payment.PaymentOrderActivity;
import com.galtelor.onlinecourse.util.ACacheDataUtil;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** J13: a course on the home waterfall opens its sales page with the server's name and price; buying opens the payment screen. */
@RunWith(RobolectricTestRunner.class)
public class CourseSalesPageTest {

    private static final String COURSE = "{\"success\":true,\"data\":{\"courseDesc\":{\"courseName\":\"申论精讲班\",\"price\":\"199\","
            + "\"oldPrice\":\"0\",\"buyDesc\":\"0\",\"isCollection\":\"0\",\"couponOrDiscount\":0,\"view\":\"1024人已学\","
            + "\"bjyCourseId\":\"bjy-12\",\"imageUrl\":\"\"},\"activityInfo\":{\"activityStatus\":\"0\"}}}";

    private static RecyclerView laidOut(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        return list;
    }

    /** A view of the page's own header (the intro page in its pager has views of the same ids). */
    private static TextView header(Activity page, int id) {
        ViewGroup root = (ViewGroup) ((ViewGroup) page.findViewById(android.R.id.content)).getChildAt(0);
        for (int i = 0; i < root.getChildCount(); i++) {
            if (root.getChildAt(i).getId() == id) {
                return (TextView) root.getChildAt(i);
            }
        }
        throw new AssertionError("no header view " + id);
    }

    @Test
    public void aWaterfallCourseShowsItsPriceAndBuyingOpensPayment() throws Exception {
        ACacheDataUtil.getInstance().saveStringData("tokenId", "token-1");
        Map<String, String> server = new HashMap<>();
        server.put("recommend/getHomeInfoNew.action", "{\"success\":true,\"data\":{\"homeGG\":[],\"homeGG35\":[],\"banner\":[],\"messageCount\":0,\"message\":[]}}");
        server.put("recommend/getIdList.action", "{\"success\":true,\"data\":[\"c-12\"]}");
        server.put("recommend/getIndexCourseCache.action", "{\"success\":true,\"data\":{\"indexPosterImage\":[{\"imageUrl\":\"\",\"h5Url\":\"\"}],"
                + "\"indexCourseTemp\":[{\"courseId\":\"c-12\",\"courseType\":\"12\",\"courseName\":\"申论精讲班\",\"price\":\"199\"}]}}");
        server.put("getBjyCourseDescWithVipComment.action", COURSE);
        LocalServer.answerPaths(server);

        HomeV5Activity home = Robolectric.buildActivity(HomeV5Activity.class).setup().get();
        RecyclerView waterfall = home.findViewById(R.id.recycler_view_home);
        LocalServer.waitFor(() -> waterfall.getAdapter().getItemCount() == 2);
        laidOut(waterfall).findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent page = shadowOf(home).getNextStartedActivity();
        assertEquals(NewCourseGuideActivity.class.getName(), page.getComponent().getClassName());

        NewCourseGuideActivity guide = Robolectric.buildActivity(NewCourseGuideActivity.class, page).setup().get();
        TextView name = header(guide, R.id.tv_course_name);
        LocalServer.waitFor(() -> name.getText().length() > 0);
        assertEquals("申论精讲班", name.getText().toString());
        assertEquals("199.00", header(guide, R.id.course_price_tv_2).getText().toString());
        String asked = LocalServer.takeRequest("getBjyCourseDescWithVipComment.action").getPath();
        assertEquals(true, asked.contains("courseId=c-12"));

        TextView buy = guide.findViewById(R.id.purchase_btn);
        assertEquals("立即购买", buy.getText().toString());
        buy.performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        sheet.findViewById(R.id.rl_buyCompletion).performClick();
        Intent payment = shadowOf(guide).getNextStartedActivity();
        assertEquals(PaymentOrderActivity.class.getName(), payment.getComponent().getClassName());
        assertEquals("bjy-12", payment.getStringExtra("productId"));
        assertEquals("199", payment.getStringExtra("price"));
    }
}
