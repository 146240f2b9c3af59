/*
 * Robolectric tests that start the home activity against canned answers keyed by request path, and
 * check what it lists, where its grid sends the user and how its course list loads in batches.
 * Each test fills a map of answers, hands it to the local server, starts the activity and then
 * waits on view state, because answers arrive after setup returns. Lists are laid out by hand,
 * because a RecyclerView creates its row views only during layout.
 */
package com.galtelor.onlinecourse.home;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.home.activity.HomeV5Activity;
import com.galtelor.onlinecourse.home.message.MessageActivity;
import com.galtelor.onlinecourse.net.LocalServer;
import com.galtelor.onlinecourse.view.AdapterNotices;
import com.galtelor.onlinecourse.view.ScrollViewExt;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The home tab shows what the server sends, and its function grid routes to the screens. */
@RunWith(RobolectricTestRunner.class)
public class HomeV5ActivityTest {

    /**
     * Measures at 1080 pixels wide and at most 1920 high, then lays out at the chosen height, so
     * the first rows exist as children for getChildAt.
     */
    private static RecyclerView laidOut(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        return list;
    }

    @Test
    public void homeShowsGridAndMessagesFromTheServerAndTheGridRoutes() throws Exception {
        Map<String, String> server = new HashMap<>();
        server.put("recommend/getHomeInfoNew.action", "{\"success\":true,\"data\":{"
                + "\"homeGG\":[{\"ggName\":\"消息中心\",\"jumpUrl\":\"key=xx\"}],\"homeGG35\":[],\"banner\":[],"
                + "\"messageCount\":3,\"message\":[{\"typeName\":\"课程\",\"noticeContent\":\"今晚八点开课\",\"timeAgo\":\"1小时前\"}]}}");
        server.put("recommend/getIdList.action", "{\"success\":true,\"data\":[]}");
        server.put("recommend/getRecommendSear.action", "{\"success\":true,\"data\":{\"recommendSear\":[\"高等数学\"]}}");
        server.put("notice/noReadNotice", "{\"success\":true,\"data\":[]}");
        LocalServer.answerPaths(server);

        HomeV5Activity home = Robolectric.buildActivity(HomeV5Activity.class).setup().get();
        TextView count = home.findViewById(R.id.tv_msg_count);
        // The text stays empty until the home info answer is applied, so any text means it has
        // arrived.
        LocalServer.waitFor(() -> count.getText().length() > 0);

        assertEquals("还有3条未读消息", count.getText().toString());
        RecyclerView messages = laidOut(home.findViewById(R.id.recycler_view_msg));
        assertEquals("今晚八点开课", ((TextView) messages.getChildAt(0).findViewById(R.id.tv_content)).getText().toString());
        RecyclerView grid = laidOut(home.findViewById(R.id.recycler_view_top_grid));
        // One grid item for the single homeGG entry sent.
        assertEquals(1, grid.getAdapter().getItemCount());
        assertEquals("消息中心", ((TextView) grid.getChildAt(0).findViewById(R.id.tv_tab_text)).getText().toString());

        grid.getChildAt(0).performClick();
        // The click does not run the next screen in the test; Robolectric records the intent, and
        // its component must name the message screen.
        assertEquals(MessageActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    public void scrollingPastTheFirstThirtyCoursesInsertsTheNextOnesBelow() throws Exception {
        List<String> ids = new ArrayList<>();
        List<String> courses = new ArrayList<>();
        // Fifty ids, c0 to c49, make up the full id list, but details are sent only for the first
        // 30, the size of the first request.
        for (int i = 0; i < 50; i++) {
            ids.add("\"c" + i + "\"");
            if (i < 30) {
                courses.add("{\"courseId\":\"c" + i + "\",\"courseName\":\"课程" + i + "\"}");
            }
        }
        // A concurrent map, since the course answer is replaced below while the activity is
        // running.
        Map<String, String> server = new ConcurrentHashMap<>();
        server.put("recommend/getIdList.action", "{\"success\":true,\"data\":[" + String.join(",", ids) + "]}");
        server.put("recommend/getIndexCourseCache.action", "{\"success\":true,\"data\":{"
                + "\"indexPosterImage\":[{\"imageUrl\":\"\",\"h5Url\":\"\"}],\"indexCourseTemp\":[" + String.join(",", courses) + "]}}");
        LocalServer.reset();
        LocalServer.answerPaths(server);

        HomeV5Activity home = Robolectric.buildActivity(HomeV5Activity.class).setup().get();
        // The first course request asks for exactly the first 30 ids, comma-joined without quotes.
        assertEquals(String.join(",", ids.subList(0, 30)).replace("\"", ""),
                LocalServer.takeRequest("recommend/getIndexCourseCache.action").getRequestUrl().queryParameter("courseIds"));
        RecyclerView list = home.findViewById(R.id.recycler_view_home);
        // 31 rows are the 30 courses plus one for the single poster; with no posters, the last
        // test sees 3 rows for 3 courses.
        LocalServer.waitFor(() -> list.getAdapter().getItemCount() == 31);
        // Notices are recorded only from here on, so the first batch is not part of the check at
        // the end.
        List<String> told = AdapterNotices.of(list.getAdapter());
        server.put("recommend/getIndexCourseCache.action", "{\"success\":true,\"data\":{\"indexCourseTemp\":["
                + String.join(",", courses.subList(0, 10)) + "]}}");

        ScrollViewExt page = home.findViewById(R.id.scrollerView);
        page.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        page.layout(0, 0, 1080, 1600);
        // Scrolling by the content's full height goes past what the 1600-pixel window shows, to
        // the bottom of the page, and that is what starts the next request.
        page.scrollTo(0, page.getChildAt(0).getHeight());

        // The next request asks for only 10 ids, c30 to c39, although 20 ids are still
        // unrequested.
        assertEquals("c30,c31,c32,c33,c34,c35,c36,c37,c38,c39",
                LocalServer.takeRequest("recommend/getIndexCourseCache.action").getRequestUrl().queryParameter("courseIds"));
        LocalServer.waitFor(() -> list.getAdapter().getItemCount() == 41);
        // Exactly one notice, an insertion. Its 31 and 10 match the 31 rows before and the 10
        // added, giving the 41 rows waited for above.
        assertEquals(List.of("inserted 31+10"), told);
    }

    @Test
    public void coursesAreListedWhenTheServerSendsNoPosters() throws Exception {
        Map<String, String> server = new HashMap<>();
        server.put("recommend/getIdList.action", "{\"success\":true,\"data\":[\"c0\",\"c1\",\"c2\"]}");
        server.put("recommend/getIndexCourseCache.action", "{\"success\":true,\"data\":{\"indexPosterImage\":[],"
                + "\"indexCourseTemp\":[{\"courseId\":\"c0\",\"courseName\":\"课程0\"},"
                + "{\"courseId\":\"c1\",\"courseName\":\"课程1\"},{\"courseId\":\"c2\",\"courseName\":\"课程2\"}]}}");
        LocalServer.reset();
        LocalServer.answerPaths(server);

        HomeV5Activity home = Robolectric.buildActivity(HomeV5Activity.class).setup().get();
        RecyclerView list = home.findViewById(R.id.recycler_view_home);
        // Three courses with an empty poster list give exactly three rows, and the list must still
        // be visible.
        LocalServer.waitFor(() -> list.getAdapter().getItemCount() == 3);
        assertEquals(View.VISIBLE, list.getVisibility());
    }
}
