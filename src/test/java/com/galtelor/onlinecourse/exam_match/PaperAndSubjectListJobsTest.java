/*
 * Covers two kinds of list screen. The search results for papers and for questions send pageNo in
 * the request body and load more when the refresh layout is pulled up. The point-papers screen in
 * this package sends page in the query and loads more when a scroll reaches the end. Each test
 * takes the first request before it records adapter notices or breaks the reply, so later
 * takeRequest calls see only further pages.
 */
package com.galtelor.onlinecourse.exam_match;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.exam_match.activity.ExamPaperListActivity;
import com.galtelor.onlinecourse.exam_match.activity.SubjectListActivity;
import com.galtelor.onlinecourse.net.LocalServer;
import com.galtelor.onlinecourse.util.ACacheDataUtil;
import com.galtelor.onlinecourse.view.AdapterNotices;
import com.galtelor.onlinecourse.view.RefreshLayouts;
import com.netease.nim.uikit.common.ui.dialog.DialogMaker;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.lang.reflect.Method;
import java.time.Duration;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The found papers and the found questions are listed ten a page; a further page goes in below the rows shown, and one that fails is asked for again. */
@RunWith(RobolectricTestRunner.class)
public class PaperAndSubjectListJobsTest {

    /**
     * The search lists post to these paths, so the page number is checked in the body, not the
     * URL.
     */
    private static final String PAPERS = "app/examPaper/getExamPaperList";
    private static final String SUBJECTS = "app/examPaper/getSubjectList";
    private final Map<String, String> server = new ConcurrentHashMap<>();

    @Before
    public void signIn() {
        // Reset and bound to this test's map before any screen is built.
        LocalServer.reset();
        LocalServer.answerPaths(server);
        ACacheDataUtil.getInstance().saveStringData("tokenId", "token-1");
        ACacheDataUtil.getInstance().saveStringData("user_member_id", "m-7");
    }

    @Test
    public void aFurtherPageOfPapersIsInsertedBelowTheFirst() throws Exception {
        server.put(PAPERS, page("examPaperId", "examPaperName", 0, 10));
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        // The search conditions are passed as a JSON string; pageSize 10 matches the ten-row first
        // page.
        ExamPaperListActivity.start(from, "{\"pageSize\":10,\"firstExamTypeId\":\"1\",\"searchContent\":\"刑法\"}");
        ExamPaperListActivity papers = Robolectric.buildActivity(ExamPaperListActivity.class, shadowOf(from).getNextStartedActivity()).setup().get();
        RecyclerView rows = papers.findViewById(R.id.id_recycler_view);
        LocalServer.waitFor(() -> rows.getAdapter().getItemCount() == 10);
        LocalServer.takeRequest(PAPERS);
        List<String> told = AdapterNotices.of(rows.getAdapter());

        server.put(PAPERS, page("examPaperId", "examPaperName", 10, 3));
        loadMore(papers);
        // A substring match on the body, so other fields and their order do not matter.
        assertTrue(LocalServer.takeRequest(PAPERS).getBody().readUtf8().contains("\"pageNo\":2"));
        LocalServer.waitFor(() -> rows.getAdapter().getItemCount() == 13);
        assertEquals(List.of("inserted 10+3"), told);
    }

