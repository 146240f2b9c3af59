/*
 * Opens the study screens through MainRouteUtil routes from a bare activity and checks them
 * against LocalServer answers. signIn runs before each test: it clears the server, stores a token
 * and member id in ACacheDataUtil, and builds the activity that open() starts routes from. open()
 * then checks which screen the route started and builds that screen from the same intent. The
 * tests cover the report list, with its page size and a search typed into its box; the course list
 * leading to one course's days; and a second page of courses joining the list through a single
 * insert notice.
 */
package com.galtelor.onlinecourse.study_data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.net.LocalServer;
import com.galtelor.onlinecourse.util.ACacheDataUtil;
import com.galtelor.onlinecourse.util.MainRouteUtil;
import com.galtelor.onlinecourse.view.AdapterNotices;

import java.lang.reflect.Method;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The Me tab's study routes open the exam-report list (searched by paper name) and the course study progress by day. */
@RunWith(RobolectricTestRunner.class)
public class StudyDataJobsTest {

    /**
     * Plain activity used only as the starting point of routes; shadowOf(from) holds the intents
     * it started.
     */
    private Activity from;

    @Before
    public void signIn() {
        // Reset first, so requests and answers from an earlier test cannot be taken here.
        LocalServer.reset();
        ACacheDataUtil.getInstance().saveStringData("tokenId", "token-1");
        ACacheDataUtil.getInstance().saveStringData("user_member_id", "m-7");
        from = Robolectric.buildActivity(Activity.class).setup().get();
    }

