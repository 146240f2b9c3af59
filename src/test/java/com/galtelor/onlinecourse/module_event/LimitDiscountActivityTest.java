/*
 * Opens LimitDiscountActivity while LocalServer answers activity/getActivityList.action with one
 * activity period and one course. It checks the row's name, price and reduction text, and that
 * tapping the row starts NewCourseGuideActivity for that course.
 */
package com.galtelor.onlinecourse.module_event;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.module_course.NewCourseGuideActivity;
import com.galtelor.onlinecourse.module_event.event.LimitDiscountActivity;
import com.galtelor.onlinecourse.net.LocalServer;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The limited-discount page lists the activity's courses at their reduced price; a course opens its sales page. */
@RunWith(RobolectricTestRunner.class)
public class LimitDiscountActivityTest {

    @Test
    public void coursesShowTheirReductionAndOpenTheirSalesPage() throws Exception {
        // The course costs 199 and is discounted to 99. Since 199 less 99 is 100, the expected
        // "直降100元" agrees both with that difference and with subPrice "100.00" without its
        // decimals.
        LocalServer.answerPaths(Collections.singletonMap("activity/getActivityList.action", "{\"success\":true,\"data\":{"
                + "\"activityTimeList\":[{\"activityId\":\"a1\",\"endtTme\":\"2099-01-01 00:00:00\"}],"
                + "\"activityList\":[{\"courseId\":\"c7\",\"courseType\":\"12\",\"courseName\":\"申论冲刺\","
                + "\"price\":\"199\",\"discountPrice\":\"99\",\"subPrice\":\"100.00\",\"buyCount\":\"35\"}]}}"));

        LimitDiscountActivity screen = Robolectric.buildActivity(LimitDiscountActivity.class).setup().get();
        RecyclerView list = screen.findViewById(R.id.rv);
        // Waits for the single course row the answer describes.
        LocalServer.waitFor(() -> list.getAdapter().getItemCount() == 1);
        // A RecyclerView creates and binds no child views until it is measured and laid out, so
        // getChildAt(0) would be null without these calls.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        View row = list.getChildAt(0);
        assertEquals("申论冲刺", ((TextView) row.findViewById(R.id.name)).getText().toString());
        // The price view shows discountPrice, 99, rather than price, 199.
        assertEquals("99", ((TextView) row.findViewById(R.id.price)).getText().toString());
        assertEquals("直降100元", ((TextView) row.findViewById(R.id.discount_num_txt)).getText().toString());

        // Robolectric records the started intent instead of launching it, so it can be read back
        // from the shadow.
        row.performClick();
        Intent course = shadowOf(screen).getNextStartedActivity();
        assertEquals(NewCourseGuideActivity.class.getName(), course.getComponent().getClassName());
        // The course travels as a "courseId" string extra holding the course's id.
        assertEquals("c7", course.getStringExtra("courseId"));
    }
}
