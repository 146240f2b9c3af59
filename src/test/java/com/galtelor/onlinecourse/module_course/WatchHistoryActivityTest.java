/*
 * Robolectric tests that drive WatchHistoryActivity against LocalServer, whose only answered path
 * is getWatchRecordList.action. Each test puts the JSON for that path in a map, builds the
 * activity, and then waits on a view state, because the answer arrives after setup returns. The
 * tests cover a screen with both lists filled, the same screen scrolled to its bottom, a lesson
 * marked live, an empty history, and a later visit. The paging and return tests go on reading the
 * same map object, so any change made to it after answerPaths changes the next answer the screen
 * receives.
 */
package com.galtelor.onlinecourse.module_course;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.net.LocalServer;
import com.galtelor.onlinecourse.util.ACacheDataUtil;
import com.galtelor.onlinecourse.view.AdapterNotices;
import com.galtelor.onlinecourse.view.ScrollViewExt;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.mockwebserver.RecordedRequest;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** Watch history lists this week's and older lessons (one live now with its teacher) and puts the next page in at the bottom; with none it offers "去学习". */
@RunWith(RobolectricTestRunner.class)
public class WatchHistoryActivityTest {

    /**
     * One watch record whose JSON holds exactly one closing brace. A list answered with it holds
     * one row, and aLessonLiveNowShowsItsBadgeAndTeacher adds fields by replacing that brace.
     */
    private static final String LESSON = "{\"courseId\":\"c1\",\"courseType\":\"13\",\"videoId\":\"v1\",\"courseName\":\"高等数学\","
            + "\"videoName\":\"第1讲 极限\",\"endTime\":\"12分钟\"}";

    @Before
    public void signIn() {
        // Resetting first means that each test's answers and takeRequest calls see only that
        // test's own requests.
        LocalServer.reset();
        ACacheDataUtil.getInstance().saveStringData("tokenId", "token-1");
    }

    @Test
    public void historyListsBothWeeksAndPagesAtTheBottom() throws Exception {
        Map<String, String> server = new HashMap<>();
        server.put("getWatchRecordList.action", "{\"success\":true,\"data\":{\"weekWatchList\":[" + LESSON + "],\"oldWatchList\":[" + LESSON + "]}}");
        LocalServer.answerPaths(server);
        WatchHistoryActivity history = Robolectric.buildActivity(WatchHistoryActivity.class).setup().get();
        RecyclerView older = history.findViewById(R.id.all_rv);
        // The record list comes back after setup, so the test polls for the older list's single
        // row before it reads either adapter.
        LocalServer.waitFor(() -> older.getAdapter().getItemCount() == 1);
        assertEquals(1, ((RecyclerView) history.findViewById(R.id.week_rv)).getAdapter().getItemCount());
        // The first load must ask for page 1. The second takeRequest below must then find
        // pageNo=2.
        assertTrue(LocalServer.takeRequest("getWatchRecordList.action").getPath().contains("pageNo=1"));
        // The notices are captured before paging, so the list holds only what the adapter reports
        // once page 2 arrives.
        List<String> told = AdapterNotices.of(older.getAdapter());

        // a short screen: the lists run past its bottom, and scrolling there asks for page 2
        View root = history.getWindow().getDecorView();
        // A 300-pixel-tall window is shorter than the two lists, so the scroll view has room to
        // reach a bottom that lies below the first screen.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 300);
        ScrollViewExt scroll = history.findViewById(R.id.scrollerView);
        // 100_000 is past any possible content height. The scroll view clamps it to its largest
        // offset, which is its bottom edge.
        scroll.scrollTo(0, 100_000);
        RecordedRequest next = LocalServer.takeRequest("getWatchRecordList.action");
        assertTrue(next.getPath(), next.getPath().contains("pageNo=2"));
        // Page 2 is served the same answer, so the older list grows from 1 row to 2.
        LocalServer.waitFor(() -> older.getAdapter().getItemCount() == 2);
        // The test expects one insertion notice and no full refresh.
        assertEquals(List.of("inserted 1+1"), told);
    }

    @Test
    public void aLessonLiveNowShowsItsBadgeAndTeacher() throws Exception {
        // Replacing the single closing brace appends courseStatus and homePageDesc to the record,
        // which stays valid JSON.
        String live = LESSON.replace("}", ",\"courseStatus\":\"1\",\"homePageDesc\":\"张老师 考研数学\"}");
        LocalServer.answerPaths(Map.of("getWatchRecordList.action", "{\"success\":true,\"data\":{\"weekWatchList\":[" + live + "],\"oldWatchList\":[]}}"));
        WatchHistoryActivity history = Robolectric.buildActivity(WatchHistoryActivity.class).setup().get();
        RecyclerView week = history.findViewById(R.id.week_rv);
        LocalServer.waitFor(() -> week.getAdapter().getItemCount() == 1);
        // With AT_MOST the list sizes itself to its rows. The layout then uses that measured
        // height, and the view holder at position 0 exists only after layout.
        week.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        week.layout(0, 0, 1080, week.getMeasuredHeight());
        View row = week.findViewHolderForAdapterPosition(0).itemView;
        assertEquals(View.VISIBLE, row.findViewById(R.id.inLive).getVisibility());
        assertEquals("张老师 考研数学", ((TextView) row.findViewById(R.id.teacherName)).getText().toString());
    }

    @Test
    public void noHistoryOffersToGoStudying() throws Exception {
        LocalServer.answerPaths(Map.of("getWatchRecordList.action", "{\"success\":true,\"data\":{\"weekWatchList\":[],\"oldWatchList\":[]}}"));
        WatchHistoryActivity history = Robolectric.buildActivity(WatchHistoryActivity.class).setup().get();
        View empty = history.findViewById(R.id.ll_no_history);
        LocalServer.waitFor(() -> empty.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, history.findViewById(R.id.scrollerView).getVisibility());
        TextView toStudy = history.findViewById(R.id.button_to_study);
        assertEquals("去学习", toStudy.getText().toString());
        // The button that offers study is expected to close the history screen.
        toStudy.performClick();
        assertTrue(history.isFinishing());
    }

    @Test
    public void lessonsWatchedAfterAnEmptyVisitShowOnReturn() throws Exception {
        // The server thread reads this map while the test thread writes to it, so a concurrent map
        // is used.
        Map<String, String> server = new ConcurrentHashMap<>();
        server.put("getWatchRecordList.action", "{\"success\":true,\"data\":{\"weekWatchList\":[],\"oldWatchList\":[]}}");
        LocalServer.answerPaths(server);
        ActivityController<WatchHistoryActivity> controller = Robolectric.buildActivity(WatchHistoryActivity.class).setup();
        WatchHistoryActivity history = controller.get();
        View empty = history.findViewById(R.id.ll_no_history);
        LocalServer.waitFor(() -> empty.getVisibility() == View.VISIBLE);

        // The same map object is changed, so the next request gets both lists filled.
        server.put("getWatchRecordList.action", "{\"success\":true,\"data\":{\"weekWatchList\":[" + LESSON + "],\"oldWatchList\":[" + LESSON + "]}}");
        // Pausing and resuming the activity must fetch the list again. Otherwise the empty state
        // set up above would stay on screen.
        controller.pause().resume();
        LocalServer.waitFor(() -> empty.getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, history.findViewById(R.id.scrollerView).getVisibility());
        assertEquals(View.VISIBLE, history.findViewById(R.id.ll_week).getVisibility());
        assertEquals(View.VISIBLE, history.findViewById(R.id.ll_all).getVisibility());
    }
}