    private <T extends Activity> T open(String route, Class<T> screen) {
        MainRouteUtil.getInstance().enterRoute(from, route);
        // The route must have started an activity; otherwise the intent is null and getComponent
        // throws.
        Intent intent = shadowOf(from).getNextStartedActivity();
        // Fails the test early when the route leads to a different screen than expected.
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    @Test
    public void theReportListSearchesByPaperName() throws Exception {
        LocalServer.answerPaths(Map.of("course/error/report", "{\"returnFlag\":\"1\",\"errorMsg\":\"\",\"datas\":{\"reportList\":["
                + "{\"examPaperId\":\"p1\",\"serelationId\":\"s1\",\"examPaperName\":\"刑法模拟卷\",\"score\":\"86\",\"createTime\":\"2026-12-01\"}]}}"));
        ExamReportListActivity list = open("key=ksbg", ExamReportListActivity.class);
        // The list asks for its reports in one request of up to 999 rows.
        assertEquals("999", LocalServer.takeRequest("course/error/report").getRequestUrl().queryParameter("pageSize"));
        RecyclerView rows = list.findViewById(R.id.recyclerView);
        LocalServer.waitFor(() -> rows.getAdapter().getItemCount() == 1);
        // MeasureSpec 0 is UNSPECIFIED, so the list measures its rows at their own size before
        // layout creates them.
        rows.measure(0, 0);
        rows.layout(0, 0, 1080, 1920);
        assertEquals("86", ((TextView) rows.getChildAt(0).findViewById(R.id.tv_score)).getText().toString());

        // a name with no report hides the list
        LocalServer.answerPaths(Map.of("course/error/report", "{\"returnFlag\":\"1\",\"errorMsg\":\"\",\"datas\":{\"reportList\":[]}}"));
        ((EditText) list.findViewById(R.id.seek_edit)).setText("民法");
        // Only setText is called and no button is pressed, so changing the text alone sends the
        // search with the typed name.
        String search = LocalServer.takeRequest("course/error/report").getRequestUrl().queryParameter("examPaperName");
        assertEquals("民法", search);
        // The answer for the new name has an empty reportList, and the list view goes GONE instead
        // of keeping the old row.
        LocalServer.waitFor(() -> rows.getVisibility() == android.view.View.GONE);
    }

    @Test
    public void courseProgressListsTheDaysOfTheChosenCourse() throws Exception {
        LocalServer.answerPaths(Map.of(
                "app/plan/getStudySchedule.action", "{\"success\":true,\"code\":200,\"data\":{\"pages\":1,\"dataList\":["
                        + "{\"courseId\":\"c9\",\"courseName\":\"民法精讲\",\"productType\":\"1\",\"courseTotalTime\":\"12\",\"usePercent\":\"40\",\"useMax\":\"3\"}]}}",
                "plan/getCourseScheduleByDate.action", "{\"returnFlag\":\"1\",\"errorMsg\":\"\",\"datas\":{\"dataList\":["
                        + "{\"dayId\":\"第1天\",\"videoTotal\":\"2\",\"videoPercent\":\"50\",\"videoMaxTime\":\"1\"},"
                        + "{\"dayId\":\"第2天\",\"jobTotal\":\"1\",\"jobPercent\":\"100\",\"jobMaxTime\":\"1\"}]}}"));
        StudyProgressActivity progress = open("key=xxjd", StudyProgressActivity.class);
        RecyclerView courses = progress.findViewById(R.id.recyclerView);
        LocalServer.waitFor(() -> courses.getAdapter().getItemCount() == 1);
        courses.measure(0, 0);
        courses.layout(0, 0, 1080, 1920);
        // Clicking the course row starts the day-by-day screen, which the next lines build from
        // the started intent.
        courses.getChildAt(0).performClick();

        Intent intent = shadowOf(progress).getNextStartedActivity();
        CourseProgressActivity days = Robolectric.buildActivity(CourseProgressActivity.class, intent).setup().get();
        // The days request carries the clicked row's course id c9 in its body.
        String body = LocalServer.takeRequest("plan/getCourseScheduleByDate.action").getBody().readUtf8();
        assertTrue(body, body.contains("c9"));
        assertEquals("民法精讲", ((TextView) days.findViewById(R.id.tv_title)).getText().toString());
        RecyclerView rows = days.findViewById(R.id.recyclerView);
        LocalServer.waitFor(() -> rows.getAdapter().getItemCount() == 2);
        rows.measure(0, 0);
        rows.layout(0, 0, 1080, 1920);
        // Worked case: the first day's videoTotal 2 and videoPercent 50 give a text of about 2h
        // and 50% done.
        assertEquals("课程约2h,已完成50%", ((TextView) rows.getChildAt(0).findViewById(R.id.courseDes)).getText().toString());
    }

    @Test
    public void aFurtherPageOfCoursesIsInsertedBelowTheFirst() throws Exception {
        // Concurrent, because the answer is swapped while the server may be reading it.
        Map<String, String> server = new ConcurrentHashMap<>();
        // pages 2 tells the screen that one more page exists beyond the first.
        server.put("app/plan/getStudySchedule.action", "{\"success\":true,\"code\":200,\"data\":{\"pages\":2,\"dataList\":["
                + "{\"courseId\":\"c9\",\"courseName\":\"民法精讲\",\"productType\":\"1\",\"usePercent\":\"40\"}]}}");
        LocalServer.answerPaths(server);
        StudyProgressActivity progress = open("key=xxjd", StudyProgressActivity.class);
        RecyclerView courses = progress.findViewById(R.id.recyclerView);
        LocalServer.waitFor(() -> courses.getAdapter().getItemCount() == 1);
        // Records each change notice the adapter sends from now on, so only the notices caused by
        // load-more are checked.
        List<String> told = AdapterNotices.of(courses.getAdapter());

        server.put("app/plan/getStudySchedule.action", "{\"success\":true,\"code\":200,\"data\":{\"pages\":2,\"dataList\":["
                + "{\"courseId\":\"c10\",\"courseName\":\"刑法精讲\",\"productType\":\"1\",\"usePercent\":\"10\"},"
                + "{\"courseId\":\"c11\",\"courseName\":\"商法精讲\",\"productType\":\"1\",\"usePercent\":\"0\"}]}}");
        // the list dragged to its end and let go asks for the next page
        courses.measure(0, 0);
        courses.layout(0, 0, 1080, 1920);
        // setScrollState is private, and RecyclerView ignores a set to the state it already has.
        // The list therefore goes to dragging first and then to idle, so scroll listeners see a
        // real change to idle.
        Method state = RecyclerView.class.getDeclaredMethod("setScrollState", int.class);
        state.setAccessible(true);
        state.invoke(courses, RecyclerView.SCROLL_STATE_DRAGGING);
        state.invoke(courses, RecyclerView.SCROLL_STATE_IDLE);
        LocalServer.waitFor(() -> courses.getAdapter().getItemCount() == 3);
        // Exactly one notice, the insertion of the two new rows after the first, and no whole-list
        // change.
        assertEquals(List.of("inserted 1+2"), told);
    }
}
