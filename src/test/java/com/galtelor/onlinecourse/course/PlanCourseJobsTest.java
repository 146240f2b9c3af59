/*
 * Drives the plan-course tab fragment against a local server that answers by request path from a
 * shared map. The test loads the first page of ten courses for label 5 under parent 3 when the
 * fragment attaches. A pull-up on the refresh layout must then request pageNo 2 and add three
 * rows. The map body is swapped between pages, so each request gets whatever body is in the map
 * when it arrives.
 */
package com.galtelor.onlinecourse.course;

import static org.junit.Assert.assertEquals;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.course.bean.CourseSonLabelDTO;
import com.galtelor.onlinecourse.course.fragment.PlanCourseItemFragment;
import com.galtelor.onlinecourse.net.LocalServer;
import com.galtelor.onlinecourse.util.ACacheDataUtil;
import com.galtelor.onlinecourse.view.AdapterNotices;
import com.galtelor.onlinecourse.view.RefreshLayouts;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** A label's courses to recommend in a learning plan are listed ten a page; a further page goes in below the rows shown. */
@RunWith(RobolectricTestRunner.class)
public class PlanCourseJobsTest {

    private static final String COURSES = "student/order/getRecommendCourseByCategory.action";
    /**
     * A concurrent map, since the test replaces bodies in it while requests may still be answered
     * from it.
     */
    private final Map<String, String> server = new ConcurrentHashMap<>();

    @Before
    public void signIn() {
        // Reset and bound to this test's map before anything is built, so each test starts from
        // its own answers.
        LocalServer.reset();
        LocalServer.answerPaths(server);
        ACacheDataUtil.getInstance().saveStringData("tokenId", "token-1");
        ACacheDataUtil.getInstance().saveStringData("user_member_id", "m-7");
    }

    @Test
    public void aFurtherPageOfCoursesIsInsertedBelowTheFirst() throws Exception {
        server.put(COURSES, courses(0, 10));
        CourseSonLabelDTO label = new CourseSonLabelDTO();
        label.setParentId("3");
        label.setLabelId(5);
        Bundle args = new Bundle();
        // The label reaches the fragment as a serializable argument under the key tabParam.
        args.putSerializable("tabParam", label);
        PlanCourseItemFragment tab = new PlanCourseItemFragment();
        tab.setArguments(args);
        ActivityController<FragmentActivity> host = Robolectric.buildActivity(FragmentActivity.class).setup();
        // commitNow attaches the fragment at once, so getView is non-null in the next statement.
        host.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        RecyclerView rows = tab.getView().findViewById(R.id.id_recycler_view);
        LocalServer.waitFor(() -> rows.getAdapter().getItemCount() == 10);
        // Taking the page-one request leaves only the page-two request for the later takeRequest.
        LocalServer.takeRequest(COURSES);
        // Recording starts only now, so the ten first-page rows add no entry to told.
        List<String> told = AdapterNotices.of(rows.getAdapter());

        server.put(COURSES, courses(10, 3));
        SmartRefreshLayout more = tab.getView().findViewById(R.id.smart_refresh);
        RefreshLayouts.loadMore(more);
        // Pages count from 1, so the pull-up must send pageNo 2 in the query string.
        assertEquals("2", LocalServer.takeRequest(COURSES).getRequestUrl().queryParameter("pageNo"));
        LocalServer.waitFor(() -> rows.getAdapter().getItemCount() == 13);
        // The only notice after page one is an insertion at position 10 of 3 rows.
        assertEquals(List.of("inserted 10+3"), told);
        host.destroy();
    }

    /**
     * With from 10 and count 3 this gives courseId 11, 12 and 13, each priced 99; a comma goes
     * before every row but the first.
     */
    private static String courses(int from, int count) {
        StringBuilder rows = new StringBuilder();
        for (int i = from; i < from + count; i++) {
            rows.append(i > from ? "," : "").append("{\"courseId\":").append(i + 1).append(",\"goodsName\":\"课程")
                    .append(i + 1).append("\",\"price\":99}");
        }
        return "{\"code\":200,\"success\":true,\"data\":{\"courseInfoByLabelId\":[" + rows + "]}}";
    }
}