    @Test
    public void aFurtherPageOfQuestionsIsInsertedBelowTheFirst() throws Exception {
        // Questions reuse the page builder with subjectId and question as keys.
        server.put(SUBJECTS, page("subjectId", "question", 0, 10));
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        SubjectListActivity.start(from, "{\"pageSize\":10,\"firstExamTypeId\":\"1\",\"searchContent\":\"刑法\"}");
        SubjectListActivity subjects = Robolectric.buildActivity(SubjectListActivity.class, shadowOf(from).getNextStartedActivity()).setup().get();
        RecyclerView rows = subjects.findViewById(R.id.id_recycler_view);
        LocalServer.waitFor(() -> rows.getAdapter().getItemCount() == 10);
        LocalServer.takeRequest(SUBJECTS);
        List<String> told = AdapterNotices.of(rows.getAdapter());

        server.put(SUBJECTS, page("subjectId", "question", 10, 3));
        loadMore(subjects);
        assertTrue(LocalServer.takeRequest(SUBJECTS).getBody().readUtf8().contains("\"pageNo\":2"));
        LocalServer.waitFor(() -> rows.getAdapter().getItemCount() == 13);
        assertEquals(List.of("inserted 10+3"), told);
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi") // a phone on which the list's first row shows whole
    public void aFurtherPageOfAPointsPapersThatFailsClosesItsDialogAndIsAskedForAgain() throws Exception {
        // The point papers come from a path built from c1 and t1, the values passed to start
        // below.
        String point = "exam/point/c1/t1";
        server.put(point, "{\"code\":200,\"success\":true,\"data\":{\"examPaperList\":[{\"examPaperId\":\"1\",\"examPaperName\":\"第1套\"}]}}");
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        // The fully qualified name picks this package's screen, not the imported activity that
        // shares its simple name.
        com.galtelor.onlinecourse.exam_match.ExamPaperListActivity.start(from, "真题", "t1", "c1", "p1");
        Activity papers = Robolectric.buildActivity(com.galtelor.onlinecourse.exam_match.ExamPaperListActivity.class, shadowOf(from).getNextStartedActivity()).setup().get();
        RecyclerView rows = papers.findViewById(R.id.recyclerView);
        LocalServer.waitFor(() -> rows.getAdapter().getItemCount() == 1);
        LocalServer.takeRequest(point);

        // the second page meets a 404
        String papersPage = server.remove(point);
        scrollToEnd(rows);
        assertEquals("2", LocalServer.takeRequest(point).getRequestUrl().queryParameter("page"));
        // The waiting dialog must close after the 404 instead of staying over the list.
        LocalServer.waitFor(() -> !DialogMaker.isShowing());
        // the next try asks for the second page again
        server.put(point, papersPage);
        scrollToEnd(rows);
        assertEquals("2", LocalServer.takeRequest(point).getRequestUrl().queryParameter("page"));
        // The restored one-paper reply is added below the first, giving two rows.
        LocalServer.waitFor(() -> rows.getAdapter().getItemCount() == 2);
    }

    /**
     * Ids and names count from from+1, for example from 10 and count 3 gives 11 to 13; every row
     * also carries firstExamTypeId 1.
     */
    private static String page(String idKey, String nameKey, int from, int count) {
        StringBuilder rows = new StringBuilder();
        for (int i = from; i < from + count; i++) {
            rows.append(i > from ? "," : "").append("{\"").append(idKey).append("\":").append(i + 1)
                    .append(",\"").append(nameKey).append("\":\"第").append(i + 1).append("题\",\"firstExamTypeId\":1}");
        }
        return "{\"code\":200,\"success\":true,\"data\":{\"list\":[" + rows + "]}}";
    }

    /** The list dragged to its end and let go: its load-more listener asks for the next page half a second later. */
    private static void scrollToEnd(RecyclerView rows) throws Exception {
        // The list is laid out on a 1080 by 1920 screen before the drag so its last row is in
        // view.
        rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 1080, 1920);
        Method state = RecyclerView.class.getDeclaredMethod("setScrollState", int.class);
        state.setAccessible(true);
        state.invoke(rows, RecyclerView.SCROLL_STATE_DRAGGING);
        state.invoke(rows, RecyclerView.SCROLL_STATE_IDLE);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    /** The list pulled up at its end: the layout asks its listener for the next page. */
    private static void loadMore(Activity list) throws Exception {
        SmartRefreshLayout more = list.findViewById(R.id.smart_refresh);
        // RefreshLayouts triggers the pull-up on the layout found under smart_refresh.
        RefreshLayouts.loadMore(more);
    }
}
