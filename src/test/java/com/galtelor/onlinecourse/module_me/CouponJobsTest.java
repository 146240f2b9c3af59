/*
 * Checks the coupon list reached through route key "wdyhq" and what a tap on each coupon does.
 * signIn clears the cache and stores a token and member id. The test serves two coupons: one with
 * applyCourseNum 1 tied to course 88 of type 13, and one with applyCourseNum 0 and no course. The
 * route is entered from a bare Activity, and its started intent builds MyCouponActivity, so a
 * wrong route target fails the test. After layout, the courseless coupon must only show a toast,
 * and the other must open the sales page.
 */
package com.galtelor.onlinecourse.module_me;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.module_course.NewCourseGuideActivity;
import com.galtelor.onlinecourse.module_me.coupon.MyCouponActivity;
import com.galtelor.onlinecourse.net.LocalServer;
import com.galtelor.onlinecourse.util.ACacheDataUtil;
import com.galtelor.onlinecourse.util.MainRouteUtil;

import java.util.HashMap;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** My coupons list; a coupon for one course opens its sales page, one for no course says so. */
@RunWith(RobolectricTestRunner.class)
public class CouponJobsTest {

    @Before
    public void signIn() {
        LocalServer.reset();
        // Cleared first so values cached by another test in the same process cannot carry over.
        ACacheDataUtil.getInstance().clearData();
        ACacheDataUtil.getInstance().saveStringData("tokenId", "token-1");
        ACacheDataUtil.getInstance().saveStringData("user_member_id", "m-7");
    }

    @Test
    public void couponsListAndOneForACourseOpensItsSalesPage() throws Exception {
        Map<String, String> answers = new HashMap<>();
        answers.put("coupon/my-list", "{\"code\":200,\"success\":true,\"data\":["
                + "{\"couponId\":\"cp-1\",\"couponName\":\"数学满减券\",\"discountDesc\":\"200-20\",\"applyCourseNum\":1,\"courseId\":\"88\",\"courseType\":\"13\"},"
                + "{\"couponId\":\"cp-2\",\"couponName\":\"停售课程券\",\"discountDesc\":\"100-10\",\"applyCourseNum\":0}]}");
        // Unlisted paths get no answer, so only the coupon list call can succeed here.
        LocalServer.answerPaths(answers);

        Activity me = Robolectric.buildActivity(Activity.class).setup().get();
        MainRouteUtil.getInstance().enterRoute(me, "key=wdyhq");
        MyCouponActivity coupons = Robolectric.buildActivity(MyCouponActivity.class, shadowOf(me).getNextStartedActivity()).setup().get();
        RecyclerView list = coupons.findViewById(R.id.id_recycler_view);
        LocalServer.waitFor(() -> list.getAdapter().getItemCount() == 2);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        assertEquals("数学满减券", ((TextView) list.getChildAt(0).findViewById(R.id.id_tv_coupon_name)).getText().toString());

        // The second row, with applyCourseNum 0, must show 课程不存在 and start nothing; peek checks
        // the queue without taking from it.
        list.getChildAt(1).performClick();
        assertEquals("课程不存在",
                ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.tv_message)).getText().toString());
        assertEquals(null, shadowOf(coupons).peekNextStartedActivity());

        // courseId 88 and courseType 13 from the reply must reach NewCourseGuideActivity unchanged
        // as string extras.
        list.getChildAt(0).performClick();
        Intent sales = shadowOf(coupons).getNextStartedActivity();
        assertEquals(NewCourseGuideActivity.class.getName(), sales.getComponent().getClassName());
        assertEquals("88", sales.getStringExtra("courseId"));
        assertEquals("13", sales.getStringExtra("courseType"));
    }
}
